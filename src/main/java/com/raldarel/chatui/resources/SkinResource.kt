package com.raldarel.chatui.resources

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.content.res.Resources
import android.content.res.XmlResourceParser
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue

import androidx.core.content.res.ResourcesCompat

import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.ContextHelper

import skin.support.SkinCompatManager

import java.io.FileNotFoundException
import java.io.InputStream

/**
 * Serves resources from the loaded skin package and falls back to the app's own. An app resource
 * id is mapped to the skin by its type and entry name; a file name is looked up as a drawable,
 * mipmap, string or raw entry of that name. Without a loaded skin every lookup goes to the app.
 */
class SkinResource : DynamicResource {

    companion object {
        private const val TAG = "SkinResource"
        private val IMAGE_TYPES = arrayOf("drawable", "mipmap")
    }

    override val resources: Resources?
        get() = skinResources()

    private fun skinResources(): Resources? {
        val skin = SkinCompatManager.getInstance().getResources()
        return if (skin.isDefaultSkin()) null else skin.getSkinResources()
    }

    private fun skinPackage(): String? {
        val skin = SkinCompatManager.getInstance().getResources()
        return if (skin.isDefaultSkin()) null else skin.getSkinPkgName()
    }

    private fun appContext(context: Context?): Context {
        return context ?: ContextHelper.appContext
    }

    /**
     * The skin's id for the app resource [id], or 0 when no skin is loaded or the skin lacks it.
     */
    private fun skinId(context: Context, id: Int): Int {
        val skinResources = skinResources() ?: return 0
        val skinPackage = skinPackage() ?: return 0
        return try {
            val appResources = context.resources
            val name = appResources.getResourceEntryName(id)
            val type = appResources.getResourceTypeName(id)
            skinResources.getIdentifier(name, type, skinPackage)
        } catch (e: Resources.NotFoundException) {
            0
        }
    }

    /**
     * The skin's id (with the skin Resources) or the app's id for a named resource of one of the
     * given types, or null when neither has it.
     */
    @SuppressLint("DiscouragedApi")
    private fun findByName(context: Context, name: String?, vararg types: String): Pair<Resources, Int>? {
        if (name.isNullOrEmpty()) {
            return null
        }
        // A file name may carry its extension, e.g. "chat_icon.png".
        val entry = name.substringBeforeLast('.')
        val skinResources = skinResources()
        val skinPackage = skinPackage()
        if (skinResources != null && skinPackage != null) {
            for (type in types) {
                val id = skinResources.getIdentifier(entry, type, skinPackage)
                if (id != 0) {
                    return Pair(skinResources, id)
                }
            }
        }
        for (type in types) {
            val id = context.resources.getIdentifier(entry, type, context.packageName)
            if (id != 0) {
                return Pair(context.resources, id)
            }
        }
        return null
    }

    override fun getValue(context: Context?, id: Int, outValue: TypedValue?, resolveRefs: Boolean) {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        if (skinId != 0) {
            skinResources()!!.getValue(skinId, outValue, resolveRefs)
        } else {
            ctx.resources.getValue(id, outValue, resolveRefs)
        }
    }

    override fun getColor(context: Context?, id: Int): Int {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        return if (skinId != 0) {
            ResourcesCompat.getColor(skinResources()!!, skinId, null)
        } else {
            ResourcesCompat.getColor(ctx.resources, id, ctx.theme)
        }
    }

    override fun getColor(id: Int): Int {
        return getColor(null, id)
    }

    override fun getColorStateList(context: Context?, id: Int): ColorStateList? {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        return if (skinId != 0) {
            ResourcesCompat.getColorStateList(skinResources()!!, skinId, null)
        } else {
            ResourcesCompat.getColorStateList(ctx.resources, id, ctx.theme)
        }
    }

    override fun getDrawable(context: Context?, id: Int): Drawable? {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        return if (skinId != 0) {
            ResourcesCompat.getDrawable(skinResources()!!, skinId, null)
        } else {
            ResourcesCompat.getDrawable(ctx.resources, id, ctx.theme)
        }
    }

    /**
     * Null when neither the skin nor the app has a drawable or mipmap of that name.
     */
    override fun getDrawable(context: Context?, filename: String?): Drawable? {
        val ctx = appContext(context)
        val found = findByName(ctx, filename, *IMAGE_TYPES) ?: return null
        return try {
            ResourcesCompat.getDrawable(found.first, found.second, null)
        } catch (e: Resources.NotFoundException) {
            SDKLog.e(TAG, "getDrawable name: $filename err: ", e)
            null
        }
    }

    override fun getDrawable(id: Int): Drawable? {
        return getDrawable(null, id)
    }

    /**
     * Null when neither the skin nor the app has a string of that name.
     */
    override fun getString(context: Context?, filename: String?): String? {
        val ctx = appContext(context)
        val found = findByName(ctx, filename, "string") ?: return null
        return found.first.getString(found.second)
    }

    override fun getDimension(context: Context?, id: Int): Float {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        return if (skinId != 0) {
            skinResources()!!.getDimension(skinId)
        } else {
            ctx.resources.getDimension(id)
        }
    }

    override fun getDimension(id: Int): Float {
        return getDimension(null, id)
    }

    override fun getFraction(context: Context?, id: Int, base: Int, pbase: Int): Float {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        return if (skinId != 0) {
            skinResources()!!.getFraction(skinId, base, pbase)
        } else {
            ctx.resources.getFraction(id, base, pbase)
        }
    }

    override fun getXml(context: Context?, id: Int): XmlResourceParser? {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        return if (skinId != 0) {
            skinResources()!!.getXml(skinId)
        } else {
            ctx.resources.getXml(id)
        }
    }

    override fun getString(context: Context?, id: Int): String? {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        return if (skinId != 0) {
            skinResources()!!.getString(skinId)
        } else {
            ctx.resources.getString(id)
        }
    }

    /**
     * Throws FileNotFoundException when the resource can not be opened, as the stream loaders
     * expect.
     */
    override fun openRawResource(context: Context?, id: Int): InputStream? {
        val ctx = appContext(context)
        val skinId = skinId(ctx, id)
        try {
            return if (skinId != 0) {
                skinResources()!!.openRawResource(skinId)
            } else {
                ctx.resources.openRawResource(id)
            }
        } catch (e: Resources.NotFoundException) {
            throw FileNotFoundException("resource id: $id not found")
        }
    }

    /**
     * A name is looked up as a raw resource first, then as a drawable or mipmap file. Throws
     * FileNotFoundException when nothing of that name exists.
     */
    override fun openRawResource(context: Context?, filename: String?): InputStream? {
        val ctx = appContext(context)
        val found = findByName(ctx, filename, "raw", *IMAGE_TYPES)
            ?: throw FileNotFoundException("resource name: $filename not found")
        try {
            return found.first.openRawResource(found.second)
        } catch (e: Resources.NotFoundException) {
            throw FileNotFoundException("resource name: $filename not found")
        }
    }

    override fun updateConfiguration(config: Configuration?, metrics: DisplayMetrics?) {
        @Suppress("DEPRECATION")
        skinResources()?.updateConfiguration(config, metrics)
    }
}

/*
 * Loads typefaces from asset paths into a shared cache and applies them to text views. Lookup uses
 * the assets of ChatResources' resources when they exist, and otherwise the assets of the given
 * context. When a typeface can't be loaded, setTypeface keeps each view under a weak reference
 * with its path. A later notifyUpdateFont replaces the sans-serif default, then retries every kept
 * view. The cache is guarded by its own lock; the map of waiting views is not locked.
 */
package com.raldarel.chatui.font

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.widget.TextView
import androidx.collection.SimpleArrayMap
import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.resources.ChatResources
import java.lang.ref.WeakReference

object TypeFaceHelper {
    private const val TAG = "TypeFaceHelper"
    const val FONTS_ERASBD_BOLD = "fonts/ERASBD.TTF"
    const val FONTS_ERASDEMI = "fonts/ERASDEMI.TTF"
    /**
     * Keyed by asset path. A failed load is never stored, so the next request for that path tries
     * the assets again.
     */
    private val TYPEFACE_CACHE = SimpleArrayMap<String, Typeface>()
    /**
     * Weak keys let waiting views be garbage collected. notifyUpdateFont reads these entries and
     * leaves them in the map.
     */
    private val sFontTextViewCache = HashMap<WeakReference<TextView>, String>()
    /**
     * Used as TypeFaceHelper[context, path]. The check, the creation and the read all run under
     * one lock, so two threads can't both create and store the same path.
     */
    operator fun get(context: Context, name: String): Typeface? {
        synchronized(TYPEFACE_CACHE) {
            if (!TYPEFACE_CACHE.containsKey(name)) {
                try {
                    val r =
                        ChatResources.resources.resources
                    val t: Typeface = if (r != null) {
                        Typeface.createFromAsset(r.assets, name)
                    } else {
                        Typeface.createFromAsset(context.resources.assets, name)
                    }
                    TYPEFACE_CACHE.put(name, t)
                } catch (e: Exception) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "Could not get typeface: $name", e)
                    }
                    // Any exception from asset loading ends here, so the caller gets null and
                    // nothing is cached.
                    return null
                }
            }
            return TYPEFACE_CACHE[name]
        }
    }

    fun setTypeface(textView: TextView?, fontPath: String) {
        if (textView == null) return

        try {
            val context = ContextHelper.appContext
            val typeface = TypeFaceHelper[context, fontPath]
            if (typeface == null) {
                // WeakReference compares by identity, so a new reference would not replace an old
                // one for the same view. Removing cleared references and any earlier entry for
                // this view leaves one entry per view, holding the latest path.
                sFontTextViewCache.keys.removeAll { it.get().let { v -> v == null || v === textView } }
                val weakReference = WeakReference(textView)
                sFontTextViewCache[weakReference] = fontPath
            } else {
                textView.typeface = typeface
            }
        } catch (e: Exception) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "setTypeface", e)
            }
        }
    }

    /**
     * Does the same as the single-view overload for each non-null view, using one typeface lookup
     * for all of them.
     */
    fun setTypeface(fontPath: String, vararg textView: TextView?) {
        try {
            val context = ContextHelper.appContext
            val typeface = TypeFaceHelper[context, fontPath]
            if (typeface == null) {
                for (view in textView) {
                    if (view != null) {
                        sFontTextViewCache.keys.removeAll { it.get().let { v -> v == null || v === view } }
                        val weakReference = WeakReference(view)
                        sFontTextViewCache[weakReference] = fontPath
                    }
                }
            } else {
                for (view in textView) {
                    if (view != null) {
                        view.typeface = typeface
                    }
                }
            }
        } catch (e: Exception) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "setTypeface", e)
            }
        }
    }

    /**
     * Overwrites Typeface.SANS_SERIF. If the font can't be loaded, the null value makes
     * replaceTypefaceField return without changing anything.
     */
    fun replaceSystemDefaultFont(context: Context, fontPath: String) {
        replaceTypefaceField("SANS_SERIF", get(context, fontPath))
    }

    private fun replaceTypefaceField(fieldName: String, value: Any?) {
        if (value == null) return
        try {
            // Only a missing field and a denied access are caught and printed here.
            val defaultFontTypefaceField = Typeface::class.java.getDeclaredField(fieldName)
            defaultFontTypefaceField.isAccessible = true
            defaultFontTypefaceField[null] = value
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * A null context skips replacing the default font, but the waiting views are still retried.
     */
    fun notifyUpdateFont(context: Context?) {
        if (context != null) {
            replaceSystemDefaultFont(context, FONTS_ERASDEMI)
        }
        if (sFontTextViewCache.isNotEmpty()) {
            for ((wrTextView, fontPath) in sFontTextViewCache.entries) {
                val textView: TextView = wrTextView.get() ?: continue
                // Entries with an empty path are skipped.
                if (!TextUtils.isEmpty(fontPath)) {
                    textView.typeface = get(ContextHelper.appContext, fontPath)
                }
            }
        }
    }
}

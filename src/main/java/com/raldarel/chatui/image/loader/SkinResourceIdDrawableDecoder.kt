/*
 * Looks up the Drawable for an int id through ChatResources.resources and hands it to Glide
 * wrapped in NonOwnedDrawableResource, so Glide never recycles it.
 */
package com.raldarel.chatui.image.loader

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.raldarel.chatui.resources.ChatResources

/**
 * Decodes [Drawable]s from int resource ids using the skin resources of [ChatResources].
 */
class SkinResourceIdDrawableDecoder(private val context: Context) : ResourceDecoder<Int, Drawable> {

    /**
     * Accepts every id; decode ignores width and height.
     */
    override fun handles(source: Int, options: Options): Boolean {
        return true
    }

    override fun decode(source: Int, width: Int, height: Int, options: Options): Resource<Drawable>? {
        val drawable = ChatResources.resources.getDrawable(context, source)
        // A null lookup returns null, which Glide treats as a failed decode.
        return NonOwnedDrawableResource.newInstance(drawable)
    }
}

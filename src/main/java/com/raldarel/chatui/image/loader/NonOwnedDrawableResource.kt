/*
 * Wraps a Drawable for Glide without owning it: recycle does nothing, and size is estimated at
 * four bytes per intrinsic pixel.
 */
package com.raldarel.chatui.image.loader

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.drawable.DrawableResource

internal class NonOwnedDrawableResource private constructor(drawable: Drawable) : DrawableResource<Drawable>(drawable) {

    override fun getResourceClass(): Class<Drawable> {
        return drawable.javaClass
    }

    override fun getSize(): Int {
        // A 10x20 drawable gives 800; zero or negative products become 1.
        return (drawable.intrinsicWidth * drawable.intrinsicHeight * 4).coerceAtLeast(1)
    }

    override fun recycle() {}

    companion object {
        fun newInstance(drawable: Drawable?): Resource<Drawable>? {
            return if (drawable != null) NonOwnedDrawableResource(drawable) else null
        }
    }
}

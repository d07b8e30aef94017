/*
 * Decodes a single, non-URL Avatar into a Drawable. It looks up avatarUrl as a resource name
 * through ChatResources and wraps the result in a NonOwnedDrawableResource.
 */
package com.raldarel.chatui.image.loader

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.widget.Avatar
import com.raldarel.chatui.widget.GroupAvatar
import com.raldarel.kchat.core.utils.UrlHelper

class AvatarDrawableDecoder(private val context: Context) : ResourceDecoder<Avatar, Drawable> {
    override fun handles(
        source: Avatar,
        options: Options
    ): Boolean {
        // Group avatars and http(s) URLs are left to other decoders.
        return source !is GroupAvatar && !UrlHelper.isHttpOrHttps(source.avatarUrl)
    }

    override fun decode(
        source: Avatar,
        width: Int,
        height: Int,
        options: Options
    ): Resource<Drawable>? {
        val drawable = ChatResources.resources.getDrawable(context, source.avatarUrl)
        return NonOwnedDrawableResource.newInstance(drawable)
    }
}

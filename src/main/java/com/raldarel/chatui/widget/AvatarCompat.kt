package com.raldarel.chatui.widget

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.raldarel.chat.common.model.UserExtraInfo
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.UIConfig
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.kchat.core.manager.UserManager
import com.raldarel.kchat.core.model.ChannelType
import com.raldarel.kchat.core.model.IConversation
import com.raldarel.kchat.core.model.IGroup

/**
 * Loads avatars, avatar frames and avatar backgrounds into the views of AvatarView.
 * - A user's photo is an http(s) URL (a custom photo) or the name of a skin drawable; a custom
 *   photo is shown only while custom avatars are enabled, otherwise the default head.
 * - A group shows its members' photos combined (GroupAvatar).
 * - Country and alliance conversations show their channel picture when conversation avatars are
 *   enabled and the channel has one, otherwise the channel's default icon.
 * - Frames come from the head box id (alritra_chat_ui_head_box_<id>); without one the default
 *   frame is shown. Dynamic head boxes are loaded through Glide, so animated ones play.
 */
object AvatarCompat {
    private const val HEAD_BOX_PREFIX = "alritra_chat_ui_head_box_"

    fun loadAvatar(view: CircularImageView?, user: UserInfo?, size: Int) {
        if (view == null) return
        view.setCircle(UIConfig.isSupportCircleAvatar())
        val photo = user?.photoUrl
        if (photo.isNullOrEmpty() || (UserExtraInfo.isCustomPhoto(photo) && !isCustomAvatarEnable(user?.extra))) {
            loadDefaultAvatar(view)
            return
        }
        load(view, Avatar(photo), size)
    }

    fun loadAvatar(view: CircularImageView?, conversation: IConversation) {
        if (view == null) return
        view.setCircle(UIConfig.isSupportCircleAvatar())
        when (conversation.channelType) {
            ChannelType.SINGLE -> {
                val user = UserManager.getInstance().getUserByChannelId(conversation.channelId)
                if (user != null) {
                    loadAvatar(view, user, 0)
                } else {
                    loadDefaultAvatar(view)
                }
            }
            ChannelType.GROUP -> {
                val members = conversation.channel?.members
                    ?.mapNotNull { UserManager.getInstance().getUser(it) }
                    ?.map { memberAvatar(it) }
                load(view, GroupAvatar(members), 0)
            }
            else -> {
                val portrait = conversation.channelConfig?.portraitUrl
                if (UIConfig.isSupportConversationCustomAvatar() && !portrait.isNullOrEmpty()) {
                    load(view, Avatar(portrait), 0, channelIcon(conversation.channelType))
                } else {
                    view.visibility = View.VISIBLE
                    Glide.with(view).clear(view)
                    view.setImageDrawable(
                        ChatResources.resources.getDrawable(view.context, channelIcon(conversation.channelType))
                    )
                }
            }
        }
    }

    fun loadAvatar(view: CircularImageView?, group: IGroup) {
        if (view == null) return
        view.setCircle(UIConfig.isSupportCircleAvatar())
        val members = group.members?.map { memberAvatar(it.friend) }
        load(view, GroupAvatar(members), 0)
    }

    /**
     * Plate behind the avatar: the user plate for one-to-one conversations, the group plate for
     * groups; channels have none.
     */
    fun loadAvatarBackground(view: ImageView?, conversation: IConversation) {
        if (view == null) return
        val resId = when (conversation.channelType) {
            ChannelType.SINGLE -> R.drawable.alritra_chat_ui_avater_bg
            ChannelType.GROUP -> R.drawable.alritra_chat_ui_group_avatar_background
            else -> 0
        }
        if (resId == 0) {
            view.setImageDrawable(null)
        } else {
            view.setImageDrawable(ChatResources.resources.getDrawable(view.context, resId))
        }
        view.visibility = View.VISIBLE
    }

    fun loadAvatarFrame(view: ImageView?, extra: UserExtraInfo?) {
        if (view == null) return
        Glide.with(view).clear(view)
        val headBox = if (extra != null && extra.hasHeadBoxImage()) HEAD_BOX_PREFIX + extra.headBoxImageId else null
        if (headBox != null && UIConfig.isSupportDynamicAvatarBox()) {
            view.visibility = View.VISIBLE
            Glide.with(view)
                .load(headBox)
                .apply(RequestOptions().error(ChatResources.resources.getDrawable(view.context, R.drawable.alritra_chat_ui_avater_frame)))
                .into(view)
            return
        }
        val drawable = headBox?.let { ChatResources.resources.getDrawable(view.context, it) }
            ?: ChatResources.resources.getDrawable(view.context, R.drawable.alritra_chat_ui_avater_frame)
        view.setImageDrawable(drawable)
        view.visibility = if (drawable != null) View.VISIBLE else View.INVISIBLE
    }

    /**
     * A custom (http) photo counts only while custom avatars are on and the user has not switched
     * its custom photo off (isCustomHeadPic 0 with extra info present).
     */
    private fun isCustomAvatarEnable(extra: UserExtraInfo?): Boolean {
        if (!UIConfig.isSupportCustomAvatar()) return false
        return extra == null || extra.isCustomHeadPic != 0
    }

    private fun memberAvatar(user: UserInfo?): Avatar {
        val photo = user?.photoUrl
        return if (photo.isNullOrEmpty() || (UserExtraInfo.isCustomPhoto(photo) && !isCustomAvatarEnable(user?.extra))) {
            Avatar(DEFAULT_AVATAR_NAME)
        } else {
            Avatar(photo)
        }
    }

    private const val DEFAULT_AVATAR_NAME = "chatsdk_head_pic_default"

    private fun channelIcon(channelType: Int): Int {
        return if (channelType == ChannelType.ALLIANCE) {
            R.drawable.chatsdk_icon_alliance_channel_default
        } else {
            R.drawable.chatsdk_icon_country_channel_default
        }
    }

    private fun loadDefaultAvatar(view: CircularImageView) {
        view.visibility = View.VISIBLE
        Glide.with(view).clear(view)
        view.setImageDrawable(ChatResources.resources.getDrawable(view.context, R.drawable.chatsdk_head_pic_default))
    }

    private fun load(view: CircularImageView, avatar: Avatar, size: Int, fallbackResId: Int = R.drawable.chatsdk_head_pic_default) {
        view.visibility = View.VISIBLE
        val fallback = ChatResources.resources.getDrawable(view.context, fallbackResId)
        var options = RequestOptions().placeholder(fallback).error(fallback)
        if (size > 0) {
            options = options.override(size)
        }
        Glide.with(view).load(avatar).apply(options).into(view)
    }
}

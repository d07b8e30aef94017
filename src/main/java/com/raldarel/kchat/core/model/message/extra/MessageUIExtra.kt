/*
 * Holds the optional display sections of a message (content, image, title, end time, SDK flag and
 * game invite) as public mutable fields serialized through Gson @Expose; MessageInfoExtra builds
 * on it.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose
import com.raldarel.chat.common.helper.ObjectHelper

open class MessageUIExtra {

    @Expose
    var contentInfo: ContentInfo? = null

    @Expose
    var imageInfo: ImageInfo? = null

    @Expose
    var titleInfo: TitleInfo? = null

    @Expose
    var endTimeInfo: EndTimeInfo? = null

    @Expose
    var chatSDK: ChatSDKInfo? = null

    @Expose
    var gameInvite: GameInvite? = null

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        // Exact class match, so a MessageInfoExtra never equals a plain MessageUIExtra even with
        // the same sections.
        if (o == null || javaClass != o.javaClass) return false
        val that = o as MessageUIExtra
        return contentInfo == that.contentInfo && titleInfo == that.titleInfo && imageInfo == that.imageInfo && endTimeInfo == that.endTimeInfo && chatSDK == that.chatSDK && gameInvite == that.gameInvite
    }

    override fun hashCode(): Int {
        return ObjectHelper.hash(contentInfo,
            titleInfo,
            imageInfo,
            endTimeInfo,
            chatSDK,
            gameInvite)
    }
}

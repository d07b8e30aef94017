/*
 * Extends the UI extras with per-message data: recall flag, duration, mentioned users, file MD5,
 * media URL, source server id and photo details. The argument constructors each fill the fields
 * for one kind of message, and the two setters create the PhotoInfo on first use, so they can run
 * in either order. isCustomMessage reads the inherited content lists, and equality and hash add
 * these fields to those of MessageUIExtra.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.raldarel.chat.common.helper.ObjectHelper

class MessageInfoExtra : MessageUIExtra {

    @Expose
    @SerializedName("isRecalled")
    var recall = 0   // 1 == 已撤回

    @Expose
    var duration = 0

    @Expose
    var atUsers: List<MentionUserInfo>? = null

    @Expose
    var fileMd5: String? = null

    @Expose
    var mediaUrl: String? = null

    /**
     * Defaults to -1 rather than 0 until set.
     */
    @Expose
    var fromServerId: Long = -1

    @Expose
    var photoInfo: PhotoInfo? = null

    constructor()
    constructor(width: Int, height: Int) {
        photoInfo = PhotoInfo(width, height)
    }

    constructor(gameInvite: GameInvite) {
        this.gameInvite = gameInvite
    }

    /**
     * Emoji photos carry no size: width and height are -1 and the thumbnail is empty.
     */
    constructor(emojiUrl: String) {
        photoInfo = PhotoInfo(emojiUrl,
            -1,
            -1,
            "")
    }

    constructor(
        fileMd5: String?,
        duration: Int,
    ) {
        this.fileMd5 = fileMd5
        this.duration = duration
    }

    constructor(atUsers: List<MentionUserInfo>?) {
        this.atUsers = atUsers
    }

    fun setImageThumbInfo(thumbUrl: String?) {
        if (photoInfo == null) {
            photoInfo = PhotoInfo()
        }
        // A null URL becomes an empty thumbnail in photoInfo, while mediaUrl keeps the null.
        photoInfo!!.photoThumbUrl = thumbUrl ?: ""
        mediaUrl = thumbUrl
    }

    fun setImageInfo(
        imageUrl: String?,
        width: Int,
        height: Int,
    ) {
        if (photoInfo == null) {
            photoInfo = PhotoInfo()
        }
        photoInfo!!.photoUrl = imageUrl ?: ""
        photoInfo!!.photoWidth = width
        photoInfo!!.photoHeight = height
    }

    /**
     * True only when content exists and at least one list is non-empty; e.g. an empty specialWords
     * with a null replaceWords gives false.
     */
    fun isCustomMessage(): Boolean {
        val info = contentInfo ?: return false
        return (!info.specialWords.isNullOrEmpty() || !info.replaceWords.isNullOrEmpty())
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o == null || javaClass != o.javaClass) return false
        if (!super.equals(o)) return false
        val that = o as MessageInfoExtra
        return recall == that.recall && duration == that.duration && fromServerId == that.fromServerId && atUsers == that.atUsers && fileMd5 == that.fileMd5 && mediaUrl == that.mediaUrl && photoInfo == that.photoInfo
    }

    override fun hashCode(): Int {
        return ObjectHelper.hash(super.hashCode(),
            atUsers,
            recall,
            duration,
            fileMd5,
            mediaUrl,
            photoInfo,
            fromServerId)
    }
}

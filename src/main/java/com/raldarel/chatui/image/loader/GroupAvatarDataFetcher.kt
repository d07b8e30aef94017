/*
 * Builds one group avatar bitmap from member avatars. It loads each member through Glide and
 * blocks until that load finishes. It stops once it has as many bitmaps as the capped count, and
 * combines them with CombineBitmapUtil. If there are no members, or no member loads, it reports
 * onLoadFailed; otherwise it passes the combined bitmap to onDataReady.
 */
package com.raldarel.chatui.image.loader

import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.data.DataFetcher
import com.raldarel.chat.sdk.R
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.image.groupavatar.CombineBitmapUtil
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.widget.Avatar
import com.raldarel.chatui.widget.GroupAvatar
import java.util.concurrent.ExecutionException
import kotlin.math.min

/**
 * 1.最多取MAX_AVATAR_COUNT个
 * 2.单个Avatar同步等待Glide加载完成
 */
class GroupAvatarDataFetcher(private val model: GroupAvatar) : DataFetcher<Bitmap> {

    companion object {
        private const val TAG = "GroupAvatarDataFetcher"
        const val MAX_AVATAR_COUNT = 4
    }

    override fun loadData(priority: Priority, callback: DataFetcher.DataCallback<in Bitmap>) {
        val avatars = model.memberAvatar
        // With no members, the load is reported through onLoadFailed.
        if (avatars.isNullOrEmpty()) {
            callback.onLoadFailed(IllegalStateException("Group avatar has no members"))
            return
        }
        //1.最多取四个
        val count = min(MAX_AVATAR_COUNT,avatars.size)
        val bitmaps = mutableListOf<Bitmap>()
        //2.加载bitmap
        for (avatar: Avatar in avatars) {
            val bitmap = try {
                // submit().get() blocks the current thread until this member's load ends. A failed
                // load is skipped, so a later member can fill its place.
                Glide.with(ContextHelper.appContext).asBitmap().load(avatar).submit().get()
            } catch (e: ExecutionException) {
                null
            }
            if (bitmap != null) {
                bitmaps.add(bitmap)
            }
            // The loop stops at count bitmaps. If members fail, the list can end up shorter than
            // count.
            if (bitmaps.size >= count) {
                break
            }
        }
        if (bitmaps.isEmpty()) {
            callback.onLoadFailed(IllegalStateException("No member avatar loaded"))
            return
        }
        //3.合并bitmap
        val avatarSize = ChatResources.resources.getDimension(
            ContextHelper.appContext, R.dimen.alritra_chat_ui_avater_container_size
        ).toInt()
        // The tile size is based on count, not on how many bitmaps loaded. With a size of 96, a
        // count of 1 gives 96, and a count of 2, 3 or 4 gives 48, even if only one of those
        // loaded.
        val realSize = getSingleAvatarSize(count, avatarSize)
        val targetBitmap =
            CombineBitmapUtil.combineBitmap(
                avatarSize,
                realSize,
                0,
                0, bitmaps.toTypedArray()
            )
        callback.onDataReady(targetBitmap)
    }

    private fun getSingleAvatarSize(avatarCount: Int, originAvatarSize: Int): Int {
        return if (avatarCount == 2 || avatarCount == 3 || avatarCount == 4) {
            originAvatarSize / 2
        } else originAvatarSize
    }

    override fun cleanup() {

    }

    override fun cancel() {
    }

    override fun getDataClass(): Class<Bitmap> {
        return Bitmap::class.java
    }

    override fun getDataSource(): DataSource {
        // Reported as LOCAL even when member images came from the network.
        return DataSource.LOCAL
    }
}

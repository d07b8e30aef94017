/*
 * Converts protobuf user records from query results and message senders into the chat model's
 * UserInfo, optionally with decoded extra data and server title properties. Each public entry
 * point funnels into the private createUser(userInfo, serverUserInfo). That method decodes the
 * embedded extra bytes, maps badges through createUserExtra and maps titles through
 * createUserProperty. The object holds no state, so its calls can be made in any order.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.internal

import com.raldarel.chat.common.model.UserInfo
import com.raldarel.kchat.core.model.UserBadge
import com.raldarel.kchat.core.model.UserProperty
import com.raldarel.kchat.core.model.UserServerMute
import com.raldarel.kchat.core.model.UserTitle
import com.raldarel.kchat.core.model.UserTitleInfo
import com.alritra.chat.protobuf.config.ServerUserInfo
import com.alritra.chat.protobuf.config.UserInfoResultData
import com.alritra.chat.protobuf.config.UserInfoRet
import com.alritra.chat.protobuf.extra.UserExtraInfo
import com.alritra.chat.protobuf.message.SenderInfo

internal object UserFactory {

    /**
     * Keeps one entry per result, in the same order, with null for each failed or user-less
     * result; it returns null only when the result list itself is null.
     */
    fun createUsers(ret: UserInfoRet): List<UserInfo?>? {
        return ret.resultListList?.map { createUser(it) }
    }

    private fun createUser(data: UserInfoResultData): UserInfo? {
        // Both the success flag and a present userInfo are required, and either one missing gives
        // null.
        return if (data.result.success && data.userInfo != null) {
            createUser(data.userInfo, data.serverUserInfo)
        } else null
    }

    private fun createUser(
        userInfo: com.alritra.chat.protobuf.config.UserInfo?, serverUserInfo: ServerUserInfo?
    ): UserInfo? {
        if (userInfo == null) return null
        // Extra data is decoded only when userExtra is non-null; even if merging throws, build()
        // still runs, so the user still gets a non-null extra object.
        val userExtraInfo = userInfo.takeIf { it.userExtra != null }?.let { info ->
            UserExtraInfo.newBuilder().also { builder ->
                try {
                    builder.mergeFrom(info.userExtra)
                } catch (e: Exception) {
                    // malformed extra data is ignored
                }
            }.build()
        }
        return UserInfo(
            userInfo.userId,
            userInfo.userName,
            userInfo.headPic,
            userInfo.serverId,
            userInfo.language,
            userInfo.allianceId,
            userInfo.allianceName,
            userInfo.allianceRank,
            userInfo.level,
            createUserExtra(userExtraInfo),
            serverUserInfo?.let { createUserProperty(it) }
        )
    }

    private fun createUserExtra(extra: UserExtraInfo?): com.raldarel.chat.common.model.UserExtraInfo? {
        if (extra == null) return null
        // isCustomHeadPic becomes 1 or 0, and the fourth argument is always 0; photo and name
        // badges are mapped field by field and keep their order.
        return com.raldarel.chat.common.model.UserExtraInfo(
            extra.messageBubbleId,
            extra.headBoxImageId,
            if (extra.isCustomHeadPic) 1 else 0,
            0,
            extra.photoBadgesList.map {
                UserBadge(
                    it.gravity,
                    it.type,
                    it.text,
                    it.size.toInt(),
                    it.color,
                    it.background
                )
            },
            extra.nameBadgesList.map {
                UserBadge(
                    it.gravity,
                    it.type,
                    it.text,
                    it.size.toInt(),
                    it.color,
                    it.background
                )
            }
        )
    }

    fun createUserExtra(sender: SenderInfo?): UserInfo? {
        return sender?.let { data ->
            createUser(data.userInfo, data.serverUserInfo)?.apply {
                userId = data.userId
            }
        }
    }

    fun createUserProperty(serverUserInfo: ServerUserInfo?): UserProperty? {
        // A null serverUserInfo or a missing userTitle yields null; a null item list gives an
        // empty title list, and null items are skipped.
        return serverUserInfo?.userTitle?.let {
            UserProperty(
                userId = serverUserInfo.userId,
                title = UserTitle(it.expireToTime, mutableListOf<UserTitleInfo>().also { infos ->
                    it.itemListList?.forEach { item ->
                        if (item != null) {
                            infos.add(
                                UserTitleInfo(
                                    item.titleType, item.titleValue, item.titleColor, item.titleSize
                                )
                            )
                        }
                    }
                })
            )
        }
    }

    fun createUserServerMute(
        appId: Int, userId: Long, scope: Int, duration: Long
    ) = UserServerMute(appId, userId, scope, duration)
}

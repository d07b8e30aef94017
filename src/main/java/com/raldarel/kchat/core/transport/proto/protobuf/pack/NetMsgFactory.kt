/*
 * Builds the protobuf request envelopes the chat client sends. Each public method fills one
 * request builder from app-level models, serializes it, and wraps the bytes in a NetMsg whose
 * msgId is the request type's descriptor name and whose reqId comes from
 * ChatCmd.generateRequestIdForInt. The object holds no state, so calls are independent and may
 * come in any order. Nullable model strings become empty strings before they reach protobuf
 * setters, and null sections or list entries are left out rather than sent. Message sending also
 * uses a private helper that packs optional extra data into separately serialized bytes.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.chat.common.core.model.ChatCmd
import com.raldarel.chat.common.model.AppInfo
import com.raldarel.chat.common.model.DeviceInfo
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.kchat.core.model.ChannelBase
import com.raldarel.kchat.core.model.MessageInfo
import com.raldarel.kchat.core.model.ServerChannelIdParser
import com.alritra.chat.protobuf.NetMsg
import com.alritra.chat.protobuf.channel.CommonChannel
import com.alritra.chat.protobuf.channel.ExitChannelReq
import com.alritra.chat.protobuf.channel.JoinChannelReq
import com.alritra.chat.protobuf.channel.WantJoinChannel
import com.alritra.chat.protobuf.config.ConfigReq
import com.alritra.chat.protobuf.config.UserInfoReq
import com.alritra.chat.protobuf.extra.AtUserInfo
import com.alritra.chat.protobuf.extra.ExtraPhotoMessageInfo
import com.alritra.chat.protobuf.extra.ExtraVoiceMessageInfo
import com.alritra.chat.protobuf.extra.InviteMessageInfo
import com.alritra.chat.protobuf.extra.MessageExtraInfo
import com.alritra.chat.protobuf.message.HistoryMsgIdReq
import com.alritra.chat.protobuf.message.HistoryMsgReq
import com.alritra.chat.protobuf.message.MessageInfoCommonPart
import com.alritra.chat.protobuf.message.MessageType
import com.alritra.chat.protobuf.message.SendMessageReq
import com.alritra.chat.protobuf.message.SetChannelReadMarkReq
import com.alritra.chat.protobuf.message.SetChannelReadableStartReq

/**
 * 创建底层消息<p>
 * 结合Protoc来生成底层消息
 */
object NetMsgFactory {

    /** 创建初始化消息 */
    fun createConfig(appInfo: AppInfo?, deviceInfo: DeviceInfo?, userInfo: UserInfo?): NetMsg {
        // Each of the three sections is optional. A null argument leaves that sub-message unset,
        // so a call with all nulls still yields a valid ConfigReq with no fields set.
        val req = ConfigReq.newBuilder()
        if (null != appInfo) {
            val app = com.alritra.chat.protobuf.config.AppInfo.newBuilder()
            // Generated protobuf setters throw NullPointerException on null, so each nullable
            // string falls back to an empty string. buildVersion is copied without a fallback.
            app.appName = appInfo.appName ?: ""
            app.packageName = appInfo.packageName ?: ""
            app.appVersion = appInfo.appVersion ?: ""
            app.buildVersion = appInfo.buildVersion
            req.setAppInfo(app)
        }

        if (null != deviceInfo) {
            val device = com.alritra.chat.protobuf.config.DeviceInfo.newBuilder()
            device.deviceId = deviceInfo.deviceId ?: ""
            device.deviceName = deviceInfo.deviceName ?: ""
            device.deviceType = deviceInfo.deviceType ?: ""
            device.systemArea = deviceInfo.systemArea ?: ""
            device.systemLang = deviceInfo.systemLang ?: ""
            device.systemVersion = deviceInfo.systemVersion ?: ""
            req.setDeviceInfo(device)
        }

        if (null != userInfo) {
            val user = com.alritra.chat.protobuf.config.UserInfo.newBuilder()
            user.userId = userInfo.userId
            user.userName = userInfo.name ?: ""
            user.headPic = userInfo.photoUrl ?: ""
            user.serverId = userInfo.serverId
            user.language = userInfo.userLanguage ?: ""
            user.level = userInfo.level
            user.allianceId = userInfo.allianceId ?: ""
            user.allianceName = userInfo.allianceName ?: ""
            // The extra data is not a nested message field. It is built as UserExtraInfo,
            // serialized, and stored as raw bytes in userExtra, so the receiver has to parse it
            // separately. It is skipped entirely when extra is null.
            userInfo.extra?.also {
                val userData = com.alritra.chat.protobuf.extra.UserExtraInfo.newBuilder()
                userData.headBoxImageId = it.headBoxImageId
                userData.messageBubbleId = it.messageBubbleId
                // Only exactly 1 becomes true, so a stored 0 or 2 both send false.
                userData.isCustomHeadPic = it.isCustomHeadPic == 1
                // Photo badges, and name badges below, are copied field by field in list order,
                // and a null list adds none. Inside the builder block, `it` refers to the badge
                // builder, which shadows the outer extra.
                it.photoBadges?.forEach { badge ->
                    userData.addPhotoBadges(com.alritra.chat.protobuf.extra.UserBadge.newBuilder().also {
                        it.gravity = badge.gravity
                        it.type = badge.type
                        it.text = badge.text
                        it.size = badge.size.toLong()
                        it.color = badge.color
                        it.background = badge.background
                    }.build())
                }

                it.nameBadges?.forEach { badge ->
                    userData.addNameBadges(com.alritra.chat.protobuf.extra.UserBadge.newBuilder().also {
                        it.gravity = badge.gravity
                        it.type = badge.type
                        it.text = badge.text
                        it.size = badge.size.toLong()
                        it.color = badge.color
                        it.background = badge.background
                    }.build())
                }
                user.userExtra = userData.build().toByteString()
            }
            req.setUserInfo(user)
        }
        return NetMsg.newBuilder().apply {
            // The simple name of the request's descriptor, for example ConfigReq, labels what
            // msgData holds. Every factory method repeats this pattern with its own request type.
            msgId = ConfigReq.getDescriptor().name
            // A new request id is taken for every envelope built, including repeated calls with
            // the same arguments.
            reqId = ChatCmd.generateRequestIdForInt()
            msgData = req.build().toByteString()
        }.build()
    }

    /** 创建加入频道消息 */
    fun createJoinChannel(channels: List<ChannelBase?>): NetMsg {
        // Null entries in channels are skipped. An empty or all-null list still produces a
        // request, with an empty join list.
        val req = JoinChannelReq.newBuilder()
        for (channel in channels) {
            channel?.also {
                val ch = WantJoinChannel.newBuilder()
                ch.channelId = it.channelId
                ch.channelType = it.channelType
                req.addJoinReqList(ch)
            }
        }

        return NetMsg.newBuilder().apply {
            msgId = JoinChannelReq.getDescriptor().name
            reqId = ChatCmd.generateRequestIdForInt()
            msgData = req.build().toByteString()
        }.build()
    }

    /** 创建离开频道消息 */
    fun createExitChannel(channels: List<ChannelBase?>): NetMsg {
        // Same filtering as joining, but each entry is a CommonChannel. A list of [null, A] sends
        // only A.
        val req = ExitChannelReq.newBuilder()
        for (channel in channels) {
            channel?.also {
                val ch = CommonChannel.newBuilder()
                ch.channelId = it.channelId
                ch.channelType = it.channelType
                req.addChannelList(ch)
            }
        }

        return NetMsg.newBuilder().apply {
            msgId = ExitChannelReq.getDescriptor().name
            reqId = ChatCmd.generateRequestIdForInt()
            msgData = req.build().toByteString()
        }.build()
    }

    /** 创建已读消息 */
    fun createMarkAsRead(channel: ChannelBase, lastReadMessageId: Long): NetMsg {
        val req = SetChannelReadMarkReq.newBuilder()
        // The request map is keyed by channel id. This call always sends one entry, pairing the
        // channel with the last message id the user has read.
        req.putChannelReadMarkMap(channel.channelId, lastReadMessageId)
        return NetMsg.newBuilder().apply {
            msgId = SetChannelReadMarkReq.getDescriptor().name
            reqId = ChatCmd.generateRequestIdForInt()
            msgData = req.build().toByteString()
        }.build()
    }

    /** 创建清除后的最大消息ID */
    fun createChannelClear(channel: ChannelBase, maxClearMessageId: Long): NetMsg {
        val req = SetChannelReadableStartReq.newBuilder()
        // The map entry pairs channelId with the largest cleared message id. For example, clearing
        // up to id 500 sends {channelId: 500}.
        req.putReadableStartMap(channel.channelId, maxClearMessageId)
        return NetMsg.newBuilder().apply {
            msgId = SetChannelReadableStartReq.getDescriptor().name
            reqId = ChatCmd.generateRequestIdForInt()
            msgData = req.build().toByteString()
        }.build()
    }

    /** 搜索用户数据 */
    fun createQueryUser(userIds: List<Long>): NetMsg {
        val req = UserInfoReq.newBuilder()
        // Ids are added in list order with no de-duplication, so [7, 7] sends 7 twice, and an
        // empty list sends an empty request.
        for (userId in userIds) {
            req.addUserIdList(userId)
        }
        return NetMsg.newBuilder().apply {
            msgId = UserInfoReq.getDescriptor().name
            reqId = ChatCmd.generateRequestIdForInt()
            msgData = req.build().toByteString()
        }.build()
    }

    /** 创建消息的扩展 */
    private fun createExtra(message: MessageInfo): MessageExtraInfo? {
        //没有扩展消息则不传
        if (message.appExtra == null && message.replyMessage == null) return null

        // Each part of appExtra is optional and copied only when present, so the result holds just
        // the sections the message carries. Reply data is added afterwards, independently of
        // appExtra.
        val appMessage = MessageExtraInfo.newBuilder()
        //标题信息
        message.appExtra?.also { extra ->
            extra.titleInfo?.also {
                appMessage.titleInfo = com.alritra.chat.protobuf.extra.TitleInfo.newBuilder()
                        .setText(it.text ?: "")
                        .setTextType(it.textType)
                        .setTextColor(it.textColor ?: "")
                        .build()
            }
            //内容信息
            extra.contentInfo?.also { contentInfo ->
                appMessage.contentInfo = com.alritra.chat.protobuf.extra.ContentInfo.newBuilder()
                        .setCanClick(contentInfo.isCanClick)
                        .setClickParam(contentInfo.clickParam ?: "")
                        .setTextType(contentInfo.textType)
                        .setTextColor(contentInfo.textColor ?: "")
                        .also { builder ->
                            contentInfo.replaceWords?.forEach {
                                // Replacement words are appended in order to the content's
                                // replaceWords list, and a null list leaves it empty. Each
                                // nullable string again falls back to an empty string.
                                val info = com.alritra.chat.protobuf.extra.TextWord.newBuilder()
                                info.text = it.text ?: ""
                                info.textType = it.textType
                                info.textColor = it.textColor ?: ""
                                info.canClick = it.isCanClick
                                info.clickParam = it.clickParam ?: ""
                                builder.addReplaceWords(info.build())
                            }
                        }
                        .build()
            }
            //过期时间
            extra.endTimeInfo?.also {
                appMessage.endTimeInfo = com.alritra.chat.protobuf.extra.EndTimeInfo.newBuilder()
                        .setText(it.text ?: "")
                        .setTextType(it.textType)
                        .setEndTime(it.endTime)
                        .build()
            }
            //@用户列表
            extra.atUsers?.forEach {
                // Each mentioned user becomes one AtUserInfo entry, in list order. A null name is
                // sent as an empty string.
                val atUserInfo = AtUserInfo.newBuilder()
                atUserInfo.userId = it.userId
                atUserInfo.userName = it.userName ?: ""
                appMessage.addAtUsers(atUserInfo.build())
            }
            //图片信息传递
            extra.photoInfo?.also { info ->
                appMessage.photoExtraInfo = ExtraPhotoMessageInfo.newBuilder().apply {
                    photoWidth = info.photoWidth
                    photoHeight = info.photoHeight
                    photoUrl = info.photoUrl ?: ""
                    photoThumbUrl = info.photoThumbUrl ?: ""
                }.build()
            }
            //语音信息传递 (the uploaded URL and the length; a picture's mediaUrl is its thumbnail)
            if (message.showType == MessageType.Voice.number && !extra.mediaUrl.isNullOrEmpty()) {
                // Both conditions must hold. A voice-type message with a null or empty mediaUrl
                // gets no voice info, and a message of any other type never gets it, even with
                // mediaUrl set.
                appMessage.voiceExtraInfo = ExtraVoiceMessageInfo.newBuilder()
                    .setVoiceDuration(extra.duration).setVoiceUrl(extra.mediaUrl).build()
            }
            //游戏邀请信息
            extra.gameInvite?.also { gameInvite ->
                appMessage.inviteMessage = InviteMessageInfo.newBuilder().apply {
                    // Inside this apply block, the bare names backgroundImage, title, content and
                    // clickTip are the invite builder's properties, while extra is rebound to the
                    // current source part. Each of the four parts is set only when it is non-null.
                    gameInvite.backgroundImage?.also { extra ->
                        backgroundImage = com.alritra.chat.protobuf.extra.TextWord.newBuilder().apply {
                            text = extra.text ?: ""
                            textType = extra.textType
                            textColor = extra.textColor ?: ""
                            canClick = extra.isCanClick
                            clickParam = extra.clickParam ?: ""
                        }.build()
                    }
                    gameInvite.title?.also { extra ->
                        title = com.alritra.chat.protobuf.extra.TextWord.newBuilder().apply {
                            text = extra.text ?: ""
                            textType = extra.textType
                            textColor = extra.textColor ?: ""
                            canClick = extra.isCanClick
                            clickParam = extra.clickParam ?: ""
                        }.build()
                    }
                    gameInvite.content?.also { extra ->
                        content = com.alritra.chat.protobuf.extra.ContentInfo.newBuilder()
                                .setTextType(extra.textType)
                                .setTextColor(extra.textColor ?: "")
                                .setCanClick(extra.isCanClick)
                                .setClickParam(extra.clickParam ?: "")
                                .also { builder ->
                                    extra.replaceWords?.forEach {
                                        val info = com.alritra.chat.protobuf.extra.TextWord.newBuilder()
                                        info.text = it.text ?: ""
                                        info.textType = it.textType
                                        info.textColor = it.textColor ?: ""
                                        info.canClick = it.isCanClick
                                        info.clickParam = it.clickParam ?: ""
                                        builder.addReplaceWords(info.build())
                                    }
                                }
                                .build()
                    }
                    gameInvite.clickTip?.also { extra ->
                        clickTip = com.alritra.chat.protobuf.extra.TextWord.newBuilder().apply {
                            text = extra.text ?: ""
                            textType = extra.textType
                            textColor = extra.textColor ?: ""
                            canClick = extra.isCanClick
                            clickParam = extra.clickParam ?: ""
                        }.build()
                    }
                }.build()
            }
        }

        //回复一些消息
        message.replyMessage?.also {
            // The reply is referenced only by the replied message's id. None of its content is
            // copied into the extra.
            appMessage.replyRootMessageId = it.id
            appMessage.replyMessagId = it.id
        }

        // The result is non-null whenever appExtra or replyMessage exists, even if every inner
        // part was null; in that case an empty MessageExtraInfo is returned and serialized.
        return appMessage.build()
    }

    /** 创建发送消息 */
    fun createSendMessage(message: MessageInfo): NetMsg {
        val send = SendMessageReq.newBuilder()
        val common = MessageInfoCommonPart.newBuilder().also {
            it.channelId = message.channelId
            it.channelType = message.channelType
            it.content = message.content
            // forNumber returns null for a showType with no matching MessageType, and the
            // generated setter throws on null, so showType must be a defined type number.
            it.type = MessageType.forNumber(message.showType)
            it.sendLocalTime = message.localTime
            it.senderUserId = message.senderId
            it.gameType = message.gameType
            it.serverId = message.serverId

            // A channelType of -1 is treated as a private chat. receiverId is derived from
            // channelId through the user parser's tag, which is cast to Number and widened to
            // Long; the cast throws ClassCastException if tag is not numeric.
            if (message.channelType == -1) {//私聊消息
                val userParser = ServerChannelIdParser.Factory.createUserParser(message.channelId)
                it.receiverId = (userParser.tag as Number).toLong()
            }
        }

        //创建消息附加信息
        createExtra(message)?.also {
            // The extra travels as serialized bytes inside the common part. When createExtra
            // returns null, the field stays at its default empty value.
            common.extra = it.toByteString()
        }

        // SendMessageReq carries only the common part here. The part is attached just before
        // serialization, so all fields set above are included.
        return NetMsg.newBuilder()
                .setMsgId(SendMessageReq.getDescriptor().name)
                .setReqId(ChatCmd.generateRequestIdForInt())
                .setMsgData(send.setCommonPart(common).build().toByteString())
                .build()
    }

    /**
     * 创建拉取消息Id<p>
     * 拉取历史消息ID，可先获取消息id后，再拉取具体消息内容
     * @param channelMsgIdMap 频道最大消息ID
     * @param needReadMark 是否需要返回已读标识
     */
    fun createHistoryMessageIds(channelMsgIdMap: Map<String, Long>, needReadMark: Boolean): NetMsg {
        val req = HistoryMsgIdReq.newBuilder()
        // Every channel in the map is copied as is. An empty map sends a request with no channels,
        // but needReadMark is still set.
        for ((channelId, maxMessageId) in channelMsgIdMap) {
            req.putChannelMsgIdMap(channelId, maxMessageId)
        }
        req.needReadMark = needReadMark
        return NetMsg.newBuilder().apply {
            msgId = HistoryMsgIdReq.getDescriptor().name
            setReqId(ChatCmd.generateRequestIdForInt())
            msgData = req.build().toByteString()
        }.build()
    }

    /**
     * 创建拉取消息请求<p>
     *  拉取历史消息内容
     * @param messageIds 需要拉取的消息ID
     */
    fun createHistoryMessage(messageIds: List<Long>): NetMsg {
        // Ids are added in list order with no de-duplication, so [3, 3] requests 3 twice. An empty
        // list sends an empty request.
        val req = HistoryMsgReq.newBuilder()
        for (messageId in messageIds) {
            req.addMsgIdList(messageId)
        }

        return NetMsg.newBuilder().apply {
            msgId = HistoryMsgReq.getDescriptor().name
            reqId = ChatCmd.generateRequestIdForInt()
            msgData = req.build().toByteString()
        }.build()
    }
}

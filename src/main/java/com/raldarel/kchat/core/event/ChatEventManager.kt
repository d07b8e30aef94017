package com.raldarel.kchat.core.event

import com.raldarel.chat.common.model.UserInfo
import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.game.GameProxy
import com.raldarel.kchat.core.game.model.GameMessage
import com.raldarel.kchat.core.game.model.GameUnread
import com.raldarel.kchat.core.game.model.HistoryMessageResult
import com.raldarel.kchat.core.listener.GroupListener
import com.raldarel.kchat.core.manager.ChannelManager
import com.raldarel.kchat.core.manager.ChatManager
import com.raldarel.kchat.core.manager.UserManager
import com.raldarel.kchat.core.model.ChannelBase
import com.raldarel.kchat.core.model.ChannelInfo
import com.raldarel.kchat.core.model.GroupInfo
import com.raldarel.kchat.core.model.MessageInfo
import com.raldarel.kchat.core.model.ServerChannelIdParser
import io.reactivex.subjects.Subject

/**
 * The single fan-out point after every state change of the chat core. Each callback becomes a
 * typed event on the subjects held by the managers (conversation, chat, friend, group, language)
 * and, where the game cares, a call into the game through [game].
 *
 * Callbacks arrive on the chat executor thread; subscribers switch threads themselves.
 */
class ChatEventManager private constructor() {

    /**
     * Calls into the game (Unity). Also used by the UI for sounds, clicks and UI status.
     */
    val game: GameProxy = GameProxy()

    /**
     * Last unread state sent to the game, so unchanged counts are not sent again.
     */
    private var lastGameUnread: GameUnread? = null

    //***** init *****//

    /**
     * The UI skin finished loading; screens redraw with it.
     */
    fun onUIInit() {
        postConversation(ConversationConfigEvent())
    }

    fun onLanguageChange() {
        post(LanguageManager.getInstance().subject, LanguageEvent(UserManager.getInstance().currentLanguage))
    }

    /**
     * The server config is applied and init finished: the chat is ready for the game.
     */
    fun onConfig() {
        postConversation(ConversationConfigEvent())
        try {
            game.notifyChatInitFinish()
        } catch (e: Exception) {
            SDKLog.e(TAG, "notifyChatInitFinish err:", e)
        }
        notifyGameUnread(true)
    }

    fun onInitPush() {
        postConversation(ConversationListEvent())
        notifyGameUnread(false)
    }

    //***** channels *****//

    fun onJoinChannel(joined: List<ChannelBase>?, exited: List<ChannelBase>?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onJoinChannel joined: " + joined?.size + ", exited: " + exited?.size)
        }
        postConversation(ConversationListEvent())
        notifyGameUnread(false)
    }

    fun onExitChannel(exited: List<ChannelBase>?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onExitChannel exited: " + exited?.size)
        }
        postConversation(ConversationListEvent())
        notifyGameUnread(false)
    }

    fun onChannelDelete(channel: ChannelInfo?) {
        postConversation(ConversationListEvent(channel))
        notifyGameUnread(false)
    }

    /**
     * operation is the group action, e.g. "group_v2.create", "group_v2.kick".
     */
    fun onNotifyGroupEvent(operation: String?, group: GroupInfo?) {
        val api = ChatManager.getInstance().groupManager.api
        if (api is GroupListener) {
            try {
                api.onGroupEvent(operation, group)
            } catch (e: Exception) {
                SDKLog.e(TAG, "onNotifyGroupEvent err:", e)
            }
        }
        postConversation(ConversationListEvent())
    }

    //***** users *****//

    fun onUserUpdate(user: UserInfo?) {
        if (user == null) {
            return
        }
        post(ChatManager.getInstance().friendManager.friendSubject, UserUpdateEvent(user))
    }

    fun onUserUpdate(users: List<UserInfo>?) {
        if (users.isNullOrEmpty()) {
            return
        }
        post(ChatManager.getInstance().friendManager.friendSubject, UserUpdateEvent(ArrayList(users)))
    }

    fun onUserRelationUpdate(blacklist: LongArray?, friends: LongArray?) {
        post(ChatManager.getInstance().friendManager.friendSubject, UserRelationEvent(blacklist, friends))
        postConversation(ConversationListEvent())
        notifyGameUnread(false)
    }

    fun onUserMute() {
        postConversation(ConversationConfigEvent())
    }

    //***** conversations *****//

    fun onConversationDeleteHistory() {
        postConversation(ConversationHistoryEvent())
    }

    fun onConversationMarkAsRead(channel: ChannelBase?, lastReadMessageId: Long) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onConversationMarkAsRead channel: $channel, lastReadMessageId: $lastReadMessageId")
        }
        postConversation(ConversationListEvent(channel))
        notifyGameUnread(false)
    }

    fun onHistoryMessageIdsReceive() {
        postConversation(ConversationHistoryEvent())
        notifyGameUnread(false)
    }

    fun onHistoryMessageReceive(channels: List<ChannelInfo>?) {
        postConversation(ConversationHistoryEvent())
        notifyGameUnread(false)
    }

    //***** messages *****//

    fun onReceiveMessage(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageReceiveEvent(message, channel))
        postConversation(ConversationListEvent(channel))
        if (channel != null && message != null) {
            try {
                game.notifyLastMessage(channel, message)
            } catch (e: Exception) {
                SDKLog.e(TAG, "notifyLastMessage err:", e)
            }
        }
        notifyGameUnread(false)
    }

    fun onMessageDelete(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageDeleteEvent(message, channel))
        postConversation(ConversationListEvent(channel))
        notifyGameUnread(false)
    }

    fun onMessageSending(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageSendingEvent(message, channel))
        postConversation(ConversationListEvent(channel))
    }

    fun onMessageSendSuccess(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageSendSuccessEvent(message, channel))
        postConversation(ConversationListEvent(channel))
    }

    fun onMessageSendFailed(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageSendFailedEvent(message, channel))
    }

    fun onMessageSendError(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageSendErrorEvent(message, channel))
    }

    fun onMessageResend(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageResendEvent(message, channel))
    }

    fun onMessageRecall(channel: ChannelInfo?, message: MessageInfo?) {
        postMessage(MessageRecallEvent(message, channel))
        postConversation(ConversationListEvent(channel))
    }

    //***** game *****//

    /**
     * Sends the channel's last message to the game (gated inside the game API).
     */
    fun notifyGameLastMessage(channel: ChannelInfo?) {
        if (channel == null) {
            return
        }
        game.notifyLastMessage(channel, channel.message.lastMessage)
    }

    /**
     * Answers the game's history query for one channel. channelId is the server channel id; the
     * game gets its own id back, as in GameMessage.
     */
    fun notifyQueryChannelHistoryMessage(channelType: Int, channelId: String?, messages: List<GameMessage>?) {
        var gameChannelId = channelId
        if (channelId != null) {
            try {
                gameChannelId = ServerChannelIdParser.Factory.createByType(channelId, channelType).tag?.toString()
            } catch (e: Exception) {
                SDKLog.e(TAG, "notifyQueryChannelHistoryMessage parse channelId: $channelId err:", e)
            }
        }
        game.notifyQueryChannelHistoryMessage(
            HistoryMessageResult(channelType, gameChannelId, messages ?: emptyList())
        )
    }

    /**
     * Sends the unread and mention counts to the game when they changed (or always when force).
     */
    private fun notifyGameUnread(force: Boolean) {
        try {
            val unread = GameUnread.create(
                ChannelManager.getInstance().channels,
                ChatManager.getInstance().configManager.config.unreadAndAtChannel
            )
            synchronized(this) {
                if (!force && unread == lastGameUnread) {
                    return
                }
                lastGameUnread = unread
            }
            game.notifyUnreadMessageCount(unread)
        } catch (e: Exception) {
            SDKLog.e(TAG, "notifyGameUnread err:", e)
        }
    }

    /**
     * Clears the per-user state; the SDK is initialised again for the next user.
     */
    fun destroy() {
        synchronized(this) {
            lastGameUnread = null
        }
    }

    //***** posting *****//

    private fun postConversation(event: ConversationEvent) {
        post(ChatManager.getInstance().conversationManager.conversationSubject, event)
    }

    private fun postMessage(event: MessageEvent) {
        post(ChatManager.getInstance().conversationManager.chatSubject, event)
    }

    /**
     * A failing subscriber must not break the core call that produced the event.
     */
    private fun <T : Any> post(subject: Subject<T>?, event: T) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "post event: $event")
        }
        try {
            subject?.onNext(event)
        } catch (e: Exception) {
            SDKLog.e(TAG, "post event: $event err:", e)
        }
    }

    companion object {
        private const val TAG = "ChatEventManager"

        private val holder: ChatEventManager by lazy { ChatEventManager() }

        @JvmStatic
        fun getInstance(): ChatEventManager {
            return holder
        }
    }
}

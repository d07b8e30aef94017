/*
 * Drives one chat screen by tracking the current channel id and type, loading the conversation and
 * its messages from ChatManager, and pushing results into the ChatView. Four RxJava streams
 * (conversation, message, auto-translate and user events) subscribe on io and observe on the main
 * thread, so each stream handler updates the view on the main thread. The caller keeps the
 * returned Disposables. switchConversation or setCurrentConversation picks the channel, queryData
 * fills mConversation, and the send, read and title code relies on that loaded conversation.
 * Incoming events are checked against the current channel id before the list changes.
 */
package com.raldarel.chatui.presenter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.fragment.internal.ChatTranslate;
import com.raldarel.chatui.viewmodel.UIConversation;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.chatui.viewmodel.UIMessageList;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.event.ConversationConfigEvent;
import com.raldarel.kchat.core.event.ConversationEvent;
import com.raldarel.kchat.core.event.ConversationHistoryEvent;
import com.raldarel.kchat.core.event.MessageEvent;
import com.raldarel.kchat.core.event.MessageRecallEvent;
import com.raldarel.kchat.core.event.MessageReceiveEvent;
import com.raldarel.kchat.core.event.MessageResendEvent;
import com.raldarel.kchat.core.event.MessageSendErrorEvent;
import com.raldarel.kchat.core.event.MessageSendFailedEvent;
import com.raldarel.kchat.core.event.MessageSendSuccessEvent;
import com.raldarel.kchat.core.event.MessageSendingEvent;
import com.raldarel.kchat.core.event.UserEvent;
import com.raldarel.kchat.core.event.UserRelationEvent;
import com.raldarel.kchat.core.event.UserUpdateEvent;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.ServerChannelIdParser;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ChatPresenter extends ChatBasePresenter {
    private static final String TAG = "ChatPresenter";

    /**
     * The screen that every result is pushed to; fixed at construction.
     */
    private final ChatView view;

    /**
     * Set by switchConversation or setCurrentConversation, then overwritten in updateConversation
     * with the loaded conversation's own id.
     */
    protected String mChannelId;

    /**
     * Null until the first queryData result is applied; while it is null, the send methods and
     * markAsRead only log or do nothing.
     */
    protected IConversation mConversation;

    /**
     * The value -1 marks the p2p case, where the title may need a user lookup.
     */
    protected int mChannelType;

    /**
     * 当前会话的未读消息数
     */
    private int mUnReadCount = 0;

    public boolean mIsShowFriendAtChoice;
    /**
     * 是否已显示过未读消息数量view
     */
    private boolean mHasShowedUnreadView;
    /**
     * Refreshed from the conversation on each load and settable by the view afterwards.
     */
    private boolean mHasMentionMessage;


    /**
     * Translates received messages as they are inserted; exposed to the view through getTranslate.
     */
    private final ChatTranslate mTranslate = new ChatTranslate();

    public ChatPresenter(ChatView view) {
        this.view = view;
    }

    /**
     * The subscription starts at once; disposing the returned Disposable is the only way to stop
     * delivery.
     */
    public Disposable getConversationDisposable() {
        return ChatManager.getInstance().getConversationManager().getConversationSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ConversationEvent>() {
                    @Override
                    public void accept(ConversationEvent event) {
                        onHandlerConversationEvent(event);
                    }
                });
    }

    public Disposable getChatDisposable() {
        return ChatManager.getInstance().getConversationManager().getChatSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MessageEvent>() {
                    @Override
                    public void accept(MessageEvent event) {
                        onHandlerMessageEvent(event);
                    }
                });
    }

    public Disposable getAutoTranslateDisposable() {
        return ChatManager.getInstance().getTranslateManager().getAutoTranslateSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<String, Integer>>() {
                    @Override
                    public void accept(Pair<String, Integer> event) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "autoTranslate channelId: " + event.first + ", channelType: " + event.second);
                        }
                        // An empty channel id is ignored, and while no channel is set any
                        // non-empty id counts as current.
                        if (isCurrentConversation(event.first)) {
                            view.refreshAutoTranslate();
                        }
                    }
                });
    }

    public Disposable getFriendDisposable() {
        return ChatManager.getInstance().getFriendManager().getFriendSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserEvent>() {
                    @Override
                    public void accept(UserEvent event) {
                        onHandlerUserEvent(event);
                    }
                });
    }

    /**
     * 切换当前会话
     */
    public void switchConversation(String channelId, int channelType) {
        // Re-selecting the same id and type does nothing; for example, switching to "a",1 while on
        // "a",1 returns here. A null id never matches, so it always goes on to reload.
        if (channelId != null && channelId.equals(mChannelId) && channelType == mChannelType) {
            return;
        }
        mChannelId = channelId;
        mChannelType = channelType;
        // This must come after the two assignments because it reports those fields to the game
        // event manager.
        setCurrentConversation();
        // Clearing the list first keeps the previous channel's messages from showing while the new
        // query runs.
        view.updateData(null);
        // Reset so that the unread-count view can be shown once for the new channel.
        mHasShowedUnreadView = false;
        queryData();
    }

    /**
     * 请求会话 and 会话消息流
     */
    public void queryData() {
        // With no channel set, nothing is queried and the view is left as it is.
        if (TextUtils.isEmpty(mChannelId)) {
            SDKLog.e(TAG, "queryData channelId is null!");
            return;
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryData ChannelId: " + mChannelId + ", ChannelType: " + mChannelType);
        }
        // Captured so the callback can tell whether the channel changed while the query ran on the
        // io thread.
        final String queryChannelId = mChannelId;
        final int queryChannelType = mChannelType;
        ChatManager.getInstance().getConversationManager().queryConversation(mChannelId, mChannelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<IConversation, List<IMessage>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Handing the subscription to the view lets the view dispose it.
                        view.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Pair<IConversation, List<IMessage>> data) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "onSuccess channelId:" + mChannelId + ", channelType: " + mChannelType);
                        }
                        // A result for a channel that is no longer current is dropped.
                        if (!queryChannelId.equals(mChannelId) || queryChannelType != mChannelType) {
                            return;
                        }
                        // The raw messages are wrapped for the UI here; updateConversation may
                        // still skip them if the conversation object is unchanged.
                        updateConversation(data.first, new UIMessageList(data.second));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, and the view keeps what it showed before.
                        SDKLog.e(TAG, "queryData err: ", e);
                    }
                });
    }

    /**
     * 设置当前会话
     *
     * @param channelId   chatId
     * @param channelType chatType
     */
    public void setCurrentConversation(String channelId, int channelType) {
        // Only stores the values; unlike switchConversation, it neither notifies the game event
        // manager nor queries data.
        mChannelId = channelId;
        mChannelType = channelType;
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setCurrentConversation channelId:" + mChannelId + ", channelType: " + mChannelType);
        }
    }

    /**
     * 设置当前会话
     */
    public void setCurrentConversation() {
        // Reads the current fields, so call it after they are set.
        ChatEventManager.Companion.getInstance().getGame().notifyCurrentShowChannelInfo(mChannelId, mChannelType);
    }

    private void onHandlerConversationEvent(ConversationEvent conversationEvent) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerConversationEvent channelId: " + mChannelId + ", channelType: " + mChannelType + ", event:" + conversationEvent);
        }
        // A config change only redraws the title from the cached conversation, while a history
        // change reloads everything.
        if (conversationEvent instanceof ConversationConfigEvent) { // 若是会话配置
            updateTitle();
        } else if (conversationEvent instanceof ConversationHistoryEvent) { // 若是会话历史
            queryData();
        }
    }

    private void updateTitle() {
        // Built from mConversation, so a meaningful title depends on updateConversation having
        // stored one.
        UIConversation uiConversation = new UIConversation(mConversation);
        CharSequence name = uiConversation.getName();
        view.updateTitle(name);
        if (-1 == mChannelType) {// p2p需要请求用户数据或刷新
            // In the p2p case with no name yet, a user query is sent; its result is not read here.
            if (TextUtils.isEmpty(name)) {
                ChatManager.getInstance().getUserOpApi().queryUser(mChannelId);
            }
        }
    }

    private void onHandlerMessageEvent(MessageEvent event) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerMessageEvent channelId: " + mChannelId + ", channelType: " + mChannelType + ", event:" + event);
        }
        final MessageInfo message = event.getMessage();
        // Events are matched by channel id only; the channel type is not compared.
        if (message == null || TextUtils.isEmpty(message.getChannelId())
                || !message.getChannelId().equals(mChannelId)) {
            return;
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerMessageEvent message:" + message);
        }

        // Looked up once and reused by every branch below; -1 means the message is not in the
        // list.
        final int pos = view.findMessagePosition(message);
        if (event instanceof MessageReceiveEvent || event instanceof MessageSendingEvent) {
            // A repeated receive or sending event for a message already listed only refreshes its
            // row, so it is never inserted twice.
            if (pos == -1) {
                UIMessage uiMessage = UIMessage.Factory.create(message.getMessage());
                view.insertData(uiMessage);
                if (event instanceof MessageReceiveEvent) {
                    // Only received messages raise the new-message count; the user's own outgoing
                    // messages do not.
                    view.updateNewMessageCount(uiMessage);
                }
                // Translation is decided by the UI message's receive flag, not by the event type.
                if (uiMessage.isReceive()) {
                    mTranslate.translate(uiMessage);
                }
            } else {
                view.notifyItemChanged(pos);
            }
        } else if (event instanceof MessageSendErrorEvent
                || event instanceof MessageSendFailedEvent
                || event instanceof MessageSendSuccessEvent
                || event instanceof MessageRecallEvent
                || event instanceof MessageResendEvent
        ) {
            // A status change for a message that is not in the list is ignored.
            if (pos != -1) {
                view.notifyItemChanged(pos);
            }
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandlerMessageEvent ignore event:" + event);
            }
        }
    }

    private void onHandlerUserEvent(UserEvent friendEvent) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerUserEvent channelId: " + mChannelId + ", channelType: " + mChannelType + ", event:" + friendEvent);
        }
        if (friendEvent instanceof UserUpdateEvent) {// user 数据更新
            // Any user update redraws the whole list, whatever the channel.
            view.notifyDataSetChanged();
            if (mChannelType == -1) {
                // In the p2p case, the channel id is parsed into the other user's id, which
                // selects that user from the event.
                ServerChannelIdParser<Long> parser = ServerChannelIdParser.Factory.createUserParser(mChannelId);
                // get user id
                UserInfo userInfo = ((UserUpdateEvent) friendEvent).getUser(parser.getTag());
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerUserEvent user:" + userInfo);
                }
                // If the event lacks that user, the title stays as it is.
                if (userInfo != null) {
                    view.updateTitle(userInfo.getName());
                }
            }
        } else if (friendEvent instanceof UserRelationEvent) {//关系变化，请求会话、消息流数据
            // A relation change reloads the conversation and messages, just as a history event
            // does.
            queryData();
        } else {//暂不处理
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandlerUserEvent ignore event:" + friendEvent);
            }
        }
    }

    /**
     * 更新会话（包括会话消息流）
     */
    private void updateConversation(IConversation conversation, UIMessageList uiMessageList) {
        // The comparison is by identity, so a new but equal conversation object still goes through
        // the full update below.
        if (conversation == mConversation) { // 会话未改变，可忽略
            return;
        }
        mConversation = conversation;
        // The channel id is taken from the conversation itself, replacing the value the caller
        // set.
        mChannelId = mConversation.getChannelId();
        mUnReadCount = mConversation.getUnreadCount();
        IMessage mentionMessage = mConversation.getFirstMentionMessage();
        mHasMentionMessage = mConversation.hasMentionMessage();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateConversation channelType: " +
                    mChannelType + ", channelId: " + mChannelId +
                    ", unreadCount: " + mConversation.getUnreadCount() +
                    ", mentionMessage:" + (mentionMessage == null ? "null" : mentionMessage.getContent()));
        }
        // The banner needs unread messages, a mention and non-empty mention text; for example, 3
        // unread messages with a mention whose text is empty show nothing.
        if (mUnReadCount > 0 && mConversation.hasMentionMessage() && !TextUtils.isEmpty(mentionMessage.getContent().getContent(false))) { // 底部交给 updateNewMessage 内部判断是否显示
            view.updateNewMessage(mentionMessage);
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateConversation channelType: " + mChannelType
                    + ", channelId: " + mChannelId + ", unReadCount:" + mUnReadCount);
        }
        view.updateMessage(uiMessageList);
        view.setTabUnreadTip(conversation.getUnreadCount());
        // Gets the same list as updateMessage, together with the unread count captured above.
        view.refreshList(uiMessageList, mUnReadCount);
        view.updateInputView(mConversation);
        // Runs last so the title is built from the conversation just stored; a p2p channel with no
        // name then triggers a user query.
        updateTitle();
    }

    /**
     * 获取历史消息
     *
     * @param serverTime 消息的服务器时间
     */
    public void queryHistoryMessages(long serverTime) {
        // Uses the same guard and log text as queryData.
        if (TextUtils.isEmpty(mChannelId)) {
            SDKLog.e(TAG, "queryData channelId is null!");
            return;
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryHistoryMessages channelId: " + mChannelId + ", channelType: " + mChannelType + ", time:" + serverTime);
        }
        // 20 is the page size passed to the manager, counted from serverTime.
        ChatManager.getInstance().getConversationManager().queryHistoryMessage(mChannelId, mChannelType, serverTime, 20)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<IMessage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<IMessage> messages) {
                        // Each history page goes to the view as a separate update and changes
                        // neither mConversation nor the unread count.
                        view.updateHistoryMessage(new UIMessageList(messages));
                    }

                    @Override
                    public void onError(Throwable e) {
                        SDKLog.e(TAG, "queryHistoryMessages err: ", e);
                    }
                });
    }

    /**
     * 发送文字消息
     *
     * @param message text content
     */
    public void sendMessage(String message, MessageInfoExtra messageInfoExtra, List<String> mentionUserIds, MessageInfo quote) {
        // Empty text returns before onSendAction, so the view sees no send.
        if (TextUtils.isEmpty(message)) {
            SDKLog.e(TAG, "sendMessage message is null!");
            return;
        }

        if (mConversation != null) {
            mConversation.getOperation().sendMessage(message, messageInfoExtra, mentionUserIds, quote);
        } else {
            SDKLog.e(TAG, "sendMessage conversation is null!");
        }
        // Called after any non-empty request, whether or not a conversation existed to send it.
        view.onSendAction();
    }

    public void sendEmoji(Emoji emoji) {
        if (emoji == null) {
            SDKLog.e(TAG, "sendEmoji emoji is null!");
            return;
        }

        if (mConversation != null) {
            mConversation.getOperation().sendEmoji(emoji);
        } else {
            SDKLog.e(TAG, "sendEmoji conversation is null!");
        }
        view.onSendAction();
    }

    public void sendVoiceMessage(String audioPath, int duration) {
        if (TextUtils.isEmpty(audioPath)) {
            SDKLog.e(TAG, "sendVoiceMessage voicePath is null!");
            return;
        }

        if (mConversation != null) {
            mConversation.getOperation().sendVoice(audioPath, duration);
        } else {
            SDKLog.e(TAG, "sendVoiceMessage conversation is null!");
        }
        view.onSendAction();
    }

    /**
     * 发送图片
     *
     * @param picUri uri
     */
    public void sendPictureMessage(Uri picUri, int width, int height) {
        if (picUri == null) {
            SDKLog.e(TAG, "sendPictureMessage picUri is null!");
            return;
        }

        if (mConversation != null) {
            // Width and height are passed on as given; only the Uri is checked.
            mConversation.getOperation().sendPicture(picUri, width, height);
        } else {
            SDKLog.e(TAG, "sendPictureMessage conversation is null!");
        }
        view.onSendAction();
    }

    /**
     * 标记会话为已读
     */
    public void markAsRead() {
        // Does nothing until the first conversation has loaded.
        if (mConversation != null) {
            mConversation.getOperation().markAsRead();
        }
    }

    public IConversation getConversation() {
        return mConversation;
    }

    private boolean isCurrentConversation(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }
        // While no channel is set, any non-empty id counts as current; for example, mChannelId
        // null with "abc" gives true.
        if (TextUtils.isEmpty(mChannelId)) {
            return true;
        }
        return mChannelId.equals(channelId);
    }

    public boolean isIsShowFriendAtChoice() {
        return mIsShowFriendAtChoice;
    }

    public boolean isHasShowedUnreadView() {
        return mHasShowedUnreadView;
    }

    public void setHasShowedUnreadView(boolean hasShowedUnreadView) {
        mHasShowedUnreadView = hasShowedUnreadView;
    }

    public boolean isHasMentionMessage() {
        return mHasMentionMessage;
    }

    public void setHasMentionMessage(boolean mHasMentionMessage) {
        this.mHasMentionMessage = mHasMentionMessage;
    }

    public void setIsShowFriendAtChoice(boolean isShowFriendAtChoice) {
        mIsShowFriendAtChoice = isShowFriendAtChoice;
    }

    public ChatTranslate getTranslate() {
        return mTranslate;
    }

    public int getUnReadCount() {
        return mUnReadCount;
    }

    @Override
    public int getChannelType() {
        return mChannelType;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    /**
     * Callbacks the presenter uses to drive the screen; calls made from stream and query results
     * arrive on the main thread.
     */
    public interface ChatView {

        /**
         * Receives the query subscriptions from queryData and queryHistoryMessages.
         */
        void addDisposable(Disposable disposable);

        // 更新标题中，p2p 是好友的昵称，room 是 room的 name
        void updateTitle(CharSequence title);

        /**
         * Gets one page of older messages per queryHistoryMessages call.
         */
        void updateHistoryMessage(UIMessageList uiMessageList);

        /**
         * Called with the full loaded list on each conversation load, before refreshList.
         */
        void updateMessage(UIMessageList messageList);

        // 消息列表是否已滚动到底
        @Deprecated
        boolean isScrollToBottom();

        // 用于当前显示消息列表的刷新
        void refreshList(UIMessageList messagesList, int unreadCount);

        /**
         * Called when the auto-translate stream reports the current channel.
         */
        void refreshAutoTranslate();

        // 用于收消息、发消息实时更新消息
        void insertData(UIMessage uiMessage);

        // 更新输入框或隐藏输入框
        void updateInputView(IConversation conversation);

        // 查找消息在列表中的位置
        int findMessagePosition(MessageInfo messageInfo);

        // 更新消息item
        void notifyItemChanged(int position);

        // 更新消息数据集
        void notifyDataSetChanged();

        // 更新消息列表底部消息展示
        void updateNewMessage(IMessage mentionMessage);

        /**
         * Called only for newly inserted messages that came from a receive event.
         */
        void updateNewMessageCount(UIMessage uiMessage);

        /**
         * Called after each send request that had non-empty input.
         */
        void onSendAction();

        /**
         * Gets the conversation's unread count on each load.
         */
        void setTabUnreadTip(int unreadCount);

        /**
         * Called with null when the channel switches, to clear the list.
         */
        void updateData(List<UIMessage> data);
    }


}

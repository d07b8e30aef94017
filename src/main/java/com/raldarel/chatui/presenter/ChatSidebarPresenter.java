package com.raldarel.chatui.presenter;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.util.Pair;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.NetHelper;
import com.raldarel.chat.common.model.GameClickExtraInfo;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.event.ChatUIEventManager;
import com.raldarel.chatui.event.MentionUserEvent;
import com.raldarel.chatui.event.ReplayMessageEvent;
import com.raldarel.chatui.event.UIEvent;
import com.raldarel.chatui.floatmenu.QuickActionFactory;
import com.raldarel.chatui.fragment.internal.ChatTranslate;
import com.raldarel.chatui.language.LanguageKey;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.model.ConversationSelectItem;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.view.helper.MessageItemViewHelper;
import com.raldarel.chatui.view.listener.OnMessageListener;
import com.raldarel.chatui.viewmodel.UIConversation;
import com.raldarel.chatui.viewmodel.UIConversationList;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.chatui.viewmodel.UIMessageList;
import com.raldarel.chatui.widget.ChatTabLayout;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.event.ConversationConfigEvent;
import com.raldarel.kchat.core.event.ConversationEvent;
import com.raldarel.kchat.core.event.ConversationHistoryEvent;
import com.raldarel.kchat.core.event.LanguageEvent;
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
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelKey;
import com.raldarel.kchat.core.model.ChannelTypeConfig;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationList;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageErrorTip;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.ServerChannelIdParser;
import com.raldarel.kchat.core.model.message.extra.ContentInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import android.util.SparseArray;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter of the chat pages with a conversation list beside the messages: the sidebar page
 * (mode MODE_SIDEBAR) and the tab page (mode MODE_TAB). Besides what ChatPresenter does for the
 * one conversation shown, it keeps the conversation list with its unread counts, the tabs of the
 * game channels, and switches the conversation shown. Every stream observes on the main thread,
 * so all view calls run on the UI thread.
 *
 * Tabs: every game channel (channel type above 0) has a tab; the channel types of one exclusive
 * group share the tab of the group's lowest type. Private and group chats belong to the
 * conversation drawer, whose tab type is Integer.MIN_VALUE.
 */
public class ChatSidebarPresenter extends ChatBasePresenter {
    private static final String TAG = "ChatSidebarPresenter";

    public static final int MODE_SIDEBAR = 0;
    public static final int MODE_TAB = 1;

    /**
     * Tab type of the conversations that have no tab of their own.
     */
    public static final int DRAWER_TAB_TYPE = Integer.MIN_VALUE;

    private final ChatSidebarView view;
    private final int mode;

    private String mChannelId;
    private int mChannelType;
    private IConversation mConversation;

    private final UIConversationList mConversationList = new UIConversationList();
    private List<UIConversation> mConversations = new ArrayList<>();

    private int mUnReadCount = 0;
    private boolean mIsShowFriendAtChoice;
    private boolean mHasShowedUnreadView;
    private boolean mHasMentionMessage;

    private final ChatTranslate mTranslate = new ChatTranslate();

    public ChatSidebarPresenter(ChatSidebarView view, int mode) {
        this.view = view;
        this.mode = mode;
    }

    // ---------------------------------------------------------------- streams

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

    public Disposable getAutoTranslateDisposable() {
        return ChatManager.getInstance().getTranslateManager().getAutoTranslateSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<String, Integer>>() {
                    @Override
                    public void accept(Pair<String, Integer> event) {
                        if (isCurrentConversation(event.first)) {
                            view.refreshAutoTranslate();
                        }
                    }
                });
    }

    /**
     * A new language: the page redraws its texts and the tabs take the new names.
     */
    public Disposable getLanguageDisposable() {
        return LanguageManager.getInstance().getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LanguageEvent>() {
                    @Override
                    public void accept(LanguageEvent event) {
                        view.onLanguageChange();
                        updateTitle();
                        initTabs();
                    }
                });
    }

    /**
     * Events of the float menu: "mention" puts the sender into the input, "reply" quotes the
     * message in it.
     */
    public Disposable getUIDisposable() {
        return ChatUIEventManager.Companion.getInstance().getSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UIEvent>() {
                    @Override
                    public void accept(UIEvent event) {
                        if (event instanceof MentionUserEvent) {
                            view.addMentionUserToInput(((MentionUserEvent) event).getMessage());
                        } else if (event instanceof ReplayMessageEvent) {
                            view.replayMessage(((ReplayMessageEvent) event).getMessage());
                        }
                    }
                });
    }

    // ---------------------------------------------------------------- conversation shown

    /**
     * Sets the conversation to show first, before the page queries anything.
     */
    public void setShowConversation(String channelId, int channelType) {
        mChannelId = channelId;
        mChannelType = channelType;
        mConversationList.setCurrent(channelId, channelType);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setShowConversation channelId: " + channelId + ", channelType: " + channelType);
        }
    }

    /**
     * Shows another conversation: the messages are cleared and queried, the game is told, and the
     * list and tabs follow. isFirst is set when the game opens the chat on the conversation; the
     * conversation is then loaded again even when it is the one shown.
     */
    public void showConversation(String channelId, int channelType, boolean isFirst) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "showConversation channelId: " + channelId + ", channelType: " + channelType + ", isFirst: " + isFirst);
        }
        if (!isFirst && TextUtils.equals(channelId, mChannelId) && channelType == mChannelType && mConversation != null) {
            return;
        }
        setShowConversation(channelId, channelType);
        mConversation = null;
        mUnReadCount = 0;
        mHasShowedUnreadView = false;
        mHasMentionMessage = false;
        view.clearMessages();
        notifyShowConversation();
        queryMessages();
        queryConversations();
        view.updateTab(getTabType(channelType));
    }

    /**
     * Tells the game which conversation is on screen.
     */
    public void notifyShowConversation() {
        ChatEventManager.Companion.getInstance().getGame().notifyCurrentShowChannelInfo(mChannelId, mChannelType);
    }

    public boolean isShowConversation(UIConversation conversation) {
        return conversation != null && !TextUtils.isEmpty(mChannelId) && mChannelId.equals(conversation.getChannelId());
    }

    public boolean isShowConversation(ChannelKey key) {
        return key != null && TextUtils.equals(mChannelId, key.getChannelId()) && mChannelType == key.getChannelType();
    }

    private boolean isCurrentConversation(String channelId) {
        if (TextUtils.isEmpty(channelId)) {
            return false;
        }
        if (TextUtils.isEmpty(mChannelId)) {
            return true;
        }
        return mChannelId.equals(channelId);
    }

    public IConversation getConversation() {
        return mConversation;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public int getChannelType() {
        return mChannelType;
    }

    // ---------------------------------------------------------------- queries

    /**
     * Queries the conversation list; the view gets the rows and the total unread count, and the
     * tabs are rebuilt from it.
     */
    public void queryConversations() {
        ChatManager.getInstance().getConversationManager().queryConversationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<IConversationList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(IConversationList conversationList) {
                        updateConversations(conversationList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SDKLog.e(TAG, "queryConversations err: ", e);
                    }
                });
    }

    private void updateConversations(IConversationList conversationList) {
        mConversationList.setConversationList(conversationList);
        List<UIConversation> data = new ArrayList<>();
        for (UIConversation conversation : mConversationList.getConversions()) {
            // A shown conversation without a channel id is no row.
            if (conversation != null && !TextUtils.isEmpty(conversation.getChannelId())) {
                data.add(conversation);
            }
        }
        mConversations = data;
        int totalUnreadCount = conversationList.getUnreadCount();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateConversations size: " + data.size() + ", unread: " + totalUnreadCount);
        }
        view.updateConversations(data, totalUnreadCount);
        view.updateTotalUnreadCount(totalUnreadCount);
        initTabs();
    }

    /**
     * Queries the shown conversation and its latest messages.
     */
    public void queryMessages() {
        if (TextUtils.isEmpty(mChannelId)) {
            SDKLog.e(TAG, "queryMessages channelId is null!");
            view.clearMessages();
            return;
        }
        final String channelId = mChannelId;
        final int channelType = mChannelType;
        ChatManager.getInstance().getConversationManager().queryConversation(channelId, channelType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Pair<IConversation, List<IMessage>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(Pair<IConversation, List<IMessage>> data) {
                        // An answer for a conversation left meanwhile is dropped.
                        if (!TextUtils.equals(channelId, mChannelId) || channelType != mChannelType) {
                            return;
                        }
                        updateConversation(data.first, new UIMessageList(data.second));
                    }

                    @Override
                    public void onError(Throwable e) {
                        SDKLog.e(TAG, "queryMessages err: ", e);
                    }
                });
    }

    private void updateConversation(IConversation conversation, UIMessageList uiMessageList) {
        if (conversation == null) {
            return;
        }
        mConversation = conversation;
        mChannelId = conversation.getChannelId();
        mUnReadCount = conversation.getUnreadCount();
        mHasMentionMessage = conversation.hasMentionMessage();
        IMessage mentionMessage = conversation.getFirstMentionMessage();
        if (mUnReadCount > 0 && mHasMentionMessage && mentionMessage != null
                && !TextUtils.isEmpty(mentionMessage.getContent().getContent(false))) {
            view.updateNewMessage(mentionMessage);
        }
        view.updateMessage(conversation, uiMessageList, mUnReadCount);
        updateTitle();
    }

    private void updateTitle() {
        if (mConversation == null) {
            return;
        }
        CharSequence name = new UIConversation(mConversation).getName();
        view.updateTitle(name);
        if (-1 == mChannelType && TextUtils.isEmpty(name)) {
            // The peer is asked for; the title follows with its UserUpdateEvent.
            ChatManager.getInstance().getUserOpApi().queryUser(mChannelId);
        }
    }

    /**
     * Queries up to a page of messages older than this server time.
     */
    public void queryHistoryMessages(long serverTime) {
        if (TextUtils.isEmpty(mChannelId)) {
            SDKLog.e(TAG, "queryHistoryMessages channelId is null!");
            return;
        }
        final String channelId = mChannelId;
        ChatManager.getInstance().getConversationManager().queryHistoryMessage(mChannelId, mChannelType, serverTime, UIConfig.PAGE_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<List<IMessage>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        view.addDisposable(d);
                    }

                    @Override
                    public void onSuccess(List<IMessage> messages) {
                        if (!TextUtils.equals(channelId, mChannelId)) {
                            return;
                        }
                        view.updateHistoryMessage(new UIMessageList(messages));
                    }

                    @Override
                    public void onError(Throwable e) {
                        SDKLog.e(TAG, "queryHistoryMessages err: ", e);
                    }
                });
    }

    // ---------------------------------------------------------------- events

    private boolean isEventForShownConversation(ChannelBase channel) {
        return channel == null || TextUtils.isEmpty(channel.getChannelId()) || TextUtils.equals(channel.getChannelId(), mChannelId);
    }

    private void onHandlerConversationEvent(ConversationEvent event) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerConversationEvent channelId: " + mChannelId + ", event: " + event);
        }
        if (event instanceof ConversationConfigEvent) {
            if (isEventForShownConversation(event.getChannel())) {
                updateTitle();
                view.refreshInputView();
            }
        } else if (event instanceof ConversationHistoryEvent) {
            if (isEventForShownConversation(event.getChannel())) {
                queryMessages();
            }
        }
        // Every conversation event may change the rows, their order or their unread counts.
        queryConversations();
    }

    private void onHandlerMessageEvent(MessageEvent event) {
        final MessageInfo message = event.getMessage();
        if (message == null || TextUtils.isEmpty(message.getChannelId())) {
            return;
        }
        // Other conversations' rows follow the conversation list events that come with their
        // messages.
        if (!message.getChannelId().equals(mChannelId)) {
            return;
        }
        final int pos = view.findMessagePosition(message);
        if (event instanceof MessageReceiveEvent || event instanceof MessageSendingEvent) {
            if (pos == -1) {
                UIMessage uiMessage = UIMessage.Factory.create(message.getMessage());
                view.insertData(uiMessage);
                if (event instanceof MessageReceiveEvent) {
                    view.updateNewMessageCount(uiMessage);
                }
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
                || event instanceof MessageResendEvent) {
            if (pos != -1) {
                view.notifyItemChanged(pos);
            }
        } else if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerMessageEvent ignore event: " + event);
        }
    }

    private void onHandlerUserEvent(UserEvent event) {
        if (event instanceof UserUpdateEvent) {
            // Names and avatars in both lists may have changed.
            view.refreshData();
            if (-1 == mChannelType && !TextUtils.isEmpty(mChannelId)) {
                ServerChannelIdParser<Long> parser = ServerChannelIdParser.Factory.createUserParser(mChannelId);
                UserInfo userInfo = ((UserUpdateEvent) event).getUser(parser.getTag());
                if (userInfo != null) {
                    view.updateTitle(userInfo.getName());
                }
            }
        } else if (event instanceof UserRelationEvent) {
            queryConversations();
            queryMessages();
        }
    }

    // ---------------------------------------------------------------- conversation list

    /**
     * Marks the shown conversation read.
     */
    public void markAsRead() {
        if (mConversation != null && mConversation.getOperation().markAsRead()) {
            onMarkAsRead(mConversation.getChannelId());
        }
    }

    public void markAsRead(UIConversation conversation) {
        if (conversation != null && conversation.getOperation().markAsRead()) {
            onMarkAsRead(conversation.getChannelId());
        }
    }

    private void onMarkAsRead(String channelId) {
        view.onConversationMarkAsRead(channelId);
        int total = 0;
        for (UIConversation conversation : mConversations) {
            total += conversation.getUnreadCount();
        }
        view.updateTotalUnreadCount(total);
    }

    /**
     * Pins the conversation to the top of the list, or unpins a pinned one.
     */
    public void top(UIConversation conversation) {
        if (conversation == null) {
            return;
        }
        long time = TimeManager.Companion.getInstance().getCurrentTimeMS();
        boolean isTop = conversation.getSetting().isTop();
        conversation.getSetting().setTop(!isTop, time, true);
    }

    public void delete(UIConversation conversation) {
        if (conversation == null) {
            return;
        }
        if (!conversation.getCapability().isDeleteEnable()) {
            SDKLog.e(TAG, "delete conversation is not enable delete!");
            return;
        }
        // The page removes the row from the list it shows, which is this presenter's list.
        conversation.getOperation().delete();
    }

    /**
     * The channel types the user may choose between for a conversation of this exclusive group.
     */
    public List<ConversationSelectItem> getConversationsByGroup(int group) {
        List<ConversationSelectItem> items = new ArrayList<>();
        List<ChannelTypeConfig> configs = ChatManager.getInstance().getConversationManager().getConversationListByGroup(group);
        if (configs != null) {
            for (ChannelTypeConfig config : configs) {
                if (config != null) {
                    items.add(new ConversationSelectItem(config));
                }
            }
        }
        return items;
    }

    /**
     * Moves a conversation to another channel type of its exclusive group: the channel is joined
     * with the chosen type, which makes the server leave the old one, and the conversation shown
     * follows when it was this one.
     */
    public void switchConversation(UIConversation conversation, ChannelTypeConfig config) {
        if (conversation == null || config == null) {
            return;
        }
        if (conversation.getChannelType() == config.getChannelType()) {
            return;
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "switchConversation channelId: " + conversation.getChannelId()
                    + ", from type: " + conversation.getChannelType() + " to: " + config.getChannelType());
        }
        boolean shown = isShowConversation(conversation);
        ChatManager.getInstance().getChannelOp().joinChannel(new ChannelBase(conversation.getChannelId(), config.getChannelType()));
        if (shown) {
            showConversation(conversation.getChannelId(), config.getChannelType(), false);
        } else {
            queryConversations();
        }
    }

    // ---------------------------------------------------------------- tabs

    /**
     * Game channels (channel type above 0) have tabs; private and group chats do not.
     */
    public boolean isTabTypes(int channelType) {
        return channelType > 0;
    }

    public boolean isTabTypes() {
        return isTabTypes(mChannelType);
    }

    /**
     * The tab of a channel type: the lowest type of its exclusive group, the type itself when it
     * has none, and DRAWER_TAB_TYPE for the conversations without a tab.
     */
    public int getTabType(int channelType) {
        if (!isTabTypes(channelType)) {
            return DRAWER_TAB_TYPE;
        }
        ChannelTypeConfig config = ChannelManager.getInstance().getTypeConfig(channelType);
        if (config != null && config.getExclusiveGroup() > 0) {
            SparseArray<ChannelTypeConfig> group = ChannelManager.getInstance().getTypeConfigsByExclusiveGroup(config.getExclusiveGroup());
            if (group != null && group.size() > 0) {
                return group.keyAt(0);
            }
        }
        return channelType;
    }

    /**
     * The conversation of a tab: the one shown when it belongs to the tab, else the first of the
     * list.
     */
    public UIConversation getConversationByTabType(Integer tabType) {
        if (tabType == null) {
            return null;
        }
        if (!TextUtils.isEmpty(mChannelId) && getTabType(mChannelType) == tabType) {
            for (UIConversation conversation : mConversations) {
                if (isShowConversation(conversation)) {
                    return conversation;
                }
            }
        }
        for (UIConversation conversation : mConversations) {
            if (getTabType(conversation.getChannelType()) == tabType) {
                return conversation;
            }
        }
        return null;
    }

    /**
     * Builds the tabs: the country and the alliance tab always, so a player without an alliance
     * sees its tab with the way to join one, then the other game channels of the conversation
     * list in its order; the tab page adds the conversation drawer's tab at the end. Each tab
     * shows the unread count of its conversations.
     */
    public void initTabs() {
        List<ChatTabLayout.ChatTabEntry<Integer>> tabs = new ArrayList<>();
        int selectTabType = getTabType(mChannelType);
        List<Integer> tabTypes = new ArrayList<>();
        tabTypes.add(getTabType(1));
        tabTypes.add(getTabType(2));
        for (UIConversation conversation : mConversations) {
            if (isTabTypes(conversation.getChannelType())) {
                Integer tabType = getTabType(conversation.getChannelType());
                if (!tabTypes.contains(tabType)) {
                    tabTypes.add(tabType);
                }
            }
        }
        for (Integer tabType : tabTypes) {
            UIConversation conversation = getConversationByTabType(tabType);
            CharSequence title;
            if (1 == tabType) {
                title = LanguageManager.getLangKey(LanguageKey.KEY_TAB_REGION);
            } else if (2 == tabType) {
                title = LanguageManager.getLangKey(LanguageKey.KEY_TAB_CLAN);
            } else {
                title = conversation == null ? "" : conversation.getName();
            }
            CharSequence indicate = UIHelper.getUnreadIndicate(conversation == null ? 0 : conversation.getUnreadCount());
            tabs.add(new ChatTabLayout.ChatTabEntry<>(title, indicate, tabType == selectTabType, tabType));
        }
        if (MODE_TAB == mode) {
            int unread = 0;
            for (UIConversation conversation : mConversations) {
                if (!isTabTypes(conversation.getChannelType())) {
                    unread += conversation.getUnreadCount();
                }
            }
            tabs.add(new ChatTabLayout.ChatTabEntry<>(LanguageManager.getLangKey(LanguageKey.KEY_TAB_FRIED),
                    UIHelper.getUnreadIndicate(unread), DRAWER_TAB_TYPE == selectTabType, DRAWER_TAB_TYPE));
        }
        view.updateTabs(tabs);
    }

    // ---------------------------------------------------------------- sending

    public void sendMessage(String message, MessageInfoExtra messageInfoExtra, List<String> mentionUserIds, MessageInfo quote) {
        if (TextUtils.isEmpty(message)) {
            SDKLog.e(TAG, "sendMessage message is null!");
            return;
        }
        if (mConversation != null) {
            mConversation.getOperation().sendMessage(message, messageInfoExtra, mentionUserIds, quote);
        } else {
            SDKLog.e(TAG, "sendMessage conversation is null!");
        }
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

    public void sendPictureMessage(Uri picUri, int width, int height) {
        if (picUri == null) {
            SDKLog.e(TAG, "sendPictureMessage picUri is null!");
            return;
        }
        if (mConversation != null) {
            mConversation.getOperation().sendPicture(picUri, width, height);
        } else {
            SDKLog.e(TAG, "sendPictureMessage conversation is null!");
        }
        view.onSendAction();
    }

    // ---------------------------------------------------------------- flags

    public ChatTranslate getTranslate() {
        return mTranslate;
    }

    public int getUnReadCount() {
        return mUnReadCount;
    }

    public boolean isIsShowFriendAtChoice() {
        return mIsShowFriendAtChoice;
    }

    public void setIsShowFriendAtChoice(boolean isShowFriendAtChoice) {
        mIsShowFriendAtChoice = isShowFriendAtChoice;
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

    public void setHasMentionMessage(boolean hasMentionMessage) {
        mHasMentionMessage = hasMentionMessage;
    }

    /**
     * The page with the conversation list and the messages. Every call comes on the main thread.
     */
    public interface ChatSidebarView {

        Activity getActivity();

        void addDisposable(Disposable disposable);

        // 会话列表及其未读数
        void updateConversations(List<UIConversation> conversations, int totalUnreadCount);

        void onConversationMarkAsRead(String channelId);

        void updateTotalUnreadCount(int totalUnreadCount);

        // 刷新会话列表和消息列表
        void refreshData();

        void updateTabs(List<ChatTabLayout.ChatTabEntry<Integer>> tabs);

        void updateTab(Integer tabType);

        boolean isEmptyViewShow();

        void clearMessages();

        void updateMessage(IConversation conversation, UIMessageList messageList, int unreadCount);

        void updateHistoryMessage(UIMessageList messageList);

        void updateTitle(CharSequence title);

        void refreshAutoTranslate();

        void insertData(UIMessage message);

        int findMessagePosition(MessageInfo message);

        void notifyItemChanged(int position);

        void updateNewMessage(IMessage mentionMessage);

        void updateNewMessageCount(UIMessage message);

        void onSendAction();

        void onLanguageChange();

        void refreshInputView();

        boolean addMentionUserToInput(IMessage message);

        boolean replayMessage(IMessage message);
    }

    /**
     * Message clicks of the chat list of a ChatSidebarView: the avatar shows the player, a failed
     * message is sent again, shared game content goes to the game, the avatar held puts the sender
     * into the input as a mention, and the content held opens the float menu.
     */
    public static class ChatOnMessageListenerImpl implements OnMessageListener {
        private static final String TAG = "ChatOnMessageListenerImpl";
        private final ChatSidebarView chatView;
        /**
         * Set for the sidebar page: the keyboard goes down before the float menu opens, so the menu
         * has the narrow panel's whole height.
         */
        private final boolean hideKeyboardOnMenu;
        private ChatAdapter adapter;

        public ChatOnMessageListenerImpl(ChatSidebarView chatView, boolean hideKeyboardOnMenu) {
            this.chatView = chatView;
            this.hideKeyboardOnMenu = hideKeyboardOnMenu;
        }

        public void setChatAdapter(ChatAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onAvatarClick(UIMessage uiMessage) {
            if (uiMessage == null || !UIConfig.isSupportShowPlayer()) {
                return;
            }
            // The user's own avatar shows the player only where the game allows it.
            if (!uiMessage.isReceive() && !UIConfig.isSupportSelfShowPlayer()) {
                return;
            }
            ChatEventManager.Companion.getInstance().getGame().showPlayer(uiMessage.getSenderId());
            if (UIConfig.isSupportShowPlayerCloseChat()) {
                ChatFragmentManager.getInstance().hideChat();
                ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(false);
            } else {
                ChatFragmentManager.getInstance().hiderKeyboard();
            }
        }

        @Override
        public void onSendFailedClick(UIMessage uiMessage) {
            if (uiMessage == null) {
                return;
            }
            ChatCoreManager.getInstance().getTransport().checkConnectStatus();
            if (!NetHelper.isNetworkConnected()) {
                CustomToast.showShort(LanguageManager.getLangKey(LanguageKey.KEY_NETWORK_TIP));
                return;
            }
            MessageErrorTip error = uiMessage.getError();
            // A message refused with -206 may not be sent again; its reason is shown.
            if (error != null && error.getErrorCode() == -206) {
                CustomToast.showShort(error.getErrorMessage());
                return;
            }
            ChatManager.getInstance().getMessageSender().resendMessage(uiMessage.getMessage());
        }

        @Override
        public void onShareClick(UIMessage uiMessage) {
            if (uiMessage == null || uiMessage.getAppExtra() == null || uiMessage.getAppExtra().getContentInfo() == null) {
                return;
            }
            ContentInfo contentInfo = uiMessage.getAppExtra().getContentInfo();
            String clickParam = contentInfo.getClickParam();
            if (TextUtils.isEmpty(clickParam)) {
                return;
            }
            if (UIConfig.isSupportCloseFromChat()) {
                ChatFragmentManager.getInstance().hideChat();
            }
            GameClickExtraInfo extraInfo = new GameClickExtraInfo(uiMessage.getAppExtra().getFromServerId());
            ChatEventManager.Companion.getInstance().getGame().messageClick(clickParam, extraInfo);
        }

        @Override
        public void onTranslateClick(UIMessage uiMessage) {
        }

        @Override
        public boolean onAvatarLongClick(UIMessage uiMessage) {
            return chatView != null && chatView.addMentionUserToInput(uiMessage);
        }

        @Override
        public void onReplayClick(View view, UIMessage uiMessage) {
            // A tap on the quote shows the quoted message.
            MessageItemViewHelper.onReplayMessageClick(view.getContext(), uiMessage, view);
        }

        @Override
        public void onContentClick(UIMessage uiMessage) {
            if (adapter == null || uiMessage == null || uiMessage.getMessage() == null) {
                return;
            }
            // One message at a time shows its time; tapping it again hides it.
            if (!TextUtils.isEmpty(adapter.getShowTimeMessageId()) && adapter.getShowTimeMessageId().equals(uiMessage.getMessageId())) {
                adapter.setShowTimeMessageId(null);
            } else {
                adapter.setShowTimeMessageId(uiMessage.getMessageId());
            }
        }

        @Override
        public boolean onContentLongClick(View view, UIMessage uiMessage) {
            if (uiMessage == null) {
                SDKLog.e(TAG, "onContentLongClick message is null!");
                return false;
            }
            Activity activity = chatView == null ? null : chatView.getActivity();
            if (activity == null || activity.isFinishing()) {
                SDKLog.e(TAG, "onContentLongClick activity is finish!");
                return false;
            }
            if (hideKeyboardOnMenu) {
                ChatFragmentManager.getInstance().hiderKeyboard();
            }
            QuickActionFactory.createAndShow(activity, view, uiMessage);
            return true;
        }
    }
}

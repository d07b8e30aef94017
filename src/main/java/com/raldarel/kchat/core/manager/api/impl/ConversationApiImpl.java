/*
 * Builds conversation views from the channels held by ChannelManager. The list queries drop
 * channels rejected by the channel filter, skip repeated channel ids and sort the result with
 * ConversationComparator. Only queryConversationList also drops server-type channels that have no
 * message in memory and loads a missing last message from the store. queryConversation returns one
 * channel's messages, topped up to twenty from the store with duplicates removed and the senders
 * merged into UserManager. init and destroy do nothing, so an instance is usable right after
 * construction.
 */
package com.raldarel.kchat.core.manager.api.impl;

import android.util.SparseArray;

import androidx.collection.LongSparseArray;
import androidx.core.util.Pair;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.event.ConversationEvent;
import com.raldarel.kchat.core.event.MessageEvent;
import com.raldarel.kchat.core.helper.ConversationHelper;
import com.raldarel.kchat.core.internal.filter.Filter;
import com.raldarel.kchat.core.internal.filter.FilterManager;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.manager.api.ConversationApi;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ChannelType;
import com.raldarel.kchat.core.model.ChannelTypeConfig;
import com.raldarel.kchat.core.model.ConversationComparator;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationList;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.impl.conversation.ConversationList;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ConversationApiImpl implements ConversationApi {
    private static final String TAG = "ConversationApiImpl";

    /**
     * PublishSubject delivers only to observers subscribed at the time of emission and replays
     * nothing; this class only hands both subjects out through its getters.
     */
    private final Subject<ConversationEvent> mConversationSubject = PublishSubject.create();
    private final Subject<MessageEvent> mChatSubject = PublishSubject.create();
    /**
     * Filters are fetched once in the constructor; a true result from filter means the item is
     * dropped.
     */
    private final Filter<ChannelInfo> mConversationFilter;
    private final Filter<MessageInfo> mMessageFilter;


    public ConversationApiImpl() {
        mConversationFilter = FilterManager.getInstance().getFiler(ChannelInfo.class);
        mMessageFilter = FilterManager.getInstance().getFiler(MessageInfo.class);
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }


    @Override
    public Subject<ConversationEvent> getConversationSubject() {
        return mConversationSubject;
    }

    @Override
    public Subject<MessageEvent> getChatSubject() {
        return mChatSubject;
    }

    @Override
    public boolean hasAllianceConversation() {
        // Depends on the current user being cached in UserManager; gives false when it is not.
        UserInfo userInfo = UserManager.getInstance().getCurrentUser();
        return userInfo != null && userInfo.hasAlliance();
    }

    /**
     * 查询会话列表
     */
    @Override
    public IConversationList queryConversationList() {
        List<ChannelInfo> channels = ChannelManager.getInstance().getChannels();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryConversationList size:" + channels.size());
        }
        if (channels.isEmpty()) {
            return new ConversationList(new ArrayList<>());
        }
        List<IConversation> conversationList = new ArrayList<>(channels.size());
        // Holds ids already added, so only the first channel with a given id is kept even when a
        // later one has a different type.
        Set<String> channelIds = new HashSet<>(channels.size());


        for (ChannelInfo channel : channels) {

            if (mConversationFilter.filter(channel)) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "filter channel:" + channel);
                }
                continue;
            }

            // Runs before the last-message load below, so a server-type channel whose messages are
            // only in the store is left out; other types pass even when empty.
            if (ChannelType.INSTANCE.isServerType(channel.getChannelType()) && channel.getMessage().size() <= 0) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "channel message list is null:" + channel);
                }
                continue;
            }
            String channelId = channel.getChannelId();
            if (channelIds.contains(channelId)) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "channel list has channel:" + channel);
                }
                continue;
            }

            // Fills an empty in-memory list from the store before the conversation object is taken
            // from the channel.
            if (channel.getMessage().getLastMessage() == null) {
                // 从db加载最后一条消息
                MessageInfo lastMessage = ChatManager.getInstance().getStore().getLastMessage(channel.getChannelType(),
                        channel.getChannelId());
                channel.getMessage().addMessage(lastMessage);
            }

            IConversation conversation = channel.getConversation();
            conversationList.add(conversation);

            // The id is recorded only after the conversation is added, so a filtered or skipped
            // channel does not block a later channel with the same id.
            channelIds.add(channelId);

        }

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryConversationList conversation size:" + conversationList.size());
        }
        ConversationHelper.sort(conversationList, ConversationComparator.COMPARATOR);
        return new ConversationList(conversationList);
    }

    /**
     * 查询被屏蔽的会话列表
     */
    @Override
    public IConversationList queryBlockConversationList() {
        // Always returns a new empty list.
        return new ConversationList(new ArrayList<>());
    }

    /**
     * Mod : 版主
     */
    @Override
    public IConversationList queryModConversationList() {
        // Always returns a new empty list.
        return new ConversationList(new ArrayList<>());
    }

    @Override
    public IConversationList queryCustomConversationList() {
        // Same pass as queryConversationList, but it keeps only custom channel types and neither
        // checks for in-memory messages nor loads a last message.
        List<ChannelInfo> channels = ChannelManager.getInstance().getChannels();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryCustomConversationList size:" + channels.size());
        }
        if (channels.isEmpty()) {
            return new ConversationList(new ArrayList<>());
        }

        List<IConversation> conversationList = new ArrayList<>(channels.size());
        Set<String> channelIds = new HashSet<>(channels.size());
        for (ChannelInfo channel : channels) {
            if (mConversationFilter.filter(channel)) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "filter channel:" + channel);
                }
                continue;
            }

            if (!isCustomChannel(channel.getChannelType())) {
                continue;
            }

            String channelId = channel.getChannelId();
            if (channelIds.contains(channelId)) {
                continue;
            }
            channelIds.add(channelId);
            IConversation conversation = channel.getConversation();
            conversationList.add(conversation);
        }

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryCustomConversationList conversation size:" + conversationList.size());
        }
        ConversationHelper.sort(conversationList, ConversationComparator.COMPARATOR);
        return new ConversationList(conversationList);
    }


    @Override
    public Pair<IConversation, List<IMessage>> queryConversation(String channelId, int channelType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryConversation channelType:" + channelType + ", channelId: " + channelId);
        }
        // If even getChannelOrCreate returns null, a standalone ChannelInfo is built here; this
        // code does not pass it back to ChannelManager.
        ChannelInfo channel = ChannelManager.getInstance().getChannelOrCreate(channelId, channelType);
        if (channel == null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "queryConversation channelType:" + channelType + ", channelId: " + channelId + ", not found channel from cache!");
            }
            channel = new ChannelInfo(channelId, channelType);
        }
        IConversation conversationSDO = channel.getConversation();

        List<MessageInfo> messageList = queryMessageList(channel);
        List<IMessage> messageInfoList = new ArrayList<>();
        // Null entries are skipped while unwrapping each MessageInfo into the IMessage handed to
        // callers.
        for (MessageInfo message : messageList) {
            if (message != null) {
                messageInfoList.add(message.getMessage());
            }
        }
        return new Pair<>(conversationSDO, messageInfoList);
    }

    /**
     * Merges the channel's in-memory messages with store history up to twenty in total. Received
     * messages are matched by id and all other directions by local time, so a store row repeating
     * a kept message is dropped. Messages rejected by the filter neither count toward the twenty
     * nor move the store cursor.
     */
    private List<MessageInfo> queryMessageList(ChannelInfo channel) {
        List<MessageInfo> messages = new ArrayList<>();
        if (channel == null) {
            return messages;
        }
        List<MessageInfo> originMessages = channel.getMessage().getMessages();

        LongSparseArray<MessageInfo> messageIdMap = new LongSparseArray<>();
        LongSparseArray<MessageInfo> localTimeMap = new LongSparseArray<>();

        // Long.MAX_VALUE stays as the cursor when no in-memory message survives the filter;
        // otherwise it becomes the smallest kept server time.
        long firstServerTime = Long.MAX_VALUE;
        if (originMessages != null && !originMessages.isEmpty()) {
            for (MessageInfo originMessage : originMessages) {
                if (mMessageFilter.filter(originMessage)) {
                    continue;
                }
                messages.add(originMessage);
                if (originMessage.getDirection() == MessageDirection.RECEIVE) {
                    messageIdMap.put(originMessage.getId(), originMessage);
                } else {
                    localTimeMap.put(originMessage.getLocalTime(), originMessage);
                }

                if (originMessage.getServerTime() < firstServerTime) {
                    firstServerTime = originMessage.getServerTime();
                }
            }
        }
        int size = messages.size();
        // 不足20条时从db补齐
        int needAdd = 20 - size;
        if (needAdd > 0) {
            List<MessageInfo> historyMessages = ChatManager.getInstance().getStore().getHistoryMessages(channel.getChannelType(),
                    channel.getChannelId(), firstServerTime, needAdd);

            // Keyed by sender id, so a sender seen on several rows is merged once, with the last
            // row's object winning.
            LongSparseArray<UserInfo> userCache = new LongSparseArray<>();
            // 排除重复的数据
            for (MessageInfo historyMessage : historyMessages) {
                if (historyMessage == null || mMessageFilter.filter(historyMessage)) {
                    continue;
                }

                if (historyMessage.getDirection() == MessageDirection.RECEIVE) {
                    if (messageIdMap.containsKey(historyMessage.getId())) {
                        continue;
                    }
                } else {
                    if (localTimeMap.containsKey(historyMessage.getLocalTime())) {
                        continue;
                    }
                }

                messages.add(historyMessage);

                if (historyMessage.getSender() != null) {
                    userCache.put(historyMessage.getSender().getUserId(), historyMessage.getSender());
                }
            }
            // Returns false without work when no history message had a sender.
            UserManager.getInstance().updateOrInsert(userCache);
            // This adds the full store result to the channel, including messages skipped above as
            // duplicates, filtered or null.
            channel.getMessage().addMessages(historyMessages);
        }

        // In-memory and store messages are interleaved only here, by MessageInfo.ASC_COMPARATOR.
        Collections.sort(messages, MessageInfo.ASC_COMPARATOR);
        return messages;
    }

    @Override
    public List<IMessage> queryHistoryMessage(String channelId, int channelType, long last, int size) {
        List<MessageInfo> originMessages = new ArrayList<>();
        List<MessageInfo> historyMessages = ChatManager.getInstance().getStore().getHistoryMessages(channelType, channelId, last, size);
        for (MessageInfo historyMessage : historyMessages) {
            originMessages.add(historyMessage);
        }

        Collections.sort(originMessages, MessageInfo.ASC_COMPARATOR);

        List<IMessage> messageInfoList = new ArrayList<>(originMessages.size());
        for (MessageInfo originMessage : originMessages) {
            if (originMessage != null) {
                messageInfoList.add(originMessage.getMessage());
            }
        }
        return messageInfoList;
    }

    @Override
    public List<ChannelTypeConfig> getConversationListByGroup(int showChannelGroup) {
        // SparseArray iterates in ascending key order, so the result follows channel-type keys;
        // null from ChannelManager gives an empty list.
        SparseArray<ChannelTypeConfig> typeConfigs = ChannelManager.getInstance().getTypeConfigsByExclusiveGroup(showChannelGroup);
        if (typeConfigs == null) {
            return new ArrayList<>();
        }
        List<ChannelTypeConfig> list = new ArrayList<>(typeConfigs.size());
        for (int i = 0; i < typeConfigs.size(); ++i) {
            int key = typeConfigs.keyAt(i);
            ChannelTypeConfig config = typeConfigs.get(key);
            // Only non-null configs marked as user-selectable groups are returned.
            if (config != null && config.isUserSelectGroup()) {
                list.add(config);
            }
        }
        return list;
    }

    /**
     * Any channel type other than COUNTRY and ALLIANCE counts as custom.
     */
    private static boolean isCustomChannel(int channelType) {
        return ChannelType.COUNTRY != channelType && ChannelType.ALLIANCE != channelType;
    }

}

/*
 * Applies server pushes and query results from the chat transport to the in-memory channel and
 * user managers, the local store and the event bus. The init push registers channel type configs,
 * then reconciles joined channels against stored conversations and saves users. The config push
 * then loads each channel's message list. Join and exit pushes keep memory, the store and history
 * sync aligned. History handling runs in two steps: a history-id query response is diffed against
 * stored ids, and only the missing ids are fetched; the fetched messages then arrive in
 * onHandlerHistoryMessages. Group, message, user and relation pushes update the same shared
 * singletons and then raise events.
 */
package com.raldarel.kchat.core.handler;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.collection.LongSparseArray;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.db.HistoryConversation;
import com.raldarel.kchat.core.db.MessageListEntity;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.game.model.GameUserRelation;
import com.raldarel.kchat.core.internal.filter.FilterManager;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ChannelKey;
import com.raldarel.kchat.core.model.ChannelTypeConfig;
import com.raldarel.kchat.core.model.DeleteHistory;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.UserServerMute;
import com.raldarel.kchat.core.transport.ChatTransportManager;
import com.raldarel.kchat.core.transport.ConfigEntry;
import com.raldarel.kchat.core.transport.HistoryMessageIdInfo;
import com.raldarel.kchat.core.transport.HistoryMessageIdsQueryEntry;
import com.raldarel.kchat.core.transport.HistoryMessageManager;
import com.raldarel.kchat.core.transport.InitPushEntry;
import com.raldarel.kchat.core.transport.UserInfoChangePushEntry;
import com.alritra.chat.protobuf.extra.CommonOpCode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ChatHandlerImpl implements ChatHandler {

    private static final String TAG = "ChatHandlerImpl";
    /**
     * Transport coordinator that is told when init, config, join and exit handling has finished.
     */
    private final ChatTransportManager manager;
    /**
     * Issues the history-id and message-by-id queries whose answers come back through
     * onHandlerHistoryMessageIds and onHandlerHistoryMessages.
     */
    private final HistoryMessageManager history;


    /**
     * Holds both collaborators for the life of the handler. Everything else is reached through
     * manager singletons.
     */
    public ChatHandlerImpl(ChatTransportManager manager,
                           HistoryMessageManager history) {
        this.manager = manager;
        this.history = history;
    }

    @Override
    public void onHandleLoginResultPush(int appId, long userId, CommonOpCode opCode) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandleLoginResultPush appId:" + appId + ", userId:"
                    + userId + ", code: " + (opCode == null ? "null" : opCode.getNumber()));
        }
        // Any code other than LoginSuccess, including a null code, counts as a failure and
        // triggers a reconnect.
        if (opCode != null && opCode == CommonOpCode.LoginSuccess) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "login success appId:" + appId + ", userId:" + userId);
            }
        } else {
            SDKLog.d(TAG, "login failed appId:" + appId + ", userId:" + userId + ", try reconnect");
            ChatCoreManager.getInstance().getTransport().reconnect();
        }
    }

    @Override
    public void onHandlerInitPush(InitPushEntry entry) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerInitPush entry: " + entry.toString());
        }

        // Keyed by channel type, so a later config with the same type replaces an earlier one.
        // Null configs are skipped.
        SparseArray<ChannelTypeConfig> typeConfigs = new SparseArray<>();
        for (ChannelTypeConfig config : entry.getChannelTypeConfigs()) {
            if (config != null) {
                typeConfigs.put(config.getChannelType(), config);
            }
        }
        // Type configs are registered before any channel from this push is processed.
        ChannelManager.getInstance().addChannelTypeConfigs(typeConfigs);

        onHandlerInitPushInternal(entry);

        // The transport is notified only after channels, users and the current user have been
        // applied.
        manager.handlerInitPushFinish(entry.getChannels());

        ChatEventManager.getInstance().onInitPush();
    }

    /**
     * Runs join reconciliation in init mode, so message lists are not loaded here; the later
     * config push does that. Stored conversations that are not in the pushed channel list are
     * collected and deleted at the end.
     */
    private void onHandlerInitPushInternal(InitPushEntry entry) {

        List<ChannelBase> channelBases = onHandlerJoinChannelsInternal(entry.getChannels(), true);

        LongSparseArray<UserInfo> usersArray = entry.getUsers();
        if (usersArray != null) {
            // The list is sized from the pushed users, but only users for which updateOrInsert
            // returns true are added and persisted.
            List<UserInfo> users = new ArrayList<>(entry.getUsers().size());
            for (int i = 0; i < usersArray.size(); i++) {
                UserInfo user = usersArray.valueAt(i);
                if (user == null) {
                    continue;
                }
                if (UserManager.getInstance().updateOrInsert(user)) {
                    users.add(user);
                }
            }
            ChatManager.getInstance().getStore().insertOrUpdateUsers(users);
        }

        {
            // The current user's property is always taken from the push and written to the store,
            // whether or not it changed.
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            if (userInfo != null) {
                userInfo.setProperty(entry.getCurrentUserProperty());
                ChatManager.getInstance().getStore().insertOrUpdateUser(userInfo);
            }
        }

        if (channelBases != null && !channelBases.isEmpty()) {
            deleteChannelFromDB(channelBases);
        }
    }

    @Override
    public void onHandlerConfig(ConfigEntry entry) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerConfig entry: " + entry.toString());
        }
        ChatManager.getInstance().getConfigManager().setConfig(entry);

        initMessageListInternal();

        manager.handlerConfigFinish();
    }

    @Override
    public void onHandlerJoinChannel(List<ChannelBase> channels, List<ChannelBase> exitChannels) {

        List<ChannelBase> joinDeleteChannels = onHandlerJoinChannelsInternal(channels, false);
        List<ChannelBase> exitDeleteChannels = onHandlerExitChannelsInternal(exitChannels);

        manager.handlerJoinChannel(channels, exitChannels);

        ChatEventManager.getInstance().onJoinChannel(channels, exitChannels);

        int size = (joinDeleteChannels == null ? 0 : joinDeleteChannels.size()) +
                (exitDeleteChannels == null ? 0 : exitDeleteChannels.size());
        if (size > 0) {
            List<ChannelBase> bases = new ArrayList<>(size);
            if (joinDeleteChannels != null) {
                bases.addAll(joinDeleteChannels);
            }
            if (exitDeleteChannels != null) {
                bases.addAll(exitDeleteChannels);
            }
            deleteChannelFromDB(bases);
        }
    }


    /**
     * Reconciles incoming channels with stored conversations of the same channel types. Example:
     * incoming A and B, both of type 1, and the store holds A and C of type 1. A is reused from
     * the store, B is created and inserted, and C is returned for deletion. Returns null when
     * nothing is stale. When isInit is false, it also loads message lists for reused channels and
     * queries history ids for every channel being added.
     */
    private List<ChannelBase> onHandlerJoinChannelsInternal(List<ChannelBase> joinChannels,
                                                            boolean isInit) {
        // Only entries with a non-empty channel id contribute types and keys, so invalid entries
        // are ignored.
        Set<Integer> channelTypeSet = new HashSet<>();
        Set<ChannelKey> channelKeySet = new HashSet<>();
        for (ChannelBase base : joinChannels) {
            if (base != null && !TextUtils.isEmpty(base.getChannelId())) {
                channelTypeSet.add(base.getChannelType());
                channelKeySet.add(base.getKey());
            }
        }
        List<ChannelInfo> dbChannels = ChatManager.getInstance().getStore().getConversationByTypes(new ArrayList<>(channelTypeSet));
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerJoinChannels dbChannels size: " + dbChannels.size()
                    + ", \n dbChannels:" + Arrays.toString(dbChannels.toArray()));
        }

        Set<ChannelKey> extraChannelBaseSet = new HashSet<>();
        List<ChannelInfo> newChannels = new ArrayList<>();
        for (ChannelInfo channel : dbChannels) {
            if (channel == null || TextUtils.isEmpty(channel.getChannelId())) {
                continue;
            }
            // Removing the matched key leaves channelKeySet holding only channels that have no
            // stored conversation yet.
            boolean containJoin = channelKeySet.remove(channel.getKey());
            if (containJoin) {
                if (!isInit) {
                    initMessageListInternal(channel);
                }
                newChannels.add(channel);
            } else {
                // A stored conversation whose key was not in this push is treated as stale and
                // reported to the caller.
                extraChannelBaseSet.add(channel.getKey());
            }
        }
        if (!channelKeySet.isEmpty()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandlerJoinChannels db not exist channels size: " + channelKeySet.size()
                        + ", \n channels:" + Arrays.toString(channelKeySet.toArray()));
            }
            List<ChannelInfo> insertDBChannels = new ArrayList<>();
            for (ChannelKey key : channelKeySet) {
                // New channels start from only an id and a type. Any other state comes from later
                // pushes.
                insertDBChannels.add(new ChannelInfo(key.getChannelId(), key.getChannelType()));
            }
            newChannels.addAll(insertDBChannels);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandlerJoinChannels db insert channels size: " + insertDBChannels.size()
                        + ", \n insertDBChannels:" + Arrays.toString(insertDBChannels.toArray()));
            }
            ChatManager.getInstance().getStore().insertOrUpdateConversations(insertDBChannels);
        }

        ChannelManager.getInstance().addChannels(newChannels);

        if (!isInit) {
            // One query entry per added channel, starting from the channel's max synced message
            // id. A new channel uses whatever default ChannelInfo gives it.
            List<HistoryMessageIdsQueryEntry> queryEntries = new ArrayList<>(newChannels.size());
            for (ChannelInfo channel : newChannels) {
                queryEntries.add(new HistoryMessageIdsQueryEntry(channel.getChannelId(),
                        channel.getMaxSyncMessageId()));
            }
            history.queryHistoryMessageIds(queryEntries);
        }

        if (extraChannelBaseSet.isEmpty()) {
            return null;
        } else {
            List<ChannelBase> bases = new ArrayList<>(extraChannelBaseSet.size());
            for (ChannelKey key : extraChannelBaseSet) {
                bases.add(new ChannelBase(key.getChannelId(), key.getChannelType()));
            }
            return bases;
        }
    }

    @Override
    public void onHandlerExitChannel(List<ChannelBase> channels) {
        List<ChannelBase> deleteChannels = onHandlerExitChannelsInternal(channels);
        deleteChannelFromDB(deleteChannels);

        manager.handlerExitChannel(channels);

        ChatEventManager.getInstance().onExitChannel(channels);
    }

    /**
     * Deduplicates by channel id alone, so two entries with the same id but different types are
     * treated as one. Returns copies of the accepted entries for store deletion, or null for a
     * null or empty list. The channels are removed from the channel manager and from history
     * tracking.
     */
    private List<ChannelBase> onHandlerExitChannelsInternal(List<ChannelBase> channels) {
        if (channels == null || channels.isEmpty()) {
            return null;
        }

        Set<String> channelIdSet = new HashSet<>();
        List<ChannelBase> deleteChannels = new ArrayList<>();
        for (ChannelBase base : channels) {
            if (base == null || TextUtils.isEmpty(base.getChannelId())
                    || channelIdSet.contains(base.getChannelId())) {
                continue;
            }

            channelIdSet.add(base.getChannelId());
            deleteChannels.add(new ChannelBase(base));
        }
        ChannelManager.getInstance().deleteChannels(new ArrayList<>(channelIdSet));

        history.onChannelsExit(channelIdSet);

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerExitChannel channelIdSet size: " + channelIdSet.size()
                    + ", \n channelIdSet:" + Arrays.toString(channelIdSet.toArray()));
        }
        return deleteChannels;
    }


    /**
     * Loads message lists for every channel currently held by the channel manager. Channels
     * already initialised are skipped by the overload below.
     */
    private void initMessageListInternal() {
        List<ChannelInfo> channels = ChannelManager.getInstance().getChannels();
        for (ChannelInfo channelInfo : channels) {
            initMessageListInternal(channelInfo);
        }
    }

    /**
     * Loads a message list only once per channel. The list is read from the store relative to the
     * channel's last read message id. A null result leaves the channel uninitialised, so a later
     * call tries again.
     */
    private void initMessageListInternal(ChannelInfo channel) {
        if (channel != null && !channel.getMessage().hasInit()) {
            MessageListEntity messageList = ChatManager.getInstance().getStore()
                    .getMessageList(channel.getChannelType(), channel.getChannelId(),
                            channel.getMessage().getLastReadMessageId());
            if (messageList != null) {
                channel.getMessage().init(messageList);
            }
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "initMessageListInternal channel: " + channel
                        + ", \n messages size:" + (messageList == null ? 0 : messageList.getMessages().size()));
            }
        }
    }


    /**
     * Null or empty input is a no-op. The debug log is written only when the store reports
     * success.
     */
    private void deleteChannelFromDB(List<ChannelBase> channels) {
        if (channels != null && !channels.isEmpty()) {
            boolean result = ChatManager.getInstance().getStore().deleteConversations(channels);
            if (SDKLog.isDebugLoggable() && result) {
                SDKLog.d(TAG, "deleteChannelFromDB size:" + channels.size() + ", channels: "
                        + Arrays.toString(channels.toArray()));
            }
        }
    }

    @Override
    public void onHandleGroupOperationResult(String operation, GroupInfo groupInfo) {
        String channelId = groupInfo.getChannelId();
        if (TextUtils.isEmpty(channelId) || !isSupportGroupChannelType(groupInfo.getChannelType())) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "GroupInfo channelId(" + channelId + ") is null or channelType("
                        + groupInfo.getChannelType() + ") is not support. ");
            }
            return;
        }
        boolean isCallback = false;
        if ("group_v2.quit".equals(operation) || "group_v2.disband".equals(operation)) {
            // quit and disband are handled locally without a group event
            onHandleGroupQuitOrDisband(groupInfo);
        } else if ("group_v2.create".equals(operation)
                || "group_v2.modifyname".equals(operation)
                || "group_v2.kick".equals(operation)
                || "group_v2.invite".equals(operation)) {
            isCallback = onHandleGroup(operation, groupInfo);
        }
        if (isCallback) {
            ChatEventManager.getInstance().onNotifyGroupEvent(operation, groupInfo);
        }
    }

    @Override
    public void onHandleGroupPush(String operation, GroupInfo groupInfo, MessageInfo message) {
        String channelId = groupInfo.getChannelId();
        if (TextUtils.isEmpty(channelId) || !isSupportGroupChannelType(groupInfo.getChannelType())) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "GroupInfo channelId: " + channelId + " is null or channelType: "
                        + groupInfo.getChannelType() + " not group!");
            }
            return;
        }
        onHandleGroup(operation, groupInfo);
        if (message != null) {
            onHandleMessage(message);
        }
    }

    /**
     * Returns false only when the channel can be neither found nor created. Otherwise it sets
     * owner and name, and replaces the member id list when members are present. Members with a
     * null key or value are dropped from both lists. Only changed users are persisted, but the
     * conversation is saved in both branches. A push without members leaves the existing member
     * list untouched.
     */
    private boolean onHandleGroup(String operation, GroupInfo groupInfo) {
        String channelId = groupInfo.getChannelId();
        ChannelInfo channelInfo =
                ChannelManager.getInstance().getChannelOrCreate(channelId, groupInfo.getChannelType());
        if (channelInfo == null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "getChannelInfo channelId: " + channelId
                        + ", channelType: " + groupInfo.getChannelType()
                        + " not found channel!");
            }
            return false;
        }

        channelInfo.setRoomOwner(groupInfo.getFounder());
        channelInfo.setRoomName(groupInfo.getName());
        if (groupInfo.getMembers() != null && !groupInfo.getMembers().isEmpty()) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "updateGroupMembers ids: "
                        + Arrays.toString(groupInfo.getMembers().keySet().toArray(new Long[0]))
                        + "\n members: "
                        + Arrays.toString(groupInfo.getMembers().values().toArray(new UserInfo[0])));
            }
            List<Long> ids = new ArrayList<>(groupInfo.getMembers().size());
            List<UserInfo> userInfos = new ArrayList<>(groupInfo.getMembers().size());
            for (Map.Entry<Long, UserInfo> member : groupInfo.getMembers().entrySet()) {
                if (member == null || member.getKey() == null || member.getValue() == null) {
                    continue;
                }
                ids.add(member.getKey());
                userInfos.add(member.getValue());
            }
            channelInfo.setMembers(ids);
            List<UserInfo> users = new ArrayList<>(userInfos.size());
            for (UserInfo userInfo : userInfos) {
                if (UserManager.getInstance().updateOrInsert(userInfo)) {
                    users.add(userInfo);
                }
            }
            ChatManager.getInstance().getStore().insertOrUpdateUsers(users);
            // Listeners are told about the changed users even when that list is empty.
            ChatEventManager.getInstance().onUserUpdate(users);
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "GroupInfo not has members, groupInfo: " + groupInfo);
            }
        }

        ChatManager.getInstance().getStore().insertOrUpdateConversation(channelInfo);
        return true;
    }

    @Override
    public void onHandleReceiveMessage(MessageInfo info) {
        // A true result from the filter means the message is dropped before any state changes.
        if (FilterManager.getInstance().getFiler(MessageInfo.class).filter(info)) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandleReceiveMessage filter message: " + info.toString());
            }
            return;
        }
        onHandleMessage(info);
    }

    /**
     * Requires a non-empty channel id and creates the channel if it does not exist. A changed
     * sender is saved and announced first. A sent message marked as recalled updates the existing
     * entry, while every other message, including received recalls, is appended. The message is
     * then persisted and a receive event is raised.
     */
    private void onHandleMessage(MessageInfo info) {
        if (TextUtils.isEmpty(info.getChannelId())) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandleReceiveMessage message :"
                        + info + "channelId or channelType is null");
            }
            return;
        }

        UserInfo userInfo = info.getSender();
        if (userInfo != null && UserManager.getInstance().updateOrInsert(userInfo)) {
            ChatManager.getInstance().getStore().insertOrUpdateUser(userInfo);
            ChatEventManager.getInstance().onUserUpdate(userInfo);
        }
        ChannelInfo channel =
                ChannelManager.getInstance().getChannelOrCreate(info.getChannelId(), info.getChannelType());
        if (channel == null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "not found channel for message:" + info);
            }
            return;
        }

        if (MessageDirection.SEND == info.getDirection() && info.isRecall()) {
            channel.getMessage().updateRecallMessage(info);
        } else {
            channel.getMessage().addMessage(info);
        }
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channel, info);
        ChatEventManager.getInstance().onReceiveMessage(channel, info);
    }

    @Override
    public void onHandleMessageDelete(MessageInfo info) {
        try {
            if (TextUtils.isEmpty(info.getChannelId())) {
                throw new IllegalArgumentException("Message parameter is null!");
            }

            ChannelInfo channel =
                    ChannelManager.getInstance().getChannelOrCreate(info.getChannelId(), info.getChannelType());
            if (channel == null) {
                SDKLog.e(TAG, "Not found channel for message: " + info +"!");
            } else {
                channel.getMessage().delete(info);
            }

            // received messages are stored by server id, sent ones by local id
            String messageId;
            if (MessageDirection.RECEIVE == info.getDirection()) {
                // A received message with server id 42 is deleted from the store under the key
                // "42".
                messageId = info.getId() + "";
            } else {
                messageId = info.getLocalId();
            }
            if (TextUtils.isEmpty(messageId)) {
                SDKLog.e(TAG, "message messageId is null: " + info + "!");
            } else {
                ChatManager.getInstance().getStore().deleteMessage(info.getChannelType(), info.getChannelId(),
                        messageId, info.getDirection());
                ChatEventManager.getInstance().onMessageDelete(channel, info);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "onHandleMessageDeleteInternal err:", e);
        }
    }

    @Override
    public void onHandlerHistoryMessageIds(Map<String, HistoryMessageIdInfo> queryMap) {
        List<HistoryConversation> conversation = new ArrayList<>();
        Map<String, Set<Long>> channelMessageIdSetMap = new HashMap<>(queryMap.size());
        for (Map.Entry<String, HistoryMessageIdInfo> entry : queryMap.entrySet()) {
            HistoryMessageIdInfo value = entry.getValue();
            if (value == null) {
                continue;
            }

            ChannelInfo channel = ChannelManager.getInstance().getChannel(entry.getKey());
            if (channel == null) {
                SDKLog.e(TAG, "onHandlerHistoryMessageIds channelId: "
                        + entry.getKey() + " has exit!");
                continue;
            }

            Set<Long> messageIdsSet = new HashSet<>();
            List<Long> messageIds = value.getMessageIds();
            // Starts at 0, so a channel with no ids reports 0 as its max synced id.
            long maxMessageId = 0;
            if (messageIds != null) {
                for (Long messageId : value.getMessageIds()) {
                    if (messageId != null) {
                        messageIdsSet.add(messageId);
                        if (messageId > maxMessageId) {
                            maxMessageId = messageId;
                        }
                    }
                }
            }

            channelMessageIdSetMap.put(entry.getKey(), messageIdsSet);
            conversation.add(new HistoryConversation(entry.getKey(), maxMessageId));
            channel.setMaxSyncMessageId(maxMessageId);

            // The store returns the effective last read id. The unread count is read afterwards so
            // it reflects that mark.
            long lastRead = ChatManager.getInstance().getStore().maskAsRead(channel.getChannelType(),
                    channel.getChannelId(), value.getLastReadMessageId());
            int unreadCount = ChatManager.getInstance().getStore().getUnreadCount(channel.getChannelType(),
                    channel.getChannelId());
            channel.getMessage().setLastReadMessageId(lastRead, unreadCount);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "messageIdsSet size: " + messageIdsSet.size()
                        + ", maxMessageId: " + maxMessageId);
            }
        }
        // Sync points for all channels are written in one batch before any stored ids are
        // compared.
        ChatManager.getInstance().getStore().updateHistoryConversations(conversation);

        for (Map.Entry<String, Set<Long>> entry : channelMessageIdSetMap.entrySet()) {
            Set<Long> messageIdsSet = entry.getValue();
            if (messageIdsSet == null) {
                continue;
            }

            List<String> messageIds =
                    ChatManager.getInstance().getStore().getMessageIds(0, entry.getKey());
            if (messageIds == null || messageIds.isEmpty()) {
                continue;
            }
            for (String id : messageIds) {
                try {
                    // Store ids that do not parse as numbers are ignored and cannot cancel a
                    // fetch.
                    messageIdsSet.remove(Long.parseLong(id));
                } catch (Exception ignored) {
                }
            }
        }

        // Missing ids from every channel are merged into one request, so a single fetch covers all
        // channels.
        List<Long> offlineMessageIds = new ArrayList<>();
        for (Map.Entry<String, Set<Long>> entry : channelMessageIdSetMap.entrySet()) {
            Set<Long> messageIds = entry.getValue();
            if (messageIds != null) {
                for (Long id : messageIds) {
                    offlineMessageIds.add(id);
                }
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "offlineMessageIds size: " + offlineMessageIds.size());
        }

        // 同步离线消息
        if (!offlineMessageIds.isEmpty()) {
            history.queryHistoryMessageByIds(offlineMessageIds);
        } else {
            ChatEventManager.getInstance().onHistoryMessageIdsReceive();
        }
    }

    @Override
    public void onHandlerHistoryMessages(List<MessageInfo> messageList) {
        Map<ChannelKey, List<MessageInfo>> groupMessage = new HashMap<>();
        for (MessageInfo message : messageList) {
            if (FilterManager.getInstance().getFiler(MessageInfo.class).filter(message)) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onHandlerHistoryMessages filter message: " + message.toString());
                }
                continue;
            }

            ChannelKey channelKey = new ChannelKey(message.getChannelId(), message.getChannelType());
            if (groupMessage.containsKey(channelKey)) {
                List<MessageInfo> channelMessages = groupMessage.get(channelKey);
                channelMessages.add(message);
            } else {
                List<MessageInfo> channelMessages = new ArrayList<>();
                channelMessages.add(message);
                groupMessage.put(channelKey, channelMessages);
            }
        }
        List<ChannelInfo> historyChannels = new ArrayList<>();
        for (Map.Entry<ChannelKey, List<MessageInfo>> entry : groupMessage.entrySet()) {
            ChannelInfo channel = ChannelManager.getInstance().getChannel(entry.getKey().getChannelId());
            if (channel == null) {
                SDKLog.e(TAG, "historyChannel get channel is empty! ");
                continue;
            }
            boolean result = onHandlerHistoryMessage(channel, entry.getValue());
            if (result) {
                historyChannels.add(channel);
            }
        }

        ChatEventManager.getInstance().onHistoryMessageReceive(historyChannels);
    }

    @Override
    public void onHandlerQueryUser(List<UserInfo> usersList) {
        for (UserInfo user : usersList) {
            if (user != null && UserManager.getInstance().updateOrInsert(user)) {
                ChatManager.getInstance().getStore().insertOrUpdateUser(user);
                ChatEventManager.getInstance().onUserUpdate(user);
            }
        }
    }

    @Override
    public void onHandlerUserPropertyChange(UserInfoChangePushEntry entry) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerUserPropertyChange entry: " + entry.toString());
        }
        UserInfo userInfo = UserManager.getInstance().getUser(entry.getUserId());
        if (userInfo != null) {
            userInfo.setProperty(entry.getUserProperty());
            ChatManager.getInstance().getStore().insertOrUpdateUser(userInfo);
            ChatEventManager.getInstance().onUserUpdate(userInfo);
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandlerUserPropertyChange user not found!");
            }
        }
    }

    @Override
    public void onHandlerUserRelation(GameUserRelation relation) {
        // 屏蔽的用户
        long[] blacklist = null;
        if (relation != null && relation.getBlackListUserIdList() != null) {
            blacklist = new long[relation.getBlackListUserIdList().size()];
            for (int idx = 0; idx < relation.getBlackListUserIdList().size(); idx++) {
                // Each boxed id is converted through ObjectHelper.longValueOf, so the array has
                // exactly as many slots as the list.
                blacklist[idx] = ObjectHelper.longValueOf(relation.getBlackListUserIdList().get(idx));
            }
        }

        // 好友
        long friendList[] = null;
        if (relation != null && relation.getFriendUserIdList() != null) {
            friendList = new long[relation.getFriendUserIdList().size()];
            for (int idx = 0; idx < relation.getFriendUserIdList().size(); idx++) {
                friendList[idx] = ObjectHelper.longValueOf(relation.getFriendUserIdList().get(idx));
            }
        }

        UserManager.getInstance().setUserRelation(blacklist, friendList);

        List<ChannelInfo> channelInfos = ChannelManager.getInstance().getChannels();
        for (ChannelInfo channel : channelInfos) {
            MessageListEntity messageList = ChatManager.getInstance().getStore()
                    .getMessageList(channel.getChannelType(), channel.getChannelId(),
                            channel.getMessage().getMaxMessageId());
            channel.getMessage().clear();
            if (messageList != null) {
                channel.getMessage().init(messageList);
            }
        }

        ChatEventManager.getInstance().onUserRelationUpdate(blacklist, friendList);
    }

    @Override
    public void onHandlerUserServerMute(UserServerMute userServerMute) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerUserServerMute entry: " + userServerMute.toString());
        }
        UserManager.getInstance().setServerMute(userServerMute);

        ChatEventManager.getInstance().onUserMute();
    }

    @Override
    public void onHandlerDeleteHistory(DeleteHistory deleteHistory) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerDeleteHistory history: " + deleteHistory.toString());
        }

        ChannelManager.getInstance().addUserMuteTimes(deleteHistory.getUserTimes());

        ChatEventManager.getInstance().onConversationDeleteHistory();
    }

    /**
     * Returns true only when history was supplied. In that case senders are refreshed, the
     * messages are saved and appended, and automatic translation runs for them. With no history,
     * the last stored message is appended instead, its sender is refreshed in memory but not
     * persisted, and false is returned.
     */
    private boolean onHandlerHistoryMessage(ChannelInfo channelInfo, List<MessageInfo> channelHistory) {
        boolean isSync = false;
        if (channelHistory == null || channelHistory.isEmpty()) {
            MessageInfo message = ChatManager.getInstance().getStore().getLastMessage(channelInfo.getChannelType(),
                    channelInfo.getChannelId());
            UserInfo userInfo = message.getSender();
            if (userInfo != null) {
                UserManager.getInstance().updateOrInsert(userInfo);
                ChatEventManager.getInstance().onUserUpdate(userInfo);
            }
            channelInfo.getMessage().addMessage(message);
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandlerHistoryMessage size："
                        + channelHistory.size());
            }
            isSync = true;
            onHandlerHistoryMessageSender(channelHistory);

            ChatManager.getInstance().getStore().insertOrUpdateMessages(channelInfo, channelHistory);

            channelInfo.getMessage().addMessages(channelHistory);
            //自动翻译拉取历史消息的内容
            ChatManager.getInstance().getTranslateManager().autoTranslateHistoryMessage(channelHistory);
        }
        return isSync;
    }

    /**
     * Deduplicates senders by user id, keeping the first object seen. Example: messages from users
     * 7, 7 and 9 give two entries, with the first user-7 object kept. Only users changed by
     * updateOrInsert are saved, in one batch, and the event is raised even when none changed.
     */
    private void onHandlerHistoryMessageSender(List<MessageInfo> channelHistory) {
        LongSparseArray<UserInfo> userSet = new LongSparseArray<>(channelHistory.size());
        for (MessageInfo message : channelHistory) {
            UserInfo sender = message.getSender();
            if (sender == null) {
                continue;
            }

            UserInfo userInfo = userSet.get(sender.getUserId());
            if (userInfo == null) {
                userSet.put(sender.getUserId(), sender);
            }
        }

        List<UserInfo> users = new ArrayList<>(userSet.size());
        for (int i = 0; i < userSet.size(); i++) {
            UserInfo user = userSet.valueAt(i);
            if (UserManager.getInstance().updateOrInsert(user)) {
                users.add(user);
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerHistoryMessageSender size："
                    + users.size());
        }
        ChatManager.getInstance().getStore().insertOrUpdateUsers(users);
        ChatEventManager.getInstance().onUserUpdate(users);
    }

    /**
     * Removes the channel from memory and then deletes its stored conversation even when it was
     * not held in memory. The max message id returned by the store is only logged. Always returns
     * true.
     */
    private boolean onHandleGroupQuitOrDisband(GroupInfo groupInfo) {
        ChannelInfo channel = ChannelManager.getInstance().deleteChannel(groupInfo.getChannelId());
        if (channel == null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "channelId: " + groupInfo.getChannelId()
                        + ", channelType: " + groupInfo.getChannelType()
                        + " not found in channel list!");
            }
        }

        long maxMessageId = ChatManager.getInstance().getStore().deleteConversation(
                groupInfo.getChannelType(), groupInfo.getChannelId());
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "deleteConversation maxMessageId:" + maxMessageId);
        }
        return true;
    }

    /**
     * Only channel type -2 is accepted for group handling.
     */
    private boolean isSupportGroupChannelType(int channelType) {
        return channelType == -2;
    }

}

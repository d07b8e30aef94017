/*
 * Loads a page of a channel's message history and publishes it through the chat event manager
 * instead of returning it. The in-memory messages of the channel at or before a timestamp come
 * first; when they are fewer than requested, the store is asked for the shortfall, starting from
 * the first cached message's server time. The two sources are merged without duplicates, sorted
 * newest first, cut to the requested count, optionally flipped to oldest first, and wrapped as
 * GameMessage. The separate sort helper sorts a conversation list in place.
 */
package com.raldarel.kchat.core.helper;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.game.model.GameMessage;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ConversationHelper {

    private static final String TAG = "ConversationHelper";

    /**
     * Sorts the given list in place, so callers see the new order in their own list; a null or
     * empty list is left alone and the comparator is never used.
     */
    public static void sort(final List<IConversation> list, Comparator<IConversation> comparator) {
        if (list == null || list.isEmpty()) {
            return;
        }
        Collections.sort(list, comparator);

    }

    /**
     * The caller gets nothing back; the result arrives only through
     * notifyQueryChannelHistoryMessage. A timeStamp of zero or less means "now" and a count of
     * zero or less means 100. For example, with count 100 and 30 cached messages at or before the
     * time, the store is asked for 70 more.
     */
    public static void queryHistoryMessage(int channelType, String channelId, long timeStamp, int count, boolean isDestOrder) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryHistoryMessage channelType:" + channelType + ", channelId:" + channelId + ", time:" + timeStamp + ", count:" + count + ", reverse:" + isDestOrder);
        }
        // When no channel comes back, the method returns without firing any event, so listeners
        // waiting for a reply get none.
        final ChannelInfo channel = ChannelManager.getInstance().getChannelOrCreate(channelId, channelType);
        if (channel == null) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "queryHistoryMessage channelType:" + channelType + ", channelId:" + channelId + " not found channel!");
            }
            return;
        }
        if (timeStamp <= 0) {
            timeStamp = System.currentTimeMillis();
        }
        if (count <= 0) {
            count = 100;
        }
        // The cache step has no size limit and may return more than count; the trim below handles
        // that.
        List<MessageInfo> messageList = queryHistoryMessageFromCache(channel, timeStamp);
        if (messageList.size() < count) {
            //如果数据不是空，就用缓存中第一条消息的时间往前继续查
            long minMessageDate = messageList.isEmpty() ? timeStamp : messageList.get(0).getServerTime();
            //取完缓存后不够，从数据库里查
            List<MessageInfo> dbMessageList = queryHistoryMessageFromDB(channel, minMessageDate, count - messageList.size());
            // Store rows that match a cached message by isSameMessage are dropped, so overlap
            // between the two sources does not double entries.
            messageList = mergeMessageList(messageList, dbMessageList);
        }
        // The trim below keeps the first entries after this descending sort. For example, 120
        // merged messages with count 100 keep indexes 0 to 99, the newest 100.
        Collections.sort(messageList, MessageInfo.DES_COMPARATOR);
        //重新计算数量(如果多的话)
        if (messageList.size() > count) {
            // The sublist is copied into a new ArrayList so that the reverse and the later steps
            // work on a list separate from the larger merged one.
            messageList = new ArrayList<>(messageList.subList(0, count));
        }
        //排序后为降序，非降序时反转
        if (!isDestOrder) {
            Collections.reverse(messageList);
        }
        // Null entries are skipped, so the delivered list can be shorter than count.
        List<GameMessage> gameMessageList = new ArrayList<>(messageList.size());
        for (MessageInfo message : messageList) {
            if (message != null) {
                gameMessageList.add(GameMessage.wrap(message));
            }
        }
        ChatEventManager.Companion.getInstance().notifyQueryChannelHistoryMessage(channelType, channelId, gameMessageList);
    }

    /**
     * Collects every non-null cached message whose server time is at or before time, keeping the
     * cache's order. A message whose time equals the bound is included.
     */
    private static List<MessageInfo> queryHistoryMessageFromCache(ChannelInfo channel, final long time) {
        List<MessageInfo> dataMessageList = new ArrayList<>();
        final List<MessageInfo> messageInfoList = channel.getMessage().getList();
        for (MessageInfo messageInfo : messageInfoList) {
            if (messageInfo != null && messageInfo.getServerTime() <= time) {
                dataMessageList.add(messageInfo);
            }
        }
        return dataMessageList;
    }

    /**
     * Always returns a new, changeable list, which is empty when the store returns null or
     * nothing. This lets the merge step add to it without null checks.
     */
    private static List<MessageInfo> queryHistoryMessageFromDB(ChannelInfo channel, long time, int count) {
        List<MessageInfo> messageList = new ArrayList<>(count);
        final List<MessageInfo> messageInfoList = ChatManager.getInstance().getStore().getHistoryMessages(channel.getChannelType(), channel.getChannelId(), time, count);
        if (messageInfoList == null || messageInfoList.isEmpty()) {
            return messageList;
        }
        messageList.addAll(messageInfoList);
        return messageList;

    }

    /**
     * Cached messages go first, then store messages not already among them. The final order is set
     * later by the sort in queryHistoryMessage, not here.
     */
    private static List<MessageInfo> mergeMessageList(List<MessageInfo> messageInfoList, List<MessageInfo> dbMessageList) {
        int size = messageInfoList.size() + dbMessageList.size();
        List<MessageInfo> messageList = new ArrayList<>(size);
        messageList.addAll(messageInfoList);
        for (MessageInfo messageInfo : dbMessageList) {
            if (!isContainMessageList(messageInfoList, messageInfo)) {
                messageList.add(messageInfo);
            }
        }
        return messageList;
    }

    /**
     * Returns false for a null target or a null list. Otherwise it does a linear scan that calls
     * target.isSameMessage on each entry, so merging n cached messages with m store messages costs
     * about n times m comparisons.
     */
    private static boolean isContainMessageList(List<MessageInfo> messageList, MessageInfo target) {
        if (target == null || messageList == null) {
            return false;
        }
        for (MessageInfo messageInfo : messageList) {
            if (target.isSameMessage(messageInfo)) {
                return true;
            }
        }
        return false;
    }


}

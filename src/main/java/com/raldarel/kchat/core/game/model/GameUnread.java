package com.raldarel.kchat.core.game.model;

import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ChannelMessage;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Unread and mention (@) counts sent to the game as JSON, per channel type and in total.
 * Conversations set to no-disturb are not counted.
 */
public class GameUnread {
    private int totalUnreadCount;
    private int totalMentionCount;
    private final List<ChannelUnread> channels = new ArrayList<>();

    /**
     * Counts over the given channels. Only the channel types in unreadAndAtTypes are listed; an
     * empty or null list means every type.
     */
    public static GameUnread create(List<ChannelInfo> channelInfos, List<Integer> unreadAndAtTypes) {
        GameUnread unread = new GameUnread();
        Map<Integer, ChannelUnread> byType = new LinkedHashMap<>();
        if (unreadAndAtTypes != null) {
            for (Integer type : unreadAndAtTypes) {
                if (type != null && !byType.containsKey(type)) {
                    byType.put(type, new ChannelUnread(type));
                }
            }
        }
        boolean allTypes = byType.isEmpty();
        if (channelInfos != null) {
            for (ChannelInfo channel : channelInfos) {
                if (channel == null || channel.getNotificationStatus() > 0) {
                    continue;
                }
                ChannelUnread item = byType.get(channel.getChannelType());
                if (item == null) {
                    if (!allTypes) {
                        continue;
                    }
                    item = new ChannelUnread(channel.getChannelType());
                    byType.put(channel.getChannelType(), item);
                }
                ChannelMessage message = channel.getMessage();
                if (message == null) {
                    continue;
                }
                item.unreadCount += message.getUnreadCount();
                item.mentionCount += message.getMentionCount();
            }
        }
        for (ChannelUnread item : byType.values()) {
            unread.channels.add(item);
            unread.totalUnreadCount += item.unreadCount;
            unread.totalMentionCount += item.mentionCount;
        }
        return unread;
    }

    public int getTotalUnreadCount() {
        return totalUnreadCount;
    }

    public int getTotalMentionCount() {
        return totalMentionCount;
    }

    public List<ChannelUnread> getChannels() {
        return channels;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GameUnread that = (GameUnread) o;
        return totalUnreadCount == that.totalUnreadCount
                && totalMentionCount == that.totalMentionCount
                && channels.equals(that.channels);
    }

    @Override
    public int hashCode() {
        return 31 * (31 * totalUnreadCount + totalMentionCount) + channels.hashCode();
    }

    @Override
    public String toString() {
        return "GameUnread{" +
                "totalUnreadCount=" + totalUnreadCount +
                ", totalMentionCount=" + totalMentionCount +
                ", channels=" + channels +
                '}';
    }

    /**
     * Counts of one channel type.
     */
    public static class ChannelUnread {
        private final int channelType;
        private int unreadCount;
        private int mentionCount;

        public ChannelUnread(int channelType) {
            this.channelType = channelType;
        }

        public int getChannelType() {
            return channelType;
        }

        public int getUnreadCount() {
            return unreadCount;
        }

        public int getMentionCount() {
            return mentionCount;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ChannelUnread that = (ChannelUnread) o;
            return channelType == that.channelType
                    && unreadCount == that.unreadCount
                    && mentionCount == that.mentionCount;
        }

        @Override
        public int hashCode() {
            return 31 * (31 * channelType + unreadCount) + mentionCount;
        }

        @Override
        public String toString() {
            return "{channelType=" + channelType +
                    ", unreadCount=" + unreadCount +
                    ", mentionCount=" + mentionCount + '}';
        }
    }
}

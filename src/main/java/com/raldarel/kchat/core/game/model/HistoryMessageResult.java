package com.raldarel.kchat.core.game.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to the game's history query for one channel, sent to the game as JSON. channelId is the
 * id the game asked with.
 */
public class HistoryMessageResult {
    private final int channelType;
    private final String channelId;
    private final List<GameMessage> messageList;

    public HistoryMessageResult(int channelType, String channelId, List<GameMessage> messageList) {
        this.channelType = channelType;
        this.channelId = channelId == null ? "" : channelId;
        this.messageList = messageList == null ? new ArrayList<GameMessage>() : messageList;
    }

    public int getChannelType() {
        return channelType;
    }

    public String getChannelId() {
        return channelId;
    }

    public List<GameMessage> getMessageList() {
        return messageList;
    }

    @Override
    public String toString() {
        return "HistoryMessageResult{" +
                "channelType=" + channelType +
                ", channelId='" + channelId + '\'' +
                ", messageCount=" + messageList.size() +
                '}';
    }
}

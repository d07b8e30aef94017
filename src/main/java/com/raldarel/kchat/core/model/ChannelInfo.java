/*
 * Models one conversation channel on top of ChannelBase's id and type. It holds room name and
 * owner, member ids, draft text and time, pin time, notification status, the highest synced
 * message id, a ChannelMessage, the type config and an IConversation. It is built either from a
 * stored ConversationEntity, copying its columns, or from a bare id and type with defaults, and
 * clone later copies state from another instance onto an existing one. No constructor sets the
 * type config; it arrives only through setChannelTypeConfig or clone.
 */
package com.raldarel.kchat.core.model;

import com.raldarel.kchat.core.db.ConversationEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ChannelInfo extends ChannelBase {
    private static final String TAG = "ChannelInfo";
    /**
     * Starts as an empty list, but the entity constructor and setMembers replace it with whatever
     * list they are given.
     */
    private List<Long> members = new ArrayList<>();
    private long roomOwner;
    private String roomName = "";
    private String draftText = "";
    /**
     * Stays -1 until a draft time is loaded from the entity or set with setDraft.
     */
    private long draftTime = -1;
    private long topTime;
    private int notificationStatus;
    private long maxSyncMessageId;
    private ChannelMessage message;
    private ChannelTypeConfig channelTypeConfig;
    /**
     * Field initializers run after the superclass constructor but before the constructor bodies,
     * so the factory receives this while roomName, members and the other fields still hold their
     * declared defaults, not the entity's values.
     */
    private IConversation conversation = IConversation.Factory.create(this);

    public ChannelInfo(ConversationEntity conversationEntity) {
        // Id and type go to ChannelBase; the remaining columns are copied one by one, and the
        // ChannelMessage is built from the same entity.
        super(conversationEntity.getId(), conversationEntity.getType());
        roomName = conversationEntity.getTitle();
        roomOwner = conversationEntity.getRoomOwner();
        draftText = conversationEntity.getDraft();
        draftTime = conversationEntity.getDraftTime();
        topTime = conversationEntity.getTopTime();
        members = conversationEntity.getMembers();
        notificationStatus = conversationEntity.getNotificationStatus();
        maxSyncMessageId = conversationEntity.getMaxSyncMessageId();
        message = new ChannelMessage(conversationEntity);
    }

    public ChannelInfo(String channelId, int channelType) {
        super(channelId, channelType);
        // Without an entity only the id and type are known, so the ChannelMessage is built from
        // those and every other field keeps its default.
        message = new ChannelMessage(channelId, channelType);
    }
    public ChannelInfo(ChannelBase channel) {
        this(channel.getChannelId(), channel.getChannelType());
    }

    /**
     * 从另一个频道复制字段（不含会话对象）
     * @param channel 来源频道
     */
    public void clone(ChannelInfo channel) {
        // Copies by reference: the members list, ChannelMessage and type config become shared with
        // the source, so mutating the list or the message through one instance affects the other.
        // The channel id, type and conversation object are left as they were.
        roomName = channel.roomName;
        roomOwner = channel.roomOwner;
        draftText = channel.draftText;
        draftTime = channel.draftTime;
        topTime = channel.topTime;
        members = channel.members;
        notificationStatus = channel.notificationStatus;
        maxSyncMessageId = channel.maxSyncMessageId;
        message = channel.message;
        channelTypeConfig = channel.channelTypeConfig;
    }

    public long getTopTime() {
        return topTime;
    }

    public void setTopTime(long topTime) {
        this.topTime = topTime;
    }

    public int getNotificationStatus() {
        return notificationStatus;
    }

    public void setNotificationStatus(int notificationStatus) {
        this.notificationStatus = notificationStatus;
    }

    public List<Long> getMembers() {
        return members;
    }

    public void setMembers(List<Long> members) {
        this.members = members;
    }

    public long getRoomOwner() {
        return roomOwner;
    }

    public void setRoomOwner(long roomOwner) {
        this.roomOwner = roomOwner;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getDraftText() {
        return draftText;
    }

    public void setDraft(String draftText, long draftTime) {
        // Text and time are set in one call so the stored time matches the text it came with.
        this.draftText = draftText;
        this.draftTime = draftTime;
    }


    public long getDraftTime() {
        return draftTime;
    }

    public ChannelMessage getMessage() {
        return message;
    }

    public long getMaxSyncMessageId() {
        return maxSyncMessageId;
    }

    public void setMaxSyncMessageId(long maxSyncMessageId) {
        this.maxSyncMessageId = maxSyncMessageId;
    }

    public void setChannelTypeConfig(ChannelTypeConfig channelTypeConfig) {
        this.channelTypeConfig = channelTypeConfig;
    }

    public ChannelTypeConfig getChannelTypeConfig() {
        return channelTypeConfig;
    }

    public IConversation getConversation() {
        return conversation;
    }

    @Override
    public String toString() {
        // Builds a debug string with the ChannelBase part, the members as an array, the type
        // config or "null", and the message's own string.
        final StringBuffer sb = new StringBuffer("ChannelInfo{");
        sb.append(super.toString()).append("', members=");
        sb.append(Arrays.toString(members.toArray())).append("', roomOwner='");
        sb.append(roomOwner).append("', roomName='");
        sb.append(roomName).append("', draftText='");
        sb.append(draftText).append("', draftTime=");
        sb.append(draftTime);
        sb.append(", topTime=").append(topTime);
        sb.append(", notificationStatus=").append(notificationStatus);
        sb.append(", maxSyncMessageId=").append(maxSyncMessageId);
        sb.append(", channelTypeConfig=").append(channelTypeConfig == null ? "null" : channelTypeConfig.toString());
        sb.append(", message=").append(message.toString());
        sb.append('}');
        return sb.toString();
    }
}

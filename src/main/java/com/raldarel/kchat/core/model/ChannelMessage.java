package com.raldarel.kchat.core.model;

import com.raldarel.kchat.core.db.ConversationEntity;
import com.raldarel.kchat.core.db.MessageEntity;
import com.raldarel.kchat.core.db.MessageListEntity;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.message.MessageStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The in-memory messages of one channel, kept in ascending server time, with the channel's read
 * state: last read id, max message id, unread count, last message and first unread mention.
 * Readers get copies of the list; every method locks this object.
 */
public class ChannelMessage {
    private final String channelId;
    private final int channelType;
    private final List<MessageInfo> messages = new ArrayList<>();

    private boolean hasInit;
    private long lastReadMessageId;
    private long lastMessageTime;
    private long maxMessageId;
    private int unreadCount;
    private int mentionCount;
    private MessageInfo lastMessage;
    private MessageInfo firstMentionMessage;

    /**
     * Read state from the stored conversation; the messages come later through init.
     */
    public ChannelMessage(ConversationEntity entity) {
        this.channelId = entity.getId();
        this.channelType = entity.getType();
        this.lastReadMessageId = entity.getMaxReadMessageId();
        this.lastMessageTime = entity.getLastTime();
    }

    public ChannelMessage(String channelId, int channelType) {
        this.channelId = channelId;
        this.channelType = channelType;
    }

    public synchronized boolean hasInit() {
        return hasInit;
    }

    /**
     * Replaces the list and the counters with the stored window of this channel.
     */
    public synchronized void init(MessageListEntity entity) {
        messages.clear();
        if (entity.getMessages() != null) {
            for (MessageEntity messageEntity : entity.getMessages()) {
                if (messageEntity != null) {
                    messages.add(new MessageInfo(messageEntity));
                }
            }
        }
        Collections.sort(messages, MessageInfo.ASC_COMPARATOR);
        unreadCount = entity.getUnreadCount();
        mentionCount = entity.getMentionCount();
        maxMessageId = Math.max(maxMessageId, entity.getMaxMessageId());
        lastMessage = entity.getLastMessage() == null ? null : new MessageInfo(entity.getLastMessage());
        if (lastMessage == null && !messages.isEmpty()) {
            lastMessage = messages.get(messages.size() - 1);
        }
        if (lastMessage != null) {
            lastMessageTime = Math.max(lastMessageTime, lastMessage.getServerTime());
        }
        firstMentionMessage = entity.getFirstMentionMessage() == null
                ? null : new MessageInfo(entity.getFirstMentionMessage());
        if (firstMentionMessage != null && mentionCount == 0) {
            mentionCount = 1;
        }
        hasInit = true;
    }

    public synchronized long getLastReadMessageId() {
        return lastReadMessageId;
    }

    /**
     * The read marker and unread count as recounted by the store.
     */
    public synchronized void setLastReadMessageId(long lastReadMessageId, int unreadCount) {
        this.lastReadMessageId = lastReadMessageId;
        this.unreadCount = Math.max(unreadCount, 0);
        if (firstMentionMessage != null && firstMentionMessage.getId() <= lastReadMessageId) {
            firstMentionMessage = null;
            mentionCount = 0;
        }
        if (this.unreadCount == 0) {
            firstMentionMessage = null;
            mentionCount = 0;
        }
    }

    public synchronized long getLastMessageTime() {
        return lastMessageTime;
    }

    public synchronized long getMaxMessageId() {
        return maxMessageId;
    }

    public synchronized int getUnreadCount() {
        return unreadCount;
    }

    /**
     * Unread messages that mention the current user.
     */
    public synchronized int getMentionCount() {
        return mentionCount;
    }

    public synchronized MessageInfo getLastMessage() {
        return lastMessage;
    }

    public synchronized MessageInfo getFirstMentionMessage() {
        return firstMentionMessage;
    }

    /**
     * Everything up to the max message id counts as read.
     */
    public synchronized void markAsRead() {
        lastReadMessageId = Math.max(lastReadMessageId, maxMessageId);
        unreadCount = 0;
        mentionCount = 0;
        firstMentionMessage = null;
    }

    /**
     * Adds a received, history or stored message; a message already held is replaced by the new
     * copy. Null is ignored.
     */
    public synchronized void addMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        addMessageInternal(message);
        Collections.sort(messages, MessageInfo.ASC_COMPARATOR);
    }

    public synchronized void addMessages(List<MessageInfo> messageList) {
        if (messageList == null || messageList.isEmpty()) {
            return;
        }
        for (MessageInfo message : messageList) {
            if (message != null) {
                addMessageInternal(message);
            }
        }
        Collections.sort(messages, MessageInfo.ASC_COMPARATOR);
    }

    /**
     * A message of the current user that is being sent.
     */
    public synchronized void insertSendMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        } else {
            messages.add(message);
        }
        updateLast(message);
    }

    /**
     * The server accepted the message: the local copy takes the server's id and time.
     */
    public synchronized void updateSendMessage(MessageInfo current, MessageInfo remote) {
        if (current == null || remote == null) {
            return;
        }
        current.setMessageId(remote.getId());
        current.setServerTime(remote.getServerTime());
        if (remote.getError() != null) {
            current.setError(remote.getError());
        }
        current.setStatus(MessageStatus.SEND_SUCCESS);
        onSendSuccess(current);
    }

    public synchronized void updateSendMessage(MessageInfo current, MessageServer messageServer) {
        if (current == null || messageServer == null) {
            return;
        }
        current.setMessageId(messageServer.getMessageId());
        current.setServerTime(messageServer.getServerTime());
        current.setStatus(MessageStatus.SEND_SUCCESS);
        onSendSuccess(current);
    }

    public synchronized void updateSendFailed(MessageInfo message) {
        if (message == null) {
            return;
        }
        message.setStatus(MessageStatus.SEND_FAIL);
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        }
    }

    /**
     * A message of the current user came back recalled: the held copy is replaced, or added
     * when it is not held.
     */
    public synchronized void updateRecallMessage(MessageInfo message) {
        if (message == null) {
            return;
        }
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
            if (lastMessage != null && lastMessage.isSameMessage(message)) {
                lastMessage = message;
            }
        } else {
            addMessageInternal(message);
            Collections.sort(messages, MessageInfo.ASC_COMPARATOR);
        }
    }

    public synchronized void delete(MessageInfo message) {
        if (message == null) {
            return;
        }
        int index = indexOf(message);
        if (index >= 0) {
            MessageInfo removed = messages.remove(index);
            if (isUnread(removed) && unreadCount > 0) {
                unreadCount--;
            }
        }
        if (lastMessage != null && lastMessage.isSameMessage(message)) {
            lastMessage = messages.isEmpty() ? null : messages.get(messages.size() - 1);
        }
        if (firstMentionMessage != null && firstMentionMessage.isSameMessage(message)) {
            firstMentionMessage = findFirstUnreadMention();
            mentionCount = firstMentionMessage == null ? 0 : Math.max(mentionCount - 1, 1);
        }
    }

    /**
     * Drops the messages and counters but keeps the read marker and the max id, so ids already
     * seen are not counted again. The channel must be initialised again from the store.
     */
    public synchronized void clear() {
        messages.clear();
        lastMessage = null;
        firstMentionMessage = null;
        unreadCount = 0;
        mentionCount = 0;
        hasInit = false;
    }

    public synchronized List<MessageInfo> getMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized List<MessageInfo> getList() {
        return new ArrayList<>(messages);
    }

    /**
     * The held message with this server id, or null.
     */
    public synchronized MessageInfo getMessageById(long messageId) {
        for (MessageInfo message : messages) {
            if (message.getId() == messageId) {
                return message;
            }
        }
        return null;
    }

    public synchronized int size() {
        return messages.size();
    }

    private void addMessageInternal(MessageInfo message) {
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
            if (lastMessage != null && lastMessage.isSameMessage(message)) {
                lastMessage = message;
            }
            return;
        }
        messages.add(message);
        // Only messages newer than every id seen so far are counted: older ones loaded from the
        // store are already part of the unread count taken from the store.
        boolean isNew = message.getId() > maxMessageId;
        if (MessageDirection.RECEIVE == message.getDirection() && isNew) {
            maxMessageId = message.getId();
        }
        if (isNew && isUnread(message)) {
            unreadCount++;
            if (message.isMentioned()) {
                mentionCount++;
                if (firstMentionMessage == null || message.getId() < firstMentionMessage.getId()) {
                    firstMentionMessage = message;
                }
            }
        }
        updateLast(message);
    }

    private void onSendSuccess(MessageInfo message) {
        if (message.getId() > maxMessageId) {
            maxMessageId = message.getId();
        }
        // Own messages are read: the marker follows them when nothing else is unread.
        if (unreadCount == 0 && message.getId() > lastReadMessageId) {
            lastReadMessageId = message.getId();
        }
        int index = indexOf(message);
        if (index >= 0) {
            messages.set(index, message);
        } else {
            messages.add(message);
        }
        Collections.sort(messages, MessageInfo.ASC_COMPARATOR);
        updateLast(message);
    }

    private void updateLast(MessageInfo message) {
        if (lastMessage == null || lastMessage.isSameMessage(message)
                || message.getServerTime() >= lastMessage.getServerTime()) {
            lastMessage = message;
        }
        if (message.getServerTime() > lastMessageTime) {
            lastMessageTime = message.getServerTime();
        }
    }

    /**
     * A received message after the read marker, in received state, from a sender that is not
     * shielded. Mirrors the unread query of the store.
     */
    private boolean isUnread(MessageInfo message) {
        return MessageDirection.RECEIVE == message.getDirection()
                && message.getId() > lastReadMessageId
                && message.getStatus() == MessageStatus.RECEIVED
                && !UserManager.getInstance().getRelation().isShield(message.getSenderId());
    }

    private MessageInfo findFirstUnreadMention() {
        for (MessageInfo message : messages) {
            if (message.isMentioned() && isUnread(message)) {
                return message;
            }
        }
        return null;
    }

    private int indexOf(MessageInfo message) {
        for (int i = 0; i < messages.size(); i++) {
            MessageInfo held = messages.get(i);
            if (held.getDirection() == message.getDirection() && held.isSameMessage(message)) {
                return i;
            }
        }
        // A received copy of one of our own messages matches by server id.
        if (message.getId() > 0) {
            for (int i = 0; i < messages.size(); i++) {
                if (messages.get(i).getId() == message.getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public synchronized String toString() {
        return "ChannelMessage{" +
                "channelId='" + channelId + '\'' +
                ", channelType=" + channelType +
                ", size=" + messages.size() +
                ", hasInit=" + hasInit +
                ", lastReadMessageId=" + lastReadMessageId +
                ", maxMessageId=" + maxMessageId +
                ", unreadCount=" + unreadCount +
                ", mentionCount=" + mentionCount +
                ", lastMessageTime=" + lastMessageTime +
                '}';
    }
}

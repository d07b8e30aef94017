/*
 * Adapts a MessageInfo record to the IMessage interface. Most getters read straight through to the
 * record and fall back to 0, an empty string, null or false when it is null. The constructor works
 * out the derived state once: the error tip, the emoji flags for show type 1, a MessageCapability
 * bound to this object, and the media picked by IMessageMedia.Factory. The emoji flags are never
 * recomputed afterwards. Two messages are equal when their id strings match.
 */
package com.raldarel.kchat.core.model.impl.message;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.IMessageCapability;
import com.raldarel.kchat.core.model.IMessageMedia;
import com.raldarel.kchat.core.model.MessageContent;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageErrorTip;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.MessageTranslateInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

/**
 * Subclasses inherit all IMessage behavior from here and only need to pass the record to the
 * constructor.
 */
public abstract class BaseMessage implements IMessage {
    private static final String TAG = "BaseMessage";

    /**
     * May be null; most getters below check for that before reading from it.
     */
    protected MessageInfo            message;
    protected MessageErrorTip        errorTip;
    /**
     * Stays false unless the show type is 1 when the object is built.
     */
    protected boolean                    isLike;
    /**
     * Same rule as isLike; read by MessageCapability to block translation of emoji-only text.
     */
    protected boolean                    isOnlyEmojis;
    /**
     * Built in the constructor with this as its subject. The capability reads message state on
     * every query rather than copying it, so it reflects later record changes other than the emoji
     * flags.
     */
    protected final IMessageCapability   capability;
    protected       IMessageMedia        media;

    public BaseMessage(MessageInfo message) {
        this.message = message;
        this.errorTip = new MessageErrorTip(message);
        // emoji checks only apply to show type 1
        if (1 == getType()) {
            CharSequence content = message.getMessageContent().getContent(false);
            // Both flags come from the content returned by getContent(false).
            this.isLike = EmojiManager.isLike(content);
            this.isOnlyEmojis = EmojiManager.isOnlyEmojis(content);
        }

        // Created before media is assigned; MessageCapability's constructor stores the reference
        // and reads config but calls no getter on it.
        this.capability = new MessageCapability(this);
        this.media = IMessageMedia.Factory.create(message);
    }

    @Override
    public String getMessageId() {
        // Appending an empty string turns the id into a String, and a null record gives an empty
        // string, so equals compares non-null strings.
        return message != null ? message.getId() + "" : "";
    }

    @Override
    public String getChannelId() {
        return message == null ? "" : message.getChannelId();
    }

    @Override
    public int getChannelType() {
        return message == null ? 0 : message.getChannelType();
    }

    @Override
    public MessageInfo getMessage() {
        return message;
    }

    @Override
    public MessageInfo getReplayMessage() {
        return message == null ? null : message.getReplyMessage();
    }

    @Override
    public int getType() {
        return message == null ? 0 : message.getShowType();
    }

    @Override
    public int getMentionType() {
        // Returns 0 unless the record is flagged as mentioned, and only then the stored mention
        // value.
        return message == null || !message.isMentioned() ? 0 : message.getMentioned();
    }

    @Override
    public MessageInfoExtra getAppExtra() {
        return message == null ? null : message.getAppExtra();
    }

    @Override
    public MessageContent getContent() {
        return message.getMessageContent();
    }

    @Override
    public long getSenderId() {
        return message == null ? 0 : message.getSenderId();
    }

    @Override
    public UserInfo getSender() {
        // Looks the sender id up in UserManager first and falls back to the sender stored in the
        // record when no user is found.
        UserInfo userInfo = UserManager.getInstance().getUser(message.getSenderId());
        return userInfo == null ? message.getSender() : userInfo;
    }

    @Override
    public int getState() {
        return message != null ? message.getStatus() : 0;
    }

    @Override
    public boolean isReceive() {
        return message != null && MessageDirection.RECEIVE == message.getDirection();
    }

    @Override
    public long getTime() {
        // Server time wins when it is positive, otherwise local time is used; for example server 0
        // and local 1500 give 1500.
        return message != null ? (message.getServerTime() > 0 ? message.getServerTime() : message.getLocalTime()) : 0L;
    }

    @Override
    public boolean isCustomMessage() {
        return message != null && message.isCustomMessage();
    }

    @Override
    public boolean hasTranslated() {
        return message != null && message.getTranslate().hasTranslated();
    }

    @Override
    public MessageTranslateInfo getTranslate() {
        return message != null ? message.getTranslate() : null;
    }

    @Override
    public MessageErrorTip getError() {
        return errorTip;
    }

    @Override
    public boolean isRecall() {
        return message != null && message.isRecall();
    }

    @Override
    public boolean isOnlyEmojis() {
        return isOnlyEmojis;
    }

    @Override
    public boolean isLike() {
        return isLike;
    }

    @Override
    public IMessageCapability getCapability() {
        return capability;
    }

    @Override
    public IMessageMedia getMedia() {
        return media;
    }

    @Override
    public boolean isViolation() {
        return message != null ? message.isViolation() : false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BaseMessage message1 = (BaseMessage) o;
        // Requires the same concrete class, so a Message and another subclass with equal ids are
        // not equal.
        return getMessageId().equals(message1.getMessageId());
    }

    @Override
    public int hashCode() {
        return message == null ? 0 : message.hashCode();
    }
}

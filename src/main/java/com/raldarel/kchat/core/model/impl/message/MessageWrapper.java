/*
 * Decorator over another IMessage: each method forwards unchanged to the wrapped instance. A
 * subclass can therefore override only the calls it needs and keep the inner message's behavior
 * for the rest. It adds no state of its own and does not override equals or hashCode, so two
 * wrappers around the same message are equal only if they are the same object.
 */
package com.raldarel.kchat.core.model.impl.message;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.IMessageCapability;
import com.raldarel.kchat.core.model.IMessageMedia;
import com.raldarel.kchat.core.model.MessageContent;
import com.raldarel.kchat.core.model.MessageErrorTip;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.MessageTranslateInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

public class MessageWrapper implements IMessage {
    /**
     * Must not be null, since every method dereferences it without a check.
     */
    protected final IMessage message;

    public MessageWrapper(IMessage message) {
        this.message = message;
    }

    @Override
    public String getMessageId() {
        return message.getMessageId();
    }

    @Override
    public String getChannelId() {
        return message.getChannelId();
    }

    @Override
    public int getChannelType() {
        return message.getChannelType();
    }

    @Override
    public MessageInfo getMessage() {
        return message.getMessage();
    }

    @Override
    public MessageInfo getReplayMessage() {
        return message.getReplayMessage();
    }

    @Override
    public int getType() {
        return message.getType();
    }

    @Override
    public int getMentionType() {
        return message.getMentionType();
    }

    @Override
    public MessageContent getContent() {
        return message.getContent();
    }

    @Override
    public MessageInfoExtra getAppExtra() {
        return message.getAppExtra();
    }

    @Override
    public long getSenderId() {
        return message.getSenderId();
    }

    @Override
    public UserInfo getSender() {
        return message.getSender();
    }

    @Override
    public int getState() {
        return message.getState();
    }

    @Override
    public boolean isReceive() {
        return message.isReceive();
    }

    @Override
    public long getTime() {
        return message.getTime();
    }

    @Override
    public boolean isCustomMessage() {
        return message.isCustomMessage();
    }

    @Override
    public boolean hasTranslated() {
        return message.hasTranslated();
    }

    @Override
    public MessageTranslateInfo getTranslate() {
        return message.getTranslate();
    }

    @Override
    public MessageErrorTip getError() {
        // Returns the inner error tip, which a BaseMessage builds from its own record.
        return message.getError();
    }

    @Override
    public boolean isRecall() {
        return message.isRecall();
    }

    @Override
    public boolean isOnlyEmojis() {
        return message.isOnlyEmojis();
    }

    @Override
    public boolean isLike() {
        return message.isLike();
    }

    @Override
    public IMessageCapability getCapability() {
        // When the inner message is a BaseMessage, this capability was built around the inner
        // object. Its translate checks therefore call the inner isOnlyEmojis and isLike, not any
        // override in a subclass of this wrapper.
        return message.getCapability();
    }

    @Override
    public IMessageMedia getMedia() {
        // Returns the inner media as is, so calling prepare on it acts on the inner message's
        // record.
        return message.getMedia();
    }

    @Override
    public boolean isViolation() {
        return message.isViolation();
    }
}

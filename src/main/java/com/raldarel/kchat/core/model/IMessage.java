package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.model.impl.message.Message;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

/**
 * Read-only view of one message (a MessageInfo) for the UI.
 */
public interface IMessage {

    String getMessageId();

    String getChannelId();

    int getChannelType();

    MessageInfo getMessage();

    MessageInfo getReplayMessage();

    /**
     * The show type.
     */
    int getType();

    int getMentionType();

    MessageInfoExtra getAppExtra();

    MessageContent getContent();

    long getSenderId();

    UserInfo getSender();

    int getState();

    boolean isReceive();

    long getTime();

    boolean isCustomMessage();

    boolean hasTranslated();

    MessageTranslateInfo getTranslate();

    MessageErrorTip getError();

    boolean isRecall();

    boolean isOnlyEmojis();

    boolean isLike();

    IMessageCapability getCapability();

    IMessageMedia getMedia();

    boolean isViolation();

    class Factory {

        /**
         * Called from the MessageInfo constructors, so the message must read the info lazily.
         */
        public static IMessage create(MessageInfo messageInfo) {
            return new Message(messageInfo);
        }
    }
}

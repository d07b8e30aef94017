package com.raldarel.kchat.core.model;

/**
 * What the user may do in a conversation.
 */
public interface IConversationCapability {

    boolean isDeleteEnable();

    boolean isSendEnable();

    boolean isHornEnable();

    boolean isEmojiEnable();

    boolean isVoiceEnable();

    boolean isImageEnable();

    boolean isVoiceUnLock();
}

package com.raldarel.kchat.core.model.helper;

import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.kchat.core.manager.ChatManager;

/**
 * Static capability checks keyed by channel type. Voice and image read the chat config on every
 * call, so they follow config changes.
 */
public class CapabilityHelper {

    /** emoji */
    public static boolean isEmojiEnable() {
        return EmojiManager.getInstance().isEmojiEnable();
    }

    /** 发送语音 */
    public static boolean isVoiceEnable(int channelType) {
        return ChatManager.getInstance().getConfigManager().getConfig().isSendAudioEnable(channelType);
    }

    /** 发送图片 */
    public static boolean isSendImageEnable(int channelType) {
        return ChatManager.getInstance().getConfigManager().getConfig().isSendImageEnable(channelType);
    }

    /** 添加成员 */
    public static boolean addMemberEnable(int channelType) {
        // Only type -2 allows adding members. renameEnable uses the same rule.
        return channelType == -2;
    }

    /** 删除 */
    public static boolean isDeleteEnable(int channelType){
        return  channelType == -1
                || channelType == -2;
    }

    /** 扩音 */
    public static boolean isHornEnable(int channelType) {
        // Horn is off for every channel type.
        return false;
    }

    /** 发送 */
    public static boolean isSendEnable() {
        return true;
    }

    /** 是否支持消息免打扰 */
    public static boolean quiteEnable(int channelType) {
        // Mute is offered for every type except 1 and 2.
        return channelType != 1
                && channelType != 2;
    }

    // 是否可以重命名
    public static boolean renameEnable(int channelType) {
        return channelType == -2;
    }
}

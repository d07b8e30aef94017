/*
 * Answers feature-flag questions from the switch map held by ChatManager's ConfigManger. isEnable
 * is the one lookup: it yields true only when the key is present and mapped to true, and false for
 * a null map, empty key, missing key or any exception. The named methods wrap it in three ways:
 * some return the lookup as is, those built on a disable-style key return its negation so an
 * absent key means on, and some return a fixed value without reading the map.
 */
package com.raldarel.kchat.core.config;

import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;

import java.util.Map;

public class SwitchManager {

    private static final String TAG = "SwitchManager";

    /**
     * Each constant is the exact string looked up in the switch map; ConfigManger passes the two
     * debug keys straight to isEnable.
     */
    public static final String DebugHttpeData = "debug_http_data";
    public static final String DebugOnlineData = "debug_online_data";
    public static final String DebugOnlineInfo = "debug_online_info";

    public static final String CHAT_DEBUG_DB = "chat_debug_db_android";

    public static final String DOT_DISABLE = "android_chat_dot_disable";


    public static final String isShowNewMessageTip = "isShowNewMessageTip";
    public static final String isShowUnreadMessageTip = "isShowUnreadMessageTip";

    public static final String SendMessageEnable = "enable_send_message";
    public static final String AndroidSDKDisableEmojiV2 = "android_sdk_disable_emoji_v2";
    public static final String AndroidSDKRecentEmoji = "android_sdk_recent_emoji_enable";
    private static final String DENY_CHANNEL_REPEAT = "deny_channel_repeat";
    public static final String MessageAutoTranslateSwitch = "message_auto_translate_switch";

    public static final String MessageAutoTranslateEnable = "message_auto_translate";
    public static final String NOTIFY_GAME_CHAT_UI_STATUS_DISABLE = "notify_game_chat_ui_status_disable_switch";

     private static final String NOTIFY_GAME_EMOJI_REPLACE_TEXT = "notify_game_emoji_replace_text";

    private static final String FORWARD_MESSAGE = "android_forward_message";
    private static final String SELECT_MESSAGE = "android_select_message";
    private static final String REPLY_MESSAGE = "android_reply_message";


    public static final String AndroidSDKEmojiDelete = "android_sdk__emoji_delete_enable";

    private static final String SHOW_MESSAGE_TIME = "android_show_message_time";

    public static final String IS_CUSTOM_HEADPIC_DISABLE = "is_custom_headpic_disable"; // 头像
    public static final String isGetHeadBoxDynamic = "headBox";
    public static final String isGetHeadBoxAndMessageBubbleDynamic = "headBox_and_messageBubble";

    private static final String SUPPORT_IMAGE_MESSAGE = "android_support_image_message";
    private static final String SUPPORT_GIF_MESSAGE = "android_support_gif_message";

    private static final String TRANSLATE_DISABLE = "android_translate_disable";
    private static final String TRANSLATE_CHECK_CONTENT_ENABLE = "android_translate_check_content_enable";
    private static final String TRANSLATE_AUTO_ENABLE = "android_translate_auto_enable";
    private static final String TRANSLATE_TIP_DISABLE = "android_translate_tip_disable";
    private static final String TRANSLATE_UI_BUTTON_SHOW = "android_translate_button_show_disable";
    private static final String TRANSLATE_UI_QUICK_SHOW = "android_translate_quick_show";

    private static final String UI_SHOW_ALLIANCE_NAME_DISABLE = "android_ui_show_alliance_name_disable";
    private static final String UI_SHOW_AVATAR_DISABLE = "android_ui_show_avatar_disable";
    private static final String UI_SHOW_CUSTOM_AVATAR_DISABLE = "android_ui_show_custom_avatar_disable";
    private static final String UI_SHOW_CIRCLE_AVATAR_DISABLE = "android_ui_show_circle_avatar_disable";
    private static final String UI_SHOW_CHAT_TAB_DISABLE = "android_ui_show_chat_tab_disable";
    private static final String UI_SHOW_CHAT_AVATAR = "ui_show_chat_avatar_disable";
    private static final String UI_SHOW_SELF_CHAT_AVATAR = "ui_show_self_chat_avatar";

    private static final String UI_SHOW_PLAY_CLOSE_CHAT = "ui_show_chat_play_close_disable";

    private static final String UI_SHOW_ONLY_FRIEND = "ui_show_only_friend_disable";

    private static final String UI_TIME_OP = "ui_message_time_op_enable";

    private static final String UI_SHOW_TAB_ONLY_ONE = "ui_emoji_panel_show_tab_only_one_enable";

    /**
     * The instance has no fields; every answer is read from the switch map at call time, so
     * switches merged by ConfigManger.setConfig take effect on the next call.
     */
    public static SwitchManager get() {
        return SwitchManager.InstanceHolder.ourInstance;
    }

    private static class InstanceHolder {
        static SwitchManager ourInstance = new SwitchManager();
    }

    public boolean isEnable(String key) {
        try {
            // Fetched on each call instead of cached, so it reflects the latest merged switches.
            final Map<String, Boolean> swMap = ChatManager.getInstance().getConfigManager().getSwitch();
            if (swMap == null)
                return false;

            if (TextUtils.isEmpty(key))
                return false;

            // get() returns a Boolean that is unboxed; a key stored with a null value throws
            // NullPointerException here, which the catch below turns into a logged false.
            if (swMap.containsKey(key))
                return swMap.get(key);
            else
                return false;

        } catch (Exception e) {
            // Any failure while reaching or reading the map is logged and falls through to false,
            // so callers never see an exception.
            SDKLog.e(TAG, "isEnable err:", e);
        }

        return false;
    }

    public boolean isDisableEmoji() {
        return isEnable(SwitchManager.AndroidSDKDisableEmojiV2);
    }

    public boolean isRecentEmojiEnable() {
        return isEnable(SwitchManager.AndroidSDKRecentEmoji);
    }

    public boolean isEmojiDeleteEnable() {
        return isEnable(SwitchManager.AndroidSDKEmojiDelete);
    }


    public boolean isNotifyGameChatUIStatus() {
        // Negated lookup: with the disable key absent or false this returns true, and only a
        // stored true makes it false.
        return !isEnable(SwitchManager.NOTIFY_GAME_CHAT_UI_STATUS_DISABLE);
    }

    public boolean isCustomHeadPic() {
        return !isEnable(IS_CUSTOM_HEADPIC_DISABLE);
    }

    public boolean isSupportImage() {
        // Also negated, so with the key absent images are supported; a stored true for this key
        // returns false.
        return !isEnable(SUPPORT_IMAGE_MESSAGE);
    }

    public boolean isSupportGif() {
        return !isEnable(SUPPORT_GIF_MESSAGE);
    }

    public boolean isShowMessageTimeEnable() {
        return !isEnable(SHOW_MESSAGE_TIME);
    }

    public boolean isGetHeadBoxAndMessageBubbleDynamic() {
        return isEnable(isGetHeadBoxAndMessageBubbleDynamic);
    }

    public boolean isGetHeadBoxDynamic() {
        return isEnable(isGetHeadBoxDynamic);
    }


    public boolean isFordwardMessageEnable() {
        // Fixed result: the FORWARD_MESSAGE key is not read, so no switch value changes it;
        // isSelectMessageEnable below works the same way with SELECT_MESSAGE.
        return false;
    }

    public boolean isSelectMessageEnable() {
        return false;
    }

    public boolean isReplyMessageEnable() {
        return isEnable(REPLY_MESSAGE);
    }

    public boolean isReplyMessageMentionEnable() {
        // Reads the same REPLY_MESSAGE key as isReplyMessageEnable, so the two always agree.
        return isEnable(REPLY_MESSAGE);
    }

    public boolean isSendEnable() {
        return isEnable(SwitchManager.SendMessageEnable);
    }

    public boolean isDenyRepeatMessage() {
        return isEnable(DENY_CHANNEL_REPEAT);
    }

    // 翻译开关
    public boolean isSupportTranslate() {
        // Example: an empty map makes isEnable return false, so translation is supported; a map
        // holding android_translate_disable=true makes this return false.
        return !isEnable(TRANSLATE_DISABLE);
    }

    public boolean isSupportCheckContentTranslate() {
        return isEnable(TRANSLATE_CHECK_CONTENT_ENABLE);
    }

    public boolean isAutoTranslateEnable() {
        return isEnable(TRANSLATE_AUTO_ENABLE);
    }

    // 自动翻译设置默认打开
    public boolean isAutoTranslateUserSettingDefault() {
        // Reads message_auto_translate_switch, not the MessageAutoTranslateEnable key; it is not
        // negated, so with the key absent the default is false.
        return isEnable(MessageAutoTranslateSwitch);
    }

    // 是否需要去掉翻译提示气泡
    public boolean isSupportTranslateTipEnable() {
        return !isEnable(TRANSLATE_TIP_DISABLE);
    }

    // 翻译按钮
    public boolean isSupportTranslateButtonEnable() {
        return !isEnable(TRANSLATE_UI_BUTTON_SHOW);
    }

    // 开启快捷翻译按钮
    public boolean isSupportQuickTranslateEnable() {
        return isEnable(TRANSLATE_UI_QUICK_SHOW);
    }

    // 是否显示同盟名
    public boolean isSupportAllianceNameEnable() {
        return !isEnable(UI_SHOW_ALLIANCE_NAME_DISABLE);
    }

    // 是否显示头像
    public boolean isSupportAvatar() {
        return !isEnable(UI_SHOW_AVATAR_DISABLE);
    }

    // 是否支持设置头像
    public boolean isSupportCustomAvatar() {
        return !isEnable(UI_SHOW_CUSTOM_AVATAR_DISABLE);
    }

    // 是否支持圆形头像
    public boolean isSupportCircleAvatar() {
        return !isEnable(UI_SHOW_CIRCLE_AVATAR_DISABLE);
    }

    // 是否支持ChatTab切换
    public boolean isSupportChatTab() {
        return !isEnable(UI_SHOW_CHAT_TAB_DISABLE);
    }

    // 是否支持显示Player
    public boolean isSupportShowPlayer() {
        return !isEnable(UI_SHOW_CHAT_AVATAR);
    }

    // 是否支持显示自己的Player
    public boolean isSupportSelfShowPlayer() {
        // Not negated, unlike isSupportShowPlayer above: with its key absent this returns false
        // while isSupportShowPlayer returns true.
        return isEnable(UI_SHOW_SELF_CHAT_AVATAR);
    }

    // 是否ChatTab通过Player关闭
    public boolean isSupportShowPlayerCloseChat() {
        return !isEnable(UI_SHOW_PLAY_CLOSE_CHAT);
    }

    // 是否支持支持游戏端表情替换内置表情
    public boolean isSupportNotifyGameEmojiReplace() {
        return isEnable(NOTIFY_GAME_EMOJI_REPLACE_TEXT);
    }

    // 支持只看好友
    public boolean isSupportOnlyFriend() {
        return !isEnable(UI_SHOW_ONLY_FRIEND);
    }

    // 支持时间轴op
    public boolean isSupportTimeOp() {
        return isEnable(UI_TIME_OP);
    }

    // 只显示一个标签
    public boolean isSupportShowTabOnlyOne() {
        return isEnable(UI_SHOW_TAB_ONLY_ONE);
    }

    // 是否支持撤回
    public boolean isSupportRecall() {

        // This and the methods below return fixed values and ignore the switch map, so changing
        // them needs a code edit rather than a switch value.
        return false;
    }

    public boolean isSupportBlockEnable() {

        return false;
    }

    public boolean isShowBiggerEmoji() {

        return true;
    }

    public boolean isSupportQuickChatEnable() {

        return true;
    }

    public boolean isSupportQuickMentionEnable() {

        return true;
    }

    // 举报
    public boolean isSupportReportMessageEnable() {
        return false;
    }
}

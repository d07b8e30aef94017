/*
 * Carries the body for uploading a user's settings: fixed app and user ids plus one mutable
 * UserSetting, whose SettingInfo maps callers fill through getUserSetting before passing it to the
 * upload call.
 */
package com.raldarel.kchat.core.internal.api.model;

import java.util.Map;

public class UserSettingParam {
    private final int appId;
    private final long userId;
    private final UserSetting userSetting;

    /**
     * A null userId throws NullPointerException when it is unboxed into the long field.
     */
    public UserSettingParam(int appId, Long userId) {
        this.appId = appId;
        this.userId = userId;
        userSetting = new UserSetting();
    }

    public int getAppId() {
        return appId;
    }

    public long getUserId() {
        return userId;
    }

    public UserSetting getUserSetting() {
        return userSetting;
    }

    /**
     * Both maps start null; a new UserSetting holds no entries until the caller assigns them.
     */
    public static class UserSetting {
        /**
         * 置顶频道设置
         */
        public Map<String, SettingInfo> topChannel;
        /**
         * 免打扰设置
         */
        public Map<String, SettingInfo> noDisturb;
    }

    public static class SettingInfo {
        public int operation;  // 操作
        public long time;  // 操作时间
        public String channelId;  // 频道ID
        public int channelType;  // 频道类型
    }
}

package com.raldarel.kchat.core.internal.api.model;

import com.raldarel.kchat.core.model.BaseUserInfo;

/**
 * BanUserMessageInfo 类用于存储禁言用户信息的相关内容。
 * 继承自 BaseUserInfo，包含应用ID、用户ID和封禁时长等信息。
 */
public class BanUserMessageInfo extends BaseUserInfo {
    private long duration;  // 封禁时长

    /**
     * 构造函数，初始化 BanUserMessageInfo 对象并设置 appId、userId 和封禁时长。
     * 封禁时长也可通过 setDuration 修改。
     *
     * @param appId    应用ID
     * @param userId   用户ID
     * @param duration 封禁时长
     */
    public BanUserMessageInfo(int appId, long userId, long duration) {
        // appId and userId reach BaseUserInfo as decimal strings; for example, appId 3 becomes
        // "3".
        super(String.valueOf(appId), String.valueOf(userId));  // 调用父类构造函数，将 appId 和 userId 转换为字符串
        this.duration = duration;
    }

    /**
     * 获取封禁时长。
     *
     * @return 封禁时长
     */
    public long getDuration() {
        return duration;
    }

    /**
     * 设置封禁时长。
     *
     * @param duration 封禁时长
     */
    public void setDuration(long duration) {
        // There is no range check, so any long, including a negative one, is stored as given.
        this.duration = duration;
    }
}

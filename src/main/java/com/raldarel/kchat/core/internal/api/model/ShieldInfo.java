package com.raldarel.kchat.core.internal.api.model;

import com.google.gson.annotations.SerializedName;
import com.raldarel.kchat.core.model.BaseUserInfo;

/**
 * ShieldInfo 类用于封装屏蔽用户信息的相关内容。
 * 继承自 BaseUserInfo，包含应用ID、用户ID和被屏蔽者ID等信息。
 */
@Deprecated  // 标记该类已过时
public class ShieldInfo extends BaseUserInfo {

    /**
     * This field is serialized as targetUserId, the same key ReportUserInfo uses, so the JSON does
     * not follow the Java field name.
     */
    @SerializedName("targetUserId")
    private long shieldUserId;  // 被屏蔽者 ID

    /**
     * 构造函数，初始化 ShieldInfo 对象并设置 appId、userId 和 shieldUserId。
     *
     * @param appId       应用ID
     * @param userId      用户ID
     * @param shieldUserId 被屏蔽者ID
     */
    public ShieldInfo(int appId, long userId, long shieldUserId) {
        // appId and userId become strings here; for example, 7 and 1001 become "7" and "1001".
        super(String.valueOf(appId), String.valueOf(userId));  // 调用父类构造函数，将 appId 和 userId 转换为字符串
        this.shieldUserId = shieldUserId;
    }

    /**
     * 获取被屏蔽者ID。
     *
     * @return 被屏蔽者ID
     */
    public long getShieldUserId() {
        return shieldUserId;
    }

    /**
     * 设置被屏蔽者ID。
     *
     * @param shieldUserId 被屏蔽者ID
     */
    public void setShieldUserId(long shieldUserId) {
        this.shieldUserId = shieldUserId;
    }
}

package com.raldarel.kchat.core.internal.api.model;

import com.google.gson.annotations.SerializedName;
import com.raldarel.kchat.core.model.BaseUserInfo;

/**
 * ReportUserInfo 类用于封装用户举报信息的相关内容。
 * 继承自 BaseUserInfo，包含应用ID、用户ID和被举报的用户ID等信息。
 */
public class ReportUserInfo extends BaseUserInfo {

    /**
     * This field is serialized under the key targetUserId, so renaming the Java field leaves the
     * JSON unchanged. Changing the annotation changes the request.
     */
    @SerializedName("targetUserId")
    private long reportUserId;  // 被举报的用户ID

    /**
     * 构造函数，初始化 ReportUserInfo 对象并设置 appId、userId 和 reportUserId。
     *
     * @param appId        应用ID
     * @param userId       用户ID
     * @param reportUserId 被举报的用户ID
     */
    public ReportUserInfo(int appId, long userId, long reportUserId) {
        // For example, appId 7 and userId 1001 are passed up as "7" and "1001".
        super(String.valueOf(appId), String.valueOf(userId));  // 调用父类构造函数，将 appId 和 userId 转换为字符串
        this.reportUserId = reportUserId;
    }

    /**
     * 获取被举报的用户ID。
     *
     * @return 被举报的用户ID
     */
    public long getReportUserId() {
        return reportUserId;
    }

    /**
     * 设置被举报的用户ID。
     *
     * @param reportUserId 被举报的用户ID
     */
    public void setReportUserId(long reportUserId) {
        this.reportUserId = reportUserId;
    }
}

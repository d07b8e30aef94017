package com.raldarel.kchat.core.internal.api.model;

import com.raldarel.kchat.core.model.BaseUserInfo;

/**
 * Request body of report_user_message: who reports (appId, userId from BaseUserInfo), whose
 * message, the message and its room, and the report type.
 */
public class ReportMessageInfo extends BaseUserInfo {

    private long targetUserId;  // 被举报的用户ID
    private String messageId;   // 被举报的消息ID
    private String roomId;      // 消息所在的频道ID
    private int reportType;     // 举报类型

    public ReportMessageInfo(int appId, long userId, long targetUserId, String messageId, String roomId, int reportType) {
        super(String.valueOf(appId), String.valueOf(userId));
        this.targetUserId = targetUserId;
        this.messageId = messageId;
        this.roomId = roomId;
        this.reportType = reportType;
    }
}

/*
 * Carries read-status sync data as one private Long, zero until set.
 */
package com.raldarel.kchat.core.model.message

class SyncReadStatusMessage {
    /**
     * 会话最后一条消息的时间
     */
    private var lastMessageSendTime: Long = 0
}

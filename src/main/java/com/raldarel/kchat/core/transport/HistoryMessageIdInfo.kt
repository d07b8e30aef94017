/*
 * Holds history message ids, which may be null, together with the last-read message id.
 */
package com.raldarel.kchat.core.transport

data class HistoryMessageIdInfo(
    val messageIds: List<Long>?,
    val lastReadMessageId: Long
)

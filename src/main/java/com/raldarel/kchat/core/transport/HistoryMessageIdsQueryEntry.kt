/*
 * Pairs a channel id with its maxSyncMessageId for a history-id query.
 */
package com.raldarel.kchat.core.transport

data class HistoryMessageIdsQueryEntry(val channelId: String, val maxSyncMessageId: Long)

/*
 * Groups a server-side message id, server time, message index and code into one value.
 */
package com.raldarel.kchat.core.model

data class MessageServer(
    val messageId: Long,
    val serverTime: Long,
    val messageIndex: Int,
    val code: Int
)

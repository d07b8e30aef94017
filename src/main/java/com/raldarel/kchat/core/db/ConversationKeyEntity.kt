/*
 * Plain pair of conversation id and type, with no Room annotations.
 */
package com.raldarel.kchat.core.db

data class ConversationKeyEntity(
    val id: String,
    val type: Int
)

/*
 * Source codes for the view a span is built for, passed to getSpan.
 */
package com.raldarel.kchat.core.model.helper

object MentionFrom {
    const val FROM_CHAT = 0
    const val FROM_CONVERSATION = 1
    const val FROM_CHAT_FLOAT = 2
}

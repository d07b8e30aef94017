/*
 * Integer mention codes: 1 mentions everyone, 2 mentions the current user.
 */
package com.raldarel.kchat.core.model.message

object MentionedType {
    const val MENTION_ALL = 1 //@所有人
    const val MENTION_ME = 2 //@我
}

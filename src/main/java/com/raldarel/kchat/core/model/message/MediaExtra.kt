/*
 * Adds a nullable url and md5 to MessageExtra, forwarding mention users, the recall flag and
 * fromServerId, which defaults to -1.
 */
package com.raldarel.kchat.core.model.message

import com.raldarel.kchat.core.model.message.extra.MentionUserInfo

open class MediaExtra (var url: String? = null, var md5: String? = null, atUsers: MutableList<MentionUserInfo>? = null, recall: Boolean = false, fromServerId: Long = -1 ) : MessageExtra(atUsers, recall, fromServerId)

/*
 * Base class for message extras: mutable mention users, a recall flag and a server id that
 * defaults to -1.
 */
package com.raldarel.kchat.core.model.message

import com.raldarel.kchat.core.model.message.extra.MentionUserInfo

open class MessageExtra(var atUsers: MutableList<MentionUserInfo>? = null,var recall: Boolean = false,var fromServerId:Long = -1) {


}

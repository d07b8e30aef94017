/*
 * Carries a user id together with its changed user property, as the user-info-change push handler
 * builds it.
 */
package com.raldarel.kchat.core.transport

import com.raldarel.kchat.core.model.UserProperty

data class UserInfoChangePushEntry(
    val userId: Long,
    val userProperty: UserProperty
){
    override fun toString(): String {
        // Each field goes on its own line, and the second is prefixed by a comma.
        val stringBuffer = StringBuffer("UserInfoChangePushEntry{\n")
            .append("userId=")
            .append(userId)
            .append("\n")
            .append(", userProperty=")
            .append(userProperty.toString())
            .append("\n}")
        return stringBuffer.toString()
    }
}

/*
 * Carries one integer flag of a message for Gson, and equality and hash depend on that flag alone.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

open class ChatSDKInfo {
    @Expose
    var doNotSecurityCheck = 0
        /**
         * Private setter and no constructor takes it, so only deserialization changes the default
         * 0.
         */
        private set

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ChatSDKInfo) {
            return false
        }
        return EqualsBuilder()
                .append(doNotSecurityCheck, o.doNotSecurityCheck)
                .isEquals
    }

    override fun hashCode(): Int {
        // A flag of 0 hashes to 17*37+0 = 629.
        return HashCodeBuilder(17, 37)
                .append(doNotSecurityCheck)
                .toHashCode()
    }
}

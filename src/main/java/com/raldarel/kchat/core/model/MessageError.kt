/*
 * Error attached to a message: a code, a stored text or language key, and a type telling which of
 * the two errorMessage holds.
 */
package com.raldarel.kchat.core.model

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

data class MessageError(
    /**
     * 返回值
     */
    var errorCode: Int,
    /**
     * 英文翻译的key / 自定义提示语
     */
    val errorMessage: String?,

    /**
     * tips类型
     * 1 自定义 2 英文翻译
     */
    val errorType: Int
) {
    /**
     * Compares all three fields, in line with hashCode, so equal errors hash alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageError) {
            return false
        }
        return EqualsBuilder()
            .append(errorCode, other.errorCode)
            .append(errorMessage, other.errorMessage)
            .append(errorType, other.errorType)
            .isEquals
    }

    override fun hashCode(): Int {
        // errorCode is a var and part of this hash, so it must not change while the object sits in
        // a hash-based collection; 17 and 37 are the builder's initial value and multiplier.
        return HashCodeBuilder(17, 37)
            .append(errorCode)
            .append(errorMessage)
            .append(errorType)
            .toHashCode()
    }
}

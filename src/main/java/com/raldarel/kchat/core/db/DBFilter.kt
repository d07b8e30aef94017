/*
 * Supplies a list of blocked user ids and, for a given type, a list of message types.
 */
package com.raldarel.kchat.core.db

interface DBFilter {
    fun getBlockUserId(): List<Long>?
    fun getSupportMessageType(type: Int): List<Int>?
}

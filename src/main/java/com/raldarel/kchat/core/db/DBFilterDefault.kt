/*
 * DBFilter whose two methods return null, whatever type is passed.
 */
package com.raldarel.kchat.core.db

class DBFilterDefault : DBFilter {
    override fun getBlockUserId(): List<Long>? {
        return null
    }

    override fun getSupportMessageType(type: Int): List<Int>? {
        return null
    }
}

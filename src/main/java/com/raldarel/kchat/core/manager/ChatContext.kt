/*
 * Holds per-user state: persistence keyed by the user id as a string, a chat config, and a
 * concurrent switch map in which isEnable treats any absent key as false.
 */
package com.raldarel.kchat.core.manager

import com.raldarel.kchat.core.config.ChatConfig
import com.raldarel.kchat.core.persistence.Persistence
import com.raldarel.kchat.core.persistence.impl.PersistenceImpl

import java.util.concurrent.ConcurrentHashMap

class ChatContext(val userId: Long) {
    val persistence: Persistence = PersistenceImpl(userId.toString())
    val config: ChatConfig = ChatConfig(null)

    fun isEnable(switchKey: String): Boolean {
        return switchMap[switchKey] ?: false
    }

    private val switchMap = ConcurrentHashMap<String, Boolean>()
}

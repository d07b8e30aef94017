/*
 * Supplies the database filter from live managers. Message types come from the current config for
 * each type, and blocked user ids come from the user relation's shield list.
 */
package com.raldarel.kchat.core

import com.raldarel.kchat.core.db.DBFilter
import com.raldarel.kchat.core.manager.ChatManager
import com.raldarel.kchat.core.manager.UserManager

class ChatDBFilterImpl : DBFilter {
  override fun getSupportMessageType(type: Int): List<Int>? {
    return ChatManager.getInstance().configManager.getConfig()
        .getSupportMessageShowType(type)
  }

  override fun getBlockUserId(): List<Long>? {
    return UserManager.getInstance().relation.getShieldIds()
  }
}

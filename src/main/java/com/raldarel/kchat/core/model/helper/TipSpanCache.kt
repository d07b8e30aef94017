/*
 * Builds a localized group tip from a comma-separated list of user ids, the sender id and a
 * showType code. The sender's name is the first template argument, replaced by a localized key
 * when the sender is the current user. The other ids are resolved to names through UserManager and
 * joined with commas. showType picks the template and its arguments, and the result is cached as
 * language-dependent.
 */
package com.raldarel.kchat.core.model.helper

import android.text.TextUtils
import com.raldarel.chat.common.helper.ObjectHelper
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.manager.UserManager

class TipSpanCache(receive: Boolean,private val content:String?
                   ,private val sendUserId:Long,private val showType:Int):SpanCache(receive) {
    override fun initCache() {
        // With null content updateCache is never called, so the text stays null.
        if (content != null) {
            val sendUserInfo: UserInfo? = UserManager.getInstance().getUser(sendUserId)
            var groupLeaderName = if (sendUserInfo == null) "" else sendUserInfo.name
            val currentUserId: Long = UserManager.getInstance().getCurrentUserId()
            if (currentUserId == sendUserId) {
                groupLeaderName = LanguageManager.getLangKey("AlriTraChat00150")
            }
            val userIds = content.split(",").toTypedArray()
            var userNames = ""
            // Example: content "5,7,9", sender 5, current user 9, user 7 named Al. Id 5 is
            // skipped, and the names become "Al," followed by the localized key for 9. Ids with no
            // known user or an empty name add nothing.
            for (userId in userIds) {
                val longUserId = ObjectHelper.longValueOf(userId)
                if (sendUserId == longUserId) {
                    continue
                }
                val manageUserInfo: UserInfo? = UserManager.getInstance().getUser(longUserId)
                if (manageUserInfo != null && manageUserInfo.name != null) {
                    if (!manageUserInfo.name.isNullOrEmpty()) {
                        if (!TextUtils.isEmpty(userNames)) {
                            userNames += ","
                        }
                        if (currentUserId == longUserId) {
                            userNames += LanguageManager.getLangKey("AlriTraChat00150")
                        } else {
                            userNames += manageUserInfo.name
                        }
                    }
                }
            }
            var tipStr: CharSequence? = null
            // 1001 and 1002 use the same template. 1005 puts a localized key where the names go,
            // and 1006 passes the raw id list. Any other value leaves tipStr null, so the cached
            // text is null.
            when (showType) {
                1001 -> tipStr = LanguageManager.getLangKey(
                    "AlriTraChat00008", groupLeaderName,
                    userNames
                )
                1002 -> tipStr = LanguageManager.getLangKey(
                    "AlriTraChat00008", groupLeaderName,
                    userNames
                )
                1003 -> tipStr = LanguageManager.getLangKey(
                    "AlriTraChat00026",
                    groupLeaderName
                )
                1004 -> tipStr = LanguageManager.getLangKey(
                    "AlriTraChat00140", groupLeaderName,
                    userNames
                )
                1005 -> {
                    val receiveInvite = LanguageManager.getLangKey("AlriTraChat00150")
                    tipStr = LanguageManager.getLangKey("AlriTraChat00140", groupLeaderName, receiveInvite)
                }
                1006 -> tipStr = LanguageManager.getLangKey(
                    "AlriTraChat00153", groupLeaderName,
                    content
                )
            }
            updateCache(tipStr,true)
        }
    }
}

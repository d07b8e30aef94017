/*
 * Builds a localized recall notice: the sender's name for received messages, or a localized key
 * for own ones, then the recall text, cut at the first occurrence of another localized string. The
 * result is marked language-dependent, so it is rebuilt when the language changes.
 */
package com.raldarel.kchat.core.model.helper

import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.manager.UserManager

class RecallSpanCache(receive: Boolean,private val senderUserId:Long): SpanCache(receive) {
    override fun initCache() {
        val content = StringBuffer()
        if (receive) {
            var userInfo = UserManager.getInstance().getUser(senderUserId)
            if (userInfo != null && userInfo.name != null && !userInfo.name.isNullOrEmpty()) {
                content.append(userInfo.name).append(" ")
            }
        } else {
            content.append(LanguageManager.getLangKey("AlriTraChat00150")).append(" ")
        }
        val recall = LanguageManager.getLangKey("message_recall")
        val edit = LanguageManager.getLangKey("AlriTraChat00102")
        content.append(recall)
        // indexOf returns -1 when the string is absent, which fails the range check and keeps the
        // content whole. The search also covers the name prefix.
        val start = content.indexOf(edit)
        val end = content.toString().length
        if (start in 0..end) {
            content.delete(start, end)
        }
        updateCache(content.toString(),true)
    }
}

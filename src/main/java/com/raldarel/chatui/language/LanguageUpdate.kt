/*
 * Loads the current user's language through LanguageManager once, and switches it on demand.
 * checkLanguageInit runs loadLanguage only while mLanguageInit is false, and loadLanguage sets the
 * flag after initLanguage returns, so later calls do nothing; update calls changeLanguage instead
 * and can run at any time.
 */
package com.raldarel.chatui.language

import android.content.Context

import com.raldarel.chat.common.core.ChatCoreManager
import com.raldarel.kchat.core.config.ChatUIConfig
import com.raldarel.kchat.core.manager.UserManager

class LanguageUpdate {
    @Volatile
    private var mLanguageInit = false
    private val RETRY_COUNT = 3L

    val LANGUAGE: String = "languages"

    fun checkLanguageInit(context: Context) {
        if (!mLanguageInit) {
            loadLanguage(context)
        }
    }

    fun update() {
        val currentUser = UserManager.getInstance().getCurrentUser()
        // Null when there is no current user; it is passed on as is.
        val language = currentUser?.getUserLanguage()
        val context = ChatCoreManager.getInstance().getContext()
        val languagePath = getDynamicLanguageFile(context, LANGUAGE)
        LanguageManager.getInstance().changeLanguage(context, language, languagePath)
    }

    private fun checkUpdate() {
        val sdkId = "${ChatCoreManager.getInstance().getAppId()}"
        val uId = "${UserManager.getInstance().getCurrentUserId()}"

        if (sdkId.isEmpty() || uId.isEmpty()) {
            return
        }
    }

    private fun checkLanguageUpdate(uiConfig: ChatUIConfig) {
        val context = ChatCoreManager.getInstance().getContext()
    }

    private fun loadLanguage(context: Context) {
        val currentUser = UserManager.getInstance().getCurrentUser()
        val language = currentUser?.getUserLanguage()

        val languagePath = getDynamicLanguageFile(context, LANGUAGE)

        // The context given to loadLanguage only feeds the path lookup; LanguageManager gets the
        // core manager's context.
        LanguageManager.getInstance().initLanguage(
            ChatCoreManager.getInstance().getContext(),
            language,
            languagePath
        )
        mLanguageInit = true
    }

    private fun getDynamicLanguageFile(context: Context, language: String): String {
        return ""
    }

}

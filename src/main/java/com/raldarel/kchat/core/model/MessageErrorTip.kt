/*
 * Turns a message's error into user-facing text. errorCode falls back to 0 when the message or its
 * error is absent. errorMessage chooses its text first by error code and then by errorType.
 */
package com.raldarel.kchat.core.model

import com.raldarel.chat.helper.DateHelper
import com.raldarel.chatui.language.LanguageManager

class MessageErrorTip(val message: MessageInfo?) {

    val errorCode: Int
        get() = message?.error?.errorCode ?: 0

    val errorMessage: String?
        get() {
            val errorInfo = message?.error

            // The checks run in order. A missing error or code 0 gives "", and -206 uses a fixed
            // key whatever its type. After that, type 1 returns the stored text unchanged and type
            // 2 treats it as a key. Any other type gives "".
            return if (null == errorInfo || errorInfo.errorCode == 0) {
                ""
            } else if (errorInfo.errorCode == CODE_PROHIBITED_MESSAGE) {
                LanguageManager.getLangKey("AlriTraChat00236")
            } else if (errorInfo.errorType == 1) {
                //自定义文案
                errorInfo.errorMessage
            } else if (errorInfo.errorType == 2) {
                //按key取翻译文案
                if (errorInfo.errorCode == CODE_100001) {
                    // Only code 100001 with type 2 passes a second argument: bannedTime formatted
                    // by DateHelper.getTime, using 0 when bannedTime is null.
                    LanguageManager.getLangKey(
                        errorInfo.errorMessage,
                        DateHelper.getTime(message?.bannedTime ?: 0L)
                    )
                } else {
                    LanguageManager.getLangKey(errorInfo.errorMessage)
                }
            } else {
                ""
            }

        }

    companion object {
        const val CODE_100001 = 100001
        const val CODE_100002 = 100002
        const val CODE_100003 = 100003
        const val CODE_100004 = 100004
        const val CODE_200001 = 200001
        const val CODE_PROHIBITED_MESSAGE = -206
    }
}

/*
 * Exposes the user's auto-translate choice, which is read from and written to ChatManager
 * persistence on each access.
 */
package com.raldarel.kchat.core.model

import com.raldarel.chatui.ContextHelper
import com.raldarel.kchat.core.config.SwitchManager
import com.raldarel.kchat.core.manager.ChatManager

class UserSetting {

    //是否开启自动翻译
    //默认-1。 1：开启 0：不开启
    var autoTranslateSetting: Boolean
        get() {
            val setting = ChatManager.getInstance().persistence.getUserAutoTranslateSetting(ContextHelper.appContext)
            // A stored -1 means the choice was never set, so the switch default applies; the
            // setter stores only 1 or 0, so after any set the default is no longer consulted.
            return if (setting == -1) SwitchManager.get().isAutoTranslateUserSettingDefault else setting == 1
        }
        set(autoTranslate) = ChatManager.getInstance().persistence.putUserAutoTranslateSetting(ContextHelper.appContext, if (autoTranslate) 1 else 0)
}

/*
 * Holds fixed identifiers for the tracker setup in GADot: two client IDs chosen by the debug flag,
 * plus the project, game, platform and cloud values.
 */
package com.raldarel.chat.common.dot.impl.ga

object Constant {
    object EventIDs {

    }

    // 常量参数
    object Params {
        const val CLIENT_ID_ONLINE = "Android_5.0_tyGuest.tyChat.0-hall20525.alritra.chatonline"
        const val CLIENT_ID_TEST = "Android_5.0_tyGuest.tyChat.0-hall20525.alritra.chattest"

        const val PLATFORM_ID = "1"
        const val PROJECT_ID = "20525"
        const val GAME_ID = "20525"
        const val CLOUD_ID = "113"
    }
}

package com.raldarel.kchat.core.game

import com.raldarel.chat.common.helper.JSONHelper
import com.raldarel.chat.log.SDKLog
import com.raldarel.chat.unity.comm.UnityFunCall

/**
 * Holds what the game hands over at init: its chat config, its UI config and the Unity call
 * bridge behind [gameApi]. Init runs before ChatManager.init, which reads the server choice.
 */
class GameManager private constructor() {

    /**
     * The calls into the game; its Unity bridge is set by init.
     */
    val gameApi: GameApi = GameApi.Factory.create()

    var config: GameConfig = GameConfig()
        private set

    var uiConfig: GameUIConfig = GameUIConfig()
        private set

    /**
     * Null or unreadable JSON falls back to the default config.
     */
    fun init(gameConfigJSON: String?, gameUIConfigJSON: String?, funCall: UnityFunCall?) {
        config = parse(gameConfigJSON, GameConfig::class.java) ?: GameConfig()
        uiConfig = parse(gameUIConfigJSON, GameUIConfig::class.java) ?: GameUIConfig()
        gameApi.initUnityFun(funCall)
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "init config: $config, uiConfig: $uiConfig")
        }
    }

    /**
     * Back to the defaults when the SDK is destroyed.
     */
    fun destory() {
        config = GameConfig()
        uiConfig = GameUIConfig()
    }

    private fun <T> parse(json: String?, cls: Class<T>): T? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return try {
            JSONHelper.fromJson(json, cls)
        } catch (e: Exception) {
            SDKLog.e(TAG, "parse $cls err:", e)
            null
        }
    }

    companion object {
        private const val TAG = "GameManager"

        private val holder: GameManager by lazy { GameManager() }

        @JvmStatic
        fun getInstance(): GameManager {
            return holder
        }
    }
}

package com.raldarel.kchat.core.game

/**
 * The game's chat UI config (the gameUiConfigJSON of ChatSDKManager.initSDK), parsed by Gson.
 */
class GameUIConfig {
    /**
     * Never null: a JSON null or a missing key falls back to the default sizes.
     */
    var uiSizeConfig: GameUISizeConfig = GameUISizeConfig()
        get() = field ?: GameUISizeConfig()

    override fun toString(): String {
        return "GameUIConfig{uiSizeConfig=" + uiSizeConfig + '}'
    }
}

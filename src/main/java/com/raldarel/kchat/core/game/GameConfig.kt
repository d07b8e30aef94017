package com.raldarel.kchat.core.game

/**
 * The game's chat config (the gameConfigJSON of ChatSDKManager.initSDK), parsed by Gson. Keys the
 * game leaves out keep the defaults below.
 */
class GameConfig {
    /**
     * Run init again even when the same user is already initialised.
     */
    var isForceInit: Boolean = false

    /**
     * Server region: 1 domestic, 2 overseas (ChatConstUrl).
     */
    var internalType: Int = 2

    /**
     * Server environment: 1 test, 2 production (ChatConstUrl).
     */
    var chatServerType: Int = 1

    /**
     * Whether new last messages are pushed to the game.
     */
    var isNotifyLastMessageEnable: Boolean = true

    /**
     * Where the UI skin package is downloaded from.
     */
    var resourceUrl: String? = null

    /**
     * The emoji set information handed to EmojiManager.initEmoji.
     */
    var emojiUrl: String? = null

    override fun toString(): String {
        return "GameConfig{" +
                "isForceInit=" + isForceInit +
                ", internalType=" + internalType +
                ", chatServerType=" + chatServerType +
                ", isNotifyLastMessageEnable=" + isNotifyLastMessageEnable +
                ", resourceUrl=" + resourceUrl +
                ", emojiUrl=" + emojiUrl +
                '}'
    }
}

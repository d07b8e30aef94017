package com.raldarel.kchat.core.game

/**
 * Space in pixels that the game keeps above and below the chat container.
 */
class GameUISizeConfig {
    var chatTopSpaceHeight: Int = 0

    var chatBottomSpaceHeight: Int = 0

    override fun toString(): String {
        return "GameUISizeConfig{" +
                "chatTopSpaceHeight=" + chatTopSpaceHeight +
                ", chatBottomSpaceHeight=" + chatBottomSpaceHeight +
                '}'
    }
}

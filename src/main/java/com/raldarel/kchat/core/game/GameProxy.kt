package com.raldarel.kchat.core.game

import com.raldarel.chat.common.model.GameClickExtraInfo

/**
 * The game as the chat sees it (ChatEventManager.getGame()): every GameApi call goes to the game
 * API held by GameManager, plus the UI's own forms of the click calls.
 */
class GameProxy(private val api: GameApi = GameManager.getInstance().gameApi) : GameApi by api {

    /**
     * A click on a special (game) message or span.
     */
    fun messageClick(clickParam: String?, clickExtraInfo: GameClickExtraInfo?) {
        api.specialMessageClick(clickParam, clickExtraInfo)
    }

    fun clickAction(action: ChannelNotExistClickAction) {
        api.clickAction(action.action, action.param)
    }
}

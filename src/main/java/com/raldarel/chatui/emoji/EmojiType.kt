package com.raldarel.chatui.emoji

object EmojiType {
    const val CHAT = 0
    const val CHAT_BIG = 1
    const val GAME = 3
    const val GAME_BIG = 4
    const val GAME_RESOURCE = 5
    const val GIF = 6

    // Maps an emoji type to the message type used when sending it
    fun getMessageType(emojiType: Int): Int {
        // CHAT_BIG sends as 5, GIF as 10; every other type, including unknown values, sends as 1.
        return when (emojiType) {
            CHAT_BIG -> 5
            GIF -> 10
            else -> 1
        }
    }
}

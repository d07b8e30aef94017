/*
 * Defines the text a message exposes for each display place (main view, floating bubble, recent
 * conversation list, title, end time, click tip, translation) and builds that text per message.
 * The factory chooses a base implementation from message.showType. It always returns a
 * ViolationContent wrapping a RecallContent, which wraps that base.
 */
package com.raldarel.kchat.core.model

interface Content {

    /**
     * 用于简单的显示
     */
    fun getContent(span: Boolean): CharSequence?

    /**
     * 用于复杂的显示，主要供漂浮气泡使用
     */
    fun getFloatContent(span: Boolean): CharSequence?

    /**
     * 用于最近会话列表的显示
     */
    fun getConversationContent(span: Boolean): CharSequence?

    fun getTitle(span: Boolean): CharSequence?

    fun getEndTime(span: Boolean): CharSequence?

    fun getClickTip(span: Boolean): CharSequence?

    fun getTranslateContent(span: Boolean): CharSequence?

    fun getTranslateTip(): CharSequence?

    fun markTranslateInvalid()

    object Factory {
        fun create(message: MessageInfo): Content {
            // The base is chosen once, from showType at creation. Any type not listed here (7, for
            // example) falls to CustomMessageContent inside a TranslateContent.
            val baseContent: BaseContent = when (message.showType) {
                2//图片
                -> ImageContent()
                5, 9, 10
                -> EmojiContent()
                3//语音
                -> VoiceContent()
                11 //游戏邀请
                -> GameInviteContent(message)
                1001, 1002, 1003, 1004, 1005, 1006//tips
                -> TipContent(message)
                else -> TranslateContent(message, CustomMessageContent(message))
            }
            return ViolationContent(message, RecallContent(message, baseContent))
        }
    }
}

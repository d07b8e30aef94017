/*
 * Builds game-invite text from the gameInvite block in the message's appExtra. The title, the
 * click tip and a fixed tip each go through a TextSpanCache. The invite body goes through a
 * ContentSpanCache built from the raw content and the direction. The float and conversation views
 * both return the fixed tip, while getContent returns the body, so the bubble and the list show
 * different text from the chat view.
 */
package com.raldarel.kchat.core.model

import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.model.helper.ContentSpanCache
import com.raldarel.kchat.core.model.helper.LanguageTextSpan
import com.raldarel.kchat.core.model.helper.TextSpan
import com.raldarel.kchat.core.model.helper.TextSpanCache

internal class GameInviteContent(msg: MessageInfo) : BaseContent() {

    private val gameInviteTitleCache: TextSpanCache
    private val gameInviteContentCache: ContentSpanCache
    private val gameInviteClickTipCache: TextSpanCache
    private val gameInviteTipCache: TextSpanCache

    init {
        //邀请标题
        val gameInviteTitleSpan = object : TextSpan {
            override fun getText(): CharSequence? {
                // Returns null if appExtra, gameInvite or title is missing; otherwise it resolves
                // the text by its textType each time it is called.
                return msg.appExtra?.gameInvite?.title?.let {
                    LanguageManager.getTextByType(it.text, it.textType)
                }
            }

            override fun dependLang(): Boolean {
                // True only for textType 2; a missing title gives false, because null == 2 is
                // false.
                return msg.appExtra?.gameInvite?.title?.textType == 2
            }

        }
        gameInviteTitleCache = TextSpanCache(gameInviteTitleSpan)
        //邀请内容
        val receive = msg.direction == MessageDirection.RECEIVE
        // Takes the plain message content and the direction, plus the invite's content info; the
        // last argument is left null.
        gameInviteContentCache = ContentSpanCache(
            msg.content,
            receive,
            msg.appExtra?.gameInvite?.content,
            null
        )
        //邀请点击文案
        val gameInviteClickTipSpan = object : TextSpan {
            override fun getText(): CharSequence? {
                // Same null chain and textType handling as the title, applied to the click tip.
                return msg.appExtra?.gameInvite?.clickTip?.let {
                    LanguageManager.getTextByType(it.text, it.textType)
                }
            }

            override fun dependLang(): Boolean {
                return msg.appExtra?.gameInvite?.clickTip?.textType == 2
            }

        }
        gameInviteClickTipCache = TextSpanCache(gameInviteClickTipSpan)
        //邀请提示，固定文案
        val gameInviteContentSpan = LanguageTextSpan("AlriTraChat00237")
        gameInviteTipCache = TextSpanCache(gameInviteContentSpan)
    }

    override fun getTitle(span: Boolean): CharSequence? {
        return gameInviteTitleCache.getCharSequence(span)
    }

    override fun getContent(span: Boolean): CharSequence? {
        return gameInviteContentCache.getCharSequence(span)
    }

    override fun getFloatContent(span: Boolean): CharSequence? {
        return gameInviteTipCache.getCharSequence(span)
    }

    override fun getConversationContent(span: Boolean): CharSequence? {
        // Shares the fixed tip with getFloatContent instead of the invite body that getContent
        // returns.
        return gameInviteTipCache.getCharSequence(span)
    }

    override fun getClickTip(span: Boolean): CharSequence? {
        return gameInviteClickTipCache.getCharSequence(span)
    }
}

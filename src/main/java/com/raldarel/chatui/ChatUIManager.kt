/*
 * Sets up the chat UI layer once per process through a lazily created singleton. init stores the
 * context, then runs four setup steps in order: screen sizing, chat resources from the configured
 * resource URL, the image loader, and emoji loading from the configured emoji URL.
 */
package com.raldarel.chatui

import android.content.Context
import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.emoji.EmojiManager
import com.raldarel.chatui.image.ImageLoader
import com.raldarel.chatui.resources.ChatResources
import com.raldarel.chatui.utils.AutoSizeInstaller
import com.raldarel.kchat.core.game.GameManager

class ChatUIManager private constructor() {
    private var context: Context? = null
    private val imageLoader = ImageLoader()
    val chatTab = ChatTabManager()
    private val installer = AutoSizeInstaller()

    fun init(context: Context) {
        this.context = context
        // Each step has its own try block, so a failure is logged and the later steps still run.
        try {
            installer.init(context)
        } catch (e: Exception) {
            SDKLog.e(TAG, "init AutoSizeInstaller err:", e)
        }
        try {
            ChatResources.init(context, GameManager.getInstance().config.resourceUrl)
        } catch (e: Exception) {
            SDKLog.e(TAG, "init DynamicUIManager err:", e)
        }
        try {
            imageLoader.init(context)
        } catch (e: Exception) {
            SDKLog.e(TAG, "init ImageLoader err:", e)
        }
        try {
            EmojiManager.getInstance().initEmoji(GameManager.getInstance().config.emojiUrl)
        } catch (e: java.lang.Exception) {
            SDKLog.e(TAG, "init initEmoji err:", e)
        }
    }

    companion object {
        private const val TAG = "ChatUIManager"

        /**
         * Created on first access under a lock, so concurrent first calls share one instance.
         */
        val instance: ChatUIManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            ChatUIManager()
        }
    }
}

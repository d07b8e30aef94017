/*
 * Sets up the chat UI's skin resources and language once, and keeps the downloaded skin package
 * current. init stores the context and URL, then initInternal asks ResourceUpdate whether a
 * download is needed: if not, the skin loads at once; if so, the download runs in the background
 * and the skin loads only after it succeeds. initSkinInternal configures the skin library a single
 * time, guarded by initialized, and fires onUIInit on every call. onConfigChange and
 * autoConvertDensityOfGlobal keep the app resources and the skin resources in step.
 */
package com.raldarel.chatui.resources

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate

import com.raldarel.chat.log.SDKLog
import com.raldarel.chatui.ContextHelper
import com.raldarel.chatui.language.Language
import com.raldarel.chatui.language.LanguageUpdate
import com.raldarel.kchat.core.event.ChatEventManager

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import me.jessyan.autosize.AutoSizeCompat

import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.recyclerview.app.SkinRecyclerViewInflater
import skin.support.viewpager.app.SkinViewPagerInflater

import com.raldarel.chatui.ChatFragmentManager
import com.raldarel.chatui.emoji.EmojiManager
import com.raldarel.chatui.font.TypeFaceHelper

object ChatResources {
    private const val SKIN_NAME = "com.happysdk.chat.ui.skin"
    private const val TAG = "ChatResources"
    private const val RETRY_COUNT = 3L

    /**
     * Skin lookups go through this DynamicResource, which is kept alongside the app's own
     * resources.
     */
    val resources: DynamicResource = SkinResource()
    private val languageUpdate = LanguageUpdate()

    /**
     * Set once the skin loader is configured and loadSkin has started, not when loading succeeds.
     */
    @Volatile
    private var initialized = false

    /**
     * Kept so the load-failure callback can clear the cached package and getResourcePath can
     * rebuild its path.
     */
    internal var context: Context? = null
    internal var resourceUrl: String? = null

    internal val update: ResourceUpdate = ResourceUpdate()

    fun init(context: Context, resourceUrl: String?) {
        SDKLog.d(TAG, "init resourceUrl: $resourceUrl")

        ChatResources.context = context
        ChatResources.resourceUrl = resourceUrl

        initInternal(context, resourceUrl)

        // Runs right after initInternal returns, so language loading does not wait for a download
        // in progress.
        languageUpdate.checkLanguageInit(context)
    }

    private fun initInternal(context: Context, resourceUrl: String?) {
        // With no URL, or a cached package whose md5 matches, nothing is downloaded, and the skin
        // is set up from what is already there.
        if (resourceUrl.isNullOrEmpty()
            || !update.checkUpdate(context, resourceUrl)
        ) {
            SDKLog.d(TAG, "checkUpdate not update")
            initSkinInternal()
            return
        }

        SDKLog.d(TAG, "checkUpdate update")
        // The download runs on the io scheduler and is retried up to 3 more times on error; a
        // final error becomes false. Only a true result loads the skin, so after a failed download
        // this path neither sets up the skin nor fires onUIInit.
        update.update(context, resourceUrl)
            .retry(RETRY_COUNT)
            .onErrorReturnItem(false)
            .subscribeOn(Schedulers.io())
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { result ->
                SDKLog.d(TAG, "update result: $result")
                if (result) {
                    initSkinInternal()
                }
            }
    }

    internal fun initSkinInternal() {
        SDKLog.d(TAG, "initSkinInternal")

        // A second call skips setup but still fires onUIInit, so listeners hear of it on every
        // call.
        if (initialized) {
            SDKLog.d(TAG, "skin has init!")
            ChatEventManager.getInstance().onUIInit()
            return
        }

        SDKLog.d(TAG, "skin init.")

        // Registers the custom loader strategy and the view inflaters, turns off skinning of the
        // status bar, window background and all activities, then loads the named skin; the last
        // argument picks the strategy by its type number.
        SkinCompatManager.getInstance()
            .addStrategy(SkinCustomLoader())
            .addInflater(SkinAppCompatViewInflater())
            .addInflater(SkinConstraintViewInflater())
            .addInflater(SkinViewPagerInflater())
            .addInflater(SkinRecyclerViewInflater())
            .setSkinStatusBarColorEnable(false)
            .setSkinWindowBackgroundEnable(false)
            .setSkinAllActivityEnable(false)
            .loadSkin(SKIN_NAME, object :
                SkinCompatManager.SkinLoaderListener {
                override fun onStart() {
                    SDKLog.d(TAG, "loadSkin onStart")
                }

                override fun onSuccess() {
                    SDKLog.d(TAG, "loadSkin onSuccess")

                    // 刷新Emoji
                    EmojiManager.getInstance().reinstall()
                    // After a successful load, emoji and fonts are refreshed.
                    TypeFaceHelper.notifyUpdateFont(ChatFragmentManager.getInstance().activity)

                }

                // Deleting the cached package makes the next checkUpdate ask for a fresh download.
                override fun onFailed(errMsg: String?) {
                    SDKLog.d(TAG, "loadSkin onFailed errMsg: $errMsg")
                    update.clear(context, resourceUrl)
                }
            }, Int.MAX_VALUE)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        initialized = true

        ChatEventManager.getInstance().onUIInit()
    }

    fun getResourcePath(context: Context): String {
        return update.getResourcePath(context, resourceUrl)
    }

    /**
     * Sets the locale on both the app resources and the skin resources, so strings from either
     * follow the new language.
     */
    fun onConfigChange(language: Language) {
        val locale = Language.from(language)
        val resources = ContextHelper.appContext.resources

        val configuration = resources.configuration

        configuration.setLocale(locale)

        SDKLog.d(TAG, "initLanguage: ${locale.displayName}")

        resources.updateConfiguration(configuration, resources.displayMetrics)
        ChatResources.resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    /**
     * A null context skips only the app side; the skin resources are still converted when present.
     */
    fun autoConvertDensityOfGlobal(context: Context?) {
        context?.apply {
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }

        ChatResources.resources.resources?.apply {
            AutoSizeCompat.autoConvertDensityOfGlobal(this)
        }
    }
}

package com.raldarel.chatui.resources

import android.content.Context

import skin.support.load.SkinSDCardLoader

/**
 * Loads the chat skin from the package that ResourceUpdate unpacked for the configured resource
 * URL. Registered under type Int.MAX_VALUE, the type ChatResources passes to loadSkin.
 */
class SkinCustomLoader : SkinSDCardLoader() {

    override fun getSkinPath(context: Context, skinName: String): String {
        return ChatResources.getResourcePath(context)
    }

    override fun getType(): Int {
        return Int.MAX_VALUE
    }
}

/*
 * Pairs an image name with the text it replaces and optional display text.
 */
package com.raldarel.chatui.emoji

data class ResourceEntry(val imageName: String, val textToBeReplaced: String, val showText: String?, val showTextType: Int)

/*
 * Gson model for one emoji group; each of groupUrl and emojis also accepts an alternate JSON key
 * when parsing.
 */
package com.raldarel.chatui.emoji

import com.google.gson.annotations.SerializedName

data class EmojiGroupEntry(
    val type: Int,
    @SerializedName(
        value = "imageName",
        alternate = ["groupUrl"]
    ) val groupUrl: String,
    @SerializedName(
        value = "expressArray",
        alternate = ["emojis"]
    ) val emojis: List<EmojiEntry>,
    val columnCount: Int
)

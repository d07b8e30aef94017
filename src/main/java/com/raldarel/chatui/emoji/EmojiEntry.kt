/*
 * Gson entry: name comes from expressStr or name, url from imageName or url.
 */
package com.raldarel.chatui.emoji

import com.google.gson.annotations.SerializedName

data class EmojiEntry(
        @SerializedName(value = "expressStr", alternate = ["name"]) val name: String,
        @SerializedName(value = "imageName", alternate = ["url"]) val url: String
)

/*
 * Gson model for the JSON "globalConfig" object and the "switch" map of named boolean flags.
 */
package com.raldarel.kchat.core.transport

import com.google.gson.annotations.SerializedName
import com.raldarel.kchat.core.config.ChatConfigEntry

data class ConfigEntry(
    @SerializedName("globalConfig")
    var config: ChatConfigEntry?,
    @SerializedName("switch")
    val switchMap: Map<String, Boolean>?
)

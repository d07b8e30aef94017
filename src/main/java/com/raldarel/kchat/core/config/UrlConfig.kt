/*
 * Holds the socket address mapped by Gson, which stays null when the JSON lacks it.
 */
package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

class UrlConfig {
    @SerializedName("socket")
    var socket: String? = null

    override fun toString(): String {
        return "UrlConfig{" +
                "socket='" + socket + '\''.toString() +
                '}'.toString()
    }
}

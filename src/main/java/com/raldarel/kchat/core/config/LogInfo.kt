/*
 * Holds log settings mapped by Gson. The JSON keys androidDebugDBVersion and androidLogLevel fill
 * these two fields, and each stays 0 when its key is absent.
 */
package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

class LogInfo {
    @SerializedName("androidDebugDBVersion")
    var debugDBVersion: Int = 0

    @SerializedName("androidLogLevel")
    var logLevel: Int = 0

    override fun toString(): String {
        return "Log{" +
                "debugDBVersion=" + debugDBVersion +
                ", logLevel=" + logLevel +
                '}'.toString()
    }
}

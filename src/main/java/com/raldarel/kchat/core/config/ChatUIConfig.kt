/*
 * Holds address, version and MD5 strings for two resources, ui and dialog. Gson maps the keys url
 * and md5 onto uiUrl and uiMd5, while the other fields use their own names.
 */
package com.raldarel.kchat.core.config

import com.google.gson.annotations.SerializedName

class ChatUIConfig {
    // 链接
    @SerializedName("url")
    var uiUrl: String? = null

    // 版本
    var uiVersion: String? = null

    // md5
    @SerializedName("md5")
    var uiMd5: String? = null

    var dialogUrl: String? = null

    var dialogVersion: String? = null

    var dialogMd5: String? = null

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null'.
     */
    override fun toString(): String {
        return "UIConfig{" +
                "dialogUrl='" + dialogUrl + '\''.toString() +
                ", dialogVersion='" + dialogVersion + '\''.toString() +
                ", dialogMd5='" + dialogMd5 + '\''.toString() +
                ", uiUrl='" + uiUrl + '\''.toString() +
                ", uiVersion='" + uiVersion + '\''.toString() +
                ", uiMd5='" + uiMd5 + '\''.toString() +
                '}'.toString()
    }
}

/*
 * Holds the process Application, which it resolves by reflection on first access and caches for
 * later calls.
 */
package com.raldarel.chatui

import android.app.Application
import android.content.Context
import com.raldarel.chat.log.SDKLog

/**
 * 管理全局Context
 */
object ContextHelper {

    const val TAG = "ContextHelper"

    private var sApplication: Application? = null

    val appContext: Context
        get() = app!!.applicationContext

    @get:Synchronized
    val app: Application?
        get() {
            if (sApplication == null) {
                // A failed lookup leaves the field null, so the next access tries again.
                try {
                    sApplication = Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication")
                        .invoke(null) as Application
                } catch (e: Exception) {
                    SDKLog.e(TAG, "app err:", e)
                }

            }
            return sApplication
        }
}

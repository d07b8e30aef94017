/*
 * Implements DotApi over an IGASDK tracker. init builds the tracker from fixed constants,
 * user-derived common parameters, a base URL chosen by region and a client ID chosen by the debug
 * flag, then sets the user ID. dot turns each DotParam into one tracked event named by its tag,
 * with the level, msg, err and the extra as JSON text. While gaSDK is null, dot only writes the
 * debug log and sends nothing.
 */
package com.raldarel.chat.common.dot.impl.ga

import android.content.Context
import com.barton.log.GASDK2InnerFactory
import com.barton.log.builder.GAConfiguration
import com.barton.log.builder.ParamsBuilder
import com.barton.log.ebarton.BaseUrl
import com.barton.log.logapi.IGASDK
import com.raldarel.chat.common.dot.DotApi
import com.raldarel.chat.common.dot.service.model.DotParam
import com.raldarel.chat.common.model.UserInfo
import com.raldarel.chat.log.SDKLog

class GADot: DotApi {

    companion object {
        private const val TAG = "DotApiImpl"
    }

    private var gaSDK: IGASDK? = null

    override fun init(
        ctx: Context,
        appId: Int,
        user: UserInfo,
        isDomestic: Boolean,
        isDebug: Boolean
    ) {
        // setUserId runs only when the factory returns a tracker; a null result leaves gaSDK null.
        gaSDK = GASDK2InnerFactory.createGASDK(
            GAConfiguration.Builder()
                .withContext(ctx)
                .withProjectId(Constant.Params.PROJECT_ID)
                .withGameId(Constant.Params.GAME_ID)
                .withCommonParams(getCommonParams(appId, user))
                .withBaseUrl(if (isDomestic) BaseUrl.INTERNAL else BaseUrl.INTERNATIONAL)
                .withClientId(if (isDebug) Constant.Params.CLIENT_ID_TEST else Constant.Params.CLIENT_ID_ONLINE)
                .build()
        )?.apply { setUserId(user.userId.toString()) }
    }

    /**
     * Missing users or fields become empty strings, so every key is present; a null user yields
     * appid plus five empty values.
     */
    private fun  getCommonParams(appId: Int, user: UserInfo?): Map<String, String>{
        return mutableMapOf<String, String>().apply {
            put("appid", appId.toString())
            put("serverid", user?.serverId?.toString() ?: "")
            put("allianceid", user?.allianceId ?: "")
            put("headpicurl", user?.photoUrl ?: "")
            put("level", user?.level?.toString() ?: "")

            // 语言，这里先直接取咯
            put("language", user?.userLanguage ?: "")
        }
    }

    override fun dot(param: DotParam?) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "dot param: $param")
        }
        if (param == null) {
            return
        }

        // SDK exceptions are logged here instead of being thrown to the caller. When extra is
        // null, param_json gets null.
        try {
            gaSDK?.also {
                it.track(
                    param.tag,
                    ParamsBuilder.newInstance()
                        .append("param1", param.level.toString())
                        .append("param2", param.msg)
                        .append("param3", param.err)
                        .append("param_json", param.extra?.toString())
                )
            }
        } catch (e: Exception) {
            SDKLog.e(TAG, "dot err:", e)
        }
    }
}

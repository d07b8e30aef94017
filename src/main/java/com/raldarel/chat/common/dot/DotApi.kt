package com.raldarel.chat.common.dot

import android.content.Context
import com.raldarel.chat.common.dot.impl.ga.GADot
import com.raldarel.chat.common.dot.service.model.DotParam
import com.raldarel.chat.common.model.UserInfo

/**
 * An analytics back end that takes the SDK's dots; DotManager calls it on its Dot-Thread.
 */
interface DotApi {

    fun init(ctx: Context, appId: Int, user: UserInfo, isDomestic: Boolean, isDebug: Boolean)

    /**
     * A null param is ignored.
     */
    fun dot(param: DotParam?)

    companion object {
        fun create(): DotApi = GADot()
    }
}

/*
 * Result codes: 201 means success, and the negative codes mean not in the channel or muted.
 */
package com.raldarel.kchat.core.transport

object MessageCode {

    /**
     * 成功
     */
    const val SUCCESS = 201

    /**
     * 不在聊天室中
     */
    const val NOT_IN_CHANNEL = -201

    /**
     * 禁言
     */
    const val MUTE = -202


}

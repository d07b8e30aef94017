package com.raldarel.kchat.core.model.message

/**
 * Numeric order is not send order: SEND_FAIL is 2, SEND_SUCCESS 3.
 */
object MessageStatus {
    const val SENDING = 1 //发送中
    const val SEND_SUCCESS = 3 //发送成功
    const val SEND_FAIL = 2 //发送失败
    const val RECEIVED = 4 //已接收
    const val READ = 5 //已读
    const val DEFAULT = 0 //默认未读或未发
}

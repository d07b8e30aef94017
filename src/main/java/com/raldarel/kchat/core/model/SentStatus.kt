/*
 * Send states of a message, each tied to an integer code spaced by tens.
 */
package com.raldarel.kchat.core.model

enum class SentStatus(val value: Int) {
    SENDING(10),    //正在发送
    FAILED(20),     //发送失败
    SENT(30),       //发送成功
    RECEIVED(40),   //接收
    READ(50),
    DESTROYED(60),
    CANCELED(70);

    companion object {
        /**
         * Finds the state with a matching code; unknown codes, such as 15, fall back to SENDING.
         */
        fun setValue(code: Int): SentStatus {
            for (status in SentStatus.values()) {
                if (code == status.value) {
                    return status
                }
            }
            return SENDING
        }
    }

}

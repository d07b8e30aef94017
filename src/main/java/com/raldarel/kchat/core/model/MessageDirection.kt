/*
 * Maps message direction to an integer code. setValue decodes a code back to a direction and
 * returns SEND for any unknown code, such as 0 or 3.
 */
package com.raldarel.kchat.core.model

enum class MessageDirection constructor(val value: Int) {
    /**
     * 发送
     */
    SEND(1),

    /**
     * 接收
     */
    RECEIVE(2);

    companion object {
        fun setValue(code: Int): MessageDirection {
            for (direction in values()) {
                if (code == direction.value) {
                    return direction
                }
            }
            return SEND
        }
    }
}

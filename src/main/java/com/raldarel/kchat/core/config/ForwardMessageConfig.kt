/*
 * Caps multi-select forwarding at nine messages through a fixed value.
 */
package com.raldarel.kchat.core.config

/**
 * 消息多选配置
 */
class ForwardMessageConfig {
    val selectMaxMessageCount: Int = 9

}

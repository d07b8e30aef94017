package com.raldarel.kchat.core.config

/**
 * 撤回相关配置
 */
class RecallMessageConfig {

    /**
     * 多长时间，可以编辑，秒
     */
    var canEdit = 0

    /**
     * 多长时间，可以撤回，秒
     */
    var canWithdraw = 0
}

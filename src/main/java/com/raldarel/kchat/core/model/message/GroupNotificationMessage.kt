/*
 * Models a group notification: the companion names seven operation strings, and private fields
 * hold the operation, its message, operator id, data and extra. Nothing here reads or writes those
 * fields.
 */
package com.raldarel.kchat.core.model.message

class GroupNotificationMessage {
    companion object{
        private const val TAG = "GroupNotificationMessage"
        /**
         * These are plain vals, not const, so Java reaches them through Companion getters.
         */
        val GROUP_OPERATION_CREATE = "Create"
        val GROUP_OPERATION_ADD = "Add"
        val GROUP_OPERATION_DISMISS = "Dismiss"
        val GROUP_OPERATION_QUIT = "Quit"
        val GROUP_OPERATION_KICKED = "Kicked"
        val GROUP_OPERATION_RENAME = "Rename"
        val GROUP_OPERATION_BULLETIN = "Bulletin"
    }

    /**
     * 群组通知类型
     */
    private var operation: String? = null

    /**
     * 群组通知消息
     */
    private var message: String? = null

    /**
     * 操作者id
     */
    private var operatorUserId: String? = null

    private var data: String? = null
    private var extra: String? = null
}

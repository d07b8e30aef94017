/*
 * Names three contact operations as instance properties beside private fields for operation,
 * message, source and target user ids and extra info.
 */
package com.raldarel.kchat.core.model.message

class ContactNotificationMessage {
    private val TAG = "ContactNotificationMessage"
    val CONTACT_OPERATION_REQUEST = "Request"
    val CONTACT_OPERATION_ACCEPT_RESPONSE = "AcceptResponse"
    val CONTACT_OPERATION_REJECT_RESPONSE = "RejectResponse"
    private var operation: String? = null
    private var message: String? = null
    private var sourceUserId: String? = null
    private var targetUserId: String? = null
    private var extra: String? = null //附加信息
}

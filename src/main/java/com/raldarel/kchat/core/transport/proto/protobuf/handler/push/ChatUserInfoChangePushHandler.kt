/*
 * Converts a user-info-change push into a UserInfoChangePushEntry and passes it to the
 * ChatHandler. UserFactory turns the push's serverUser into a UserProperty, and the push's userId
 * is paired with it because the entry needs both. A failed conversion or any exception is logged
 * and the push is dropped.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.push

import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.handler.ChatHandler
import com.raldarel.kchat.core.model.UserProperty
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler
import com.raldarel.kchat.core.transport.UserInfoChangePushEntry
import com.raldarel.kchat.core.transport.proto.protobuf.internal.UserFactory
import com.alritra.chat.protobuf.config.UserInfoChangePush

class ChatUserInfoChangePushHandler(handler: ChatHandler):ChatMessageBaseHandler(handler){
    companion object{
        private const val TAG = "ChatUserInfoChangePushHandler"
    }
    override fun handlerMessage(chatPackage: ChatPackage<*>) {
        try {
            // A payload of another type throws ClassCastException here, and the catch below
            // handles it.
            val userInfoChangePush = chatPackage.payload as UserInfoChangePush
            val userId = userInfoChangePush.userId
            val userProperty = UserFactory.createUserProperty(userInfoChangePush.serverUser)
            // Only the built property is checked; a null stops the push before any entry is
            // created.
            if (userProperty == null){
                SDKLog.e(TAG, "user info change push userId or userProperty is null")
                return
            }
            val userInfoChangePushEntry = UserInfoChangePushEntry(userId, userProperty)
            handler.onHandlerUserPropertyChange(userInfoChangePushEntry)
        }catch (e:Exception){
            // The exception is logged and swallowed, so it never reaches the caller.
            SDKLog.e(TAG, "handlerMessage err: ", e)
        }
    }
}

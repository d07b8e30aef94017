/*
 * Maps a muted push to a UserServerMute and reports it to the ChatHandler. The app id, user id,
 * scope and duration are read from the payload and handed unchanged to UserFactory. A null result
 * or any exception is logged and the push is dropped.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.push

import com.raldarel.chat.common.core.transport.proto.ChatPackage
import com.raldarel.chat.log.SDKLog
import com.raldarel.kchat.core.handler.ChatHandler
import com.raldarel.kchat.core.model.UserServerMute
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler
import com.raldarel.kchat.core.transport.proto.protobuf.internal.UserFactory
import com.alritra.chat.protobuf.extra.MutedPush

class ChatUserMutedPushHandler(handler: ChatHandler):ChatMessageBaseHandler(handler){
    companion object{
        private const val TAG = "ChatUserMutedPushHandler"
    }
    override fun handlerMessage(chatPackage: ChatPackage<*>) {
        try {
            val mutedPush = chatPackage.payload as MutedPush
            val appId = mutedPush.appId
            val userId = mutedPush.uid
            val scope = mutedPush.scope
            val duration = mutedPush.duration
            // Scope and duration pass through as received, so any reading of their values happens
            // inside UserFactory.
            val userServerMute = UserFactory.createUserServerMute(appId, userId, scope, duration)
            // A null result means no mute is reported to the handler for this push.
            if (userServerMute == null){
                SDKLog.e(TAG, "user mute push userId or userServerMute is null")
                return
            }
            handler.onHandlerUserServerMute(userServerMute)
        }catch (e:Exception){
            // The exception is logged and swallowed, so one malformed push does not propagate.
            SDKLog.e(TAG, "handlerMessage err: ", e)
        }
    }
}

/*
 * Builds the outgoing config message from optional app, device and user info, with NetMsgFactory
 * creating the payload once at construction.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.pack

import com.raldarel.chat.common.model.AppInfo
import com.raldarel.chat.common.model.DeviceInfo
import com.raldarel.chat.common.model.UserInfo

internal class ChatConfigPackage(
        private val appInfo: AppInfo?, private val deviceInfo: DeviceInfo?, private val userInfo: UserInfo?) :
        ChatSendProtoBufPackage(NetMsgFactory.createConfig(appInfo, deviceInfo, userInfo)) {
    /**
     * Any of the three inputs may be null and then prints as null, after the parent's own
     * description.
     */
    override fun toString(): String {
        val builder = StringBuffer("ChatConfigPackage{\n")
        builder.append("super=").append(super.toString())
        builder.append("\nappInfo=").append(appInfo)
        builder.append("\n, deviceInfo=").append(deviceInfo)
        builder.append("\n, userInfo=").append(userInfo)
        builder.append("\n}")
        return builder.toString()
    }
}

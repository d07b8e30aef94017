/*
 * Read-only accessors shared by FriendPush and its Builder, so code can read either one without
 * knowing which it holds.
 */
package com.alritra.chat.protobuf.extra;

import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.message.SenderInfo;
import com.alritra.chat.protobuf.message.SenderInfoOrBuilder;

public interface FriendPushOrBuilder extends MessageOrBuilder {
    int getAppId();

    long getFriendId();

    SenderInfo getFriendInfo();

    SenderInfoOrBuilder getFriendInfoOrBuilder();

    boolean getIsAdd();

    boolean hasFriendInfo();
}

/*
 * Read accessors shared by LoginResultPush and its Builder, so callers can read the four fields
 * from either a built message or one still being built.
 */
package com.alritra.chat.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

public abstract interface LoginResultPushOrBuilder extends MessageOrBuilder {
    public abstract int getAppId();

    public abstract String getClientId();

    public abstract ByteString getClientIdBytes();

    public abstract CommonResult getResult();

    public abstract CommonResultOrBuilder getResultOrBuilder();

    public abstract long getUid();

    public abstract boolean hasResult();
}

/*
 * Read-only view of the request's optional CommonChannel, implemented by both QueryGroupMemberReq
 * and its Builder.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;

public abstract interface QueryGroupMemberReqOrBuilder
        extends MessageOrBuilder {
    public abstract boolean hasChannelBase();

    public abstract CommonChannel getChannelBase();

    public abstract CommonChannelOrBuilder getChannelBaseOrBuilder();
}

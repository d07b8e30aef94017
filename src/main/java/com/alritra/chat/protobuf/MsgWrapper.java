package com.alritra.chat.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class MsgWrapper {
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011msg-wrapper.proto\u0012\bprotobuf\"7\n\u0006NetMsg\u0012\r\n\u0005msgId\u0018\u0001 \u0001(\t\u0012\u000f\n\u0007msgData\u0018\u0002 \u0001(\f\u0012\r\n\u0005reqId\u0018\u0003 \u0001(\u0005*9\n\u000bGlobalConst\u0012\u000f\n\u000bInvalidCode\u0010\0\u0012\u0019\n\fPushMsgReqId\u0010\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001B$\n\u0017com.tuyoo.chat.protobufP\u0001Z\u0007/netmsgb\u0006proto3"}, new Descriptors.FileDescriptor[0]);
    static final Descriptors.Descriptor internal_static_protobuf_NetMsg_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_NetMsg_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_NetMsg_descriptor, new String[] { "MsgId", "MsgData", "ReqId" });

    private MsgWrapper()
    {
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }
}

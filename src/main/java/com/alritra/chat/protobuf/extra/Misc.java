package com.alritra.chat.protobuf.extra;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class Misc {

    private Misc() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(
            ExtensionRegistry registry) {
        registerAllExtensions(
                (ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }
    private static Descriptors.FileDescriptor
            descriptor;
    static {
        // Serialized form of misc.proto
        String[] descriptorData = {
                "\n\nmisc.proto\u0012\bprotobuf\"H\n\tMutedPush\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003uid\u0018\u0002 \u0001(\u0003\u0012\r\n\u0005scope\u0018\u0003 \u0001(\u0005\u0012\u0010\n\bduration\u0018\u0004 \u0001(\u0003\"\u008d\u0001\n\u0011DeleteHistoryPush\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u00129\n\u0007userMap\u0018\u0002 \u0003(\u000b2(.protobuf.DeleteHistoryPush.UserMapEntry\u001a.\n\fUserMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005value\u0018\u0002 \u0001(\u0003:\u00028\u0001\"<\n\tWSPingReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\u0010\n\bpingTime\u0018\u0003 \u0001(\u0003\"<\n\tWSPingRet\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\u0010\n\bpongTime\u0018\u0003 \u0001(\u0003B*\n\u001dcom.tuyoo.chat.protobuf.extraP\u0001Z\u0007/netmsgb\u0006proto3"
        };
        descriptor = Descriptors.FileDescriptor
                .internalBuildGeneratedFileFrom(descriptorData,
                        new Descriptors.FileDescriptor[] {
                        });
    }
    static final Descriptors.Descriptor
            internal_static_protobuf_MutedPush_descriptor =
            getDescriptor().getMessageTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_MutedPush_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_protobuf_MutedPush_descriptor,
                    new String[]{"AppId", "Uid", "Scope", "Duration"});
    static final Descriptors.Descriptor
            internal_static_protobuf_DeleteHistoryPush_descriptor =
            getDescriptor().getMessageTypes().get(1);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_DeleteHistoryPush_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_protobuf_DeleteHistoryPush_descriptor,
                    new String[]{"AppId", "UserMap"});
    static final Descriptors.Descriptor
            internal_static_protobuf_DeleteHistoryPush_UserMapEntry_descriptor =
            internal_static_protobuf_DeleteHistoryPush_descriptor.getNestedTypes().get(0);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_DeleteHistoryPush_UserMapEntry_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_protobuf_DeleteHistoryPush_UserMapEntry_descriptor,
                    new String[]{"Key", "Value"});
    static final Descriptors.Descriptor
            internal_static_protobuf_WSPingReq_descriptor =
            getDescriptor().getMessageTypes().get(2);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_WSPingReq_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_protobuf_WSPingReq_descriptor,
                    new String[]{"AppId", "UserId", "PingTime"});
    static final Descriptors.Descriptor
            internal_static_protobuf_WSPingRet_descriptor =
            getDescriptor().getMessageTypes().get(3);
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_WSPingRet_fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    internal_static_protobuf_WSPingRet_descriptor,
                    new String[]{"AppId", "UserId", "PongTime"});
}

package com.alritra.chat.protobuf.extra;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.alritra.chat.protobuf.message.ChatMessage;

public final class Relation {
    private Relation() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    static final Descriptors.Descriptor internal_static_protobuf_BlockActionReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_BlockActionReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_BlockActionRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_BlockActionRet_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_BlockListReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_BlockListReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_BlockListRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_BlockListRet_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_SendFriApplyReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_SendFriApplyReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_SendFriApplyRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_SendFriApplyRet_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_FriApplyListReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_FriApplyListReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_FriApply_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_FriApply_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_FriApplyListRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_FriApplyListRet_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_DealFriApplyReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_DealFriApplyReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_DealFriApplyRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_DealFriApplyRet_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_Friend_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_Friend_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_FriendListReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_FriendListReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_FriendListRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_FriendListRet_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_DeleteFriendReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_DeleteFriendReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_DeleteFriendRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_DeleteFriendRet_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_FriendPush_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_FriendPush_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_UserSearchReq_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserSearchReq_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_UserSearchRet_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserSearchRet_fieldAccessorTable;
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000erelation.proto\u0012\bprotobuf\u001a\fcommon.proto\u001a\u0012chat-message.proto\"N\n\u000eBlockActionReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\r\n\u0005isAdd\u0018\u0003 \u0001(\b\u0012\u000e\n\u0006blocks\u0018\u0004 \u0003(\u0003\"8\n\u000eBlockActionRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\"-\n\fBlockListReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\"e\n\fBlockListRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012\r\n\u0005appId\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0003 \u0001(\u0003\u0012\u000e\n\u0006blocks\u0018\u0004 \u0003(\u0003\"N\n\u000fSendFriApplyReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\f\n\u0004toId\u0018\u0003 \u0001(\u0003\u0012\u000e\n\u0006reason\u0018\u0004 \u0001(\t\"9\n\u000fSendFriApplyRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\"0\n\u000fFriApplyListReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\"\u0082\u0001\n\bFriApply\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006fromId\u0018\u0002 \u0001(\u0003\u0012\f\n\u0004toId\u0018\u0003 \u0001(\u0003\u0012\u000e\n\u0006reason\u0018\u0004 \u0001(\t\u0012\u0010\n\bsendTime\u0018\u0005 \u0001(\u0003\u0012'\n\totherInfo\u0018\u0006 \u0001(\u000b2\u0014.protobuf.SenderInfo\"\u008e\u0001\n\u000fFriApplyListRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012'\n\u000bsendApplies\u0018\u0002 \u0003(\u000b2\u0012.protobuf.FriApply\u0012*\n\u000ereceiveApplies\u0018\u0003 \u0003(\u000b2\u0012.protobuf.FriApply\"P\n\u000fDealFriApplyReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006fromId\u0018\u0003 \u0001(\u0003\u0012\u000e\n\u0006status\u0018\u0004 \u0001(\u0005\"9\n\u000fDealFriApplyRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\",\n\u0006Friend\u0012\u0010\n\bfriendId\u0018\u0001 \u0001(\u0003\u0012\u0010\n\bcreateAt\u0018\u0003 \u0001(\u0003\".\n\rFriendListReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\"Z\n\rFriendListRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012!\n\u0007friends\u0018\u0002 \u0003(\u000b2\u0010.protobuf.Friend\"B\n\u000fDeleteFriendReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\u0010\n\bfriendId\u0018\u0003 \u0001(\u0003\"9\n\u000fDeleteFriendRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\"f\n\nFriendPush\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u0010\n\bfriendId\u0018\u0002 \u0001(\u0003\u0012\r\n\u0005isAdd\u0018\u0003 \u0001(\b\u0012(\n\nfriendInfo\u0018\u0004 \u0001(\u000b2\u0014.protobuf.SenderInfo\"+\n\rUserSearchReq\u0012\r\n\u0005appId\u0018\u0001 \u0001(\u0005\u0012\u000b\n\u0003key\u0018\u0002 \u0001(\t\"\\\n\rUserSearchRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012#\n\u0005users\u0018\u0002 \u0003(\u000b2\u0014.protobuf.SenderInfoB*\n\u001dcom.tuyoo.chat.protobuf.extraP\u0001Z\u0007/netmsgb\u0006proto3"}, new Descriptors.FileDescriptor[]{Common.getDescriptor(), ChatMessage.getDescriptor()});

    static {
        internal_static_protobuf_BlockActionReq_descriptor = getDescriptor().getMessageTypes().get(0);
        internal_static_protobuf_BlockActionReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_BlockActionReq_descriptor, new String[]{"AppId", "UserId", "IsAdd", "Blocks"});
        internal_static_protobuf_BlockActionRet_descriptor = getDescriptor().getMessageTypes().get(1);
        internal_static_protobuf_BlockActionRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_BlockActionRet_descriptor, new String[]{"Result"});
        internal_static_protobuf_BlockListReq_descriptor = getDescriptor().getMessageTypes().get(2);
        internal_static_protobuf_BlockListReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_BlockListReq_descriptor, new String[]{"AppId", "UserId"});
        internal_static_protobuf_BlockListRet_descriptor = getDescriptor().getMessageTypes().get(3);
        internal_static_protobuf_BlockListRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_BlockListRet_descriptor, new String[]{"Result", "AppId", "UserId", "Blocks"});
        internal_static_protobuf_SendFriApplyReq_descriptor = getDescriptor().getMessageTypes().get(4);
        internal_static_protobuf_SendFriApplyReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_SendFriApplyReq_descriptor, new String[]{"AppId", "UserId", "ToId", "Reason"});
        internal_static_protobuf_SendFriApplyRet_descriptor = getDescriptor().getMessageTypes().get(5);
        internal_static_protobuf_SendFriApplyRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_SendFriApplyRet_descriptor, new String[]{"Result"});
        internal_static_protobuf_FriApplyListReq_descriptor = getDescriptor().getMessageTypes().get(6);
        internal_static_protobuf_FriApplyListReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_FriApplyListReq_descriptor, new String[]{"AppId", "UserId"});
        internal_static_protobuf_FriApply_descriptor = getDescriptor().getMessageTypes().get(7);
        internal_static_protobuf_FriApply_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_FriApply_descriptor, new String[]{"AppId", "FromId", "ToId", "Reason", "SendTime", "OtherInfo"});
        internal_static_protobuf_FriApplyListRet_descriptor = getDescriptor().getMessageTypes().get(8);
        internal_static_protobuf_FriApplyListRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_FriApplyListRet_descriptor, new String[]{"Result", "SendApplies", "ReceiveApplies"});
        internal_static_protobuf_DealFriApplyReq_descriptor = getDescriptor().getMessageTypes().get(9);
        internal_static_protobuf_DealFriApplyReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_DealFriApplyReq_descriptor, new String[]{"AppId", "UserId", "FromId", "Status"});
        internal_static_protobuf_DealFriApplyRet_descriptor = getDescriptor().getMessageTypes().get(10);
        internal_static_protobuf_DealFriApplyRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_DealFriApplyRet_descriptor, new String[]{"Result"});
        internal_static_protobuf_Friend_descriptor = getDescriptor().getMessageTypes().get(11);
        internal_static_protobuf_Friend_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_Friend_descriptor, new String[]{"FriendId", "CreateAt"});
        internal_static_protobuf_FriendListReq_descriptor = getDescriptor().getMessageTypes().get(12);
        internal_static_protobuf_FriendListReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_FriendListReq_descriptor, new String[]{"AppId", "UserId"});
        internal_static_protobuf_FriendListRet_descriptor = getDescriptor().getMessageTypes().get(13);
        internal_static_protobuf_FriendListRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_FriendListRet_descriptor, new String[]{"Result", "Friends"});
        internal_static_protobuf_DeleteFriendReq_descriptor = getDescriptor().getMessageTypes().get(14);
        internal_static_protobuf_DeleteFriendReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_DeleteFriendReq_descriptor, new String[]{"AppId", "UserId", "FriendId"});
        internal_static_protobuf_DeleteFriendRet_descriptor = getDescriptor().getMessageTypes().get(15);
        internal_static_protobuf_DeleteFriendRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_DeleteFriendRet_descriptor, new String[]{"Result"});
        internal_static_protobuf_FriendPush_descriptor = getDescriptor().getMessageTypes().get(16);
        internal_static_protobuf_FriendPush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_FriendPush_descriptor, new String[]{"AppId", "FriendId", "IsAdd", "FriendInfo"});
        internal_static_protobuf_UserSearchReq_descriptor = getDescriptor().getMessageTypes().get(17);
        internal_static_protobuf_UserSearchReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_UserSearchReq_descriptor, new String[]{"AppId", "Key"});
        internal_static_protobuf_UserSearchRet_descriptor = getDescriptor().getMessageTypes().get(18);
        internal_static_protobuf_UserSearchRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_UserSearchRet_descriptor, new String[]{"Result", "Users"});
        Common.getDescriptor();
        ChatMessage.getDescriptor();
    }

    public static Descriptors.FileDescriptor getDescriptor() {
        return descriptor;
    }
}

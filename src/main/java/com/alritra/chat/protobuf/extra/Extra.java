package com.alritra.chat.protobuf.extra;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class Extra {
    private Extra() {
    }

    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_ExtraVoiceMessageInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_ExtraVoiceMessageInfo_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_ExtraPhotoMessageInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_ExtraPhotoMessageInfo_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_AtUserInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_AtUserInfo_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_TextWord_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_TextWord_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_ContentInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_ContentInfo_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_EndTimeInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_EndTimeInfo_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_TitleInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_TitleInfo_fieldAccessorTable;
    static final com.google.protobuf.Descriptors.Descriptor
            internal_static_protobuf_MessageExtraInfo_descriptor;
    static final
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_MessageExtraInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_MergeForwardInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_MergeForwardInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_InviteMessageInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_InviteMessageInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_UserExtraInfo_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_UserExtraInfo_fieldAccessorTable;
    static final Descriptors.Descriptor internal_static_protobuf_UserBadge_descriptor;
    static final GeneratedMessageV3.FieldAccessorTable
            internal_static_protobuf_UserBadge_fieldAccessorTable;
    private static
    com.google.protobuf.Descriptors.FileDescriptor
            descriptor;

    static {
        descriptor = com.google.protobuf.Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000bextra.proto\u0012\bprotobuf\"T\n\u0015ExtraVoiceMessageInfo\u0012\u0015\n\rvoiceDuration\u0018\u0001 \u0001(\u0005\u0012\u0010\n\bvoiceUrl\u0018\u0002 \u0001(\t\u0012\u0012\n\nvolumeList\u0018\u0003 \u0003(\u0003\"i\n\u0015ExtraPhotoMessageInfo\u0012\u0013\n\u000bphotoHeight\u0018\u0001 \u0001(\u0005\u0012\u0012\n\nphotoWidth\u0018\u0002 \u0001(\u0005\u0012\u0010\n\bphotoUrl\u0018\u0003 \u0001(\t\u0012\u0015\n\rphotoThumbUrl\u0018\u0004 \u0001(\t\".\n\nAtUserInfo\u0012\u000e\n\u0006userId\u0018\u0001 \u0001(\u0003\u0012\u0010\n\buserName\u0018\u0002 \u0001(\t\"c\n\bTextWord\u0012\f\n\u0004text\u0018\u0001 \u0001(\t\u0012\u0010\n\btextType\u0018\u0002 \u0001(\u0005\u0012\u0011\n\ttextColor\u0018\u0003 \u0001(\t\u0012\u0010\n\bcanClick\u0018\u0004 \u0001(\b\u0012\u0012\n\nclickParam\u0018\u0005 \u0001(\t\"\u0082\u0001\n\u000bContentInfo\u0012\u0010\n\btextType\u0018\u0001 \u0001(\u0005\u0012\u0011\n\ttextColor\u0018\u0002 \u0001(\t\u0012\u0010\n\bcanClick\u0018\u0003 \u0001(\b\u0012\u0012\n\nclickParam\u0018\u0004 \u0001(\t\u0012(\n\freplaceWords\u0018\u0005 \u0003(\u000b2\u0012.protobuf.TextWord\">\n\u000bEndTimeInfo\u0012\f\n\u0004text\u0018\u0001 \u0001(\t\u0012\u0010\n\btextType\u0018\u0002 \u0001(\u0005\u0012\u000f\n\u0007endTime\u0018\u0003 \u0001(\u0003\">\n\tTitleInfo\u0012\f\n\u0004text\u0018\u0001 \u0001(\t\u0012\u0010\n\btextType\u0018\u0002 \u0001(\u0005\u0012\u0011\n\ttextColor\u0018\u0003 \u0001(\t\"\u009c\u0006\n\u0010MessageExtraInfo\u0012\u0019\n\ffromServerId\u0018\u0001 \u0001(\u0005H\u0000\u0088\u0001\u0001\u0012<\n\u000evoiceExtraInfo\u0018\u0002 \u0001(\u000b2\u001f.protobuf.ExtraVoiceMessageInfoH\u0001\u0088\u0001\u0001\u0012<\n\u000ephotoExtraInfo\u0018\u0003 \u0001(\u000b2\u001f.protobuf.ExtraPhotoMessageInfoH\u0002\u0088\u0001\u0001\u0012%\n\u0007atUsers\u0018\u0004 \u0003(\u000b2\u0014.protobuf.AtUserInfo\u0012+\n\ttitleInfo\u0018\u0005 \u0001(\u000b2\u0013.protobuf.TitleInfoH\u0003\u0088\u0001\u0001\u0012/\n\u000bendTimeInfo\u0018\u0006 \u0001(\u000b2\u0015.protobuf.EndTimeInfoH\u0004\u0088\u0001\u0001\u0012/\n\u000bcontentInfo\u0018\u0007 \u0001(\u000b2\u0015.protobuf.ContentInfoH\u0005\u0088\u0001\u0001\u00127\n\rinviteMessage\u0018\b \u0001(\u000b2\u001b.protobuf.InviteMessageInfoH\u0006\u0088\u0001\u0001\u0012\u0011\n\ttopicList\u0018\t \u0003(\t\u0012\u001f\n\u0012replyRootMessageId\u0018\n \u0001(\u0003H\u0007\u0088\u0001\u0001\u0012\u001a\n\rreplyMessagId\u0018\u000b \u0001(\u0003H\b\u0088\u0001\u0001\u0012\u0013\n\u0006voteId\u0018\f \u0001(\tH\t\u0088\u0001\u0001\u0012\u0019\n\foriginSender\u0018\r \u0001(\u0003H\n\u0088\u0001\u0001\u00125\n\fmergeForward\u0018\u000e \u0001(\u000b2\u001a.protobuf.MergeForwardInfoH\u000b\u0088\u0001\u0001B\u000f\n\r_fromServerIdB\u0011\n\u000f_voiceExtraInfoB\u0011\n\u000f_photoExtraInfoB\f\n\n_titleInfoB\u000e\n\f_endTimeInfoB\u000e\n\f_contentInfoB\u0010\n\u000e_inviteMessageB\u0015\n\u0013_replyRootMessageIdB\u0010\n\u000e_replyMessagIdB\t\n\u0007_voteIdB\u000f\n\r_originSenderB\u000f\n\r_mergeForward\"b\n\u0010MergeForwardInfo\u0012\u0011\n\tchannelId\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bchannelType\u0018\u0002 \u0001(\u0005\u0012\u0013\n\u000bchannelName\u0018\u0003 \u0001(\t\u0012\u0011\n\tmsgIdList\u0018\u0004 \u0003(\u0003\"\u00e3\u0001\n\u0011InviteMessageInfo\u0012+\n\u000fbackgroundImage\u0018\u0001 \u0001(\u000b2\u0012.protobuf.TextWord\u0012&\n\u0005title\u0018\u0002 \u0001(\u000b2\u0012.protobuf.TextWordH\u0000\u0088\u0001\u0001\u0012+\n\u0007content\u0018\u0003 \u0001(\u000b2\u0015.protobuf.ContentInfoH\u0001\u0088\u0001\u0001\u0012)\n\bclickTip\u0018\u0004 \u0001(\u000b2\u0012.protobuf.TextWordH\u0002\u0088\u0001\u0001B\b\n\u0006_titleB\n\n\b_contentB\u000b\n\t_clickTip\"\u00f6\u0001\n\rUserExtraInfo\u0012\u001b\n\u000eheadBoxImageId\u0018\u0001 \u0001(\u0005H\u0000\u0088\u0001\u0001\u0012\u001c\n\u000fmessageBubbleId\u0018\u0002 \u0001(\u0005H\u0001\u0088\u0001\u0001\u0012\u001c\n\u000fisCustomHeadPic\u0018\u0003 \u0001(\bH\u0002\u0088\u0001\u0001\u0012(\n\u000bphotoBadges\u0018\u0004 \u0003(\u000b2\u0013.protobuf.UserBadge\u0012'\n\nnameBadges\u0018\u0005 \u0003(\u000b2\u0013.protobuf.UserBadgeB\u0011\n\u000f_headBoxImageIdB\u0012\n\u0010_messageBubbleIdB\u0012\n\u0010_isCustomHeadPic\"i\n\tUserBadge\u0012\u000f\n\u0007gravity\u0018\u0001 \u0001(\t\u0012\f\n\u0004type\u0018\u0002 \u0001(\u0005\u0012\f\n\u0004text\u0018\u0003 \u0001(\t\u0012\f\n\u0004size\u0018\u0004 \u0001(\u0003\u0012\r\n\u0005color\u0018\u0005 \u0001(\t\u0012\u0012\n\nbackground\u0018\u0006 \u0001(\tB*\n\u001dcom.tuyoo.chat.protobuf.extraP\u0001Z\u0007/netmsgb\u0006proto3"}, new com.google.protobuf.Descriptors.FileDescriptor[]{});
        internal_static_protobuf_ExtraVoiceMessageInfo_descriptor = getDescriptor().
                getMessageTypes().
                get(0);
        internal_static_protobuf_ExtraVoiceMessageInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_ExtraVoiceMessageInfo_descriptor, new String[]{"VoiceDuration", "VoiceUrl", "VolumeList",});
        internal_static_protobuf_ExtraPhotoMessageInfo_descriptor = getDescriptor().
                getMessageTypes().
                get(1);
        internal_static_protobuf_ExtraPhotoMessageInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_ExtraPhotoMessageInfo_descriptor, new String[]{"PhotoHeight", "PhotoWidth", "PhotoUrl", "PhotoThumbUrl",});
        internal_static_protobuf_AtUserInfo_descriptor = getDescriptor().
                getMessageTypes().
                get(2);
        internal_static_protobuf_AtUserInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_AtUserInfo_descriptor, new String[]{"UserId", "UserName",});
        internal_static_protobuf_TextWord_descriptor = getDescriptor().getMessageTypes().
                get(3);
        internal_static_protobuf_TextWord_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_TextWord_descriptor, new String[]{"Text", "TextType", "TextColor", "CanClick", "ClickParam",});
        internal_static_protobuf_ContentInfo_descriptor = getDescriptor().getMessageTypes().
                get(4);
        internal_static_protobuf_ContentInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_ContentInfo_descriptor, new String[]{"TextType", "TextColor", "CanClick", "ClickParam", "ReplaceWords",});
        internal_static_protobuf_EndTimeInfo_descriptor = getDescriptor().getMessageTypes().
                get(5);
        internal_static_protobuf_EndTimeInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_EndTimeInfo_descriptor, new String[]{"Text", "TextType", "EndTime",});
        internal_static_protobuf_TitleInfo_descriptor = getDescriptor().getMessageTypes().
                get(6);
        internal_static_protobuf_TitleInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_TitleInfo_descriptor, new String[]{"Text", "TextType", "TextColor",});
        internal_static_protobuf_MessageExtraInfo_descriptor = getDescriptor().getMessageTypes().
                get(7);
        internal_static_protobuf_MessageExtraInfo_fieldAccessorTable = new com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_MessageExtraInfo_descriptor, new String[]{"FromServerId", "VoiceExtraInfo", "PhotoExtraInfo", "AtUsers", "TitleInfo", "EndTimeInfo", "ContentInfo", "InviteMessage", "TopicList", "ReplyRootMessageId", "ReplyMessagId", "VoteId", "OriginSender", "MergeForward", "FromServerId", "VoiceExtraInfo", "PhotoExtraInfo", "TitleInfo", "EndTimeInfo", "ContentInfo", "InviteMessage", "ReplyRootMessageId", "ReplyMessagId", "VoteId", "OriginSender", "MergeForward",});
        internal_static_protobuf_MergeForwardInfo_descriptor = getDescriptor().getMessageTypes().
                get(8);
        internal_static_protobuf_MergeForwardInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_MergeForwardInfo_descriptor, new String[]{"ChannelId", "ChannelType", "ChannelName", "MsgIdList",});
        internal_static_protobuf_InviteMessageInfo_descriptor = getDescriptor().getMessageTypes().
                get(9);
        internal_static_protobuf_InviteMessageInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_InviteMessageInfo_descriptor, new String[]{"BackgroundImage", "Title", "Content", "ClickTip", "Title", "Content", "ClickTip",});
        internal_static_protobuf_UserExtraInfo_descriptor = getDescriptor().getMessageTypes().
                get(10);
        internal_static_protobuf_UserExtraInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_UserExtraInfo_descriptor, new String[]{"HeadBoxImageId", "MessageBubbleId", "IsCustomHeadPic", "PhotoBadges", "NameBadges", "HeadBoxImageId", "MessageBubbleId", "IsCustomHeadPic",});
        internal_static_protobuf_UserBadge_descriptor = getDescriptor().getMessageTypes().
                get(11);
        internal_static_protobuf_UserBadge_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_UserBadge_descriptor, new String[]{"Gravity", "Type", "Text", "Size", "Color", "Background",});
    }

    public static void registerAllExtensions(ExtensionRegistry registry) {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static
    com.google.protobuf.Descriptors.FileDescriptor
    getDescriptor() {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

}

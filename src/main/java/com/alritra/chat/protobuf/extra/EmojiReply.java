package com.alritra.chat.protobuf.extra;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;

public final class EmojiReply
{
    private static Descriptors.FileDescriptor descriptor =
            Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u0011emoji_reply.proto\u0012\bprotobuf\u001a\fcommon.proto\"_\n\bEmojiReq\u0012\u0011\n\tchannelId\u0018\u0003 \u0001(\t\u0012\u0013\n\u000bchannelType\u0018\u0004 \u0001(\u0005\u0012\r\n\u0005msgId\u0018\u0005 \u0001(\u0003\u0012\r\n\u0005emoji\u0018\u0006 \u0001(\t\u0012\r\n\u0005isAdd\u0018\u0007 \u0001(\b\"2\n\bEmojiRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\"N\n\nEmojiDelta\u0012\r\n\u0005msgId\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005emoji\u0018\u0002 \u0001(\t\u0012\u0010\n\baddUsers\u0018\u0003 \u0003(\u0003\u0012\u0010\n\bdelUsers\u0018\u0004 \u0003(\u0003\"^\n\u000eEmojiReplyPush\u0012\u0013\n\u000bchannelType\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tchannelId\u0018\u0003 \u0001(\t\u0012$\n\u0006deltas\u0018\u0004 \u0003(\u000b2\u0014.protobuf.EmojiDelta\"9\n\u0012ChannelEmojiMsgReq\u0012\u0011\n\tchannelId\u0018\u0001 \u0001(\t\u0012\u0010\n\bfromTime\u0018\u0002 \u0001(\u0003\"`\n\u0012ChannelEmojiMsgRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012\u0012\n\nserverTime\u0018\u0002 \u0001(\u0003\u0012\u000e\n\u0006msgIds\u0018d \u0003(\u0003\"5\n\u0011MsgEmojiRecordReq\u0012\u000e\n\u0006msgIds\u0018\u0001 \u0003(\u0003\u0012\u0010\n\bfromTime\u0018\u0002 \u0001(\u0003\"a\n\u0011MsgEmojiRecordRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012$\n\u0006deltas\u0018\u0004 \u0003(\u000b2\u0014.protobuf.EmojiDeltaB*\n\u001dcom.tuyoo.chat.protobuf.extraP\u0001Z\u0007/netmsgb\u0006proto3"},
        new Descriptors.FileDescriptor[] {Common.getDescriptor()});

  static final Descriptors.Descriptor internal_static_protobuf_EmojiReq_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_EmojiReq_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_protobuf_EmojiRet_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_EmojiRet_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_protobuf_EmojiDelta_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_EmojiDelta_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_protobuf_EmojiReplyPush_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_EmojiReplyPush_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_protobuf_ChannelEmojiMsgReq_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_ChannelEmojiMsgReq_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_protobuf_ChannelEmojiMsgRet_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_ChannelEmojiMsgRet_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_protobuf_MsgEmojiRecordReq_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_MsgEmojiRecordReq_fieldAccessorTable;
  static final Descriptors.Descriptor internal_static_protobuf_MsgEmojiRecordRet_descriptor;
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_MsgEmojiRecordRet_fieldAccessorTable;

  static {
  internal_static_protobuf_EmojiReq_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
 
  internal_static_protobuf_EmojiReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_EmojiReq_descriptor, new String[] { "ChannelId", "ChannelType", "MsgId", "Emoji", "IsAdd"});

 
  internal_static_protobuf_EmojiRet_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
  
  internal_static_protobuf_EmojiRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_EmojiRet_descriptor, new String[] { "Result"});
  
  internal_static_protobuf_EmojiDelta_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);

  internal_static_protobuf_EmojiDelta_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_EmojiDelta_descriptor, new String[] {"MsgId", "Emoji", "AddUsers", "DelUsers"});

  
  internal_static_protobuf_EmojiReplyPush_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);

  
  internal_static_protobuf_EmojiReplyPush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_EmojiReplyPush_descriptor, new String[] {"ChannelType", "ChannelId", "Deltas"});

  
  internal_static_protobuf_ChannelEmojiMsgReq_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);

  
  internal_static_protobuf_ChannelEmojiMsgReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_ChannelEmojiMsgReq_descriptor, new String[] {"ChannelId", "FromTime"});

  
  internal_static_protobuf_ChannelEmojiMsgRet_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(5);

  
  internal_static_protobuf_ChannelEmojiMsgRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_ChannelEmojiMsgRet_descriptor, new String[] {"Result", "ServerTime", "MsgIds"});

  
  internal_static_protobuf_MsgEmojiRecordReq_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(6);

  
  internal_static_protobuf_MsgEmojiRecordReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_MsgEmojiRecordReq_descriptor, new String[] {"MsgIds", "FromTime"});

  
  internal_static_protobuf_MsgEmojiRecordRet_descriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(7);

  
  internal_static_protobuf_MsgEmojiRecordRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(internal_static_protobuf_MsgEmojiRecordRet_descriptor, new String[] {"Result", "Deltas"});
  

  Common.getDescriptor();
    }
  
  private EmojiReply() {}



  public static void registerAllExtensions(ExtensionRegistry registry) {registerAllExtensions((ExtensionRegistryLite)registry);
  }

  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }

  public static void registerAllExtensions(ExtensionRegistryLite registry) {}
}

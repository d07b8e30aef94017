package com.alritra.chat.protobuf.channel;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Descriptors.Descriptor;
import com.google.protobuf.Descriptors.FileDescriptor;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;
import com.alritra.chat.protobuf.config.User;
import com.alritra.chat.protobuf.extra.Common;
import com.alritra.chat.protobuf.message.ChatMessage;

public final class Channel {
  private static Descriptors.FileDescriptor descriptor =
      Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(
        new String[]{"\n\rchannel.proto\u0012\bprotobuf\u001a\nuser.proto\u001a\fcommon.proto\u001a\u0012chat-message.proto\"7\n\rCommonChannel\u0012\u0013\n\u000bchannelType\u0018\u0001 \u0001(\u0005\u0012\u0011\n\tchannelId\u0018\u0002 \u0001(\t\"@\n\u000eJoinChannelReq\u0012.\n\u000bjoinReqList\u0018\u0001 \u0003(\u000b2\u0019.protobuf.WantJoinChannel\"L\n\u000fWantJoinChannel\u0012\u0013\n\u000bchannelType\u0018\u0001 \u0001(\u0005\u0012\u0016\n\tchannelId\u0018\u0002 \u0001(\tH\0\u0088\u0001\u0001B\f\n\n_channelId\"p\n\u000eJoinChannelRet\u00123\n\u000ejoinResultList\u0018\u0001 \u0003(\u000b2\u001b.protobuf.ChannelJoinResult\u0012)\n\bexitList\u0018\u0002 \u0003(\u000b2\u0017.protobuf.CommonChannel\"c\n\u0011ChannelJoinResult\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012\u0013\n\u000bchannelType\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tchannelId\u0018\u0003 \u0001(\t\"\u00c6\u0001\n\rChannelConfig\u0012\u0013\n\u000bchannelType\u0018\u0001 \u0001(\u0005\u0012\u0012\n\njoinByType\u0018\u0002 \u0001(\b\u0012\u0016\n\u000eexclusiveGroup\u0018\u0003 \u0001(\u0005\u0012\u0012\n\nmaxUserNum\u0018\u0004 \u0001(\u0005\u0012\f\n\u0004name\u0018\u0005 \u0001(\t\u0012\u0011\n\timageName\u0018\u0006 \u0001(\t\u0012\u0017\n\u000fuserSelectGroup\u0018\u0007 \u0001(\u0005\u0012\u0012\n\nselectName\u0018\b \u0001(\t\u0012\u0012\n\nclientData\u0018d \u0001(\t\"\u00fe\u0004\n\bInitPush\u0012,\n\u000bchannelList\u0018\u0001 \u0003(\u000b2\u0017.protobuf.CommonChannel\u00122\n\u0011channelConfigList\u0018\u0002 \u0003(\u000b2\u0017.protobuf.ChannelConfig\u00120\n\u0007userMap\u0018\u0003 \u0003(\u000b2\u001f.protobuf.InitPush.UserMapEntry\u0012.\n\u000fchannelDataList\u0018\u0004 \u0003(\u000b2\u0015.protobuf.ChannelData\u00128\n\u000bsendUserMap\u0018\u0005 \u0003(\u000b2#.protobuf.InitPush.SendUserMapEntry\u00125\n\u000eselfServerUser\u0018\u0006 \u0001(\u000b2\u0018.protobuf.ServerUserInfoH\0\u0088\u0001\u0001\u0012D\n\u0011channelSettingMap\u0018\u0007 \u0003(\u000b2).protobuf.InitPush.ChannelSettingMapEntry\u001aB\n\fUserMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0003\u0012!\n\u0005value\u0018\u0002 \u0001(\u000b2\u0012.protobuf.UserInfo:\u00028\u0001\u001aH\n\u0010SendUserMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0003\u0012#\n\u0005value\u0018\u0002 \u0001(\u000b2\u0014.protobuf.SenderInfo:\u00028\u0001\u001aV\n\u0016ChannelSettingMapEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\t\u0012+\n\u0005value\u0018\u0002 \u0001(\u000b2\u001c.protobuf.UserChannelSetting:\u00028\u0001B\u0011\n\u000f_selfServerUser\">\n\u000eExitChannelReq\u0012,\n\u000bchannelList\u0018\u0001 \u0003(\u000b2\u0017.protobuf.CommonChannel\"c\n\u0011ExitChannelResult\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012\u0013\n\u000bchannelType\u0018\u0002 \u0001(\u0005\u0012\u0011\n\tchannelId\u0018\u0003 \u0001(\t\"B\n\u000eExitChannelRet\u00120\n\u000bchannelList\u0018\u0001 \u0003(\u000b2\u001b.protobuf.ExitChannelResult\"\u00a5\u0001\n\nGroupExtra\u0012\r\n\u0005owner\u0018\u0001 \u0001(\u0003\u0012\u000e\n\u0006status\u0018\u0002 \u0001(\u0005\u0012\u000e\n\u0006admins\u0018d \u0003(\u0003\u00126\n\tnicknames\u0018e \u0003(\u000b2#.protobuf.GroupExtra.NicknamesEntry\u001a0\n\u000eNicknamesEntry\u0012\u000b\n\u0003key\u0018\u0001 \u0001(\u0003\u0012\r\n\u0005value\u0018\u0002 \u0001(\t:\u00028\u0001\"X\n\u0012UserChannelSetting\u0012\f\n\u0004note\u0018\u0001 \u0001(\t\u0012\u000e\n\u0006silent\u0018\u0002 \u0001(\b\u0012\u000f\n\u0007topTime\u0018\u0003 \u0001(\u0003\u0012\u0013\n\u000bpermissions\u0018\u0005 \u0003(\t\"\u00aa\u0001\n\u000bChannelData\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\f\n\u0004name\u0018\u0002 \u0001(\t\u0012\u000b\n\u0003pic\u0018\u0003 \u0001(\t\u0012\u0013\n\u0006slogan\u0018\u0004 \u0001(\tH\0\u0088\u0001\u0001\u0012(\n\u0005group\u0018\t \u0001(\u000b2\u0014.protobuf.GroupExtraH\u0001\u0088\u0001\u0001B\t\n\u0007_sloganB\b\n\u0006_group\"<\n\u000eCreateGroupReq\u0012\f\n\u0004name\u0018\u0001 \u0001(\t\u0012\u000b\n\u0003pic\u0018\u0002 \u0001(\t\u0012\u000f\n\u0007members\u0018\u0003 \u0003(\u0003\"d\n\u000eCreateGroupRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012*\n\u000bchannelData\u0018\u0002 \u0001(\u000b2\u0015.protobuf.ChannelData\"C\n\u0013QueryGroupMemberReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\"\u0092\u0001\n\u0013QueryGroupMemberRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012%\n\u0007members\u0018\u0003 \u0003(\u000b2\u0014.protobuf.SenderInfo\"b\n\u0014ModifyGroupMemberReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\u000b\n\u0003add\u0018\u0002 \u0001(\b\u0012\u000f\n\u0007userIds\u0018\u0003 \u0003(\u0003\"l\n\u0014ModifyGroupMemberRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\"V\n\u0014UserGroupNicknameReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\u0010\n\bNickname\u0018\u0002 \u0001(\t\"l\n\u0014UserGroupNicknameRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\"t\n\u0015UserChannelSettingReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012-\n\u0007setting\u0018\u0002 \u0001(\u000b2\u001c.protobuf.UserChannelSetting\"m\n\u0015UserChannelSettingRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\"R\n\u0013ModifyGroupOwnerReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\r\n\u0005owner\u0018\u0002 \u0001(\u0003\"k\n\u0013ModifyGroupOwnerRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\"o\n\u0014ModifyGroupStatusReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012)\n\u0006status\u0018\u0002 \u0001(\u000e2\u0019.protobuf.GroupStatusType\"l\n\u0014ModifyGroupStatusRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\"T\n\u0014ModifyGroupAdminsReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\u000e\n\u0006admins\u0018\u0002 \u0003(\u0003\"l\n\u0014ModifyGroupAdminsRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\"n\n\u0019ModifyGroupPermissionsReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012\u0013\n\u000bpermissions\u0018\u0003 \u0003(\t\"\u0081\u0001\n\u0019ModifyGroupPermissionsRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\u000e\n\u0006userId\u0018\u0003 \u0001(\u0003\"o\n\u0018ModifyChannelBaseInfoReq\u0012,\n\u000bchannelBase\u0018\u0001 \u0001(\u000b2\u0017.protobuf.CommonChannel\u0012\u0011\n\tfieldName\u0018\u0002 \u0001(\t\u0012\u0012\n\nfieldValue\u0018\u0003 \u0001(\t\"p\n\u0018ModifyChannelBaseInfoRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012,\n\u000bchannelBase\u0018\u0002 \u0001(\u000b2\u0017.protobuf.CommonChannel\"h\n\u0011ChannelUpdatePush\u0012*\n\u000bchannelData\u0018\u0001 \u0001(\u000b2\u0015.protobuf.ChannelData\u0012\u0016\n\u000eRefreshMembers\u0018\u0002 \u0001(\b\u0012\u000f\n\u0007JoinNew\u0018\u0003 \u0001(\b*\u009b\u0001\n\u0013ReservedChannelType\u0012\u0016\n\u0012InvalidChannelType\u0010\0\u0012\u0018\n\u000bPrivateChat\u0010\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001\u0012\u0016\n\tGroupChat\u0010\u00fe\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001\u0012\u0017\n\nCustomChat\u0010\u00fd\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001\u0012!\n\u0014CustomDisposableChat\u0010\u00fc\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u00ff\u0001*\u007f\n\u000fGroupStatusType\u0012\u0018\n\u0014GroupStatusTypeNomal\u0010\0\u0012\u001b\n\u0017GroupStatusTypeDissolve\u0010\u0001\u0012\u001a\n\u0016GroupStatusTypeDisable\u0010\u0002\u0012\u0019\n\u0015GroupStatusTypeDelete\u0010\u0003B,\n\u001fcom.tuyoo.chat.protobuf.channelP\u0001Z\u0007/netmsgb\u0006proto3"},
        new Descriptors.FileDescriptor[]{User.getDescriptor(), Common.getDescriptor(), ChatMessage.getDescriptor()});

  private Channel() {}

  public static void registerAllExtensions(ExtensionRegistry extensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite) extensionRegistry);
  }

  public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
  }

  public static FileDescriptor getDescriptor() {
    return descriptor;
  }

  static final Descriptor internal_static_protobuf_CommonChannel_descriptor =
    getDescriptor().getMessageTypes().get(0);
  static final FieldAccessorTable internal_static_protobuf_CommonChannel_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_CommonChannel_descriptor,
      new String[] { "ChannelType", "ChannelId", });
  static final Descriptor internal_static_protobuf_JoinChannelReq_descriptor =
    getDescriptor().getMessageTypes().get(1);
  static final FieldAccessorTable internal_static_protobuf_JoinChannelReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_JoinChannelReq_descriptor,
      new String[] { "JoinReqList", });
  static final Descriptor internal_static_protobuf_WantJoinChannel_descriptor =
    getDescriptor().getMessageTypes().get(2);
  static final FieldAccessorTable internal_static_protobuf_WantJoinChannel_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_WantJoinChannel_descriptor,
      new String[] { "ChannelType", "ChannelId", "ChannelId", });
  static final Descriptor internal_static_protobuf_JoinChannelRet_descriptor =
    getDescriptor().getMessageTypes().get(3);
  static final FieldAccessorTable internal_static_protobuf_JoinChannelRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_JoinChannelRet_descriptor,
      new String[] { "JoinResultList", "ExitList", });
  static final Descriptor internal_static_protobuf_ChannelJoinResult_descriptor =
    getDescriptor().getMessageTypes().get(4);
  static final FieldAccessorTable internal_static_protobuf_ChannelJoinResult_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ChannelJoinResult_descriptor,
      new String[] { "Result", "ChannelType", "ChannelId", });
  static final Descriptor internal_static_protobuf_ChannelConfig_descriptor =
    getDescriptor().getMessageTypes().get(5);
  static final FieldAccessorTable internal_static_protobuf_ChannelConfig_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ChannelConfig_descriptor,
      new String[] { "ChannelType", "JoinByType", "ExclusiveGroup", "MaxUserNum", "Name", "ImageName", "UserSelectGroup", "SelectName", "ClientData", });
  static final Descriptor internal_static_protobuf_InitPush_descriptor =
    getDescriptor().getMessageTypes().get(6);
  static final FieldAccessorTable internal_static_protobuf_InitPush_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_InitPush_descriptor,
      new String[] { "ChannelList", "ChannelConfigList", "UserMap", "ChannelDataList", "SendUserMap", "SelfServerUser", "ChannelSettingMap", "SelfServerUser", });
  static final Descriptor internal_static_protobuf_InitPush_UserMapEntry_descriptor =
    internal_static_protobuf_InitPush_descriptor.getNestedTypes().get(0);
  static final FieldAccessorTable internal_static_protobuf_InitPush_UserMapEntry_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_InitPush_UserMapEntry_descriptor,
      new String[] { "Key", "Value", });
  static final Descriptor internal_static_protobuf_InitPush_SendUserMapEntry_descriptor =
    internal_static_protobuf_InitPush_descriptor.getNestedTypes().get(1);
  static final FieldAccessorTable internal_static_protobuf_InitPush_SendUserMapEntry_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_InitPush_SendUserMapEntry_descriptor,
      new String[] { "Key", "Value", });
  static final Descriptor internal_static_protobuf_InitPush_ChannelSettingMapEntry_descriptor =
    internal_static_protobuf_InitPush_descriptor.getNestedTypes().get(2);
  static final FieldAccessorTable internal_static_protobuf_InitPush_ChannelSettingMapEntry_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_InitPush_ChannelSettingMapEntry_descriptor,
      new String[] { "Key", "Value", });
  static final Descriptor internal_static_protobuf_ExitChannelReq_descriptor =
    getDescriptor().getMessageTypes().get(7);
  static final FieldAccessorTable internal_static_protobuf_ExitChannelReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ExitChannelReq_descriptor,
      new String[] { "ChannelList", });
  static final Descriptor internal_static_protobuf_ExitChannelResult_descriptor =
    getDescriptor().getMessageTypes().get(8);
  static final FieldAccessorTable internal_static_protobuf_ExitChannelResult_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ExitChannelResult_descriptor,
      new String[] { "Result", "ChannelType", "ChannelId", });
  static final Descriptor internal_static_protobuf_ExitChannelRet_descriptor =
    getDescriptor().getMessageTypes().get(9);
  static final FieldAccessorTable internal_static_protobuf_ExitChannelRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ExitChannelRet_descriptor,
      new String[] { "ChannelList", });
  static final Descriptor internal_static_protobuf_GroupExtra_descriptor =
    getDescriptor().getMessageTypes().get(10);
  static final FieldAccessorTable internal_static_protobuf_GroupExtra_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_GroupExtra_descriptor,
      new String[] { "Owner", "Status", "Admins", "Nicknames", });
  static final Descriptor internal_static_protobuf_GroupExtra_NicknamesEntry_descriptor =
    internal_static_protobuf_GroupExtra_descriptor.getNestedTypes().get(0);
  static final FieldAccessorTable internal_static_protobuf_GroupExtra_NicknamesEntry_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_GroupExtra_NicknamesEntry_descriptor,
      new String[] { "Key", "Value", });
  static final Descriptor internal_static_protobuf_UserChannelSetting_descriptor =
    getDescriptor().getMessageTypes().get(11);
  static final FieldAccessorTable internal_static_protobuf_UserChannelSetting_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_UserChannelSetting_descriptor,
      new String[] { "Note", "Silent", "TopTime", "Permissions", });
  static final Descriptor internal_static_protobuf_ChannelData_descriptor =
    getDescriptor().getMessageTypes().get(12);
  static final FieldAccessorTable internal_static_protobuf_ChannelData_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ChannelData_descriptor,
      new String[] { "ChannelBase", "Name", "Pic", "Slogan", "Group", "Slogan", "Group", });
  static final Descriptor internal_static_protobuf_CreateGroupReq_descriptor =
    getDescriptor().getMessageTypes().get(13);
  static final FieldAccessorTable internal_static_protobuf_CreateGroupReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_CreateGroupReq_descriptor,
      new String[] { "Name", "Pic", "Members", });
  static final Descriptor internal_static_protobuf_CreateGroupRet_descriptor =
    getDescriptor().getMessageTypes().get(14);
  static final FieldAccessorTable internal_static_protobuf_CreateGroupRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_CreateGroupRet_descriptor,
      new String[] { "Result", "ChannelData", });
  static final Descriptor internal_static_protobuf_QueryGroupMemberReq_descriptor =
    getDescriptor().getMessageTypes().get(15);
  static final FieldAccessorTable internal_static_protobuf_QueryGroupMemberReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_QueryGroupMemberReq_descriptor,
      new String[] { "ChannelBase", });
  static final Descriptor internal_static_protobuf_QueryGroupMemberRet_descriptor =
    getDescriptor().getMessageTypes().get(16);
  static final FieldAccessorTable internal_static_protobuf_QueryGroupMemberRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_QueryGroupMemberRet_descriptor,
      new String[] { "Result", "ChannelBase", "Members", });
  static final Descriptor internal_static_protobuf_ModifyGroupMemberReq_descriptor =
    getDescriptor().getMessageTypes().get(17);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupMemberReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupMemberReq_descriptor,
      new String[] { "ChannelBase", "Add", "UserIds", });
  static final Descriptor internal_static_protobuf_ModifyGroupMemberRet_descriptor =
    getDescriptor().getMessageTypes().get(18);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupMemberRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupMemberRet_descriptor,
      new String[] { "Result", "ChannelBase", });
  static final Descriptor internal_static_protobuf_UserGroupNicknameReq_descriptor =
    getDescriptor().getMessageTypes().get(19);
  static final FieldAccessorTable internal_static_protobuf_UserGroupNicknameReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_UserGroupNicknameReq_descriptor,
      new String[] { "ChannelBase", "Nickname", });
  static final Descriptor internal_static_protobuf_UserGroupNicknameRet_descriptor =
    getDescriptor().getMessageTypes().get(20);
  static final FieldAccessorTable internal_static_protobuf_UserGroupNicknameRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_UserGroupNicknameRet_descriptor,
      new String[] { "Result", "ChannelBase", });
  static final Descriptor internal_static_protobuf_UserChannelSettingReq_descriptor =
    getDescriptor().getMessageTypes().get(21);
  static final FieldAccessorTable internal_static_protobuf_UserChannelSettingReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_UserChannelSettingReq_descriptor,
      new String[] { "ChannelBase", "Setting", });
  static final Descriptor internal_static_protobuf_UserChannelSettingRet_descriptor =
    getDescriptor().getMessageTypes().get(22);
  static final FieldAccessorTable internal_static_protobuf_UserChannelSettingRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_UserChannelSettingRet_descriptor,
      new String[] { "Result", "ChannelBase", });
  static final Descriptor internal_static_protobuf_ModifyGroupOwnerReq_descriptor =
    getDescriptor().getMessageTypes().get(23);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupOwnerReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupOwnerReq_descriptor,
      new String[] { "ChannelBase", "Owner", });
  static final Descriptor internal_static_protobuf_ModifyGroupOwnerRet_descriptor =
    getDescriptor().getMessageTypes().get(24);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupOwnerRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupOwnerRet_descriptor,
      new String[] { "Result", "ChannelBase", });
  static final Descriptor internal_static_protobuf_ModifyGroupStatusReq_descriptor =
    getDescriptor().getMessageTypes().get(25);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupStatusReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupStatusReq_descriptor,
      new String[] { "ChannelBase", "Status", });
  static final Descriptor internal_static_protobuf_ModifyGroupStatusRet_descriptor =
    getDescriptor().getMessageTypes().get(26);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupStatusRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupStatusRet_descriptor,
      new String[] { "Result", "ChannelBase", });
  static final Descriptor internal_static_protobuf_ModifyGroupAdminsReq_descriptor =
    getDescriptor().getMessageTypes().get(27);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupAdminsReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupAdminsReq_descriptor,
      new String[] { "ChannelBase", "Admins", });
  static final Descriptor internal_static_protobuf_ModifyGroupAdminsRet_descriptor =
    getDescriptor().getMessageTypes().get(28);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupAdminsRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupAdminsRet_descriptor,
      new String[] { "Result", "ChannelBase", });
  static final Descriptor internal_static_protobuf_ModifyGroupPermissionsReq_descriptor =
    getDescriptor().getMessageTypes().get(29);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupPermissionsReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupPermissionsReq_descriptor,
      new String[] { "ChannelBase", "UserId", "Permissions", });
  static final Descriptor internal_static_protobuf_ModifyGroupPermissionsRet_descriptor =
    getDescriptor().getMessageTypes().get(30);
  static final FieldAccessorTable internal_static_protobuf_ModifyGroupPermissionsRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyGroupPermissionsRet_descriptor,
      new String[] { "Result", "ChannelBase", "UserId", });
  static final Descriptor internal_static_protobuf_ModifyChannelBaseInfoReq_descriptor =
    getDescriptor().getMessageTypes().get(31);
  static final FieldAccessorTable internal_static_protobuf_ModifyChannelBaseInfoReq_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyChannelBaseInfoReq_descriptor,
      new String[] { "ChannelBase", "FieldName", "FieldValue", });
  static final Descriptor internal_static_protobuf_ModifyChannelBaseInfoRet_descriptor =
    getDescriptor().getMessageTypes().get(32);
  static final FieldAccessorTable internal_static_protobuf_ModifyChannelBaseInfoRet_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ModifyChannelBaseInfoRet_descriptor,
      new String[] { "Result", "ChannelBase", });
  static final Descriptor internal_static_protobuf_ChannelUpdatePush_descriptor =
    getDescriptor().getMessageTypes().get(33);
  static final FieldAccessorTable internal_static_protobuf_ChannelUpdatePush_fieldAccessorTable = new FieldAccessorTable(
      internal_static_protobuf_ChannelUpdatePush_descriptor,
      new String[] { "ChannelData", "RefreshMembers", "JoinNew", });
  static {
    User.getDescriptor();
    Common.getDescriptor();
    ChatMessage.getDescriptor();
  }

  // @@protoc_insertion_point(outer_class_scope)
}

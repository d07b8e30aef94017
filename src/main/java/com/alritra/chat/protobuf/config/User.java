package com.alritra.chat.protobuf.config;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.alritra.chat.protobuf.extra.Common;

public final class User {
  private static Descriptors.FileDescriptor descriptor;
  
  static final Descriptors.Descriptor internal_static_protobuf_AppInfo_descriptor;
  
  static final Descriptors.Descriptor internal_static_protobuf_DeviceInfo_descriptor;
  
  static final Descriptors.Descriptor internal_static_protobuf_SdkInfo_descriptor;
  
  static final Descriptors.Descriptor internal_static_protobuf_UserInfo_descriptor;
  
  static final Descriptors.Descriptor internal_static_protobuf_ConfigRet_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_AppInfo_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_ConfigReq_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_ConfigReq_fieldAccessorTable;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_DeviceInfo_fieldAccessorTable;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_SdkInfo_fieldAccessorTable;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserInfo_fieldAccessorTable;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_ConfigRet_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UserInfoReq_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserInfoReq_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UserInfoResultData_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserInfoResultData_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UserInfoRet_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserInfoRet_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UserInfoChangePush_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserInfoChangePush_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_ServerUserInfo_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_ServerUserInfo_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UpdateUserInfoReq_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UpdateUserInfoReq_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UpdateUserInfoRet_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UpdateUserInfoRet_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UserTitle_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserTitle_fieldAccessorTable;
  
  static final Descriptors.Descriptor internal_static_protobuf_UserTitleItem_descriptor;
  
  static final GeneratedMessageV3.FieldAccessorTable internal_static_protobuf_UserTitleItem_fieldAccessorTable;
  
  static {
    // serialized user.proto, depends on common.proto
    descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[] {
        "\n\nuser.proto\u0012\bprotobuf\u001a\fcommon.proto\"Y\n\u0007AppInfo\u0012\u000f\n\u0007appName\u0018\u0001 \u0001(\t\u0012\u0013\n\u000bpackageName\u0018\u0002 \u0001(\t\u0012\u0012\n\nappVersion\u0018\u0003 \u0001(\t\u0012\u0014\n\fbuildVersion\u0018\u0004 \u0001(\u0003\"\u0085\u0001\n\nDeviceInfo\u0012\u0010\n\bdeviceId\u0018\u0001 \u0001(\t\u0012\u0012\n\ndeviceName\u0018\u0002 \u0001(\t\u0012\u0012\n\ndeviceType\u0018\u0003 \u0001(\t\u0012\u0012\n\nsystemArea\u0018\u0004 \u0001(\t\u0012\u0012\n\nsystemLang\u0018\u0005 \u0001(\t\u0012\u0015\n\rsystemVersion\u0018\u0006 \u0001(\t\"\u001d\n\u0007SdkInfo\u0012\u0012\n\nsdkVersion\u0018\u0001 \u0001(\u0005\"]\n\rUserTitleItem\u0012\u0011\n\ttitleType\u0018\u0001 \u0001(\u0005\u0012\u0012\n\ntitleValue\u0018\u0002 \u0001(\t\u0012\u0012\n\ntitleColor\u0018\u0003 \u0001(\t\u0012\u0011\n\ttitleSize\u0018\u0004 \u0001(\u0005\"L\n\tUserTitle\u0012\u0014\n\fexpireToTime\u0018\u0001 \u0001(\u0003\u0012)\n\bitemList\u0018\u0002 \u0003(\u000b2\u0017.protobuf.UserTitleItem\"H\n\u000eServerUserInfo\u0012\u000e\n\u0006userId\u0018\u0001 \u0001(\u0003\u0012&\n\tuserTitle\u0018\u0002 \u0001(\u000b2\u0013.protobuf.UserTitle\"\u00eb\u0001\n\bUserInfo\u0012\u000e\n\u0006userId\u0018\u0001 \u0001(\u0003\u0012\u0010\n\buserName\u0018\u0002 \u0001(\t\u0012\u0010\n\bserverId\u0018\u0003 \u0001(\u0003\u0012\u0010\n\blanguage\u0018\u0004 \u0001(\t\u0012\r\n\u0005level\u0018\u0005 \u0001(\u0005\u0012\u0012\n\nallianceId\u0018\n \u0001(\t\u0012\u0014\n\fallianceName\u0018\u000b \u0001(\t\u0012\u0014\n\fallianceRank\u0018\f \u0001(\u0005\u0012\u000f\n\u0007headPic\u0018\u0014 \u0001(\t\u0012\u0011\n\tuserExtra\u0018d \u0001(\f\u0012\u0017\n\nlastOnline\u0018e \u0001(\u0003H\0\u0088\u0001\u0001B\r\n\u000b_lastOnline\"\u00a3\u0001\n\tConfigReq\u0012\"\n\u0007appInfo\u0018\u0001 \u0001(\u000b2\u0011.protobuf.AppInfo\u0012(\n\ndeviceInfo\u0018\u0002 \u0001(\u000b2\u0014.protobuf.DeviceInfo\u0012$\n\buserInfo\u0018\u0003 \u0001(\u000b2\u0012.protobuf.UserInfo\u0012\"\n\u0007sdkInfo\u0018\u0004 \u0001(\u000b2\u0011.protobuf.SdkInfo\"C\n\tConfigRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012\u000e\n\u0006config\u0018\u0002 \u0001(\t\"!\n\u000bUserInfoReq\u0012\u0012\n\nuserIdList\u0018\u0001 \u0003(\u0003\"\u00bc\u0001\n\u0012UserInfoResultData\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003\u0012$\n\buserInfo\u0018\u0003 \u0001(\u000b2\u0012.protobuf.UserInfo\u00125\n\u000eserverUserInfo\u0018\u0004 \u0001(\u000b2\u0018.protobuf.ServerUserInfoH\0\u0088\u0001\u0001B\u0011\n\u000f_serverUserInfo\"?\n\u000bUserInfoRet\u00120\n\nresultList\u0018\u0001 \u0003(\u000b2\u001c.protobuf.UserInfoResultData\"R\n\u0012UserInfoChangePush\u0012\u000e\n\u0006userId\u0018\u0001 \u0001(\u0003\u0012,\n\nserverUser\u0018\u0002 \u0001(\u000b2\u0018.protobuf.ServerUserInfo\"9\n\u0011UpdateUserInfoReq\u0012$\n\buserInfo\u0018\u0001 \u0001(\u000b2\u0012.protobuf.UserInfo\"K\n\u0011UpdateUserInfoRet\u0012&\n\u0006result\u0018\u0001 \u0001(\u000b2\u0016.protobuf.CommonResult\u0012\u000e\n\u0006userId\u0018\u0002 \u0001(\u0003B+\n\u001ecom.tuyoo.chat.protobuf.configP\u0001Z\u0007/netmsgb\u0006proto3" },
        new Descriptors.FileDescriptor[] { Common.getDescriptor() });
    internal_static_protobuf_AppInfo_descriptor = getDescriptor().getMessageTypes().get(0);
    internal_static_protobuf_AppInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_AppInfo_descriptor,
        new String[] { "AppName", "PackageName", "AppVersion", "BuildVersion" });
    internal_static_protobuf_DeviceInfo_descriptor = getDescriptor().getMessageTypes().get(1);
    internal_static_protobuf_DeviceInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_DeviceInfo_descriptor,
        new String[] { "DeviceId", "DeviceName", "DeviceType", "SystemArea", "SystemLang", "SystemVersion" });
    internal_static_protobuf_SdkInfo_descriptor = getDescriptor().getMessageTypes().get(2);
    internal_static_protobuf_SdkInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SdkInfo_descriptor,
        new String[] { "SdkVersion" });
    internal_static_protobuf_UserTitleItem_descriptor = getDescriptor().getMessageTypes().get(3);
    internal_static_protobuf_UserTitleItem_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UserTitleItem_descriptor,
        new String[] { "TitleType", "TitleValue", "TitleColor", "TitleSize" });
    internal_static_protobuf_UserTitle_descriptor = getDescriptor().getMessageTypes().get(4);
    internal_static_protobuf_UserTitle_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UserTitle_descriptor,
        new String[] { "ExpireToTime", "ItemList" });
    internal_static_protobuf_ServerUserInfo_descriptor = getDescriptor().getMessageTypes().get(5);
    internal_static_protobuf_ServerUserInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ServerUserInfo_descriptor,
        new String[] { "UserId", "UserTitle" });
    internal_static_protobuf_UserInfo_descriptor = getDescriptor().getMessageTypes().get(6);
    internal_static_protobuf_UserInfo_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UserInfo_descriptor,
        new String[] { "UserId", "UserName", "ServerId", "Language", "Level", "AllianceId", "AllianceName",
            "AllianceRank", "HeadPic", "UserExtra", "LastOnline", "LastOnline" });
    internal_static_protobuf_ConfigReq_descriptor = getDescriptor().getMessageTypes().get(7);
    internal_static_protobuf_ConfigReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ConfigReq_descriptor,
        new String[] { "AppInfo", "DeviceInfo", "UserInfo", "SdkInfo" });
    internal_static_protobuf_ConfigRet_descriptor = getDescriptor().getMessageTypes().get(8);
    internal_static_protobuf_ConfigRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ConfigRet_descriptor,
        new String[] { "Result", "Config" });
    internal_static_protobuf_UserInfoReq_descriptor = getDescriptor().getMessageTypes().get(9);
    internal_static_protobuf_UserInfoReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UserInfoReq_descriptor,
        new String[] { "UserIdList" });
    internal_static_protobuf_UserInfoResultData_descriptor = getDescriptor().getMessageTypes().get(10);
    internal_static_protobuf_UserInfoResultData_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UserInfoResultData_descriptor,
        new String[] { "Result", "UserId", "UserInfo", "ServerUserInfo", "ServerUserInfo" });
    internal_static_protobuf_UserInfoRet_descriptor = getDescriptor().getMessageTypes().get(11);
    internal_static_protobuf_UserInfoRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UserInfoRet_descriptor,
        new String[] { "ResultList" });
    internal_static_protobuf_UserInfoChangePush_descriptor = getDescriptor().getMessageTypes().get(12);
    internal_static_protobuf_UserInfoChangePush_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UserInfoChangePush_descriptor,
        new String[] { "UserId", "ServerUser" });
    internal_static_protobuf_UpdateUserInfoReq_descriptor = getDescriptor().getMessageTypes().get(13);
    internal_static_protobuf_UpdateUserInfoReq_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UpdateUserInfoReq_descriptor,
        new String[] { "UserInfo" });
    internal_static_protobuf_UpdateUserInfoRet_descriptor = getDescriptor().getMessageTypes().get(14);
    internal_static_protobuf_UpdateUserInfoRet_fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_UpdateUserInfoRet_descriptor,
        new String[] { "Result", "UserId" });
    Common.getDescriptor();
  }
  
  private User() {}
  
  public static void registerAllExtensions(ExtensionRegistry paramExtensionRegistry) {
    registerAllExtensions((ExtensionRegistryLite)paramExtensionRegistry);
  }
  
  public static void registerAllExtensions(ExtensionRegistryLite paramExtensionRegistryLite) {}
  
  public static Descriptors.FileDescriptor getDescriptor() {
    return descriptor;
  }
}

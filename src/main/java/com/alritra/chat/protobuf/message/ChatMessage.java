/*
 * Builds the chat protobuf file descriptor once and keeps, for each message type in it, a
 * Descriptor and a reflection FieldAccessorTable in static fields. The static initializer first
 * parses the embedded serialized descriptor and links it against the User and Common descriptors
 * it imports. It then walks the top-level message list by index, and for some messages their
 * nested map-entry types, to fill the package-visible fields in pairs. Every field is written
 * exactly once, inside that block, before any static method of the class can run. Extension
 * registration leaves the registry untouched.
 */
package com.alritra.chat.protobuf.message;

/**
 * Static holder only: final blocks subclassing and the private constructor blocks instances, so
 * every use goes through the static members and the shared state set up by the static initializer.
 */
public final class ChatMessage {
  private ChatMessage() {}

  /**
   * The body is empty, so the registry passed in is left exactly as it was. Because the argument
   * is never dereferenced, passing null does not throw here.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }

  /**
   * Takes the full registry type, which extends the lite one, and forwards to the lite overload so
   * both entry points behave the same way.
   */
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistry registry) {
    // The explicit cast makes overload resolution pick the lite-parameter method. Without it the
    // call would bind to this same overload and recurse until the stack overflowed.
    registerAllExtensions(
        (com.google.protobuf.ExtensionRegistryLite) registry);
  }
  /**
   * Descriptor and accessor-table fields come in pairs, one pair per message type. Each stays null
   * until the static block assigns it. They are package-visible, so other classes in this package
   * can read them directly instead of looking the type up by name through getDescriptor.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SenderInfo_descriptor;
  /**
   * An accessor table maps the camel-case names given at construction to the getters and setters a
   * message exposes for reflection. Here it is built from the descriptor and the names alone; the
   * library resolves the actual methods later, when a message class asks for initialized
   * accessors.
   */
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SenderInfo_fieldAccessorTable;
  /**
   * Field names follow the message names in the descriptor, so a renamed message type needs its
   * pair renamed here and in the static block to keep the two in step.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_MessageInfoCommonPart_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_MessageInfoCommonPart_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_MessageInfoServerPart_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_MessageInfoServerPart_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_MessageInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_MessageInfo_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SendMessageReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SendMessageReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SendMessageRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SendMessageRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_NewMessagePush_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_NewMessagePush_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_NewMessageListPush_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_NewMessageListPush_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgRet_fieldAccessorTable;
  /**
   * Map-entry descriptors such as this one sit inside their owning message's descriptor, not in
   * the top-level list. That is why the static block reaches them through getNestedTypes on the
   * parent rather than through getMessageTypes.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgRet_UserMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgRet_UserMapEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgRet_SendUserMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgRet_SendUserMapEntry_fieldAccessorTable;
  /**
   * HistoryMsgIdReq owns one nested entry type. Its pair of fields comes right after the parent's
   * pair, matching the order the static block fills them.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgIdReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgIdReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgIdReq_ChannelMsgIdMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgIdReq_ChannelMsgIdMapEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgIdRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgIdRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_HistoryMsgIdInfo_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_HistoryMsgIdInfo_fieldAccessorTable;
  /**
   * Each channel-setting request here owns a nested entry pair listed directly after it, the same
   * pattern as the history types above.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SetChannelReadableStartReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SetChannelReadableStartReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SetChannelReadableStartReq_ReadableStartMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SetChannelReadableStartReq_ReadableStartMapEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SetChannelReadableStartRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SetChannelReadableStartRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SetChannelReadMarkReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SetChannelReadMarkReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SetChannelReadMarkReq_ChannelReadMarkMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SetChannelReadMarkReq_ChannelReadMarkMapEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_SetChannelReadMarkRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_SetChannelReadMarkRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_TopicSearchReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_TopicSearchReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_TopicSearchRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_TopicSearchRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_TopicDetailReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_TopicDetailReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_TopicDetailRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_TopicDetailRet_fieldAccessorTable;
  /**
   * The delete-related types that follow include two unrelated nested types that share the entry
   * name DeleteMapEntry. The parent name in each field keeps them apart.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_DeleteMsgReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_DeleteMsgReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_DeleteMsgRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_DeleteMsgRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_DeleteMsgPush_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_DeleteMsgPush_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_DeleteMsgPush_DeleteMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_DeleteMsgPush_DeleteMapEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_QueryDeleteMsgReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_QueryDeleteMsgReq_fieldAccessorTable;
  /**
   * MsgFlagMap is declared between QueryDeleteMsgReq and QueryDeleteMsgRet, and its position
   * shifts the reply's top-level index by one.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_MsgFlagMap_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_MsgFlagMap_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_MsgFlagMap_FlagMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_MsgFlagMap_FlagMapEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_QueryDeleteMsgRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_QueryDeleteMsgRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_QueryDeleteMsgRet_DeleteMapEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_QueryDeleteMsgRet_DeleteMapEntry_fieldAccessorTable;
  /**
   * Forward types each carry a nested entry except the push message, which has none.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_ForwardMsgReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_ForwardMsgReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_ForwardMsgReq_ChannelIdTypeEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_ForwardMsgReq_ChannelIdTypeEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_ForwardMsgRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_ForwardMsgRet_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_ForwardMsgRet_ChannelResultEntry_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_ForwardMsgRet_ChannelResultEntry_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_ForwardMsgPush_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_ForwardMsgPush_fieldAccessorTable;
  /**
   * The two search types close the field list, just as they close the top-level index range in the
   * static block.
   */
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_ESSearchReq_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_ESSearchReq_fieldAccessorTable;
  static final com.google.protobuf.Descriptors.Descriptor
    internal_static_protobuf_ESSearchRet_descriptor;
  static final 
    com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_ESSearchRet_fieldAccessorTable;

  /**
   * Returns the parsed file descriptor. Class initialization runs the static block before this
   * method can execute, so a caller never sees null here. If that block threw, the class fails to
   * load instead of returning anything.
   */
  public static com.google.protobuf.Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  /**
   * Not final, yet the static block is its only writer. getDescriptor is its only public read
   * path, and the entries below read it through that method once it is set.
   */
  private static  com.google.protobuf.Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor bytes, written as a Java string in which each char, including each
    // octal escape, stands for one byte. The quoted pieces join by compile-time concatenation into
    // a single array element. Any edit must keep every escape intact, or parsing fails when the
    // class loads.
    String[] descriptorData = {
      "\n\022chat-message.proto\022\010protobuf\032\nuser.pro" +
      "to\032\014common.proto\"\214\001\n\nSenderInfo\022\016\n\006userI" +
      "d\030\001 \001(\003\022$\n\010userInfo\030\002 \001(\0132\022.protobuf.Use" +
      "rInfo\0225\n\016serverUserInfo\030\003 \001(\0132\030.protobuf" +
      ".ServerUserInfoH\000\210\001\001B\021\n\017_serverUserInfo\"" +
      "\240\002\n\025MessageInfoCommonPart\022\023\n\013channelType" +
      "\030\001 \001(\005\022\021\n\tchannelId\030\002 \001(\t\022\017\n\007content\030\003 \001" +
      "(\t\022#\n\004type\030\004 \001(\0162\025.protobuf.MessageType\022" +
      "\025\n\rsendLocalTime\030\005 \001(\003\022\024\n\014senderUserId\030\006" +
      " \001(\003\022\020\n\010gameType\030\007 \001(\005\022\020\n\010serverId\030\010 \001(\003" +
      "\022\022\n\nreceiverId\030\t \001(\003\022\027\n\ndeleteType\030\n \001(\005" +
      "H\000\210\001\001\022\022\n\005extra\030d \001(\014H\001\210\001\001B\r\n\013_deleteTypeB" +
      "\010\n\006_extra\"T\n\025MessageInfoServerPart\022\021\n\tmes" +
      "sageId\030\001 \001(\003\022\022\n\nserverTime\030\002 \001(\003\022\024\n\014messa" +
      "geIndex\030\003 \001(\005\"w\n\013MessageInfo\0223\n\ncommonPa" +
      "rt\030\001 \001(\0132\037.protobuf.MessageInfoCommonPar" +
      "t\0223\n\nserverPart\030\002 \001(\0132\037.protobuf.Message" +
      "InfoServerPart\"E\n\016SendMessageReq\0223\n\ncomm" +
      "onPart\030\001 \001(\0132\037.protobuf.MessageInfoCommo" +
      "nPart\"m\n\016SendMessageRet\022&\n\006result\030\001 \001(\0132\026" +
      ".protobuf.CommonResult\0223\n\nserverPart\030\002 \001" +
      "(\0132\037.protobuf.MessageInfoServerPart\"f\n\016Ne" +
      "wMessagePush\022*\n\013messageInfo\030\001 \001(\0132\025.prot" +
      "obuf.MessageInfo\022(\n\nsenderInfo\030\002 \001(\0132\024.p" +
      "rotobuf.SenderInfo\"&\n\022NewMessageListPush\022" +
      "\020\n\010Messages\030\001 \003(\f\"\"\n\rHistoryMsgReq\022\021\n\tms" +
      "gIdList\030\001 \003(\003\"\343\002\n\rHistoryMsgRet\022&\n\006resul" +
      "t\030\001 \001(\0132\026.protobuf.CommonResult\022&\n\007msgLi" +
      "st\030\002 \003(\0132\025.protobuf.MessageInfo\0225\n\007userM" +
      "ap\030\003 \003(\0132$.protobuf.HistoryMsgRet.UserMa" +
      "pEntry\022=\n\013sendUserMap\030\004 \003(\0132(.protobuf.H" +
      "istoryMsgRet.SendUserMapEntry\032B\n\014UserMapE" +
      "ntry\022\013\n\003key\030\001 \001(\003\022!\n\005value\030\002 \001(\0132\022.protob" +
      "uf.UserInfo:\0028\001\032H\n\020SendUserMapEntry\022\013\n\003k" +
      "ey\030\001 \001(\003\022#\n\005value\030\002 \001(\0132\024.protobuf.Sender" +
      "Info:\0028\001\"\250\001\n\017HistoryMsgIdReq\022G\n\017channelM" +
      "sgIdMap\030\001 \003(\0132..protobuf.HistoryMsgIdReq." +
      "ChannelMsgIdMapEntry\022\024\n\014needReadMark\030\002 \001" +
      "(\010\0326\n\024ChannelMsgIdMapEntry\022\013\n\003key\030\001 \001(\t\022" +
      "\r\n\005value\030\002 \001(\003:\0028\001\"E\n\017HistoryMsgIdRet\0222\n" +
      "\016channelMsgList\030\003 \003(\0132\032.protobuf.History" +
      "MsgIdInfo\"r\n\020HistoryMsgIdInfo\022&\n\006result\030\001" +
      " \001(\0132\026.protobuf.CommonResult\022\021\n\tchannelI" +
      "d\030\002 \001(\t\022\021\n\tmsgIdList\030\003 \003(\003\022\020\n\010readMark\030\004 " +
      "\001(\003\"\253\001\n\032SetChannelReadableStartReq\022T\n\020re" +
      "adableStartMap\030\001 \003(\0132:.protobuf.SetChann" +
      "elReadableStartReq.ReadableStartMapEntry\032" +
      "7\n\025ReadableStartMapEntry\022\013\n\003key\030\001 \001(\t\022\r\n" +
      "\005value\030\002 \001(\003:\0028\001\"\034\n\032SetChannelReadableSt" +
      "artRet\"\247\001\n\025SetChannelReadMarkReq\022S\n\022chan" +
      "nelReadMarkMap\030\001 \003(\0132\67.protobuf.SetChann" +
      "elReadMarkReq.ChannelReadMarkMapEntry\0329\n" +
      "\027ChannelReadMarkMapEntry\022\013\n\003key\030\001 \001(\t\022\r\n" +
      "\005value\030\002 \001(\003:\0028\001\"\027\n\025SetChannelReadMarkRe" +
      "t\"0\n\016TopicSearchReq\022\r\n\005appId\030\001 \001(\005\022\017\n\007ke" +
      "yword\030\002 \001(\t\"@\n\016TopicSearchRet\022\r\n\005appId\030" +
      "\001 \001(\005\022\017\n\007keyword\030\002 \001(\t\022\016\n\006topics\030\003 \003(\t\"A" +
      "\n\016TopicDetailReq\022\r\n\005appId\030\001 \001(\005\022\021\n\tchann" +
      "elId\030\002 \001(\t\022\r\n\005topic\030\003 \001(\t\"T\n\016TopicDetailR" +
      "et\022\r\n\005appId\030\001 \001(\005\022\021\n\tchannelId\030\002 \001(\t\022\r\n\005" +
      "topic\030\003 \001(\t\022\021\n\tmsgIdList\030\004 \003(\003\"l\n\014Delete" +
      "MsgReq\022\r\n\005appId\030\001 \001(\005\022\022\n\ndeleteType\030\002 \001(" +
      "\005\022\021\n\tchannelId\030\003 \001(\t\022\023\n\013channelType\030\004 \001(" +
      "\005\022\021\n\tmsgIdList\030\n \003(\003\"6\n\014DeleteMsgRet\022&\n\006r" +
      "esult\030\001 \001(\0132\026.protobuf.CommonResult\"\244\001\n\r" +
      "DeleteMsgPush\022\023\n\013channelType\030\001 \001(\005\022\021\n\tch" +
      "annelId\030\002 \001(\t\0229\n\tdeleteMap\030\n \003(\0132&.proto" +
      "buf.DeleteMsgPush.DeleteMapEntry\0320\n\016Dele" +
      "teMapEntry\022\013\n\003key\030\001 \001(\003\022\r\n\005value\030\002 \001(\005:\0028" +
      "\001\"K\n\021QueryDeleteMsgReq\022\r\n\005appId\030\001 \001(\005\022\020\n\b" +
      "lastTime\030\002 \001(\003\022\025\n\rchannelIdList\030\003 \003(\t\"p\n" +
      "\nMsgFlagMap\0222\n\007flagMap\030\n \003(\0132!.protobuf.M" +
      "sgFlagMap.FlagMapEntry\032.\n\014FlagMapEntry\022\013" +
      "\n\003key\030\001 \001(\003\022\r\n\005value\030\002 \001(\005:\0028\001\"\302\001\n\021Query" +
      "DeleteMsgRet\022&\n\006result\030\001 \001(\0132\026.protobuf." +
      "CommonResult\022=\n\tdeleteMap\030\n \003(\0132*.protobu" +
      "f.QueryDeleteMsgRet.DeleteMapEntry\032F\n\016De" +
      "leteMapEntry\022\013\n\003key\030\001 \001(\t\022#\n\005value\030\002 \001(\013" +
      "2\024.protobuf.MsgFlagMap:\0028\001\"\213\002\n\rForwardMs" +
      "gReq\022\030\n\020showOriginSender\030\001 \001(\010\022\020\n\010gameTy" +
      "pe\030\002 \001(\005\022\025\n\rsendLocalTime\030\003 \001(\003\022\020\n\010serve" +
      "rId\030\004 \001(\003\022\023\n\013thisContent\030\n \001(\t\022\027\n\017originM" +
      "sgIdList\030\013 \003(\003\022A\n\rchannelIdType\030\014 \003(\0132*.p" +
      "rotobuf.ForwardMsgReq.ChannelIdTypeEntry" +
      "\0324\n\022ChannelIdTypeEntry\022\013\n\003key\030\001 \001(\t\022\r\n\005va" +
      "lue\030\002 \001(\005:\0028\001\"\260\001\n\rForwardMsgRet\022&\n\006resul" +
      "t\030\001 \001(\0132\026.protobuf.CommonResult\022A\n\rchanne" +
      "lResult\030\n \003(\0132*.protobuf.ForwardMsgRet.C" +
      "hannelResultEntry\0324\n\022ChannelResultEntry\022" +
      "\013\n\003key\030\001 \001(\t\022\r\n\005value\030\002 \001(\010:\0028\001\"N\n\016Forwa" +
      "rdMsgPush\022\021\n\tchannelId\030\001 \001(\t\022\023\n\013channelT" +
      "ype\030\002 \001(\005\022\024\n\014newMsgIdList\030\n \003(\003\"1\n\013ESSea" +
      "rchReq\022\021\n\tchannelId\030\001 \001(\t\022\017\n\007keyWord\030\002 \001" +
      "(\t\"E\n\013ESSearchRet\022&\n\006result\030\001 \001(\0132\026.prot" +
      "obuf.CommonResult\022\016\n\006msgIds\030\002 \003(\003*\301\001\n\013Me" +
      "ssageType\022\013\n\007Invalid\020\000\022\010\n\004Text\020\001\022\017\n\013User" +
      "Picture\020\002\022\t\n\005Voice\020\003\022\t\n\005Video\020\004\022\t\n\005Emoji" +
      "\020\005\022\016\n\nGameDefine\020\006\022\n\n\006System\020\007\022\014\n\010Announ" +
      "ce\020\010\022\n\n\006GifAPI\020\t\022\007\n\003Gif\020\n\022\016\n\nGameInvite\020\013" +
      "\022\010\n\004Vote\020\014\022\020\n\014MergeForward\020\rB,\n\037com.tuyo" +
      "o.chat.protobuf.messageP\001Z\007/netmsgb\006prot" +
      "o3"
    };
    // Parses the joined bytes into a file descriptor and links it with the descriptors of the
    // files it imports, which are passed in the array here. References in the data to types
    // declared in those files are resolved against them. These two calls also initialize both
    // dependency classes, if they were not already loaded.
    descriptor = com.google.protobuf.Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new com.google.protobuf.Descriptors.FileDescriptor[] {
          com.alritra.chat.protobuf.config.User.getDescriptor(),
          com.alritra.chat.protobuf.extra.Common.getDescriptor(),
        });
    // Top-level message descriptors come back in declaration order. Index 0 here through index 31
    // further down must therefore follow the data exactly: inserting or reordering a message type
    // shifts every later index and pairs each field with a different type.
    internal_static_protobuf_SenderInfo_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // The names list one entry per field in declaration order, then one per oneof. ServerUserInfo
    // appears twice because the second entry names a oneof, so four names cover three fields and
    // one oneof.
    internal_static_protobuf_SenderInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SenderInfo_descriptor,
        new java.lang.String[] { "UserId", "UserInfo", "ServerUserInfo", "ServerUserInfo", });
    internal_static_protobuf_MessageInfoCommonPart_descriptor =
      getDescriptor().getMessageTypes().get(1);
    // This is the longest list: eleven field names, then DeleteType and Extra again as the two
    // oneof names, thirteen in all. The table reads oneof names from the positions after the
    // fields, so the count must stay fields plus oneofs.
    internal_static_protobuf_MessageInfoCommonPart_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_MessageInfoCommonPart_descriptor,
        new java.lang.String[] { "ChannelType", "ChannelId", "Content", "Type", "SendLocalTime", "SenderUserId", "GameType", "ServerId", "ReceiverId", "DeleteType", "Extra", "DeleteType", "Extra", });
    internal_static_protobuf_MessageInfoServerPart_descriptor =
      getDescriptor().getMessageTypes().get(2);
    // Three plain names with no trailing repeats, so this table covers fields only and no oneof.
    internal_static_protobuf_MessageInfoServerPart_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_MessageInfoServerPart_descriptor,
        new java.lang.String[] { "MessageId", "ServerTime", "MessageIndex", });
    internal_static_protobuf_MessageInfo_descriptor =
      getDescriptor().getMessageTypes().get(3);
    // CommonPart and ServerPart name the two sub-message fields. Their order matches the field
    // order in this message's descriptor, not the order of the part types at indices 1 and 2.
    internal_static_protobuf_MessageInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_MessageInfo_descriptor,
        new java.lang.String[] { "CommonPart", "ServerPart", });
    // Request and reply types from index 4 on use the same naming rule: the send request carries
    // only CommonPart, and the send reply at index 5 carries Result and ServerPart.
    internal_static_protobuf_SendMessageReq_descriptor =
      getDescriptor().getMessageTypes().get(4);
    internal_static_protobuf_SendMessageReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SendMessageReq_descriptor,
        new java.lang.String[] { "CommonPart", });
    internal_static_protobuf_SendMessageRet_descriptor =
      getDescriptor().getMessageTypes().get(5);
    internal_static_protobuf_SendMessageRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SendMessageRet_descriptor,
        new java.lang.String[] { "Result", "ServerPart", });
    internal_static_protobuf_NewMessagePush_descriptor =
      getDescriptor().getMessageTypes().get(6);
    internal_static_protobuf_NewMessagePush_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_NewMessagePush_descriptor,
        new java.lang.String[] { "MessageInfo", "SenderInfo", });
    internal_static_protobuf_NewMessageListPush_descriptor =
      getDescriptor().getMessageTypes().get(7);
    // Names keep the field's own capitals and only raise the first letter, so Messages stays as
    // written.
    internal_static_protobuf_NewMessageListPush_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_NewMessageListPush_descriptor,
        new java.lang.String[] { "Messages", });
    // History lookup covers indices 8 through 12, request, reply and per-channel info.
    // HistoryMsgRet at index 9 is the first type in the list with nested types.
    internal_static_protobuf_HistoryMsgReq_descriptor =
      getDescriptor().getMessageTypes().get(8);
    internal_static_protobuf_HistoryMsgReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgReq_descriptor,
        new java.lang.String[] { "MsgIdList", });
    internal_static_protobuf_HistoryMsgRet_descriptor =
      getDescriptor().getMessageTypes().get(9);
    // Map-valued fields such as UserMap and SendUserMap still take a single name here. Their key
    // and value accessors belong to the entry tables built right after.
    internal_static_protobuf_HistoryMsgRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgRet_descriptor,
        new java.lang.String[] { "Result", "MsgList", "UserMap", "SendUserMap", });
    // Nested indices 0 and 1 follow the order the entry types are declared inside HistoryMsgRet,
    // so UserMapEntry is first and SendUserMapEntry second. Swapping the indices would attach each
    // map's entry accessors to the other map's descriptor.
    internal_static_protobuf_HistoryMsgRet_UserMapEntry_descriptor =
      internal_static_protobuf_HistoryMsgRet_descriptor.getNestedTypes().get(0);
    // Every map-entry table, here and below, has exactly the two names Key and Value, matching the
    // key and value fields that each protobuf map entry carries.
    internal_static_protobuf_HistoryMsgRet_UserMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgRet_UserMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_HistoryMsgRet_SendUserMapEntry_descriptor =
      internal_static_protobuf_HistoryMsgRet_descriptor.getNestedTypes().get(1);
    internal_static_protobuf_HistoryMsgRet_SendUserMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgRet_SendUserMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_HistoryMsgIdReq_descriptor =
      getDescriptor().getMessageTypes().get(10);
    // HistoryMsgIdReq holds a map field and a plain field, so its table lists ChannelMsgIdMap then
    // NeedReadMark. The map's entry is reached next through this message's nested list at index 0.
    internal_static_protobuf_HistoryMsgIdReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgIdReq_descriptor,
        new java.lang.String[] { "ChannelMsgIdMap", "NeedReadMark", });
    internal_static_protobuf_HistoryMsgIdReq_ChannelMsgIdMapEntry_descriptor =
      internal_static_protobuf_HistoryMsgIdReq_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_HistoryMsgIdReq_ChannelMsgIdMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgIdReq_ChannelMsgIdMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_HistoryMsgIdRet_descriptor =
      getDescriptor().getMessageTypes().get(11);
    // One name for one field. The per-channel info type it refers to comes right after, at index
    // 12.
    internal_static_protobuf_HistoryMsgIdRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgIdRet_descriptor,
        new java.lang.String[] { "ChannelMsgList", });
    internal_static_protobuf_HistoryMsgIdInfo_descriptor =
      getDescriptor().getMessageTypes().get(12);
    // Result, ChannelId, MsgIdList and ReadMark must stay in descriptor field order, whatever
    // order a caller fills them in.
    internal_static_protobuf_HistoryMsgIdInfo_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_HistoryMsgIdInfo_descriptor,
        new java.lang.String[] { "Result", "ChannelId", "MsgIdList", "ReadMark", });
    // The two channel-setting requests, at indices 13 and 15, each carry one map and one nested
    // entry. Their replies sit at 14 and 16, each right after its own request rather than after
    // both.
    internal_static_protobuf_SetChannelReadableStartReq_descriptor =
      getDescriptor().getMessageTypes().get(13);
    internal_static_protobuf_SetChannelReadableStartReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SetChannelReadableStartReq_descriptor,
        new java.lang.String[] { "ReadableStartMap", });
    internal_static_protobuf_SetChannelReadableStartReq_ReadableStartMapEntry_descriptor =
      internal_static_protobuf_SetChannelReadableStartReq_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_SetChannelReadableStartReq_ReadableStartMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SetChannelReadableStartReq_ReadableStartMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_SetChannelReadableStartRet_descriptor =
      getDescriptor().getMessageTypes().get(14);
    // An empty name array matches a message with no fields and no oneofs. The table is still
    // built, so this field is non-null like every other table.
    internal_static_protobuf_SetChannelReadableStartRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SetChannelReadableStartRet_descriptor,
        new java.lang.String[] { });
    internal_static_protobuf_SetChannelReadMarkReq_descriptor =
      getDescriptor().getMessageTypes().get(15);
    internal_static_protobuf_SetChannelReadMarkReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SetChannelReadMarkReq_descriptor,
        new java.lang.String[] { "ChannelReadMarkMap", });
    internal_static_protobuf_SetChannelReadMarkReq_ChannelReadMarkMapEntry_descriptor =
      internal_static_protobuf_SetChannelReadMarkReq_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_SetChannelReadMarkReq_ChannelReadMarkMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SetChannelReadMarkReq_ChannelReadMarkMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_SetChannelReadMarkRet_descriptor =
      getDescriptor().getMessageTypes().get(16);
    // The same empty-table case as the readable-start reply above.
    internal_static_protobuf_SetChannelReadMarkRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_SetChannelReadMarkRet_descriptor,
        new java.lang.String[] { });
    // Topic search and detail types at indices 17 to 20 have no nested types. Each reply repeats
    // its request's names and adds one list: Topics for the search reply, MsgIdList for the detail
    // reply.
    internal_static_protobuf_TopicSearchReq_descriptor =
      getDescriptor().getMessageTypes().get(17);
    internal_static_protobuf_TopicSearchReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_TopicSearchReq_descriptor,
        new java.lang.String[] { "AppId", "Keyword", });
    internal_static_protobuf_TopicSearchRet_descriptor =
      getDescriptor().getMessageTypes().get(18);
    internal_static_protobuf_TopicSearchRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_TopicSearchRet_descriptor,
        new java.lang.String[] { "AppId", "Keyword", "Topics", });
    internal_static_protobuf_TopicDetailReq_descriptor =
      getDescriptor().getMessageTypes().get(19);
    internal_static_protobuf_TopicDetailReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_TopicDetailReq_descriptor,
        new java.lang.String[] { "AppId", "ChannelId", "Topic", });
    internal_static_protobuf_TopicDetailRet_descriptor =
      getDescriptor().getMessageTypes().get(20);
    internal_static_protobuf_TopicDetailRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_TopicDetailRet_descriptor,
        new java.lang.String[] { "AppId", "ChannelId", "Topic", "MsgIdList", });
    internal_static_protobuf_DeleteMsgReq_descriptor =
      getDescriptor().getMessageTypes().get(21);
    // Five names, AppId through MsgIdList, in descriptor field order. Accessor names must follow
    // that order even where the numeric field tags are not consecutive.
    internal_static_protobuf_DeleteMsgReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_DeleteMsgReq_descriptor,
        new java.lang.String[] { "AppId", "DeleteType", "ChannelId", "ChannelType", "MsgIdList", });
    internal_static_protobuf_DeleteMsgRet_descriptor =
      getDescriptor().getMessageTypes().get(22);
    // Result is the only name. Other reply types in this list also name their result field Result.
    internal_static_protobuf_DeleteMsgRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_DeleteMsgRet_descriptor,
        new java.lang.String[] { "Result", });
    internal_static_protobuf_DeleteMsgPush_descriptor =
      getDescriptor().getMessageTypes().get(23);
    // DeleteMsgPush at index 23 names ChannelType, ChannelId and the DeleteMap field, whose entry
    // is its nested index 0.
    internal_static_protobuf_DeleteMsgPush_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_DeleteMsgPush_descriptor,
        new java.lang.String[] { "ChannelType", "ChannelId", "DeleteMap", });
    internal_static_protobuf_DeleteMsgPush_DeleteMapEntry_descriptor =
      internal_static_protobuf_DeleteMsgPush_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_DeleteMsgPush_DeleteMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_DeleteMsgPush_DeleteMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_QueryDeleteMsgReq_descriptor =
      getDescriptor().getMessageTypes().get(24);
    // Three names for the query request. The reply is not at index 25 but at 26, because
    // MsgFlagMap is declared in between.
    internal_static_protobuf_QueryDeleteMsgReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_QueryDeleteMsgReq_descriptor,
        new java.lang.String[] { "AppId", "LastTime", "ChannelIdList", });
    internal_static_protobuf_MsgFlagMap_descriptor =
      getDescriptor().getMessageTypes().get(25);
    // MsgFlagMap's single FlagMap field is again a map, with its entry at nested index 0.
    internal_static_protobuf_MsgFlagMap_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_MsgFlagMap_descriptor,
        new java.lang.String[] { "FlagMap", });
    internal_static_protobuf_MsgFlagMap_FlagMapEntry_descriptor =
      internal_static_protobuf_MsgFlagMap_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_MsgFlagMap_FlagMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_MsgFlagMap_FlagMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_QueryDeleteMsgRet_descriptor =
      getDescriptor().getMessageTypes().get(26);
    // QueryDeleteMsgRet reuses the DeleteMap name. Its entry descriptor comes from its own nested
    // list, not from the one under DeleteMsgPush.
    internal_static_protobuf_QueryDeleteMsgRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_QueryDeleteMsgRet_descriptor,
        new java.lang.String[] { "Result", "DeleteMap", });
    // Index 0 counts within QueryDeleteMsgRet only, so it has nothing to do with the
    // DeleteMapEntry fetched at index 0 under DeleteMsgPush.
    internal_static_protobuf_QueryDeleteMsgRet_DeleteMapEntry_descriptor =
      internal_static_protobuf_QueryDeleteMsgRet_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_QueryDeleteMsgRet_DeleteMapEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_QueryDeleteMsgRet_DeleteMapEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_ForwardMsgReq_descriptor =
      getDescriptor().getMessageTypes().get(27);
    // Seven names, none repeated, so no oneof follows the fields. ChannelIdType is the map field
    // whose entry type is fetched next.
    internal_static_protobuf_ForwardMsgReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ForwardMsgReq_descriptor,
        new java.lang.String[] { "ShowOriginSender", "GameType", "SendLocalTime", "ServerId", "ThisContent", "OriginMsgIdList", "ChannelIdType", });
    internal_static_protobuf_ForwardMsgReq_ChannelIdTypeEntry_descriptor =
      internal_static_protobuf_ForwardMsgReq_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_ForwardMsgReq_ChannelIdTypeEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ForwardMsgReq_ChannelIdTypeEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_ForwardMsgRet_descriptor =
      getDescriptor().getMessageTypes().get(28);
    // Result and ChannelResult; ChannelResult is a map backed by the entry at nested index 0 of
    // this reply.
    internal_static_protobuf_ForwardMsgRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ForwardMsgRet_descriptor,
        new java.lang.String[] { "Result", "ChannelResult", });
    internal_static_protobuf_ForwardMsgRet_ChannelResultEntry_descriptor =
      internal_static_protobuf_ForwardMsgRet_descriptor.getNestedTypes().get(0);
    internal_static_protobuf_ForwardMsgRet_ChannelResultEntry_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ForwardMsgRet_ChannelResultEntry_descriptor,
        new java.lang.String[] { "Key", "Value", });
    internal_static_protobuf_ForwardMsgPush_descriptor =
      getDescriptor().getMessageTypes().get(29);
    // ForwardMsgPush at index 29 is the last forward type and has no nested entries, so no entry
    // pair follows it.
    internal_static_protobuf_ForwardMsgPush_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ForwardMsgPush_descriptor,
        new java.lang.String[] { "ChannelId", "ChannelType", "NewMsgIdList", });
    internal_static_protobuf_ESSearchReq_descriptor =
      getDescriptor().getMessageTypes().get(30);
    // The search pair ends the list at indices 30 and 31. KeyWord here and Keyword in the topic
    // types are different spellings, and each must match its own message's accessors.
    internal_static_protobuf_ESSearchReq_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ESSearchReq_descriptor,
        new java.lang.String[] { "ChannelId", "KeyWord", });
    internal_static_protobuf_ESSearchRet_descriptor =
      getDescriptor().getMessageTypes().get(31);
    // Index 31 is the last top-level type. A message added to the data would take index 32 and
    // need its own field pair above.
    internal_static_protobuf_ESSearchRet_fieldAccessorTable = new
      com.google.protobuf.GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_ESSearchRet_descriptor,
        new java.lang.String[] { "Result", "MsgIds", });
    // These calls change nothing already built. They make sure the User and Common holder classes
    // are initialized, so their descriptors are in place by the time this class finishes loading.
    com.alritra.chat.protobuf.config.User.getDescriptor();
    com.alritra.chat.protobuf.extra.Common.getDescriptor();
  }

}

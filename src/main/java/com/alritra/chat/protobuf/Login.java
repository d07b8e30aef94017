/*
 * Holds the file-level descriptor for the login messages, along with the per-message descriptors
 * and reflective accessor tables that message classes such as AnotherLoginPush read. All of it is
 * set up once in the static initializer: it builds the file descriptor from embedded serialized
 * data plus Common's descriptor, then picks out message types by index. The extension registration
 * methods add nothing to the registry.
 */
package com.alritra.chat.protobuf;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.alritra.chat.protobuf.extra.Common;

public final class Login {
  private Login() {}
  public static void registerAllExtensions(
      ExtensionRegistry registry) {
    registerAllExtensions(
        (ExtensionRegistryLite) registry);
  }
  /**
   * The body is empty because nothing is registered. The ExtensionRegistry overload only forwards
   * here.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  static final Descriptors.Descriptor
    internal_static_protobuf_LoginResultPush_descriptor;
  static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_LoginResultPush_fieldAccessorTable;
  static final Descriptors.Descriptor
    internal_static_protobuf_AnotherLoginPush_descriptor;
  static final
    GeneratedMessageV3.FieldAccessorTable
      internal_static_protobuf_AnotherLoginPush_fieldAccessorTable;

  public static Descriptors.FileDescriptor
      getDescriptor() {
    return descriptor;
  }
  private static  Descriptors.FileDescriptor
      descriptor;
  static {
    // Serialized descriptor data, split across string literals. The order of message types inside
    // it must match the get(0) and get(1) lookups below.
    String[] descriptorData = {
      "\n\013login.proto\022\010protobuf\032\014common.proto\"g\n" +
      "\017LoginResultPush\022&\n\006result\030\001 \001(\0132\026.proto" +
      "buf.CommonResult\022\r\n\005appId\030\002 \001(\005\022\013\n\003uid\030\003" +
      " \001(\003\022\020\n\010clientId\030\004 \001(\t\"[\n\020AnotherLoginPu" +
      "sh\022\r\n\005appId\030\002 \001(\005\022\013\n\003uid\030\003 \001(\003\022\027\n\017another" +
      "ClientId\030\004 \001(\t\022\022\n\nmyClientId\030\005 \001(\tB&\n\031c" +
      "om.alritra.chat.protobufP\001Z\007/netmsgb\006proto" +
      "3"
    };
    // Common's descriptor is passed in as a dependency, so Common's class setup runs before this
    // file descriptor is built.
    descriptor = Descriptors.FileDescriptor
      .internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[] {
          Common.getDescriptor(),
        });
    internal_static_protobuf_LoginResultPush_descriptor =
      getDescriptor().getMessageTypes().get(0);
    // Each accessor name is resolved to the matching getX and setX methods on the message and
    // builder, in the descriptor's field order.
    internal_static_protobuf_LoginResultPush_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_LoginResultPush_descriptor,
        new String[] { "Result", "AppId", "Uid", "ClientId", });
    internal_static_protobuf_AnotherLoginPush_descriptor =
      getDescriptor().getMessageTypes().get(1);
    internal_static_protobuf_AnotherLoginPush_fieldAccessorTable = new
      GeneratedMessageV3.FieldAccessorTable(
        internal_static_protobuf_AnotherLoginPush_descriptor,
        new String[] { "AppId", "Uid", "AnotherClientId", "MyClientId", });
    Common.getDescriptor();
  }

}

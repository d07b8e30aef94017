package com.alritra.chat.protobuf;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its Builder, so callers can read either one. Unset numbers
 * read as 0 and unset strings as empty.
 */
public interface AnotherLoginPushOrBuilder extends
    MessageOrBuilder {

  /**
   * <pre>
   *应用ID
   * </pre>
   *
   * <code>int32 appId = 2;</code>
   */
  int getAppId();

  /**
   * <code>int64 uid = 3;</code>
   */
  long getUid();

  /**
   * <pre>
   *对方的clientId
   * </pre>
   *
   * <code>string anotherClientId = 4;</code>
   */
  String getAnotherClientId();
  /**
   * <pre>
   *对方的clientId
   * </pre>
   *
   * <code>string anotherClientId = 4;</code>
   */
  ByteString
      getAnotherClientIdBytes();

  /**
   * <code>string myClientId = 5;</code>
   */
  String getMyClientId();
  /**
   * <code>string myClientId = 5;</code>
   */
  ByteString
      getMyClientIdBytes();
}

package com.alritra.chat.protobuf.channel;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by the message and its Builder, so callers can take either one.
 */
public interface UserGroupNicknameReqOrBuilder extends
    MessageOrBuilder {

  /**
   * <code>.protobuf.CommonChannel channelBase = 1;</code>
   * @return Whether the channelBase field is set.
   */
  boolean hasChannelBase();
  /**
   * <code>.protobuf.CommonChannel channelBase = 1;</code>
   * @return The channelBase.
   */
  CommonChannel getChannelBase();
  /**
   * <code>.protobuf.CommonChannel channelBase = 1;</code>
   */
  CommonChannelOrBuilder getChannelBaseOrBuilder();

  /**
   * <code>string nickname = 2;</code>
   * @return The nickname.
   */
  String getNickname();
  /**
   * <code>string nickname = 2;</code>
   * @return The bytes for nickname.
   */
  ByteString
      getNicknameBytes();
}

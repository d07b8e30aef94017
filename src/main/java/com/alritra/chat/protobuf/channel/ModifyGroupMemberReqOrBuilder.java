/*
 * Read-only accessors for a protobuf request holding a channel base message, a boolean add flag
 * and a repeated list of user ids.
 */
package com.alritra.chat.protobuf.channel;

public interface ModifyGroupMemberReqOrBuilder extends
    com.google.protobuf.MessageOrBuilder {

  boolean hasChannelBase();
  com.alritra.chat.protobuf.channel.CommonChannel getChannelBase();
  com.alritra.chat.protobuf.channel.CommonChannelOrBuilder getChannelBaseOrBuilder();

  boolean getAdd();

  java.util.List<Long> getUserIdsList();
  int getUserIdsCount();
  /**
   * Valid indexes run from zero to getUserIdsCount() minus one.
   */
  long getUserIds(int index);
}

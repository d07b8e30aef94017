/*
 * Read-only accessors shared by an emoji change message and its builder: a message id, the emoji
 * as text or bytes, and indexed lists of added and removed user ids.
 */
package com.alritra.chat.protobuf.extra;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EmojiDeltaOrBuilder
        extends MessageOrBuilder {
    long getAddUsers(int index);

    int getAddUsersCount();

    List<Long> getAddUsersList();

    long getDelUsers(int index);

    int getDelUsersCount();

    List<Long> getDelUsersList();

    String getEmoji();

    ByteString getEmojiBytes();

    long getMsgId();
}

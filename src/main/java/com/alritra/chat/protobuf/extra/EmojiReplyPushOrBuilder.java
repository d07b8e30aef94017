/*
 * Read-only accessors shared by a push message and its builder: a channel id as text or bytes, a
 * channel type, and an indexed list of EmojiDelta entries, each readable as a full message or an
 * OrBuilder view.
 */
package com.alritra.chat.protobuf.extra;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface EmojiReplyPushOrBuilder
        extends MessageOrBuilder {
    public abstract String getChannelId();

    public abstract ByteString getChannelIdBytes();

    public abstract int getChannelType();

    public abstract EmojiDelta getDeltas(int index);

    public abstract int getDeltasCount();

    public abstract List<EmojiDelta> getDeltasList();

    public abstract EmojiDeltaOrBuilder getDeltasOrBuilder(int index);

    public abstract List<? extends EmojiDeltaOrBuilder> getDeltasOrBuilderList();
}

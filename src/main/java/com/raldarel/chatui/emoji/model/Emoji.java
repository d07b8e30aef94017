package com.raldarel.chatui.emoji.model;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.ChatEmoji;
import com.raldarel.chatui.emoji.ChatGif;
import com.raldarel.chatui.emoji.EmojiEntry;
import com.raldarel.chatui.emoji.EmojiFile;
import com.raldarel.chatui.emoji.EmojiGroupEntry;

public interface Emoji {
    String getId();
    int getType();
    String getName();
    String getGroupId();
    boolean isSupportInput();
    boolean isRemote();
    EmojiFile getFile();
    void download();

    class Factory {
        private static final String TAG = "Emoji.Factory";

        /**
         * Group types 0, 1 and 5 build a ChatEmoji and type 6 builds a ChatGif. Any other type
         * returns null, so callers must handle a null result. The log line is written only when
         * debug logging is enabled.
         */
        public static Emoji create(EmojiEntry emojiEntry, EmojiGroupEntry emojiGroupEntry, boolean isRemote) {
            if (emojiGroupEntry.getType() == 0 || emojiGroupEntry.getType() == 1 || emojiGroupEntry.getType() == 5) {
                return new ChatEmoji(emojiEntry, emojiGroupEntry, isRemote);
            } else if (emojiGroupEntry.getType() == 6) {
                return new ChatGif(emojiEntry, emojiGroupEntry, isRemote);
            } else {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.e(TAG, "not support emoji type: " + emojiGroupEntry.getType());
                }
                return null;
            }
        }
    }
}

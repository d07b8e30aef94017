/*
 * Defines the emoji group contract and a factory that maps a group entry's type to a concrete
 * group. Types 0, 1 and 5 yield a ChatEmojiGroup, type 6 a ChatGifGroup, and any other type logs
 * an error and yields null, so callers must check the result. The second create builds a local
 * type-0 group straight from a plain emoji list.
 */
package com.raldarel.chatui.emoji.model;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.ChatEmojiGroup;
import com.raldarel.chatui.emoji.ChatGifGroup;
import com.raldarel.chatui.emoji.EmojiEntry;
import com.raldarel.chatui.emoji.EmojiFile;
import com.raldarel.chatui.emoji.EmojiGroupEntry;

import java.util.ArrayList;
import java.util.List;

public interface EmojiGroup {
    String getId();
    EmojiFile getFile();
    List<Emoji> getEmojis();
    int getColumnCount();
    boolean isRemote();
    int getType();
    int getPrice();
    boolean isExpired();
    class Factory {
        private static final String TAG = "EmojiGroup.Factory";
        /**
         * The emojis list, entry and remote flag are passed unchanged to whichever group class the
         * type selects.
         */
        public static EmojiGroup create(List<Emoji> emojis, EmojiGroupEntry emojiGroupEntry, boolean isRemote) {
            if(emojiGroupEntry.getType() == 0 || emojiGroupEntry.getType() == 1){
                return new ChatEmojiGroup(emojis, emojiGroupEntry, isRemote);
            }else if(emojiGroupEntry.getType() == 6){
                return new ChatGifGroup(emojis, emojiGroupEntry, isRemote);
            }else if (emojiGroupEntry.getType() == 5){
                return new ChatEmojiGroup(emojis,emojiGroupEntry,isRemote);
            }else{
                // An unknown type is logged at error level on every call, with no debug-logging
                // check here.
                SDKLog.e(TAG, "not support emoji type: " + emojiGroupEntry.getType());
                return null;
            }
        }

        /**
         * Builds a local ChatEmojiGroup of type 0 with no name and the default column count (the
         * recent emojis), whose entry must not be null.
         */
        public static EmojiGroup create(List<Emoji> emojis) {
            return new ChatEmojiGroup(emojis, new EmojiGroupEntry(0, "", new ArrayList<EmojiEntry>(), 0), false);
        }
    }
}

/*
 * Reads the game resource JSON named by the key given to the constructor and turns it into one
 * emoji group of the game-resource type. Each entry becomes one emoji that maps the entry's
 * replaced text to its image name.
 */
package com.raldarel.chatui.emoji.game;

import com.google.gson.reflect.TypeToken;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.ChatEmoji;
import com.raldarel.chatui.emoji.EmojiEntry;
import com.raldarel.chatui.emoji.EmojiGroupEntry;
import com.raldarel.chatui.emoji.EmojiType;
import com.raldarel.chatui.emoji.ResourceEntry;
import com.raldarel.chatui.emoji.impl.BaseEmojiProvider;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.emoji.model.EmojiGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class GameResourceProvider extends BaseEmojiProvider {

    private static final String TAG = "GameResourceProvider";

    public GameResourceProvider(String emojiJsonResName) {
        super(emojiJsonResName);
    }

    @Override
    public List<EmojiGroup> getEmojis() {
        ArrayList<EmojiGroup> list = new ArrayList<>();
        try {
            // The anonymous TypeToken subclass keeps the generic element type available to Gson at
            // runtime.
            Type listType = new TypeToken<ArrayList<ResourceEntry>>() {
            }.getType();
            // Throws when the resource string is empty or parses to no entries; the catch below
            // then returns an empty list.
            ArrayList<ResourceEntry> entries = loadFromResource(listType);
            // Each resource is a type-5 emoji: its text to replace is the id, its image the drawable.
            List<EmojiEntry> emojiEntries = new ArrayList<>(entries.size());
            for (ResourceEntry entry : entries) {
                emojiEntries.add(new EmojiEntry(entry.getTextToBeReplaced(), entry.getImageName()));
            }
            EmojiGroupEntry groupEntry = new EmojiGroupEntry(EmojiType.GAME_RESOURCE, "", emojiEntries, 0);
            List<Emoji> emojis = new ArrayList<>(emojiEntries.size());
            for (EmojiEntry emojiEntry : emojiEntries) {
                emojis.add(new ChatEmoji(emojiEntry, groupEntry, false));
            }
            // All the emojis share one groupEntry, so on success the returned list holds exactly
            // one group.
            list.add(EmojiGroup.Factory.create(emojis, groupEntry, false));
        } catch (Exception e) {
            // Any failure is logged only when debug logging is on and yields an empty list, so the
            // manager compiles no pattern from this provider.
            if (SDKLog.isDebugLoggable())
                SDKLog.d(TAG, "getEmojis err:", e);
        }
        return list;
    }

}

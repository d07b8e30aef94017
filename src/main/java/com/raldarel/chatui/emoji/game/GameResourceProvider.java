package com.raldarel.chatui.emoji.game;

import com.google.gson.reflect.TypeToken;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.ResourceEntry;
import com.raldarel.chatui.emoji.impl.BaseEmojiProvider;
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
            // The anonymous TypeToken subclass keeps the generic element type at runtime, which
            // erasure would otherwise lose.
            Type listType = new TypeToken<ArrayList<ResourceEntry>>() {
            }.getType();
            loadFromResource(listType);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable())
                SDKLog.d(TAG, "getEmojis err:", e);
        }
        return list;
    }

}

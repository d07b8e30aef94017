/*
 * Base for emoji providers that load their entries from a JSON string resource, whose key is
 * passed to the constructor and kept as resName.
 */
package com.raldarel.chatui.emoji.impl;

import android.content.Context;
import android.text.TextUtils;

import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.emoji.EmojiProvider;
import com.raldarel.chatui.resources.ChatResources;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * emoji provider的基类
 */
public abstract class BaseEmojiProvider implements EmojiProvider {

    /**
     * These are resource keys that callers pass to subclass constructors as resName.
     */
    public static final String DEFAULT_EMOJI_JSON = "alritra_chat_ui_emoji";

    /**
     * 游戏资源
     */
    public static final String DEFAULT_GAME_RESOURCE = "alritra_chat_ui_game_resource";

    private static final String TAG = "BaseEmojiProvider";

    protected final String resName;

    public BaseEmojiProvider(String resName) {
        this.resName = resName;
    }

    /**
     * Reads the string resource resName through ChatResources with the application context and
     * parses it with JSONHelper into the given list type.
     */
    protected <T> ArrayList<T> loadFromResource(Type typeOfT) {
        Context context = ContextHelper.INSTANCE.getAppContext();
        String emojiJson = ChatResources.INSTANCE.getResources().getString(context, resName);
        if (SDKLog.isDebugLoggable())
            SDKLog.d(TAG, "getEmojis emojiJson:" + emojiJson);
        // A null or empty string and a null or empty parse result both throw
        // IllegalArgumentException, so a normal return always gives a non-empty list.
        if (TextUtils.isEmpty(emojiJson)) {
            throw new IllegalArgumentException(
                    "Emoji resName: " + resName + " json is null!");
        }
        ArrayList<T> list = JSONHelper.fromJson(emojiJson, typeOfT);
        if (list == null || list.isEmpty())
            throw new IllegalArgumentException(
                    "Emoji resName: " + resName + " json not found emoji!");
        return list;
    }

}

/*
 * Caches game dialog strings by key, so repeated lookups skip the call into ChatEventManager's
 * game object; clear() empties the cache so that later lookups fetch again.
 */
package com.raldarel.chatui.language;

import com.raldarel.kchat.core.event.ChatEventManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 游戏语言缓存
 *
 */
class GameLanguageCache {
    private final Map<String, String> mDialogCache = new ConcurrentHashMap<>();

    public String getDialogFromGame(String key) {
        if (mDialogCache.containsKey(key)) {
            return mDialogCache.get(key);
        } else {
            String value = ChatEventManager.Companion.getInstance().getGame().getDialogFromGame(key);
            // A null result is not cached, so a missing key is requested again on each call and
            // yields an empty string.
            if (value != null) {
                mDialogCache.put(key, value);
                return value;
            }
        }
        return "";
    }

    public void clear() {
        mDialogCache.clear();
    }

}

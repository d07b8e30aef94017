/*
 * Keeps an ordered in-memory list of emoji ids. The constructor loads it once from
 * SharedPreferences, and it is written back only when persist() is called. addEmoji,
 * getRecentEmojis and persist synchronize on the instance, so callers on different threads see one
 * consistent list.
 */
package com.raldarel.chatui.emoji;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.emoji.model.RecentEmoji;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 最近使用的emoji
 * Keeps emoji ids, most recent first, at most {@link #MAX_RECENT}. Ids are resolved through
 * EmojiManager on each read, so a reinstall or a skin change shows the current Emoji objects and
 * drops ids that no longer exist. persist() writes the ids to SharedPreferences.
 */
public class RecentEmojiManager implements RecentEmoji {
    private static final String TAG = "RecentEmojiManager";
    private static final String PREFERENCE_NAME = "emoji_recent";
    private static final String RECENT_EMOJIS = "recent_emojis";
    private static final int MAX_RECENT = 28;

    private final Context context;
    private final LinkedList<String> recentIds = new LinkedList<>();

    public RecentEmojiManager(Context context) {
        // Holding the application context keeps this long-lived manager from keeping an Activity
        // alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        load();
    }

    @Override
    public synchronized void addEmoji(Emoji emoji) {
        if (emoji == null || TextUtils.isEmpty(emoji.getId())) {
            return;
        }
        // A repeated emoji moves to the front instead of appearing twice.
        recentIds.remove(emoji.getId());
        recentIds.addFirst(emoji.getId());
        // Drops the oldest ids. For example, with 28 ids stored, adding a new 29th id removes the
        // last one.
        while (recentIds.size() > MAX_RECENT) {
            recentIds.removeLast();
        }
    }

    @Override
    public synchronized List<Emoji> getRecentEmojis() {
        List<Emoji> emojis = new ArrayList<>();
        for (String id : recentIds) {
            // Ids with no current emoji are skipped in the result but stay in recentIds, so
            // persist still writes them.
            Emoji emoji = EmojiManager.getInstance().findEmoji(id);
            if (emoji != null) {
                emojis.add(emoji);
            }
        }
        return emojis;
    }

    @Override
    public synchronized void persist() {
        try {
            JSONArray array = new JSONArray();
            for (String id : recentIds) {
                array.put(id);
            }
            // apply() writes asynchronously. Nothing added since the last call is saved unless
            // persist() runs again.
            getPreferences().edit().putString(RECENT_EMOJIS, array.toString()).apply();
        } catch (Exception e) {
            SDKLog.e(TAG, "persist err:", e);
        }
    }

    private void load() {
        try {
            String json = getPreferences().getString(RECENT_EMOJIS, null);
            if (TextUtils.isEmpty(json)) {
                return;
            }
            JSONArray array = new JSONArray(json);
            // Keeps the stored order, skips empty and repeated entries, and stops once MAX_RECENT
            // ids are read.
            for (int i = 0; i < array.length() && recentIds.size() < MAX_RECENT; i++) {
                String id = array.optString(i, null);
                if (!TextUtils.isEmpty(id) && !recentIds.contains(id)) {
                    recentIds.add(id);
                }
            }
        } catch (Exception e) {
            // Malformed JSON stops loading but keeps any ids read before the error.
            SDKLog.e(TAG, "load err:", e);
        }
    }

    private SharedPreferences getPreferences() {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}

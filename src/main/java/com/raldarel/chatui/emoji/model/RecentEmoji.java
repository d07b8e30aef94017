/*
 * Contract for a recent-emoji list: add entries, read them back, persist them.
 */
package com.raldarel.chatui.emoji.model;

import java.util.List;

public interface RecentEmoji {
    void addEmoji(Emoji emoji);

    List<Emoji> getRecentEmojis();

    void persist();
}

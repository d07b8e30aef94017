/*
 * Supplies the emoji groups that the manager merges during install.
 */
package com.raldarel.chatui.emoji;

import com.raldarel.chatui.emoji.model.EmojiGroup;

import java.util.List;

/**
 * 表情提供类，即emoji
 */
public interface EmojiProvider {

    List<EmojiGroup> getEmojis();
}

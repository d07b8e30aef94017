/*
 * Single callback with no arguments, so it carries no view or emoji to the receiver.
 */
package com.raldarel.chatui.view.emoji.listener;

public interface OnEmojiDelClickListener {
    void onEmojiDelClick();
}

/*
 * Callbacks for a long press on an emoji view and for any touch on it ending, whether lifted or
 * cancelled.
 */
package com.raldarel.chatui.view.emoji.listener;

import android.widget.ImageView;

import com.raldarel.chatui.emoji.model.Emoji;

public interface OnEmojiLongClickListener {
    void onEmojiLongClick(ImageView imageView, Emoji emoji);

    void onEmojiTouchUp(ImageView imageView, Emoji emoji);
}

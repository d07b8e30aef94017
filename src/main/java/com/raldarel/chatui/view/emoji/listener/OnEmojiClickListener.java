/*
 * Callback that receives the tapped emoji view and the emoji it shows.
 */
package com.raldarel.chatui.view.emoji.listener;

import android.widget.ImageView;

import com.raldarel.chatui.emoji.model.Emoji;

public interface OnEmojiClickListener {
    void onEmojiClick(ImageView imageView, Emoji emoji);
}

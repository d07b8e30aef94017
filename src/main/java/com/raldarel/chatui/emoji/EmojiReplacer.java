/*
 * Turns emoji ids in spannable text into image spans, given a fallback replacer.
 */
package com.raldarel.chatui.emoji;

import android.content.Context;
import android.graphics.RectF;
import android.text.Spannable;

/**
 * emoji替换者
 */
public interface EmojiReplacer {

    void replaceWithImages(Context context, Spannable text, float scale, float emojiPad, RectF rectF, EmojiReplacer defaultReplacer);

}

/*
 * Covers each emoji that EmojiManager finds in the text with an EmojiSpan, skipping any match that
 * starts where an existing EmojiSpan starts.
 */
package com.raldarel.chatui.emoji.impl;

import android.content.Context;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.Spanned;

import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.EmojiReplacer;
import com.raldarel.chatui.emoji.model.EmojiRange;
import com.raldarel.chatui.emoji.model.EmojiSpan;

import java.util.ArrayList;
import java.util.List;

public class ChatEmojiReplacerImpl implements EmojiReplacer {

    @Override
    public void replaceWithImages(Context context, Spannable text, float size,
            float paddingLeft, RectF padding, EmojiReplacer defaultReplacer) {
        EmojiManager manager = EmojiManager.getInstance();
        EmojiSpan[] oldSpans = text.getSpans(0, text.length(), EmojiSpan.class);
        List<Integer> oldStartIndices = new ArrayList<Integer>(oldSpans.length);
        // Recording the start offsets of existing spans lets repeated calls skip matches that are
        // already spanned.
        for (EmojiSpan span : oldSpans)
            oldStartIndices.add(text.getSpanStart(span));
        List<EmojiRange> all = manager.findAllEmojis(text);
        for (int index = 0; index < all.size(); index++) {
            EmojiRange emojiRange = all.get(index);
            // Do not add span if there is already a span in that range
            if (oldStartIndices.contains(emojiRange.start))
                continue;

            // Unlike the game replacer, no bitmap check is made, so every new match gets a span;
            // without padding, the four-argument constructor is given 0 explicitly.
            Object span = padding != null ? new EmojiSpan(context,
                    emojiRange.emoji, size, padding.left, padding.right)
                    : new EmojiSpan(context, emojiRange.emoji, size, 0);
            // With exclusive-exclusive flags, text inserted at either edge stays outside the span.
            text.setSpan(span, emojiRange.start, emojiRange.end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}

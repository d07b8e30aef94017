/*
 * Puts a GameResourceSpan over each game resource id that the manager's matcher finds in the text,
 * but only where EmojiManager can supply a bitmap for that emoji.
 */
package com.raldarel.chatui.emoji.game;

import android.content.Context;
import android.graphics.RectF;
import android.text.Spannable;
import android.text.Spanned;

import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.EmojiReplacer;
import com.raldarel.chatui.emoji.model.EmojiRange;

import java.util.ArrayList;
import java.util.List;

public class GameResourceReplacerImpl implements EmojiReplacer {

    @Override
    public void replaceWithImages(Context context, Spannable text, float size,
            float paddingLeft, RectF padding, EmojiReplacer defaultReplacer) {
        GameResourceManager resourceManager = GameResourceManager.getInstance();
        // Recording the start offsets of existing spans lets repeated calls on the same text skip
        // ranges that are already replaced.
        GameResourceSpan[] oldSpans = text.getSpans(0, text.length(), GameResourceSpan.class);
        List<Integer> oldStartIndices = new ArrayList<Integer>(oldSpans.length);
        for (GameResourceSpan span : oldSpans)
            oldStartIndices.add(text.getSpanStart(span));
        List<EmojiRange> all = resourceManager.findAllGameResource(text);
        List<EmojiRange> list = new ArrayList<EmojiRange>();
        for (int index = 0; index < all.size(); index++) {
            EmojiRange emojiRange = all.get(index);
            // Do not add span if there is already a span in that range
            if (oldStartIndices.contains(emojiRange.start))
                continue;
            EmojiManager manager = EmojiManager.getInstance();
            // A span is added only when a bitmap is available for the emoji; otherwise the range
            // stays plain text.
            if (manager.getEmojiBitmap(context, emojiRange.emoji) != null) {
                // With padding, its left and right become the span's padding; without it, the
                // three-argument constructor gives zero on both sides.
                Object span = padding != null ? new GameResourceSpan(context,
                        emojiRange.emoji, size, padding.left, padding.right)
                        : new GameResourceSpan(context, emojiRange.emoji, size);
                // With exclusive-exclusive flags, text typed at either edge of the range is not
                // covered by the span.
                text.setSpan(span, emojiRange.start, emojiRange.end,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else
                list.add(emojiRange);
        }
    }

}

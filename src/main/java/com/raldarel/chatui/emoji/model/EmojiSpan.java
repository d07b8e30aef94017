/*
 * Draws an emoji as a square image inside text, at a fixed size and centred on the text's vertical
 * middle. getDrawable loads the bitmap through EmojiManager on first use and caches it. getSize
 * reports the width (size plus both paddings) and stretches the line metrics to fit the image.
 * draw reuses the cached drawable and translates the canvas so the image sits after the left
 * padding on the same centre line.
 */
package com.raldarel.chatui.emoji.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.raldarel.chatui.emoji.EmojiManager;

public final class EmojiSpan extends DynamicDrawableSpan {
    private final Context context;
    private final Emoji emoji;
    private final float size;
    private float paddingLeft;
    private float paddingRight;

    /**
     * Null until the first getDrawable call; after that the same drawable is reused for every
     * draw.
     */
    private Drawable deferredDrawable;

    public EmojiSpan(Context context, Emoji emoji, float emojiSize) {
        this(context, emoji, emojiSize, 0F);
    }
    public EmojiSpan(Context context, Emoji emoji, float emojiSize, float padding) {
        this(context, emoji, emojiSize, padding, padding);
    }
    public EmojiSpan(Context context, Emoji emoji, float emojiSize, float paddingLeft, float paddingRight) {
        this.context = context;
        this.emoji = emoji;
        this.size = emojiSize;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public Drawable getDrawable() {
        if (this.deferredDrawable == null) {
            Bitmap bitmap = EmojiManager.getInstance().getEmojiBitmap(context, emoji);
            this.deferredDrawable = new BitmapDrawable(this.context.getResources(), bitmap);
            // Bounds use the size truncated to int, so 30.7 becomes a 30 by 30 image.
            this.deferredDrawable.setBounds(0, 0, (int) this.size, (int) this.size);
        }

        return this.deferredDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        if (fm != null) {
            Paint.FontMetrics metrics = paint.getFontMetrics();
            // Example: ascent -40 and descent 10 give height 50 and centre -15; size 30 then sets
            // ascent -30 and descent 0, so the line is tall enough for the image.
            float totalHeight = metrics.descent - metrics.ascent;
            float centerY = metrics.ascent + totalHeight / 2.0f;
            fm.ascent = (int)(centerY - this.size / 2.0f);
            fm.top = fm.ascent;
            fm.bottom = (int)(centerY + this.size / 2.0f);
            fm.descent = fm.bottom;
        }

        // Example: paddings of 4 and 4 with size 30 reserve 38 pixels.
        return (int)(paddingLeft + this.size + paddingRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = this.getDrawable();
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float totalHeight = metrics.descent - metrics.ascent;
        // Puts the image's top half a size above the text centre: baseline 100, descent 10, height
        // 50 and size 30 give 100+10-25-15 = 70, centring the image at 85, the same centre getSize
        // uses.
        float pos = y + metrics.descent - totalHeight / 2.0F - this.size / 2.0F;
        float offset = x + this.paddingLeft;
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(offset, pos);
        drawable.draw(canvas);
        canvas.restore();
    }
}

/*
 * Draws a game resource emoji inside text as a square image whose side is size, centred vertically
 * on the line's text, with optional horizontal padding. getDrawable builds and caches the bitmap
 * drawable, getSize reports the width and widens the line metrics to fit, and draw places the
 * cached drawable.
 */
package com.raldarel.chatui.emoji.game;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.style.DynamicDrawableSpan;

import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.model.Emoji;

public final class GameResourceSpan extends DynamicDrawableSpan {

    private final Context context;

    private final Emoji emoji;

    private final float size;

    private float paddingLeft;

    private float paddingRight;

    /**
     * Built on the first getDrawable call and reused after that.
     */
    private Drawable deferredDrawable;

    /**
     * Create dynamic drawable span
     */
    public GameResourceSpan(Context context, Emoji emoji, float size) {
        this(context, emoji, size, 0);
    }

    /**
     * Create dynamic drawable span
     */
    public GameResourceSpan(Context context, Emoji emoji, float size, float paddingLeft) {
        // The single padding value is used for both sides.
        this(context, emoji, size, paddingLeft, paddingLeft);
    }

    /**
     * Create dynamic drawable span
     *
     * @param paddingLeft  The padding left
     * @param paddingRight The padding right
     */
    public GameResourceSpan(Context context, Emoji emoji, float size, float paddingLeft,
            float paddingRight) {
        this.context = context;
        this.emoji = emoji;
        this.size = size;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
    }

    @Override
    public Drawable getDrawable() {
        if (deferredDrawable == null) {
            EmojiManager emojiManager = EmojiManager.getInstance();
            Bitmap bitmap = emojiManager.getEmojiBitmap(context, emoji);
            // The bitmap is fetched once per span; the cached drawable is not rebuilt afterwards.
            deferredDrawable = new BitmapDrawable(context.getResources(), bitmap);
            // Bounds are size by size in pixels, truncated to int.
            deferredDrawable.setBounds(0, 0, (int) size, (int) size);
        }
        return deferredDrawable;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start,
            int end, Paint.FontMetricsInt fontMetrics) {
        if (fontMetrics != null) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            float height = fm.descent - fm.ascent;
            // center is the midpoint between ascent and descent, measured from the baseline.
            float center = fm.ascent + (height / 2);
            // Example: ascent -20 and descent 5 give height 25 and center -7.5; with size 30,
            // ascent becomes (int) -22.5 = -22 and bottom (int) 7.5 = 7, because the casts
            // truncate toward zero.
            fontMetrics.ascent = (int) (center - size / 2);
            fontMetrics.top = fontMetrics.ascent;
            fontMetrics.bottom = (int) (center + size / 2);
            fontMetrics.descent = fontMetrics.bottom;
        }
        // The width includes both paddings; for example, 4 + 30 + 4 = 38.
        return (int) (paddingLeft + size + paddingRight);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start,
            int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        float vspace = fontMetrics.descent - fontMetrics.ascent;
        // This is the vertical centre of the text around baseline y; for example, y 100, descent 5
        // and ascent -20 give 100 + 5 - 12.5 = 92.5.
        float cy = y + fontMetrics.descent - (vspace / 2);
        float cx = x + paddingLeft;
        canvas.save();
        // Moves the origin to the left padding and half the size above the centre, so with size 30
        // the top is at 77.5; save and restore keep this translation from affecting later drawing.
        canvas.translate(cx, cy - (size / 2));
        drawable.draw(canvas);
        canvas.restore();
    }
}

/*
 * Turns the text set on a skinnable text view into a spannable in which EmojiManager and
 * GameResourceManager put images in place of their words. The side paddings are read from styled
 * attributes once, in the constructor. Every setText call then redoes the replacement using the
 * paint's current font metrics.
 */
package com.raldarel.chatui.view.emoji;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.game.GameResourceManager;

import skin.support.widget.SkinCompatTextView;

/**
 * Text view that shows emoji ids (such as "[smile]") and game resource words as images, each one
 * line of text high, with the emojiPaddingLeft/emojiPaddingRight space around them.
 */
public class EmojiTextView extends SkinCompatTextView {

    private float mEmojiPaddingLeft;
    private float mEmojiPaddingRight;

    public EmojiTextView(Context context) {
        this(context, null);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes that are not set read as 0, so the images then get no extra side space.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmojiTextView, defStyleAttr, 0);
        try {
            mEmojiPaddingLeft = a.getDimension(R.styleable.EmojiTextView_emojiPaddingLeft, 0);
            mEmojiPaddingRight = a.getDimension(R.styleable.EmojiTextView_emojiPaddingRight, 0);
        } finally {
            a.recycle();
        }
        // The text set from XML was laid out before the paddings were known.
        if (!TextUtils.isEmpty(getText())) {
            setText(getText());
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Empty text and the layout editor preview skip the replacement.
        if (TextUtils.isEmpty(text) || isInEditMode()) {
            super.setText(text, type);
            return;
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(text);
        // Metrics are read at each setText, so if the text size changes later, the images already
        // placed keep their size until the text is set again.
        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Images are one text line high.
        float cellHeight = fontMetrics.descent - fontMetrics.ascent;
        // For example, ascent -20 and descent 6 give a square cell 26 px wide and high. The RectF
        // carries only left and right padding; top and bottom are 0.
        RectF padding = new RectF(mEmojiPaddingLeft, 0, mEmojiPaddingRight, 0);
        // Each manager edits the same builder only while it is enabled; with both off, the text is
        // shown unchanged.
        if (EmojiManager.getInstance().isEmojiEnable()) {
            EmojiManager.getInstance().replaceWithImages(getContext(), spannable, cellHeight, cellHeight, padding);
        }
        if (GameResourceManager.getInstance().isGameResEnable()) {
            GameResourceManager.getInstance().replaceWithImages(getContext(), spannable, cellHeight, cellHeight, padding);
        }
        super.setText(spannable, type);
    }
}

package com.raldarel.chatui.view.emoji;

import android.content.Context;
import android.graphics.RectF;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.emoji.EmojiManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import skin.support.widget.SkinCompatTextView;

/**
 * Shows a message made only of emojis, as large images of the emoji size (by default
 * alritra_chat_ui_chat_message_only_emoji_size), with the only-emoji margins on both sides of
 * each. With "delete while space" on, the whitespace between the emojis is dropped, as
 * EmojiManager.isOnlyEmojis ignores it.
 */
public class EmojiOnlyTextView extends SkinCompatTextView {
    private static final Pattern SPACE = Pattern.compile("\\s");

    private float mEmojiSize;
    private boolean mSupportDelWhileSpace;
    private final float mEmojiMarginLeft;
    private final float mEmojiMarginRight;

    public EmojiOnlyTextView(Context context) {
        this(context, null);
    }

    public EmojiOnlyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public EmojiOnlyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mEmojiSize = getResources().getDimension(R.dimen.alritra_chat_ui_chat_message_only_emoji_size);
        mEmojiMarginLeft = getResources().getDimension(R.dimen.alritra_chat_ui_chat_message_only_emoji_marginLeft);
        mEmojiMarginRight = getResources().getDimension(R.dimen.alritra_chat_ui_chat_message_only_emoji_marginRight);
    }

    /**
     * Size of each emoji image in pixels; applies from the next setText.
     */
    public void setEmojiSize(float emojiSize) {
        mEmojiSize = emojiSize;
    }

    public float getEmojiSize() {
        return mEmojiSize;
    }

    public void setSupportDelWhileSpace(boolean supportDelWhileSpace) {
        mSupportDelWhileSpace = supportDelWhileSpace;
    }

    public boolean isSupportDelWhileSpace() {
        return mSupportDelWhileSpace;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The super constructor sets the text before this view's fields are ready.
        if (TextUtils.isEmpty(text) || mEmojiSize <= 0 || isInEditMode()) {
            super.setText(text, type);
            return;
        }
        CharSequence content = text;
        if (mSupportDelWhileSpace) {
            Matcher matcher = SPACE.matcher(text);
            content = matcher.replaceAll("");
        }
        SpannableStringBuilder spannable = new SpannableStringBuilder(content);
        if (EmojiManager.getInstance().isEmojiEnable()) {
            EmojiManager.getInstance().replaceWithImages(getContext(), spannable, mEmojiSize, mEmojiSize,
                    new RectF(mEmojiMarginLeft, 0, mEmojiMarginRight, 0));
        }
        super.setText(spannable, type);
    }
}

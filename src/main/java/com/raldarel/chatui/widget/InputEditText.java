/*
 * An autocomplete text field that turns emoji in its text into images while EmojiManager reports
 * emoji as enabled, both when text is set and when it changes. Each image is a square sized to one
 * text line of the current paint, descent minus ascent. For example, an ascent of -30 and a
 * descent of 8 give 38-pixel images.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.raldarel.chatui.emoji.EmojiManager;

import skin.support.widget.SkinCompatAutoCompleteTextView;

public class InputEditText extends SkinCompatAutoCompleteTextView {

    private static final String TAG = "InputEditText";

    public InputEditText(Context context) {

        super(context);
    }

    public InputEditText(Context context, AttributeSet attrs) {

        super(context, attrs);
    }

    public InputEditText(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        if (EmojiManager.getInstance().isEmojiEnable()) {
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            // emoji images are sized to the height of one text line
            float cellHeight = fontMetrics.descent - fontMetrics.ascent;

            // The replacement works on the live editable from getText, not on the passed text, so
            // edits typed by the user are converted in place.
            EmojiManager.getInstance().replaceWithImages(getContext(), getText(),
                    cellHeight, cellHeight);
        }
    }


    @Override
    public void setText(CharSequence text, TextView.BufferType type) {

        if (EmojiManager.getInstance().isEmojiEnable() && !TextUtils.isEmpty(text)) {
            if (text == null) {
                text = "";
            }
            // A copy is made so the image spans can be added before it is handed to the
            // superclass.
            SpannableStringBuilder spannable = new SpannableStringBuilder(text);
            Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
            float cellHeight = fontMetrics.descent - fontMetrics.ascent;

            EmojiManager.getInstance().replaceWithImages(getContext(), spannable,
                    cellHeight, cellHeight);

            super.setText(spannable, type);
        } else {
            // Empty text, or text set while emoji are disabled, passes through unchanged.
            super.setText(text, type);
        }
    }
}

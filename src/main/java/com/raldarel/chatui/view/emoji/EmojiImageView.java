package com.raldarel.chatui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener;
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener;

/**
 * Square cell of one still emoji in the emoji grid. It loads the emoji's file and reports taps,
 * long presses and the release after them for the emoji it shows. GIF groups use GifImageView.
 */
public final class EmojiImageView extends AppCompatImageView {

    private Emoji currentEmoji;
    private OnEmojiClickListener clickListener;
    private OnEmojiLongClickListener longClickListener;

    public EmojiImageView(Context context) {
        this(context, null);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null && currentEmoji != null) {
                    clickListener.onEmojiClick(EmojiImageView.this, currentEmoji);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null && currentEmoji != null) {
                    longClickListener.onEmojiLongClick(EmojiImageView.this, currentEmoji);
                }
                // Consumed, so no click follows the long press.
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getActionMasked();
                if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                        && longClickListener != null && currentEmoji != null) {
                    longClickListener.onEmojiTouchUp(EmojiImageView.this, currentEmoji);
                }
                return false;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        setMeasuredDimension(width, width);
    }

    /**
     * Binding the emoji already shown keeps the image; another emoji clears the old image first,
     * so it does not show while the new file loads.
     */
    public void setEmoji(Emoji emoji) {
        if (emoji == null || emoji.equals(currentEmoji)) {
            return;
        }
        currentEmoji = emoji;
        setImageDrawable(null);
        Glide.with(getContext())
                .load(emoji.getFile())
                .into(this);
    }

    public Emoji getEmoji() {
        return currentEmoji;
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnEmojiLongClickListener(OnEmojiLongClickListener listener) {
        this.longClickListener = listener;
    }
}

/*
 * Shows one emoji as a square image loaded through Glide, and passes taps, long presses and touch
 * releases on it to emoji listeners. setEmoji stores the emoji in currentEmoji, installs the
 * view's click, long-click and touch handlers, and starts the image load. Those handlers read
 * currentEmoji and the listener fields when an event arrives. So the listener setters may be
 * called before or after setEmoji, and events always report the emoji currently shown.
 */
package com.raldarel.chatui.view.emoji;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener;
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener;

public final class GifImageView extends pl.droidsonroids.gif.GifImageView {

    private static final String TAG = GifImageView.class.getSimpleName();
    Emoji currentEmoji;
    OnEmojiClickListener clickListener;
    OnEmojiLongClickListener longClickListener;

    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        // Forces the height to match the measured width so each emoji cell is square; a measured
        // width of 120 px gives a 120 x 120 view.
        setMeasuredDimension(width, width);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setEmoji(Emoji emoji) {
        // Setting the same emoji again skips reloading and re-registering the handlers. The
        // argument must not be null, because equals is called on it.
        if (emoji.equals(currentEmoji)) {
            return;
        }
        // Clears the previous image so the old emoji does not stay visible while Glide loads the
        // new one.
        setImageDrawable(null);
        currentEmoji = emoji;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onEmojiClick(GifImageView.this, currentEmoji);
                }
            }
        });
        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (longClickListener != null) {
                    longClickListener.onEmojiLongClick(GifImageView.this, currentEmoji);
                }
                // Returns true even with no listener, which consumes the long press so a normal
                // click does not also fire when the finger lifts.
                return true;
            }
        });
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both a lift and a cancelled gesture count as the touch ending, so the listener
                // also hears about touches that never completed.
                if ((event.getAction() == MotionEvent.ACTION_UP ||
                        event.getAction() == MotionEvent.ACTION_CANCEL) && longClickListener != null) {
                    longClickListener.onEmojiTouchUp(GifImageView.this, currentEmoji);
                }
                // Returns false so the event still reaches the view's own click and long-click
                // handling.
                return false;
            }
        });

        // SIZE_ORIGINAL makes Glide load the file at its source dimensions instead of downscaling
        // to the view's size.
        Glide.with(getContext())
                .load(currentEmoji.getFile())
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .into(this);
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnEmojiLongClickListener(OnEmojiLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }
}

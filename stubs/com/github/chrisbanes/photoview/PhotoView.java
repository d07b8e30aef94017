/*
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (chrisbanes/PhotoView), which no registry
 * serves. It keeps the part this project uses: the picture fitted into the view and single taps
 * reported in picture coordinates.
 */
package com.github.chrisbanes.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView (fitted and centred by default, as ImageView is) that reports a single tap falling on
 * the picture to its {@link OnPhotoTapListener}, with the tap's position relative to the picture.
 * Long presses and clicks still reach the view's own listeners.
 */
public class PhotoView extends AppCompatImageView {

    private final GestureDetector mGestureDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return dispatchPhotoTap(e.getX(), e.getY());
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mGestureDetector.onTouchEvent(event);
        // The view's own click and long-click handling runs as well.
        return super.onTouchEvent(event) || handled;
    }

    private boolean dispatchPhotoTap(float x, float y) {
        if (mPhotoTapListener == null) {
            return false;
        }
        RectF displayRect = getDisplayRect();
        if (displayRect == null || !displayRect.contains(x, y)) {
            return false;
        }
        float xResult = (x - displayRect.left) / displayRect.width();
        float yResult = (y - displayRect.top) / displayRect.height();
        mPhotoTapListener.onPhotoTap(this, xResult, yResult);
        return true;
    }

    /**
     * Where the picture is drawn, in view coordinates; null without a picture.
     */
    private RectF getDisplayRect() {
        Drawable drawable = getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        getImageMatrix().mapRect(rect);
        rect.offset(getPaddingLeft(), getPaddingTop());
        return rect;
    }
}

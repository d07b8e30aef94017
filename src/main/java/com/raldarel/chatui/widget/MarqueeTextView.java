/*
 * Shows one line of emoji-capable text in a frame. When the text is wider than the frame, it
 * scrolls the text left in a loop and draws a trailing copy so the line wraps around. onMeasure
 * measures the child without a width limit and keeps that full width in mMaxWidth, and
 * layoutChildren left-aligns a child that overflows. The nested Marquee advances a scroll offset
 * from Choreographer frame callbacks, and drawChild shifts the canvas by that offset. Starts and
 * stops are posted from attach, detach, the next onDraw after setText and the enable switch, and a
 * start happens only while marqueeEnable is true.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.view.emoji.EmojiTextView;
import com.raldarel.chatui.widget.skin.SkinMarqueeTextViewHelper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;

import skin.support.widget.SkinCompatFrameLayout;
import skin.support.widget.SkinCompatSupportable;

public class MarqueeTextView extends SkinCompatFrameLayout   {

    private static final String TAG = "MarqueeTextView";
    /**
     * True only while onLayout runs layoutChildren; requestLayout checks it so layout requests
     * made during that pass are dropped instead of scheduling another pass.
     */
    private boolean mInLayout;
    private TextView mMarqueeTextView = null;
    private int mTextSize = -1;
    private ColorStateList mTextColor;

    private boolean marqueeEnable = false;
    /**
     * Set by setText and cleared by restartMarqueeIfNeeded on the first draw after it while the
     * marquee is enabled.
     */
    private boolean restartMarquee;

    /**
     * Created lazily by startMarqueeInternal on the first start while enabled; drawChild checks
     * for null because it stays null until then.
     */
    private Marquee marquee = null;

    /**
     * Pass count handed to Marquee.start: 0 stops at once, and a negative value is never
     * decremented, so scrolling repeats until stopped.
     */
    private int mMarqueeRepeatLimit = 3;
    /**
     * Full content width from the last onMeasure, which is the sum of the children's unconstrained
     * widths raised to at least this view's measured width; Marquee.start reads it through
     * getMaxWidth.
     */
    private int mMaxWidth = 0;
    private int mMaxHeight = 0;
    private final SkinMarqueeTextViewHelper mHelper;

    /**
     * Status moves from STOPPED to STARTING in start, to RUNNING on the next frame, back to
     * STARTING after each pass through the restart callback, and to STOPPED on stop or when the
     * count reaches 0.
     */
    private static final class Marquee {
        private static final byte MARQUEE_STOPPED = 0x0;
        private static final byte MARQUEE_STARTING = 0x1;
        private static final byte MARQUEE_RUNNING = 0x2;

        private static final int MARQUEE_DELAY = 1200;
        private static final int MARQUEE_DP_PER_SECOND = 30;

        private byte mStatus = MARQUEE_STOPPED;
        private int mRepeatLimit;

        /**
         * mScroll is how many pixels the content is shifted left, from 0 up to mMaxScroll;
         * mGhostStart is the scroll from which the trailing copy is drawn, and mGhostOffset is
         * that copy's distance from the original.
         */
        private float mScroll;
        private float mMaxScroll;
        private float mGhostStart;
        private float mGhostOffset;

        private final Choreographer mChoreographer;

        /**
         * Speed in pixels per millisecond: at density 2.0 it is 30 * 2 / 1000 = 0.06 px/ms, so a
         * 16 ms frame adds about 1 px.
         */
        private final float mPixelsPerMs;

        /**
         * Held weakly so queued frame callbacks do not keep a detached view reachable.
         */
        private final WeakReference<MarqueeTextView> mView;

        private long mLastAnimationMs;

        Marquee(final MarqueeTextView v) {
            final float density = v.getContext().getResources().getDisplayMetrics().density;
            mPixelsPerMs = (MARQUEE_DP_PER_SECOND * density) / 1000;
            mView = new WeakReference<>(v);
            mChoreographer = Choreographer.getInstance();
        }

        private Choreographer.FrameCallback mTickCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(final long frameTimeNanos) {
                tick();
            }
        };

        /**
         * First frame after start: recording the frame time here makes tick's first delta near
         * zero instead of measured from an older frame.
         */
        private Choreographer.FrameCallback mStartCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(final long frameTimeNanos) {
                mStatus = MARQUEE_RUNNING;
                mLastAnimationMs = getFrameTime();
                tick();
            }
        };

        /**
         * Runs MARQUEE_DELAY ms after a pass ends and does nothing if the status has changed
         * meanwhile. With a limit of 3 the calls go start(3), then start(2), start(1) and
         * start(0), which stops, so there are three passes.
         */
        private Choreographer.FrameCallback mRestartCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(final long frameTimeNanos) {
                if (mStatus == MARQUEE_RUNNING) {
                    if (mRepeatLimit >= 0) {
                        mRepeatLimit--;
                    }
                    start(mRepeatLimit);
                }
            }
        };

        /**
         * Adds elapsed frame time times speed, so the speed does not depend on the frame rate. Any
         * queued tick is removed before reposting so at most one is pending. If the view is gone
         * or disabled, nothing is reposted and the scroll freezes while the status stays RUNNING.
         */
        void tick() {
            if (mStatus != MARQUEE_RUNNING) {
                return;
            }

            mChoreographer.removeFrameCallback(mTickCallback);
            final MarqueeTextView textView = mView.get();
            if (textView != null && textView.isMarqueeEnable()) {
                final long currentMs = getFrameTime();
                final long deltaMs = currentMs - mLastAnimationMs;
                mLastAnimationMs = currentMs;
                final float deltaPx = deltaMs * mPixelsPerMs;
                mScroll += deltaPx;
                // At the end of a pass the scroll is clamped and the delayed restart is scheduled
                // instead of another tick.
                if (mScroll > mMaxScroll) {
                    mScroll = mMaxScroll;
                    mChoreographer.postFrameCallbackDelayed(mRestartCallback, MARQUEE_DELAY);
                } else {
                    mChoreographer.postFrameCallback(mTickCallback);
                }
                textView.invalidate();
            }
        }

        /**
         * Every pending callback is removed, so no queued frame can move the scroll after this,
         * and the view redraws at scroll 0.
         */
        void stop() {
            mStatus = MARQUEE_STOPPED;
            mChoreographer.removeFrameCallback(mStartCallback);
            mChoreographer.removeFrameCallback(mRestartCallback);
            mChoreographer.removeFrameCallback(mTickCallback);
            resetScroll();
        }

        private void resetScroll() {
            mScroll = 0.0f;
            final MarqueeTextView textView = mView.get();
            if (textView != null) {
                textView.invalidate();
            }
        }

        /**
         * A count of 0 only stops. Without a child nothing starts, but the count is still stored.
         * Otherwise the scroll resets and movement begins on the next frame through
         * mStartCallback.
         */
        void start(final int restartTimes) {
            if (restartTimes == 0) {
                stop();
                return;
            }

            mRepeatLimit = restartTimes;
            final MarqueeTextView textView = mView.get();
            if (textView == null || textView.getChildCount() < 1) {
                return;
            }

            mStatus = MARQUEE_STARTING;
            mScroll = 0.0f;
            final int textWidth = textView.getWidth();
            final float maxWidth = textView.getMaxWidth();
            // With view width 300 and content width 600, gap is 100, mGhostStart is 400, and
            // mMaxScroll and mGhostOffset are both 700. At scroll 400 the copy's left edge (700 -
            // 400 = 300) reaches the right edge; at 700 the copy sits at x 0, where the original
            // began, so the restart's jump to 0 shows no break.
            final float gap = textWidth / 3.0f;
            mGhostStart = maxWidth - textWidth + gap;
            mMaxScroll = mGhostStart + textWidth;
            mGhostOffset = maxWidth + gap;
            textView.invalidate();
            mChoreographer.postFrameCallback(mStartCallback);
        }

        float getGhostOffset() {
            return mGhostOffset;
        }

        float getScroll() {
            return mScroll;
        }

        boolean shouldDrawGhost() {
            return mStatus == MARQUEE_RUNNING && mScroll > mGhostStart;
        }

        boolean isRunning() {
            return mStatus == MARQUEE_RUNNING;
        }

        boolean isStopped() {
            return mStatus == MARQUEE_STOPPED;
        }

        private static Method sGetFrameTimeMethod;

        /**
         * Reads the Choreographer's frame time through reflection, which tick treats as
         * milliseconds, and caches the Method in a static field. Any failure is logged and returns
         * 0; if every call fails, the deltas stay 0 and the scroll never moves.
         */
        private long getFrameTime() {
            try {
                if (sGetFrameTimeMethod == null) {
                    sGetFrameTimeMethod = Choreographer.class.getDeclaredMethod("getFrameTime");
                }
                sGetFrameTimeMethod.setAccessible(true);
                return (long) (Long) sGetFrameTimeMethod.invoke(mChoreographer);
            } catch (Exception e) {
                SDKLog.e(TAG, "getFrameTime err: ", e);
            }
            return 0;
        }
    }

    public MarqueeTextView(final Context context) {
        this(context, null);
    }

    public MarqueeTextView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarqueeTextView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);

        // The text child is added before the skin helper is created and reads its attributes.
        initTextView(context, attrs);
        mHelper = new SkinMarqueeTextViewHelper(this);
        mHelper.loadFromAttributes(context,attrs,defStyleAttr);
    }

    /**
     * Reads text color, pixel text size and repeat limit; a null color or a size of -1 leaves the
     * child's defaults. The single-line EmojiTextView added here is the only child this class
     * creates.
     */
    private void initTextView(final Context context, final AttributeSet attrs) {
        try {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MarqueeTextView);
            mTextColor = a.getColorStateList(R.styleable.MarqueeTextView_textColor);
            mTextSize = a.getDimensionPixelSize(R.styleable.MarqueeTextView_textSize, mTextSize);
            mMarqueeRepeatLimit = a.getInt(R.styleable.MarqueeTextView_marqueeRepeatLimit, mMarqueeRepeatLimit);
            a.recycle();
            mMarqueeTextView = new EmojiTextView(context);
            mMarqueeTextView.setSingleLine(true);
            mMarqueeTextView.setMaxLines(1);
            if (mTextColor != null) {
                mMarqueeTextView.setTextColor(mTextColor);
            }
            if (mTextSize != -1) {
                mMarqueeTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
            }
            LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            addView(mMarqueeTextView, layoutParams);
        } catch (Exception e) {
        }
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // Skinning is forwarded to the child only when it supports it, and then the helper
        // reapplies its own attributes.
        if (mMarqueeTextView instanceof SkinCompatSupportable) {
            ((SkinCompatSupportable) mMarqueeTextView).applySkin();
        }
        mHelper.applySkin();
    }

    /**
     * The one-argument TextView.setTextSize takes scaled pixels, unlike the pixel size read from
     * attributes.
     */
    public void setTextSize(float textSize) {
        mMarqueeTextView.setTextSize(textSize);
    }

    public void setTextColor(int color) {
        mMarqueeTextView.setTextColor(color);
    }

    public void setTextColor(ColorStateList colors) {
        mMarqueeTextView.setTextColor(colors);
    }

    public TextView getTextView() {
        return mMarqueeTextView;
    }

    /**
     * This view's size is the size the parent offers plus the child margins, whatever the text
     * length. For example, AT_MOST 300 with text measuring 600 gives a measured width of 300 and
     * an mMaxWidth of 600, which canMarquee accepts.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();

        int childState = 0;
        int maxWidth = 0;
        int maxHeight = 0;
        mMaxWidth = 0;
        mMaxHeight = 0;
        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                LayoutParams lp = (LayoutParams) child.getLayoutParams();
                int childWidthMeasureSpec;
                // The width is compared with a measure mode, so children are in practice
                // measured without a width limit to get their full text width.
                if (lp.width == MeasureSpec.EXACTLY) {
                    childWidthMeasureSpec = widthMeasureSpec;
                } else {
                    childWidthMeasureSpec =MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                measureChildWithMargins(child,
                        childWidthMeasureSpec,
                        0 , heightMeasureSpec, 0);
                mMaxWidth += child.getMeasuredWidth();
                mMaxHeight += child.getMeasuredHeight();

                maxWidth = Math.max(maxWidth, MeasureSpec.getSize(widthMeasureSpec) + lp.leftMargin+ lp.rightMargin);
                maxHeight = Math.max(maxHeight, MeasureSpec.getSize(heightMeasureSpec) + lp.topMargin + lp.bottomMargin);
                childState = combineMeasuredStates(childState, child.getMeasuredState());
            }
        }

        maxHeight = Math.max(maxHeight, getSuggestedMinimumHeight());
        maxWidth = Math.max(maxWidth, getSuggestedMinimumWidth());

        final Drawable drawable = getForeground();
        if (drawable != null) {
            maxHeight = Math.max(maxHeight, drawable.getMinimumHeight());
            maxWidth = Math.max(maxWidth, drawable.getMinimumWidth());
        }

        setMeasuredDimension(resolveSizeAndState(maxWidth, resolveSizeAndState(maxWidth, widthMeasureSpec, childState), childState),
                resolveSizeAndState(maxHeight, resolveSizeAndState(maxHeight, heightMeasureSpec, childState << MEASURED_HEIGHT_STATE_SHIFT), childState << MEASURED_HEIGHT_STATE_SHIFT));
        // mMaxWidth never ends below the measured width, so canMarquee returns false whenever the
        // text fits.
        if(mMaxWidth < getMeasuredWidth()) {
            mMaxWidth = getMeasuredWidth();
        }
        if(mMaxHeight < getMeasuredHeight()) {
            mMaxHeight = getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        mInLayout = true;
        layoutChildren(left, top, right, bottom, false /* no force left gravity */);
        mInLayout = false;
    }

    /**
     * A child that fits is centered both ways. A wider child gets START with vertical centering,
     * so in left-to-right layout it begins at the left padding and the scroll brings the rest into
     * view; a 600 px child in a 300 px frame without padding spans 0 to 600.
     */
    void layoutChildren(int left, int top, int right, int bottom, boolean forceLeftGravity) {
        final int count = getChildCount();

        final int parentLeft = getPaddingLeft();
        final int parentRight = right - left - getPaddingRight();

        final int parentTop = getPaddingTop();
        final int parentBottom = bottom - top - getPaddingBottom();

        final int parentWidth = getMeasuredWidth();

        for (int i = 0; i < count; i++) {
            final View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                final LayoutParams lp = (LayoutParams) child.getLayoutParams();

                final int width = child.getMeasuredWidth();
                final int height = child.getMeasuredHeight();

                int gravity = Gravity.CENTER;
                if (width > parentWidth) {
                    gravity = Gravity.START | Gravity.CENTER_VERTICAL;
                }

                final int layoutDirection = getLayoutDirection();

                final int absoluteGravity = Gravity.getAbsoluteGravity(gravity, layoutDirection);
                final int verticalGravity = gravity & Gravity.VERTICAL_GRAVITY_MASK;

                int childLeft;
                int childTop;
                switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                    case Gravity.CENTER_HORIZONTAL:
                        childLeft = ((parentRight - parentLeft - width) / 2) +
                                parentLeft + lp.leftMargin - lp.rightMargin;
                        break;
                    case Gravity.RIGHT:
                        // With forceLeftGravity set, RIGHT falls through to the LEFT case.
                        if (!forceLeftGravity) {
                            childLeft = parentRight - width - lp.rightMargin;
                            break;
                        }
                    case Gravity.LEFT:
                    default:
                        childLeft = parentLeft + lp.leftMargin;
                        break;
                }

                switch (verticalGravity) {
                    case Gravity.CENTER_VERTICAL:
                        childTop = ((parentBottom - parentTop - height) / 2) +
                                parentTop + lp.topMargin - lp.bottomMargin;
                        break;
                    case Gravity.BOTTOM:
                        childTop = parentBottom - height - lp.bottomMargin;
                        break;
                    case Gravity.TOP:
                    default:
                        childTop = parentTop + lp.topMargin;
                        break;
                }
                child.layout(childLeft, childTop, childLeft + width, childTop + height);
            }
        }
    }


    @Override
    public void requestLayout() {
        if (!mInLayout) {
            super.requestLayout();
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // setText sets restartMarquee. Starting at draw time comes after the new text is measured
        // and laid out, so canMarquee sees the new width. A marquee that is not stopped is left as
        // is. The constructor's setWillNotDraw(false) makes this run without a background too.
        restartMarqueeIfNeeded();
        super.onDraw(canvas);
    }

    @Override
    protected boolean drawChild(final Canvas canvas, final View child, final long drawingTime) {
        // The save and restore around both passes confine the translations to this child. The
        // original is drawn at -scroll and the copy a further mGhostOffset right, and only the
        // first pass's result is returned.
        canvas.save();
        if (marquee != null && marquee.isRunning()) {
            final float left = -marquee.getScroll();
            canvas.translate(left, 0.0f);
        }

        final boolean more = super.drawChild(canvas, child, drawingTime);

        if (marquee != null && marquee.shouldDrawGhost()) {
            final float dx = marquee.getGhostOffset();
            canvas.translate(dx, 0.0f);
            super.drawChild(canvas, child, drawingTime);
        }

        canvas.restore();
        return more;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Attaching tries to start, subject to the enable flag and the width check.
        startMarquee();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching stops the marquee, drops its queued frame callbacks and resets the scroll.
        stopMarquee();
    }

    /**
     * Read only when a start comes from a stopped state; a marquee that is already going keeps its
     * current count.
     */
    public void setMarqueeRepeatLimit(int marqueeLimit) {
        this.mMarqueeRepeatLimit = marqueeLimit;
    }

    /**
     * 设置跑马灯内容
     *
     * @param text
     */
    public void setText(CharSequence text) {
        // Sets the text on every TextView child and requests a new measure so mMaxWidth follows
        // the text. It then flags a restart for the next onDraw.
        int count = this.getChildCount();
        for(int i = 0; i < count; i++){
            View child = this.getChildAt(i);
            if(child instanceof TextView) {
                ((TextView) child).setText(text);
            }
        }
        requestLayout();
        restartMarquee = true;
    }

    public int getMaxWidth() {
        return mMaxWidth;
    }

    /**
     * Uses laid-out bounds rather than the measured width, so before the first layout the width is
     * 0 and the answer is false.
     */
    private boolean canMarquee() {
        int width = getRight() - getLeft();
        if (width <= 0) {
            return false;
        }
        return getMaxWidth() > width;
    }

    private void restartMarqueeIfNeeded() {
        if (restartMarquee && isMarqueeEnable()) {
            restartMarquee = false;
            startMarquee();
        }
    }

    public void startMarquee() {
        // Posting defers the start until after the current measure, layout or draw, when the
        // bounds and mMaxWidth are up to date.
        post(new Runnable() {
            @Override
            public void run() {
                startMarqueeInternal();
            }
        });
    }

    private void startMarqueeInternal() {
        if (!isMarqueeEnable()) {
            return;
        }
        if (marquee == null) {
            marquee = new Marquee(this);
        }
        // A marquee that is STARTING or RUNNING is left alone, so repeated calls do not reset an
        // animation in progress.
        if (marquee != null && !marquee.isStopped()) {
            return;
        }
        if (canMarquee()) {
            marquee.start(mMarqueeRepeatLimit);
        }
    }

    public void stopMarquee() {
        // Posted on the same queue as starts, so a stop runs in order after any start posted
        // before it.
        post(new Runnable() {
            @Override
            public void run() {
                stopMarqueeInternal();
            }
        });
    }

    private void stopMarqueeInternal() {
        if (marquee != null && !marquee.isStopped()) {
            marquee.stop();
        }
    }

    public boolean isMarqueeEnable() {
        return marqueeEnable;
    }

    /**
     * False also stops the marquee through stopMarquee, so the scroll goes back to 0. True takes
     * effect at the next startMarquee or setText redraw.
     */
    public void setMarqueeEnable(boolean marqueeEnable) {
        this.marqueeEnable = marqueeEnable;
        if (!marqueeEnable) {
            stopMarquee();
        }
    }
}

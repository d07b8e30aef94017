package com.raldarel.chatui.widget.drawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.raldarel.chat.sdk.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's drawer: androidx DrawerLayout plus
 * <ul>
 *     <li>overlay mode: with overlay on the drawer slides over the content, with it off the content
 *     is pushed aside by the drawer's visible width;</li>
 *     <li>handle callbacks: a touch that a callback reports as on the "handle" (the view that
 *     toggles the drawer) goes to the children untouched, so an open drawer is not closed by the
 *     same tap that toggles it;</li>
 *     <li>overlay views: descendants of the content that stay above the drawer, drawn after it and
 *     served touches first (also named in XML by overlayReferencedIds, ids separated by
 *     commas);</li>
 *     <li>skinnable backgrounds: an action bar band (size set by setActionBarSize, drawn over the
 *     content and under the drawer), the drawer's and the content's backgrounds.</li>
 * </ul>
 */
public class DrawerLayout extends androidx.drawerlayout.widget.DrawerLayout {

    /**
     * Asked on a touch down, with screen coordinates, whether it hit the drawer's handle.
     */
    public interface DrawerCallback {
        boolean onHandlerClickView(float x, float y);
    }

    private final List<DrawerCallback> mCallbacks = new ArrayList<>();
    private final List<View> mOverlayViews = new ArrayList<>();
    private String mOverlayReferencedIds;

    private boolean mOverlay = true;
    private boolean mHandlerTouch;
    private View mOverlayTouchTarget;

    private Drawable mActionBarBackground;
    private int mActionBarWidth;
    private int mActionBarHeight;
    private Drawable mDrawerBackground;
    private Drawable mContentBackground;

    private final Rect mTempRect = new Rect();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The action bar band and the overlay views are drawn by this view itself.
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DrawerLayout, defStyle, 0);
        try {
            mOverlayReferencedIds = a.getString(R.styleable.DrawerLayout_overlayReferencedIds);
        } finally {
            a.recycle();
        }
        super.addDrawerListener(new SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                updateContentOffset();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                updateContentOffset();
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                updateContentOffset();
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (TextUtils.isEmpty(mOverlayReferencedIds)) {
            return;
        }
        for (String name : mOverlayReferencedIds.split(",")) {
            String idName = name.trim();
            if (idName.isEmpty()) {
                continue;
            }
            int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
            View view = id != 0 ? findViewById(id) : null;
            if (view != null) {
                addOverlayView(view);
            }
        }
    }

    /**
     * True (the default): the drawer covers the content. False: the content moves with the drawer.
     */
    public void setOverlay(boolean overlay) {
        if (mOverlay != overlay) {
            mOverlay = overlay;
            updateContentOffset();
        }
    }

    public boolean isOverlay() {
        return mOverlay;
    }

    public void addCallback(DrawerCallback callback) {
        if (callback != null && !mCallbacks.contains(callback)) {
            mCallbacks.add(callback);
        }
    }

    public void removeCallback(DrawerCallback callback) {
        mCallbacks.remove(callback);
    }

    /**
     * Keeps a descendant of this layout above the drawer. Null and repeated views are ignored.
     */
    public void addOverlayView(View view) {
        if (view != null && !mOverlayViews.contains(view)) {
            mOverlayViews.add(view);
            invalidate();
        }
    }

    public void removeOverlayView(View view) {
        if (mOverlayViews.remove(view)) {
            invalidate();
        }
    }

    public void setActionBarBackgroundDrawable(Drawable drawable) {
        mActionBarBackground = drawable;
        invalidate();
    }

    /**
     * Size of the action bar band, from the top-left corner. A width of 0 or less spans the whole
     * layout; a height of 0 or less hides the band.
     */
    public void setActionBarSize(int width, int height) {
        mActionBarWidth = width;
        mActionBarHeight = height;
        invalidate();
    }

    public void setDrawerBackgroundDrawable(Drawable drawable) {
        mDrawerBackground = drawable;
        applyChildBackgrounds();
    }

    public void setContentBackgroundDrawable(Drawable drawable) {
        mContentBackground = drawable;
        applyChildBackgrounds();
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        applyChildBackground(child);
    }

    private void applyChildBackgrounds() {
        for (int i = 0; i < getChildCount(); i++) {
            applyChildBackground(getChildAt(i));
        }
    }

    private void applyChildBackground(View child) {
        if (child == null || !(child.getLayoutParams() instanceof LayoutParams)) {
            return;
        }
        Drawable background = isDrawer(child) ? mDrawerBackground : mContentBackground;
        if (background != null) {
            child.setBackground(background);
        }
    }

    private boolean isDrawer(View child) {
        return ((LayoutParams) child.getLayoutParams()).gravity != android.view.Gravity.NO_GRAVITY;
    }

    /**
     * In push mode the content is translated by the visible width of the open drawers.
     */
    private void updateContentOffset() {
        float offset = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDrawer(child) && child.getVisibility() != GONE) {
                float visible = Math.max(0, Math.min(child.getRight(), getWidth()) - Math.max(child.getLeft(), 0));
                offset += child.getLeft() < getWidth() / 2 ? visible : -visible;
            }
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!isDrawer(child)) {
                child.setTranslationX(mOverlay ? 0 : offset);
            }
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean result = super.drawChild(canvas, child, drawingTime);
        // The band goes over the content and under the drawers.
        if (!isDrawer(child)) {
            drawActionBarBackground(canvas);
        }
        return result;
    }

    private void drawActionBarBackground(Canvas canvas) {
        if (mActionBarBackground == null || mActionBarHeight <= 0) {
            return;
        }
        int width = mActionBarWidth > 0 ? mActionBarWidth : getWidth();
        mActionBarBackground.setBounds(0, 0, width, mActionBarHeight);
        mActionBarBackground.draw(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (View view : mOverlayViews) {
            if (!isShownInside(view) || !getOffsetRect(view, mTempRect)) {
                continue;
            }
            int save = canvas.save();
            canvas.translate(mTempRect.left - view.getScrollX(), mTempRect.top - view.getScrollY());
            view.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            mOverlayTouchTarget = findOverlayView(ev.getX(), ev.getY());
        }
        if (mOverlayTouchTarget != null) {
            View target = mOverlayTouchTarget;
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mOverlayTouchTarget = null;
            }
            if (getOffsetRect(target, mTempRect)) {
                MotionEvent event = MotionEvent.obtain(ev);
                event.offsetLocation(-mTempRect.left, -mTempRect.top);
                boolean handled = target.dispatchTouchEvent(event);
                event.recycle();
                return handled;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mHandlerTouch = isHandlerTouch(ev.getRawX(), ev.getRawY());
        }
        if (mHandlerTouch) {
            // The handle toggles the drawer itself; the drawer must not take this gesture.
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mHandlerTouch = false;
            }
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mHandlerTouch) {
            if (ev.getActionMasked() == MotionEvent.ACTION_UP || ev.getActionMasked() == MotionEvent.ACTION_CANCEL) {
                mHandlerTouch = false;
            }
            return false;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isHandlerTouch(float x, float y) {
        for (DrawerCallback callback : mCallbacks) {
            if (callback.onHandlerClickView(x, y)) {
                return true;
            }
        }
        return false;
    }

    private View findOverlayView(float x, float y) {
        for (int i = mOverlayViews.size() - 1; i >= 0; i--) {
            View view = mOverlayViews.get(i);
            if (isShownInside(view) && getOffsetRect(view, mTempRect)
                    && mTempRect.contains((int) x, (int) y)) {
                return view;
            }
        }
        return null;
    }

    private boolean isShownInside(View view) {
        View current = view;
        while (current != null && current != this) {
            if (current.getVisibility() != VISIBLE) {
                return false;
            }
            ViewParent parent = current.getParent();
            current = parent instanceof View ? (View) parent : null;
        }
        return current == this;
    }

    /**
     * Bounds of a descendant in this layout's coordinates, with the translations on the way.
     */
    private boolean getOffsetRect(View view, Rect out) {
        float left = 0;
        float top = 0;
        View current = view;
        while (current != null && current != this) {
            left += current.getLeft() + current.getTranslationX();
            top += current.getTop() + current.getTranslationY();
            ViewParent parent = current.getParent();
            if (!(parent instanceof View)) {
                return false;
            }
            current = (View) parent;
            if (current != this) {
                left -= current.getScrollX();
                top -= current.getScrollY();
            }
        }
        if (current != this) {
            return false;
        }
        out.set((int) left, (int) top, (int) left + view.getWidth(), (int) top + view.getHeight());
        return true;
    }
}

/*
 * Tracks touches over a list of DrawerLayoutItem rows so that sideways swipes on a row stay with
 * the list instead of going to the parent view. Both onInterceptTouchEvent and onTouchEvent record
 * the first and last touch points and follow one active pointer. Once a move counts as a
 * horizontal drag beyond the touch slop, or while any visible row has an open drawer, the parent
 * is asked not to intercept. Neither method changes RecyclerView's own result. With a
 * LinearLayoutManager, a scroll listener closes all visible drawers when the user starts dragging
 * the list.
 */
package com.raldarel.chatui.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.view.GravityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chatui.fragment.internal.RecyclerViewEmptySupport;

public class DrawerRecyclerView extends RecyclerViewEmptySupport{
    private static final String TAG = "DrawerRecyclerView";
    /**
     * Holds RecyclerView's own interception result, which onInterceptTouchEvent returns unchanged.
     */
    private boolean mIntercept = false;

    private static final int INVALID_POINTER = -1;
    private int mActivePointerId = INVALID_POINTER;

    /**
     * Scaled touch slop in pixels from ViewConfiguration, set in every constructor and passed to
     * the horizontal-drag test.
     */
    private int mTouchSlop;
    /**
     * Reset to false on each ACTION_DOWN and set once a horizontal drag is seen, so later moves in
     * the same gesture skip the slop test.
     */
    private boolean mIsBeingDragged;

    private float mLastMotionX;
    private float mLastMotionY;
    protected float mInitialMotionX;
    protected float mInitialMotionY;

    public DrawerRecyclerView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DrawerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public DrawerRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Called first so that RecyclerView's own gesture handling sees every event, whatever the
        // tracking below does.
        mIntercept = super.onInterceptTouchEvent(ev);

        // 有打开的抽屉时不让父布局拦截触摸事件
        if (findOpenDrawer() != null) {
            // This runs on every event, so a drawer that opens partway through a gesture also
            // blocks the parent from then on.
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        final int action = ev.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastMotionX = mInitialMotionX = ev.getX();
                mLastMotionY = mInitialMotionY = ev.getY();

                // Only the first pointer is tracked at the start; later pointers take over through
                // ACTION_POINTER_DOWN.
                mActivePointerId = ev.getPointerId(0);
                mIsBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = ev.getActionIndex();
                mLastMotionX = ev.getX(index);
                mActivePointerId = ev.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(ev);
                // After onSecondaryPointerUp has chosen the pointer that stays active, the last X
                // is read again from it, so later distances are measured from that finger.
                mLastMotionX = ev.getX(ev.findPointerIndex(mActivePointerId));
                break;
        }

        return mIntercept;
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = super.onTouchEvent(event);
        final int action = event.getActionMasked();

        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                mLastMotionX = mInitialMotionX = event.getX();
                mLastMotionY = mInitialMotionY = event.getY();

                mActivePointerId = event.getPointerId(0);
                mIsBeingDragged = false;
                break;
            }
            case MotionEvent.ACTION_POINTER_DOWN: {
                final int index = event.getActionIndex();
                mLastMotionX = event.getX(index);
                mActivePointerId = event.getPointerId(index);
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (!mIsBeingDragged) {
                    final int pointerIndex = event.findPointerIndex(mActivePointerId);
                    // A value of -1 means the active pointer is not in this event, so the move is
                    // ignored.
                    if (pointerIndex == -1) break;

                    final float x = event.getX(pointerIndex);
                    final float xDiff = Math.abs(x - mLastMotionX);
                    final float y = event.getY(pointerIndex);
                    final float yDiff = Math.abs(y - mLastMotionY);

                    if (ViewDragHelper.isHorizontalDrag(xDiff, yDiff, mTouchSlop)) {
                        mIsBeingDragged = true;

                        getParent().requestDisallowInterceptTouchEvent(true);
                        // The reference point is set one slop past the start in the drag's
                        // direction; for example, a slop of 8, a start at 100 and a move to 120
                        // give 108.
                        mLastMotionX = x - mInitialMotionX > 0 ? mInitialMotionX + mTouchSlop :
                                mInitialMotionX - mTouchSlop;
                        mLastMotionY = y;
                    }
                }
                break;
            }
            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                mLastMotionX = event.getX(event.findPointerIndex(mActivePointerId));
                break;
        }
        return result;
    }

    /**
     * Called on ACTION_POINTER_UP, while the lifted pointer is still in the event. If it was the
     * active one, the other of the first two pointers takes over; for example, lifting index 0
     * hands control to index 1.
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = ev.getActionIndex();
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId) {
            // This was our active pointer going up. Choose a new
            // active pointer and adjust accordingly.
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mLastMotionX = ev.getX(newPointerIndex);
            mActivePointerId = ev.getPointerId(newPointerIndex);
        }
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        // The scroll listener relies on LinearLayoutManager's visible-position lookups, so it is
        // added only for that kind of manager, once for each such call.
        if (layout instanceof LinearLayoutManager) {
            addOnScrollListener(new OnScrollListenerImpl());
        }
        super.setLayoutManager(layout);
    }

    @Override
    public void addOnScrollListener(OnScrollListener listener) {
        super.addOnScrollListener(listener);
    }

    /**
     * 获取当前可见的 position 中打开的 drawer item
     * @return
     */
    private View findOpenDrawer() {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return null;

        final int firstPosition =
                ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();

        // NO_POSITION means no rows are laid out, so there is nothing to search.
        if (firstPosition == RecyclerView.NO_POSITION) return null;

        final int lastPosition =
                ((LinearLayoutManager)getLayoutManager()).findLastVisibleItemPosition();

        // Only visible rows are checked, both START and END drawers count, and the first open one
        // found is returned.
        for(int i = firstPosition; i <= lastPosition; ++i) {
            View view = getLayoutManager().findViewByPosition(i);
            if (view instanceof DrawerLayoutItem
                    && (((DrawerLayoutItem) view).isDrawerOpen(GravityCompat.START)
                    || ((DrawerLayoutItem) view).isDrawerOpen(GravityCompat.END))) {
                return view;
            }
        }

        return null;
    }

    /**
     * 关闭所有可见的 position 中除 currentItem 外的 drawer item
     * @param currentItem
     */
    public void closeOpenDrawers(View currentItem) {
        if (!(getLayoutManager() instanceof LinearLayoutManager)) return;

        final int firstPosition =
                ((LinearLayoutManager)getLayoutManager()).findFirstVisibleItemPosition();

        if (firstPosition == RecyclerView.NO_POSITION) return;

        final int lastPosition =
                ((LinearLayoutManager)getLayoutManager()).findLastVisibleItemPosition();

        for(int i = firstPosition; i <= lastPosition; ++i) {
            View view = getLayoutManager().findViewByPosition(i);
            // Passing null excludes no row, so every visible drawer is closed.
            if (view instanceof DrawerLayoutItem && view != currentItem) {
                ((DrawerLayoutItem) view).closeDrawers();
            }
        }
    }

    /**
     * 在 onScrollStateChanged #SCROLL_STATE_DRAGGING 即开始拖动时关闭已经打开的Drawer
     */
    static class OnScrollListenerImpl extends OnScrollListener {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Only the start of a user drag closes drawers; the settling and idle states leave
            // them as they are.
            if (newState == SCROLL_STATE_DRAGGING) {
                updateDrawerState(recyclerView);
            }
        }

        private void updateDrawerState(RecyclerView recyclerView) {
            if (recyclerView instanceof DrawerRecyclerView) {
                ((DrawerRecyclerView) recyclerView).closeOpenDrawers(null);
            }
        }
    }
}

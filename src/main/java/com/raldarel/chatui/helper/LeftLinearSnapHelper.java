/*
 * Makes a LinearLayoutManager list snap so that a child's start edge lines up with the start
 * padding, instead of the centred snap that LinearSnapHelper uses. findSnapView picks the first
 * visible child, or the child after it when less than half of it shows.
 * calculateDistanceToFinalSnap then turns the chosen child into the scroll needed on each axis.
 * The two OrientationHelpers are built once and then shared by both paths.
 */
package com.raldarel.chatui.helper;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class LeftLinearSnapHelper extends LinearSnapHelper {
    private static final String TAG = "LeftLinearSnapHelper";
    private OrientationHelper mVerticalHelper;
    private OrientationHelper mHorizontalHelper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        // Each axis gets the distance from the target's start edge to the start padding, or 0 when
        // the layout can't scroll that way; a positive value scrolls forward and a negative one
        // scrolls back.
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {   // 判断 RecyclerView 横向移动
            out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {  // 判断 RecyclerView 纵向移动
            out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        // Only LinearLayoutManager gets start snapping; any other layout manager keeps the centred
        // behaviour of the base class.
        if (layoutManager instanceof LinearLayoutManager) {
            if (layoutManager.canScrollHorizontally()) {
                return getStartView(layoutManager, getHorizontalHelper(layoutManager));
            } else {
                return getStartView(layoutManager, getVerticalHelper(layoutManager));
            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }


    /**
     * @param helper OrientationHelper是一个抽象类，它可以帮助LayoutManager
     * 在RecyclerView的方向上执行操作，而不需要关心它是垂直还是水平。 它的主要目的是抽象父LayoutManager之间的区别
     *
     */
    private int distanceToStart(View targetView, OrientationHelper helper) {
        Log.d(TAG, "getDecoratedStart: " + helper.getDecoratedStart(targetView));
        Log.d(TAG, "getStartAfterPadding: " + helper.getStartAfterPadding());
        // Decorated start includes margins and item decorations; for example, a start at 40 with
        // 16 padding gives 24, so the list scrolls 24 pixels to align it.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        // The helper is created lazily from the first layout manager passed in and reused after
        // that, so it stays bound to that manager.
        if (mVerticalHelper == null) {
            mVerticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return mVerticalHelper;
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        if (mHorizontalHelper == null) {
            mHorizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return mHorizontalHelper;
    }

    private View getStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
            // 第一个可见的view的位置
            int firstVisibleChildPosition = llm.findFirstVisibleItemPosition();
            //判断列表是否滑到底部
            boolean isScrollEnd = llm.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1;
            // Returning null means no snap: nothing is visible, or the last item is fully shown,
            // so the list can rest at its bottom without being pulled back.
            if (firstVisibleChildPosition == RecyclerView.NO_POSITION || isScrollEnd) {
                return null;
            } else {
                final View firstChild = layoutManager.findViewByPosition(firstVisibleChildPosition);

                Log.d(TAG, "getDecoratedEnd: " + helper.getDecoratedEnd(firstChild));
                Log.d(TAG, "getDecoratedMeasurement: " + helper.getDecoratedMeasurement(firstChild));

                // getDecoratedEnd(firstChild)：view的结束边界;getDecoratedMeasurement(firstChild)：相当于控件自身宽度。
                if (helper.getDecoratedEnd(firstChild) >= helper.getDecoratedMeasurement(firstChild) / 2
                        && helper.getDecoratedEnd(firstChild) > 0) {    //一半以上可见，对齐到当前view
                    // This branch is taken when at least half of the first child still shows, such
                    // as a 200-pixel item whose end is at 120 (120 >= 100); an end at 60 falls
                    // through to the next child.
                    return firstChild;
                } else { // 直接定位到下一个view
                    // 如果是最后一个的前一个不能滑动到最底部。
                    if (llm.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
                        return null;
                    }
                    // The next child starts where the first one ends, so snapping to it scrolls
                    // forward past the mostly hidden item.
                    return layoutManager.findViewByPosition(firstVisibleChildPosition + 1);
                }

            }
        } else {
            return super.findSnapView(layoutManager);
        }
    }

}

package com.raldarel.chatui.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing between the cells of a grid. With includeEdge the outer edges get the same space as
 * the gaps. A span count of 0 or less takes the count from the GridLayoutManager, so a grid whose
 * column count depends on its data needs no new decoration. An optional drawable is drawn in the
 * gaps as a divider, inset by its padding.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final Context mContext;
    private final int mSpanCount;
    private final int mSpace;
    private final boolean mIncludeEdge;
    private Drawable mDivider;
    private int mDividerPadding;

    public SpaceItemDecoration(Context context, int spanCount, int space, boolean includeEdge) {
        mContext = context;
        mSpanCount = spanCount;
        mSpace = space;
        mIncludeEdge = includeEdge;
    }

    /**
     * @param drawable divider drawn in the gaps, or null for none
     * @param padding  inset of the divider from the cell edges along its length
     */
    public void setDrawable(Drawable drawable, int padding) {
        mDivider = drawable;
        mDividerPadding = padding;
    }

    private int getSpanCount(RecyclerView parent) {
        if (mSpanCount > 0) {
            return mSpanCount;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount());
        }
        return 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int column = position % spanCount;
        if (mIncludeEdge) {
            outRect.left = mSpace - column * mSpace / spanCount;
            outRect.right = (column + 1) * mSpace / spanCount;
            outRect.top = position < spanCount ? mSpace : 0;
            outRect.bottom = mSpace;
        } else {
            outRect.left = column * mSpace / spanCount;
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            outRect.top = position >= spanCount ? mSpace : 0;
            outRect.bottom = 0;
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || parent.getAdapter() == null) {
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = parent.getAdapter().getItemCount();
        int rowCount = (itemCount + spanCount - 1) / spanCount;
        int dividerWidth = mDivider.getIntrinsicWidth() > 0 ? Math.min(mDivider.getIntrinsicWidth(), mSpace) : mSpace;
        int dividerHeight = mDivider.getIntrinsicHeight() > 0 ? Math.min(mDivider.getIntrinsicHeight(), mSpace) : mSpace;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int column = position % spanCount;
            int row = position / spanCount;
            // Vertical divider in the gap right of every cell but the last of its row.
            if (column < spanCount - 1 && position < itemCount - 1) {
                int left = child.getRight() + (mSpace - dividerWidth) / 2;
                mDivider.setBounds(left, child.getTop() + mDividerPadding,
                        left + dividerWidth, child.getBottom() - mDividerPadding);
                mDivider.draw(canvas);
            }
            // Horizontal divider in the gap below every cell but those of the last row.
            if (row < rowCount - 1) {
                int top = child.getBottom() + (mSpace - dividerHeight) / 2;
                mDivider.setBounds(child.getLeft() + mDividerPadding, top,
                        child.getRight() - mDividerPadding, top + dividerHeight);
                mDivider.draw(canvas);
            }
        }
    }
}

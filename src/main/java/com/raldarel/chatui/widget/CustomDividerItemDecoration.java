/*
 * Leaves a gap after every list row, or after every column, except the adapter's last item, and
 * fills that gap with a rectangle in the skinned divider colour. getItemOffsets and onDraw share
 * isLast, so the reserved gap and the drawn bar always cover the same items. The colour and size
 * are read once from ChatResources when the decoration is built.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.resources.ChatResources;

/**
 * Divider between list rows, in the skinned chat divider colour and height. Orientation 1 draws a
 * line under each row but the last; 0 draws one after each column but the last.
 */
public class CustomDividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomDividerItemDecoration(Context context, int orientation) {
        // Any orientation other than VERTICAL is handled as horizontal.
        mOrientation = orientation;
        // At least one pixel, so a divider dimension that rounds down still shows a line.
        mDividerSize = Math.max(1, (int) ChatResources.INSTANCE.getResources()
                .getDimension(context, R.dimen.alritra_chat_ui_chat_info_divider_height));
        mPaint.setColor(ChatResources.INSTANCE.getResources()
                .getColor(context, R.color.alritra_chat_ui_chat_info_divider_color));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            // The last item gets no gap, so no space is left after the end of the list.
            outRect.setEmpty();
        } else if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == VERTICAL) {
                // Adding the margin and the rounded translation keeps the bar under the row while
                // it animates. The bar spans the parent's width inside its padding.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                canvas.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                // The same as the vertical case, turned on its side: the bar starts right of the
                // column and spans the parent's height inside its padding.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                canvas.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }

    private boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, never counts as last, so
        // it keeps its divider. With 5 items, only position 4 is last.
        return position != RecyclerView.NO_POSITION && position == state.getItemCount() - 1;
    }
}

package com.raldarel.chatui.widget.drawer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

/**
 * One list row with a swipe-out drawer (the row's actions). The row takes the height of its
 * content child, so it can sit in a list with wrap_content height; the content is never dimmed.
 */
public class DrawerLayoutItem extends DrawerLayout {

    public DrawerLayoutItem(Context context) {
        this(context, null);
    }

    public DrawerLayoutItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawerLayoutItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScrimColor(Color.TRANSPARENT);
        setDrawerElevation(0);
    }

    /**
     * DrawerLayout only accepts exact sizes, so the size the content child asks for is measured
     * first and then handed on as exact.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (params.gravity == Gravity.NO_GRAVITY) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                contentWidth = Math.max(contentWidth, child.getMeasuredWidth() + params.leftMargin + params.rightMargin);
                contentHeight = Math.max(contentHeight, child.getMeasuredHeight() + params.topMargin + params.bottomMargin);
            }
        }
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = heightMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(heightMeasureSpec)
                : resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}

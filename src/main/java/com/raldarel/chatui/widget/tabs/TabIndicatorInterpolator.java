package com.raldarel.chatui.widget.tabs;

import android.content.res.Resources;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places the selected-tab indicator between two tabs while the selection moves: the indicator's
 * left and right edges go in a straight line from the start tab's bounds to the end tab's.
 * Subclasses change how the edges travel.
 */
class TabIndicatorInterpolator {
    // Narrowest indicator under a tab whose content is smaller, in dp.
    private static final int MIN_INDICATOR_WIDTH = 24;

    /**
     * Indicator bounds for one tab, in the strip's coordinates: the whole tab when the layout's
     * indicator is full width, otherwise the width of the tab's visible content, centred in the
     * tab and at least MIN_INDICATOR_WIDTH dp wide. A null tab gives empty bounds.
     */
    static RectF calculateIndicatorWidthForTab(TabLayout tabLayout, View tab) {
        if (tab == null) {
            return new RectF();
        }
        RectF bounds = new RectF(tab.getLeft(), tab.getTop(), tab.getRight(), tab.getBottom());
        if (tabLayout.isTabIndicatorFullWidth() || !(tab instanceof ViewGroup)) {
            return bounds;
        }
        ViewGroup group = (ViewGroup) tab;
        int contentLeft = Integer.MAX_VALUE;
        int contentRight = Integer.MIN_VALUE;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child.getVisibility() != View.VISIBLE) {
                continue;
            }
            contentLeft = Math.min(contentLeft, child.getLeft());
            contentRight = Math.max(contentRight, child.getRight());
        }
        float minWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MIN_INDICATOR_WIDTH,
                Resources.getSystem().getDisplayMetrics());
        float contentWidth = contentLeft <= contentRight ? contentRight - contentLeft : 0;
        float width = Math.min(bounds.width(), Math.max(contentWidth, minWidth));
        float center = bounds.centerX();
        bounds.left = center - width / 2;
        bounds.right = center + width / 2;
        return bounds;
    }

    /**
     * Moves the indicator's left and right edges from startTitle's bounds toward endTitle's by
     * offset (0 = at the start tab, 1 = at the end tab); top and bottom stay as they are.
     */
    void setIndicatorBoundsForOffset(
            TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {
        RectF start = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF end = calculateIndicatorWidthForTab(tabLayout, endTitle);
        indicator.setBounds(
                Math.round(start.left + (end.left - start.left) * offset),
                indicator.getBounds().top,
                Math.round(start.right + (end.right - start.right) * offset),
                indicator.getBounds().bottom);
    }

    /**
     * Indicator bounds with the selection resting on one tab.
     */
    void setIndicatorBoundsForTab(TabLayout tabLayout, View tab, Drawable indicator) {
        setIndicatorBoundsForOffset(tabLayout, tab, tab, 0f, indicator);
    }
}

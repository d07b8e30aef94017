/*
 * Moves the tab indicator between two tabs so that its leading edge runs ahead and its trailing
 * edge catches up, which stretches the indicator mid-swipe. The sine curve rises fast early and
 * the one-minus-cosine curve rises slowly early. With start bounds 0–100, end bounds 200–300 and
 * offset 0.5, left becomes lerp(0,200,0.293)=59 and right becomes lerp(100,300,0.707)=241, so the
 * width is 182. Only left and right change; top and bottom are kept.
 */
package com.raldarel.chatui.widget.tabs;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.animation.AnimationUtils;

class ElasticTabIndicatorInterpolator extends TabIndicatorInterpolator {
    private static float decInterp(float amount) {
        return (float) Math.sin((amount * Math.PI) / 2);
    }

    private static float accInterp(float amount) {
        return (float) (1 - Math.cos((amount * Math.PI) / 2));
    }

    @Override
    void setIndicatorBoundsForOffset(
            TabLayout tabLayout, View startTitle, View endTitle, float offset, Drawable indicator) {

        RectF startIndicator = calculateIndicatorWidthForTab(tabLayout, startTitle);
        RectF endIndicator = calculateIndicatorWidthForTab(tabLayout, endTitle);
        float left, right;

        // The edge on the side of travel gets the fast-start curve; the trailing edge gets the
        // slow-start curve.
        boolean isMovingRight = startIndicator.left < endIndicator.left;
        if (isMovingRight) {
            left = accInterp(offset);
            right = decInterp(offset);
        } else {
            left = decInterp(offset);
            right = accInterp(offset);
        }

        indicator.setBounds(
                AnimationUtils.lerp((int) startIndicator.left, (int) endIndicator.left, left),
                indicator.getBounds().top,
                AnimationUtils.lerp((int) startIndicator.right, (int) endIndicator.right, right),
                indicator.getBounds().bottom);
    }
}

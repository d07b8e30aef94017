/*
 * Adds shadow drawing and skin switching to DrawerRecyclerView by delegating to a ShadowViewHelper
 * that each constructor builds from the same attrs and defStyle the view receives. applySkin,
 * required by SkinCompatSupportable, forwards to the helper. Layout and drawing reach the helper
 * only after RecyclerView has done its own work.
 */
package com.raldarel.chatui.widget.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.raldarel.chatui.widget.internal.ShadowViewHelper;

import skin.support.widget.SkinCompatSupportable;

/**
 * allows Auto Skin
 */
public class DrawerShadowRecyclerView extends DrawerRecyclerView implements
        SkinCompatSupportable {
    private static final String TAG = "DrawerShadowRecyclerView";

    private final ShadowViewHelper mShadowViewHelper;

    public DrawerShadowRecyclerView(Context context) {
        super(context);
        mShadowViewHelper = new ShadowViewHelper(context, this, null, 0);
    }

    public DrawerShadowRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mShadowViewHelper = new ShadowViewHelper(context, this, attrs, 0);
    }

    public DrawerShadowRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mShadowViewHelper = new ShadowViewHelper(context, this, attrs, defStyle);
    }

    @Override
    public void applySkin() {
        mShadowViewHelper.applySkin();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Runs after super.onLayout, so the helper sees the bounds just set.
        mShadowViewHelper.onLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after RecyclerView's own onDraw, so the helper paints on top of what that method
        // draws.
        mShadowViewHelper.onDraw(canvas);
    }
}

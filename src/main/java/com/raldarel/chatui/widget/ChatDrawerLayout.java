/*
 * Drawer layout that takes part in skin switching. A SkinDrawerLayoutHelper reads skin attributes
 * at construction and reapplies them whenever applySkin is called.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.raldarel.chatui.widget.drawer.DrawerLayout;
import com.raldarel.chatui.widget.skin.SkinDrawerLayoutHelper;

import skin.support.widget.SkinCompatSupportable;

public class ChatDrawerLayout extends DrawerLayout implements SkinCompatSupportable {

    private SkinDrawerLayoutHelper mDrawerLayoutHelper;

    public ChatDrawerLayout(Context context) {
        this(context, null);
    }

    public ChatDrawerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors chain here, so the helper is always created and loaded, with null
     * attrs and style 0 when the layout is built in code.
     */
    public ChatDrawerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDrawerLayoutHelper = new SkinDrawerLayoutHelper(this);
        mDrawerLayoutHelper.loadFromAttributes(attrs, defStyleAttr);
    }

    @Override
    public void applySkin() {
        if (mDrawerLayoutHelper != null) {
            mDrawerLayoutHelper.applySkin();
        }
    }
}

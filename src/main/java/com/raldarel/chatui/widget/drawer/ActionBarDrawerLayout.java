/*
 * A drawer layout that adds nothing of its own and hands each of the three standard view
 * constructors straight to DrawerLayout unchanged.
 */
package com.raldarel.chatui.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;

public class ActionBarDrawerLayout extends DrawerLayout{

    public ActionBarDrawerLayout(Context context) {
        super(context);
    }

    public ActionBarDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActionBarDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

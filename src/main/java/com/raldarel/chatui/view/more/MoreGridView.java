/*
 * A GridView subclass that only forwards its three constructors to GridView, so it behaves as a
 * plain grid and can be named in layouts.
 */
package com.raldarel.chatui.view.more;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MoreGridView extends GridView {
    public MoreGridView(Context context) {
        super(context);
    }

    public MoreGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoreGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

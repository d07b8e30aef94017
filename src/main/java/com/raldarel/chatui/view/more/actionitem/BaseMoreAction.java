/*
 * Base for a more-panel entry. Subclasses supply the grid icon, the title and the work run on tap,
 * and the Context is kept for them to use.
 */
package com.raldarel.chatui.view.more.actionitem;

import android.content.Context;

public abstract class BaseMoreAction {
    public final String TAG = getClass().getSimpleName();

    protected Context mContext;

    public BaseMoreAction(Context context) {
        mContext = context;
    }

    public abstract int getActionResId();

    public abstract String getActionTitle();

    public abstract void doAction();
}

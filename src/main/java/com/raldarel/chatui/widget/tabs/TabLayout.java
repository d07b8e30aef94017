package com.raldarel.chatui.widget.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Material's TabLayout with one addition: the selection can be cleared, so that no tab shows as
 * selected (a conversation shown from outside the strip).
 */
public class TabLayout extends com.google.android.material.tabs.TabLayout {

    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Unselects the selected tab (its listeners get onTabUnselected) and clears the selected state
     * of every tab view, including custom views. Selecting any tab afterwards works as usual.
     */
    public void resetSelectedTabView() {
        if (getSelectedTabPosition() != Tab.INVALID_POSITION) {
            selectTab(null);
        }
        for (int i = 0; i < getTabCount(); i++) {
            Tab tab = getTabAt(i);
            if (tab == null) {
                continue;
            }
            if (tab.view != null) {
                tab.view.setSelected(false);
                tab.view.setActivated(false);
            }
            View customView = tab.getCustomView();
            if (customView != null) {
                customView.setSelected(false);
                customView.setActivated(false);
            }
        }
    }
}

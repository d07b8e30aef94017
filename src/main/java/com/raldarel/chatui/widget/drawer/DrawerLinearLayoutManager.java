/*
 * When items are removed, closes any open drawer in the removed rows' views and then lets
 * LinearLayoutManager handle the removal; in every other respect it behaves as a plain
 * LinearLayoutManager.
 */
package com.raldarel.chatui.widget.drawer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 移除 item 时关闭其中打开的抽屉
 */
public class DrawerLinearLayoutManager extends LinearLayoutManager {

    public DrawerLinearLayoutManager(Context context) {
        super(context);
    }

    public DrawerLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public DrawerLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onItemsRemoved(RecyclerView recyclerView, int positionStart, int itemCount) {
        // The sweep runs only inside a DrawerRecyclerView, and the views are looked up before
        // super.onItemsRemoved is called.
        if (recyclerView instanceof DrawerRecyclerView && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            // For example, positionStart 3 with itemCount 2 covers positions 3 and 4; a position
            // with no current view gives null and fails the instanceof test.
            for(int i = positionStart; i < positionStart + itemCount; ++i) {
                View view = linearLayoutManager.findViewByPosition(i);
                if (view instanceof DrawerLayoutItem) {
                    ((DrawerLayoutItem) view).closeDrawers();
                }
            }
        }

        super.onItemsRemoved(recyclerView, positionStart, itemCount);
    }
}

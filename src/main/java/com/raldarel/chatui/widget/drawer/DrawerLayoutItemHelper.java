/*
 * Coordinates the left drawers of conversation rows so that opening one closes the others. bind
 * runs for each row shown: it opens or closes the row's drawer to match the shared openPosition,
 * then attaches a new listener tied to that position. The listeners update openPosition when a
 * drawer opens or closes. On open, on close and at the start of a drag, they close every other
 * row's drawer found through the adapter. closeAll clears the state and closes them all.
 */
package com.raldarel.chatui.widget.drawer;

import android.view.Gravity;
import android.view.View;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.adapter.ConversationAdapter;

public class DrawerLayoutItemHelper {
    private static final String TAG = "DrawerLayoutItemHelper";

    private final ConversationAdapter adapter;
    // 记录当前显示操作栏的位置
    private int openPosition;

    public DrawerLayoutItemHelper(ConversationAdapter adapter) {
        this.adapter = adapter;
        // -1 stands for no open row and matches no adapter index.
        this.openPosition = -1;
    }

    /**
     * 清除每个Item的监听
     * @param currentItem
     */
    private void clearOpenItem(DrawerLayoutItem currentItem) {
        // bind saves its listener under this key, so a reused row drops the listener bound to its
        // former position before it gets a new one.
        Object tag = currentItem.getTag(R.id.chat_open_drawer_listener);
        if (tag instanceof DrawerLayout.DrawerListener) {
            currentItem.removeDrawerListener((DrawerLayout.DrawerListener) tag);
        }
    }

    /**
     * 给每个item 设置监听器
     * @param currentItem
     * @param position
     */
    public void bind(final DrawerLayoutItem currentItem, final int position) {
        clearOpenItem(currentItem);

        // 打开指定 Item
        final boolean isOpen = openPosition == position;
        // Reused views may arrive with a drawer state from another row, so the drawer is forced to
        // match openPosition.
        if (isOpen) {
            if (!currentItem.isDrawerOpen(Gravity.LEFT)) {
                currentItem.openDrawer(Gravity.LEFT);
            }
        } else {
            if (currentItem.isDrawerOpen(Gravity.LEFT)) {
                currentItem.closeDrawer(Gravity.LEFT);
            }
        }

        DrawerLayout.DrawerListener drawerListener = new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                updateOpenDrawer(position);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                updateCloseDrawer(position);

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                // 1: 开始拖动
                if (newState == DrawerLayout.STATE_DRAGGING) {
                    // Any drag start closes the other rows right away, before a drawer finishes
                    // opening.
                    closeOtherOpenDrawers();
                }
            }
        };

        // 设置 drawer listener
        currentItem.addDrawerListener(drawerListener);
        // 保存 drawer listener
        currentItem.setTag(R.id.chat_open_drawer_listener, drawerListener);
    }

    public void closeAll() {
        this.openPosition = -1;
        closeAllOpenDrawers();
    }

    private void updateOpenDrawer(int position) {
        this.openPosition = position;
        closeOtherOpenDrawers();
    }

    private void updateCloseDrawer(int position) {
        closeOtherOpenDrawers();
        // Closing a row other than the recorded one leaves openPosition unchanged.
        if (position == openPosition) {
            openPosition = -1; // reset
        }
    }

    /**
     * 打开某个item 后，在打开另外的Item 之前需要将之前的打开的先都关闭
     * 需要关闭的是除了当前打开位置的其他位置
     */
    private void closeOtherOpenDrawers() {
        if (adapter == null || adapter.getData() == null) return;
        for (int i=0; i < adapter.getData().size(); i++) {
            // For example, with five rows and openPosition 2, rows 0, 1, 3 and 4 are visited; with
            // -1, all five are.
            if (i == openPosition) continue;
            View v = adapter.getViewByPosition(i, R.id.alritra_chat_ui_conversation_drawer_item);
            // The instanceof test also rejects null, so positions with no drawer row view are
            // skipped.
            if (v instanceof DrawerLayoutItem) {
                closeDrawerWithoutNotify((DrawerLayoutItem) v);
            }
        }
    }

    /**
     * 全关闭
     */
    private void closeAllOpenDrawers() {
        if (adapter == null || adapter.getData() == null) return;
        for (int i=0; i < adapter.getData().size(); i++) {
            View v = adapter.getViewByPosition(i, R.id.alritra_chat_ui_conversation_drawer_item);
            if (v instanceof DrawerLayoutItem) {
                closeDrawerWithoutNotify((DrawerLayoutItem) v);
            }
        }
    }

    // 关闭打开的 drawer_item
    private void closeDrawerWithoutNotify(DrawerLayoutItem item) {
        // Drawers that are already closed are left untouched.
        if (item != null && item.isDrawerOpen(Gravity.LEFT)) {
            item.closeDrawer(Gravity.LEFT);
        }
    }
}

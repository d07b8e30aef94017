package com.raldarel.chatui.widget.drawer;

/**
 * Drag decisions shared by the drawer rows and their list. The dragging itself is done by
 * androidx's ViewDragHelper inside DrawerLayout.
 */
public final class ViewDragHelper {

    private ViewDragHelper() {
    }

    /**
     * True once a move has gone past the touch slop horizontally and more sideways than up or
     * down. For example, with slop 16: (20, 5) is horizontal, (20, 30) and (10, 2) are not.
     */
    public static boolean isHorizontalDrag(float xDiff, float yDiff, int touchSlop) {
        return xDiff > touchSlop && xDiff > yDiff;
    }
}

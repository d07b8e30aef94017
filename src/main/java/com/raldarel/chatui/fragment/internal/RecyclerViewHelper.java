package com.raldarel.chatui.fragment.internal;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Helper class for managing RecyclerView scroll and screen height calculations.
 */
public class RecyclerViewHelper {
    // Total vertical scroll amount
    private int totalDy;
    // Height of one screen in the RecyclerView
    private int oneScreenHeight;

    /**
     * Get the total vertical scroll amount.
     * @return Total vertical scroll amount.
     */
    public int getTotalDy() {
        return totalDy;
    }

    /**
     * Compute the total vertical scroll amount for the given RecyclerView.
     * @param recyclerView RecyclerView to compute the scroll amount for.
     */
    public void computeTotalDy(RecyclerView recyclerView) {
        // This is the distance still left below the visible window. For example, range 5000,
        // offset 3000 and extent 1500 give 500; 0 means the list is at the bottom.
        totalDy = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollOffset() - recyclerView.computeVerticalScrollExtent();
    }

    /**
     * Decrease the total vertical scroll amount by the given value.
     * @param dy Value to decrease the total vertical scroll amount by.
     */
    public void decreaseTotalDy(int dy) {
        // No floor is applied, so the value can go below zero.
        totalDy -= dy;
    }

    /**
     * Reset the total vertical scroll amount to zero.
     */
    public void resetTotalDy() {
        totalDy = 0;
    }

    /**
     * Set the total vertical scroll amount to the given value.
     * @param value Value to set the total vertical scroll amount to.
     */
    public void setTotalDy(int value) {
        totalDy = value;
    }

    /**
     * Get the height of one screen in the RecyclerView.
     * @return Height of one screen in the RecyclerView.
     */
    public int getOneScreenHeight() {
        return oneScreenHeight;
    }

    /**
     * Set the height of one screen in the RecyclerView.
     * @param oneScreenHeight Height of one screen in the RecyclerView.
     */
    public void setOneScreenHeight(int oneScreenHeight) {
        // ChatLayoutChangeListener sets this from computeVerticalScrollExtent on every layout
        // change.
        this.oneScreenHeight = oneScreenHeight;
    }
}

/*
 * Single-method callback: onExpand takes no arguments and returns nothing.
 */
package com.raldarel.chatui.fragment;

public interface OnExpandListener {
    void onExpand();
}

/*
 * Single-method callback: onGroupKicked takes no arguments and returns nothing.
 */
package com.raldarel.chatui.fragment;

public interface OnGroupKickedListener {
    void onGroupKicked();
}

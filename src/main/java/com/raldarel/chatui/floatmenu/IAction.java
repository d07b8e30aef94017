/*
 * Single-operation callback; QuickActionFactory runs doAction when its menu item is clicked.
 */
package com.raldarel.chatui.floatmenu;

public interface IAction {

    void doAction();
}

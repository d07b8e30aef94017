/*
 * Menu action whose icon, title and type QuickActionFactory copies into a displayed ActionItem.
 */
package com.raldarel.chatui.floatmenu;

import android.graphics.drawable.Drawable;

public interface IQuickAction extends IAction {

    Drawable getIcon();

    String getTitle();

    QuickActionType getAction();
}

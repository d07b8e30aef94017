/*
 * Reports applicable action types; QuickActionFactory builds one menu entry per returned type.
 */
package com.raldarel.chatui.floatmenu;

import java.util.List;

public interface IQuickActionOperation {

    List<QuickActionType> getSupportQuickAction();
}

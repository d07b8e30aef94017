/*
 * Holds one menu entry's id, title, icon and flags through getters and setters, with no logic of
 * its own.
 */
package com.raldarel.chatui.floatmenu;

import android.graphics.drawable.Drawable;

/**
 * One entry of the popup menu: an id, a title and an icon. A sticky item leaves the menu open
 * after it is clicked.
 */
public class ActionItem {
    /**
     * -1 marks an item built without an id, which is what the two shorter constructors produce.
     */
    private int actionId = -1;
    private String title;
    private Drawable icon;
    private boolean selected;
    private boolean sticky;

    public ActionItem(int actionId, String title, Drawable icon) {
        this.actionId = actionId;
        this.title = title;
        this.icon = icon;
    }

    public ActionItem(String title, Drawable icon) {
        this(-1, title, icon);
    }

    public ActionItem() {
        this(-1, null, null);
    }

    public int getActionId() {
        return actionId;
    }

    public void setActionId(int actionId) {
        this.actionId = actionId;
    }

    /**
     * Returns the String title as a CharSequence, or null when none was set.
     */
    public CharSequence getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}

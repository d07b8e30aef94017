/*
 * Popup window that sets KeyboardManager's popup-window flag in each show override and clears it
 * in dismiss, so keyboard adjustment stays disabled while the popup is displayed. Every show entry
 * point that PopupWindow exposes here is overridden, so the flag is set however the popup is
 * shown.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.raldarel.chatui.keyboard.KeyboardManager;

public class ChatPopupWindow extends PopupWindow {

    public ChatPopupWindow(@NonNull Context context) {
        super(context);
    }

    public ChatPopupWindow(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatPopupWindow(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ChatPopupWindow(@NonNull Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public ChatPopupWindow() {
    }

    public ChatPopupWindow(View contentView) {
        super(contentView);
    }

    public ChatPopupWindow(int width, int height) {
        super(width, height);
    }

    public ChatPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public ChatPopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * PopupWindow's shorter showAsDropDown forms call the longer ones, which are overridden too,
     * so one show can set the flag several times with the same value.
     */
    @Override
    public void showAsDropDown(View anchor) {
        KeyboardManager.getInstance().setAdjustDisableFromPopupWindow(true);
        super.showAsDropDown(anchor);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        KeyboardManager.getInstance().setAdjustDisableFromPopupWindow(true);
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        KeyboardManager.getInstance().setAdjustDisableFromPopupWindow(true);
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        KeyboardManager.getInstance().setAdjustDisableFromPopupWindow(true);
        super.showAtLocation(parent, gravity, x, y);
    }

    /**
     * PopupWindow calls dismiss() itself on an outside touch or the back key, so those paths also
     * clear the flag.
     */
    @Override
    public void dismiss() {
        KeyboardManager.getInstance().setAdjustDisableFromPopupWindow(false);
        super.dismiss();
    }
}

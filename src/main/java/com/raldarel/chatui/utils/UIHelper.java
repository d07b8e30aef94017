package com.raldarel.chatui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

/**
 * Screen sizes, orientation and unit conversion for the chat UI. The "real" sizes include the
 * system bars, the plain ones are the app window's display metrics.
 */
public class UIHelper {

    /**
     * Above this count the unread indicator shows "99+".
     */
    private static final int MAX_UNREAD_COUNT = 99;

    public static int dp2px(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics) + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Width of the whole display, system bars included. Falls back to the display metrics when
     * there is no window manager.
     */
    public static int getScreenRealWidth(Context context) {
        Point size = getRealSize(context);
        return size == null ? getScreenWidth(context) : size.x;
    }

    /**
     * Height of the whole display, status and navigation bars included.
     */
    public static int getScreenTotalHeight(Activity activity) {
        Point size = getRealSize(activity);
        return size == null ? getScreenHeight(activity) : size.y;
    }

    private static Point getRealSize(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager == null) {
            return null;
        }
        Display display = windowManager.getDefaultDisplay();
        if (display == null) {
            return null;
        }
        Point size = new Point();
        display.getRealSize(size);
        return size;
    }

    /**
     * Empty for no unread messages, the count up to 99, and "99+" above.
     */
    public static CharSequence getUnreadIndicate(int unreadCount) {
        if (unreadCount <= 0) {
            return "";
        }
        if (unreadCount > MAX_UNREAD_COUNT) {
            return MAX_UNREAD_COUNT + "+";
        }
        return String.valueOf(unreadCount);
    }

    /**
     * Orientation of the configuration the context shows, so an activity gives its own.
     */
    public static boolean isActivityLandscape(Context context) {
        if (context == null) {
            return false;
        }
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isActivityPortrait(Activity activity) {
        if (activity == null) {
            return false;
        }
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

package com.raldarel.chat.common.helper;

import android.content.Context;
import android.content.res.Resources;

/**
 * Description：Screen measures
 */
public class ScreenHelper {

    /**
     * The system's status bar height in pixels; 0 when it is not found
     *
     * @param context
     * @return
     */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}

/*
 * Helpers for checking that an activity is still usable and for turning a raw resource name into
 * an android.resource URI that a content resolver can open.
 */
package com.raldarel.video.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.raldarel.chat.log.SDKLog;

public class Utils {

    private static final String TAG = "Utils";

    public static boolean checkActivity(Activity activity) {
        return activity != null && !activity.isFinishing();
    }

    public static Uri getRawUri(Context context, String name) {
        // getIdentifier yields 0 when no raw resource has this name, so an unknown name returns
        // null instead of a URI.
        int resId = getResId(context, "raw", name);
        if (resId == 0) return null;

        return getRawUri(context, resId);
    }

    public static Uri getRawUri(Context context, int resId) {
        try {
            return Uri.parse("android.resource://" + context.getPackageName() + "/" + resId);
        } catch (Exception e) {
            SDKLog.e(TAG, "getRawUri err:" + e);
        }
        return null;
    }

    public static int getResId(Context context, String resType, String name) {
        // Stays 0, the not-found value, if the lookup throws.
        int resId = 0;
        try {
            String packageName = context.getPackageName();
            Resources res = context.getResources();
            resId = res.getIdentifier(name, resType, packageName);
        } catch (Exception e) {
            SDKLog.e(TAG, "getResId err:" + e);
        }
        return resId;
    }
}

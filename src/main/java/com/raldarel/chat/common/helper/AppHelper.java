/*
 * Reads the host app's label, package name and versions from the PackageManager, and the SDK's own
 * version code from its build config. Both app readers go through getPackageInfo, so a null
 * context or an unknown package gives empty text and version code 0 rather than an exception.
 */
package com.raldarel.chat.common.helper;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.raldarel.chat.common.model.AppInfo;
import com.raldarel.chat.sdk.BuildConfig;

/**
 * Description：Versions of the chat SDK and of the app that hosts it
 */
public class AppHelper {
    private static final String TAG = "AppHelper";

    /**
     * The SDK's version code as text, e.g. "10001"
     *
     * @return
     */
    public static String getSDKVersionName() {
        return String.valueOf(BuildConfig.versionCode);
    }

    /**
     * The app's versionName; "" when it cannot be read
     *
     * @param context
     * @return
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null || packageInfo.versionName == null) {
            return "";
        }
        return packageInfo.versionName;
    }

    /**
     * The app's label, package and versions, as sent in the config request
     *
     * @param context
     * @param appId
     * @return
     */
    public static AppInfo getAppInfo(Context context, int appId) {
        // Without a context, only appId is real; the name, package and version stay empty and the
        // code stays 0.
        if (context == null) {
            return new AppInfo(appId, "", "", "", 0);
        }
        String appName = "";
        // A failing label lookup leaves appName as "", but the versions are still read below.
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(applicationInfo);
            if (label != null) {
                appName = label.toString();
            }
        } catch (Exception e) {
            Log.w(TAG, "getAppInfo label err:", e);
        }
        PackageInfo packageInfo = getPackageInfo(context);
        String versionName = packageInfo == null || packageInfo.versionName == null ? "" : packageInfo.versionName;
        long versionCode = 0;
        if (packageInfo != null) {
            // From API 28 the long code also carries versionCodeMajor in its upper 32 bits; older
            // systems have only the int field.
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? packageInfo.getLongVersionCode() : packageInfo.versionCode;
        }
        return new AppInfo(appId, appName, context.getPackageName(), versionName, versionCode);
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 ask for the basic package info only, which is enough for the two version
            // fields.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "getPackageInfo err:", e);
        }
        // Reached only after NameNotFoundException, so callers must handle null.
        return null;
    }
}

/*
 * Reports crashes and exceptions to Bugly. init stores the context, which setDeviceId reuses, and
 * tags reports with the device model. Unity errors arrive either as one packed string or as
 * separate fields, and both forms end in postException. Any failure while reporting is itself
 * posted as a caught exception.
 */
package com.torrania.master.cards.clash.android.sdk;

import android.content.Context;

import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;

public class CrashlyticsSdk {
    private static final String TAG = "CrashlyticsSdk";
    /**
     * Null until init runs.
     */
    private static Context _context;

    public static void init(final Context context) {
        _context = context;
        CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false);
        CrashReport.setDeviceModel(context, AndroidManager.getSystemModel());
    }

    public static void setDeviceId(final String appsflyerDeviceId) {
        CrashReport.setDeviceId(_context, appsflyerDeviceId);
    }

    public static void SetUserId(final String userId) {
        // Null or empty ids are skipped, so an earlier user id stays in place.
        if (userId == null || userId.isEmpty()) return;
        CrashReport.setUserId(userId);
    }

    public static void ReportUnityException(final String msg) {
        LogUtil.d(TAG, "ReportException");
        try {
            // fields are separated by the literal "#*"
            String[] split = msg.split("#\\*");
            // "Err#*bad value#*at X" gives name "Err", message "bad value" and stack "at X". With
            // fewer than three fields split[2] throws, and that exception is reported instead of
            // the Unity error.
            ReportUnityException(split[0], split[1], split[2], null);
        } catch (Exception ex) {
            ReportException(ex);
        }
    }

    public static void ReportUnityException(final String errorName,
                                     final String errorMessage,
                                     final String errorStack,
                                     final Map<String, String> extraInfos) {
        LogUtil.d(TAG, "ReportException");
        try {
            // extraInfos is null when this is called from the single-string form.
            CrashReport.postException(4, errorName, errorMessage, errorStack, extraInfos);
        } catch (Exception ex) {
            ReportException(ex);
        }
    }

    public static void ReportException(final Exception ex) {
        LogUtil.d(TAG, "ReportException");
        CrashReport.postCatchedException(ex);
    }
}

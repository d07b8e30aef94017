/*
 * Routes SDK log messages both to Android logcat and to DotManager as DotParam records. Logcat
 * output is gated by the static threshold sLevel, which defaults to Log.ERROR. Verbose and debug
 * output can also be switched on through the system log property for the AlritraChatSDKLog tag.
 * Dots from v, d, i and w are sent only while DotManager reports debug model, but e always sends
 * one. Each dot carries this class's TAG rather than the caller's tag, and it never carries the
 * Throwable.
 */
package com.raldarel.chat.log;

import android.util.Log;

import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.common.dot.service.model.DotParam;

import kotlin.jvm.functions.Function0;

public class SDKLog {
    private static final String TAG = "AlritraChatSDKLog";
    /**
     * Both flags are read once when the class loads, so later changes to the tag's log property
     * are not seen.
     */
    private static boolean sVerboseLoggable = Log.isLoggable(TAG, Log.VERBOSE);
    private static boolean sDebugLoggable = Log.isLoggable(TAG, Log.DEBUG);
    /**
     * Android priorities rise from VERBOSE to ERROR, and a call logs when sLevel is at or below
     * its priority. By default only e reaches logcat, unless one of the property flags is set.
     */
    private static int sLevel = Log.ERROR;

    public static boolean isVerboseLoggable() {
        // Either source is enough. For example, setLevel(Log.VERBOSE) enables verbose output
        // whatever the tag property says.
        return sVerboseLoggable || sLevel <= Log.VERBOSE;
    }

    public static boolean isDebugLoggable() {
        return sDebugLoggable || sLevel <= Log.DEBUG;
    }

    public static void setLevel(int level) {
        sLevel = level;
    }

    public static int getLevel() {
        return sLevel;
    }

    public static void v(String tag, String msg) {
        if (isVerboseLoggable()) {
            Log.v(tag, msg);
        }

        // The dot check is independent of the logcat check, so a message can become a dot without
        // reaching logcat.
        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    public static void v(String tag, String msg, Throwable tr) {
        if (isVerboseLoggable()) {
            Log.v(tag, msg, tr);
        }

        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    public static void d(String tag, String msg) {
        if (isDebugLoggable()) {
            Log.d(tag, msg);
        }

        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    /**
     * For Kotlin callers: the message is built only when it goes to the log or to a dot.
     */
    public static void d(String tag, Function0<String> msg) {
        // Both sinks are checked first so the lambda runs only when some output needs it. The
        // delegated d then repeats each check.
        if (isDebugLoggable() || DotManager.Companion.getInstance().isDebugModel()) {
            d(tag, msg.invoke());
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (isDebugLoggable()) {
            Log.d(tag, msg, tr);
        }

        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    public static void i(String tag, String msg) {
        // After setLevel(Log.WARN) this branch is skipped, because WARN is above INFO, while w and
        // e still log.
        if (sLevel <= Log.INFO) {
            Log.i(tag, msg);
        }

        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.INFO) {
            Log.i(tag, msg, tr);
        }

        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    public static void w(String tag, String msg) {
        if (sLevel <= Log.WARN) {
            Log.w(tag, msg);
        }

        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.WARN) {
            Log.w(tag, msg, tr);
        }

        if (DotManager.Companion.getInstance().isDebugModel()) {
            DotManager.Companion.getInstance().dot(new DotParam(3, TAG, msg));
        }
    }

    public static void e(String tag, String msg) {
        if (sLevel <= Log.ERROR) {
            Log.e(tag, msg);
        }

        // Sent without the debug-model check, so error dots still go out when a level above
        // Log.ERROR silences logcat.
        DotManager.Companion.getInstance().dot(new DotParam(6, TAG, msg));
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (sLevel <= Log.ERROR) {
            Log.e(tag, msg, tr);
        }

        DotManager.Companion.getInstance().dot(new DotParam(6, TAG, msg));
    }
}

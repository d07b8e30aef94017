/*
 * A process-wide singleton that checks camera, microphone and location runtime permissions through
 * EasyPermissions, and opens this app's system settings page. The public static methods delegate
 * to one lazily created instance. Opening settings is posted to a main-looper handler, so it can
 * be requested from any thread and runs later on the UI thread.
 */
package com.raldarel.chatui.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import pub.devrel.easypermissions.EasyPermissions;

public class PermissionSDKManager {

    /**
     * These type codes are private, so outside callers pass 1 for camera, 2 for audio and 3 for
     * location as raw ints.
     */
    private static final int CAMERA = 1;
    private static final int AUDIO = 2;
    private static final int LOCATION = 3;
    private static final String TAG = "PermissionSDKManager";
    static final String[] CAMERA_PERMISSION =
            new String[]{Manifest.permission.CAMERA};
    static final String[] RECORD_AUDIO_PERMISSION =
            new String[]{Manifest.permission.RECORD_AUDIO};
    static final String[] COARSE_LOCATION_PERMISSION =
            new String[]{Manifest.permission.ACCESS_COARSE_LOCATION};
    static final String[] FINE_LOCATION_PERMISSION =
            new String[]{Manifest.permission.ACCESS_FINE_LOCATION};

    public static PermissionSDKManager getInstance() {
        return PermissionSDKManager.Instance.instance;
    }

    private final Handler mMainHandler;

    private PermissionSDKManager() {
        mMainHandler = new Handler(Looper.getMainLooper());
    }


    /**
     * Holder idiom: the instance is built on the first getInstance call, and the JVM's class
     * initialization makes that creation thread-safe.
     */
    private static class Instance {
        private static final PermissionSDKManager instance = new PermissionSDKManager();
    }

    private void gotoSettingUIInternal(final Activity activity) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "gotoSettingUIInternal");
        }
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    final long start = SystemClock.elapsedRealtime();

                    // The check runs inside the posted task because the activity may finish
                    // between post and run.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    String packageName = activity.getPackageName();
                    // The "package:" URI with this app's package name targets its own detail page
                    // in system settings.
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", packageName, null));
                    activity.startActivity(intent);
                    if (Log.isLoggable(TAG, Log.DEBUG)) {
                        Log.d(TAG, "gotoSettingUIInternal duration: " + (SystemClock.elapsedRealtime() - start));
                    }
                } catch (Exception e) {
                    Log.e(TAG, "gotoSettingUIInternal err: ", e);
                }
            }
        });

    }

    private boolean hasPermissionsInternal(Activity activity, int type) {
        if (CAMERA == type) {
            return EasyPermissions.hasPermissions(activity, CAMERA_PERMISSION);
        } else if (AUDIO == type) {
            return EasyPermissions.hasPermissions(activity, RECORD_AUDIO_PERMISSION);
        } else if (LOCATION == type) {
            // Location counts as granted when either the coarse or the fine permission is held.
            return hasLocationPermission(activity);
        }
        // Any type code other than 1, 2 or 3 reports false.
        return false;
    }

    private boolean hasLocationPermission(Activity activity) {
        boolean coarse = EasyPermissions.hasPermissions(activity, COARSE_LOCATION_PERMISSION);
        if (!coarse) {
            coarse = EasyPermissions.hasPermissions(activity, FINE_LOCATION_PERMISSION);
        }
        return coarse;
    }

    public static void gotoSettingUI(Activity activity) {
        getInstance().gotoSettingUIInternal(activity);
    }

    public static boolean hasPermissions(Activity activity, int type) {
        return getInstance().hasPermissionsInternal(activity, type);
    }
}

/*
 * Answers whether the Facebook or Discord app is installed by asking the package manager for that
 * package's info.
 */
package com.torrania.master.cards.clash.android.Util;

import android.content.Context;
import android.content.pm.PackageManager;

/** Whether the apps that fan pages open in are installed. */
public final class CheckApkExist {
    private CheckApkExist() {
    }

    public static boolean checkFacebookExist(Context context) {
        return isInstalled(context, "com.facebook.katana");
    }

    public static boolean checkDiscordExist(Context context) {
        return isInstalled(context, "com.discord");
    }

    /**
     * A NameNotFoundException from the lookup means not installed; flags 0 asks for no extra info.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

/*
 * Stand-in for skin.support.load.SkinSDCardLoader of Android-skin-support (ximsfei), which no
 * registry serves.
 */
package skin.support.load;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;

import skin.support.SkinCompatManager;

/**
 * Loads a skin from a resource package (an APK built with the skin's resources) stored as a file:
 * subclasses say where the file is. The package's resources are opened through the PackageManager
 * and installed in SkinCompatManager's resources.
 */
public abstract class SkinSDCardLoader implements SkinCompatManager.SkinLoaderStrategy {
    private static final String TAG = "SkinSDCardLoader";

    /**
     * Path of the skin package file for this skin name.
     */
    protected abstract String getSkinPath(Context context, String skinName);

    @Override
    public String loadSkinInBackground(Context context, String skinName) {
        String skinPath = getSkinPath(context, skinName);
        if (TextUtils.isEmpty(skinPath) || !new File(skinPath).isFile()) {
            Log.w(TAG, "skin package not found: " + skinPath);
            return null;
        }
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageArchiveInfo(skinPath, 0);
        if (packageInfo == null || packageInfo.applicationInfo == null) {
            Log.w(TAG, "not a resource package: " + skinPath);
            return null;
        }
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        applicationInfo.sourceDir = skinPath;
        applicationInfo.publicSourceDir = skinPath;
        Resources skinResources;
        try {
            skinResources = packageManager.getResourcesForApplication(applicationInfo);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, "cannot open skin resources: " + skinPath, e);
            return null;
        }
        // The skin package follows the app's display metrics and configuration (locale, density).
        Resources appResources = context.getResources();
        Configuration configuration = new Configuration(appResources.getConfiguration());
        skinResources.updateConfiguration(configuration, appResources.getDisplayMetrics());

        SkinCompatManager.getInstance().getResources()
                .setupSkin(skinResources, packageInfo.packageName, skinName);
        return skinName;
    }
}

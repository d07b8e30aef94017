/*
 * Stand-in for me.jessyan.autosize.AutoSizeCompat (JessYanCoding/AndroidAutoSize), which no
 * registry serves.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Rewrites the density of a Resources object so that the design size in dp fills the screen side
 * it is matched on: with a 360 dp design width on a 1080 px wide screen, 1 dp becomes 3 px.
 */
public final class AutoSizeCompat {
    private static final String TAG = "AndroidAutoSize";

    private AutoSizeCompat() {
    }

    /**
     * Adapts with AutoSizeConfig's design size and side; does nothing until AutoSizeConfig has been
     * initialised with a design size for that side.
     */
    public static void autoConvertDensityOfGlobal(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInit() || resources == null) {
            return;
        }
        if (config.isBaseOnWidth()) {
            autoConvertDensity(resources, config.getDesignWidthInDp(), true);
        } else {
            autoConvertDensity(resources, config.getDesignHeightInDp(), false);
        }
    }

    /**
     * Makes sizeInDp span the current screen width (isBaseOnWidth) or height in these resources.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenSize <= 0) {
            return;
        }
        float targetDensity = screenSize / sizeInDp;
        float fontScale = 1f;
        if (!config.isExcludeFontScale() && config.getInitDensity() > 0) {
            fontScale = config.getInitScaledDensity() / config.getInitDensity();
        }
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = targetDensity * fontScale;
        if (config.isLog()) {
            Log.d(TAG, "autoConvertDensity: " + sizeInDp + " dp on " + (isBaseOnWidth ? "width " : "height ")
                    + screenSize + " px -> density " + targetDensity + ", scaledDensity " + metrics.scaledDensity);
        }
    }
}

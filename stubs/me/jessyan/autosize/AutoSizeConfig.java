/*
 * Stand-in for me.jessyan.autosize.AutoSizeConfig (JessYanCoding/AndroidAutoSize), which no
 * registry serves.
 */
package me.jessyan.autosize;

import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * Settings of the screen adaptation: the design size in dp that the layouts were drawn for, which
 * side of the screen it is matched on, and the device's own density, kept from before any
 * adaptation. The design size can come from the setters or from the manifest's application
 * meta-data "design_width_in_dp" and "design_height_in_dp".
 */
public final class AutoSizeConfig {
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static volatile AutoSizeConfig sInstance;

    private Application mApplication;
    private int mDesignWidthInDp;
    private int mDesignHeightInDp;
    private boolean mBaseOnWidth = true;
    private boolean mExcludeFontScale;
    private boolean mLog;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;

    public static AutoSizeConfig getInstance() {
        if (sInstance == null) {
            synchronized (AutoSizeConfig.class) {
                if (sInstance == null) {
                    sInstance = new AutoSizeConfig();
                }
            }
        }
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    public AutoSizeConfig init(Application application) {
        return init(application, mBaseOnWidth);
    }

    /**
     * Keeps the device's own density and reads the design size from the manifest where the
     * setters have not given one. The font scale the user picks later is followed.
     */
    public AutoSizeConfig init(Application application, boolean baseOnWidth) {
        if (mInitDensity != -1) {
            return this;
        }
        mApplication = application;
        mBaseOnWidth = baseOnWidth;
        // The system metrics are never adapted, so they hold the device's own density.
        DisplayMetrics systemMetrics = Resources.getSystem().getDisplayMetrics();
        mInitDensity = systemMetrics.density;
        mInitDensityDpi = systemMetrics.densityDpi;
        mInitScaledDensity = systemMetrics.scaledDensity;
        readDesignSizeFromManifest(application);
        application.registerComponentCallbacks(new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                if (newConfig != null && newConfig.fontScale > 0) {
                    mInitScaledDensity = Resources.getSystem().getDisplayMetrics().scaledDensity;
                }
            }

            @Override
            public void onLowMemory() {
            }
        });
        return this;
    }

    private void readDesignSizeFromManifest(Application application) {
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData == null) {
                return;
            }
            if (mDesignWidthInDp <= 0 && metaData.containsKey(KEY_DESIGN_WIDTH_IN_DP)) {
                mDesignWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP);
            }
            if (mDesignHeightInDp <= 0 && metaData.containsKey(KEY_DESIGN_HEIGHT_IN_DP)) {
                mDesignHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP);
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no manifest values; the setters' values stay
        }
    }

    public boolean isInit() {
        return mInitDensity != -1;
    }

    public Application getApplication() {
        return mApplication;
    }

    public AutoSizeConfig setDesignWidthInDp(int designWidthInDp) {
        mDesignWidthInDp = designWidthInDp;
        return this;
    }

    public AutoSizeConfig setDesignHeightInDp(int designHeightInDp) {
        mDesignHeightInDp = designHeightInDp;
        return this;
    }

    /**
     * True: the design width is matched to the screen width; false: the design height to the
     * screen height.
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        mBaseOnWidth = baseOnWidth;
        return this;
    }

    /**
     * True: text sizes in sp ignore the user's font scale.
     */
    public AutoSizeConfig setExcludeFontScale(boolean excludeFontScale) {
        mExcludeFontScale = excludeFontScale;
        return this;
    }

    /**
     * True: every density conversion is written to the log (tag "AndroidAutoSize").
     */
    public AutoSizeConfig setLog(boolean log) {
        mLog = log;
        return this;
    }

    public boolean isLog() {
        return mLog;
    }

    public int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    public int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    public boolean isBaseOnWidth() {
        return mBaseOnWidth;
    }

    public boolean isExcludeFontScale() {
        return mExcludeFontScale;
    }

    public float getInitDensity() {
        return mInitDensity;
    }

    public int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    public float getInitScaledDensity() {
        return mInitScaledDensity;
    }
}

package com.raldarel.chatui.utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.raldarel.chat.log.SDKLog;

import me.jessyan.autosize.AutoSizeConfig;

/**
 * Sets up AndroidAutoSize for the chat pages: they are laid out for a design screen of 360 by 640
 * dp on its short side, so the panel looks the same on every density, and the system font scale
 * is left out. A design size the app already gives in its manifest is kept.
 */
public class AutoSizeInstaller {
    private static final String TAG = "AutoSizeInstaller";

    private static final int DESIGN_SHORT_SIDE_IN_DP = 360;
    private static final int DESIGN_LONG_SIDE_IN_DP = 640;

    public void init(Context context) {
        Application application = (Application) context.getApplicationContext();
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        if (!config.isInit()) {
            config.init(application);
        }
        config.setExcludeFontScale(true);
        if (config.getDesignWidthInDp() <= 0 || config.getDesignHeightInDp() <= 0) {
            boolean landscape = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
            if (landscape) {
                config.setDesignWidthInDp(DESIGN_LONG_SIDE_IN_DP)
                        .setDesignHeightInDp(DESIGN_SHORT_SIDE_IN_DP)
                        .setBaseOnWidth(false);
            } else {
                config.setDesignWidthInDp(DESIGN_SHORT_SIDE_IN_DP)
                        .setDesignHeightInDp(DESIGN_LONG_SIDE_IN_DP)
                        .setBaseOnWidth(true);
            }
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "init design: " + config.getDesignWidthInDp() + "x" + config.getDesignHeightInDp()
                    + ", baseOnWidth: " + config.isBaseOnWidth());
        }
    }
}

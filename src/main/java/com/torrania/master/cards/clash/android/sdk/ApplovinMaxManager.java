/*
 * Drives one AppLovin MAX rewarded ad. initial selects MAX mediation and initializes the SDK, then
 * broadcasts the country code to Lua. CreateRewardedAd replaces the single static ad with one for
 * the given unit, attaches an ApplovinMaxListener for ad events and revenue, and starts the first
 * load. The other methods work on that ad and do nothing, or return false, until CreateRewardedAd
 * has run.
 */
package com.torrania.master.cards.clash.android.sdk;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinSdk;
import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.common.AndroidManager;

public class ApplovinMaxManager {
    private static String TAG = "JAVA_ApplovinMaxManager";
    private static MaxRewardedAd _rewardedAd;

    public static void initial() {
        AppLovinSdk.getInstance(AndroidManager.mainActivity).setMediationProvider("max");
        // The callback runs once the SDK is ready; an exception from the broadcast is only
        // printed.
        AppLovinSdk.initializeSdk(AndroidManager.mainActivity, configuration -> {
            try {
                // AppLovin SDK is initialized
                LogUtil.d(TAG, "ApplovinMax_Initialized");
                AndroidManager.broadcastLuaMessage("ApplovinMax_Initialized", configuration.getCountryCode());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    public static void CreateRewardedAd(final String adUnit) {
        LogUtil.d(TAG, "CreateRewardedAd, adUnit:" + adUnit);
        // Each call replaces the ad the other methods use.
        _rewardedAd = MaxRewardedAd.getInstance(adUnit, AndroidManager.mainActivity);
        ApplovinMaxListener listener = new ApplovinMaxListener(_rewardedAd);

        // One listener object handles both ad events and paid revenue.
        _rewardedAd.setListener(listener);
        _rewardedAd.setRevenueListener(listener);

        _rewardedAd.loadAd();
    }

    public static boolean IsReady() {
        if (_rewardedAd != null) {
            LogUtil.d(TAG, "IsReady, isReady:" + _rewardedAd.isReady());
            return _rewardedAd.isReady();
        }
        return false;
    }

    public static void LoadRewardedAd() {
        if (_rewardedAd == null)
            return;
        LogUtil.d(TAG, "LoadRewardedAd");
        // Used to request another ad, for example after one has been shown.
        _rewardedAd.loadAd();
    }

    public static void ShowRewardedAd() {
        if (_rewardedAd == null)
            return;
        LogUtil.d(TAG, "ShowRewardedAd");
        _rewardedAd.showAd();
    }

}

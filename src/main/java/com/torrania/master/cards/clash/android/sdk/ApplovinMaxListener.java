package com.torrania.master.cards.clash.android.sdk;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;
import com.torrania.master.cards.clash.android.common.AndroidManager;

import java.util.Currency;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * One instance per rewarded ad serves both ad events and revenue events. Each ad event is passed
 * to Lua as an event name plus the ad unit id.
 */
public class ApplovinMaxListener implements MaxRewardedAdListener, MaxAdRevenueListener {
    // Member Variables
    private final MaxRewardedAd _rewardedAd;

    /**
     * The listener that is to be used with Max Rewarded Ad
     *
     * @param rewardedAd The rewarded ad that will use this listener
     */
    public ApplovinMaxListener(final MaxRewardedAd rewardedAd) {
        // Kept so that onAdLoadFailed can report an ad unit, because that callback gets no MaxAd.
        _rewardedAd = rewardedAd;
    }

    /**
     * onUserRewarded is called when the user reaches the end of the rewarded video
     */
    @Override
    public void onUserRewarded(final MaxAd maxAd, final MaxReward maxReward) {
        // Broadcast failures are caught here so they do not propagate back into the AppLovin
        // callback.
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_ReceivedReward", maxAd.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * onRewardedVideoStarted is called when the video starts
     */
    public void onRewardedVideoStarted(final MaxAd maxAd) {
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_VideoStarted", maxAd.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * onRewardedVideoCompleted is called when the video ends
     */
    public void onRewardedVideoCompleted(final MaxAd maxAd) {
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_VideoCompleted", maxAd.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when an ad is loaded
     */
    public void onAdLoaded(final MaxAd ad) {
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_AdLoaded", ad.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when an ad opens
     */
    public void onAdDisplayed(final MaxAd ad) {
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_AdDisplayed", ad.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when an ad closes
     */
    public void onAdHidden(final MaxAd ad) {
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_Hidden", ad.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * onAdClicked is called when an ad is clicked
     */
    public void onAdClicked(final MaxAd ad) {
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_AdClicked", ad.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when an ad fails to load
     */
    public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        try {
            // This sends the stored ad's unit id, not the adUnitId argument.
            AndroidManager.broadcastLuaMessage("ApplovinMax_AdLoadFailed", _rewardedAd.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Called when an ad fails to play
     */
    public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        try {
            AndroidManager.broadcastLuaMessage("ApplovinMax_FailedToDisplay", ad.getAdUnitId());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ad revenue goes to AppsFlyer's ad revenue module as USD. Null strings are replaced with ""
     * so every key below is always present.
     */
    @Override
    public void onAdRevenuePaid(final MaxAd ad) {

        Map<String, String> additionalParams = new HashMap<>();

        // Get important params from MaxAd object
        String adUnitIdentifier = ad.getAdUnitId();
        String adPlacement = ad.getPlacement();
        String adNetworkPlacement = ad.getNetworkPlacement();
        // The creative id may be null even when the other fields are set.
        String adCreativeIdentifier = ad.getAdReviewCreativeId();  // Nullable field
        // add params
        additionalParams.put("ad_unit_identifier", adUnitIdentifier != null ? adUnitIdentifier :"");
        additionalParams.put("placement", adPlacement != null ? adPlacement :"");
        additionalParams.put("network_placement", adNetworkPlacement != null ? adNetworkPlacement :"");
        additionalParams.put("creative_identifier", adCreativeIdentifier != null ? adCreativeIdentifier :"");
        // Rounded for the extra parameters only, with a dot separator whatever the default locale,
        // so 0.0049 becomes "0.00". The unrounded value is passed as the revenue argument below.
        additionalParams.put("ad_revenue", String.format(Locale.US, "%.2f", ad.getRevenue()));

        // The network name comes from the ad, and the mediation network is always applovinmax.
        AppsFlyerAdRevenue.logAdRevenue(
                ad.getNetworkName(),
                MediationNetwork.applovinmax,
                Currency.getInstance(Locale.US),
                ad.getRevenue(),
                additionalParams
        );

    }
}

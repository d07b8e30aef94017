package com.appsflyer.adrevenue;

import android.app.Application;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.adnetworks.generic.MediationNetwork;

import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the AppsFlyer ad-revenue connector (not served). It logs each ad revenue as an
 * AppsFlyer event through the served AppsFlyer SDK.
 */
public class AppsFlyerAdRevenue {
    public static final String EVENT = "af_ad_revenue";
    private static AppsFlyerAdRevenue instance;
    private final Application application;

    private AppsFlyerAdRevenue(Application application) {
        this.application = application;
    }

    public static void initialize(AppsFlyerAdRevenue adRevenue) {
        instance = adRevenue;
    }

    public static void logAdRevenue(String monetizationNetwork, MediationNetwork mediationNetwork, Currency currency,
                                    Double revenue, Map<String, String> additionalParameters) {
        if (instance == null) {
            throw new IllegalStateException("AppsFlyerAdRevenue is not initialized");
        }
        Map<String, Object> values = new HashMap<>();
        if (additionalParameters != null) {
            values.putAll(additionalParameters);
        }
        values.put("af_revenue", revenue);
        values.put("af_currency", currency.getCurrencyCode());
        values.put("monetization_network", monetizationNetwork);
        values.put("mediation_network", mediationNetwork.name());
        AppsFlyerLib.getInstance().logEvent(instance.application, EVENT, values);
    }

    public static class Builder {
        private final Application application;

        public Builder(Application application) {
            this.application = application;
        }

        public AppsFlyerAdRevenue build() {
            return new AppsFlyerAdRevenue(application);
        }
    }
}

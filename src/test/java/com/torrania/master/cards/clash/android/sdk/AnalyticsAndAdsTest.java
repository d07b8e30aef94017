/*
 * Checks that the game's analytics and ad events reach Firebase Analytics, AppsFlyer, the GA log
 * and the engine. The two shadows below replace each SDK's logEvent and write one line per event
 * into a shared list. The listed packages are instrumented so that the shadows take effect. One
 * test drives the events through a launch that reads a remote-config file, then through the
 * tracking calls. The other initialises AppLovin MAX, waits for its engine message, and calls the
 * ad listener with a proxy ad.
 */
package com.torrania.master.cards.clash.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.barton.log.GASDK;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;
import com.torrania.master.cards.clash.android.dev.Logs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AnalyticsAndAdsTest.FirebaseEvents.class, AnalyticsAndAdsTest.AppsFlyerEvents.class},
        instrumentedPackages = {"com.google.firebase.analytics", "com.appsflyer.internal"})
public class AnalyticsAndAdsTest {
    /** The events that reach Firebase Analytics and AppsFlyer, for the tests only. */
    static final List<String> events = new ArrayList<>();

    @Implements(className = "com.google.firebase.analytics.FirebaseAnalytics")
    public static class FirebaseEvents {
        @Implementation
        protected void logEvent(String name, Bundle params) {
            // A missing key reads as null. For example, "firebase prediction_VIP null null" is an
            // event with neither a value nor a currency.
            events.add("firebase " + name + " " + params.getString("eventValue") + " " + params.getString("currency"));
        }
    }

    @Implements(className = "com.appsflyer.internal.AFa1eSDK")
    public static class AppsFlyerEvents {
        @Implementation
        protected void logEvent(Context context, String name, Map<String, Object> values) {
            // A TreeMap sorts the keys, so each map prints in a fixed order, e.g.
            // {af_content_id=shop, af_content_type=chips_small, ...}.
            events.add("appsflyer " + name + " " + new java.util.TreeMap<>(values));
        }
    }

    // This polls at most 300 times, sleeping 50 ms each time and advancing the looper 5 s, which
    // is about 15 s of real time. On a timeout it returns quietly and leaves the failure to the
    // next assert.
    private static void waitFor(Supplier<Boolean> condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.get(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
    }

    @Test
    public void firebaseAppsFlyerAndTheMakersAnalyticsGetTheGamesEvents() throws Exception {
        File remote = File.createTempFile("remote-config", ".json");
        Files.write(remote.toPath(), "{\"prediction_VIP\":\"true\"}".getBytes(StandardCharsets.UTF_8));
        // The property is set only around the launch, so the remote values must be read during the
        // start.
        System.setProperty("firebase.remoteconfig.values", remote.getPath());
        AppStart.launch(null);
        System.clearProperty("firebase.remoteconfig.values");
        shadowOf(Looper.getMainLooper()).idle();
        // The file sets prediction_VIP but not prediction_spend, so only the first produces an
        // event.
        assertTrue(events.contains("firebase prediction_VIP null null"));
        assertFalse(events.contains("firebase prediction_spend null null"));

        AndroidManager.traceFirebaseEvent("level_up", "7");
        // An empty name and a null value are each dropped. That leaves one level_up event,
        // carrying 7 and the currency USD.
        AndroidManager.traceFirebaseEvent("", "7");
        AndroidManager.traceFirebaseEvent("level_up", null);
        assertEquals(1, events.stream().filter(e -> e.startsWith("firebase level_up")).count());
        assertTrue(events.contains("firebase level_up 7 USD"));

        AFSdk.traceAfEvent("win_big", "{\"chips\":\"500\"}");
        AFSdk.tracePayEvent("chips_small", "0.99", "shop");
        // The JSON argument becomes the event's map. The pay event is sent as af_purchase with the
        // price, the currency, the content id and the content type.
        assertTrue(events.contains("appsflyer win_big {chips=500}"));
        assertTrue(events.contains("appsflyer af_purchase {af_content_id=shop, af_content_type=chips_small, af_currency=USD, af_revenue=0.99}"));

        GrowAnalyticsAgent.trackGAEvent("table_join", new String[] {"table"}, new String[] {"7"});
        // The app adds fields of its own, such as RemainMemory, after the given pairs, so only the
        // start of the line is matched.
        assertTrue(Logs.logged(GASDK.TAG, "table_join {table=7, RemainMemory="));
    }

    @Test
    public void rewardedAdsRunTheAppLovinSdkAndItsCallbacksReachTheEngine() throws Exception {
        EngineMessages.capture();
        AppStart.launch(null);
        ApplovinMaxManager.initial();
        waitFor(() -> EngineMessages.last("BroadcastLuaMessage") != null);
        assertTrue(EngineMessages.last("BroadcastLuaMessage").startsWith("{\"event\":\"ApplovinMax_Initialized\""));
        // Capturing again empties the buffer, so the ad messages below are not mixed with the
        // initialisation message.
        EngineMessages.capture();
        ApplovinMaxManager.CreateRewardedAd("unit-1");
        ApplovinMaxManager.LoadRewardedAd();
        assertFalse(ApplovinMaxManager.IsReady());

        // The proxy answers the four getters that the listener reads and returns null for every
        // other call.
        MaxAd ad = (MaxAd) Proxy.newProxyInstance(MaxAd.class.getClassLoader(), new Class<?>[] {MaxAd.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "getAdUnitId": return "unit-1";
                case "getNetworkName": return "TestNetwork";
                case "getRevenue": return 0.0125;
                case "getPlacement": return "lobby";
                default: return null;
            }
        });
        ApplovinMaxListener listener = new ApplovinMaxListener(MaxRewardedAd.getInstance("unit-1", AndroidManager.mainActivity));
        listener.onAdDisplayed(ad);
        assertEquals("{\"event\":\"ApplovinMax_AdDisplayed\",\"pars\":\"unit-1\"}", EngineMessages.last("BroadcastLuaMessage"));
        listener.onUserRewarded(ad, null);
        assertEquals("{\"event\":\"ApplovinMax_ReceivedReward\",\"pars\":\"unit-1\"}", EngineMessages.last("BroadcastLuaMessage"));
        listener.onAdRevenuePaid(ad);
        // The one revenue is reported twice: 0.0125 in full as af_revenue, and as ad_revenue to
        // two decimals, 0.01.
        assertTrue(events.stream().anyMatch(e -> e.startsWith("appsflyer af_ad_revenue {ad_revenue=0.01, ad_unit_identifier=unit-1,")
                && e.contains("af_currency=USD, af_revenue=0.0125") && e.contains("monetization_network=TestNetwork")));
    }
}

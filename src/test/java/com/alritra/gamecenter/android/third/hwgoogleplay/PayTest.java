/*
 * Checks the game's pay and product-list calls made through AndroidManager, with the messages sent
 * back to the engine captured so each result can be read afterwards. One test runs with no billing
 * shadows and the other swaps the billing client and its builder for PaidPlayBilling shadows, so
 * the same calls can be compared with and without a working Google Play.
 */
package com.alritra.gamecenter.android.third.hwgoogleplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class PayTest {
    /**
     * Each test starts with message capture on, the app launched and a guest logged in, because
     * the pay and product calls are made as that user.
     */
    @Before
    public void start() throws Exception {
        EngineMessages.capture();
        AppStart.launch(null);
        AndroidManager.loginByType("guest");
    }

    @Test
    public void withoutGooglePlayAPurchaseIsUnpaidAndNoProductListIsSent() {
        AndroidManager.pay("chips_small", "Small chips", "1");
        // The pay result is posted to the main looper, so the looper is idled before the last
        // "payResult" is read.
        shadowOf(Looper.getMainLooper()).idle();
        // "3" is the result the test name calls unpaid; the billing test below expects "0" for the
        // same purchase.
        assertEquals("3", EngineMessages.last("payResult"));

        AndroidManager.getProductDetail();
        shadowOf(Looper.getMainLooper()).idle();
        // Null means no "getProductsCallback" message was captured at all, not an empty list.
        assertNull(EngineMessages.last("getProductsCallback"));
    }

    @Test
    @Config(shadows = {PaidPlayBilling.Client.class, PaidPlayBilling.Builder.class}, instrumentedPackages = "com.android.billingclient")
    public void googlePlayPaysAndListsTheProducts() throws Exception {
        AndroidManager.getProductDetail();
        // The list is read without idling the looper, so with these shadows the callback is
        // already sent when getProductDetail returns.
        JSONArray products = new JSONArray(EngineMessages.last("getProductsCallback"));
        assertEquals("chips_small", products.getJSONObject(0).getString("productId"));
        assertEquals("USD", products.getJSONObject(0).getString("currency"));

        AndroidManager.pay("chips_small", "Small chips", "1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", EngineMessages.last("payResult"));
    }
}

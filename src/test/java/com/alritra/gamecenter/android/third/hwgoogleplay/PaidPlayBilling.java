/*
 * Robolectric shadows that replace the Play Billing client in tests. The builder shadow captures
 * the app's purchases listener. The client shadow reports a connected, ready service and answers
 * product queries from a two-item catalogue. It also turns every billing flow into a purchase
 * delivered on the main looper, and confirms consumption of the last token. The state is static,
 * so it carries across clients and tests in the same JVM. setListener has to run before
 * launchBillingFlow, which calls that listener.
 */
package com.alritra.gamecenter.android.third.hwgoogleplay;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * For the tests only: a Google Play that connects and sells, so that a purchase can be paid.
 * Use with @Config(shadows = {PaidPlayBilling.Client.class, PaidPlayBilling.Builder.class},
 * instrumentedPackages = "com.android.billingclient").
 */
public final class PaidPlayBilling {
    /** productId -> title, price in micros of USD */
    private static final String[][] CATALOGUE = {{"chips_small", "Small chips", "990000"}, {"chips_medium", "Medium chips", "4990000"}};
    /**
     * Set by the builder shadow and read by launchBillingFlow's posted callback.
     */
    private static PurchasesUpdatedListener listener;
    /**
     * The token of the latest launched purchase. consumeAsync reports this token whatever token
     * its params name.
     */
    private static String lastToken;

    private PaidPlayBilling() {
    }

    /**
     * Builds a new OK result on each call, with an empty debug message.
     */
    private static BillingResult ok() {
        return BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).setDebugMessage("").build();
    }

    @Implements(BillingClient.Builder.class)
    public static class Builder {
        @RealObject
        private BillingClient.Builder real;

        @Implementation
        protected BillingClient.Builder setListener(PurchasesUpdatedListener purchasesUpdatedListener) {
            listener = purchasesUpdatedListener;
            // The @Direct reflector calls the real setListener, so the builder still stores the
            // listener and build() works as usual.
            return reflector(BuilderReflector.class, real).setListener(purchasesUpdatedListener);
        }
    }

    @ForType(BillingClient.Builder.class)
    interface BuilderReflector {
        @Direct
        BillingClient.Builder setListener(PurchasesUpdatedListener listener);
    }

    /**
     * Methods not shadowed here run the real client code, because the billing package is
     * instrumented.
     */
    @Implements(className = "com.android.billingclient.api.BillingClientImpl")
    public static class Client {
        @Implementation
        protected void startConnection(BillingClientStateListener stateListener) {
            // Reports success at once, inside startConnection, before it returns.
            stateListener.onBillingSetupFinished(ok());
        }

        @Implementation
        protected boolean isReady() {
            return true;
        }

        @Implementation
        protected void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) throws Exception {
            // The constructor that takes the product JSON string is made accessible by reflection.
            Constructor<ProductDetails> make = ProductDetails.class.getDeclaredConstructor(String.class);
            make.setAccessible(true);
            List<ProductDetails> details = new ArrayList<>();
            // Every query gets the whole catalogue, whatever product ids or type the params ask
            // for.
            for (String[] product : CATALOGUE) {
                // Price text example: 990000 / 10000 = 99 in long division, then 99 / 100.0 =
                // 0.99, giving "$0.99"; 4990000 gives "$4.99".
                details.add(make.newInstance(new JSONObject()
                        .put("productId", product[0]).put("type", "inapp").put("title", product[1]).put("name", product[1])
                        .put("description", "").put("oneTimePurchaseOfferDetails", new JSONObject()
                                .put("priceAmountMicros", Long.parseLong(product[2])).put("priceCurrencyCode", "USD")
                                .put("formattedPrice", "$" + Long.parseLong(product[2]) / 10000 / 100.0))
                        .toString()));
            }
            responseListener.onProductDetailsResponse(ok(), details);
        }

        @Implementation
        protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) throws Exception {
            // nanoTime gives each launch a token that differs from the previous one.
            lastToken = "token-" + System.nanoTime();
            // The purchase is always for the first catalogue product, whatever the flow params
            // name.
            Purchase purchase = new Purchase(new JSONObject().put("orderId", "GPA.0001").put("productId", CATALOGUE[0][0])
                    .put("purchaseToken", lastToken).put("purchaseState", 1).put("purchaseTime", System.currentTimeMillis())
                    .toString(), "signature");
            // Posted rather than called, so the purchase arrives after launchBillingFlow has
            // returned OK; a test must run the main looper to deliver it.
            new Handler(Looper.getMainLooper()).post(() -> listener.onPurchasesUpdated(ok(), Collections.singletonList(purchase)));
            return ok();
        }

        @Implementation
        protected void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
            // Answers at once with the last launched token.
            consumeListener.onConsumeResponse(ok(), lastToken);
        }
    }
}

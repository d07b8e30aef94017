/*
 * Runs Google Play purchases and product queries for the SDK through a BillingManager and answers
 * each with one callback. A pay request queries the product's details, starts the purchase flow,
 * and consumes each purchased item when the purchase update arrives. The callback hears 0 with a
 * JSON of order ids after a successful consume, or the billing code on a failure. Only the latest
 * pay and products callbacks are held; a new request replaces the waiting one, and each is cleared
 * before it is called.
 */
package com.alritra.gamecenter.android.third.hwgoogleplay;

import android.app.Activity;

import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.util.SDKLog;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The Google Play pay channel: owns the BillingManager and hears its updates. A purchase answers
 * the SDK with 0 once Google has it and it is consumed, else with the billing response code.
 */
public class HwGooglePlay implements BillingManager.BillingUpdatesListener {
    /**
     * Made with this object as its listener, so billing results come back through the overrides
     * below.
     */
    private final BillingManager billingManager;
    private PayEventData.PayData payData;
    private SDKCallBack.Pay payCallback;
    private SDKCallBack.Extend productsCallback;

    public HwGooglePlay(Activity activity) {
        billingManager = new BillingManager(activity, this);
    }

    public void pay(PayEventData.PayData data, SDKCallBack.Pay callback) {
        payData = data;
        payCallback = callback;
        String productId = data.payReq.prodId;
        // A SUBS request queries subscription products; every other product type is queried as a
        // one-time INAPP product.
        String type = data.payReq.productType == PayEventData.ProductType.SUBS ? BillingClient.ProductType.SUBS : BillingClient.ProductType.INAPP;
        billingManager.queryProductDetailsAsync(products(Collections.singletonList(productId), type), (result, details) -> {
            if (result.getResponseCode() == BillingClient.BillingResponseCode.OK && details != null && !details.isEmpty()) {
                billingManager.initiatePurchaseFlow(details.get(0), data, productId);
            } else {
                // An OK answer with no details means Google does not know the product, so it
                // becomes ITEM_UNAVAILABLE rather than 0, which the callback reads as success.
                finishPay(result.getResponseCode() == BillingClient.BillingResponseCode.OK
                        ? BillingClient.BillingResponseCode.ITEM_UNAVAILABLE : result.getResponseCode(), "no product " + productId);
            }
        });
    }

    /** Answers a JSON array of the products' id, title, price and currency. */
    public void queryProducts(List<String> productIds, SDKCallBack.Extend callback) {
        productsCallback = callback;
        billingManager.queryAllProductDetailsAsync(products(productIds, BillingClient.ProductType.INAPP), (result, details) -> {
            if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) {
                finishProducts(result.getResponseCode(), result.getDebugMessage());
                return;
            }
            JSONArray list = new JSONArray();
            try {
                for (ProductDetails product : details) {
                    // The offer can be missing, in which case price and currency go out as empty
                    // strings.
                    ProductDetails.OneTimePurchaseOfferDetails offer = product.getOneTimePurchaseOfferDetails();
                    list.put(new JSONObject()
                            .put("productId", product.getProductId())
                            .put("title", product.getTitle())
                            .put("price", offer == null ? "" : offer.getFormattedPrice())
                            .put("currency", offer == null ? "" : offer.getPriceCurrencyCode()));
                }
            } catch (JSONException e) {
                finishProducts(BillingClient.BillingResponseCode.ERROR, e.getMessage());
                return;
            }
            // Success is 0 with the JSON text, e.g.
            // [{"productId":"p1","title":"Gems","price":"0,99 €","currency":"EUR"}].
            finishProducts(0, list.toString());
        });
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult, int op) {
        // Every call here answers a waiting callback as a failure, and a null result counts as a
        // lost connection. Only op decides which callback hears it: the product query op goes to
        // the products callback, any other op to the pay callback.
        int code = billingResult == null ? BillingClient.BillingResponseCode.SERVICE_DISCONNECTED : billingResult.getResponseCode();
        String msg = billingResult == null ? "billing service disconnected" : billingResult.getDebugMessage();
        SDKLog.i("google play billing unavailable, op=" + op + " code=" + code + " " + msg);
        if (op == BillingManager.QUERYALLSKUDETAILS) {
            finishProducts(code, msg);
        } else {
            finishPay(code, msg);
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            finishPay(result.getResponseCode(), result.getDebugMessage());
            return;
        }
        for (Purchase purchase : purchases) {
            // Purchases in any other state, such as pending, get no consume and no answer here.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                billingManager.consumeAsync(purchase.getPurchaseToken(), payData == null ? "" : Utils.getGoogleProfiledId(payData),
                        purchase.getOrderId(), purchase, "paid");
            }
        }
    }

    @Override
    public void onConsumeFinished(String token, BillingResult result, String orderId, String googleOrderId, Purchase purchase, String action) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            finishPay(result.getResponseCode(), result.getDebugMessage());
            return;
        }
        try {
            // The answer is 0 with both order ids and the purchased product ids; if building the
            // JSON fails it is still 0, with the bare order id.
            finishPay(0, new JSONObject()
                    .put("orderId", orderId)
                    .put("googleOrderId", googleOrderId)
                    .put("productIds", new JSONArray(purchase.getProducts()))
                    .toString());
        } catch (JSONException e) {
            finishPay(0, orderId);
        }
    }

    @Override
    public void onQueryPurchasesFinished(BillingResult result, List<Purchase> purchases, int op) {
        // Only logged: a purchase query answers no callback.
        SDKLog.i("purchases op=" + op + " code=" + result.getResponseCode() + " " + purchases);
    }

    private static List<QueryProductDetailsParams.Product> products(List<String> productIds, String type) {
        List<QueryProductDetailsParams.Product> products = new ArrayList<>();
        for (String id : productIds) {
            // Blank ids are dropped and the rest trimmed, so " p1 " and "p1" query the same
            // product.
            if (!id.trim().isEmpty()) {
                products.add(QueryProductDetailsParams.Product.newBuilder().setProductId(id.trim()).setProductType(type).build());
            }
        }
        return products;
    }

    private void finishPay(int code, String msg) {
        // Taking and clearing the callback before calling it makes each pay request answer at most
        // once, even if a setup failure and a purchase update both arrive.
        SDKCallBack.Pay callback = payCallback;
        payCallback = null;
        if (callback != null) {
            callback.callback(code, msg);
        }
    }

    private void finishProducts(int code, String msg) {
        SDKCallBack.Extend callback = productsCallback;
        productsCallback = null;
        if (callback != null) {
            callback.callback(code, msg);
        }
    }
}

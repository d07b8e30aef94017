/*
 * Drives Play Billing for one activity: product and SKU detail queries, purchase launches,
 * consumption and in-app purchase queries, each reported through GAReporter. Each of these
 * requests is wrapped in a Runnable and passed to executeServiceRequest. That method runs the
 * Runnable at once when connected; otherwise it appends it to mTrackEventTasks and starts a
 * connection, and a successful setup drains the queue in FIFO order. Results return through
 * BillingUpdatesListener: purchase updates, consume results, purchase-query results, and setup
 * failures or disconnects. The latter two carry the int op code of the request that triggered
 * them. isSupportProductDetails and destroy call the client directly.
 */
package com.alritra.gamecenter.android.third.hwgoogleplay;

import android.app.Activity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.alritra.gamesdk.api.HKProxySDKManager;
import com.alritra.gamesdk.api.SDKWrapper;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.util.SDKLog;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class BillingManager implements PurchasesUpdatedListener {
    /**
     * The int constants are op codes. The ones used in this class tag requests for reporting and
     * for setup callbacks, and queryPurchases forwards whatever op its caller supplies.
     */
    public static final int COMMANDQUERYPURCHASE = 1122;
    public static final int INITQUERYPURCHASE = 1113;



    private static final int INITGOOGLESERVICE = 1000;
    public static final int QUERYSKUDETAILS = 1111;
    public static final int PURCHASEFLOW = 1112;

    public static final int PAYQUERYPURCHASE = 1114;
    private BillingClient mBillingClient;
    /**
     * Set true only by an OK setup and false on a failed setup or a disconnect. This flag alone
     * decides whether executeServiceRequest runs a request now or reconnects first.
     */
    private boolean mIsServiceConnected;
    private final BillingUpdatesListener mBillingUpdatesListener;
    private final Activity mActivity;
    /**
     * Requests waiting for a successful connection. Every access synchronizes on the list itself.
     */
    private final LinkedList<Runnable> mTrackEventTasks;
    
    private static final int CONSUME = 1116;
    public static final int QUERYALLSKUDETAILS = 1117;
    public static final int THIRDSDKPAYBEGIN = 1118;
    public static final int INITSP2PURCHASE = 1119;
    public static final int PURCHASEFLOWSP2 = 1120;
    public static final int PAYQUERYPURCHASESP2 = 1121;

    public static final int LOGINSUCCREFRESHPURCHASE = 1124;

    public static final int SERVERURLCHANGEREFRESHPURCHASE = 1123;

    /**
     * Listener to the updates that happen when purchases list was updated or consumption of the
     * item was finished
     */
    public interface BillingUpdatesListener {
        /**
         * Receives a null result when the service disconnects rather than failing setup, so
         * implementations must handle null.
         */
        void onBillingSetupFinished(BillingResult billingResult, int op);

        void onConsumeFinished(String token, BillingResult result,
                               String orderId, String googleOrderId, Purchase purchase, String action);

        void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);

        void onQueryPurchasesFinished(BillingResult result, List<Purchase> purchases, int op);

    }


    /**
     * The client is built with pending purchases enabled and this object as its purchase listener,
     * but it is not connected here. The first request or startServiceConnection opens the
     * connection.
     */
    public BillingManager(Activity activity, final BillingUpdatesListener updatesListener) {
        SDKLog.i("Creating Billing client.");
        mActivity = activity;
        mBillingUpdatesListener = updatesListener;
        mTrackEventTasks = new LinkedList<Runnable>();
        if (mBillingClient == null) {
            mBillingClient = BillingClient.newBuilder(activity).enablePendingPurchases()
                    .setListener(this).build();
        }
        SDKLog.i("Starting setup.");
    }

    //初始化google服务
    public void startServiceConnection() {
        // Queues a task that only logs, tagged INITGOOGLESERVICE, so that a connection is opened
        // ahead of any real request.
        startServiceConnection(() -> {
            SDKLog.i("======startServiceConnection=======");
        }, INITGOOGLESERVICE);
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        // Purchase results from launchBillingFlow arrive here asynchronously and are forwarded
        // unchanged.
        mBillingUpdatesListener.onPurchasesUpdated(result, purchases);
    }

    public void initiatePurchaseFlow(final ProductDetails productDetails, PayEventData.PayData req, String googleProdId) {
        Runnable purchaseFlowRequest = () -> {
            final boolean isSubs = req.payReq.productType == PayEventData.ProductType.SUBS;
            String accountId = SDKWrapper.getInstance().getUid();
            if (HKProxySDKManager.ins().isProxyMode()) {
                accountId = HKProxySDKManager.ins().getUserId();
            }
            String profiledId = Utils.getGoogleProfiledId(req);
            // For a SUBS request the caller's offer token is used. Otherwise the first
            // subscription offer's token is used when the product has offer details, and "" when
            // it does not.
            String offerToken = isSubs ? req.payReq.offerToken : productDetails.getSubscriptionOfferDetails() != null ? productDetails.getSubscriptionOfferDetails().get(0).getOfferToken() : "";
            List<BillingFlowParams.ProductDetailsParams> productDetailsParamsList =
                    Collections.singletonList(
                            BillingFlowParams.ProductDetailsParams.newBuilder()
                                    .setProductDetails(productDetails)
                                    .setOfferToken(offerToken)
                                    .build()
                    );
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .setObfuscatedAccountId(Utils.encode(accountId).trim())
                    .setObfuscatedProfileId(Utils.encode(profiledId).trim())
                    .build();
            // Reported before the flow is launched. The purchase outcome comes later through
            // onPurchasesUpdated, not from this call.
            GAReporter.reportRequestChannelPayStart(isSubs, req, googleProdId, productDetails.toString(), "start google v5 pay");
            SDKLog.d("start launchBillingFlow, accountId:" + accountId + ", profiledId:" + profiledId);
            mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
        };
        executeServiceRequest(purchaseFlowRequest, PURCHASEFLOW);
    }

    /**
     * Same launch for the SkuDetails path: identical account and profile ids, but no offer token.
     * The report carries the SKU's raw JSON.
     */
    public void initiatePurchaseFlow(final SkuDetails skuDetails, PayEventData.PayData req, String googleProdId) {
        Runnable purchaseFlowRequest = () -> {
            final boolean isSubs = req.payReq.productType == PayEventData.ProductType.SUBS;
            String accountId = SDKWrapper.getInstance().getUid();
            if (HKProxySDKManager.ins().isProxyMode()) {
                accountId = HKProxySDKManager.ins().getUserId();
            }
            String profiledId = Utils.getGoogleProfiledId(req);
            BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                    .setSkuDetails(skuDetails)
                    .setObfuscatedAccountId(Utils.encode(accountId).trim())
                    .setObfuscatedProfileId(Utils.encode(profiledId).trim())
                    .build();
            GAReporter.reportRequestChannelPayStart(isSubs, req, googleProdId, skuDetails.getOriginalJson(), "start google v3 pay");
            mBillingClient.launchBillingFlow(mActivity, billingFlowParams);
        };
        executeServiceRequest(purchaseFlowRequest, PURCHASEFLOW);
    }

    /**
     * Clear the resources
     */
    public void destroy() {
        SDKLog.i("Destroying the manager.");
        // The connection is ended and the client released only when it is ready. Otherwise the
        // client reference is kept.
        if (mBillingClient != null && mBillingClient.isReady()) {
            mBillingClient.endConnection();
            mBillingClient = null;
        }
    }

    /**
     * With an empty product list nothing is queued or connected, and the listener is never called.
     */
    public void queryProductDetailsAsync(List<QueryProductDetailsParams.Product> productList, final ProductDetailsResponseListener listener) {
        if (productList.size() > 0) {
            // Query the product details async
            Runnable queryToExecute = new Runnable() {
                @Override
                public void run() {

                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();

                    // The library's answer is logged and passed to the caller's listener
                    // unchanged, including non-OK results.
                    mBillingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(
                                        BillingResult billingResult,
                                        List<ProductDetails> productDetailsList) {
                                    SDKLog.i("====billingResult:====" + billingResult.getDebugMessage() + "==" + billingResult.getResponseCode());
                                    listener.onProductDetailsResponse(billingResult, productDetailsList);
                                }
                            }
                    );
                }
            };
            executeServiceRequest(queryToExecute, QUERYSKUDETAILS);
        }

    }

    /**
     * Identical query to queryProductDetailsAsync, but tagged QUERYALLSKUDETAILS so reports and
     * setup callbacks can tell the two apart.
     */
    public void queryAllProductDetailsAsync(List<QueryProductDetailsParams.Product> productList, final ProductDetailsResponseListener listener) {
        if (productList.size() > 0) {
            // Query the product details async
            Runnable queryToExecute = new Runnable() {
                @Override
                public void run() {

                    QueryProductDetailsParams queryProductDetailsParams =
                            QueryProductDetailsParams.newBuilder()
                                    .setProductList(productList)
                                    .build();

                    mBillingClient.queryProductDetailsAsync(
                            queryProductDetailsParams,
                            new ProductDetailsResponseListener() {
                                @Override
                                public void onProductDetailsResponse(
                                        BillingResult billingResult,
                                        List<ProductDetails> productDetailsList) {
                                    SDKLog.i("====billingResult:====" + billingResult.getDebugMessage() + "==" + billingResult.getResponseCode());
                                    listener.onProductDetailsResponse(billingResult, productDetailsList);
                                }
                            }
                    );
                }
            };
            executeServiceRequest(queryToExecute, QUERYALLSKUDETAILS);
        }

    }

    /**
     * SKU query for the SkuDetails path. itemType is passed straight to setType, and an empty
     * skuList skips the call without notifying the listener.
     */
    public void querySkuDetailsAsync(final String itemType, final List<String> skuList,
                                     final SkuDetailsResponseListener listener) {
        // Query the sku details async
        if(skuList.size()>0) {
            Runnable queryToExecute = new Runnable() {
                @Override
                public void run() {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(itemType);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    SDKLog.i("====billingResult:====" + billingResult.getDebugMessage() + "==" + billingResult.getResponseCode());
                                    listener.onSkuDetailsResponse(billingResult, skuDetailsList);
                                }
                            });
                }
            };
            executeServiceRequest(queryToExecute, QUERYSKUDETAILS);
        }

    }

    /**
     * Same as querySkuDetailsAsync, but tagged QUERYALLSKUDETAILS.
     */
    public void queryAllSkuDetailsAsync(final String itemType, final List<String> skuList,
                                        final SkuDetailsResponseListener listener) {
        // Query the sku details async
        if(skuList.size()>0) {
            Runnable queryToExecute = new Runnable() {
                @Override
                public void run() {
                    SkuDetailsParams.Builder params = SkuDetailsParams.newBuilder();
                    params.setSkusList(skuList).setType(itemType);
                    mBillingClient.querySkuDetailsAsync(params.build(),
                            new SkuDetailsResponseListener() {
                                @Override
                                public void onSkuDetailsResponse(BillingResult billingResult,
                                                                 List<SkuDetails> skuDetailsList) {
                                    SDKLog.i("====billingResult:====" + billingResult.getDebugMessage() + "==" + billingResult.getResponseCode());
                                    listener.onSkuDetailsResponse(billingResult, skuDetailsList);
                                }
                            });
                }
            };
            executeServiceRequest(queryToExecute, QUERYALLSKUDETAILS);
        }

    }





    public void consumeAsync(final String purchaseToken, final String platformOrderId, final String googleOrderId,
                             final Purchase purchase, final String payStatus) {
        // Captures the order ids, purchase and payStatus so that onConsumeFinished receives them
        // together with the token the library returns.
        final ConsumeResponseListener onConsumeListener = new ConsumeResponseListener() {
            @Override
            public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
                SDKLog.i("====billingResult:====" + billingResult.getDebugMessage() + "==" + billingResult.getResponseCode());
                mBillingUpdatesListener.onConsumeFinished(purchaseToken, billingResult,
                        platformOrderId, googleOrderId, purchase, payStatus);
            }
        };

        // Built immediately, but used only when the queued or direct request runs.
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchaseToken)
                        .build();

        executeServiceRequest(new Runnable() {
        @Override
        public void run() {
            // Reporting happens inside the Runnable, so when a connection is needed the start
            // report follows a successful setup.
            GAReporter.reportConsumeBillStart(purchase, platformOrderId, payStatus);
            mBillingClient.consumeAsync(consumeParams, onConsumeListener);
        }
    }, CONSUME);
    }

    public Boolean isSupportProductDetails() {
        // Called directly on the client without executeServiceRequest, so the answer depends on
        // the client's current state. The result is true only when the response code is OK.
        BillingResult billingResult = mBillingClient.isFeatureSupported("fff");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Handle a result from querying of purchases and report an updated list to the listener
     */
    private void onQueryPurchasesFinished(BillingResult result, List<Purchase> purchases, int op) {
        SDKLog.i("Query inventory was successful.");
        mBillingUpdatesListener.onQueryPurchasesFinished(result, purchases, op);
    }

    /**
     * Queries the in-app purchases.
     */
    public void queryPurchases(final int op) {
        Runnable queryToExecute = new Runnable() {
            @Override
            public void run() {
                GAReporter.reportCheckPurchasedListStart(op);
                // The listener receives the result before the purchases are logged.
                mBillingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build(), new PurchasesResponseListener() {
                    @Override
                    public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                        onQueryPurchasesFinished(billingResult, purchases, op);
                        SDKLog.d("queryPurchasesAsync, listInApp:" + purchases);
                    }
                });

            }
        };
        executeServiceRequest(queryToExecute, op);
    }

    private void addTrackEventTask(Runnable task) {
        try {
            synchronized (mTrackEventTasks) {
                // Tasks are appended at the tail, so queued requests run in the order they were
                // submitted.
                mTrackEventTasks.addLast(task);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the oldest task, or null when the queue is empty. The null ends the drain loop in
     * the setup callback.
     */
    private Runnable getAndRemoveTrackEventTask() {
        try {
            synchronized (mTrackEventTasks) {
                if (mTrackEventTasks.size() > 0) {
                    return mTrackEventTasks.removeFirst();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void startServiceConnection(final Runnable executeOnSuccess, final int op) {
        // Each call reports a connection start for its own op, even when another connection
        // attempt is already pending.
        GAReporter.reportGooglePayConnectStart(op);
        // Queued before startConnection so the task is already in place when setup finishes.
        addTrackEventTask(executeOnSuccess);
        mBillingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                SDKLog.i("Setup finished. Response code: " + billingResult.getResponseCode() + ",msg:" + billingResult.getDebugMessage());
                if (billingResult.getResponseCode() ==
                        BillingClient.BillingResponseCode.OK) {
                    mIsServiceConnected = true;
                    // Runs every queued task, including tasks queued by other pending connection
                    // attempts, on the callback's thread. For example, if two requests arrive
                    // while disconnected, both are queued and two connections are started. The
                    // first OK callback runs both in order, and the second finds the queue empty.
                    Runnable task = getAndRemoveTrackEventTask();
                    while (task != null) {
                        task.run();
                        task = getAndRemoveTrackEventTask();
                    }
                    GAReporter.reportGooglePayConnectSucc(op);
                } else {
                    // Queued tasks are not discarded on failure. They stay queued and run after
                    // the next successful setup.
                    mIsServiceConnected = false;
                    if (mBillingUpdatesListener != null) {
                        mBillingUpdatesListener.onBillingSetupFinished(billingResult, op);
                    }
                    GAReporter.reportGooglePayConnectFail(op, billingResult.getDebugMessage(), String.valueOf(billingResult.getResponseCode()));
                }
            }
            @Override
            public void onBillingServiceDisconnected() {
                // Clearing the flag makes the next request reconnect. The listener is given a null
                // result to mark a disconnect rather than a setup failure.
                mIsServiceConnected = false;
                if (mBillingUpdatesListener != null) {
                    mBillingUpdatesListener.onBillingSetupFinished(null, op);
                }
                GAReporter.reportGooglePayConnectFail(op, "Billing Service Disconnected", "defualt_params");
            }
        });
    }

    private void executeServiceRequest(Runnable runnable, int op) {
        if (mIsServiceConnected) {
            runnable.run();
        } else {
            // Not connected: connect first and run the request once setup succeeds.
            startServiceConnection(runnable, op);
        }
    }
}

/*
 * Sends Google Play billing analytics events. Each method names one step of a purchase (channel
 * request, consume, purchased-list check, connect start, success or failure), builds its
 * parameters on a shared base, and passes them to the SDK tracker. The BillingManager op code
 * rides along on the check and connect events, so a connection attempt can be matched to the
 * operation that started it. Only the connect failure marks itself abnormal.
 */
package com.alritra.gamecenter.android.third.hwgoogleplay;

import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.log.gasdk.GASDKMnanger;
import com.alritra.gamesdk.log.gasdk.SDKParamsBuilder;
import com.android.billingclient.api.Purchase;
import com.barton.log.builder.ParamsBuilder;

/** Reports the steps of a Google Play purchase to the SDK's analytics; op is BillingManager's op code. */
class GAReporter {
    static void reportRequestChannelPayStart(boolean isSubs, PayEventData.PayData req, String googleProdId, String details, String msg) {
        // The order id is the platform's, taken from the request's extra orderId entry or "" when
        // there is none, while the product id is Google's.
        track("sdk_c_pay_request_channel_start", params()
                .append("sdk_pay_is_subs", String.valueOf(isSubs))
                .append("sdk_pay_product_id", googleProdId)
                .append("sdk_pay_order_id", Utils.getGoogleProfiledId(req))
                .append("sdk_pay_product_details", details)
                .append("sdk_event_tips", msg));
    }

    static void reportConsumeBillStart(Purchase purchase, String platformOrderId, String payStatus) {
        track("sdk_c_pay_consume_start", params()
                .append("sdk_pay_order_id", platformOrderId)
                .append("sdk_pay_google_order_id", purchase.getOrderId())
                .append("sdk_pay_status", payStatus));
    }

    static void reportCheckPurchasedListStart(int op) {
        track("sdk_c_pay_check_purchased_start", params().append("sdk_pay_op", String.valueOf(op)));
    }

    static void reportGooglePayConnectStart(int op) {
        track("sdk_c_pay_connect_start", params().append("sdk_pay_op", String.valueOf(op)));
    }

    static void reportGooglePayConnectSucc(int op) {
        track("sdk_c_pay_connect_succ", params().append("sdk_pay_op", String.valueOf(op)));
    }

    static void reportGooglePayConnectFail(int op, String msg, String code) {
        track("sdk_c_pay_connect_fail", params()
                .append("sdk_pay_op", String.valueOf(op))
                .append("sdk_channel_error_code", code)
                .append("sdk_channel_error_msg", msg)
                .append("sdk_event_type", "abnormal"));
    }

    private static ParamsBuilder params() {
        // Every event from this class starts from this one key.
        return SDKParamsBuilder.newInstance().append("sdk_login_channel_type", "googleplay");
    }

    private static void track(String event, ParamsBuilder params) {
        GASDKMnanger.getGASDK().track(event, params);
    }
}

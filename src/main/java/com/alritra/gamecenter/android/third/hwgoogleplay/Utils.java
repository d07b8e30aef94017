package com.alritra.gamecenter.android.third.hwgoogleplay;

import android.util.Base64;

import com.alritra.gamesdk.event.data.PayEventData;

import java.nio.charset.StandardCharsets;

class Utils {
    /** The platform's order id of the purchase, which Google keeps as the purchase's profile id. */
    static String getGoogleProfiledId(PayEventData.PayData req) {
        String orderId = req.payReq.extra == null ? null : req.payReq.extra.get("orderId");
        return orderId == null ? "" : orderId;
    }

    /** Base64 of the id, as Google takes the obfuscated account and profile ids. */
    static String encode(String s) {
        return Base64.encodeToString((s == null ? "" : s).getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }
}

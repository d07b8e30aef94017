/*
 * Bundles an app id, a secret and a creation timestamp. getSign passes all three to
 * EncryptHelper.sign. The time is taken once at construction, so every getSign call on one
 * instance signs the same timestamp.
 */
package com.raldarel.chat.common.model;

import com.raldarel.chat.common.helper.EncryptHelper;

public class SignInfo {

    private final String TAG = "SignInfo";


    private String appId;
    private long time;
    private String apiSecret;

    public SignInfo(String appId, String secret) {
        // String.valueOf on a null reference yields the text "null", so a null appId is stored as
        // that four-letter string, not as null.
        this.appId = String.valueOf(appId);

        this.time = System.currentTimeMillis();
        this.apiSecret = secret;
    }

    public String getAppId() {
        return appId;
    }

    public long getTime() {
        return time;
    }

    public String getSign() {
        return EncryptHelper.sign(appId, time, apiSecret);
    }
}

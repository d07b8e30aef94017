/*
 * Push channels, each pairing a type string used in reports with a token-report base URL;
 * SDKManager.setMessageHanlder rejects DEFAULT, which has an empty URL.
 */
package com.alritra.pushbase.params;

public enum  PushEnum {
    FIREBASE("firebasepush", "https://push-intl.example"),
    UPUSH("upush", "https://push-sdk.example"),
    DEFAULT("default", "");

    private final String type;
    private final String tokenUrl;

    PushEnum(String type,String tokenUrl) {
        this.type = type;
        this.tokenUrl = tokenUrl;
    }

    public String getType() {
        return type;
    }

    /** The system property push.token.url.TYPE, where set, points the token report elsewhere. */
    public String getTokenUrl() {
        return System.getProperty("push.token.url." + type, tokenUrl);
    }
}

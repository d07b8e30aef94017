package com.alritra.gamesdk.api;

/** Stand-in for the maker's game SDK (not served): the proxy login mode, which this build never uses. */
public class HKProxySDKManager {
    private static final HKProxySDKManager INS = new HKProxySDKManager();

    public static HKProxySDKManager ins() {
        return INS;
    }

    public boolean isProxyMode() {
        return false;
    }

    public String getUserId() {
        return "";
    }
}

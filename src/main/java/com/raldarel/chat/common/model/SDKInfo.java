/*
 * Holds one version number per platform, iOS and Android, with read-only getters.
 */
package com.raldarel.chat.common.model;

public class SDKInfo {
    private int iOSVersion;
    private int androidVersion;

    public SDKInfo() {
    }

    /**
     * Fixes iOSVersion at 0 and takes only androidVersion from the caller; the no-argument
     * constructor leaves both at 0.
     */
    public SDKInfo(int androidVersion) {
        this.iOSVersion = 0;
        this.androidVersion = androidVersion;
    }

    public int getIOSVersion() {
        return iOSVersion;
    }

    public int getAndroidVersion() {
        return androidVersion;
    }

    @Override
    public String toString() {
        return "SDKInfo{" +
                "iOSVersion=" + iOSVersion +
                ", androidVersion=" + androidVersion +
                '}';
    }
}

/*
 * Holds an application's id, name, package name and version pair. Every field is private and read
 * only through getters, so after construction nothing in this class changes the values. The
 * no-argument constructor leaves appId and buildVersion at 0 and the strings null.
 */
package com.raldarel.chat.common.model;

public class AppInfo {
    private int appId;
    private String appName;
    private String packageName;
    private String appVersion;
    private long buildVersion;

    public AppInfo() {
    }

    public AppInfo(int appId, String appName, String packageName, String appVersion, long buildVersion) {
        this.appId = appId;
        this.appName = appName;
        this.packageName = packageName;
        this.appVersion = appVersion;
        this.buildVersion = buildVersion;
    }

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getBuildVersion() {
        return buildVersion;
    }

    @Override
    public String toString() {
        // Every value is wrapped in single quotes, including the numeric appId and buildVersion,
        // so output such as appId='7' does not mean the field is a string.
        return "AppInfo{" +
                "appId='" + appId + '\'' +
                ", appName='" + appName + '\'' +
                ", packageName='" + packageName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", buildVersion='" + buildVersion + '\'' +
                '}';
    }
}

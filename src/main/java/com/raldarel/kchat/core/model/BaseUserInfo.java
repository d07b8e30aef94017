package com.raldarel.kchat.core.model;

/**
 * Base of the HTTP request bodies that name an app and a user. Gson writes the field names as the
 * JSON keys (appId, userId).
 */
public class BaseUserInfo {
    private final String appId;
    private final String userId;

    public BaseUserInfo(String appId, String userId) {
        this.appId = appId;
        this.userId = userId;
    }

    public String getAppId() {
        return appId;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "BaseUserInfo{" +
                "appId='" + appId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}

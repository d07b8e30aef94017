package com.alritra.gamesdk.api;

import com.alritra.gamesdk.event.data.SnsInfo;

/** Stand-in for the maker's game SDK (not served): its callbacks. */
public class SDKCallBack {
    /** 0 success (msg is the login JSON), -1 cancel, 3 logout, any other code a failure. */
    public interface Login {
        void callback(int code, String msg);
    }

    public interface Pay {
        void callback(int code, String msg);
    }

    public interface Extend {
        void callback(int code, String msg);
    }

    public interface Sns {
        int callback(int code, String message);
    }

    public interface SnsInfoResult {
        void callback(int code, SnsInfo snsInfo, String msg);
    }

    public interface DeviceInfo {
        void onOriginalDeviceID(String deviceId);

        void onGoogleId(String googleId);

        void onFingerPointId(String fingerPointId);

        void onOaid(String oaid);
    }
}

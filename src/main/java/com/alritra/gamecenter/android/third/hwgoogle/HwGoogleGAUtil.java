/*
 * Reports the start, failure and success of a channel login as analytics events through the GA SDK
 * tracker. Each event starts from the base parameter set built by newBuilder, which holds the
 * proxy-mode flag and the channel version and update-time constants. Each event then adds the
 * channel type, track id and interface type, which the three getters read from the login event
 * with fallbacks.
 */
package com.alritra.gamecenter.android.third.hwgoogle;

import android.text.TextUtils;

import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.EventType;
import com.alritra.gamesdk.api.HKProxySDKManager;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.log.gasdk.GASDKMnanger;
import com.alritra.gamesdk.log.gasdk.SDKParamsBuilder;

public class HwGoogleGAUtil {
    public static final String VERSION = "20.2.0";
    public static final String UPDATE_TIME = "2022-10-08";

    /**
     * Tagged "normal". Unlike the fail and success reports, tips is appended exactly as given, so
     * a null tips is not replaced with "".
     */
    public static void reportLoginStart(LoginEventData.Login loginEvent, String tips) {
        GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_channel_start", newBuilder()
                .append("sdk_login_channel_type", getLoginType(loginEvent))
                .append("sdk_login_track_id", getLoginTrackId(loginEvent))
                .append("sdk_interface_type", getLoginMethodName(loginEvent))
                .append("sdk_event_tips", tips)
                .append("sdk_event_type", "normal"));
    }

    /**
     * Tagged "abnormal". The error code is a fixed literal, not taken from the arguments, and msg
     * is appended as given while a null tips becomes "".
     */
    public static void reportLoginFail(LoginEventData.Login loginEvent, String msg, String tips) {
        GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_channel_fail", newBuilder()
                .append("sdk_login_channel_type", getLoginType(loginEvent))
                .append("sdk_login_track_id", getLoginTrackId(loginEvent))
                .append("sdk_interface_type", getLoginMethodName(loginEvent))
                .append("sdk_channel_error_msg", msg)
                .append("sdk_channel_error_code", "defualt_params")
                .append("sdk_event_tips", tips == null ? "" : tips)
                .append("sdk_event_type", "abnormal"));
    }

    public static void reportLoginSuc(LoginEventData.Login loginEvent, String tips) {
        GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_channel_succ", newBuilder()
                .append("sdk_login_channel_type", getLoginType(loginEvent))
                .append("sdk_login_track_id", getLoginTrackId(loginEvent))
                .append("sdk_interface_type", getLoginMethodName(loginEvent))
                .append("sdk_event_tips", tips == null ? "" : tips)
                .append("sdk_event_type", "normal"));
    }

    /**
     * The proxy-mode flag is read on every call, so each event records the mode at the moment it
     * is reported.
     */
    private static ParamsBuilder newBuilder() {
        return SDKParamsBuilder.newInstance()
                .append("sdk_is_proxy_mode", String.valueOf(HKProxySDKManager.ins().isProxyMode()))
                .append("sdk_channel_version", VERSION)
                .append("sdk_channel_update_time", UPDATE_TIME);
    }

    /**
     * Returns "" when extras is null, has no track id, or holds an empty one. Only a non-empty
     * value passes through.
     */
    public static String getLoginTrackId(LoginEventData.Login loginEvent) {
        return loginEvent.extras != null && !TextUtils.isEmpty(loginEvent.extras.get("sdk_login_track_id")) ? loginEvent.extras.get("sdk_login_track_id") : "";
    }

    /**
     * Checks only containsKey, not emptiness, so a key mapped to null returns null and an empty
     * value returns "".
     */
    public static String getLoginMethodName(LoginEventData.Login loginEvent) {
        return loginEvent.extras != null && loginEvent.extras.containsKey("sdk_interface_type") ? loginEvent.extras.get("sdk_interface_type") : "";
    }

    /**
     * Falls back to "hwGoogle" when sdkName is null or empty. loginEvent itself must be non-null,
     * as it must for the two getters above.
     */
    public static String getLoginType(LoginEventData.Login loginEvent) {
        return !TextUtils.isEmpty(loginEvent.sdkName) ? loginEvent.sdkName : "hwGoogle";
    }
}

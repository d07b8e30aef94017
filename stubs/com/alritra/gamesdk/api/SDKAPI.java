package com.alritra.gamesdk.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.alritra.gamecenter.android.thirdSDK.manager.ThirdSDKManager;
import com.alritra.gamesdk.event.data.FacebookShareData;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.event.data.SnsInfo;
import com.alritra.gamesdk.pay.model.PayType;
import com.alritra.gamesdk.util.SDKLog;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the maker's game SDK (sign-in, binding and billing; not served). It keeps its
 * accounts in memory, with no account server, and answers with the payloads that the shell
 * parses. As the real SDK does, it loads the channel plug-ins (ThirdSDKManager): the channel
 * logins, the Facebook share and Google Play purchases go to them. A purchase that no channel
 * completes answers unpaid.
 */
public class SDKAPI {
    public static final String PAY_TYPE_GOOGLE = "googleiab.global.app";
    private static final SDKAPI INS = new SDKAPI();

    private Activity activity;
    private int nextUserId = 100001;
    /** third-party or guest account id -> user id */
    private final Map<String, String> snsAccounts = new HashMap<>();
    /** login token -> user id */
    private final Map<String, String> tokens = new HashMap<>();
    private SDKCallBack.Login lastLoginCallback;

    public static SDKAPI getIns() {
        return INS;
    }

    public void init(Activity activity, int appId, String clientId, String serverUrl) {
        SDKLog.i("init appId=" + appId + " clientId=" + clientId + " server=" + serverUrl);
        this.activity = activity;
        ThirdSDKManager.onActivityCreate(activity);
    }

    public void lightModeEnable() {
        SDKLog.i("light mode");
    }

    public void updateServer(String url) {
        SDKLog.i("server " + url);
    }

    /** A device id kept in the SDK's preferences; it answers as the original device id. */
    public void getDeviceId(SDKCallBack.DeviceInfo callback) {
        callback.onOriginalDeviceID(deviceId());
    }

    /** "hwFacebook" and "hwGoogle" sign in through their channel; "guest" is this device's account. */
    public void loginByType(String type, SDKCallBack.Login callback) {
        lastLoginCallback = callback;
        if (ThirdSDKManager.login(type, new LoginEventData.Login(type, callback))) {
            return;
        }
        if ("guest".equals(type)) {
            loginBySnsInfo(new SnsInfo("guest:" + deviceId(), null, null), callback);
        } else {
            callback.callback(1, "unsupported login type " + type);
        }
    }

    /** A token that an earlier login of this SDK gave out. */
    public void loginByToken(String token, SDKCallBack.Login callback) {
        lastLoginCallback = callback;
        String userId = tokens.get(token);
        if (userId == null) {
            callback.callback(2, "invalid token");
        } else {
            callback.callback(0, loginResult(userId, false));
        }
    }

    public void logout() {
        SDKLog.i("logout " + SDKWrapper.getInstance().getUid());
        SDKWrapper.getInstance().setUid("");
        ThirdSDKManager.logout();
        if (lastLoginCallback != null) {
            lastLoginCallback.callback(3, "logout");
        }
    }

    /** Signs in to the channel only to learn the account, for a bind. */
    public void getSnsInfo(String type, SDKCallBack.SnsInfoResult callback) {
        LoginEventData.Login login = new LoginEventData.Login(type, null);
        login.snsInfoCallback = callback;
        if (!ThirdSDKManager.login(type, login)) {
            callback.callback(1, null, "unsupported sns type " + type);
        }
    }

    /** {"result": {"code": "0", "exist": "0|1"}}: whether an account already uses this third-party account. */
    public void checkSnsInfo(SnsInfo snsInfo, SDKCallBack.Extend callback) {
        try {
            JSONObject result = new JSONObject()
                    .put("code", "0")
                    .put("exist", snsAccounts.containsKey(snsInfo.snsId) ? "1" : "0");
            callback.callback(0, new JSONObject().put("result", result).toString());
        } catch (JSONException e) {
            callback.callback(1, e.getMessage());
        }
    }

    public void bindBySnsId(SnsInfo snsInfo, String userId, SDKCallBack.Login callback) {
        if (snsAccounts.containsKey(snsInfo.snsId)) {
            callback.callback(4, "already bound");
        } else if (!snsAccounts.containsValue(userId)) {
            callback.callback(5, "no such user " + userId);
        } else {
            snsAccounts.put(snsInfo.snsId, userId);
            callback.callback(0, "bound");
        }
    }

    /** Logs in as the account of this third-party account, creating it the first time. */
    public void loginBySnsInfo(SnsInfo snsInfo, SDKCallBack.Login callback) {
        String userId = snsAccounts.get(snsInfo.snsId);
        boolean created = userId == null;
        if (created) {
            userId = String.valueOf(nextUserId++);
            snsAccounts.put(snsInfo.snsId, userId);
        }
        callback.callback(0, loginResult(userId, created));
    }

    public void payNew(PayEventData.PayData payData, PayType payType, SDKCallBack.Pay callback) {
        if (payData.payReq.extra != null) {
            payData.payReq.extra.put("orderId", UUID.randomUUID().toString());
        }
        if (!PAY_TYPE_GOOGLE.equals(payType.paytype) || !ThirdSDKManager.pay(payData, callback)) {
            callback.callback(1, "unpaid: no channel for " + payType.paytype);
        }
    }

    /** ACTION_GET_SKU_DETAILS_LIST: the details of the game's products (setting ty_product_ids) from the store. */
    public void thirdExtend(String actionJson, SDKCallBack.Extend callback) {
        String action;
        try {
            action = new JSONObject(actionJson).optString("action");
        } catch (JSONException e) {
            callback.callback(1, e.getMessage());
            return;
        }
        if (!"ACTION_GET_SKU_DETAILS_LIST".equals(action)
                || !ThirdSDKManager.queryProducts(Arrays.asList(SDKWrapper.getInstance().getStringData("ty_product_ids").split(",")), callback)) {
            callback.callback(1, "unsupported action " + action);
        }
    }

    /** Shares through the Facebook channel. */
    public void share(FacebookShareData data) {
        if (!ThirdSDKManager.share(data) && data.getResultCallback() != null) {
            data.getResultCallback().onShareFail(data, "1000", "no share channel");
        }
    }

    public void onNewIntent(Intent intent) {
        SDKLog.d("new intent " + intent);
    }

    public void onActivityStart(Activity activity) {
        SDKLog.d("activity start " + activity.getClass().getSimpleName());
    }

    public void onActivityRestart(Activity activity) {
        SDKLog.d("activity restart " + activity.getClass().getSimpleName());
    }

    public void onActivityResume(Activity activity) {
        SDKLog.d("activity resume " + activity.getClass().getSimpleName());
    }

    public void onActivityPause(Activity activity) {
        SDKLog.d("activity pause " + activity.getClass().getSimpleName());
    }

    public void onActivityStop(Activity activity) {
        SDKLog.d("activity stop " + activity.getClass().getSimpleName());
    }

    public void onActivityDestroy(Activity activity) {
        SDKLog.d("activity destroy " + activity.getClass().getSimpleName());
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SDKLog.d("activity result " + requestCode + " " + resultCode);
        ThirdSDKManager.onActivityResult(requestCode, resultCode, data);
    }

    public void onBackPressed(Activity activity) {
        SDKLog.d("back " + activity.getClass().getSimpleName());
    }

    private String deviceId() {
        SharedPreferences prefs = activity.getSharedPreferences("gamesdk", Context.MODE_PRIVATE);
        String id = prefs.getString("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", id).apply();
        }
        return id;
    }

    /**
     * {"code": 0, "result": {"userId", "isCreate", "token"}}. isCreate is "0" for an account made by
     * this login: the shell reports a registration on "0".
     */
    private String loginResult(String userId, boolean created) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, userId);
        SDKWrapper.getInstance().setUid(userId);
        try {
            JSONObject result = new JSONObject()
                    .put("userId", userId)
                    .put("isCreate", created ? "0" : "1")
                    .put("token", token);
            return new JSONObject().put("code", 0).put("result", result).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}

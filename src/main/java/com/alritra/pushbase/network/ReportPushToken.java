/*
 * Singleton that posts a push token to a channel's server and reports the outcome through GASDK.
 * reportToken fills the shared baseParams map through generateBaseParams, adds type, token,
 * permission and the caller's params, and posts them with GWHttp to the channel's token URL. A
 * JSON reply with code 0 is tracked as client_push_token_success; any other code, or any
 * exception, is tracked as client_push_token_fail with an error message. The constructor captures
 * PushParams from SDKManager once, so getIns must first be called after SDKManager.init.
 */
package com.alritra.pushbase.network;

import com.barton.log.builder.ParamsBuilder;
import com.alritra.pushbase.manager.SDKManager;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.pushbase.params.PushParams;
import com.alritra.pushbase.util.LogUtils;
import com.alritra.pushbase.util.Util;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上报push token
 */

public class ReportPushToken {
    /**
     * Kept across calls without clearing; each call overwrites the keys it sets.
     */
    private Map<String, String> baseParams = new HashMap<>();
    private PushParams pushParams;
    private final SDKManager sdkManager;
    /**
     * Set by reportToken so that sendGAMasssage can add push_type.
     */
    private String reportPushType;

    private ReportPushToken() {
        // Read once, when Holder initializes; if SDKManager.init has not run yet, this is null and
        // generateBaseParams throws.
        pushParams = SDKManager.getInstance().getPushParams();
        sdkManager = SDKManager.getInstance();

    }

    public static ReportPushToken getIns() {
        return Holder.ins;
    }

    public void reportToken(String token, PushEnum push, Map<String, String> params) {
        generateBaseParams();
        // push must not be null; params are added last, so a caller key such as "token" replaces
        // the value set here.
        baseParams.put("type", push.getType());
        reportPushType = push.getType();
        baseParams.put("token", token);
        baseParams.put("pushPermission", Util.getPushPermissionStatus(SDKManager.getInstance().getmContext()) ? SDKManager.PERMISSION_OPEN : SDKManager.PERMISSION_UNKNOWN);
        baseParams.putAll(params);
        try {
            String url = push.getTokenUrl() + "/api/push/ga/report_data.json";
            String response = GWHttp.connect(url).setMethod("post").setData(baseParams).execute().getBody();
            LogUtils.d("Push,reportToken result:" + response);
            //通过反馈判断token上报情况
            JSONObject jsonObject = new JSONObject(response);
            // optInt returns 0 when "code" is missing or not numeric, so such replies take the
            // success branch.
            int code = jsonObject.optInt("code");
            if (code == 0) {
                sendGAMasssage("client_push_token_success", token, null);
            } else {
                ParamsBuilder pushParamsBuilder = SDKManager.getInstance().getPushParamsBuilder();
                pushParamsBuilder.append("push_token_errmsg", jsonObject.optString("error"));
                sendGAMasssage("client_push_token_fail", token, pushParamsBuilder);
            }

        } catch (Exception e) {
            // Reached for network failures and replies that are not JSON; the exception message
            // becomes the error field.
            ParamsBuilder pushParamsBuilder = SDKManager.getInstance().getPushParamsBuilder();
            pushParamsBuilder.append("push_token_errmsg", e.getMessage());
            sendGAMasssage("client_push_token_fail", token, pushParamsBuilder);
            LogUtils.d("Push,reportToken fail:" + e.getMessage());
        }
    }

    /**
     * Fills the fields common to every report; userId comes from getUserId, so it is the default
     * id when none was set.
     */
    public void generateBaseParams() {
        baseParams.put("projectId", pushParams.getProjectId());
        baseParams.put("productId", pushParams.getGameId());
        baseParams.put("appId", pushParams.getAppId());
        baseParams.put("clientId", pushParams.getClientId());
        baseParams.put("cloudId", pushParams.getCloudId());
        baseParams.put("userId", sdkManager.getUserId());
        baseParams.put("osName", "Android");
        baseParams.put("language", Util.getLanguage());
        baseParams.put("timeZone", Util.getCurrentTimeZone());
        baseParams.put("package", sdkManager.getmContext().getPackageName());
        baseParams.put("sdk_c_version", "1.0.13_0306-RELEASE");
    }

    private static class Holder {
        private final static ReportPushToken ins = new ReportPushToken();
    }

    /**
     * With null, a fresh builder from SDKManager is used; either way push_type and
     * push_channel_token are appended, and gasdk must exist, which requires onApplicationCreate to
     * have run.
     */
    private void sendGAMasssage(String action, String token, ParamsBuilder paramsBuilder) {
        ParamsBuilder builder;
        if (paramsBuilder == null) {
            builder = SDKManager.getInstance().getPushParamsBuilder();
        } else {
            builder = paramsBuilder;
        }
        builder.append("push_type", reportPushType);  //push类型
        builder.append("push_channel_token", token);   //push token
        SDKManager.getInstance().getGasdk().track(action, builder);

    }
}

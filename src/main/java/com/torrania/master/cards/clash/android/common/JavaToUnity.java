/*
 * Bridges native events to Unity by sending string messages to the "Launcher" object: hide
 * loading, show login, and report login success or failure. On success it also passes the user id
 * to the crash, attribution, analytics and push helpers. Both login callbacks reset
 * AndroidManager.isBind before Unity is told.
 */
package com.torrania.master.cards.clash.android.common;

import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.sdk.AFSdk;
import com.torrania.master.cards.clash.android.sdk.CrashlyticsSdk;
import com.torrania.master.cards.clash.android.sdk.GrowAnalyticsAgent;
import com.alritra.pushbase.PushSDKManager;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

public class JavaToUnity {
    private static String TAG = "JavaToUnity";

    public static void hideLoading() {
        UnityPlayer.UnitySendMessage("Launcher", "hideLoading", "0");
    }

    public static void loginFailCallback(int error) {
        AndroidManager.isBind=false;
        UnityPlayer.UnitySendMessage("Launcher", "loginFailCallback", Integer.toString(error));
    }

    /**
     * Expects data to be a JSON object whose result object holds userId and isCreate. fromBind is
     * inserted as the first field after the opening brace, so {"result":{...}} reaches Unity as
     * {"fromBind":true,"result":{...}}. Any exception, such as unparsable data or a missing
     * result, is printed and reported, and every later step is skipped.
     */
    public static void loginCallback(String data, boolean frombind) {
        try {
            LogUtil.d(TAG, "call unity:" + data + ";fromBind:" + frombind);
            AndroidManager.isBind = false;
            JSONObject jo = new JSONObject(data);
            JSONObject res = jo.optJSONObject("result");
            String userid = res.optString("userId");

            // 添加”fromBind“字段
            int offset = data.indexOf("{") + 1;
            StringBuilder dataWithFromBind = new StringBuilder(data);
            dataWithFromBind.insert(offset, "\"fromBind\":" + frombind + ",");

            UnityPlayer.UnitySendMessage("Launcher", "loginCallback", dataWithFromBind.toString());

            AndroidManager.facebookSdk.deleteGameRequest();
            CrashlyticsSdk.SetUserId(userid);
            AFSdk.setUserID(userid);
            GrowAnalyticsAgent.setUserId(userid);

            PushSDKManager.getInstance().setUserId(userid);

            // The registration event is traced only when isCreate is the string "0". A missing
            // field gives an empty string, so no event is traced.
            String isCreate = res.optString("isCreate");
            if (isCreate.equals("0")) {
                AFSdk.traceCompleteRegistrationEvent();
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashlyticsSdk.ReportException(e);
        }
    }

    public static void showLogin() {
        UnityPlayer.UnitySendMessage("Launcher", "showLogin", "0");
    }
}

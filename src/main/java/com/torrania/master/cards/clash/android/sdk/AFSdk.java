/*
 * Connects the game to AppsFlyer: init registers a listener that forwards conversion and app-open
 * attribution data to the Unity object "Launcher" as JSON, starts the SDK and sets up ad-revenue
 * logging. The activity stored by init is shared by every later call that passes a context to
 * AppsFlyer, so init must run first. The trace methods build parameter maps and log purchase,
 * registration or script-defined events. The two map helpers turn maps into flat JSON strings.
 */
package com.torrania.master.cards.clash.android.sdk;

import android.app.Activity;
import android.util.Log;

import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.adrevenue.AppsFlyerAdRevenue;
import com.torrania.master.cards.clash.android.Application;
import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class AFSdk {
    private static String TAG = AFSdk.class.getSimpleName();
    private static String appsfly_devKey = "YOUR_APPSFLYER_DEV_KEY";
    /**
     * Set by init; getAFDeviceID and each trace method pass it to AppsFlyer.
     */
    private static Activity activity;

    // 初始化
    public static void init(Activity context) {
        try {

            activity = context;

            AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
                @Override
                public void onConversionDataSuccess(Map<String, Object> conversionData) {
                    // String.valueOf turns each value into text, with null becoming "null", so
                    // Unity always receives a flat object of strings: {a=1, b=true} is sent as
                    // {"a":"1","b":"true"}.
                    Map<String, String> data = new HashMap<String, String>();

                    for (String attrName : conversionData.keySet()) {
                        String value = String.valueOf(conversionData.get(attrName));
                        Log.d(TAG, "onConversionDataSuccess attribute: " + attrName + " = " + value);
                        data.put(attrName, value);
                    }

                    UnityPlayer.UnitySendMessage("Launcher", "OnConversionDataSuccess", new JSONObject(data).toString());
                }

                @Override
                public void onConversionDataFail(String errorMessage) {
                    // Failures are only logged here and in onAttributionFailure; Unity gets no
                    // message for them.
                    Log.d(TAG, "onConversionDataFail errorMessage:" + errorMessage);
                }

                @Override
                public void onAppOpenAttribution(Map<String, String> attributionData) {
                    for (String attrName : attributionData.keySet()) {
                        Log.d(TAG, "onAppOpenAttribution attribute: " + attrName + " = " + attributionData.get(attrName));
                    }
                    UnityPlayer.UnitySendMessage("Launcher", "OnAppOpenAttribution", new JSONObject(attributionData).toString());
                }

                @Override
                public void onAttributionFailure(String errorMessage) {
                    Log.d(TAG, "onAttributionFailure errorMessage:" + errorMessage);
                }
            };


            // The listener is registered in init, before start, so the callbacks above are in
            // place once the SDK starts.
            AppsFlyerLib.getInstance().init(appsfly_devKey, conversionListener, context);
            AppsFlyerLib.getInstance().start(com.torrania.master.cards.clash.android.Application.getInstance());

            // Ad revenue logged by ApplovinMaxListener.onAdRevenuePaid goes through this module.
            AppsFlyerAdRevenue.initialize(new AppsFlyerAdRevenue.Builder(activity.getApplication()).build());

        } catch (Exception e) {
            // An exception anywhere in init is only printed, so activity may be set while the SDK
            // was never started.
            e.printStackTrace();
        }
    }

    /**
     * 設定玩家id以後使用
     *
     * @param PlayerID
     */
    public static void setUserID(String PlayerID) {
        AppsFlyerLib.getInstance().setCustomerUserId(PlayerID);
    }

    public static String getAFDeviceID() {
        return AppsFlyerLib.getInstance().getAppsFlyerUID(activity);
    }


    /**
     * 付费广告统计
     */
    public static void tracePayEvent(String product_id, String revenue, String event_name) {
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        // revenue is passed on as the given string; product_id becomes the content type and
        // event_name the content id, and the currency is always USD.
        eventValue.put("af_revenue", revenue);
        eventValue.put("af_content_type", product_id);
        eventValue.put("af_content_id", event_name);
        eventValue.put("af_currency", "USD");
        AppsFlyerLib.getInstance().logEvent(activity, AFInAppEventType.PURCHASE, eventValue);
        LogUtil.d(TAG, "tracePayEvent; eventId:" + AFInAppEventType.PURCHASE);
    }

    /**
     * 註冊廣告統計
     */
    public static void traceCompleteRegistrationEvent() {
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        eventValue.put("af_currency", "USD");
        String eventTypeName = AFInAppEventType.COMPLETE_REGISTRATION;
        LogUtil.d(TAG, "traceCompleteRegistrationEvent; eventId:" + eventTypeName);
        AppsFlyerLib.getInstance().logEvent(activity, eventTypeName, eventValue);
    }

    /**
     * 這裡不寫死，需要多少事件點，從腳本裡面填上去達到後期更新目的
     *
     * @param jsonStr
     */
    public static void traceAfEvent(String eventId, String jsonStr) {
        HashMap<String, Object> eventValue = new HashMap<String, Object>();
        try {
            // A null jsonStr still logs the event, with an empty parameter map.
            if (jsonStr != null) {
                JSONObject json = new JSONObject(jsonStr);
                for (Iterator<String> iter = json.keys(); iter.hasNext(); ) {
                    String key = iter.next();
                    // getString turns every value into text, so {"level":5} is logged as
                    // level="5"; nested objects are passed as their JSON text.
                    eventValue.put(key, json.getString(key));
                }
            }
        } catch (Exception e) {
            // On a parse error the keys copied so far are kept and the event is still logged
            // below.
            e.printStackTrace();
        }
        LogUtil.d(TAG, "traceAfEvent; eventId:" + eventId + "; jsonStr:" + jsonStr);
        AppsFlyerLib.getInstance().logEvent(activity, eventId, eventValue);
    }

    /**
     * Each value goes into quotes through string concatenation, so {n=3} gives {"n":"3"} and an
     * empty map gives {}; keys appear in the map's iteration order.
     */
    public static String mapObjectToJson(Map<String, Object> info) {
        Set<String> set = info.keySet();
        Iterator<String> iterator = set.iterator();
        StringBuffer sb = new StringBuffer("{");
        while (iterator.hasNext()) {
            String key = iterator.next();
            sb.append("\"" + key + "\":\"" + info.get(key) + "\"");
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }
        sb.append("}");
        return sb.toString();
    }

    /**
     * Same output format as mapObjectToJson, for maps whose values are already strings.
     */
    public static String mapStringToJson(Map<String, String> info) {
        Set<String> set = info.keySet();
        Iterator<String> iterator = set.iterator();
        StringBuffer sb = new StringBuffer("{");
        while (iterator.hasNext()) {
            String key = iterator.next();
            sb.append("\"" + key + "\":\"" + info.get(key) + "\"");
            if (iterator.hasNext()) {
                sb.append(",");
            }
        }
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Bridges a Unity game to Android and a game SDK. Static methods called from the Unity side drive
 * login, account binding, payment, local notifications, sharing, analytics and device queries.
 * Results go back through UnityPlayer.UnitySendMessage to the "Launcher" object or through
 * JavaToUnity. init must run first with the host activity, because most methods use the stored
 * mainActivity and the SDK, Facebook, Crashlytics and Firebase handles it sets up. Login state
 * lives in static fields: _mLogin handles every SDK login result, lastLoginType drives logouts on
 * type change or cancel, and _fromBind marks logins that follow an account bind.
 */
package com.torrania.master.cards.clash.android.common;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.DisplayCutout;
import android.view.Gravity;
import android.widget.Toast;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.FileProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.torrania.master.cards.clash.android.R;
import com.torrania.master.cards.clash.android.UnityPlayerAARActivity;
import com.torrania.master.cards.clash.android.Util.AssetsUtil;
import com.torrania.master.cards.clash.android.Util.LocalCacheUtil;
import com.torrania.master.cards.clash.android.Util.LogUtil;
import com.torrania.master.cards.clash.android.Util.ZipResourceFile;
import com.torrania.master.cards.clash.android.notify.NotificationUtil;
import com.torrania.master.cards.clash.android.notify.NotifyObject;
import com.torrania.master.cards.clash.android.sdk.AFSdk;
import com.torrania.master.cards.clash.android.sdk.CrashlyticsSdk;
import com.torrania.master.cards.clash.android.sdk.FBSdk;
import com.alritra.gamesdk.api.SDKAPI;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKWrapper;
import com.alritra.gamesdk.event.data.PayEventData;
import com.alritra.gamesdk.pay.model.PayType;
import com.alritra.gamesdk.util.SDKLog;
import com.unity3d.player.UnityPlayer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state: every member is static, so one set of login, device and SDK values is
 * shared by all callers.
 */
public class AndroidManager {
    public static FBSdk facebookSdk;
    private static FirebaseAnalytics firebaseAnalytics;


    /**
     * Pending ids consumed once. getFansId and getShareID return the value and reset it to empty,
     * and openFromFans and openFromShare clear it before notifying Unity.
     */
    public static String fansId = "";
    public static String shareID = "";
    /**
     * Host activity stored by init. Until then it is null, and most methods here would fail; only
     * the two memory getters check for null, and they return -1.
     */
    public static Activity mainActivity = null;


    private static String TAG = "AndroidManager";
    /**
     * When non-empty, it replaces the SDK server url in getServerUrl. It must be set before init
     * to change the url used for SDK initialisation.
     */
    private static String _interceptUrl="";
    /**
     * Kept as a string, not a boolean, and only stored and returned through setOpenLog and
     * getOpenLog.
     */
    private static String _setOpenLog = "false";
    /**
     * Set true just before loginBySnsInfo after a successful bind. Success, cancel and failure
     * results reset it, while a code-3 logout result leaves it unchanged.
     */
    private static boolean _fromBind;

    /**
     * The first non-empty id wins: whichever SDK callback, or the AFSdk fallback in getDeviceID,
     * fills it first is kept from then on.
     */
    private static String deviceId = "";
    /**
     * Last login type requested. While it is empty, loginByType skips the type-change logout and
     * onLoginCancel skips its logout.
     */
    private static String lastLoginType = "";
    /**
     * Shared login callback built in init and passed to loginByType, loginByToken and
     * loginBySnsInfo, so all these logins end in the same success, cancel and failure handling.
     */
    static SDKCallBack.Login _mLogin;
    public static boolean isBind;

    /**
     * Must run before the other methods. The cache and notification helpers get the activity
     * first, and getServerUrl is read before SDKAPI init so that an intercept url set earlier
     * takes effect. The device-id request is made only after SDK init.
     */
    public static void init(Activity _mainActivity, Bundle savedInstanceState) {
        mainActivity = _mainActivity;
        LocalCacheUtil.init(mainActivity);
        NotificationUtil.setCacheContext(mainActivity);
        facebookSdk = new FBSdk();
        facebookSdk.Init(mainActivity);

        String clientId = mainActivity.getResources().getString(R.string.ty_clientId);
        String serverUrl = getServerUrl();

       // Maps SDK login codes: 0 is success, 3 is logout (only logged), -1 is cancel, and any
       // other code goes to onLoginFailure with that code. An exception thrown while handling
       // success is caught and logged so it does not escape into the SDK callback.
       _mLogin  = (code, msg) -> {
           if (code == 0) {
               try {
                   onLoginSuccess(msg);
               } catch (Exception ex) {
                   SDKLog.i("exception " + ex.getMessage());
               }
           } else if (code == 3){
               LogUtil.d(TAG,"Logout,code=" + code);
           } else if (code == -1) {
               onLoginCancel();
           } else {
               onLoginFailure(code);
           }
        };

        LogUtil.d(TAG, "SDK Init, appId:9999");
        LogUtil.d(TAG, "SDK Init, clientId:" + clientId);
        LogUtil.d(TAG, "SDK Init, serverUrl:" + serverUrl);
        SDKAPI.getIns().init(mainActivity, 9999, clientId,serverUrl);
        SDKAPI.getIns().lightModeEnable();
        // Only the original and Google id callbacks fill deviceId, and each does so only while it
        // is still empty, so the first id to arrive is the one given to Crashlytics. Values from
        // onFingerPointId and onOaid are ignored.
        SDKAPI.getIns().getDeviceId(new SDKCallBack.DeviceInfo() {
            @Override
            public void onOriginalDeviceID(String devId) {
                if(deviceId.length() == 0){
                    deviceId = devId;
                    CrashlyticsSdk.setDeviceId(deviceId);
                }
            }

            @Override
            public void onGoogleId(String googleId) {
                if(deviceId.length() == 0){
                    deviceId = googleId;
                    CrashlyticsSdk.setDeviceId(deviceId);
                }
            }

            @Override
            public void onFingerPointId(String s) {

            }

            @Override
            public void onOaid(String s) {

            }
        });

        AFSdk.init(mainActivity);

        // Cached for traceFirebaseEvent, which therefore needs init to have run.
        firebaseAnalytics = FirebaseAnalytics.getInstance(mainActivity);
    }


    /**
     * Casts the stored activity, so it only works when mainActivity is a UnityPlayerAARActivity.
     * OpenCamaraTakePicture and OpenPhotoAlbumSelectSinglePicture share this requirement.
     */
    public static void hideSplashView(){
        ((UnityPlayerAARActivity)mainActivity).hideSplashView();
    }

    public static void logout(String type){
        // runOnUiThread runs the SDK logout at once when already on the UI thread; from any other
        // thread it is queued and runs after this method returns.
        mainActivity.runOnUiThread(()->{
            SDKAPI.getIns().logout();
        });
    }

    /**
     * Cancelling after a login type was chosen also logs that session out, then calls
     * JavaToUnity.hideLoading. Any exception is printed rather than thrown back into the SDK
     * callback.
     */
    private static void onLoginCancel() {
        _fromBind = false;
        try {
            if(lastLoginType.length() > 0){
                logout(lastLoginType);
            }
            JavaToUnity.hideLoading();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void onLoginFailure(int code) {
        _fromBind = false;
        try {
            JavaToUnity.loginFailCallback(code);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The bind flag is passed to Unity before it is cleared, so a login started by bindThirdSdk
     * can be told apart from an ordinary one. Swapping these two lines would always report false.
     */
    private static void onLoginSuccess(String msg) {
        JavaToUnity.loginCallback(msg,_fromBind);
        _fromBind = false;
    }

    /**
     * Switching to a different type logs out the previous session first, while the first call or a
     * repeat of the same type goes straight to login. Example: with lastLoginType "A", type "B"
     * triggers a logout and then a login; calling again with "B" skips the logout.
     */
    public static void loginByType(String type) {
        LogUtil.d(TAG,"loginByType,loginType=" + type);
        if(lastLoginType.length() > 0 && !lastLoginType.equals(type)){
            SDKAPI.getIns().logout();
        }
        lastLoginType = type;
        SDKAPI.getIns().loginByType(type,_mLogin);
    }

    /**
     * Uses the shared _mLogin callback but leaves lastLoginType unchanged, so a later cancel logs
     * out whatever type was last requested by loginByType.
     */
    public static void loginByToken(String token)
    {
        LogUtil.d(TAG,"loginByToken");
        SDKAPI.getIns().loginByToken(token,_mLogin);
    }

    /**
     * Unity receives {"event":"SnsBindFail","pars":type} through broadcastLuaMessage. The numeric
     * reason in "what" is not part of that message.
     */
    private static void onBindFailed(int what, String type)
    {
        LogUtil.d(TAG,"onUpgradeAccountFailed--------------");
        broadcastLuaMessage("SnsBindFail",type);
    }

    /**
     * Links a third-party account to uipwd in chained async steps. getSnsInfo fetches the account,
     * checkSnsInfo must reply with result.code "0" and result.exist "0", bindBySnsId does the
     * link, and a successful bind then logs in with loginBySnsInfo. Stage failure codes: 1 means
     * no sns info, 2 means the check failed or its reply was not JSON, and 3 means the check
     * values were not both "0".
     */
    public static void bindThirdSdk(String uipwd, String type) {
        LogUtil.d(TAG,"bindThirdSdk, userId:" + uipwd + "; bindType:" + type);
        SDKAPI.getIns().getSnsInfo(type, (code, snsInfo, msg) -> {
            if (code == 0 && snsInfo !=null) {
                SDKAPI.getIns().checkSnsInfo(snsInfo, (code1, result) -> {
                    if (code1 == 0 && !TextUtils.isEmpty(result)) {
                        SDKLog.i("checkSnsInfo result is " + result);
                        try {
                            JSONObject jsonObject = new JSONObject(result).optJSONObject("result");
                            // Example: {"result":{"code":"0","exist":"0"}} goes on to bind, while
                            // {"result":{"code":"0","exist":"1"}} fails with 3.
                            if (jsonObject.optString("code").equals("0") && jsonObject.optString("exist").equals("0")) {
                                // A non-zero bind result is reported to Unity as SnsBindFail.
                                SDKCallBack.Login loginCallback = (result1, msg1)->{
                                    if (result1 == 0) {
                                        try {
                                            // Set before the login starts so that onLoginSuccess
                                            // passes fromBind true to Unity for this login.
                                            _fromBind = true;
                                            SDKAPI.getIns().loginBySnsInfo(snsInfo,_mLogin);
                                        } catch (Exception ex) {
                                            SDKLog.i("exception " + ex.getMessage());
                                        }
                                    } else {
                                        onBindFailed(result1, type);
                                    }
                                };
                                SDKAPI.getIns().bindBySnsId(snsInfo, uipwd, loginCallback);
                            } else {
                                onBindFailed(3,type);
                            }
                        } catch (JSONException ex) {
                            SDKLog.i("checkSnsInfo fail for exception " + ex.getMessage());
                            ex.printStackTrace();
                            onBindFailed(2,type);
                        }
                    } else {
                        SDKLog.i("checkSnsInfo fail for " + result);
                        onBindFailed(2,type);
                    }
                });
            } else {
                SDKLog.i("getSnsInfo fail for " + msg);
                onBindFailed(1,type);
            }
        });
    }

    /**
     * Shortcut for bindThirdSdk with the fixed type string "hwFacebook".
     */
    public static void bindFacebook(String uipwd) {
        bindThirdSdk(uipwd, "hwFacebook");
    }

    /**
     * Reads the SDK-stored url on every call, but returns _interceptUrl instead whenever that is
     * non-empty.
     */
    public static String getServerUrl() {
        String url = SDKWrapper.getInstance().getStringData("ty_server_url");
        if(_interceptUrl.length() > 0) {
            url = _interceptUrl;
        }
        return url;
    }

    /**
     * Read-once: returns the pending id and clears it, so a second call returns an empty string
     * until shareID is set again.
     */
    public static String getShareID() {
        String str = AndroidManager.shareID;
        AndroidManager.shareID = "";
        return str;
    }

    /**
     * Read-once in the same way as getShareID, for fansId.
     */
    public static String getFansId() {
        String str = AndroidManager.fansId;
        AndroidManager.fansId = "";
        return str;
    }


    /**
     * Falls back to AFSdk.getAFDeviceID when no SDK id callback has arrived yet. If that returns a
     * non-empty id, later callbacks find deviceId filled and no longer replace it.
     */
    public static String getDeviceID() {
        if(deviceId.length() == 0) {
            LogUtil.d(TAG, "deviceId.length() == 0");
            deviceId = AFSdk.getAFDeviceID();
        }
        LogUtil.d(TAG, "getDeviceID(), " + deviceId);
        return  deviceId;
    }

    public static void printCurrentTimeMillis() {
        Log.d(TAG, "printCurrentTimeMillis:" +System.currentTimeMillis());
    }

    public static String getSystemModel() {
        return  android.os.Build.MODEL;
    }

    public static String getSystemVersion() {
        return  android.os.Build.VERSION.RELEASE;
    }

    public static void facebookInvite(String title, String message) {
        facebookSdk.facebookInvite(title, message);
    }

    public static void shareGetChips(String shareId,String title,String body,String img){
        facebookSdk.freeChipShare(shareId,title,body,img);
    }

    public static void facebookShareHttpUrl(String shareUrl,String hashTag,String quote){
        facebookSdk.shareHttpUrl(shareUrl,hashTag,quote);
    }

    public static void facebookShareImage(String imgPath,String hashTag) {
        facebookSdk.shareImage(imgPath,hashTag);
    }

    /**
     * Each purchase uses the fixed pay type "googleiab.global.app" and an empty extra map. The
     * result code is sent to the Launcher object's payResult as text; for example, code 0 arrives
     * as "0".
     */
    public static void pay(String productId, String productName, String prodCount) {
        LogUtil.d(TAG,"pay, productId:" + productId + ";productName:" + productName + ";prodCount:" + prodCount);
        PayType _paytype = new PayType();
        _paytype.paytype = "googleiab.global.app";
        PayEventData.PayReq payReq = new PayEventData.PayReq();
        PayEventData.PayData payData = new PayEventData.PayData();
        payReq.prodName = productName;
        payReq.prodCount = prodCount;
        payReq.prodId = productId;
        payReq.extra = new HashMap<>();
        payData.payReq = payReq;
        SDKCallBack.Pay payResult = (code,msg)->{
            SDKLog.e("payResult code = " + code + " \n msg = " + msg);
            UnityPlayer.UnitySendMessage("Launcher", "payResult", code + "");
        };
        SDKAPI.getIns().payNew(payData,_paytype, payResult);
    }

    public static void shortVibrator() {//短震动效果，震动15ms
        Vibrator vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(15);//发出震动，注意声明权限
    }

    public static void longVibrator() {//长震动效果，震动1000ms
        Vibrator vibrator = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(1000);//发出震动，注意声明权限
    }

    public static void clearPushInfo() {
        NotificationUtil.clearAllNotifyMsg();
    }

    /**
     * Passed straight to NotificationUtil, and this class keeps no copy; setTimeRange below works
     * the same way.
     */
    public static void setMaxPushCount(int maxPushCount) {
        LogUtil.d(TAG, "setMaxPushCount, maxPushCount:" + maxPushCount);
        NotificationUtil.setMaxPushCount(maxPushCount);
    }

    public static void setTimeRange(int startTime, int endTime) {
        LogUtil.d(TAG, "setTimeRange, startTime:" + startTime + "; endTime:" + endTime);
        NotificationUtil.setTimeRange(startTime, endTime);
    }

    /**
     * pushId is the value addLocalPush stores as both key and param, so the same string removes
     * that alarm.
     */
    public static void removePushByPushId(String pushId) {
        LogUtil.d(TAG, "removePushByPushId, pushKey:" + pushId);
        NotificationUtil.clearLocalNotificationByKey(pushId);
    }

    /**
     * Requests the SKU detail list through the SDK's extension call. Only a code 0 reply forwards
     * msg to Launcher.getProductsCallback; other codes are only logged, so Unity gets no callback
     * on failure.
     */
    public static void getProductDetail() {
        SDKAPI.getIns().thirdExtend("{\"action\": \"ACTION_GET_SKU_DETAILS_LIST\"}",new SDKCallBack.Extend(){
            @Override
            public void callback(int code, String msg) {
                LogUtil.d(TAG, "getProductDetail, code:" + code);
                if (code == 0) {
                    SDKLog.i("====="+code+msg);
                    UnityPlayer.UnitySendMessage("Launcher", "getProductsCallback", msg);
                }

            }
        });

    }

    /**
     * The trigger time is absolute: now plus timeSeconds, converted with a long multiply so large
     * delays cannot overflow int. Example: timeSeconds 3600 at time T gives T + 3,600,000 ms. The
     * host activity's class is also stored on the notification object.
     */
    public static void addLocalPush(int timeSeconds, String pushTitle, String pushSubTitle, String pushContent,String pushId,String sound){
        LogUtil.d("addLocalPush", "pushId:" + pushId + "; seconds:" + timeSeconds);
        NotifyObject notifyObj = new NotifyObject();
        notifyObj.title = pushTitle;
        notifyObj.key = pushId;
        notifyObj.subText = pushSubTitle;
        notifyObj.content = pushContent;
        notifyObj.param = pushId;
        notifyObj.sound = sound;
        notifyObj.activityClass = mainActivity.getClass();
        notifyObj.time = System.currentTimeMillis() + timeSeconds * 1000L;
        NotificationUtil.addAlarm(notifyObj);
    }

    /**
     * Reports the app-wide notification switch from NotificationManagerCompat.
     */
    public static boolean notificationsEnabled() {
        NotificationManagerCompat notification = NotificationManagerCompat.from(mainActivity.getApplicationContext());
        boolean isEnabled = notification.areNotificationsEnabled();
        LogUtil.d(TAG, "notificationsEnabled：" + isEnabled);
        return isEnabled;
    }

    /**
     * Opens the system app-details settings screen for this package, addressed by a "package:"
     * URI.
     */
    public static void jumpToAppInfo() {
        Intent mIntent = new Intent();

        mIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        mIntent.setData(Uri.fromParts("package", mainActivity.getApplication().getPackageName(), null));
        mainActivity.startActivity(mIntent);
    }

    /**
     * Clears the pending share id before notifying Unity, so a later getShareID no longer returns
     * it; openFromFans does the same for fansId.
     */
    public static void openFromShare(String data) {
        shareID = "";
        UnityPlayer.UnitySendMessage("Launcher", "openFromShare", data);
    }

    public static void openFromFans(String str) {
        fansId = "";
        UnityPlayer.UnitySendMessage("Launcher", "openFromFans", str);
    }

    /**
     * Every logged event carries its value under "eventValue" and a fixed currency of "USD".
     */
    public static void traceFirebaseEvent(String eventName, String eventValue) {
        // Skip events with an empty name or value
        boolean eventIsEmpty = eventName == null ||
                eventValue == null ||
                eventName.isEmpty() ||
                eventValue.isEmpty();
        if (!eventIsEmpty) {
            Bundle bundle = new Bundle();
            bundle.putString("eventValue", eventValue);
            bundle.putString("currency", "USD");
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }


    /**
     * A params object without a "server" key throws JSONException, which is printed, and the SDK
     * server is left unchanged.
     */
    private static void updateSDKServer(JSONObject param) {
        try {
            String serverUrl = param.getString("server");
            LogUtil.d(TAG, "updateSDKServer:" + serverUrl);
            SDKAPI.getIns().updateServer(serverUrl);
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }


    /**
     * params must be a JSON object even for method names that are not handled. Invalid JSON is
     * printed and ignored, and names other than the two cases do nothing.
     */
    public static void onUnityMsg(String methodName, String params) {
        try {
            LogUtil.d(TAG, "onUnityMsg==>" + methodName + ",\n" + params);
            JSONObject jsonobject=new JSONObject(params);
            switch (methodName) {
                case "SDKServerUpdate":{
                    updateSDKServer(jsonobject);
                    break;
                }
                case "bugly_error_msg": {
                    String version = "";
                    if (jsonobject.has("version")) {
                        version = jsonobject.getString("version");
                    }
                    // extraInfoMap stays null when no version was sent or the version is empty.
                    Map<String, String> extraInfoMap = null;
                    if (version.length() > 0) {
                        extraInfoMap = new HashMap<>();
                        extraInfoMap.put("version", version);
                    }

                    if (jsonobject.has("errName") && jsonobject.has("errReason") && jsonobject.has("stackTrace")) {
                        String errName = jsonobject.getString("errName");
                        String errReason = jsonobject.getString("errReason");
                        String stackTrace = jsonobject.getString("stackTrace");

                        // The title joins version and error name with no separator; for example,
                        // version "1.2" and errName "NullRef" give "1.2NullRef". Without all three
                        // error keys, the method name and the raw params are reported instead.
                        String title = version + errName;
                        CrashlyticsSdk.ReportUnityException(title, errReason, stackTrace, extraInfoMap);
                    }else {
                        CrashlyticsSdk.ReportUnityException(methodName, params, "", extraInfoMap);
                    }
                    break;
                }
            }

        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    public static void setInterceptUrl(String str) {
        _interceptUrl = str;
    }

    public static void setOpenLog(String str) {
        _setOpenLog = str;
    }

    public static String getInterceptUrl() {
        return _interceptUrl;
    }

    public static String getOpenLog() {
        return _setOpenLog;
    }

    /**
     * Converts bytes to whole MiB by two integer divisions; for example, 4,294,967,296 bytes gives
     * 4096. Returns -1 before init.
     */
    public static int getTotalMemory() {

        if (null != mainActivity) {
            ActivityManager am = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            int totalMem = (int) (mi.totalMem / 1024 / 1024);
            LogUtil.d("getTotalMemory", "memoryInfo.totalMem: " + mi.totalMem);
            return totalMem;
        }
        return -1;
    }

    /**
     * Same MiB conversion as getTotalMemory, applied to availMem; for example, 1,610,612,736 bytes
     * gives 1536. Returns -1 before init.
     */
    public static int getRemainMemory() {

        if (null != mainActivity) {
            ActivityManager am = (ActivityManager) mainActivity.getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
            am.getMemoryInfo(mi);
            int availMem = (int) (mi.availMem / 1024 / 1024);
            LogUtil.d("getRemainMemory", " memoryInfo.availMem: " + mi.availMem);
            return availMem;
        }
        return -1;
    }

    public static void sharePNGImage(String path) {

        Uri uri = null;
        File imageFile = new File(path);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mainActivity,
                        "com.torrania.master.cards.clash.android.fileprovider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
            System.out.println("Can not get the Uri for file: " + imageFile.toString());
            return;
        }
        System.out.println(uri);

        Intent shareIntent = new Intent();
        // The read and write grants let the receiving app open the content URI.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        Intent chooser = Intent.createChooser(shareIntent, "Share to...");
        mainActivity.startActivity(chooser);
    }

    /**
     * Builds the URI and grants the same way as sharePNGImage, and adds the text as EXTRA_TEXT.
     */
    public static void sharePNGImageWithText(String path, String text) {

        Uri uri = null;
        File imageFile = new File(path);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                uri = FileProvider.getUriForFile(mainActivity,
                        "com.torrania.master.cards.clash.android.fileprovider", imageFile);
            } else {
                uri = Uri.fromFile(imageFile);
            }
        } catch (IllegalArgumentException e) {
            System.out.println("Can not get the Uri for file: " + imageFile.toString());
            return;
        }
        System.out.println(uri);

        Intent shareIntent = new Intent();
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(shareIntent, "Share to...");
        mainActivity.startActivity(chooser);
    }

    public static void shareText(String text) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(sendIntent, "Share to...");
        mainActivity.startActivity(chooser);
    }

    /**
     * The subject is added only when title is non-null and non-empty; dialogTitle becomes the
     * chooser heading.
     */
    public static void shareTextWithTitle(String text, String title, String dialogTitle) {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");

        if (title != null && !title.equals("")) {
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, title);
        }

        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(sendIntent, dialogTitle);
        mainActivity.startActivity(chooser);
    }

    /**
     * Returns free space on the data partition in whole MiB; for example, 536,870,912 bytes gives
     * 512. Any Throwable, including one from StatFs, returns 1024 so callers still get a number.
     */
    public static long getFreeDiskSpace() {
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long freeDisk = stat.getAvailableBytes() / (1024 * 1024);
            LogUtil.d("getFreeDiskSpace", "freeDisk:" + freeDisk);
            return freeDisk;
        } catch (Throwable e) {
            LogUtil.d("GetFreeDiskSpace", e.getLocalizedMessage());
            return 1024;
        }
    }

    /**
     * duration is passed straight to Toast.makeText, so callers use its short or long constants.
     * The toast is centred on screen.
     */
    public static void showToast(String message,int duration)
    {
        Toast toast = Toast.makeText(mainActivity,message, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * Runs cat as a child process on cpu0's cpufreq maximum file and collects its output in
     * 24-byte reads. The result is trimmed, and an IOException gives an empty string. Values in
     * that sysfs file are in kHz.
     */
    public static String getMaxCpuFreq() {
        String result = "";
        ProcessBuilder cmd;
        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String text = "";
            while (in.read(re) != -1) {
                text = text + new String(re);
            }
            in.close();
            result = text;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result.trim();
    }

    /**
     * Same process-based read as getMaxCpuFreq, for cpu0's minimum frequency file.
     */
    public static String getMinCpuFreq() {
        String result = "";
        ProcessBuilder cmd;

        try {
            String[] args = { "/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq" };
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            String text = "";
            while (in.read(re) != -1) {
                text = text + new String(re);
            }
            in.close();
            result = text;
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return result.trim();
    }

    /**
     * Reads cpu0's current scaling frequency directly with a FileReader. Only the first line is
     * used, trimmed, and a missing file or read error gives an empty string.
     */
    public static String getCurCpuFreq() {
        try
        {
            FileReader fr = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader br = new BufferedReader(fr);
            String text = br.readLine();
            br.close();
            return text == null ? "" : text.trim();
        }
        catch (FileNotFoundException ex)
        {
            ex.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Returns the text after the first colon on the first /proc/cpuinfo line containing
     * "Hardware". It is not trimmed, so "Hardware\t: X" yields " X". Returns empty when no such
     * line exists or on IOException.
     */
    public static String getCpuName() {
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            BufferedReader br = new BufferedReader(fr);
            String text = "";
            while ((text = br.readLine()) != null) {
                if (text.contains("Hardware")) {
                    String[] array = text.split(":");
                    br.close();
                    return array[1];
                }
            }
            br.close();
        }catch (IOException ex) {
            ex.printStackTrace();
        }

        return "";
    }

    /**
     * Reports the first cutout rectangle as "top:right:bottom:left", for example "0:700:80:380".
     * The result is empty on emulators, below API 28 (P), with no rectangles, or when any step
     * throws, such as a null cutout on a screen without one. Each call first runs runOnEmulator,
     * which may start a child process to read /proc/cpuinfo.
     */
    public static String getNotchInfo(){
        String notchInfo = "";
        try {
            if (!runOnEmulator() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                DisplayCutout displayCutout = mainActivity.getWindow().getDecorView().getRootWindowInsets().getDisplayCutout();
                List<Rect> list = displayCutout.getBoundingRects();
                if(list.size() != 0){
                    Rect rect = list.get(0);
                    notchInfo += rect.top + ":" + rect.right + ":" + rect.bottom + ":" + rect.left;
                    LogUtil.d(TAG, "getNotchInfo, notchInfo:" + notchInfo);
                }
            }
        }catch (Exception ex) {
            ex.printStackTrace();
        }

        return  notchInfo;
    }

    /**
     * Decodes the splash drawable into a Bitmap and hands it to AssetsUtil.BitmapToByte for
     * conversion.
     */
    public static byte[] getDrawableSplashviewBytes(){
        Bitmap bitmap = BitmapFactory.decodeResource(mainActivity.getResources(),R.drawable.splashview);
        return AssetsUtil.BitmapToByte(bitmap);
    }

    public static int getOsVersion(){
        return android.os.Build.VERSION.SDK_INT;
    }

    public static boolean unZip(String zipFile, String folderPath){
        return ZipResourceFile.unZip(zipFile,folderPath);
    }

    /**
     * Wraps the event name and optional params as {"event":...,"pars":...} and sends them to the
     * Launcher object's BroadcastLuaMessage. With null params the "pars" key is left out, and any
     * exception is printed instead of thrown.
     */
    public static void broadcastLuaMessage(String moduleName, Object params)
    {
        JSONObject object = new JSONObject();
        try {
            object.put("event", moduleName);
            if(params != null) {
                object.put("pars", params);
            }
            UnityPlayer.UnitySendMessage("Launcher", "BroadcastLuaMessage", object.toString());
        }catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void broadcastLuaMessage(String moduleName){
        broadcastLuaMessage(moduleName,null);
    }

    public static void OpenCamaraTakePicture(){
        ((UnityPlayerAARActivity)mainActivity).OpenCamaraTakePictureIntent();
    }

    public static void OpenPhotoAlbumSelectSinglePicture(){
        ((UnityPlayerAARActivity)mainActivity).SelectSinglePicture();
    }

    /**
     * True when the device reports no default light sensor; runOnEmulator uses this as one of its
     * signals.
     */
    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == sensor) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Checks the build fingerprint, model, manufacturer, brand, device and product strings for
     * patterns found on emulator and test builds. Any single match returns true.
     */
    public static boolean isFeatures() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT);
    }

    /**
     * readCpuInfo already lowercases its output, so the lowercase "intel" or "amd" test matches
     * any case. An empty read returns false.
     */
    public static boolean checkIsNotRealPhone() {
        String cpuInfo = readCpuInfo();
        if ((cpuInfo.contains("intel") || cpuInfo.contains("amd"))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Runs cat on /proc/cpuinfo, joins all lines with no separator and lowercases the result. An
     * IOException yields an empty string.
     */
    public static String readCpuInfo() {
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String str;
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((str = br.readLine()) != null) {
                sb.append(str);
            }
            br.close();

            return sb.toString().toLowerCase();
        } catch (IOException ex) {
        }
        return result;
    }

    /**
     * Device files whose presence checkPipes treats as a sign of a QEMU-based emulator; it returns
     * true on the first one that exists.
     */
    private static String[] known_pipes = {
            "/dev/socket/qemud",
            "/dev/qemu_pipe"
    };

    public static boolean checkPipes() {
        for (int i = 0; i < known_pipes.length; i++) {
            String pipes = known_pipes[i];
            File qemu_socket = new File(pipes);
            if (qemu_socket.exists()) {
                Log.v("Result:", "Find pipes!");
                return true;
            }
        }
        Log.i("Result:", "Not Find pipes!");
        return false;
    }

    /**
     * The || operator short-circuits, so the checks run in order and stop at the first true: light
     * sensor, build strings, cpuinfo (which starts a child process), then the pipe files. init
     * must have run, because the sensor check uses mainActivity.
     */
    public static boolean runOnEmulator(){
        return notHasLightSensorManager(AndroidManager.mainActivity)
                || isFeatures() || checkIsNotRealPhone() || checkPipes();
    }
}

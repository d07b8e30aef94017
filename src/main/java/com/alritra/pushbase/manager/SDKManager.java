/*
 * Singleton hub that wires the push SDKs to the host app and to a GASDK reporting client.
 * onApplicationCreate stores the Application, builds the GASDK client from string resources and
 * creates each SDK class that ReflectUtil lists. init then stores the PushParams and registers
 * every PushSDK from PushSDKRegister. setUserId and setMessageHanlder fan out to those same
 * registered PushSDKs, and message events pass through the inner HookPushCallback to the callback
 * stored here. The user id is also persisted in SharedPreferences named after the package, and
 * getmContext prefers the init context over the Application.
 */
package com.alritra.pushbase.manager;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.barton.log.GASDK2InnerFactory;
import com.barton.log.builder.GAConfiguration;
import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.BaseUrl;
import com.barton.log.logapi.IGASDK;
import com.alritra.pushbase.R;
import com.alritra.pushbase.callback.IPushMessageCallback;
import com.alritra.pushbase.params.PushEnum;
import com.alritra.pushbase.params.PushParams;
import com.alritra.pushbase.third.PushSDK;
import com.alritra.pushbase.third.SDK;
import com.alritra.pushbase.third.manager.PushSDKRegister;
import com.alritra.pushbase.util.LogUtils;
import com.alritra.pushbase.util.ReflectUtil;
import com.alritra.pushbase.util.Util;

import java.util.ArrayList;
import java.util.List;

/**
 * 核心控制器一些配置
 */

public class SDKManager {
    /**
     * SharedPreferences key holding the last id passed to setUserId; getSPUserId reads it back.
     */
    private final static String SP_UID = "sp_uid";
    /**
     * Stored by setMessageHanlder; HookPushCallback forwards every event to whatever this holds at
     * the time.
     */
    private IPushMessageCallback pushMessageCallback;
    private PushParams pushParams;
    private Context mContext;
    private Application mApplication;
    private String userId;
    private IGASDK gasdk;
    /**
     * Copied from PushParams in init; false until init runs.
     */
    private boolean isLogEnable;
    /**
     * Values for the pushPermission report field: "1" when Util reports the permission as granted,
     * otherwise "2"; ReportPushToken uses them too.
     */
    public static final String PERMISSION_OPEN = "1";
    public static final String PERMISSION_UNKNOWN = "2";

    public boolean isLogEnable() {
        return isLogEnable;
    }

    public PushParams getPushParams() {
        return pushParams;
    }

    /**
     * Filled by onApplicationCreate with each reflectively created SDK, after its own
     * onApplicationCreate has returned.
     */
    private List<SDK> sdks = new ArrayList<>();
    /**
     * One wrapper handed to every PushSDK; it reads pushMessageCallback on each event, so later
     * changes to that field take effect.
     */
    private final HookPushCallback hookPushCallback = new HookPushCallback();
    /**
     * Replaced in init with the registrar's list; setUserId and setMessageHanlder query the
     * registrar directly instead.
     */
    private List<PushSDK> allSDK = new ArrayList<>();

    /**
     * Returns null until init or onApplicationCreate has supplied a context.
     */
    public Context getmContext() {
        //优先使用init传入的上下文
        if (mContext != null) {
            return mContext;
        }
        //否则使用application上下文
        if (mApplication != null) {
            return mApplication;
        }

        return mContext;
    }

    /**
     * Holder idiom: the singleton is created once, when getInstance first triggers initialization
     * of this class.
     */
    private static class Holder {
        private final static SDKManager holder = new SDKManager();
    }

    public static SDKManager getInstance() {
        return Holder.holder;
    }

    /**
     * App集成实现的Application的onCreate
     */
    public void onApplicationCreate(Application ctx) {
        try {
            // Stored first so that getmContext can fall back to it during the reporting setup and
            // the SDK callbacks below.
            mApplication = ctx;
            //集成SDK上报
            initGASDK(ctx);
            // Each listed name must be a class with a public no-arg constructor that implements
            // SDK; otherwise newInstance or the cast throws, the catch below ends the loop, and
            // the remaining names are skipped.
            List<String> classNames = ReflectUtil.getClassName(ctx);
            for (String className : classNames) {
                Class aClass = Class.forName(className);
                Object classObj = aClass.newInstance();
                SDK sdk = ((SDK) classObj);
                if (sdk != null) {
                    sdk.onApplicationCreate(ctx);
                    sdks.add(sdk);
                } else {
                    LogUtils.e("No corresponding SDK found in onApplicationCreate");
                }
            }

        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * params must not be null, since isLogEnable is read from it; mContext set here then takes
     * precedence in getmContext.
     */
    public void init(Context ctx, PushParams params) {
        mContext = ctx;
        pushParams = params;
        isLogEnable = params.isLogEnable();
        //通过注册器获取SDK
        allSDK = PushSDKRegister.getInstance().getAllSDK();
        for (PushSDK temp : allSDK) {
            if (temp != null) {
                temp.regist(ctx, params);
            } else {
                LogUtils.e("No corresponding SDK found in init");
            }
        }
    }

    /**
     * 初始化GA上报SDK
     */
    private void initGASDK(Context ctx) {
        // The ids come from string resources rather than PushParams, because onApplicationCreate
        // calls this before init has supplied any params.
        GAConfiguration configuration = new GAConfiguration.Builder()
                .withContext(ctx)
                .withBaseUrl(baseUrl())
                .withProjectId(ctx.getResources().getString(R.string.growsdk_anroid_push_projectId))
                .withClientId(ctx.getResources().getString(R.string.growsdk_anroid_push_clientId))
                .withGameId(ctx.getResources().getString(R.string.growsdk_anroid_push_gameId))
                .build();
        // gasdk stays null until this returns, so setGAUserId and getGasdk callers see null before
        // onApplicationCreate.
        gasdk = GASDK2InnerFactory.createGASDK(configuration);

    }

    /**
     * 只集成了Firebase推送时使用海外地址，否则使用国内地址
     */
    private BaseUrl baseUrl() {
        // Class.forName probes which push integration classes are present without referencing them
        // directly.
        boolean tpush = false;

        Class clazzFirebase = null;
        Class clazzUPush = null;
        try {
            clazzFirebase = Class.forName("com.alritra.growsdk.third.FirebasePush");
        } catch (Exception e) {
            LogUtils.i("clazzFirebase:null");
        }
        try {
            clazzUPush = Class.forName("com.alritra.growsdk.third.UPush");
        } catch (Exception e) {
            LogUtils.i("clazzUPush:null");
        }
        // Example: FirebasePush present and UPush absent gives INTERNATIONAL; both present, only
        // UPush, or neither gives INTERNAL.
        if (clazzFirebase != null && clazzUPush == null) {
            tpush = true;
        }
        if (tpush) {
            LogUtils.i("BaseUrl.INTERNATIONAL");
            return BaseUrl.INTERNATIONAL;
        } else {
            LogUtils.i("BaseUrl.INTERNAL");
            return BaseUrl.INTERNAL;
        }
    }

    public IGASDK getGasdk() {
        return gasdk;
    }

    /**
     * pushGAtrack上报的公共参数
     */
    public ParamsBuilder getPushParamsBuilder() {
        // Built fresh on each call, so callers can append fields without affecting each other;
        // push_sp_uid is the persisted id, not the in-memory one.
        ParamsBuilder buider = ParamsBuilder.newInstance()
                .append("pushPermission", Util.getPushPermissionStatus(SDKManager.getInstance().getmContext()) ? PERMISSION_OPEN : PERMISSION_UNKNOWN)
                .append("push_sp_uid", getSPUserId());
        // Before init, pushParams is null and the builder carries only the two fields above.
        if (pushParams != null) {
            buider.append("client_id", pushParams.getClientId())
                    .append("app_id", pushParams.getAppId())
                    .append("project_id", pushParams.getProjectId())
                    .append("game_id", pushParams.getGameId())
                    .append("cloud_id", pushParams.getCloudId())
                    .append("package_name", getmContext().getPackageName())
                    .append("sdk_c_version", "1.0.13_0306-RELEASE");
        }
        return buider;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        // Runs before persistence so GASDK gets the new id; if onApplicationCreate has not created
        // gasdk, only an error is logged.
        setGAUserId();
        for (PushSDK temp : PushSDKRegister.getInstance().getAllSDK()) {
            if (temp != null) {
                temp.setUserId(userId);
            } else {
                LogUtils.e("No corresponding SDK found in setUserId");
            }
        }
        //持久化userId
        SharedPreferences data = getmContext().getSharedPreferences(getmContext().getPackageName(), Context.MODE_PRIVATE);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // getSPUserId sees the new id immediately.
        SharedPreferences.Editor edit = data.edit();
        edit.putString(SP_UID, userId);
        edit.apply();
    }

    private void setGAUserId() {
        if (gasdk != null) {
            // Uses getUserId rather than the field, so an empty id is sent as the default string.
            gasdk.setUserId(getUserId());
        } else {
            LogUtils.e("The static method setUserId(String userId) should be called before calling init(Context ctx, PushParams paramsBuilder)");
        }
    }

    public String getUserId() {
        // A null or empty id is replaced by the default and stored in the field, so later calls
        // return the default until setUserId runs.
        if (TextUtils.isEmpty(userId)) {
            userId = "GROWSDK-PUSHSDK-DEFAULT-USERID";
        }
        return userId;
    }

    public String getSPUserId() {
        SharedPreferences data = getmContext().getSharedPreferences(getmContext().getPackageName(), Context.MODE_PRIVATE);
        String sp_uid = data.getString(SP_UID, "");
        LogUtils.i(SP_UID + "：" + sp_uid);
        // Falls back to the default id when no id has been stored; needs a context from init or
        // onApplicationCreate.
        return data.getString(SP_UID, "GROWSDK-PUSHSDK-DEFAULT-USERID");
    }

    public void setMessageHanlder(IPushMessageCallback callback) {
        this.pushMessageCallback = callback;
        // The callback is kept even on these early returns, but the PushSDKs receive the wrapper
        // only when this is called after init with a channel other than DEFAULT.
        if (pushParams == null) {
            LogUtils.e("The static method setMessageHanlder(IPushMessageCallback callback) should be called before calling init(Context ctx, PushParams paramsBuilder)");
            return;
        }
        if (pushParams.getPush() == PushEnum.DEFAULT) {
            LogUtils.e("The push channel is not set, please set the correct push channel");
            return;
        }
        for (PushSDK temp : PushSDKRegister.getInstance().getAllSDK()) {
            if (temp != null) {
                // Every PushSDK gets the same wrapper, not the app callback itself.
                temp.setMessageHanlder(hookPushCallback);
            } else {
                LogUtils.e("No corresponding SDK found in setMessageHanlder");
            }
        }

    }

    /**
     * Non-static inner class, so it reads the outer pushMessageCallback at each event; a callback
     * must be set before any PushSDK delivers one.
     */
    public class HookPushCallback implements IPushMessageCallback {
        @Override
        public void onMessageReceive(PushEnum push, String jsonMessage) {
            pushMessageCallback.onMessageReceive(push, jsonMessage);
        }

        @Override
        public void onMessageClick(PushEnum push, String jsonMessage) {
            pushMessageCallback.onMessageClick(push, jsonMessage);
        }

        @Override
        public void onMessageComplete(PushEnum push) {
            pushMessageCallback.onMessageComplete(push);
        }
    }

}

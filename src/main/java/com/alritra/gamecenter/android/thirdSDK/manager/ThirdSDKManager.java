package com.alritra.gamecenter.android.thirdSDK.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alritra.gamecenter.android.third.HwFacebook;
import com.alritra.gamecenter.android.third.HwGoogle;
import com.alritra.gamecenter.android.third.hwgoogleplay.HwGooglePlay;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.event.data.FacebookShareData;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.event.data.PayEventData;

import java.util.List;

/**
 * The channel plug-ins that the game SDK loads: Facebook and Google sign-in, the Facebook share and
 * Google Play billing. It makes them for the game's activity and hands them the activity's results.
 */
public class ThirdSDKManager {
    public static final String LOGIN_FACEBOOK = "hwFacebook";
    public static final String LOGIN_GOOGLE = "hwGoogle";

    private static Context context;
    private static HwFacebook hwFacebook;
    private static HwGoogle hwGoogle;
    private static HwGooglePlay hwGooglePlay;
    private static String loginChannel = "";

    public static void onActivityCreate(Activity activity) {
        context = activity.getApplicationContext();
        hwFacebook = new HwFacebook();
        hwFacebook.onActivityCreate(activity);
        hwGoogle = new HwGoogle();
        hwGoogle.onActivityCreate(activity);
        hwGooglePlay = new HwGooglePlay(activity);
    }

    public static void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (hwFacebook != null) {
            hwFacebook.onActivityResult(requestCode, resultCode, data);
            hwGoogle.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** False when no plug-in signs in with this login type. */
    public static boolean login(String type, LoginEventData.Login login) {
        if (LOGIN_FACEBOOK.equals(type) && hwFacebook != null) {
            hwFacebook.login(login);
        } else if (LOGIN_GOOGLE.equals(type) && hwGoogle != null) {
            hwGoogle.login(login);
        } else {
            return false;
        }
        loginChannel = type;
        return true;
    }

    /** Signs out of the channel of the last channel login. */
    public static void logout() {
        if (LOGIN_FACEBOOK.equals(loginChannel)) {
            hwFacebook.logoutAccount();
        } else if (LOGIN_GOOGLE.equals(loginChannel)) {
            hwGoogle.logoutAccount();
        }
        loginChannel = "";
    }

    public static boolean share(FacebookShareData data) {
        if (hwFacebook == null) {
            return false;
        }
        hwFacebook.callShareEntity(data);
        return true;
    }

    public static boolean pay(PayEventData.PayData payData, SDKCallBack.Pay callback) {
        if (hwGooglePlay == null) {
            return false;
        }
        hwGooglePlay.pay(payData, callback);
        return true;
    }

    public static boolean queryProducts(List<String> productIds, SDKCallBack.Extend callback) {
        if (hwGooglePlay == null) {
            return false;
        }
        hwGooglePlay.queryProducts(productIds, callback);
        return true;
    }

    /** The app's string resource of that name, "" when there is none. */
    public static String getString(String key) {
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }
}

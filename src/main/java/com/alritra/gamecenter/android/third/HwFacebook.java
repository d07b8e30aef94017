/*
 * Connects the Facebook SDK to the game SDK's login and share flows, sending each step to
 * analytics through GASDKMnanger and ShareReportUtil. onActivityCreate must run first: it stores
 * the activity and creates the one CallbackManager that the login callback and every share dialog
 * register with, and onActivityResult passes Facebook request codes back to it. login builds the
 * permission list and either reuses a valid cached access token or starts the Facebook
 * read-permission login. Both routes end in TYLogin, which hands the user id and token to
 * SDKSnsLogin. The per-attempt fields set in login and loginStartEvent are read later by the
 * callbacks. callShareEntity turns share data into Facebook content, shows a ShareDialog and
 * reports the outcome with codes 1000 to 1003.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.EventType;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;
import com.facebook.share.widget.ShareDialog;
import com.alritra.gamesdk.android.SDKSnsLogin;
import com.alritra.gamesdk.api.HKProxySDKManager;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.api.SDKWrapper;
import com.alritra.gamesdk.event.data.FacebookShareData;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.log.gasdk.GASDKMnanger;
import com.alritra.gamesdk.log.gasdk.SDKParamsBuilder;
import com.alritra.gamesdk.login.LoginManager;
import com.alritra.gamesdk.util.SDKLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

public class HwFacebook {

    /**
     * Shared by the login callback and each ShareDialog, so neither flow gets a result unless
     * onActivityResult reaches it.
     */
    private CallbackManager callbackManager;
    private Activity mCurrentActivity;
    /**
     * Set on each login call and read by the asynchronous callbacks to tag their events;
     * getChannelType turns null or empty into "facebook".
     */
    private String loginType;
    private String loginTrackId;
    private LoginEventData.Login mLoginData;
    /**
     * Static, so all instances share it; each loginStartEvent replaces it and TYLogin adds the
     * granted permissions, and it stays null until the first loginStartEvent, hence the null
     * checks wherever it is read.
     */
    private static JSONObject loginJsonObject;

    /**
     * Must run before login or callShareEntity, since both need the activity and the callback
     * manager set here.
     */
    public void onActivityCreate(Activity activity) {
        mCurrentActivity = activity;
        // callback manager
        callbackManager = CallbackManager.Factory.create();
        // Success goes to TYLogin, the same as the cached-token path in login; cancel and error
        // both report failure code 2 to the game SDK's LoginManager.
        com.facebook.login.LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        AccessToken accessToken = loginResult.getAccessToken();
                        TYLogin(accessToken);
                    }

                    @Override
                    public void onCancel() {
                        SDKLog.i("facebook login cancel");
                        GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_channel_fail",
                                getParamsBuilder()
                                        .append("sdk_login_channel_type", getChannelType(loginType))
                                        .append("sdk_login_track_id", loginTrackId)
                                        .append("sdk_channel_error_msg", "facebook login cancel")
                                        .append("sdk_channel_error_code", "defualt_params")
                                        .append("sdk_event_tips", loginJsonObject != null ? loginJsonObject.toString() : "")
                                        .append("sdk_event_type", "abnormal"));
                        LoginManager.getInstance().loginFailed(
                                2, "facebook login cancel", mLoginData);
                    }

                    @Override
                    public void onError(FacebookException e) {
                        SDKLog.i("facebook login failed");
                        GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_channel_fail",
                                getParamsBuilder()
                                        .append("sdk_login_channel_type", getChannelType(loginType))
                                        .append("sdk_login_track_id", loginTrackId)
                                        .append("sdk_channel_error_msg", e.getMessage())
                                        .append("sdk_channel_error_code", "defualt_params")
                                        .append("sdk_event_tips", loginJsonObject != null ? loginJsonObject.toString() : "")
                                        .append("sdk_event_type", "abnormal"));
                        // Only the error path clears the Facebook session before reporting, so the
                        // next attempt logs in afresh rather than reusing the cached token; cancel
                        // leaves the session as it is.
                        logoutAccount();
                        LoginManager.getInstance().loginFailed(
                                2, e.getMessage(), mLoginData);
                    }
                });
    }

    /**
     * Records the per-attempt state first, because the callbacks fired later read it, then picks
     * the cached-token or interactive route.
     */
    public void login(LoginEventData.Login login) {
        // facebook permisssions
        loginType = (login == null || TextUtils.isEmpty(login.sdkName)) ? "hwFacebook" : login.sdkName;
        List<String> permissions = new ArrayList<>();
        // Empty string when login, its extras or the key is missing, so events never carry a null
        // track id.
        loginTrackId = login != null && login.extras != null ? (TextUtils.isEmpty(login.extras.get("sdk_login_track_id")) ? "" : login.extras.get("sdk_login_track_id")) : "";
        String permissionData = SDKWrapper.getInstance().getStringData("fb_login_ext_permission");
        // Entries are taken as written, split on commas without trimming. For example,
        // "email,user_friends" becomes [email, user_friends, public_profile], while
        // "gaming_profile,email" is left as is because gaming_profile stands in place of
        // public_profile.
        if (!TextUtils.isEmpty(permissionData)) {
            String[] perData = permissionData.split(",");
            permissions.addAll(Arrays.asList(perData));
            if (!permissions.contains("public_profile") &&
                    !permissions.contains("gaming_profile")) {
                permissions.add("public_profile");
            }
        } else {
            permissions.add("public_profile");
        }
        mLoginData = login;
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        // A cached token that has not expired skips the login screen, and the permission list is
        // then only logged, not requested.
        if (accessToken != null && (!accessToken.isExpired())) {
            loginStartEvent(permissions.toString(), "accessToken");
            TYLogin(accessToken);
        } else {
            loginStartEvent(permissions.toString(), "logInWithReadPermissions");
            // The result comes back through onActivityResult to callbackManager, then to the
            // callback registered in onActivityCreate.
            com.facebook.login.LoginManager.getInstance().logInWithReadPermissions(mCurrentActivity, permissions);
        }
    }

    /**
     * Logs the success event, then asks the game SDK's backend to log in with the Facebook user id
     * and token.
     */
    private void TYLogin(AccessToken mAccessToken) {
        SDKLog.i("facebook login success");
        String extParams = "";
        try {

            Set<String> permissions = mAccessToken.getPermissions();
            if (permissions != null) {
                // Set.toString gives text such as "[email, public_profile]"; dropping the brackets
                // and then the spaces yields "email,public_profile".
                extParams = permissions.toString().substring(1, permissions.toString().length() - 1);
                extParams = extParams.replace(" ", "");
                // When loginJsonObject is still null this put throws and the catch only logs it,
                // but extParams is already set, so the login goes on.
                loginJsonObject.put("permissions", permissions.toString());
            }
        } catch (Exception e) {
            SDKLog.e("====> " + e.getMessage());
        }
        SDKLog.e("====> " + extParams);
        GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_channel_succ",
                getParamsBuilder()
                        .append("sdk_login_channel_type", getChannelType(loginType))
                        .append("sdk_login_track_id", loginTrackId)
                        .append("sdk_event_tips", loginJsonObject != null ? loginJsonObject.toString() : "")
                        .append("sdk_event_type", "normal"));

        // For example, user id 12345 gives "fb:12345".
        String accountId = "fb" + ":" + mAccessToken.getUserId();
        Bundle extraData = new Bundle();
        extraData.putString("ignore", "1");
        extraData.putString("fb_extra_perm", extParams);
        extraData.putString("snsToken", mAccessToken.getToken());
        SDKSnsLogin.getIns().snsLogin(
                accountId, null, extraData, new SDKCallBack.Sns() {
                    @Override
                    public int callback(int code, String message) {
                        // A nonzero code means the backend login did not succeed, and the Facebook
                        // session is then cleared.
                        if (code != 0) {
                            logoutAccount();
                        }
                        return 18;
                    }
                }, mLoginData);
    }

    /**
     * Builds a fresh JSON each attempt with the permission list text and the route ("accessToken"
     * or "logInWithReadPermissions"). Later success and failure events send this JSON.
     */
    private void loginStartEvent(String permissions, String type) {
        loginJsonObject = new JSONObject();
        try {
            loginJsonObject.put("permissions", permissions);
            loginJsonObject.put("type", type);
        } catch (Exception e) {

            e.printStackTrace();
        }
        GASDKMnanger.getGASDK().track(EventType.LOGIN, "sdk_c_login_by_channel_start",
                getParamsBuilder()
                        .append("sdk_login_channel_type", getChannelType(loginType))
                        .append("sdk_login_track_id", loginTrackId)
                        .append("sdk_event_tips", loginJsonObject != null ? loginJsonObject.toString() : "")
                        .append("sdk_event_type", "normal"));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the Facebook login, share and message request codes are handled, so other results
        // are left alone; the null check covers a call made before onActivityCreate.
        if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()
                || requestCode == CallbackManagerImpl.RequestCodeOffset.Share.toRequestCode()
                || requestCode == CallbackManagerImpl.RequestCodeOffset.Message.toRequestCode()) {
            if (callbackManager != null) {
                callbackManager.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    private String getChannelType(String loginType) {
        return TextUtils.isEmpty(loginType) ? FacebookConstant.CHANNEL_TYPE : loginType;
    }

    public void logoutAccount() {
        SDKLog.i("Ask Facebook Logout Function");
        com.facebook.login.LoginManager.getInstance().logOut();
    }

    /**
     * Base parameters for every login event: proxy mode plus the channel version and update time
     * from FacebookConstant.
     */
    private ParamsBuilder getParamsBuilder() {
        return SDKParamsBuilder.newInstance()
                .append("sdk_is_proxy_mode", String.valueOf(HKProxySDKManager.ins().isProxyMode()))
                .append("sdk_channel_version", FacebookConstant.FACEBOOK_CHANNEL_VERSION)
                .append("sdk_channel_update_time", FacebookConstant.FACEBOOK_UPDATE_TIME);
    }

    /**
     * IllegalArgumentException from building or showing content is reported as 1001 and any other
     * exception as 1000, through both analytics and the caller's callback.
     */
    public void callShareEntity(FacebookShareData content) {
        SDKLog.d("content:" + content);
        try {
            // 具体的分享动作
            ShareContent<?, ?> shareSdkContent = FbShareParseUtil.getChannelContentByTy(content);
            ShareReportUtil.reportNormalEvent("sdk_c_share_channel_start", content, getChannelType(null));
            showShareDialog(content, shareSdkContent);
            // This runs once show returns, before the user has acted; the real outcome arrives
            // later through the dialog callbacks.
            ShareReportUtil.reportNormalEvent("sdk_c_share_channel_end", content, getChannelType(null));
        } catch (Exception e) {
            if (e instanceof IllegalArgumentException) {
                ShareReportUtil.reportErrorEvent("sdk_c_share_check", content, getChannelType(null), "1001", e.getMessage());
                if (content.getResultCallback() != null) {
                    content.getResultCallback().onShareFail(content, "1001", e.getMessage());
                }
            } else {
                ShareReportUtil.reportErrorEvent("sdk_c_share_check", content, getChannelType(null), "1000", e.getMessage());
                if (content.getResultCallback() != null) {
                    content.getResultCallback().onShareFail(content, "1000", e.getMessage());
                }
            }
        }
    }

    /**
     * Each call makes a new dialog on the share data's own activity and registers it on the shared
     * callbackManager; cancel reports 1002 and error 1003.
     */
    private <T extends FacebookShareData> void showShareDialog(T fShareData, ShareContent<?, ?> shareContent) {
        ShareDialog shareDialog = new ShareDialog(fShareData.getActivity());
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {

            @Override
            public void onSuccess(Sharer.Result result) {
                ShareReportUtil.reportNormalEvent("sdk_c_share_channel_delegate_succ", fShareData, getChannelType(null));
                if (fShareData.getResultCallback() != null) {
                    fShareData.getResultCallback().onShareSuccess(fShareData);
                }
            }

            @Override
            public void onCancel() {
                ShareReportUtil.reportNormalEvent("sdk_c_share_channel_delegate_cancel", fShareData, getChannelType(null));
                if (fShareData.getResultCallback() != null) {
                    fShareData.getResultCallback().onShareFail(fShareData, "1002", "cancel");
                }

            }

            @Override
            public void onError(FacebookException e) {
                // The exception may be null, so "unknown" is sent as the message in its place.
                ShareReportUtil.reportErrorEvent("sdk_c_share_channel_delegate_fail", fShareData, getChannelType(null), "1003",
                        e != null ? e.getMessage() : "unknown");
                if (fShareData.getResultCallback() != null) {
                    fShareData.getResultCallback().onShareFail(fShareData, "1003", e != null ? e.getMessage() : "unknown");
                }

            }
        });
        shareDialog.show(shareContent);
    }
}

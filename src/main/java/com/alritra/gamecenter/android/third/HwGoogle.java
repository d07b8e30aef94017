/*
 * Runs Google Sign-In for the game SDK's login. onActivityCreate builds the sign-in client, asking
 * for an ID token, a server auth code and the email with the web client id from ThirdSDKManager.
 * login tries silent sign-in when a signed-in account is already on record; otherwise it starts
 * the sign-in screen, whose result must come back through onActivityResult. Both routes end in
 * handleSignInResult, which passes the account to SDKSnsLogin or signs out and reports the
 * failure. mCurrentLogin and mLoginTips carry each attempt's context into the analytics reports in
 * HwGoogleGAUtil.
 */
package com.alritra.gamecenter.android.third;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.alritra.gamecenter.android.third.hwgoogle.HwGoogleGAUtil;
import com.alritra.gamecenter.android.thirdSDK.manager.ThirdSDKManager;
import com.alritra.gamesdk.android.SDKSnsLogin;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.login.LoginManager;
import com.alritra.gamesdk.util.SDKLog;

public class HwGoogle {
    /**
     * onActivityResult handles only results whose request code matches this value.
     */
    private final static int RC_SIGN_IN = 2001;

    private GoogleSignInClient mGoogleSignInClient;
    private LoginEventData.Login mCurrentLogin;
    private Activity mCurrentActivity;
    /**
     * "formal_login" or "silence_login", so the success and failure reports name the same route as
     * the start report.
     */
    private String mLoginTips;
    private String googleClientId = "";

    public void onActivityCreate(Activity activity) {
        this.mCurrentActivity = activity;
        // The same id is used for the ID token and the server auth code and is also sent to the
        // backend in onLoginSuc.
        googleClientId = ThirdSDKManager.getString("ty_google_web_client_id");
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(googleClientId)
                .requestServerAuthCode(googleClientId)
                .requestEmail()
                .build();
        this.mGoogleSignInClient = GoogleSignIn.getClient(activity, gso);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data){
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    public void login(LoginEventData.Login login) {
        mCurrentLogin = login;
        // With no account on record, silent sign-in cannot work, so the sign-in screen is shown.
        if (GoogleSignIn.getLastSignedInAccount(mCurrentActivity) == null) {
            loginStartEvent("formal_login");
            mLoginTips = "formal_login";
            normalSignIn();
            return;
        }
        loginStartEvent("silence_login");
        mLoginTips = "silence_login";
        mGoogleSignInClient.silentSignIn()
                .addOnCompleteListener(new OnCompleteListener<GoogleSignInAccount>() {
                    @Override
                    public void onComplete(Task<GoogleSignInAccount> task) {
                        handleSignInResult(task);
                    }
                });
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed; a null account with no exception
            // calls neither the success nor the failure path.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (account != null) {
                SDKLog.i("---account:---" + account.getId() + "email:" + account.getEmail()
                        + "photo:" + account.getPhotoUrl() + "name:" + account.getDisplayName());
                onLoginSuc(account);
            }
        } catch (Exception e) {
            //登录失败
            logoutAccount();
            loginFailEvent(e.getMessage());
            onLoginFail(e);
            SDKLog.i("signInResult:failed msg=" + e.getMessage());
        }
    }

    private void onLoginSuc(GoogleSignInAccount account) {
        // Without a current login request, nothing is reported and no backend login is made.
        if (mCurrentLogin != null) {
            HwGoogleGAUtil.reportLoginSuc(mCurrentLogin, mLoginTips);
            Bundle ext = new Bundle();
            ext.putString("googleClientId", googleClientId);
            ext.putString("googleAuthCode", account.getServerAuthCode());
            ext.putString("googleName", !TextUtils.isEmpty(account.getDisplayName()) ? account.getDisplayName() : "");
            ext.putString("googlePhotoUrl", account.getPhotoUrl() != null ? String.valueOf(account.getPhotoUrl()) : "");
            // The account id becomes "google:" plus the Google id, with the ID token as the token
            // argument.
            SDKSnsLogin.getIns().snsLogin("google" + ":" + account.getId(), account.getIdToken(), ext, new SDKCallBack.Sns() {
                @Override
                public int callback(int code, String message) {
                    // A nonzero code means the backend login did not succeed, and the Google
                    // session is then cleared.
                    if (code != 0) {
                        logoutAccount();
                    }
                    return 18;
                }
            }, mCurrentLogin);
        }
    }

    private void onLoginFail(Exception e) {
        if (mCurrentLogin != null) {
            LoginManager.getInstance().loginFailed(
                    2, e.getMessage(), mCurrentLogin);
        }
    }

    public void logoutAccount(){
        // The client is null until onActivityCreate runs; the empty listener is tied to the stored
        // activity.
        if(mGoogleSignInClient != null){
            mGoogleSignInClient.signOut()
                    .addOnCompleteListener(mCurrentActivity, new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                        }
                    });
        }
    }

    private void loginStartEvent(String tips) {
        if (mCurrentLogin != null) {

            HwGoogleGAUtil.reportLoginStart(mCurrentLogin, tips);
        }
    }

    private void loginFailEvent(String msg) {
        if (mCurrentLogin != null) {
            HwGoogleGAUtil.reportLoginFail(mCurrentLogin, msg, mLoginTips);
        }
    }

    private void normalSignIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result goes to the host activity, which must pass it to onActivityResult for
        // handleSignInResult to run.
        mCurrentActivity.startActivityForResult(signInIntent, RC_SIGN_IN);
    }
}

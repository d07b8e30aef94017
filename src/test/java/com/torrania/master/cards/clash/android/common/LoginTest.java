/*
 * Checks the login bridge from AndroidManager to SDKWrapper and back to the engine. The results
 * come back through loginCallback, loginFailCallback, hideLoading and SnsBindFail broadcasts.
 * loginCallback carries JSON with fromBind and a result holding userId and token, and the tests
 * feed those back into later calls. Choosing another login type clears the current uid before it
 * starts the channel's sign-in activity, and canceling that activity becomes a failure. Binding
 * Facebook uses the current AccessToken. The first bind logs in with fromBind true, while a repeat
 * bind or a bind to an unknown user sends SnsBindFail with the channel name.
 */
package com.torrania.master.cards.clash.android.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamesdk.api.SDKWrapper;
import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        EngineMessages.capture();
        activity = AppStart.launch(null).get();
    }

    @Test
    public void loginByTypeAndByTokenReachTheEngine() throws Exception {
        AndroidManager.loginByType("guest");
        JSONObject login = new JSONObject(EngineMessages.last("loginCallback"));
        assertFalse(login.getBoolean("fromBind"));
        String userId = login.getJSONObject("result").getString("userId");
        assertEquals(userId, SDKWrapper.getInstance().getUid());

        // The token from a successful login logs the same user back in.
        AndroidManager.loginByToken(login.getJSONObject("result").getString("token"));
        assertEquals(userId, new JSONObject(EngineMessages.last("loginCallback")).getJSONObject("result").getString("userId"));

        AndroidManager.loginByToken("unknown-token");
        // An unknown token fails, and the engine receives 2 as the failure value.
        assertEquals("2", EngineMessages.last("loginFailCallback"));
        // Calling the stored login callback directly with -1 makes the bridge send hideLoading
        // with 0.
        AndroidManager._mLogin.callback(-1, "cancel");
        assertEquals("0", EngineMessages.last("hideLoading"));
    }

    @Test
    public void anotherLoginTypeLogsOutFirstAndAFailedChannelLoginFails() {
        AndroidManager.loginByType("guest");
        AndroidManager.loginByType("hwGoogle");
        // The uid is empty at once, so the guest session ends before the sign-in activity is
        // started.
        assertEquals("", SDKWrapper.getInstance().getUid());
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(2001, signIn.requestCode);

        // Canceling the sign-in activity gives the same failure value, 2, as a bad token.
        shadowOf(activity).receiveResult(signIn.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("2", EngineMessages.last("loginFailCallback"));
    }

    @Test
    public void bindingFacebookLogsInWithFromBindAndFailuresSendSnsBindFail() throws Exception {
        AndroidManager.loginByType("guest");
        String userId = new JSONObject(EngineMessages.last("loginCallback")).getJSONObject("result").getString("userId");
        // A Facebook token is set directly so that bindFacebook finds a current Facebook user.
        AccessToken.setCurrentAccessToken(new AccessToken("fb-token", activity.getString(com.torrania.master.cards.clash.android.R.string.facebook_app_id),
                "fb-user-1", Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                null, null, null));

        AndroidManager.bindFacebook(userId);
        JSONObject login = new JSONObject(EngineMessages.last("loginCallback"));
        assertTrue(login.getBoolean("fromBind"));
        assertEquals(userId, login.getJSONObject("result").getString("userId"));

        // Binding the same Facebook user a second time fails with SnsBindFail naming hwFacebook.
        AndroidManager.bindFacebook(userId);
        assertEquals("{\"event\":\"SnsBindFail\",\"pars\":\"hwFacebook\"}", EngineMessages.last("BroadcastLuaMessage"));
        AndroidManager.bindThirdSdk(userId, "hwLine");
        assertEquals("{\"event\":\"SnsBindFail\",\"pars\":\"hwLine\"}", EngineMessages.last("BroadcastLuaMessage"));
        // The failed binds leave the current Facebook access token in place.
        assertNotNull(AccessToken.getCurrentAccessToken());

        AccessToken.setCurrentAccessToken(new AccessToken("fb-token-2", activity.getString(com.torrania.master.cards.clash.android.R.string.facebook_app_id),
                "fb-user-2", Arrays.asList("public_profile", "email"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                null, null, null));
        // A different Facebook user bound to an id the SDK does not know also fails.
        AndroidManager.bindFacebook("no-such-user");
        assertEquals("{\"event\":\"SnsBindFail\",\"pars\":\"hwFacebook\"}", EngineMessages.last("BroadcastLuaMessage"));
    }
}

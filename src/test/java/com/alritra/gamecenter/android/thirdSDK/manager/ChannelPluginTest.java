/*
 * Drives two paths of the channel SDK through a launched activity: a Facebook login started
 * through AndroidManager, and a Facebook share started through SDKAPI. The login test reads the
 * activity Robolectric recorded as started for a result and feeds a cancel back to it. The share
 * test collects callback outcomes in a list and checks GASDK log events, so a call can be
 * confirmed whether or not a callback fired.
 */
package com.alritra.gamecenter.android.thirdSDK.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.alritra.gamesdk.api.SDKAPI;
import com.alritra.gamesdk.event.data.FacebookShareData;
import com.barton.log.GASDK;
import com.facebook.internal.CallbackManagerImpl;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;
import com.torrania.master.cards.clash.android.dev.Logs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChannelPluginTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        EngineMessages.capture();
        // The activity is kept so the login test can read what it started and hand a result back
        // to it.
        activity = AppStart.launch(null).get();
    }

    @Test
    public void facebookLoginRunsTheFacebookSdkAndItsCancelFailsTheLogin() {
        AndroidManager.loginByType("hwFacebook");
        // The Facebook SDK starts its login screen for a result, and Robolectric records it here
        // instead of running it.
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(), login.requestCode);
        assertTrue(Logs.logged(GASDK.TAG, "sdk_c_login_by_channel_start"));

        // A cancel result is delivered to the request recorded above, which the SDK's callback
        // manager turns into a failed login reported to the engine with "2".
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_CANCELED, new Intent());
        assertEquals("2", EngineMessages.last("loginFailCallback"));
        assertTrue(Logs.logged(GASDK.TAG, "sdk_c_login_by_channel_fail"));
    }

    @Test
    public void facebookShareOfTheSdkShowsTheShareDialogOrFailsOnBadContent() {
        List<String> failures = new ArrayList<>();
        // Success adds "success" and failure adds its code, so an empty list means no callback has
        // run yet.
        FacebookShareData.ResultCallback callback = new FacebookShareData.ResultCallback() {
            @Override
            public void onShareSuccess(FacebookShareData data) {
                failures.add("success");
            }

            @Override
            public void onShareFail(FacebookShareData data, String code, String msg) {
                failures.add(code);
            }
        };
        FacebookShareData link = new FacebookShareData(activity, callback);
        link.shareType = FacebookShareData.TYPE_LINK;
        link.linkUrl = "https://game.example/share";
        SDKAPI.getIns().share(link);
        assertTrue(Logs.logged(GASDK.TAG, "sdk_c_share_channel_end"));
        // A link share that passes its check only logs the channel end here; no success or fail
        // callback has run by this point.
        assertTrue(failures.isEmpty());

        FacebookShareData noLink = new FacebookShareData(activity, callback);
        noLink.shareType = FacebookShareData.TYPE_LINK;
        // The same link share without a linkUrl fails its content check before any dialog,
        // reporting code 1001 to the callback.
        SDKAPI.getIns().share(noLink);
        assertEquals("1001", failures.get(0));
        assertTrue(Logs.logged(GASDK.TAG, "sdk_c_share_check"));
    }
}

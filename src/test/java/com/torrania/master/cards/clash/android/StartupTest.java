/*
 * Launches with a start deep link and checks the startup path. starthost and openlog from the link
 * become the intercept URL, the server URL and the log flag. The application must run in the
 * foreground, and the UnityPlayer view must have an ImageView splash as its first child.
 * hideSplashView then empties the player once the main looper has run. A device-model query and a
 * broadcastLuaMessage call finish the check, the latter asserting the exact JSON line the engine
 * receives.
 */
package com.torrania.master.cards.clash.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Build;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Test
    public void deepLinkStartShowsTheSplashAndTheBridgeAnswers() throws Exception {
        EngineMessages.capture();
        UnityPlayerAARActivity activity = (UnityPlayerAARActivity) AppStart
                .launch("mastercardsclash://start?starthost=https://test-server.example/&openlog=true").get();

        assertEquals("https://test-server.example/", AndroidManager.getInterceptUrl());
        assertEquals("https://test-server.example/", AndroidManager.getServerUrl());
        assertEquals("true", AndroidManager.getOpenLog());
        assertTrue(Application.getInstance().isRunForeground());
        // The content view's first child is the UnityPlayer, and its child 0 is the splash image.
        UnityPlayer player = (UnityPlayer) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(player.getChildAt(0) instanceof ImageView);

        AndroidManager.hideSplashView();
        // Idling lets any posted removal run before the child count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, player.getChildCount());

        assertEquals(Build.MODEL, AndroidManager.getSystemModel());
        AndroidManager.broadcastLuaMessage("x", "y");
        assertTrue(EngineMessages.all().contains("BroadcastLuaMessage {\"event\":\"x\",\"pars\":\"y\"}"));
    }
}

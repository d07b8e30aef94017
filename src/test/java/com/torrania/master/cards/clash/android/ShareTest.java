package com.torrania.master.cards.clash.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.facebook.FacebookOperationCanceledException;
import com.facebook.internal.NativeProtocol;
import com.torrania.master.cards.clash.android.common.AndroidManager;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;
import com.torrania.master.cards.clash.android.sdk.FBSdk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Activity activity;

    @Before
    public void start() throws Exception {
        EngineMessages.capture();
        activity = AppStart.launch(null).get();
    }

    private Intent chosen() {
        // Asserts the next started activity is a chooser and returns its wrapped EXTRA_INTENT;
        // reading consumes that started intent, so each share call needs exactly one read.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void systemShareOffersTextAndPicturesInAChooser() throws Exception {
        AndroidManager.shareText("Play with me");
        Intent text = chosen();
        assertEquals("text/plain", text.getType());
        assertEquals("Play with me", text.getStringExtra(Intent.EXTRA_TEXT));

        AndroidManager.shareTextWithTitle("Play with me", "Cards", "Share with");
        // Read raw because the title sits on the chooser itself while the subject sits on the
        // inner intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Share with", chooser.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("Cards", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_SUBJECT));

        // A one-byte file is enough, since only the URI, type and text are checked; the external
        // files path is exposed as external_files/win.png.
        File png = new File(activity.getExternalFilesDir(null), "win.png");
        Files.write(png.toPath(), new byte[] {1});
        AndroidManager.sharePNGImageWithText(png.getPath(), "Big win");
        Intent picture = chosen();
        assertEquals("image/png", picture.getType());
        assertEquals("Big win", picture.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(Uri.parse("content://com.torrania.master.cards.clash.android.fileprovider/external_files/win.png"),
                picture.getParcelableExtra(Intent.EXTRA_STREAM));
        // An image-only share also goes through a chooser, with type image/png.
        AndroidManager.sharePNGImage(png.getPath());
        assertEquals("image/png", chosen().getType());
    }

    @Test
    public void facebookSharesInvitesAndFanPages() {
        AndroidManager.facebookShareHttpUrl("https://game.example/table", "#cards", "Join");
        ShadowActivity.IntentForResult share = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(share);
        // as the Facebook activity answers when the player closes the dialog
        shadowOf(activity).receiveResult(share.intent, Activity.RESULT_CANCELED,
                NativeProtocol.createProtocolResultIntent(share.intent, null, new FacebookOperationCanceledException()));
        // The cancel reaches the engine as OnShareCancel with the value facebook.
        assertEquals("facebook", EngineMessages.last("OnShareCancel"));

        AndroidManager.shareGetChips("s1", "Free chips", "Take them", "https://game.example/chips.png");
        // The chips share and the invite each start an activity for result; only that start is
        // checked.
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());
        AndroidManager.facebookInvite("Play", "Come and play");
        assertNotNull(shadowOf(activity).getNextStartedActivityForResult());

        FBSdk.openFanPageByFacebookApp("https://facebook.example/cards", "123");
        // With no Facebook package installed, the fan page opens as the plain URL given.
        assertEquals("https://facebook.example/cards", shadowOf(activity).getNextStartedActivity().getDataString());
        PackageInfo facebook = new PackageInfo();
        facebook.packageName = "com.facebook.katana";
        shadowOf(activity.getPackageManager()).installPackage(facebook);
        FBSdk.openFanPageByFacebookApp("https://facebook.example/cards", "123");
        assertEquals("fb://page/123", shadowOf(activity).getNextStartedActivity().getDataString());
        FBSdk.OpenFanPageByDiscordApp("https://discord.example/cards", "777");
        // The second fan-page opener opens the given URL here, not the id.
        assertEquals("https://discord.example/cards", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareLinksReachTheEngineOrWaitForItOnce() throws Exception {
        // target_url is URL-encoded so its own query stays one parameter; the share id s1 is read
        // from inside it.
        String link = "mastercardsclash://share?target_url=" + URLEncoder.encode("https://game.example/page?shareId=s1", "UTF-8");
        AppStart.launch(link);
        assertEquals("s1", AndroidManager.getShareID());
        // getShareID hands the id out once, and a second read returns the empty string.
        assertEquals("", AndroidManager.getShareID());

        // A running task based on UnityPlayerAARActivity and a process named after the package let
        // the second link go straight to the engine as openFromFans, and nothing is left for
        // getFansId.
        ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(activity, UnityPlayerAARActivity.class);
        shadowOf(manager).setTasks(Collections.singletonList(task));
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = activity.getPackageName();
        shadowOf(manager).setProcesses(Collections.singletonList(process));
        AppStart.launch("mastercardsclash://share?target_url=" + URLEncoder.encode("https://game.example/page?fansId=f9", "UTF-8"));
        assertEquals("f9", EngineMessages.last("openFromFans"));
        assertEquals("", AndroidManager.getFansId());
    }
}

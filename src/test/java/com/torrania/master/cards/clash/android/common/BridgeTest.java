/*
 * Exercises assorted AndroidManager bridge calls. The results are checked through EngineMessages,
 * the GameSDK log, Robolectric shadows or files on disk. BuglyReports stands in for the crash
 * reporter's postException by class name, so the error-message test reads the exact arguments
 * posted. It is turned on only for that test through @Config. The other tests cover memory and
 * device queries, vibration and toast, and zip extraction with its failures. They also cover asset
 * copying when the assets are absent, and how the back key, an orientation change and the activity
 * lifecycle are forwarded.
 */
package com.torrania.master.cards.clash.android.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.os.Vibrator;
import android.view.KeyEvent;

import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.sdk.AFSdk;
import com.torrania.master.cards.clash.android.dev.EngineMessages;
import com.torrania.master.cards.clash.android.dev.Logs;
import com.torrania.master.cards.clash.android.Util.AssetsUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BridgeTest {
    private ActivityController<? extends Activity> controller;
    private Activity activity;

    @Before
    public void start() throws Exception {
        EngineMessages.capture();
        controller = AppStart.launch(null);
        activity = controller.get();
    }

    /** The crash reporter's exceptions, for the tests only. */
    @Implements(className = "com.tencent.bugly.crashreport.CrashReport")
    public static class BuglyReports {
        /**
         * Each post becomes category|name|message|stack|extra in call order; the list is static
         * and nothing here clears it, so tests read it by index.
         */
        static final List<String> posted = new ArrayList<>();

        @Implementation
        protected static void postException(int category, String name, String message, String stack, Map<String, String> extra) {
            posted.add(category + "|" + name + "|" + message + "|" + stack + "|" + extra);
        }
    }

    @Test
    @Config(shadows = BuglyReports.class, instrumentedPackages = "com.tencent.bugly.crashreport")
    public void unityMessagesMoveTheSdkServerAndReportErrors() {
        // SDKServerUpdate switches the SDK's server; its only checked effect is the GameSDK log
        // line.
        AndroidManager.onUnityMsg("SDKServerUpdate", "{\"server\":\"https://other-server.example/\"}");
        assertTrue(Logs.logged("GameSDK", "server https://other-server.example/"));

        AndroidManager.onUnityMsg("bugly_error_msg", "{\"version\":\"1.2\",\"errName\":\"NullRef\",\"errReason\":\"x is null\",\"stackTrace\":\"at A\"}");
        // A full payload is posted with category 4, the name version+errName (1.2NullRef), the
        // message errReason, the stack stackTrace and an extra holding only version.
        assertEquals("4|1.2NullRef|x is null|at A|{version=1.2}", BuglyReports.posted.get(0));
        AndroidManager.onUnityMsg("bugly_error_msg", "{\"errName\":\"Crash\"}");
        // Without errReason, the message type becomes the name, the raw JSON becomes the message,
        // the stack is empty and extra is null.
        assertEquals("4|bugly_error_msg|{\"errName\":\"Crash\"}||null", BuglyReports.posted.get(1));
    }

    @Test
    public void deviceFacts() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB total and 1.5 GiB available are reported in MiB, as 4096 and 1536.
        memory.totalMem = 4L << 30;
        memory.availMem = 3L << 29;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        assertEquals(4096, AndroidManager.getTotalMemory());
        assertEquals(1536, AndroidManager.getRemainMemory());
        assertEquals(35, AndroidManager.getOsVersion());
        assertTrue(AndroidManager.runOnEmulator());
        assertEquals("", AndroidManager.getNotchInfo());
        String deviceId = AndroidManager.getDeviceID();
        assertNotEquals("", deviceId);
        // The device id is non-empty and is not the same value as AFSdk's id.
        assertNotEquals(AFSdk.getAFDeviceID(), deviceId);
        byte[] splash = AndroidManager.getDrawableSplashviewBytes();
        // The splash drawable comes back as encoded image bytes that decode to a width of 96
        // pixels.
        assertEquals(96, BitmapFactory.decodeByteArray(splash, 0, splash.length).getWidth());
    }

    @Test
    public void vibrationAndToast() {
        AndroidManager.shortVibrator();
        // The Vibrator shadow records the last duration: 15 ms for the short call and 1000 ms for
        // the long one.
        assertEquals(15, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        AndroidManager.longVibrator();
        assertEquals(1000, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        AndroidManager.showToast("hello", 0);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unZipExtractsAnArchiveAndRefusesABadOne() throws Exception {
        File dir = activity.getFilesDir();
        File zip = new File(dir, "bundle.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // A single entry under a subfolder checks that nested directories are created on
            // extraction.
            out.putNextEntry(new ZipEntry("lua/main.lua"));
            out.write("print(1)".getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(AndroidManager.unZip(zip.getPath(), new File(dir, "out").getPath()));
        assertArrayEquals("print(1)".getBytes(StandardCharsets.UTF_8), Files.readAllBytes(new File(dir, "out/lua/main.lua").toPath()));

        File bad = new File(dir, "bad.zip");
        Files.write(bad.toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        // unZip reports failure as false, both for a file that is not a zip and for a path that
        // does not exist.
        assertFalse(AndroidManager.unZip(bad.getPath(), new File(dir, "bad").getPath()));
        assertFalse(AndroidManager.unZip(new File(dir, "missing.zip").getPath(), dir.getPath()));
    }

    @Test
    public void copyingTheEngineAssetsReportsEachStageWhenTheyAreMissing() throws Exception {
        // The asset is confirmed absent first, and the copy must then complete without creating
        // it.
        assertFalse(AssetsUtil.isFileExist_Assets("Android.manifest"));
        AssetsUtil.copyStreamingAssetsAsync("", activity.getFilesDir().getPath());
        // Polls up to 100 times, 20 ms apart, draining the main looper each time, until the last
        // OnCopyStreamingAssetsAsync value is games; earlier stages are replaced in last() as they
        // arrive.
        for (int i = 0; i < 100 && !"games".equals(EngineMessages.last("OnCopyStreamingAssetsAsync")); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("games", EngineMessages.last("OnCopyStreamingAssetsAsync"));
        assertFalse(new File(activity.getFilesDir(), "Android.manifest").exists());
    }

    @Test
    public void backKeyOrientationAndLifecycleReachTheEngineAndTheSdk() {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The back key reaches the engine as clickSystemBack with 1.
        assertEquals("1", EngineMessages.last("clickSystemBack"));

        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The new orientation is forwarded as its integer constant.
        assertEquals(String.valueOf(Configuration.ORIENTATION_LANDSCAPE), EngineMessages.last("OrientationChanged"));

        // A full pause, stop, restart, start, resume cycle; stop and restart are logged to GameSDK
        // with the activity's simple name.
        controller.pause().stop().restart().start().resume();
        assertTrue(Logs.logged("GameSDK", "activity stop UnityPlayerAARActivity"));
        assertTrue(Logs.logged("GameSDK", "activity restart UnityPlayerAARActivity"));
    }
}

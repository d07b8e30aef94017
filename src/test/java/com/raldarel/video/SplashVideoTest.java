/*
 * Drives VideoPlayerManager under Robolectric and checks what reaches the engine through the
 * EngineMessages capture. Each test launches the activity and asks for an asset video. It then
 * drains the main looper with idle() and finds the overlay among the window manager's root views
 * with overlay(). Engine messages are compared as whole formatted strings built from FINISH. The
 * exact-list and count asserts check that completion, a missing asset, a finishing activity and a
 * skip each send exactly one finish message.
 */
package com.raldarel.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.VideoView;

import com.raldarel.video.player.VideoPlayerManager;
import com.raldarel.video.player.view.FullScreenVideoFloatView;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The engine plays the splash video over the activity and hears onPlayVideoFinish once. */
@RunWith(RobolectricTestRunner.class)
public class SplashVideoTest {
    /**
     * The exact engine message text; %s becomes 0 when the video ends, is missing or the activity
     * is finishing, and 1 when the player skips it.
     */
    private static final String FINISH = "callVoidFun {\"methodName\":\"onPlayVideoFinish\",\"methodParam\":\"%s\"}";
    private ActivityController<? extends Activity> controller;

    @Before
    public void start() throws Exception {
        // Capture starts before launch, and the exact-list asserts below then rely on launch
        // itself sending the engine nothing.
        EngineMessages.capture();
        controller = AppStart.launch(null);
    }

    @Test
    public void assetVideoPlaysOverTheActivityAndReportsItsEndOnce() {
        VideoPlayerManager.playVideoFromAssets(controller.get(), "splash.mp4", true, true, "Launcher");
        // Drains the main looper so any work the play call posts there has run before the overlay
        // is looked up.
        idle();
        FullScreenVideoFloatView overlay = overlay();
        assertNotNull("the video is shown over the activity", overlay);
        // Child 0 of the overlay is the VideoView; the expected URI shows assets are served
        // through the app's own VideoContentProvider authority, not a file path.
        VideoView video = (VideoView) overlay.getChildAt(0);
        assertEquals("content://" + controller.get().getPackageName() + ".VideoContentProvider/splash.mp4",
                shadowOf(video).getVideoURIString());
        // Robolectric's VideoView plays nothing: the end of the video is driven as the media player reports it
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        // Prepared then completed is the order a real player reports in; completion is what should
        // yield the single FINISH with 0.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        idle();
        assertEquals(List.of(String.format(FINISH, "0")), EngineMessages.all());
        assertNull("auto close removes the video", overlay());
        // Stopping after the video has already finished must not report again, so the count stays
        // at 1.
        VideoPlayerManager.stopVideo();
        idle();
        assertEquals(1, EngineMessages.all().size());
    }

    @Test
    public void aMissingVideoIsReportedFinishedOnce() {
        // A missing asset gets no overlay, yet the engine still hears FINISH with 0.
        VideoPlayerManager.playVideoFromAssets(controller.get(), "none.mp4", true, true, "Launcher");
        idle();
        assertNull(overlay());
        assertEquals(List.of(String.format(FINISH, "0")), EngineMessages.all());
    }

    @Test
    public void aFinishingActivityGetsNoVideoAndOneFinish() {
        // finish() marks the activity as finishing before the call, so no overlay window is added
        // and only the finish message is sent.
        controller.get().finish();
        VideoPlayerManager.playVideoFromAssets(controller.get(), "splash.mp4", true, true, "Launcher");
        idle();
        assertNull(overlay());
        assertEquals(List.of(String.format(FINISH, "0")), EngineMessages.all());
    }

    @Test
    public void skippingReportsASkip() {
        // The last flag is false here, and the overlay is then expected to carry a clickable
        // control at child index 3.
        VideoPlayerManager.playVideoFromAssets(controller.get(), "splash.mp4", true, false, "Launcher");
        idle();
        FullScreenVideoFloatView overlay = overlay();
        // Clicking child 3 reports FINISH with 1 instead of 0.
        overlay.getChildAt(3).performClick();
        idle();
        assertEquals(List.of(String.format(FINISH, "1")), EngineMessages.all());
    }

    private static void idle() {
        // Runs the tasks queued on the main looper so posted UI work takes effect before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every window root registered with WindowManagerGlobal, because the overlay is added as
     * its own window and not inside the activity's view tree; returns the first match, or null
     * when none is attached.
     */
    private static FullScreenVideoFloatView overlay() {
        List<FullScreenVideoFloatView> found = new ArrayList<>();
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root instanceof FullScreenVideoFloatView) {
                found.add((FullScreenVideoFloatView) root);
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }
}

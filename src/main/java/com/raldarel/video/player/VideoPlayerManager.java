/*
 * Singleton that static entry points use to start, stop, pause and resume a full-screen splash
 * video and to receive its finish report for Unity. Each public call posts its work to a
 * main-looper Handler, so the player, the shared SplashVideoInfo and the current activity are read
 * and written only inside runnables on the main thread. A start registers a Unity game object as
 * the callback target, checks that the URI can be opened, releases any earlier player, then fills
 * the info object and builds and plays a new SplashVideoPlayer. That player calls back
 * onSplashVideoFinish, which hands the skip flag to VideoPlayerAPIImpl.
 */
package com.raldarel.video.player;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.unity.comm.UnityGameFunManager;
import com.raldarel.video.comm.VideoPlayerAPIImpl;
import com.raldarel.video.player.api.IVideoInfo;
import com.raldarel.video.player.api.IVideoPlayer;
import com.raldarel.video.player.api.impl.SplashVideoInfo;
import com.raldarel.video.player.api.impl.SplashVideoPlayer;
import com.raldarel.video.provider.VideoContentProvider;

public class VideoPlayerManager {
    private static final String TAG = "VideoPlayerManager";

    /**
     * Holder class: the JVM creates the instance on the first getInstance call, and class
     * initialization makes that creation happen once.
     */
    private static class Instance {
        public static final VideoPlayerManager instance = new VideoPlayerManager();
    }

    public static VideoPlayerManager getInstance() {
        return Instance.instance;
    }

    private Activity mGameActivity;
    /**
     * Current player; null before the first start and after a stop.
     */
    private IVideoPlayer mSplashPlayer;

    /**
     * One info object reused across starts; each start overwrites its URI, skip and auto-close
     * settings before the new player reads them.
     */
    private final IVideoInfo mSplashInfo = new SplashVideoInfo();
    /**
     * Every posted runnable runs on the main thread, where window and view work is done.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final UnityGameFunManager mUnityManager = new UnityGameFunManager();
    private final VideoPlayerAPIImpl mVideoPlayerAPI = new VideoPlayerAPIImpl();

    public void playSplashVideoInterval(final Activity activity,
                                        final Uri videoUri,
                                        final boolean skipEnable,
                                        final boolean autoClose, final String gameObject) {
        // Runs on the calling thread, before the post, so the finish report for this start goes to
        // the newly registered game object.
        mVideoPlayerAPI.initUnityFunCall(mUnityManager.register(gameObject));
        mHandler.post(new Runnable() {
            public void run() {
                try {
                    // A null videoUri, e.g. from an unknown raw name, throws here and ends in the
                    // catch, which reports a finish with skip false.
                    SDKLog.d(TAG, "playSplashVideoInterval videoUri: " + videoUri.toString()
                            + ", skipEnable: " + skipEnable + ", autoClose: " + autoClose
                            + ", gameObject: " + gameObject + ", activity: " + activity);
                    // A URI that cannot be opened for reading aborts the start through the same
                    // catch, before any player or window is touched.
                    if (!checkFile(activity, videoUri)) {
                        throw new IllegalArgumentException("Not found video or Permission denied!");
                    }
                    mGameActivity = activity;
                    // Stops and drops any earlier player first, since the settings below overwrite
                    // the info object it shares.
                    releaseSplashPlayer();
                    //init splash info
                    mSplashInfo.setVideoUri(videoUri);
                    mSplashInfo.setSkipEnable(skipEnable);
                    mSplashInfo.setAutoClose(autoClose);
                    //init splash player
                    mSplashPlayer = new SplashVideoPlayer(VideoPlayerManager.this);
                    mSplashPlayer.showVideo(activity, mSplashInfo);
                    //start play video
                    mSplashPlayer.playVideo();
                    SDKLog.d(TAG, "playSplashVideoInterval start.");
                } catch (Exception e) {
                    SDKLog.e(TAG, "playSplashVideoInterval err:", e);
                    // Throw err, then callback
                    onSplashVideoFinish(false);
                }
            }
        });
    }

    /**
     * Opening a read-only descriptor tests both that the URI resolves and that the app may read
     * it; any exception, such as FileNotFoundException or SecurityException, gives false.
     */
    private boolean checkFile(Activity activity, Uri uri) {
        boolean isPermissionGrant = false;
        try {
            AssetFileDescriptor afd = activity.getContentResolver().openAssetFileDescriptor(uri, "r");
            if (afd != null) {
                isPermissionGrant = true;
                try {
                    // The descriptor is only a probe, so it is closed at once and errors from
                    // closing are ignored.
                    afd.close();
                } catch (Exception ignored) {
                }
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "checkFile err:", e);
        }
        return isPermissionGrant;
    }

    public void onSplashVideoFinish(final boolean skip) {
        SDKLog.d(TAG, "onSplashVideoFinish skip:" + skip);
        // Posted, so the Unity call runs on the main thread after any work already queued there.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mVideoPlayerAPI != null) {
                    mVideoPlayerAPI.onPlayVideoFinish(skip);
                }
            }
        });
    }

    public void stopVideoInterval() {
        SDKLog.d(TAG, "stopVideoInterval");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Stops the view and removes it from the window; with no player this does nothing.
                releaseSplashPlayer();
            }
        });
    }

    public void onResumeInterval() {
        SDKLog.d(TAG, "onResumeInterval");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Pause and resume do nothing when no player exists, e.g. after a stop or before
                // the first start.
                if (mSplashPlayer != null) {
                    mSplashPlayer.onResume();
                }
            }
        });
    }

    public void onPauseInterval() {
        SDKLog.d(TAG, "onPauseInterval");
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSplashPlayer != null) {
                    mSplashPlayer.onPause();
                }
            }
        });
    }

    private void releaseSplashPlayer() {
        if (mSplashPlayer != null) {
            mSplashPlayer.stopVideo();
            mSplashPlayer = null;
        }
    }

    /**
     * An unknown raw name gives a null URI, which the start path turns into a finish report with
     * skip false.
     */
    public static void playVideoFromRaw(final Activity activity, final String videoName,
                                        final boolean skipEnable, final boolean autoClose, final String gameObject) {
        playVideo(activity, Utils.getRawUri(activity, videoName), skipEnable, autoClose, gameObject);
    }

    public static void playVideoFromAssets(final Activity activity, final String videoName,
                                           final boolean skipEnable, final boolean autoClose, final String gameObject) {
        // The URI is the string VideoContentProvider.getAuthority returns, then a slash and the
        // asset name.
        playVideo(activity, Uri.parse(VideoContentProvider.getAuthority(activity) + "/"
                + videoName), skipEnable, autoClose, gameObject);
    }

    public static void playVideo(final Activity activity, final String videoUri,
                                 final boolean skipEnable, final boolean autoClose, final String gameObject) {
        playVideo(activity, Uri.parse(videoUri), skipEnable, autoClose, gameObject);
    }

    public static void playVideo(final Activity activity, final Uri videoUri,
                                 final boolean skipEnable, final boolean autoClose, final String gameObject) {
        VideoPlayerManager.getInstance().playSplashVideoInterval(activity, videoUri, skipEnable, autoClose, gameObject);
    }

    public static void stopVideo() {
        VideoPlayerManager.getInstance().stopVideoInterval();
    }

    public static void onResume() {
        VideoPlayerManager.getInstance().onResumeInterval();
    }

    public static void onPause() {
        VideoPlayerManager.getInstance().onPauseInterval();
    }

    /**
     * Labels the clip with the package name plus the current millis; a null text is copied as an
     * empty string, and failures are only logged.
     */
    public static void copyToClipboard(Activity activity, String text) {
        try {
            if (text == null) {
                text = "";
            }
            String packageName = activity.getPackageName();
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText(packageName + System.currentTimeMillis(), text);
            clipboard.setPrimaryClip(clip);
        } catch (Exception e) {
            SDKLog.d(TAG, "");
        }
    }
}

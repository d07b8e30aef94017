/*
 * Base full-screen video player that puts an inflated FullScreenVideoFloatView into the activity's
 * window, hands it the video source and listens for its playback events. showVideo must come
 * first: it adds the view, sets the source, and only then attaches itself as listener; each step
 * is skipped, or its exception caught, when an earlier step left no view. Stop, complete and error
 * callbacks all funnel into release, which reports through the onVideoPlayFinish hook that
 * subclasses override; the base hook does nothing. mPlayerView also serves as the "is there a
 * view" flag and is cleared when the view leaves the window.
 */
package com.raldarel.video.player.api.impl;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.WindowManager.LayoutParams;

import com.raldarel.chat.components.R;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.video.player.Utils;
import com.raldarel.video.player.api.IVideoInfo;
import com.raldarel.video.player.api.IVideoPlayer;
import com.raldarel.video.player.view.FullScreenVideoFloatView;
import com.raldarel.video.player.view.VideoPlayListener;

public class BaseVideoPlayer implements IVideoPlayer, VideoPlayListener {
    private static final String TAG = "BaseVideoPlayer";
    protected Activity mActivity;
    protected IVideoInfo mIVideoInfo;
    protected FullScreenVideoFloatView mPlayerView;
    /**
     * Guards against removing the view twice; reset to false each time a view is added.
     */
    private boolean mViewRemove = false;
    /**
     * Set by the first release, so a failed start that passes through several error paths
     * reports its finish once.
     */
    private boolean mReleased = false;

    public BaseVideoPlayer() {
    }

    public void showVideo(Activity activity, IVideoInfo videoInfo) {
        mActivity = activity;
        mIVideoInfo = videoInfo;
        // Order matters: initVideoPlayer needs the view that addVideoToWindow creates, and the
        // listener is attached last, so errors during these two steps call onPlayError directly.
        addVideoToWindow();
        initVideoPlayer();
        addListener();
    }

    @Override
    public boolean playVideo() {
        try {
            // With no view, e.g. after a failed setup, this returns false, and SplashVideoPlayer
            // then releases on that false.
            if (mPlayerView != null) {
                mPlayerView.playVideo();
                return true;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "playVideo err:", e);
        }
        return false;
    }

    public void skipVideo() {
        if (mPlayerView != null) {
            mPlayerView.skipVideo();
            // Removes the view whatever autoClose says, unlike release.
            removeVideoFromWindow();
        }
    }

    @Override
    public void stopVideo() {
        if (mPlayerView != null) {
            mPlayerView.stopVideo();
            removeVideoFromWindow();
        }
        // Cleared even when removal was skipped, e.g. for a finishing activity, so later calls
        // find no player.
        mPlayerView = null;
    }


    @Override
    public void onResume() {
        if (mPlayerView != null) {
            mPlayerView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mPlayerView != null) {
            mPlayerView.onPause();
        }
    }

    @Override
    public void onPlayPrepared() {
        SDKLog.d(TAG, "onPlayPrepared");
    }

    @Override
    public void onPlayStart() {
        SDKLog.d(TAG, "onPlayStart");
    }

    @Override
    public void onPlayStop(boolean skip) {
        SDKLog.d(TAG, "onPlayStop skip: " + skip);
        // Stop events carry their skip flag through to the finish report; complete and error
        // report skip false.
        release(skip);
    }

    @Override
    public void onPlayComplete() {
        SDKLog.d(TAG, "onPlayComplete");
        release();
    }

    @Override
    public void onPlayError() {
        SDKLog.d(TAG, "onPlayError");
        release();
    }

    public void release() {
        release(false);
    }

    /**
     * Hides the skip control, removes the view only when autoClose is set, reports the finish,
     * then detaches the listener, once per player. With autoClose off the view stays on screen.
     */
    public void release(boolean skip) {
        SDKLog.d(TAG, "release");
        // E.g. with a finishing activity no view is added, initVideoPlayer's null-view exception
        // releases first, and the later failed playVideo reaches this return.
        if (mReleased) {
            return;
        }
        mReleased = true;
        hideSkipView();
        // Reads mIVideoInfo, so release relies on showVideo having set it.
        if (mIVideoInfo.isAutoClose()) {
            removeVideoFromWindow();
        }
        onVideoPlayFinish(skip);
        // Detached after reporting, so later events from the view no longer reach this player.
        removeListener();
    }

    public void onVideoPlayFinish(boolean skip) {

    }

    private void addListener() {
        if (mPlayerView != null) {
            mPlayerView.setListener(this);
        }
    }

    private void removeListener() {
        if (mPlayerView != null) {
            mPlayerView.setListener(null);
        }
    }

    private void hideSkipView() {
        if (mPlayerView != null) {
            mPlayerView.setSkipViewVisibility(false);
        }
    }

    protected void addVideoToWindow() {
        try {
            // A null info or one that cannot play leaves mPlayerView null, which the later steps
            // treat as no video.
            if (mIVideoInfo == null || !mIVideoInfo.isCanPlay()) {
                return;
            }
            if (!Utils.checkActivity(mActivity)) {
                return;
            }

            mPlayerView = createPlayView(mActivity, mIVideoInfo.isSkipEnable(), mIVideoInfo.isAutoClose());

            // Full-screen; not focusable, so key input stays with the game window; not
            // touch-modal; shown over the lock screen; opaque, since the video covers everything.
            LayoutParams params = new LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.LAST_APPLICATION_WINDOW,
                    LayoutParams.FLAG_NOT_FOCUSABLE
                            | LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | LayoutParams.FLAG_FULLSCREEN
                            | LayoutParams.FLAG_SHOW_WHEN_LOCKED,
                    PixelFormat.OPAQUE);
            // Anchors the window at the top-left corner.
            params.gravity = Gravity.TOP | Gravity.LEFT;
            mActivity.getWindowManager().addView(mPlayerView, params);
            // A freshly added view may be removed again.
            mViewRemove = false;
        } catch (Exception e) {
            SDKLog.e(TAG, "addVideoToWindow err:", e);
            // Reports the failure through release, before any listener is attached.
            onPlayError();
        }
    }

    /**
     * Skipping is always enabled; showSkipEnable only decides whether the skip control is shown.
     * Returns null when inflation fails.
     */
    protected FullScreenVideoFloatView createPlayView(Activity activity, boolean showSkipEnable, boolean autoClose) {
        try {
            SDKLog.d(TAG, "createPlayView shoSkinEnable: " + showSkipEnable + ", autoClose:" + autoClose);
            FullScreenVideoFloatView playerView = (FullScreenVideoFloatView) LayoutInflater.from(activity)
                    .inflate(R.layout.chat_ui_full_screen_video, null);
            // Loading, play button and controller UI are all turned off for the splash.
            playerView.setShowLoadEnable(false);
            playerView.setShowPlayEnable(false);
            playerView.setSkipEnable(true);
            playerView.setAutoCloseEnable(autoClose);
            playerView.setShowSkipEnable(showSkipEnable);
            playerView.setShowControllerEnable(false);
            return playerView;
        } catch (Exception e) {
            SDKLog.e(TAG, "createPlayView err:", e);
        }
        return null;
    }

    private void initVideoPlayer() {
        try {
            if (mIVideoInfo == null || !mIVideoInfo.isCanPlay()) {
                return;
            }
            // A URI takes precedence; the path is only consulted when no URI is set.
            Uri uri = mIVideoInfo.getVideoUri();
            if (uri == null) {
                String videoPath = mIVideoInfo.getVideoPath();
                if (TextUtils.isEmpty(videoPath)) {
                    // Caught below and turned into onPlayError, so a missing source still ends in
                    // a finish report.
                    throw new IllegalArgumentException("Not found video!");
                }
                SDKLog.d(TAG, "path:" + videoPath);
                mPlayerView.setVideoURI(videoPath);
            } else {
                SDKLog.d(TAG, "uri:" + uri);
                mPlayerView.setVideoURI(uri);
            }
        } catch (Exception e) {
            SDKLog.d(TAG, "initVideoPlayer err:", e);
            onPlayError();
        }
    }

    protected void removeVideoFromWindow() {
        SDKLog.d(TAG, "removeVideoFromWindow");
        try {
            // A finishing or null activity leaves the view in place and mPlayerView set.
            if (!Utils.checkActivity(mActivity)) {
                return;
            }
            if (mViewRemove) {
                return;
            }
            if (mPlayerView != null) {
                SDKLog.d(TAG, "removeVideoFromWindow");
                // removeViewImmediate detaches at once, so within release the view is gone before
                // the finish is reported.
                mActivity.getWindowManager().removeViewImmediate(mPlayerView);
                mViewRemove = true;
                mPlayerView = null;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "removeVideoFromWindow err:", e);
        }
    }
}

/*
 * Splash player that routes its finish report to VideoPlayerManager, which forwards it to Unity,
 * and releases itself when playback cannot start.
 */
package com.raldarel.video.player.api.impl;

import android.app.Activity;

import com.raldarel.video.player.VideoPlayerManager;
import com.raldarel.video.player.api.IVideoInfo;

public class SplashVideoPlayer extends BaseVideoPlayer {

    private static final String TAG = "SplashVideoPlayer";

    private VideoPlayerManager mManager;

    public SplashVideoPlayer(VideoPlayerManager manager) {
        mManager = manager;
    }

    public void showVideo(Activity activity, IVideoInfo iVideoInfo) {
        super.showVideo(activity, iVideoInfo);
    }

    @Override
    public boolean playVideo() {
        boolean isSuccess = super.playVideo();
        if (!isSuccess) {
            // release reports a non-skipped finish to the manager, at most once, so the caller
            // learns that the start failed.
            release();
        }
        return isSuccess;
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    public void onPlayStart() {
        super.onPlayStart();
    }

    public void release() {
        super.release();
    }

    public void onVideoPlayFinish(boolean skip) {
        // With no manager, the finish report is dropped.
        if (mManager != null) {
            mManager.onSplashVideoFinish(skip);
        }
    }

}

/*
 * Lifecycle a player offers: show with settings, play, skip, stop, pause, resume.
 */
package com.raldarel.video.player.api;

import android.app.Activity;

public interface IVideoPlayer {
    void showVideo(Activity activity, IVideoInfo iVideoInfo);

    boolean playVideo();

    void skipVideo();

    void stopVideo();

    void onResume();

    void onPause();
}

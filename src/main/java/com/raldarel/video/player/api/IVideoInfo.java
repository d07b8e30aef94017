/*
 * Settings a player reads for one video: source as URI or path, skip visibility, auto-close on
 * finish, and playability.
 */
package com.raldarel.video.player.api;

import android.net.Uri;

public interface IVideoInfo {

    boolean isCanPlay();

    Uri getVideoUri();

    void setVideoUri(Uri videoUri);

    String getVideoPath();

    void setVideoPath(String videoPath);

    boolean isSkipEnable();

    void setSkipEnable(boolean skipEnable);

    int getSkipDuration();

    boolean isAutoClose();

    void setAutoClose(boolean autoClose);

    boolean isLandscape();
}

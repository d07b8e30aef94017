/*
 * Splash video settings kept in fields, with one Uri backing both the path and the URI accessors;
 * playability and landscape are fixed to true and the skip duration to 0.
 */
package com.raldarel.video.player.api.impl;

import android.graphics.Rect;
import android.net.Uri;

import com.raldarel.video.player.api.IVideoInfo;

public class SplashVideoInfo implements IVideoInfo {

    private static final String TAG = "SplashVideoInfo";

    private Uri mUri;
    private boolean mSkipEnable;
    private boolean mAutoClose;
    private Rect mRect;

    @Override
    public Uri getVideoUri() {
        return mUri;
    }

    @Override
    public void setVideoPath(String videoPath) {
        // The path is stored as a parsed Uri, so getVideoUri returns it afterwards and
        // BaseVideoPlayer takes the URI branch.
        mUri = Uri.parse(videoPath);
    }

    @Override
    public String getVideoPath() {
        return mUri.getPath();
    }

    @Override
    public void setVideoUri(Uri videoUri) {
        mUri = videoUri;
    }

    @Override
    public boolean isSkipEnable() {
        return mSkipEnable;
    }

    @Override
    public void setSkipEnable(boolean skipEnable) {
        mSkipEnable = skipEnable;
    }

    @Override
    public boolean isAutoClose() {
        return mAutoClose;
    }

    @Override
    public void setAutoClose(boolean autoClose) {
        mAutoClose = autoClose;
    }

    @Override
    public int getSkipDuration() {
        return 0;
    }

    @Override
    public boolean isCanPlay() {
        return true;
    }

    @Override
    public boolean isLandscape() {
        return true;
    }
}

/*
 * Keeps a single video source as a Uri; a path is parsed into one, and the path getter returns the
 * Uri's path part.
 */
package com.raldarel.video.player.api.impl;

import android.net.Uri;

import com.raldarel.video.player.api.IVideoStore;

public class SplashVideoStore implements IVideoStore {
    private Uri mUri;

    @Override
    public void setVideoPath(String videoPath) {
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
    public Uri getVideoUri() {
        return null;
    }
}

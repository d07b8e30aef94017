/*
 * Holds a video source that can be set as a path or a URI.
 */
package com.raldarel.video.player.api;

import android.net.Uri;

public interface IVideoStore {
    void setVideoPath(String videoPath);

    String getVideoPath();

    void setVideoUri(Uri videoUri);

    Uri getVideoUri();
}

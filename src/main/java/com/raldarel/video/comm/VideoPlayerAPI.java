/*
 * Callback contract for reporting that a video finished or was skipped.
 */
package com.raldarel.video.comm;

public interface VideoPlayerAPI {
    void onPlayVideoFinish(boolean skip);
}

package com.raldarel.video.player.view;

/**
 * Playback events of a FullScreenVideoFloatView, all on the main thread.
 */
public interface VideoPlayListener {

    /**
     * The source is opened and ready to play.
     */
    void onPlayPrepared();

    /**
     * Playback has begun.
     */
    void onPlayStart();

    /**
     * Playback was stopped before its end; skip is true when the user skipped it.
     */
    void onPlayStop(boolean skip);

    /**
     * Playback reached the end.
     */
    void onPlayComplete();

    /**
     * The source could not be opened or played.
     */
    void onPlayError();
}

package com.raldarel.video.player.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import com.raldarel.chat.log.SDKLog;

/**
 * A full-screen video on a black background, meant to float over the activity in its own window
 * (the root of chat_ui_full_screen_video). It builds its children itself: the video, a loading
 * spinner, a play button shown while paused, and a skip button in the top corner.
 * <p>
 * Every method is called on the main thread, and the listener hears the playback events there.
 */
public class FullScreenVideoFloatView extends FrameLayout {
    private static final String TAG = "FullScreenVideoFloatView";

    private final VideoView mVideoView;
    private final ProgressBar mLoadView;
    private final ImageView mPlayView;
    private final TextView mSkipView;

    private VideoPlayListener mListener;

    private boolean mShowLoadEnable = true;
    private boolean mShowPlayEnable = true;
    private boolean mSkipEnable = true;
    private boolean mShowSkipEnable = true;
    private boolean mSkipViewVisible = true;
    /**
     * Kept for the player that hosts this view, which removes it at the end when this is set;
     * otherwise the last frame stays on screen.
     */
    private boolean mAutoCloseEnable = true;
    private boolean mShowControllerEnable = false;

    private boolean mPrepared = false;
    private boolean mPlayRequested = false;
    private boolean mStarted = false;
    private boolean mFinished = false;
    /**
     * The position to go back to, and whether to play on, when the activity resumes.
     */
    private int mPausePosition = -1;
    private boolean mResumePlay = false;

    public FullScreenVideoFloatView(Context context) {
        this(context, null);
    }

    public FullScreenVideoFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);

        mVideoView = new VideoView(context);
        addView(mVideoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        mLoadView = new ProgressBar(context);
        mLoadView.setVisibility(GONE);
        addView(mLoadView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mPlayView = new ImageView(context);
        mPlayView.setImageResource(android.R.drawable.ic_media_play);
        mPlayView.setVisibility(GONE);
        mPlayView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                resumePlay();
            }
        });
        int playSize = dp(64);
        addView(mPlayView, new LayoutParams(playSize, playSize, Gravity.CENTER));

        mSkipView = new TextView(context);
        mSkipView.setText("Skip");
        mSkipView.setTextColor(Color.WHITE);
        mSkipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mSkipView.setPadding(dp(14), dp(6), dp(14), dp(6));
        GradientDrawable skipBackground = new GradientDrawable();
        skipBackground.setColor(0x80000000);
        skipBackground.setCornerRadius(dp(14));
        mSkipView.setBackground(skipBackground);
        mSkipView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSkipEnable) {
                    skipVideo();
                }
            }
        });
        LayoutParams skipParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        skipParams.topMargin = dp(16);
        skipParams.rightMargin = dp(16);
        addView(mSkipView, skipParams);
        updateSkipView();

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                onVideoPrepared();
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                onVideoComplete();
            }
        });
        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                onVideoError(what, extra);
                // Handled here, so VideoView shows no dialog of its own.
                return true;
            }
        });
    }

    public void setListener(VideoPlayListener listener) {
        mListener = listener;
    }

    /**
     * A content://, android.resource:// or file URI
     */
    public void setVideoURI(Uri uri) {
        resetState();
        mVideoView.setVideoURI(uri);
    }

    /**
     * A file path, or a URI as text
     */
    public void setVideoURI(String path) {
        resetState();
        mVideoView.setVideoPath(path);
    }

    /**
     * Starts playing, at once if the source is ready, otherwise as soon as it is.
     */
    public void playVideo() {
        mPlayRequested = true;
        mFinished = false;
        if (!mPrepared && mShowLoadEnable) {
            mLoadView.setVisibility(VISIBLE);
        }
        mPlayView.setVisibility(GONE);
        mVideoView.start();
        if (mPrepared) {
            notifyStart();
        }
    }

    /**
     * The user's skip: stops playback and reports onPlayStop(true).
     */
    public void skipVideo() {
        if (mFinished) {
            return;
        }
        mFinished = true;
        mVideoView.stopPlayback();
        hideIndicators();
        if (mListener != null) {
            mListener.onPlayStop(true);
        }
    }

    /**
     * Stops playback and releases the player; the listener hears nothing.
     */
    public void stopVideo() {
        mFinished = true;
        mPlayRequested = false;
        mVideoView.stopPlayback();
        hideIndicators();
    }

    public void onResume() {
        if (mFinished || mPausePosition < 0) {
            return;
        }
        mVideoView.seekTo(mPausePosition);
        mPausePosition = -1;
        if (mResumePlay) {
            mResumePlay = false;
            mVideoView.start();
        }
    }

    public void onPause() {
        if (mFinished || !mPlayRequested) {
            return;
        }
        mResumePlay = mVideoView.isPlaying() || !mPrepared;
        mPausePosition = mVideoView.getCurrentPosition();
        mVideoView.pause();
    }

    public void setSkipViewVisibility(boolean visible) {
        mSkipViewVisible = visible;
        updateSkipView();
    }

    /**
     * Whether the spinner shows while the source is being opened
     */
    public void setShowLoadEnable(boolean enable) {
        mShowLoadEnable = enable;
        if (!enable) {
            mLoadView.setVisibility(GONE);
        }
    }

    /**
     * Whether a play button shows while the video is paused
     */
    public void setShowPlayEnable(boolean enable) {
        mShowPlayEnable = enable;
        if (!enable) {
            mPlayView.setVisibility(GONE);
        }
    }

    /**
     * Whether the user may skip at all
     */
    public void setSkipEnable(boolean enable) {
        mSkipEnable = enable;
        updateSkipView();
    }

    public void setAutoCloseEnable(boolean enable) {
        mAutoCloseEnable = enable;
    }

    public boolean isAutoCloseEnable() {
        return mAutoCloseEnable;
    }

    /**
     * Whether the skip button is shown
     */
    public void setShowSkipEnable(boolean enable) {
        mShowSkipEnable = enable;
        updateSkipView();
    }

    /**
     * Whether a tap shows the system media controller (play, pause, seek bar)
     */
    public void setShowControllerEnable(boolean enable) {
        mShowControllerEnable = enable;
        if (enable) {
            MediaController controller = new MediaController(getContext());
            controller.setAnchorView(this);
            mVideoView.setMediaController(controller);
        } else {
            mVideoView.setMediaController(null);
        }
    }

    /**
     * Without the controller, a tap on the video pauses it, and shows the play button, when that
     * button is enabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mShowControllerEnable && mShowPlayEnable && event.getAction() == MotionEvent.ACTION_UP
                && mPrepared && !mFinished && mVideoView.isPlaying()) {
            mVideoView.pause();
            mPlayView.setVisibility(VISIBLE);
        }
        // The overlay takes every touch, so nothing reaches through to the game.
        return true;
    }

    private void resumePlay() {
        if (mFinished) {
            return;
        }
        mPlayView.setVisibility(GONE);
        mVideoView.start();
    }

    private void onVideoPrepared() {
        SDKLog.d(TAG, "onPrepared");
        mPrepared = true;
        mLoadView.setVisibility(GONE);
        if (mListener != null) {
            mListener.onPlayPrepared();
        }
        if (mPlayRequested && !mFinished) {
            notifyStart();
        }
    }

    private void onVideoComplete() {
        SDKLog.d(TAG, "onCompletion");
        if (mFinished) {
            return;
        }
        mFinished = true;
        hideIndicators();
        if (mListener != null) {
            mListener.onPlayComplete();
        }
    }

    private void onVideoError(int what, int extra) {
        SDKLog.e(TAG, "onError what: " + what + ", extra: " + extra);
        if (mFinished) {
            return;
        }
        mFinished = true;
        hideIndicators();
        if (mListener != null) {
            mListener.onPlayError();
        }
    }

    private void notifyStart() {
        if (mStarted) {
            return;
        }
        mStarted = true;
        if (mListener != null) {
            mListener.onPlayStart();
        }
    }

    private void resetState() {
        mPrepared = false;
        mPlayRequested = false;
        mStarted = false;
        mFinished = false;
        mPausePosition = -1;
        mResumePlay = false;
    }

    private void hideIndicators() {
        mLoadView.setVisibility(GONE);
        mPlayView.setVisibility(GONE);
    }

    private void updateSkipView() {
        mSkipView.setVisibility(mSkipEnable && mShowSkipEnable && mSkipViewVisible ? VISIBLE : GONE);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

/*
 * Plays one voice message at a time through a lazily created singleton that owns a single
 * MediaPlayer. playVoice first ends any current playback and tells the old listener it finished,
 * then validates the new message and starts it. startVoice and stopVoice create and tear down the
 * player. The MediaPlayer completion and error callbacks report to whichever listener is stored in
 * mListener. Game sound effects are notified with pauseGameMusic when playback starts and with
 * resumeGameMusic when it stops, finishes or fails.
 */
package com.raldarel.chatui.voice;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.helper.MessageInfoHelper;
import com.raldarel.kchat.core.model.IMessage;

import java.io.File;

/**
 * 语音播放管理类
 */

public class VoicePlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    private static final String TAG = "VoicePlayer";

    /**
     * volatile works with the double-checked locking in getInstance, so another thread never sees
     * a partly built instance.
     */
    private static volatile VoicePlayer sInstance = null;

    private Context mContext;
    private IMessage mMessage;  //当前播放的消息
    private MediaPlayer mPlayer;

    /**
     * Listener for mMessage. stopVoice clears it, but onCompletion leaves it in place.
     */
    private OnPlayListener mListener;

    public static VoicePlayer getInstance() {
        if (sInstance == null) {
            synchronized (VoicePlayer.class) {
                if (sInstance == null) {
                    sInstance = new VoicePlayer();
                }
            }
        }
        return sInstance;
    }

    private VoicePlayer() {
    }

    /**
     * 播放语音
     */
    public void playVoice(IMessage message, OnPlayListener listener) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "playVoice");
        }

        // Stopping first lets the previous listener get onPlayFinish before mMessage and mListener
        // are overwritten. The new listener never hears about the old message.
        stopPreviousVoice();

        if (checkVoiceMessage(message)) {
            this.mMessage = message;
            this.mListener = listener;
            startVoice(listener);
        } else {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "playVoice check failed!");
            }
            if (listener != null) {
                listener.onPlayError();
            }
        }
    }

    /**
     * 停止之前的播放并回调完成
     */
    private void stopPreviousVoice() {
        // The fields are copied to locals because stopVoice nulls mMessage and mListener before
        // the old listener is called.
        IMessage message = mMessage;
        OnPlayListener listener = mListener;
        if (message != null) {
            stopVoice();
            if (listener != null) {
                listener.onPlayFinish();
            }
        }
    }

    /**
     * 语音是否正在播放
     */
    public boolean isPlaying(IMessage message) {
        // Both the message identity and its local path must match the current one. The same
        // message with a different file path reports false.
        if (message != null
                && MessageInfoHelper.isEqualMessage(message, mMessage)
                && message.getMedia().getLocalPath().equals(mMessage.getMedia().getLocalPath())) {
            return isPlaying();
        }

        return false;
    }

    /**
     * 开始播放语音
     */
    private void startVoice(OnPlayListener listener) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "startVoice");
        }

        try {
            String path = mMessage.getMedia().getLocalPath();
            // An empty path is thrown so that it goes through the same catch block as player
            // failures.
            if (TextUtils.isEmpty(path)) {
                throw new IllegalArgumentException("Source is null!");
            }

            // Releases any older player before a new one is allocated, so only one MediaPlayer
            // exists at a time.
            stopMediaPlayer();
            mPlayer = new MediaPlayer();
            mPlayer.setOnCompletionListener(this);
            mPlayer.setOnErrorListener(this);
            mPlayer.setDataSource(ContextHelper.INSTANCE.getAppContext(), Uri.fromFile(new File(path)));
            mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // prepare is synchronous on the local file. Any failure from setDataSource, prepare or
            // start falls into the catch below.
            mPlayer.prepare();
            mPlayer.start();

            pauseGameMusic();

        } catch (Exception e) {
            SDKLog.e(TAG, "prepare() failed");
            stopVoice();
            // The listener argument is used instead of mListener because stopVoice has just set
            // mListener to null.
            onPlayError(listener);
        }
    }

    /**
     * 停止播放语音,包含完成和错误的情况
     */
    public void stopVoice() {
        SDKLog.d(TAG, "stopVoice");

        stopMediaPlayer();

        this.mMessage = null;
        this.mListener = null;

        resumeGameMusic();
    }

    /**
     * stop is called only while playing. The player is then reset, released and set to null so
     * that isPlaying() afterwards reports false.
     */
    private void stopMediaPlayer() {
        if (mPlayer != null) {
            if (mPlayer.isPlaying()) {
                mPlayer.stop();
            }
            mPlayer.reset();
            mPlayer.release();
            mPlayer = null;
        }
    }

    private boolean isPlaying() {
        return mPlayer != null ? mPlayer.isPlaying() : false;
    }

    /**
     * Activity.onPause()中释放资源
     */
    public void onPause() {
        if (isPlaying()) {
            stopPreviousVoice();
        }
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        SDKLog.i(TAG, "onCompletion");

        onPlayFinish(mListener);
        // Clearing mMessage makes isPlaying(message) false for the finished message and keeps
        // stopPreviousVoice from firing a second finish.
        this.mMessage = null;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        SDKLog.i(TAG, "onError() what:" + what + ", extra:" + extra);

        onPlayError(mListener);
        this.mMessage = null;

        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion for this failure.
        return true;
    }

    private void onPlayFinish(OnPlayListener listener) {
        if (listener != null) {
            listener.onPlayFinish();
        }

        resumeGameMusic();
    }

    private void onPlayError(OnPlayListener listener) {
        if (listener != null) {
            listener.onPlayError();
        }

        resumeGameMusic();
    }

    /**
     * resumeGameMusic passes 1 and pauseGameMusic passes 2 to the game's sound-effect notifier.
     * VoiceRecord calls both as well.
     */
    public static void resumeGameMusic() {
        ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(1);
    }

    public static void pauseGameMusic() {
        ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(2);
    }

    /**
     * 检查是否为语音消息，并进行信息完整性校验
     */
    private boolean checkVoiceMessage(IMessage message) {
        // 3: 语音消息类型
        return message != null
                && 3 == message.getType()
                && !message.getMedia().isExpire()
                && message.getMedia().isValid();
    }

    public static interface OnPlayListener {
        void onPlayError();

        void onPlayFinish();
    }

}

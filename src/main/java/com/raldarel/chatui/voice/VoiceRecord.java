/*
 * Records microphone audio to an AAC file whose path comes from the chat file-transfer service,
 * and tracks how long recording lasts. startRecord builds and starts a MediaRecorder, and game
 * sound is paused while it runs. The recording then ends in one of two ways: stopRecord hands the
 * path and elapsed time to the listener, or cancelRecord deletes the file. Every path, including a
 * failed start, resumes game sound.
 */
package com.raldarel.chatui.voice;

import android.content.Context;
import android.media.MediaRecorder;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;

import java.io.File;
import java.io.IOException;

/**
 * 语音录制实现
 */

public class VoiceRecord implements MediaRecorder.OnErrorListener {

    private static final String TAG = "VoiceRecord";

    private MediaRecorder mMediaRecorder;

    private String mCurrentVoicePath; //当前录制时的文件名

    private VoiceRecordListener mListener;

    private long mStartTime;

    public void setVoiceRecordListener(VoiceRecordListener listener) {
        this.mListener = listener;
    }

    public void startRecord(Context context) {
        try {
            release();
            VoicePlayer.pauseGameMusic();
            // The start time is set before anything can fail. The catch block resets it to -1, so
            // getDuration returns 0 after a failed start.
            mStartTime = System.currentTimeMillis();

            // The path must be set before create(), because create passes it to setOutputFile.
            mCurrentVoicePath = ChatManager.getInstance().getFileTransfer().getVoiceOutPath();
            mMediaRecorder = create();
            mMediaRecorder.prepare();
            mMediaRecorder.start();
        } catch (IOException | RuntimeException e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "prepareMediaRecorder err:", e);
            }
            release();
            mStartTime = -1;
            VoicePlayer.resumeGameMusic();
        }
    }

    public void stopRecord(boolean timeout) {
        // Path and duration are read before release(), because release() resets mStartTime to -1.
        // For example, a start at 1000 ms and a stop at 4500 ms report 3500.
        String voicePath = mCurrentVoicePath;
        long duration = getDuration();

        release();

        if (mListener != null) {
            mListener.onRecordFinish(voicePath, duration, timeout);
        }
        VoicePlayer.resumeGameMusic();
    }

    public void cancelRecord() {
        release();
        // Deletes the partial recording and forgets its path, so a later clear() does nothing.
        clear();

        VoicePlayer.resumeGameMusic();
    }

    private MediaRecorder create() {
        MediaRecorder mediaRecorder = new MediaRecorder();
        mediaRecorder.setOutputFile(mCurrentVoicePath);
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        return mediaRecorder;
    }

    public void release() {
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        mStartTime = -1;
    }

    public long getDuration() {
        if (mStartTime < 0) {
            return 0;
        }
        return System.currentTimeMillis() - mStartTime;
    }

    public int getVoiceLevel(int maxLevel) {
        try {
            if (mMediaRecorder != null) {
                // Amplitude runs from 0 to 32767, so the result runs from 1 to maxLevel. For
                // example, maxLevel 7 and amplitude 16384 give 7*16384/32768 = 3 (integer
                // division), plus 1, which is 4.
                return maxLevel * mMediaRecorder.getMaxAmplitude() / 32768 + 1;
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "getVoiceLevel err:", e);
        }
        return 1;
    }

    private void clear() {
        if (mCurrentVoicePath != null) {
            File file = new File(mCurrentVoicePath);
            file.delete();
            mCurrentVoicePath = null;
        }
    }

    @Override
    public void onError(MediaRecorder recorder, int what, int extra) {

    }

    public static interface VoiceRecordListener {
        /**
         * 录制结束回调
         */
        public void onRecordFinish(String path, long duration, boolean timeout);
    }

}

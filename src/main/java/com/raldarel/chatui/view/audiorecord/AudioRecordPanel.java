/*
 * Runs a voice-recording panel whose record button is replaced by send and cancel buttons while a
 * clip is being recorded. Every button click posts a message to mHandler, which then calls
 * startRecord, stopRecord, cancelRecord or onRecordTimeout. While recording, a CountDownTimer
 * ticks once a second to show the elapsed time. When the configured maximum runs out, the timer
 * posts a timeout that stops the recorder but holds the clip until the user presses send or
 * cancel. Clips longer than one second reach the VoiceRecordListener as a path and whole seconds;
 * shorter ones produce a toast.
 */
package com.raldarel.chatui.view.audiorecord;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.PermissionManager;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.voice.VoicePlayer;
import com.raldarel.chatui.voice.VoiceRecord;
import com.raldarel.chatui.widget.StrokeTextView;
import com.raldarel.kchat.core.manager.ChatManager;

import pub.devrel.easypermissions.EasyPermissions;

import skin.support.widget.SkinCompatRelativeLayout;

/**
 * 录音面板
 */
public class AudioRecordPanel extends SkinCompatRelativeLayout {
    private static final String TAG = "AudioRecordPanel";
    private static final int WHAT_START_RECORD = 0;
    private static final int WHAT_CANCEL_RECORD = 1;
    private static final int WHAT_STOP_RECORD = 2;
    private static final int WHAT_RECORD_TIMEOUT = 3;
    private static final int WHAT_VOLUME_UPDATE = 4;
    private VoiceRecord mVoiceRecord;
    private TextView mTvRecordDuration;
    private StrokeTextView mRecordingButton;
    private StrokeTextView mSendButton;
    private StrokeTextView mCancelButton;
    private LinearLayout llSendButtonsContainer;
    private int mCurrentNum = 0;
    private VoiceRecordListener mListener;

    /**
     * Static, so all panels share it; init overwrites it with the configured audio maximum, in
     * seconds, each time a panel is built.
     */
    private static int MAX_DURATION = 60;
    private CountDownTimer mCountDownTimer;
    private Context mContext;
    /**
     * Set together with voicePath and voiceDuration when VoiceRecord reports a timed-out clip; the
     * next stopRecord sends those stored values instead of stopping the recorder again.
     */
    private boolean isTimeout = false;
    private String voicePath;
    private long voiceDuration;
    /**
     * True while the idle record button is showing; cancelRecord asks VoiceRecord to cancel only
     * when this is false, that is, after recording has started.
     */
    private boolean hasResetUI = true;

    public AudioRecordPanel(Context context) {
        this(context, null);
    }

    public AudioRecordPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRecordPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        MAX_DURATION = ChatManager.getInstance().getConfigManager().getConfig().getAudioMaxDuration();
        // The timer runs MAX_DURATION seconds plus 50 ms, ticking every second. The extra 50 ms
        // makes the first tick's millisUntilFinished / 1000 equal the full count: 60 gives 60050
        // ms, the first tick computes 60, and the label reads 0:00. onFinish posts the timeout
        // instead of handling it inline.
        mCountDownTimer = new CountDownTimer(MAX_DURATION * 1000 + 50, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                final int time = (int) (millisUntilFinished / 1000);
                SDKLog.d(TAG, "onTick:" + time);
                onCountDownInterval(time);
            }

            @Override
            public void onFinish() {
                mHandler.sendEmptyMessage(WHAT_RECORD_TIMEOUT);
            }
        };
        mVoiceRecord = new VoiceRecord();


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation, and resetUI and the listeners below need
        // them, so the layout must contain these ids.
        mTvRecordDuration = (TextView) findViewById(R.id.alritra_chat_ui_chatuichat_record_duration);
        mRecordingButton = (StrokeTextView) findViewById(R.id.alritra_chat_ui_chatuichat_recording_button);
        mSendButton = (StrokeTextView) findViewById(R.id.alritra_chat_ui_chatuichat_record_send_button);
        mCancelButton = (StrokeTextView) findViewById(R.id.alritra_chat_ui_chatuichat_record_cancel_button);
        llSendButtonsContainer = (LinearLayout) findViewById(R.id.alritra_chat_ui_chatuichat_send_cancel_buttons);

        resetUI();

        mVoiceRecord.setVoiceRecordListener(new VoiceRecord.VoiceRecordListener() {
            @Override
            public void onRecordFinish(String filePath, long duration, boolean timeout) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "voicePath = " + filePath + ",voiceDuration = " + duration + ",timeout = " + timeout);
                }
                // A timed-out clip is only stored here and is delivered when send is pressed; any
                // other result goes straight to onVoiceRecordFinish.
                if (timeout) {
                    voicePath = filePath;
                    isTimeout = timeout;
                    voiceDuration = duration;
                } else {
                    onVoiceRecordFinish(filePath, duration, timeout);
                }
            }
        });

        // The buttons post messages instead of acting directly, so start, send and cancel run one
        // after another in queue order on the handler's thread.
        mRecordingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(WHAT_START_RECORD);
            }
        });

        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(WHAT_STOP_RECORD);
            }
        });

        mCancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mHandler.sendEmptyMessage(WHAT_CANCEL_RECORD);
            }
        });
    }

    public void setVoiceRecordListener(VoiceRecordListener listener) {
        mListener = listener;
    }

    /**
     * Does nothing unless the context is a live Activity and a chat fragment is current, because
     * permission requests go through that fragment.
     */
    private void startRecord() {
        SDKLog.d(TAG, "startRecord");
        Context context = getContext();
        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        BaseFragment baseFragment = ChatFragmentManager.getInstance().getCurrentFragment();
        if (baseFragment == null) return;

        // Recording starts when VOICE_PERMISSION is held, or on API levels above 28 when
        // RECORD_AUDIO alone is held. Otherwise one permission is requested at a time:
        // RECORD_AUDIO first, and WRITE_EXTERNAL_STORAGE only once RECORD_AUDIO is granted.
        if (!EasyPermissions.hasPermissions(context, PermissionManager.VOICE_PERMISSION)
                && (Build.VERSION.SDK_INT <= 28 || !EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO))) {
            if(!EasyPermissions.hasPermissions(context, Manifest.permission.RECORD_AUDIO)){
                //没有录音权限申请录音权限
                EasyPermissions.requestPermissions(baseFragment, LanguageManager.getLangKey("AlriTraChat00108"),
                        PermissionManager.VOICE_REQUEST_CODE, Manifest.permission.RECORD_AUDIO);
            }
            //有录音权限但没有存储权限，申请存储权限
            else if(!EasyPermissions.hasPermissions(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                EasyPermissions.requestPermissions(baseFragment, LanguageManager.getLangKey("AlriTraChat00156"),
                        PermissionManager.STORAGE_REQUEST_CODE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        } else {
            startRecordInterval();
            mRecordingButton.setVisibility(GONE);
            llSendButtonsContainer.setVisibility(VISIBLE);
            mTvRecordDuration.setAlpha(1f);
            hasResetUI = false;
        }
        //录音前暂停语音播放
        VoicePlayer.getInstance().onPause();
    }

    private void startRecordInterval() {
        mVoiceRecord.startRecord(getContext());
        startCountDownTimer();
    }

    /**
     * The timer start is posted rather than called, so stopCountDownTimer can still remove it if
     * send or cancel arrives before the post runs.
     */
    private void startCountDownTimer() {
        mHandler.post(mTimer);
    }

    private Runnable mTimer = new Runnable() {

        @Override
        public void run() {
            mCountDownTimer.start();
        }
    };

    /**
     * Stops the timer and volume messages, clears the timeout flag, cancels the recorder only if
     * recording had started, and restores the idle UI; when the panel is already idle, only the UI
     * reset has an effect.
     */
    public void cancelRecord() {
        SDKLog.d(TAG, "cancelRecord");
        stopCountDownTimer();
        stopUpdateVolume();
        isTimeout = false;
        if(!hasResetUI)
            mVoiceRecord.cancelRecord();
        resetUI();
    }

    private void stopRecord() {
        SDKLog.d(TAG, "stopRecord");
        // After a timeout the recorder is already stopped, so send delivers the stored clip.
        // Otherwise the timer stops and VoiceRecord is stopped with timeout false; any result it
        // reports that way goes to onVoiceRecordFinish through the listener.
        if (isTimeout) {
            isTimeout = false;
            onVoiceRecordFinish(voicePath, voiceDuration, true);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "stopRecord voicePath = " + voicePath + ", voiceDuration = " + voiceDuration);
            }
        } else {
            stopCountDownTimer();
            stopUpdateVolume();
            mVoiceRecord.stopRecord(false);
        }
        resetUI();
    }

    /**
     * Restores the idle state, including the send button colours and background that
     * onRecordTimeout turns red; it runs at inflation and after every send or cancel.
     */
    private void resetUI() {
        hasResetUI = true;
        mTvRecordDuration.setText("0:00");
        llSendButtonsContainer.setVisibility(GONE);
        mRecordingButton.setVisibility(VISIBLE);
        mTvRecordDuration.setAlpha(0.5f);
        mRecordingButton.setStrokeColor(ChatResources.INSTANCE.getResources().getColor(getContext(),R.color.alritra_chat_ui_new_group_dialog_discard_stroke));
        mCancelButton.setStrokeColor(ChatResources.INSTANCE.getResources().getColor(getContext(),R.color.alritra_chat_ui_new_group_dialog_cancel_stroke));
        mSendButton.setStrokeColor(ChatResources.INSTANCE.getResources().getColor(getContext(),R.color.alritra_chat_ui_audio_record_send_stroke_color));
        mRecordingButton.setTextColor(ChatResources.INSTANCE.getResources().getColor(getContext(),R.color.alritra_chat_ui_new_group_dialog_discard_color));
        mCancelButton.setTextColor(ChatResources.INSTANCE.getResources().getColor(getContext(),R.color.alritra_chat_ui_new_group_dialog_cancel_color));
        mSendButton.setTextColor(ChatResources.INSTANCE.getResources().getColor(getContext(),R.color.alritra_chat_ui_new_group_dialog_ok_color));
        mSendButton.setBackground(ChatResources.INSTANCE.getResources().getDrawable(getContext(), R.drawable.alritra_chat_ui_button_bg_green));
        TypeFaceHelper.INSTANCE.setTypeface(mTvRecordDuration,"fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mRecordingButton,"fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mCancelButton,"fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mSendButton,"fonts/ERASDEMI.TTF");
        mCancelButton.setText(LanguageManager.getLangKey("AlriTraChat00033"));
        mSendButton.setText(LanguageManager.getLangKey("AlriTraChat00184"));
        mRecordingButton.setText(LanguageManager.getLangKey("AlriTraChat00096"));
    }

    private void onVoiceRecordFinish(String voicePath, long duration, boolean timeout) {
        // Durations are in milliseconds. The int cast applies before the division, so 4500 ms is
        // reported as 4 seconds. A clip of 1000 ms or less shows a toast and never reaches the
        // listener.
        if (checkVoiceDuration(duration)) {
            if (mListener != null) {
                mListener.onRecordFinish(voicePath, (int) duration / 1000);
            }
        } else {
            CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00179"));
        }
    }

    private boolean checkVoiceDuration(long duration) {
        SDKLog.d(TAG, "duration:" + duration);
        return duration > 1000;
    }

    /**
     * Stops the recorder with timeout true and restyles the send button, but keeps the send and
     * cancel buttons showing, so the user still chooses whether the clip is sent.
     */
    private void onRecordTimeout() {
        stopUpdateVolume();
        mVoiceRecord.stopRecord(true);
        mSendButton.setStrokeColor(ChatResources.INSTANCE.getResources().getColor(R.color.alritra_chat_ui_new_group_dialog_discard_stroke));
        mSendButton.setTextColor(ChatResources.INSTANCE.getResources().getColor( R.color.alritra_chat_ui_new_group_dialog_discard_color));
        mSendButton.setBackground(ChatResources.INSTANCE.getResources().getDrawable( R.drawable.alritra_chat_ui_button_bg_red));
    }

    private void stopCountDownTimer() {
        mHandler.removeCallbacks(mTimer);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
    }

    private void stopUpdateVolume() {
        mHandler.removeMessages(WHAT_VOLUME_UPDATE);
    }

    private void onCountDownInterval(int time) {
        mHandler.removeMessages(WHAT_VOLUME_UPDATE);
        // Shows elapsed time as minutes and seconds. With MAX_DURATION 60 and 45 seconds left, it
        // shows "0:15".
        int elapsed = MAX_DURATION - time;
        mTvRecordDuration.setText(elapsed / 60 + ":" + String.format("%02d", elapsed % 60));
    }

    public interface VoiceRecordListener {
        void onRecordFinish(String filePath, int duration);

        void onRecordCancel();
    }

    /**
     * Built with the no-argument constructor, so it uses the looper of the thread that creates the
     * panel; unknown message codes are ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case WHAT_START_RECORD:
                    startRecord();
                    break;
                case WHAT_STOP_RECORD:
                    stopRecord();
                    break;
                case WHAT_RECORD_TIMEOUT:
                    onRecordTimeout();
                    break;
                case WHAT_CANCEL_RECORD:
                    cancelRecord();
                    break;
                default:
                    break;
            }
        }
    };
}

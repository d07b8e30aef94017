/*
 * Adds mute handling, send-rate limiting and a per-channel character cap on top of the
 * reply-capable input view. checkState runs on start and after each enable change. It cancels any
 * running countdown, then checkMute decides whether a local or server mute disables the field;
 * only when not muted does checkLimit compare time since the channel's last send with the
 * configured frequency and, if too soon, start a CountDownTimer that updates the hint and
 * re-enables input at the end. LimitListener wraps the caller's listener, records send times in
 * the shared SendFilter and reruns checkState, while InputLimitInputFilter trims typed or pasted
 * text to the character count without splitting an emoji.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import com.raldarel.chat.helper.DateHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.emoji.model.EmojiRange;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.widget.internal.TextHandler;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.UserLocalMute;
import com.raldarel.kchat.core.model.UserMuteSetting;
import com.raldarel.kchat.core.model.UserServerMute;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;
import com.raldarel.kchat.core.sender.SendFilter;

import java.util.List;

public class InputLimitView extends InputReplayView {

    private static final String TAG = "InputLimitView";

    /**
     * Shared per-channel record of last send times, read by isInputEnable and written by
     * LimitListener.onSendAfter.
     */
    private final SendFilter mSendFilter;

    /**
     * The one pending countdown, or null; checkState and the lifecycle callbacks cancel it so an
     * old timer cannot overwrite a newer hint or re-enable input.
     */
    private CountDownTimer mSendDownTimer;

    public InputLimitView(Context context) {
        super(context);
        mSendFilter = ChatManager.getInstance().getSendFilter();
    }

    public InputLimitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSendFilter = ChatManager.getInstance().getSendFilter();
    }

    public InputLimitView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSendFilter = ChatManager.getInstance().getSendFilter();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Setting a new array replaces any filters already on the edit text, so only the length
        // cap applies.
        InputFilter[] inputFilters = new InputFilter[] {
                new InputLimitInputFilter()
        };
        mInputEditText.setFilters(inputFilters);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rechecked on start because a mute or send interval may have ended while the view was
        // stopped.
        checkState();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelling here keeps the timer's callbacks from touching the hint and enabled state
        // while stopped.
        stopSendTimer();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        stopSendTimer();
    }

    @Override
    public void setInputText(CharSequence text) {
        super.setInputText(text);
    }

    @Override
    protected boolean isInputEnable() {
        UserMuteSetting muteSetting = UserManager.getInstance().getMuteSetting();
        if (muteSetting != null && muteSetting.getLocalMute() != null) {
            UserLocalMute localMute = muteSetting.getLocalMute();
            if (localMute.getMute() && localMute.getTipType() == 1) {
                return true;
            }
        }

        // With frequency 5 the interval is 5000 ms; a last send at 10000 and now 13000 gives 3000
        // < 5000, so input is not enabled yet.
        final int channelType = getChannelType();
        final int sendInterval = ChatManager.getInstance().getConfigManager().getConfig().getFrequency(channelType);
        if (sendInterval <= 0) return true;

        final long lastSend = mSendFilter.getLastSendTime(channelType);
        final long current = SystemClock.elapsedRealtime();
        return current - lastSend >= sendInterval * 1000;
    }

    @Override
    public void setEnable(boolean sendEnabled, boolean voiceEnable, boolean hornEnable, boolean emojiEnable,
                          boolean imageEnable, boolean voiceUnLock) {
        super.setEnable(sendEnabled, voiceEnable, hornEnable, emojiEnable, imageEnable, voiceUnLock);
        // super.setEnable clears content in InputReplayView, so the mute or wait hint and enabled
        // state are reapplied afterwards.
        checkState();
    }

    public void checkState() {
        stopSendTimer();

        boolean mute = checkMute();
        if (!mute) {
            checkLimit();
        }
    }

    /**
     * Returns true when muted, which makes checkState skip checkLimit. A local mute with tip type
     * 1 wins over any server mute and shows its own tip; a server mute is checked for the current
     * channel type, showing fixed text when permanent and otherwise a countdown over its duration.
     */
    private  boolean checkMute() {
        UserMuteSetting muteSetting = UserManager.getInstance().getMuteSetting();
        if (muteSetting == null) return false;

        UserLocalMute localMute = muteSetting.getLocalMute();
        if (localMute != null && localMute.getMute() && localMute.getTipType() == 1) {
            mInputEditText.setHint(localMute.getTip());
            setInputEnable(false);
            return true;
        }

        final UserServerMute serverMute = muteSetting.getServerMute();

        if (serverMute == null) return false;

        if (serverMute.isMute(getChannelType())) {
            String hint = serverMute.isPermanentMute() ? LanguageManager.getLangKey("AlriTraChat00199")
                    : DateHelper.getMuteTimeOffer(serverMute.getDuration());
            mInputEditText.setHint(hint);
            setInputEnable(false);
            if (!serverMute.isPermanentMute()) {
                // Passing true makes the timer format ticks with getMuteTimeOffer, so the language
                // key is not used for mute countdowns.
                startSendTimer(serverMute.getDuration(), "AlriTraChat00198", true);
            }
            return true;
        }

        return false;
    }

    /**
     * Example: frequency 3 gives 3000 ms; a diff of 1200 leaves waitTime 1800, the hint shows 1
     * and a 1800 ms timer starts. The boolean result is ignored by checkState.
     */
    private boolean checkLimit() {
        final int channelType = getChannelType();
        final int sendInterval = ChatManager.getInstance().getConfigManager().getConfig().getFrequency(channelType);

        if (sendInterval <= 0) {
            mInputEditText.setHint(LanguageManager.getLangKey("AlriTraChat002344"));
            setInputEnable(true);
        } else {
            final long lastSend = ChatManager.getInstance().getSendFilter().getLastSendTime(channelType);
            final long current = SystemClock.elapsedRealtime();
            long diff = current - lastSend;
            final long interval = sendInterval * 1000;
            if (diff >= interval) {
                mInputEditText.setHint(LanguageManager.getLangKey("AlriTraChat002344"));
                setInputEnable(true);
                return true;
            }

            long waitTime = interval - diff;

            // Under one second no new hint is set, and onTick skips sub-second ticks too, so the
            // previous hint stays until onFinish.
            if (waitTime >= 1000L) {
                // The cast binds to waitTime before the division, so 1800 ms becomes 1.
                String hint = LanguageManager.getLangKey("CHAT_SPEAK_HINT", "" + ((int)waitTime / 1000));
                mInputEditText.setHint(hint);
            }

            startSendTimer(waitTime, "CHAT_SPEAK_HINT", false);
        }
        return true;
    }

    /**
     * Input is disabled before the timer starts; onFinish restores the default hint, empties the
     * field and re-enables input.
     */
    private void startSendTimer(long intervalTime, final String langKey, final boolean mute) {
        mSendDownTimer = new CountDownTimer(intervalTime, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Skipping the last sub-second tick keeps the hint from showing zero remaining
                // time.
                if (millisUntilFinished < 1000L) return;
                String value = mute ? DateHelper.getMuteTimeOffer(millisUntilFinished)
                        : LanguageManager.getLangKey(langKey, DateHelper.getTimeOffer(millisUntilFinished));
                mInputEditText.setHint(value);
            }

            @Override
            public void onFinish() {
                mInputEditText.setHint(LanguageManager.getLangKey("AlriTraChat002344"));
                mInputEditText.setText("");
                setInputEnable(true);
            }
        };
        setInputEnable(false);
        mSendDownTimer.start();
    }

    private void stopSendTimer() {
        if (mSendDownTimer != null) {
            mSendDownTimer.cancel();
            mSendDownTimer = null;
        }
    }

    @Override
    public void setTextListener(Listener textListener) {
        // InputReplayView wraps this again, so calls reach ReplayListener first, which passes the
        // cached reply on to LimitListener, which then forwards to the caller's listener.
        super.setTextListener(new LimitListener(textListener));
    }

    class LimitListener implements Listener {

        private final Listener mListener;
        private final TextHandler mHandler = new TextHandler();

        public LimitListener(Listener listener) {
            mListener = listener;
        }

        /**
         * putLastSendTime runs whether or not send is true, so a message blocked by SendFilter
         * still restarts the interval; checkState only reruns after an actual send.
         */
        private void onSendAfter(boolean send) {
            mSendFilter.putLastSendTime(getChannelType());
            if (send) {
                checkState();
            }
        }

        @Override
        public void sendEmoji(Emoji emoji) {
            if (!inputEnable()) return;

            if (mListener != null) {
                mListener.sendEmoji(emoji);
            }
            mInputEditText.setText("");

            onSendAfter(true);
        }

        @Override
        public void sendMessage(String content, MessageInfoExtra extra, List<String> translatedId, MessageInfo replyMessage) {
            if (!inputEnable()) return;

            boolean send = false;
            if (mListener != null) {
                // A true result from SendFilter.filter blocks the message, and the typed text
                // stays in the field; otherwise the content goes through TextHandler.handleText
                // before forwarding.
                if (!mSendFilter.filter(content, getChannelId(), getChannelType())) {
                    mListener.sendMessage(mHandler.handleText(content), extra, translatedId, replyMessage);
                    send = true;
                }
            }
            if (send) {
                mInputEditText.setText("");
            }

            onSendAfter(send);
        }

        @Override
        public void sendVoiceMessage(String filePath, int duration) {
            if (!inputEnable()) return;

            if (mListener != null) {
                mListener.sendVoiceMessage(filePath, duration);
            }
            onSendAfter(true);
        }

        /**
         * Picture choices are forwarded without the inputEnable check and without recording a send
         * time.
         */
        @Override
        public void onPictureChoose(Uri uri, int width, int height) {
            if (mListener != null) {
                mListener.onPictureChoose(uri, width, height);
            }
        }
    }

    class InputLimitInputFilter implements InputFilter {

        /**
         * Read on every filter call so a change of channel type uses that channel's limit at once.
         */
        private int getInputLimit() {
            return ChatManager.getInstance().getConfigManager().getConfig().getCharacterCount(getChannelType());
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "filter source: "+ source + ", start: " + start + ", end: " + end +
                        ", dest: " + dest + ", dstart: " + dstart + ", dend: " + dend);
            }

            // Returning an empty string rejects every insertion while input is not enabled.
            if (!inputEnable()) return "";

            CharSequence filtered = null;

            // Room left after the replaced span is removed: limit 100, dest length 98 and no
            // replaced span leave 2, so pasting "abcd" becomes "ab", while zero or less rejects
            // the whole insertion; returning null keeps the source unchanged.
            int limit = getInputLimit() - (dest.length() - (dend - dstart));
            boolean showToast = false;
            if (limit <= 0) {
                showToast = true;
                filtered = "";
            } else if (limit < end - start) {
                // 判断是否在emoji中间
                showToast = true;
                CharSequence addContent = source.subSequence(start, end);
                List<EmojiRange> emojis = EmojiManager.getInstance().findAllEmojis(addContent);
                if (!emojis.isEmpty()) {
                    for (EmojiRange range : emojis) {
                        // Emoji ranges are offsets into addContent; with room 3 and an emoji
                        // spanning 2 to 4 the cut moves back to 2 so the emoji is not split.
                        if (limit > range.start && limit < range.end) {
                            // 当限制在emoji中间，则只截取到emoji之前
                            limit = range.start;
                        }
                    }
                }
                filtered = source.subSequence(start, start + limit);
            }

            if (showToast) {
                // Posted so the toast is shown after the filter call returns rather than inside
                // text editing.
                post(new Runnable() {
                    @Override
                    public void run() {
                        CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00054"));
                    }
                });
            }

            return filtered;
        }
    }

}

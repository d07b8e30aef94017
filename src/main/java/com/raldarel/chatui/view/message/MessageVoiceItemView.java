/*
 * Binds a voice message. setMessageContent sizes the bubble by duration, shows the duration in
 * seconds, prepares the media and routes taps to onPlayClick. Playback goes through the shared
 * VoicePlayer, which is asked on bind, on attach and when the view is hidden whether this message
 * is playing, so the icon animation follows playback. The animated and still icons are chosen by
 * message direction, and mOnPlayListener stops the animation when playback finishes or fails.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.voice.VoicePlayer;
import com.raldarel.kchat.core.model.IMessage;

public class MessageVoiceItemView extends MessageItemView {

    private static final String TAG = "MessageVoiceItemView";

    private View mMessageViewLayout;
    private ImageView mPlayView;
    private TextView mDurationView;
    /**
     * Bubble width bounds in pixels; the computed width never falls below minWidth because the
     * duration term is positive.
     */
    private int minWidth;
    private int maxWidth;

    private int avatarMarginBottom;

    public MessageVoiceItemView(Context context) {
        super(context);
    }

    public MessageVoiceItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageVoiceItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    protected void init() {
        super.init();
        minWidth = getResources().getDimensionPixelOffset(R.dimen.alritra_chat_ui_background_chat_voice_bubble_width);
        maxWidth = getResources().getDimensionPixelOffset(R.dimen.alritra_chat_ui_background_chat_voice_bubble_max_width);
        avatarMarginBottom = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_avatar_marginBottom);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }


    @Override
    public void setMessageContent() {

        if (mUIMessage == null) {
            return;
        }
        // shown duration is at least one second
        int duration = 1;
        if (mUIMessage.getMedia().getDuration() >= 1) {
            duration = mUIMessage.getMedia().getDuration();
        }
        ViewGroup.LayoutParams contentLayoutParams = mContentContainer.getLayoutParams();
        // Width grows by half the screen width per 60 seconds. Example: a 1080 px screen and 12 s
        // add 1080 × 0.5 × 12 / 60 = 108 px to minWidth.
        int length = minWidth + (int) ((UIHelper.getScreenWidth(getContext()) * 0.5 * (duration * 1.0) / 60));
        // Long clips stop growing at maxWidth. Example with minWidth 200 and maxWidth 500 on a
        // 1080 px screen: 60 s gives 200 + 540 = 740, which is clamped to 500.
        int realLength = Math.min(length, maxWidth);
        contentLayoutParams.width = realLength;
        mContentContainer.setLayoutParams(contentLayoutParams);
        // Padding is reset to zero in the other branch, so a view bound again without an avatar
        // does not keep the old bottom padding.
        if (mUIMessage.isShowAvatar()) {
            mContentContainer.setPadding(0, 0, 0, avatarMarginBottom);
        } else {
            mContentContainer.setPadding(0, 0, 0, 0);
        }

        mUIMessage.getMedia().prepare();


        mPlayView.setVisibility(View.VISIBLE);
        mDurationView.setText(duration + "s");

        // The listener reads mUIMessage when tapped, not when bound.
        OnClickListener clickVoiceContentListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClick(mUIMessage);
            }
        };
        mContentAreaView.setOnClickListener(clickVoiceContentListener);

        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        // The icon is set to match whether this message is currently the one playing.
        if (voicePlayer.isPlaying(mUIMessage)) {
            startVoiceAnimation();
        } else {
            stopVoiceAnimation();
        }
        mContentAreaView.setOnLongClickListener(mOnLongClickListener);
        if (mMessageViewLayout != null) {
            mMessageViewLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initView() {
        mPlayView = findViewById(R.id.alritra_chat_ui_chat_message_content_voice_play);
        mDurationView = findViewById(R.id.alritra_chat_ui_chat_message_content_voice_duration);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onAttachedToWindow");
        }
        // checkMessage skips unbound views; the animation restarts only if this message is still
        // playing.
        if(checkMessage()){
            VoicePlayer voicePlayer = VoicePlayer.getInstance();
            if(voicePlayer.isPlaying(mUIMessage)){
                startVoiceAnimation();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Detaching stops only the animation, not the playback itself.
        super.onDetachedFromWindow();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onDetachedFromWindow");
        }
        stopVoiceAnimation();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        // When the view is hidden, playback is stopped and the icon is then set from VoicePlayer's
        // playing state; becoming visible does nothing here.
        if (visibility != View.VISIBLE) {
            // stop playback when the view is hidden
            voicePlayer.stopVoice();
            stopVoiceAnimation();
            if(voicePlayer.isPlaying(mUIMessage)){
                startVoiceAnimation();
            }else{
                stopVoiceAnimation();
            }
        }
    }


    /**
     * Acts as a toggle: a tap on the playing message stops it, and any other tap starts this
     * message with mOnPlayListener. The animation starts before playVoice so the icon changes at
     * once.
     */
    public void onPlayClick(final IMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPlayClick");
        }
        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        if (voicePlayer.isPlaying(message)) {
            stopVoiceAnimation();
            voicePlayer.stopVoice();
        } else {
            startVoiceAnimation();
            voicePlayer.playVoice(message, mOnPlayListener);
        }
    }

    private VoicePlayer.OnPlayListener mOnPlayListener = new VoicePlayer.OnPlayListener() {
        @Override
        public void onPlayFinish() {
            stopVoiceAnimation();
        }

        @Override
        public void onPlayError() {
            stopVoiceAnimation();
        }
    };

    private boolean isReceive() {
        // False when no message is bound, so an unbound view uses the send-side drawables.
        return mUIMessage != null ? mUIMessage.isReceive() : false;
    }

    /**
     * setImageResource replaces the drawable, and start runs only when that resource is an
     * AnimationDrawable.
     */
    private void startVoiceAnimation() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "startVoiceAnimation");
        }
        if (mPlayView != null) {
            mPlayView.setImageResource(getAnimationResId(isReceive()));
            Drawable drawable = mPlayView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    private void stopVoiceAnimation() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "stopVoiceAnimation");
        }
        if (mPlayView != null) {
            // The running animation is stopped before the still frame for the direction replaces
            // it.
            Drawable drawable = mPlayView.getDrawable();
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).stop();
            }
            mPlayView.setImageResource(getImageResId(isReceive()));
        }
    }

    private boolean checkMessage(){
        if(mUIMessage!=null && mUIMessage.getMessage() != null){
            return  true;
        }else{
            return false;
        }
    }

    private int getAnimationResId(boolean isReceive) {
        return isReceive ? R.drawable.alritra_chat_ui_chat_voice_receive_play_animation :
                R.drawable.alritra_chat_ui_chat_voice_send_play_animation;
    }

    private int getImageResId(boolean isReceive) {
        return isReceive ? R.drawable.chatsdk_animation_playing_voice_left_03 : R.drawable.chatsdk_animation_playing_voice_right_03;
    }
}

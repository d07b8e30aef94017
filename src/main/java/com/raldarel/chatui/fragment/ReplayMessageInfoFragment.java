/*
 * Shows one replied-to message, read as a serialized MessageInfo from saved state or arguments,
 * and renders it by show type as a voice bubble, emoji-only text, plain text or a GIF. For voice
 * it wraps the info in a Message, sizes the bubble by duration and toggles playback through the
 * shared VoicePlayer instance. The play icon's animation follows the player state: onPlayClick
 * starts or stops it, mOnPlayListener resets it on finish or error, onAttach resumes it and
 * onDetach stops both it and playback.
 */
package com.raldarel.chatui.fragment;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.view.emoji.EmojiOnlyTextView;
import com.raldarel.chatui.view.emoji.EmojiTextView;
import com.raldarel.chatui.voice.VoicePlayer;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.impl.message.Message;

import pl.droidsonroids.gif.GifImageView;

import skin.support.annotation.Skinable;

@Skinable
public class ReplayMessageInfoFragment extends BaseFragment {

    private static final String TAG = "ReplayMessageInfoFragment";

    /**
     * Key for the MessageInfo, used both in the newInstance arguments and in the saved state read
     * by onFragmentCreate.
     */
    public static final String MESSAGE_INFO = "messageinfo";
    private GifImageView gifImageView;
    private EmojiTextView emojiTextView;
    private ConstraintLayout ecg_chatui_chat_message_voice;
    private LinearLayout mContentContainer;
    private ImageView mPlayView;
    private TextView mDurationView;
    private EmojiOnlyTextView mOnlyEmoji;
    private int minWidth;
    private int maxWidth;
    /**
     * Stays null when neither source holds it, and then initView shows no content.
     */
    private MessageInfo messageInfo;
    /**
     * Set only by loadVoiceMessage, so it stays null for non-voice messages; onAttach checks it
     * for that reason.
     */
    private IMessage voiceMessage;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_replied_message, container, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        // Saved state wins only when it actually contains the key; otherwise the arguments are
        // read.
        if (savedInstanceState == null || !savedInstanceState.containsKey(MESSAGE_INFO)) {
            messageInfo = (MessageInfo) getArguments().getSerializable(MESSAGE_INFO);
        } else {
            messageInfo = (MessageInfo) savedInstanceState.getSerializable(MESSAGE_INFO);
        }

    }

    @Override
    protected void initView(View view) {
        // minWidth comes from a bubble width dimension and serves as the base width of the voice
        // bubble.
        minWidth = getResources().getDimensionPixelOffset(R.dimen.alritra_chat_ui_background_chat_voice_bubble_width);
        // maxWidth caps the duration-grown width computed in loadVoiceMessage.
        maxWidth = getResources().getDimensionPixelOffset(R.dimen.alritra_chat_ui_background_chat_voice_bubble_max_width);
        gifImageView = view.findViewById(R.id.alritra_chat_ui_chat_message_gif);
        emojiTextView = view.findViewById(R.id.alritra_chat_ui_chat_message_text);
        ecg_chatui_chat_message_voice = view.findViewById(R.id.alritra_chat_ui_chat_message_voice);
        mContentContainer = view.findViewById(R.id.alritra_chat_ui_chat_message_content_container);
        mPlayView = view.findViewById(R.id.alritra_chat_ui_chat_message_content_voice_play);
        mDurationView = view.findViewById(R.id.alritra_chat_ui_chat_message_content_voice_duration);
        mOnlyEmoji = view.findViewById(R.id.alritra_chat_ui_chat_message_only_emoji);

        // Each branch makes one content view visible and fills it; a show type of 5 still reaches
        // the GIF case even though default is written before it.
        if (messageInfo != null) {
            switch (messageInfo.getShowType()) {
                // voice message
                case 3:
                    ecg_chatui_chat_message_voice.setVisibility(View.VISIBLE);
                    loadVoiceMessage();
                    break;
                default:
                    // 判断是否为纯Emoji消息
                    if (EmojiManager.isOnlyEmojis(messageInfo.getContent())) {
                        mOnlyEmoji.setVisibility(View.VISIBLE);
                        // The dimension is read in pixels and passed on as the emoji draw size.
                        float size = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_message_only_emoji_size);
                        mOnlyEmoji.setEmojiSize(size);
                        // This flag is set only for messages with SEND direction.
                        if (messageInfo.getDirection() == MessageDirection.SEND) {
                            mOnlyEmoji.setSupportDelWhileSpace(true);
                        }
                        // Empty content leaves the view without text.
                        if (!TextUtils.isEmpty(messageInfo.getContent())) {
                            mOnlyEmoji.setText(new SpannableString(messageInfo.getContent()));
                        }
                    } else {
                        emojiTextView.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(messageInfo.getContent())) {
                            // Emptiness is checked on the raw content, but the text shown comes
                            // from the message content object's getContent(true).
                            emojiTextView.setText(messageInfo.getMessageContent().getContent(true));
                        }
                    }
                    break;
                // gif message
                case 5:
                    gifImageView.setVisibility(View.VISIBLE);
                    loadGif(messageInfo.getContent());
                    break;
            }
        }

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onQueryData() {

    }

    private void loadVoiceMessage() {
        if (messageInfo == null) {
            return;
        }

        // For messages the current user sent, the bubble is restyled: right-side background,
        // right-facing play icon, white left-aligned duration text and reordered children.
        if (!isReceive(messageInfo)) {
            // content container , padding
            mContentContainer
                    .setPadding((int) getResources().getDimension(R.dimen.alritra_chat_ui_chat_message_receive_content_paddingLeft),
                    (int) getResources().getDimension(R.dimen.alritra_chat_ui_chat_message_receive_content_paddingTop),
                    (int) getResources().getDimension(R.dimen.alritra_chat_ui_chat_message_receive_content_paddingRight),
                    (int) getResources().getDimension(R.dimen.alritra_chat_ui_chat_message_receive_content_paddingBottom));
            // content container , bg
            mContentContainer.setBackground(ChatResources.INSTANCE
                    .getResources()
                    .getDrawable(mContentContainer.getContext(), R.drawable.alritra_chat_ui_background_chat_bubble_right));
            // play
            mPlayView.setImageResource(R.drawable.chatsdk_animation_playing_voice_right_03);
            // move the first child to the end
            View firstChild = mContentContainer.getChildAt(0);
            // Removing the first child and re-adding it at the end rotates the order; with two
            // children, [A, B] becomes [B, A].
            mContentContainer.removeViewAt(0);
            mContentContainer.addView(firstChild, mContentContainer.getChildCount());
            // duration
            mDurationView.setTextColor(ChatResources.INSTANCE.getResources()
                    .getColor(mDurationView.getContext(), R.color.white));

            mDurationView.setGravity(Gravity.LEFT);

        }
        // 创建当前的Message封装类语音消息
        voiceMessage = new Message(messageInfo);

        // 根据语音时长，重新设置语音条的长度

        int duration = 1;
        // Durations below 1 fall back to 1, so a zero-length clip shows "1s" and the bubble still
        // grows by one second's share.
        if (voiceMessage.getMedia().getDuration() >= 1) {
            duration = voiceMessage.getMedia().getDuration();
        }

        // 宽度按时长增加，60秒对应屏幕宽度的一半，不超过最大宽度
        ViewGroup.LayoutParams layoutParams = mContentContainer.getLayoutParams();
        // Worked example: with a 1080-pixel screen and 30 s, 1080 × 0.5 × 30 / 60 = 270, so the
        // width is minWidth + 270 unless that exceeds maxWidth, which then wins.
        layoutParams.width = Math
                .min(minWidth + (int) (UIHelper.getScreenWidth(getActivity()) * 0.5 * duration / 60),
                        maxWidth);
        mContentContainer.setLayoutParams(layoutParams);

        voiceMessage.getMedia().prepare();
        mPlayView.setVisibility(View.VISIBLE);
        mDurationView.setText(duration + "s");
        // Reopening while this message is already playing resumes the animation so the icon
        // matches the player.
        if (VoicePlayer.getInstance().isPlaying(voiceMessage)) {
            startVoiceAnimation();
        }

        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onPlayClick(voiceMessage);
            }
        };
        // The whole bubble, not just the icon, toggles playback.
        mContentContainer.setOnClickListener(mOnClickListener);

    }

    private void startVoiceAnimation() {
        SDKLog.i(TAG, "startVoiceAnimation");
        // Swaps in the direction's animation drawable and starts it only when the resource
        // actually yields an AnimationDrawable.
        if (mPlayView != null) {
            mPlayView.setImageResource(getAnimationResId(isReceive(messageInfo)));
            if (mPlayView.getDrawable() instanceof AnimationDrawable) {
                AnimationDrawable animationDrawable = (AnimationDrawable) mPlayView.getDrawable();
                animationDrawable.start();
            }
        }
    }

    private void stopVoiceAnimation() {
        SDKLog.i(TAG, "stopVoiceAnimation");
        if (mPlayView != null) {
            // The running drawable has to be stopped before setImageResource replaces it, since
            // afterwards it is no longer reachable from the view.
            if ((mPlayView.getDrawable() instanceof AnimationDrawable)) {
                AnimationDrawable animationDrawable = (AnimationDrawable)
                        mPlayView.getDrawable();
                animationDrawable.stop();
            }
            mPlayView.setImageResource(getImageResId(isReceive(messageInfo)));
        }
    }

    public void onPlayClick(IMessage message) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPlayClick");
        }
        VoicePlayer instance = VoicePlayer.getInstance();
        // A playing message is stopped, otherwise it is played; the icon animation changes before
        // the player call, and mOnPlayListener resets it when playback ends.
        if (instance.isPlaying(message)) {
            stopVoiceAnimation();
            instance.stopVoice();
        } else {
            startVoiceAnimation();
            instance.playVoice(message, mOnPlayListener);
        }
    }

    private VoicePlayer.OnPlayListener mOnPlayListener = new VoicePlayer.OnPlayListener() {

        // Both natural finish and errors reset the icon to its static frame.
        @Override
        public void onPlayFinish() {
            stopVoiceAnimation();
        }

        @Override
        public void onPlayError() {
            stopVoiceAnimation();
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onAttachedToWindow");
        }

        // voiceMessage exists only after initView, so this acts only when an already built
        // fragment is attached again.
        if (voiceMessage != null && VoicePlayer.getInstance().isPlaying(voiceMessage)) {
            startVoiceAnimation();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onDetachedFromWindow");
        }

        // Playback of this message is stopped when the fragment detaches, so its audio does not
        // outlive the page.
        VoicePlayer voicePlayer = VoicePlayer.getInstance();
        if (voicePlayer.isPlaying(voiceMessage)) {
            stopVoiceAnimation();
            voicePlayer.stopVoice();
        }
    }

    private boolean isReceive(MessageInfo messageInfo) {
        // A null message counts as not received, so it is styled as sent.
        if (null != messageInfo) {
            long selfId = UserManager.getInstance().getCurrentUserId();
            // Any sender other than the current user counts as received.
            return messageInfo.getSenderId() != selfId;
        }
        return false;
    }

    private int getAnimationResId(boolean isReceive) {
        // Received voice uses the receive animation and a left-facing static frame; sent voice
        // uses the send animation and a right-facing one.
        return isReceive
                ? R.drawable.alritra_chat_ui_chat_voice_receive_play_animation
                : R.drawable.alritra_chat_ui_chat_voice_send_play_animation;
    }

    private int getImageResId(boolean isReceive) {
        return isReceive
                ? R.drawable.chatsdk_animation_playing_voice_left_03
                : R.drawable.chatsdk_animation_playing_voice_right_03;
    }

    private void loadGif(String content) {
        // The content string is the lookup key; an unknown emoji leaves the GIF view empty.
        Emoji emoji = EmojiManager.getInstance().findEmoji(content);
        if (emoji != null) {
            Glide.with(gifImageView).load(emoji.getFile()).into(gifImageView);
        }
    }

    public static ReplayMessageInfoFragment newInstance(MessageInfo messageInfo) {
        ReplayMessageInfoFragment replayFragment = new ReplayMessageInfoFragment();
        Bundle bundle = new Bundle();
        // Stored under MESSAGE_INFO for onFragmentCreate to read back.
        bundle.putSerializable(MESSAGE_INFO, messageInfo);
        replayFragment.setArguments(bundle);
        return replayFragment;
    }

}

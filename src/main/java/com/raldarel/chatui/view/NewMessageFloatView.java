/*
 * Shows a floating preview of an incoming message with the sender's avatar and text. setNewMessage
 * stores the message, fills the views through setNewMessageContent and shows the panel, animating
 * only when the panel was not already visible. Once a shown message mentions the current user,
 * mMentionMe becomes true and later messages are ignored until setMentionMe(false) is called, so
 * the mentioning preview stays in place.
 */
package com.raldarel.chatui.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

/**
 * <p>
 * 新消息浮窗
 * </p>
 */
public class NewMessageFloatView extends LinearLayout {


    private static final String TAG = "NewMessageFloatView";
    protected AvatarView mAvatarView;
    private TextView mNewMessage;
    /**
     * Set by setNewMessageContent when a shown message mentions the current user or everyone;
     * while it is true, setNewMessage does nothing.
     */
    private boolean mMentionMe;
    private IMessage mMessage;


    public NewMessageFloatView(Context context) {
        super(context);
    }

    public NewMessageFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mAvatarView = (AvatarView) findViewById(R.id.alritra_chat_ui_avater_container);
        mNewMessage = (TextView) findViewById(R.id.tv_float_message);
    }


    public void setMentionMe(boolean mentionMe) {
        mMentionMe = mentionMe;
    }

    public boolean isMentionMe() {
        return mMentionMe;
    }

    public IMessage getMessage() {
        return mMessage;
    }

    /**
     * 设置浮窗需要显示的数据
     */
    public void setNewMessage(IMessage message) {
        try {
            if (mMentionMe || message == null) {
                return;
            }
            mMessage = message;
            // Both children are hidden before the content is set, so a first appearance reveals
            // them only after the scale animation. When the panel was already visible they are
            // shown again at once.
            mAvatarView.setVisibility(View.INVISIBLE);
            mNewMessage.setVisibility(View.INVISIBLE);
            setNewMessageContent();
            int prevVisibility = getVisibility();
            setVisibility(View.VISIBLE);
            if (prevVisibility != getVisibility()) {
                playAnimator();
            } else {
                mAvatarView.setVisibility(View.VISIBLE);
                mNewMessage.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            // Any exception while filling or showing the preview is logged and not rethrown.
            SDKLog.e(TAG, "setNewMessage err:" , e);
        }
    }

    private void setNewMessageContent() {
        // Prefers the float-specific content, and falls back to the message's regular content when
        // that is null.
        CharSequence content = mMessage.getContent().getFloatContent(true);
        if (content == null) {
            content = mMessage.getContent().getContent(true);
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setNewMessage content: " + content);
        }
        MessageInfoExtra extra = mMessage.getAppExtra();
        // Messages of type 9 show a fixed localized text instead of their content.
        if (mMessage.getType() == 9) {
            mNewMessage.setText(LanguageManager.getLangKey("AlriTraChat00099"));
        } else {
            if (!mMessage.isOnlyEmojis()) {
                mNewMessage.setText(content);
            } else {
                mNewMessage.setText(content);
            }
        }
        UserInfo info = mMessage.getSender();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "loadAvatar url : " + info.getPhotoUrl());
        }
        if (mAvatarView != null) {
            mAvatarView.setAvatar(info);
        }
        // The mention flag is set after the text is shown, so the mentioning message itself is
        // still displayed and only later ones are skipped. Every entry is checked. One match for
        // the current user (via isCurrentFriend) or one @all entry is enough.
        if (extra != null && extra.getAtUsers() != null && !extra.getAtUsers().isEmpty()) {
            for (int i = 0; i < extra.getAtUsers().size(); i++) {
                MentionUserInfo mentionUserInfo = extra.getAtUsers().get(i);
                if (ChatManager.getInstance().getFriendManager().isCurrentFriend(mentionUserInfo.getUserId())
                    || mentionUserInfo.isAtAll()) {
                    //被@
                    mMentionMe = true;
                }
            }
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "setNewMessage mentionUser size : "
                             + extra.getAtUsers().size() + ", mentionMe: " + mMentionMe);
            }
        }
    }

    /**
     * 浮窗信息从隐藏变成显示做个动画
     */
    private void playAnimator() {
        // Scales horizontally from 30% to full width over 300 ms; the children become visible only
        // in onAnimationEnd.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "scaleX", 0.3f, 1f);
        animator.setDuration(300);
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mAvatarView.setVisibility(View.VISIBLE);
                mNewMessage.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.start();
    }
}

/*
 * Adds a reply banner above the chat input. replyMessage caches the chosen message in
 * ReplayHandler, shows a text preview or an image, may mention the sender, then focuses the field
 * and asks for the keyboard. ReplayListener wraps the outer listener so each sendMessage carries
 * the cached reply and a theme list holding that message's id, and then clears the cache. The
 * cancel button, clearContent and both setEnable overloads hide the banner and drop the cached
 * reply.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.helper.ReplyMessageHelper;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IConversationCapability;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.util.ArrayList;
import java.util.List;

public class InputReplayView extends InputView {

    private LinearLayout mReplayContainer;
    private ImageView mCancelReply;
    private TextView mReplayContent;
    private ImageView mReplyImage;

    /**
     * Holds the pending reply; it is reset by the cancel button, after a send, and by
     * clearContent.
     */
    private final ReplayHandler mHandler = new ReplayHandler();

    public InputReplayView(Context context) {
        super(context);
    }

    public InputReplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputReplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mReplayContainer = (LinearLayout) findViewById(R.id.alritra_chat_ui_replay_message_container);
        mCancelReply = (ImageView) findViewById(R.id.alritra_chat_ui_replay_message_delete);
        mReplayContent = (TextView) findViewById(R.id.alritra_chat_ui_replay_message_text);
        mReplyImage = (ImageView) findViewById(R.id.alritra_chat_ui_replay_message_image);
        TypeFaceHelper.INSTANCE.setTypeface(mReplayContent, "fonts/ERASDEMI.TTF");
        mCancelReply.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the reply is dropped; typed text stays in the field.
                mHandler.clearCache();
            }
        });
    }

    public void replyMessage(IMessage replyMessage) {
        if (replyMessage == null || replyMessage.getMessage() == null) {
            return;
        }
        mHandler.handleReply(replyMessage);
        // Posted to the view's queue so focus and the keyboard request run after the banner has
        // been updated.
        post(new Runnable() {
            @Override
            public void run() {
                mInputEditText.requestFocus();
                postShowSoftKeyBoard();
            }
        });
    }

    @Override
    protected void onInputTextClear() {
        super.onInputTextClear();
    }

    @Override
    public void setEnable(IConversationCapability conversationCapability) {
        super.setEnable(conversationCapability);
        // This hides the banner and drops the cached reply in mHandler.
        clearContent();
    }

    @Override
    public void setEnable(boolean sendEnabled, boolean voiceEnable, boolean hornEnable, boolean emojiEnable,
            boolean imageEnable, boolean voiceUnLock) {
        super.setEnable(sendEnabled, voiceEnable, hornEnable, emojiEnable, imageEnable, voiceUnLock);
        // Like the capability overload, this drops any pending reply and hides the banner.
        clearContent();
    }

    @Override
    public void clearContent() {
        super.clearContent();
        mReplayContainer.setVisibility(GONE);
        mHandler.clearCache();
    }

    @Override
    public void setTextListener(Listener textListener) {
        super.setTextListener(new ReplayListener(textListener));
    }

    class ReplayHandler {

        /**
         * Both fields are null when no reply is pending, and that null is what ReplayListener
         * forwards.
         */
        private IMessage replyMessage;
        private ArrayList<String> themeList;
        public MessageInfo getReplyMessage() {
            return replyMessage == null ? null : replyMessage.getMessage();
        }

        public ArrayList<String> getThemeList() {
            return themeList;
        }

        public void handleReply(IMessage message) {
            if (mReplayContainer != null) {
                mReplayContainer.setVisibility(VISIBLE);
            }

            final SwitchManager switchManager = SwitchManager.get();
            // A mention is added only when the switch is on, the sender is not the current user
            // and the sender is known to UserManager.
            if (switchManager.isReplyMessageMentionEnable()) {
                long userId = UserManager.getInstance().getCurrentUserId();
                long id = message.getSenderId();
                UserInfo user = UserManager.getInstance().getUser(id);
                if (id != userId && user != null) {
                    MentionUserInfo mentionUserInfo = new MentionUserInfo(id, user.getName());
                    setMentionUser(mentionUserInfo);
                }
            }

            replyMessage = message;

            themeList = new ArrayList<>();
            // The theme list holds a single entry, the replied message's id as a string.
            themeList.add(message.getMessage().getId() + "");
            // Text replies show their content and hide the image; other types get an image from
            // ReplyMessageHelper and the text view is hidden.
            if (ReplyMessageHelper.INSTANCE.isText(replyMessage)) {
                setContent();
            } else {
                ReplyMessageHelper.INSTANCE.setImage(mReplyImage, replyMessage);
                mReplayContent.setVisibility(GONE);
            }
        }

        private void setContent() {
            mReplayContent.setText(replyMessage.getContent().getContent(false));
            mReplayContent.setVisibility(VISIBLE);
            mReplyImage.setVisibility(GONE);
        }

        public void clearCache() {
            replyMessage = null;
            themeList = null;
            if (mReplayContainer != null) {
                mReplayContainer.setVisibility(GONE);
            }
        }
    }

    class ReplayListener implements Listener {

        private final Listener mListener;

        public ReplayListener(Listener listener) {
            mListener = listener;
        }

        @Override
        public void sendEmoji(Emoji emoji) {
            // Emoji, voice and picture sends pass straight through and leave the cached reply
            // untouched.
            if (mListener != null) {
                mListener.sendEmoji(emoji);
            }
        }

        @Override
        public void sendMessage(String content, MessageInfoExtra extra, List<String> translatedId, MessageInfo replyMessage) {
            boolean send = false;
            if (mListener != null) {
                // The translatedId and replyMessage arguments are ignored and replaced by the
                // cached theme list and reply, both null when no reply is pending.
                mListener.sendMessage(content, extra, mHandler.getThemeList(), mHandler.getReplyMessage());
                send = true;
            }

            if (send) {
                // Cleared after forwarding whenever a listener exists, so the next message goes
                // out without the reply.
                mHandler.clearCache();
            }
        }

        @Override
        public void sendVoiceMessage(String filePath, int duration) {
            if (mListener != null) {
                mListener.sendVoiceMessage(filePath, duration);
            }
        }

        @Override
        public void onPictureChoose(Uri uri, int width, int height) {
            if (mListener != null) {
                mListener.onPictureChoose(uri, width, height);
            }
        }
    }
}

/*
 * Message row that shows a message made only of emoji, drawn at a fixed size read from a dimension
 * resource during init. Binding puts the inherited click and long-click listeners on both the
 * containers and the text, then sets the text from the message content. Selecting the row reports
 * the message id and the message to the adapter, which marks the row as chosen.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.view.emoji.EmojiOnlyTextView;

/**
 * 消息item：纯表情消息
 */

public class MessageEmojisItemView extends MessageItemView {
    private static final String TAG = "MessageTextItemView";
    //表情消息内容view
    private EmojiOnlyTextView mContentView;
    private ConstraintLayout mMessageViewLayout;
    private float defaultEmojiSize;

    public MessageEmojisItemView(Context context) {
        super(context);
    }

    public MessageEmojisItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageEmojisItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();

        defaultEmojiSize = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_message_only_emoji_size);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mContentView = (EmojiOnlyTextView) findViewById(R.id.alritra_chat_ui_chat_message_content);
    }

    @Override
    public void setMessageContent() {
        if (mUIMessage == null) {
            return;
        }
        // Listeners go on the text view too, so taps that land on the emoji text reach the same
        // handlers as taps on the surrounding area.
        mContentAreaView.setOnLongClickListener(mOnLongClickListener);
        mContentView.setOnLongClickListener(mOnLongClickListener);
        mContentContainer.setOnClickListener(mOnClickListener);
        mContentView.setOnClickListener(mOnClickListener);

        // Custom messages get link movement, so clickable spans in their content respond to taps.
        if (mUIMessage.getMessage().isCustomMessage()) {
            mContentView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        try {

            // Any exception while building or setting the content is logged, and setText is
            // skipped for that binding.
            CharSequence content = mUIMessage.getContent().getContent(true);
            mContentView.setEmojiSize(defaultEmojiSize);
            if (!mUIMessage.isReceive()) {
                // Only messages this user sent turn on setSupportDelWhileSpace.
                mContentView.setSupportDelWhileSpace(true);
            }
            // A null content is shown as an empty string.
            mContentView.setText(content == null ? "" : content);

        } catch (Exception e) {
            SDKLog.e(TAG, "setMessageContent e: " + e.getMessage());
        }
    }

    @Override
    protected void onMessageItemViewSelected() {
        super.onMessageItemViewSelected();

        // The selection is reported only when the message, a non-empty message id and the adapter
        // are all present.
        if (mUIMessage.getMessage() != null && !TextUtils.isEmpty(mUIMessage.getMessageId()) && mAdapter != null) {
            // 设置这条消息选中状态
            mAdapter.chooseItem(mUIMessage.getMessageId(), mUIMessage.getMessage());
        }

    }
}

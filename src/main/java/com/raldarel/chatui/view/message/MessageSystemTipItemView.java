/*
 * Shows a system tip row in the chat list. setMessage places the message content text into a
 * single TextView and gives it the tip background drawable, and it needs onFinishInflate to have
 * found that TextView first.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.model.MessageContent;

public class MessageSystemTipItemView extends LinearLayout {

    private static final String TAG = "MessageSystemTipItemView";

    private TextView mTipView;

    public MessageSystemTipItemView(Context context) {
        super(context);
    }

    public MessageSystemTipItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageSystemTipItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initItemView();
    }

    private void initItemView() {
        mTipView = findViewById(R.id.alritra_chat_ui_chat_message_system_tip);
    }

    /**
     * A null message or null content returns silently, so a reused row keeps its previous text and
     * background.
     */
    public void setMessage(UIMessage uiMessage) {
        if (uiMessage == null) {
            return;
        }
        MessageContent content = uiMessage.getContent();
        if (content == null) {
            return;
        }
        if (mTipView != null) {
            // The background drawable is fetched through ChatResources and set again on each bind
            // that has content.
            mTipView.setBackground(ChatResources.INSTANCE.getResources().getDrawable(getContext(), R.drawable.alritra_chat_ui_chat_message_time_tip_bg));
            mTipView.setText(content.getContent(true));
        }
    }
}

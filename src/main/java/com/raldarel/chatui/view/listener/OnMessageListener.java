/*
 * Callback contract that message item views use to report avatar, content, failed-send, share,
 * translate and reply interactions; the two long-press methods return whether the press was
 * consumed.
 */
package com.raldarel.chatui.view.listener;

import android.view.View;

import com.raldarel.chatui.viewmodel.UIMessage;

/**
 * @Description: 消息按钮监听Listener
 */

public interface OnMessageListener {
        void onAvatarClick(UIMessage uiMessage);

        void onSendFailedClick(UIMessage uiMessage);

        void onShareClick(UIMessage uiMessage);

        void onTranslateClick(UIMessage uiMessage);

        boolean onAvatarLongClick(UIMessage uiMessage);

        void onReplayClick(View view, UIMessage uiMessage);

        void onContentClick(UIMessage uiMessage);
        boolean onContentLongClick(View view, UIMessage uiMessage);
}

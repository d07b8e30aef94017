/*
 * Reply menu entry that posts a ReplayMessageEvent carrying the message through
 * ChatUIEventManager, so the chat screen listening for it can start a reply.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;
import android.text.TextUtils;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.event.ChatUIEventManager;
import com.raldarel.chatui.event.ReplayMessageEvent;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.model.IMessage;

public class ReplyQuickAction extends BaseQuickAction{
    public ReplyQuickAction(Context ctx, IMessage message) {
        super(ctx, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.REPLY;
    }

    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00182");
    }

    @Override
    public int getIconResId() {
        return R.drawable.chat_icon_reply;
    }

    @Override
    public void doAction() {
        // Stops when the message, its id or its sender is missing, so no reply event is posted.
        if (message == null || TextUtils.isEmpty(message.getMessageId()) || message.getSender() == null) {
            return;
        }
        ChatUIEventManager.Companion.getInstance().notifyEvent(new ReplayMessageEvent(message));
    }
}

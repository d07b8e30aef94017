/*
 * Private chat menu entry: opens a chat view with the message's sender through
 * ChatFragmentManager, using a channel id built from the sender's user id.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.ServerChannelId;

public class ChatQuickAction extends BaseQuickAction {
    private static final String TAG = "ChatQuickAction";

    public ChatQuickAction(Context ctx, IMessage message) {
        super(ctx, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.CHAT;
    }

    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00239");
    }

    @Override
    public int getIconResId() {
        return R.drawable.chat_icon_privatechat;
    }

    @Override
    public void doAction() {
        // Stops when the message, its id or its sender is missing, the same guard used by the
        // reply and mention actions.
        if (message == null || TextUtils.isEmpty(message.getMessageId()) || message.getSender() == null) {
            return;
        }
        this.gotoChat(message.getSenderId());
    }

    private void gotoChat(long userId) {
        // Only an Activity context can open the chat view; any other context makes the action do
        // nothing.
        if (context instanceof Activity) {
            ServerChannelId channelId = ServerChannelId.Factory.createByUserId(userId);
            ChatFragmentManager.getInstance().openChatView((Activity) context, -1, channelId.getServerChannelId());
        }
    }
}

/*
 * Mention menu entry that posts a MentionUserEvent carrying the message through
 * ChatUIEventManager, so whatever listens for that event handles the mention.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;
import android.text.TextUtils;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.event.ChatUIEventManager;
import com.raldarel.chatui.event.MentionUserEvent;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.model.IMessage;

public class MentionQuickAction extends BaseQuickAction{
    private static final String TAG = "MentionQuickAction";

    public MentionQuickAction(Context ctx, IMessage message) {
        super(ctx, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.MENTION;
    }

    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00238");
    }

    @Override
    public int getIconResId() {
        return R.drawable.chat_icon_cow;
     }

    @Override
    public void doAction() {
        // Stops when the message, its id or its sender is missing, so no event is posted for it.
        if (message == null || TextUtils.isEmpty(message.getMessageId()) || message.getSender() == null) {
            return;
        }
        ChatUIEventManager.Companion.getInstance().notifyEvent(new MentionUserEvent(message));
    }
}

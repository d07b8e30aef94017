/*
 * Copy menu entry that puts the message content, read with getContent(false), on the clipboard
 * through the module's ClipboardManager.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.common.ClipboardManager;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.model.IMessage;

public class CopyQuickAction extends BaseQuickAction {

    public CopyQuickAction(Context ctx, IMessage message) {
        super(ctx, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.COPY;
    }

    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00079");
    }

    @Override
    public int getIconResId() {
        return R.drawable.chat_icon_copy;
    }

    @Override
    public void doAction() {
        ClipboardManager.copy(context, message.getContent().getContent(false));
    }

}

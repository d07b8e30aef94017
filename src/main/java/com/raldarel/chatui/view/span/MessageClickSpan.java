/*
 * Makes part of a message tappable. On tap, the span's content text, tagged with the sending
 * server id, is passed to the game's messageClick handler.
 */
package com.raldarel.chatui.view.span;

import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raldarel.chat.common.model.GameClickExtraInfo;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.kchat.core.event.ChatEventManager;

public class MessageClickSpan extends ClickableSpan {

    private final String content;
    private final long fromServerId;

    public MessageClickSpan(String content, long fromServerId) {
        this.content = content;
        this.fromServerId = fromServerId;
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        // super is not called, so the text keeps the paint's normal color and only the underline
        // is turned off.
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        // Empty or null content is ignored, so no game event fires.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (UIConfig.isSupportCloseFromChat()) {
            ChatFragmentManager.getInstance().hideChat();
        }
        ChatEventManager.Companion.getInstance().getGame().messageClick(content, new GameClickExtraInfo(fromServerId));
    }
}

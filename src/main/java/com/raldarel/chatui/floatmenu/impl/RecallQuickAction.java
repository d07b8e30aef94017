/*
 * Recall menu entry that hands the message to the message sender's recallMessage. If the message
 * is the voice clip now playing, it also stops playback.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.voice.VoicePlayer;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;

public class RecallQuickAction extends BaseQuickAction {

    public RecallQuickAction(Context ctx, IMessage message) {
        super(ctx, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.RECALL;
    }


    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00009");
    }

    @Override
    public int getIconResId() {
        return R.drawable.chatsdk_icon_custom_menu_item_withdraw;
    }

    @Override
    public void doAction() {
        // There is no null check on message here; the menu offers recall only when
        // MessageQuickActionOperation.recallEnable passed for a non-null message.
        MessageInfo msg = message.getMessage();
        ChatManager.getInstance().getMessageSender().recallMessage(msg);
        //如果正在播放语音就要停止
        if (3 == message.getType() && VoicePlayer.getInstance().isPlaying(message)) {
            VoicePlayer.getInstance().stopVoice();
        }
    }

}

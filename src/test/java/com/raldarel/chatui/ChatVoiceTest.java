package com.raldarel.chatui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.raldarel.chat.sdk.R;
import com.raldarel.kchat.core.ChatSDKManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatVoiceTest {
    /**
     * Voice is locked in this build (the conversation capability never reports it unlocked): the
     * voice button, shown where the channel allows voice, opens no record panel and tells the game
     * that the chat UI is to be hidden.
     */
    @Test
    public void theLockedVoiceButtonHandsTheScreenBackToTheGame() throws Exception {
        Activity activity = ChatScreen.start(104021L, "{\"joinChannelList\":[{\"channelId\":\"34\",\"channelType\":1}]}");
        ChatSDKManager.openChatView(activity, "34", 1);
        ChatScreen.waitFor("the voice button", () -> ChatScreen.shown(activity, R.id.alritra_chat_ui_input_voice));
        ChatScreen.waitFor("the engine hears the chat is open", () -> ChatScreen.sent("notifyChatUIStatus").contains("true"));

        activity.findViewById(R.id.alritra_chat_ui_input_voice).performClick();
        ChatScreen.waitFor("the engine hears the chat is to be hidden", () -> ChatScreen.sent("notifyChatUIStatus").contains("false"));
        assertFalse(ChatScreen.shown(activity, R.id.alritra_chat_ui_chatuichat_recording_button));
        assertTrue(ChatScreen.shown(activity, R.id.ect_chatui_chat_inputview));
    }
}

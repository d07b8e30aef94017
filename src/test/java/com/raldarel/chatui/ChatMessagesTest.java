package com.raldarel.chatui;

import android.app.Activity;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatSDKManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatMessagesTest {
    /** The list shows the conversation's messages with the sender's name, and a new one as it arrives. */
    @Test
    public void theListShowsTheConversationAndNewMessages() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatOtherPlayer bob = new ChatOtherPlayer(server.webSocketUrl(), 200102L, "Bob");
        bob.join("C8_3", 1);
        ChatScreen.waitFor("Bob joined", () -> server.members("C8_3").contains(200102L));
        bob.say("C8_3", 1, "who is up for a duel");
        ChatScreen.waitFor("stored", () -> server.messages("C8_3").size() == 1);

        Activity activity = ChatScreen.start(100102L);
        ChatSDKManager.openChatView(activity, "3", 1);
        ChatScreen.waitFor("the old message with its sender", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "who is up for a duel")
                && ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "Bob"));

        bob.say("C8_3", 1, "anyone?");
        ChatScreen.waitFor("the new message", () -> ChatScreen.showsText(activity.findViewById(R.id.alritra_chat_ui_chat_list), "anyone?"));
        bob.close();
    }
}

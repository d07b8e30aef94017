/*
 * Checks that history sync and the engine's queries work. A peer speaking the wire protocol joins
 * C8_9 and says a message before the user starts. The user then joins channel "9", syncs that
 * message into the store and gets a second message as a push. queryHistoryMessage must answer the
 * engine with both messages and the game's channel id, and queryLastMessage must answer with the
 * pushed one.
 */
package com.raldarel.kchat.core;

import static org.junit.Assert.assertTrue;

import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.manager.ChatManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatHistoryTest {
    /** Messages sent while the user was away are synced at init; queryHistoryMessage and queryLastMessage answer the engine. */
    @Test
    public void historyAndTheLastMessageAnswerTheEngine() throws Exception {
        ChatServer server = AppStart.chatServer();
        // The peer has uid 200006, apart from the user's 100006, so the member counts of 1 and
        // then 2 tell the two apart.
        ChatPeer peer = new ChatPeer(server.webSocketUrl(), ChatJobs.APP_ID, 200006L);
        peer.join("C8_9", 1);
        ChatJobs.waitFor("the peer joined", () -> server.members("C8_9").size() == 1);
        peer.say("C8_9", 1, "before you came");
        ChatJobs.waitFor("stored", () -> server.messages("C8_9").size() == 1);

        ChatJobs.start(100006L, "{\"joinChannelList\":[{\"channelId\":\"9\",\"channelType\":1}]}");
        // Sync is shown by the store holding a last message for type 1 and C8_9, the message sent
        // before the user joined.
        ChatJobs.waitFor("joined and synced", () -> server.members("C8_9").size() == 2
                && ChatManager.getInstance().getStore().getLastMessage(1, "C8_9") != null);
        peer.say("C8_9", 1, "welcome");
        ChatJobs.waitFor("the push came", () -> ChatJobs.sent("notifyLastMessage") != null);

        // The time given is 1 s ahead of now, so both stored messages fall before it.
        ChatSDKManager.queryHistoryMessage(1, "9", System.currentTimeMillis() + 1000, 20, false);
        ChatJobs.waitFor("the history answer", () -> ChatJobs.sent("notifyQueryChannelHistoryMessage") != null
                && ChatJobs.sent("notifyQueryChannelHistoryMessage").contains("welcome"));
        String history = ChatJobs.sent("notifyQueryChannelHistoryMessage");
        // The escaped quotes show that the history is a JSON string inside the call text, and that
        // it carries the game's channel id "9" rather than C8_9.
        assertTrue(history, history.contains("before you came") && history.contains("\\\"channelId\\\":\\\"9\\\""));

        // The call count taken before the query makes the wait require a new call, and that call
        // must be notifyLastMessage.
        int before = ChatJobs.calls().size();
        ChatSDKManager.queryLastMessage();
        ChatJobs.waitFor("the last message", () -> ChatJobs.calls().size() > before
                && ChatJobs.calls().get(ChatJobs.calls().size() - 1).contains("notifyLastMessage"));
        assertTrue(ChatJobs.sent("notifyLastMessage").contains("welcome"));
        peer.close();
    }
}

/*
 * Exercises messaging against the test ChatServer, with ChatPeer standing in for other players. It
 * covers the game's own sends through both sendMessage overloads, a channel message from another
 * member, and a private message from another player. Each test starts the chat for its own uid and
 * channel and waits until the server's membership shows the peer. It then drives messages and
 * checks the server's stored messages, the chat's ChannelManager and local store, and the calls
 * captured for the engine.
 */
package com.raldarel.kchat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alritra.chat.protobuf.message.MessageInfo;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChatSendTest {
    /**
     * The server's id for game channel "5" of type 1, with the app id 8 put before it.
     */
    private static final String CHANNEL = "C8_5";

    /** sendMessage, both forms: stored, sent, acknowledged with the server's id, pushed to another member; queryLastMessage tells it. */
    @Test
    public void theGamesMessagesReachAnotherMemberAndComeBackAcknowledged() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100003L, "{\"joinChannelList\":[{\"channelId\":\"5\",\"channelType\":1}]}");
        ChatPeer peer = new ChatPeer(server.webSocketUrl(), ChatJobs.APP_ID, 200003L);
        peer.join(CHANNEL, 1);
        // Waiting for two members makes sure the peer's join is in place before the sends, so both
        // pushes can reach it.
        ChatJobs.waitFor("the peer joined", () -> server.members(CHANNEL).size() == 2);

        // The two overloads take the extra data as JSON text, or as a MessageInfoExtra and a
        // JSONObject; the 6 here is expected back as the stored message's game type below.
        ChatSDKManager.sendMessage(1, "5", "hello", 1, "{\"atUsers\":[]}", 6, "{\"gift\":1}");
        ChatSDKManager.sendMessage(1, "5", "again", 1, new MessageInfoExtra(), 0, new JSONObject("{\"k\":2}"));
        ChatJobs.waitFor("both pushed to the peer", () -> peer.pushedTexts().size() == 2);
        // The pushes are expected in send order.
        assertEquals("[hello, again]", peer.pushedTexts().toString());

        List<MessageInfo> stored = server.messages(CHANNEL);
        ChannelInfo channel = ChannelManager.getInstance().getChannel(CHANNEL);
        // Index 1 is the second message, "again", so its server id is the one the acknowledgement
        // must leave as the last message.
        long id = stored.get(1).getServerPart().getMessageId();
        // Memory and the database are checked in one wait because the acknowledgement updates them
        // at moments the test does not control.
        ChatJobs.waitFor("the acknowledgement, kept and stored", () -> channel.getMessage().getLastMessage().getId() == id
                && ChatManager.getInstance().getStore().getLastMessage(1, CHANNEL).getId() == id);
        assertEquals(6, stored.get(0).getCommonPart().getGameType());

        ChatSDKManager.queryLastMessage();
        ChatJobs.waitFor("the last message, the user's own, told to the engine", () -> ChatJobs.sent("notifyLastMessage") != null
                && ChatJobs.sent("notifyLastMessage").contains("again"));
        peer.close();
    }

    /** A message of another member: stored in the user's database, and the engine hears of it. */
    @Test
    public void aReceivedMessageIsStoredAndTheEngineHearsOfIt() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100004L, "{\"joinChannelList\":[{\"channelId\":\"6\",\"channelType\":1}]}");
        ChatPeer peer = new ChatPeer(server.webSocketUrl(), ChatJobs.APP_ID, 200004L);
        peer.join("C8_6", 1);
        ChatJobs.waitFor("the peer joined", () -> server.members("C8_6").size() == 2);

        peer.say("C8_6", 1, "hi there");
        ChatJobs.waitFor("the engine hears of it", () -> ChatJobs.sent("notifyLastMessage") != null
                && ChatJobs.sent("notifyLastMessage").contains("hi there"));
        assertEquals("hi there", ChatManager.getInstance().getStore().getLastMessage(1, "C8_6").getContent());
        // The engine param carries the counts as a JSON string inside JSON, so the quotes appear
        // escaped; one message from the peer makes the total 1.
        ChatJobs.waitFor("the unread count", () -> ChatJobs.sent("notifyUnreadMessageCount").contains("\\\"totalUnreadCount\\\":1"));
        // The sender's uid, 200004, is expected inside the last-message param.
        assertTrue(ChatJobs.sent("notifyLastMessage").contains("200004"));
        peer.close();
    }

    /** A private message of another player: the engine hears of it under that player's id. */
    @Test
    public void aPrivateMessageReachesTheEngineUnderTheSendersId() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100013L, "{\"joinChannelList\":[{\"channelId\":\"13\",\"channelType\":1}]}");
        ChatPeer peer = new ChatPeer(server.webSocketUrl(), ChatJobs.APP_ID, 200013L);
        // The peer joins nothing here: sayTo derives the private channel from the two uids.
        peer.sayTo(100013L, "psst");
        ChatJobs.waitFor("the engine hears of it", () -> ChatJobs.sent("notifyLastMessage") != null
                && ChatJobs.sent("notifyLastMessage").contains("psst"));
        // The expected channelId is the sender's uid, 200013, not the "P8_100013_200013" id the
        // peer sent to.
        assertTrue(ChatJobs.sent("notifyLastMessage").contains("channelId\\\":\\\"200013\\\""));
        peer.close();
    }
}

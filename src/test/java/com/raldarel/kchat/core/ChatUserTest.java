/*
 * Checks the game-facing user calls of ChatSDKManager against the test ChatServer. One test covers
 * updateUser, updateAllianceInfo and reportAvatar, the other setUserRelation and setMuteSetting.
 * Each call returns before its effect shows, so every check is a wait on the server's records or
 * on the chat's managers.
 */
package com.raldarel.kchat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatUserTest {
    /** updateUser reaches the server, updateAllianceInfo is kept, reportAvatar is reported over HTTP. */
    @Test
    public void theGameUpdatesTheUserAndReportsAnAvatar() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100007L, "{\"joinChannelList\":[{\"channelId\":\"10\",\"channelType\":1}]}");

        // Only the new user name is checked on the server.
        ChatSDKManager.updateUser(100007L, "Renamed", "http://127.0.0.1/a.png", 0L, "", 3, "S3", "{}", 9, "Renamed");
        ChatJobs.waitFor("the server knows the new name", () -> server.user(100007L) != null
                && server.user(100007L).getUserName().equals("Renamed"));
        ChatSDKManager.updateAllianceInfo("{\"allianceId\":\"12\",\"allianceShortName\":\"WLF\",\"allianceMembers\":[{\"userId\":200007}]}");
        // The reported uid, 200007, is the alliance member just set.
        ChatSDKManager.reportAvatar(200007L);
        ChatJobs.waitFor("the alliance kept", () -> ChatManager.getInstance().getAllianceManager().getAllianceMember(200007L) != null);
        ChatJobs.waitFor("the report", () -> !server.reports().isEmpty());
        // The report is read back from the server's records: its path, and its targetUserId, which
        // arrives as a JSON number and is therefore cast to Number.
        assertEquals("report_user_head_portrait", server.reports().get(0).get("path"));
        assertEquals(200007L, ((Number) server.reports().get(0).get("targetUserId")).longValue());
    }

    /** setUserRelation: a shielded sender's messages are filtered; setMuteSetting keeps the game's mute. */
    @Test
    public void aShieldedSendersMessagesAreFiltered() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100008L, "{\"joinChannelList\":[{\"channelId\":\"11\",\"channelType\":1}]}");
        ChatPeer shielded = new ChatPeer(server.webSocketUrl(), ChatJobs.APP_ID, 200008L);
        ChatPeer friend = new ChatPeer(server.webSocketUrl(), ChatJobs.APP_ID, 300008L);
        shielded.join("C8_11", 1);
        friend.join("C8_11", 1);
        // Three members, the user and both peers, so both peers' messages will be pushed to the
        // user.
        ChatJobs.waitFor("both joined", () -> server.members("C8_11").size() == 3);

        // The ids are given as strings in both JSON lists.
        ChatSDKManager.setUserRelation("{\"blackListUserIdList\":[\"200008\"],\"friendUserIdList\":[\"300008\"]}");
        ChatJobs.waitFor("the relation kept", () -> UserManager.getInstance().getRelation().isShield(200008L));
        shielded.say("C8_11", 1, "spam");
        friend.say("C8_11", 1, "hello friend");
        // The shielded message is sent first, so an unfiltered "spam" could reach the engine
        // before the friend's message; the loop below checks every captured call for it.
        ChatJobs.waitFor("the friend's message", () -> ChatJobs.sent("notifyLastMessage") != null);
        assertTrue(ChatJobs.sent("notifyLastMessage").contains("hello friend"));
        // The friend's text must also be the last message stored for C8_11.
        assertEquals("hello friend", ChatManager.getInstance().getStore().getLastMessage(1, "C8_11").getContent());
        for (String call : ChatJobs.calls()) {
            assertTrue(call, !call.contains("spam"));
        }

        // Only the true flag is checked, as the local mute; the text and 2 are passed through.
        ChatSDKManager.setMuteSetting(true, "muted by the game", 2);
        ChatJobs.waitFor("the mute kept", () -> UserManager.getInstance().getMuteSetting().getLocalMute() != null
                && UserManager.getInstance().getMuteSetting().getLocalMute().getMute());
        shielded.close();
        friend.close();
    }
}

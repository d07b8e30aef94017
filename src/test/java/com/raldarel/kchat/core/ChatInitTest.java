/*
 * Checks the chat's start-up end to end against the test's ChatServer. After ChatJobs.start, the
 * user must be a member of C8_3 and C8_77, which are the app id 8 put before each joinChannelList
 * id whatever its type. The user must also be online, and the engine must be sent an unread count.
 */
package com.raldarel.kchat.core;

import static org.junit.Assert.assertTrue;

import com.raldarel.chatserver.ChatServer;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatInitTest {
    /** initSDK: connect, log in, fetch the config, join the join list's channels, sync, tell the engine. */
    @Test
    public void initSdkLogsInJoinsTheChannelsAndTellsTheEngine() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100001L, "{\"joinChannelList\":[{\"channelId\":\"3\",\"channelType\":1},{\"channelId\":\"77\",\"channelType\":2}]}");
        ChatJobs.waitFor("both channels joined", () -> server.members("C8_3").contains(100001L)
                && server.members("C8_77").contains(100001L));
        assertTrue(server.online().contains(100001L));
        ChatJobs.waitFor("the unread counts", () -> ChatJobs.sent("notifyUnreadMessageCount") != null);
    }
}

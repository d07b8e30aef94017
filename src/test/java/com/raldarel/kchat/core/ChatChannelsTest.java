/*
 * Checks that the game's channel calls reach both the test server and the SDK. The user starts in
 * channel "7" of type 1, then joins channel "88" of type 2, which shows up as C8_88 among the
 * server's members and in ChannelManager. Updating that channel stores its extra, and exiting
 * removes it from both the server and the SDK while the first channel keeps its member.
 */
package com.raldarel.kchat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatChannelsTest {
    /** joinChannelList, updateChannelList, exitChannelList: the server's members and the SDK's channels follow. */
    @Test
    public void theGameJoinsUpdatesAndLeavesChannels() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100005L, "{\"joinChannelList\":[{\"channelId\":\"7\",\"channelType\":1}]}");

        ChatSDKManager.joinChannelList("{\"joinChannelList\":[{\"channelId\":\"88\",\"channelType\":2}]}");
        // Both checks are needed: the server's members list and the SDK's channel list change
        // separately.
        ChatJobs.waitFor("joined on the server and in the SDK", () -> server.members("C8_88").contains(100005L)
                && ChannelManager.getInstance().getChannel("C8_88") != null);

        ChatSDKManager.updateChannelList("{\"updateChannelList\":[{\"channelId\":\"88\",\"channelType\":2,\"extra\":{\"name\":\"Wolves\",\"iconId\":\"4\"}}]}");
        // The extra is looked up by channel type 2, not by channel id.
        ChatJobs.waitFor("the extra kept", () -> ChannelManager.getInstance().getChannelExtra(2) != null);
        assertEquals("Wolves", ChannelManager.getInstance().getChannelExtra(2).getName());

        ChatSDKManager.exitChannelList("{\"exitChannelList\":[{\"channelId\":\"88\",\"channelType\":2}]}");
        ChatJobs.waitFor("left on the server and in the SDK", () -> !server.members("C8_88").contains(100005L)
                && ChannelManager.getInstance().getChannel("C8_88") == null);
        assertNull(ChannelManager.getInstance().getChannel("C8_88"));
        // Channel "7" is untouched by the exit and still has this user as its only member.
        assertEquals(1, server.members("C8_7").size());
    }
}

/*
 * Calls destroySDK after the user has joined a channel, then checks that the connection stays down
 * and that ChannelManager holds no channels. The server must first see the user go offline. The
 * clock is then advanced past the reconnect delay, so a client that was only dropped would have
 * logged in again.
 */
package com.raldarel.kchat.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChatDestroyTest {
    /** destroySDK: the connection is closed for good and the user's state released. */
    @Test
    public void destroySdkClosesTheConnectionAndReleasesTheState() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100012L, "{\"joinChannelList\":[{\"channelId\":\"13\",\"channelType\":1}]}");
        ChatJobs.waitFor("joined", () -> ChannelManager.getInstance().getChannel("C8_13") != null);

        ChatSDKManager.destroySDK(false);
        ChatJobs.waitFor("closed on the server", () -> !server.online().contains(100012L));
        // Advancing 6000 ms passes the 5 s reconnect delay, and the sleep gives the socket's
        // thread time to act.
        ChatJobs.advance(6000);
        Thread.sleep(300);
        assertFalse(ChatCoreManager.getInstance().getTransport().isConnected());
        // Released state means ChannelManager's channel list is empty.
        assertTrue(ChannelManager.getInstance().getChannels().isEmpty());
        assertFalse(server.online().contains(100012L));
    }
}

/*
 * Drops the client's connection twice on the test server. The first time the client reconnects
 * through its delayed retry, moved along by advancing the job clock. The second time a
 * connectivity broadcast makes it reconnect without any clock advance. A message sent afterwards
 * must reach the server, which shows the new connection is logged in and works.
 */
package com.raldarel.kchat.core;

import android.content.Intent;
import android.net.ConnectivityManager;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chatserver.ChatServer;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatConnectionTest {
    /** The connection drops: the client logs in again after its 5 s delay, or at once when the network changes. */
    @Test
    public void aDroppedConnectionIsMadeAgainAndLoggedIn() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100009L, "{\"joinChannelList\":[{\"channelId\":\"12\",\"channelType\":1}]}");

        server.dropConnections();
        // The wait on the transport makes sure the client has seen the drop before any time is
        // advanced.
        ChatJobs.waitFor("the client saw the drop", () -> !ChatCoreManager.getInstance().getTransport().isConnected());
        // The socket's thread marks the drop first and posts the delayed reconnect just after it.
        Thread.sleep(500);
        // Advancing 5100 ms moves past the 5 s reconnect delay with 100 ms to spare.
        ChatJobs.advance(5100);
        ChatJobs.waitFor("logged in again", () -> server.online().contains(100009L)
                && ChatCoreManager.getInstance().getTransport().isConnected());

        server.dropConnections();
        ChatJobs.waitFor("the client saw the drop", () -> !ChatCoreManager.getInstance().getTransport().isConnected());
        // No clock advance here, so only the network-change broadcast can bring the client back in
        // time.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        ChatJobs.waitFor("logged in again on the network change", () -> server.online().contains(100009L)
                && ChatCoreManager.getInstance().getTransport().isConnected());

        // Sends to game channel "12" of type 1, which the server stores as C8_12; exactly one
        // stored message shows that nothing was sent twice.
        ChatSDKManager.sendMessage(1, "12", "still here", 1, "", 0, "");
        ChatJobs.waitFor("the message sent on the new connection", () -> server.messages("C8_12").size() == 1);
    }
}

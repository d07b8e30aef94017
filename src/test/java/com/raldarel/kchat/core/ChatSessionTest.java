/*
 * Checks two failures of the chat session against the test ChatServer: a request the server never
 * answers, and a second login by the same user that takes the session. Both tests start the chat
 * with an empty join list, since neither needs a channel.
 */
package com.raldarel.kchat.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.core.transport.ChatTransport;
import com.raldarel.chat.common.core.transport.TransportListener;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.core.transport.task.SendTask;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatSendProtoBufPackage;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.NetMsgFactory;
import com.torrania.master.cards.clash.android.dev.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ChatSessionTest {
    /** A request whose reply is lost fails with the send task's timeout. */
    @Test
    public void aLostReplyTimesOut() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100010L, "");
        // With answering off the query gets no reply, so the outcome can only come from the send
        // task's own timeout.
        server.setAnswering(false);
        AtomicReference<String> outcome = new AtomicReference<>();
        ChatTransport transport = (ChatTransport) ChatCoreManager.getInstance().getTransport();
        ChatPackage<?> query = new ChatSendProtoBufPackage(NetMsgFactory.INSTANCE.createQueryUser(Collections.singletonList(100010L)));
        // The task goes straight to the transport's task manager, bypassing the SDK calls; 1000
        // and 3 are handed to SendTask as they stand, and the test relies only on onError with
        // code -2.
        transport.getTaskManager().addTask(new SendTask<>(transport, query, 1000, 3, new TransportListener() {
            @Override
            public void onSuccess(ChatPackage reply) {
                outcome.set("reply");
            }

            @Override
            public void onError(int code, String error) {
                outcome.set(code + " " + error);
            }
        }));
        ChatJobs.waitFor("the timeout", () -> outcome.get() != null);
        // Answering is turned back on before the assertion, so a failure here still leaves the
        // server answering.
        server.setAnswering(true);
        assertEquals("-2 request time out", outcome.get());
    }

    /** The same user logs in elsewhere: this client is told (AnotherLoginPush), closes, and stays closed. */
    @Test
    public void anotherLoginTakesTheSession() throws Exception {
        ChatServer server = AppStart.chatServer();
        ChatJobs.start(100011L, "");
        // The peer uses the chat user's own uid, 100011, so the server sees a second login of the
        // same user.
        ChatPeer other = new ChatPeer(server.webSocketUrl(), ChatJobs.APP_ID, 100011L);
        ChatJobs.waitFor("this client closed", () -> !ChatCoreManager.getInstance().getTransport().isConnected());
        // Moving the clock past the delayed reconnect runs it if one was posted; the sleep and
        // second advance let work from other threads post back, so a reconnect would show in the
        // assertions.
        ChatJobs.advance(6000);
        Thread.sleep(500);
        ChatJobs.advance(100);
        assertFalse(ChatCoreManager.getInstance().getTransport().isConnected());
        // Only the peer's login should remain online.
        assertEquals(1, server.online().size());
        other.close();
    }
}

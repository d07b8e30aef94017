/*
 * Checks that a translation whose HTTP request gets no answer ends in an error and does not leave
 * the message marked as being translated. It reuses the start, say and waitFor helpers of
 * TranslateTest. While the call runs, it points the chat.server.url system property at a local
 * port with nothing listening.
 */
package com.raldarel.kchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.MessageTranslateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class TranslateFailureTest {
    /** The translate address does not answer: the message is not left marked as being translated. */
    @Test
    public void aTranslationWithoutAReplyLeavesTheMessageUntranslated() throws Exception {
        ChatServer server = TranslateTest.start(400011);
        ChannelInfo channel = ChannelManager.getInstance().getChannel(TranslateTest.CHANNEL);
        TranslateTest.say(server, 400012, "See you tomorrow");
        TranslateTest.waitFor(() -> TranslateTest.received(channel) != null);
        MessageInfo message = TranslateTest.received(channel);

        String address = System.getProperty("chat.server.url");
        // Binding port 0 picks a free port, and closing the socket at the end of the try leaves
        // nothing listening there, so connections to it are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("chat.server.url", "http://127.0.0.1:" + closed.getLocalPort());
        }
        AtomicReference<Throwable> error = new AtomicReference<>();
        try {
            ChatManager.getInstance().getTranslateManager().translateMessage(message.getMessage())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> { }, error::set);
            // The io thread's failure reaches error only through the main looper, which waitFor
            // idles.
            TranslateTest.waitFor(() -> error.get() != null);
        } finally {
            // The old address is put back even when the wait fails, so later tests reach the
            // server again.
            System.setProperty("chat.server.url", address);
        }
        assertNotNull(error.get());
        assertEquals(MessageTranslateInfo.STATE_INVALID, message.getTranslate().getState());
    }
}

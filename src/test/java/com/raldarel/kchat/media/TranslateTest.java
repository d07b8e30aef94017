/*
 * Checks translation of a received text through the chat's TranslateManager, and holds helpers
 * that TranslateFailureTest and MediaMessageTest also use. start brings up the app and the chat
 * for a user in channel C8_23 and waits until both the server and the local ChannelManager have
 * it. say opens a separate WebSocket as another member, logs in, joins and sends. received finds
 * the first incoming message in a channel, and waitFor runs the main looper until a condition
 * holds. The test expects the server to record the text and return it with the target language in
 * brackets before it, and with "en" as the source.
 */
package com.raldarel.kchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.alritra.chat.protobuf.NetMsg;
import com.alritra.chat.protobuf.channel.JoinChannelReq;
import com.alritra.chat.protobuf.channel.WantJoinChannel;
import com.alritra.chat.protobuf.config.ConfigReq;
import com.alritra.chat.protobuf.config.UserInfo;
import com.alritra.chat.protobuf.message.MessageInfoCommonPart;
import com.alritra.chat.protobuf.message.MessageType;
import com.alritra.chat.protobuf.message.SendMessageReq;
import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chatserver.ChatServer;
import com.raldarel.kchat.core.ChatJobs;
import com.raldarel.kchat.core.ChatSDKManager;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.MessageTranslateInfo;
import com.torrania.master.cards.clash.android.dev.AppStart;
import com.torrania.master.cards.clash.android.dev.EngineMessages;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** A received text is translated through the translate address when the chat UI asks, as its translate button does. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest {
    /**
     * Package-private so TranslateFailureTest can look the channel up; it is game channel 23 with
     * the app id 8 put before it.
     */
    static final String CHANNEL = "C8_23";
    private static final int APP_ID = 8;

    @Test
    public void aReceivedTextIsTranslatedAndKept() throws Exception {
        ChatServer server = start(400001);
        ChannelInfo channel = ChannelManager.getInstance().getChannel(CHANNEL);
        say(server, 400002, "Good game, well played");
        waitFor(() -> received(channel) != null);
        MessageInfo message = received(channel);
        // The message starts untranslated, so the translation checked later comes from this call.
        assertFalse(message.getMessage().hasTranslated());

        AtomicReference<Boolean> result = new AtomicReference<>();
        // The call runs on an io thread and its result is delivered on the main looper, which only
        // runs inside waitFor's idle.
        ChatManager.getInstance().getTranslateManager().translateMessage(message.getMessage())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::set);
        waitFor(() -> result.get() != null);

        assertTrue(result.get());
        assertTrue(server.translations().contains("Good game, well played"));
        // the translation is kept with the message, and in the user's database
        for (MessageTranslateInfo translate : new MessageTranslateInfo[]{message.getTranslate(),
                ChatManager.getInstance().getStore().getLastMessage(1, CHANNEL).getTranslate()}) {
            assertEquals("en", translate.getSourceLang());
            // The target language is read from the result rather than fixed; a target of "de", for
            // example, would give "[de] Good game, well played".
            assertEquals("[" + translate.getTargetLang() + "] Good game, well played", translate.getTranslatedContent());
        }
    }

    static ChatServer start(long uid) throws Exception {
        EngineMessages.capture();
        ChatServer server = AppStart.chatServer();
        Activity activity = AppStart.launch(null).get();
        // Same arguments as ChatJobs.start, but the join list is fixed to game channel 23.
        ChatSDKManager.initSDK(activity, APP_ID, "device-" + uid, uid, "user" + uid, "", 0L, "", 3, "S3", "{}", 5,
                "user" + uid, "{\"joinChannelList\":[{\"channelId\":\"23\",\"channelType\":1}]}",
                "{\"internalType\":2,\"chatServerType\":1}", "{}", ChatJobs.ENGINE);
        // The server must list the user before another member speaks, and the local channel must
        // exist for the tests to read its messages.
        waitFor(() -> server.members(CHANNEL).contains(uid) && ChannelManager.getInstance().getChannel(CHANNEL) != null);
        return server;
    }

    /** Another member, on a connection of its own, joins the channel and says TEXT in it. */
    static void say(ChatServer server, long uid, String text) throws Exception {
        say(server, uid, MessageInfoCommonPart.newBuilder().setChannelType(1).setChannelId(CHANNEL).setContent(text)
                .setType(MessageType.Text));
    }

    /** Another member, on a connection of its own, joins the message's channel and sends the message there. */
    static void say(ChatServer server, long uid, MessageInfoCommonPart.Builder message) throws Exception {
        String channel = message.getChannelId();
        // One timestamp serves both as the signature's signTime and as the message's send time.
        long time = System.currentTimeMillis();
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", String.valueOf(APP_ID));
        headers.put("roleId", String.valueOf(uid));
        headers.put("signTime", String.valueOf(time));
        // Signed the same way as ChatPeer: stringMD5 of (stringMD5 of "8" followed by the uid)
        // with the time appended.
        headers.put("sign", EncryptHelper.stringMD5(EncryptHelper.stringMD5(APP_ID + "" + uid) + time));
        // All callbacks are empty, because this member only sends and never reads replies.
        WebSocketClient member = new WebSocketClient(new URI(server.webSocketUrl()), headers) {
            @Override
            public void onOpen(ServerHandshake handshake) {
            }

            @Override
            public void onMessage(String message) {
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
            }

            @Override
            public void onError(Exception e) {
            }
        };
        // Without a timeout, connectBlocking waits for the handshake to end, and false fails the
        // test.
        assertTrue(member.connectBlocking());
        // The reqIds 1, 2 and 3 are fixed, one per request this member sends.
        member.send(NetMsg.newBuilder().setMsgId("ConfigReq").setReqId(1).setMsgData(ConfigReq.newBuilder()
                .setUserInfo(UserInfo.newBuilder().setUserId(uid).setUserName("member" + uid)).build().toByteString())
                .build().toByteArray());
        member.send(NetMsg.newBuilder().setMsgId("JoinChannelReq").setReqId(2).setMsgData(JoinChannelReq.newBuilder()
                .addJoinReqList(WantJoinChannel.newBuilder().setChannelType(1).setChannelId(channel)).build().toByteString())
                .build().toByteArray());
        // Waiting for membership before sending keeps the SendMessageReq from arriving before the
        // join has taken effect.
        waitFor(() -> server.members(channel).contains(uid));
        // The caller's builder itself is filled with the send time, the sender and server id 3,
        // and then built.
        member.send(NetMsg.newBuilder().setMsgId("SendMessageReq").setReqId(3).setMsgData(SendMessageReq.newBuilder()
                .setCommonPart(message.setSendLocalTime(time).setSenderUserId(uid).setServerId(3))
                .build().toByteString()).build().toByteArray());
    }

    static MessageInfo received(ChannelInfo channel) {
        // Returns the first message with direction RECEIVE in getMessages order, or null while
        // none has arrived.
        for (MessageInfo message : channel.getMessage().getMessages()) {
            if (message.getDirection() == MessageDirection.RECEIVE) {
                return message;
            }
        }
        return null;
    }

    /** Runs the main looper until the condition holds (at most 15 s). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        // The condition is tried first and the deadline is asserted after each false result, so a
        // wait fails about 15 s after it started.
        while (!Boolean.TRUE.equals(condition.call())) {
            assertTrue("waited in vain", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}

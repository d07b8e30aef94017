/*
 * A second chat client that talks to the chat server over its own WebSocket with protobuf
 * messages. A test can use it to make another member join, speak in a channel or privately, and
 * then check what the server pushed to it. The constructor connects with signed headers and then
 * sends a ConfigReq naming the user. join, say and sayTo build requests, and send wraps each in a
 * NetMsg envelope keyed by the type's name with a rising reqId. Binary frames are parsed into
 * received, which the socket's thread fills while the test thread reads it through got and
 * pushedTexts.
 */
package com.raldarel.kchat.core;

import com.alritra.chat.protobuf.NetMsg;
import com.alritra.chat.protobuf.channel.JoinChannelReq;
import com.alritra.chat.protobuf.channel.WantJoinChannel;
import com.alritra.chat.protobuf.config.ConfigReq;
import com.alritra.chat.protobuf.config.UserInfo;
import com.alritra.chat.protobuf.message.MessageInfoCommonPart;
import com.alritra.chat.protobuf.message.MessageType;
import com.alritra.chat.protobuf.message.NewMessagePush;
import com.alritra.chat.protobuf.message.SendMessageReq;
import com.google.protobuf.Message;
import com.raldarel.chat.common.helper.EncryptHelper;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

/** Another member of the chat, speaking the wire protocol itself (a second game client in another process). */
public class ChatPeer extends WebSocketClient {
    public final long uid;
    /**
     * Written on the WebSocket reader thread and read on the test thread; the copy-on-write list
     * lets both happen without locking, and each loop over it walks a snapshot.
     */
    protected final List<NetMsg> received = new CopyOnWriteArrayList<>();
    /**
     * Each send takes the current value and then increments it, so the constructor's ConfigReq
     * carries 1000 and the next request carries 1001.
     */
    private int reqId = 1000;

    ChatPeer(String url, int appId, long uid) throws Exception {
        this(url, appId, uid, "peer" + uid);
    }

    protected ChatPeer(String url, int appId, long uid, String name) throws Exception {
        super(new URI(url), headers(appId, uid));
        this.uid = uid;
        // connectBlocking waits up to 5 s for the handshake, so the ConfigReq below is never sent
        // over a socket that did not open.
        if (!connectBlocking(5, TimeUnit.SECONDS)) {
            throw new IllegalStateException("peer did not connect");
        }
        // The ConfigReq goes out before any join or say the test sends, so the server has the
        // user's id and name first.
        send(ConfigReq.newBuilder().setUserInfo(UserInfo.newBuilder().setUserId(uid).setUserName(name)).build());
    }

    private static Map<String, String> headers(int appId, long uid) {
        long time = System.currentTimeMillis();
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", String.valueOf(appId));
        headers.put("roleId", String.valueOf(uid));
        headers.put("signTime", String.valueOf(time));
        // The sign is stringMD5 of (stringMD5 of appId and uid joined as decimal text) with
        // signTime appended; for appId 8 and uid 200003 the inner input is "8200003".
        headers.put("sign", EncryptHelper.stringMD5(EncryptHelper.stringMD5(appId + "" + uid) + time));
        return headers;
    }

    public void join(String channelId, int channelType) {
        send(JoinChannelReq.newBuilder().addJoinReqList(WantJoinChannel.newBuilder().setChannelId(channelId).setChannelType(channelType)).build());
    }

    public void say(String channelId, int channelType, String text) {
        send(SendMessageReq.newBuilder().setCommonPart(MessageInfoCommonPart.newBuilder().setChannelId(channelId)
                .setChannelType(channelType).setContent(text).setType(MessageType.Text).setSenderUserId(uid)
                .setSendLocalTime(System.currentTimeMillis())).build());
    }

    /** Says text to one player in their private chat (channel "P" + appId + "_" + lower uid + "_" + higher uid, type -1). */
    public void sayTo(long receiverId, String text) {
        // The lower uid comes first so both players derive the same id: uid 200013 writing to
        // 100013 gives "P8_100013_200013".
        String channelId = "P" + ChatJobs.APP_ID + "_" + Math.min(uid, receiverId) + "_" + Math.max(uid, receiverId);
        send(SendMessageReq.newBuilder().setCommonPart(MessageInfoCommonPart.newBuilder().setChannelId(channelId)
                .setChannelType(-1).setReceiverId(receiverId).setContent(text).setType(MessageType.Text).setSenderUserId(uid)
                .setSendLocalTime(System.currentTimeMillis())).build());
    }

    /** The text messages pushed to this member so far. */
    List<String> pushedTexts() {
        List<String> texts = new CopyOnWriteArrayList<>();
        for (NetMsg msg : received) {
            // Only NewMessagePush envelopes carry pushed text; replies and other pushes are
            // skipped.
            if (msg.getMsgId().equals("NewMessagePush")) {
                try {
                    texts.add(NewMessagePush.parseFrom(msg.getMsgData()).getMessageInfo().getCommonPart().getContent());
                } catch (Exception e) {
                    // A push that fails to parse fails the test here, instead of silently counting
                    // one text fewer.
                    throw new IllegalStateException(e);
                }
            }
        }
        return texts;
    }

    boolean got(String msgId) {
        for (NetMsg msg : received) {
            if (msg.getMsgId().equals(msgId)) {
                return true;
            }
        }
        return false;
    }

    /** Sends a request in its NetMsg envelope, as the game client does. */
    public void send(Message body) {
        // getName gives the type's simple name, e.g. "JoinChannelReq", which becomes the
        // envelope's msgId that names its payload.
        send(NetMsg.newBuilder().setMsgId(body.getDescriptorForType().getName()).setMsgData(body.toByteString())
                .setReqId(reqId++).build().toByteArray());
    }

    @Override
    public void onOpen(ServerHandshake handshake) {
    }

    @Override
    public void onMessage(String message) {
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        // Every binary frame is kept as a NetMsg; text frames go to the other onMessage, which
        // ignores them.
        try {
            received.add(NetMsg.parseFrom(bytes));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
    }

    @Override
    public void onError(Exception e) {
    }
}

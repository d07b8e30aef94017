package com.raldarel.chatui;

import com.alritra.chat.protobuf.NetMsg;
import com.alritra.chat.protobuf.channel.JoinChannelReq;
import com.alritra.chat.protobuf.channel.WantJoinChannel;
import com.alritra.chat.protobuf.config.ConfigReq;
import com.alritra.chat.protobuf.config.UserInfo;
import com.alritra.chat.protobuf.message.MessageInfoCommonPart;
import com.alritra.chat.protobuf.message.MessageType;
import com.alritra.chat.protobuf.message.SendMessageReq;
import com.alritra.chat.protobuf.extra.UserExtraInfo;
import com.alritra.chat.protobuf.message.MessageInfo;
import com.alritra.chat.protobuf.message.NewMessagePush;
import com.google.protobuf.InvalidProtocolBufferException;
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

/** Another player of the chat, speaking the wire protocol itself (a second game client in another process). */
final class ChatOtherPlayer extends WebSocketClient {
    private final long uid;
    private int reqId = 1000;
    /** The messages the server pushed to this player, in order. */
    final List<MessageInfo> pushed = new CopyOnWriteArrayList<>();

    ChatOtherPlayer(String url, long uid, String name) throws Exception {
        super(new URI(url), headers(ChatScreen.APP_ID, uid));
        this.uid = uid;
        if (!connectBlocking(5, TimeUnit.SECONDS)) {
            throw new IllegalStateException("the other player did not connect");
        }
        send(ConfigReq.newBuilder().setUserInfo(UserInfo.newBuilder().setUserId(uid).setUserName(name)).build());
    }

    /** Another player whose profile carries this extra (a custom avatar, badges). */
    ChatOtherPlayer(String url, long uid, String name, UserExtraInfo extra) throws Exception {
        this(url, uid, name);
        send(ConfigReq.newBuilder().setUserInfo(UserInfo.newBuilder().setUserId(uid).setUserName(name).setUserExtra(extra.toByteString())).build());
    }

    private static Map<String, String> headers(int appId, long uid) {
        long time = System.currentTimeMillis();
        Map<String, String> headers = new HashMap<>();
        headers.put("appId", String.valueOf(appId));
        headers.put("roleId", String.valueOf(uid));
        headers.put("signTime", String.valueOf(time));
        headers.put("sign", EncryptHelper.stringMD5(EncryptHelper.stringMD5(appId + "" + uid) + time));
        return headers;
    }

    void join(String channelId, int channelType) {
        send(JoinChannelReq.newBuilder().addJoinReqList(WantJoinChannel.newBuilder().setChannelId(channelId).setChannelType(channelType)).build());
    }

    void say(String channelId, int channelType, String text) {
        send(SendMessageReq.newBuilder().setCommonPart(MessageInfoCommonPart.newBuilder().setChannelId(channelId)
                .setChannelType(channelType).setContent(text).setType(MessageType.Text).setSenderUserId(uid)
                .setSendLocalTime(System.currentTimeMillis())).build());
    }

    /** Says text to one player in their private chat (channel "P" + appId + "_" + lower uid + "_" + higher uid, type -1). */
    void sayTo(long receiverId, String text) {
        String channelId = "P" + ChatScreen.APP_ID + "_" + Math.min(uid, receiverId) + "_" + Math.max(uid, receiverId);
        send(SendMessageReq.newBuilder().setCommonPart(MessageInfoCommonPart.newBuilder().setChannelId(channelId)
                .setChannelType(-1).setReceiverId(receiverId).setContent(text).setType(MessageType.Text).setSenderUserId(uid)
                .setSendLocalTime(System.currentTimeMillis())).build());
    }

    private void send(Message body) {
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
        try {
            NetMsg message = NetMsg.parseFrom(bytes);
            if ("NewMessagePush".equals(message.getMsgId())) {
                pushed.add(NewMessagePush.parseFrom(message.getMsgData()).getMessageInfo());
            }
        } catch (InvalidProtocolBufferException e) {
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

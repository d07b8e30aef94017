package com.raldarel.chatui;

import com.alritra.chat.protobuf.NetMsg;
import com.alritra.chat.protobuf.config.ConfigReq;
import com.alritra.chat.protobuf.config.UserInfo;
import com.alritra.chat.protobuf.extra.UserExtraInfo;
import com.alritra.chat.protobuf.message.MessageInfo;
import com.alritra.chat.protobuf.message.NewMessagePush;
import com.google.protobuf.InvalidProtocolBufferException;
import com.raldarel.kchat.core.ChatPeer;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Another player of the chat, speaking the wire protocol itself (a second game client in another process). */
final class ChatOtherPlayer extends ChatPeer {
    /** The messages the server pushed to this player, in order. */
    final List<MessageInfo> pushed = new CopyOnWriteArrayList<>();

    ChatOtherPlayer(String url, long uid, String name) throws Exception {
        super(url, ChatScreen.APP_ID, uid, name);
    }

    /** Another player whose profile carries this extra (a custom avatar, badges). */
    ChatOtherPlayer(String url, long uid, String name, UserExtraInfo extra) throws Exception {
        this(url, uid, name);
        send(ConfigReq.newBuilder().setUserInfo(UserInfo.newBuilder().setUserId(uid).setUserName(name).setUserExtra(extra.toByteString())).build());
    }

    @Override
    public void onMessage(ByteBuffer bytes) {
        super.onMessage(bytes);
        try {
            NetMsg message = received.get(received.size() - 1);
            if ("NewMessagePush".equals(message.getMsgId())) {
                pushed.add(NewMessagePush.parseFrom(message.getMsgData()).getMessageInfo());
            }
        } catch (InvalidProtocolBufferException e) {
            throw new IllegalStateException(e);
        }
    }
}

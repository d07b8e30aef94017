package com.raldarel.kchat.core.transport.proto.json.pack;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;

/**
 * A JSON text frame from the server, decoded: a command's reply (with the request's id) or a push
 * (without one), and its data.
 */
public class ChatReceiveJsonPackage implements ChatPackage<Object> {
    private final String requestId;
    private final String cmd;
    private final Object payload;

    public ChatReceiveJsonPackage(String requestId, String cmd, Object payload) {
        this.requestId = requestId;
        this.cmd = cmd;
        this.payload = payload;
    }

    @Override
    public String getId() {
        return requestId;
    }

    @Override
    public String getCmd() {
        return cmd;
    }

    @Override
    public Object getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "ChatReceiveJsonPackage{requestId='" + requestId + "', cmd='" + cmd + "', payload=" + payload + '}';
    }
}

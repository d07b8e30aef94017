package com.raldarel.kchat.core.transport.proto.json.pack;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;

/**
 * A JSON text frame from the server, decoded: a command's reply (with the request's id) or a push
 * (without one), its code (1 when done, and for a push) and its data.
 */
public class ChatReceiveJsonPackage implements ChatPackage<Object> {
    private final String requestId;
    private final String cmd;
    private final int code;
    private final Object payload;

    public ChatReceiveJsonPackage(String requestId, String cmd, int code, Object payload) {
        this.requestId = requestId;
        this.cmd = cmd;
        this.code = code;
        this.payload = payload;
    }

    public int getCode() {
        return code;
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
        return "ChatReceiveJsonPackage{requestId='" + requestId + "', cmd='" + cmd + "', code=" + code + ", payload=" + payload + '}';
    }
}

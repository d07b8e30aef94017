package com.raldarel.kchat.core.transport.proto.json.pack;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.raldarel.chat.common.core.model.ChatCmd;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;

/**
 * A JSON command (ChatCmd) sent as one text frame. The reply carries the same requestId, so it is
 * matched back to this package.
 */
public class ChatSendJsonPackage implements ChatPackage<String> {
    /**
     * ChatCmd and the command params mark their wire fields with @Expose.
     */
    private static final Gson GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    private final ChatCmd<?> chatCmd;
    private final String payload;

    public ChatSendJsonPackage(ChatCmd<?> chatCmd) {
        this.chatCmd = chatCmd;
        this.payload = GSON.toJson(chatCmd);
    }

    @Override
    public String getId() {
        return chatCmd.getRequestId();
    }

    @Override
    public String getCmd() {
        return chatCmd.getCmd();
    }

    @Override
    public String getPayload() {
        return payload;
    }

    @Override
    public String toString() {
        return "ChatSendJsonPackage{" + payload + '}';
    }
}

package com.raldarel.kchat.core.transport.proto.json.pack;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.core.transport.proto.ChatPackageUnPack;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.transport.proto.json.model.GroupEntry;

/**
 * Decodes a text frame {"requestId", "cmd", "code", "data"}. The data of a group command's reply
 * is the group (GroupInfo); the data of a group push is a GroupEntry. A failed reply (code other
 * than 1) has no data.
 */
public class ChatJsonPackageUnPack implements ChatPackageUnPack<String> {
    private static final String TAG = "ChatJsonPackageUnPack";
    private static final String GROUP_CMD_PREFIX = "group_v2.";
    private static final String GROUP_PUSH_PREFIX = "push.group_v2.";

    @Override
    public ChatPackage unpack(String text) {
        try {
            JsonObject json = JsonParser.parseString(text).getAsJsonObject();
            String requestId = json.has("requestId") ? json.get("requestId").getAsString() : "";
            String cmd = json.get("cmd").getAsString();
            JsonElement data = json.get("data");
            int code = json.has("code") ? json.get("code").getAsInt() : 1;
            boolean success = code == 1;
            Object payload = null;
            if (success && data != null && !data.isJsonNull()) {
                if (cmd.startsWith(GROUP_CMD_PREFIX)) {
                    payload = JSONHelper.fromJson(data.toString(), GroupInfo.class);
                } else if (cmd.startsWith(GROUP_PUSH_PREFIX)) {
                    payload = JSONHelper.fromJson(data.toString(), GroupEntry.class);
                }
            }
            return new ChatReceiveJsonPackage(requestId, cmd, code, payload);
        } catch (Exception e) {
            SDKLog.e(TAG, "unpack err, text: " + text, e);
        }
        return null;
    }
}

/*
 * Handles the server's config response, whose config field is a JSON string. That string is parsed
 * into a ConfigEntry with JSONHelper and delivered to the ChatHandler. Empty text and parse
 * failures are both logged and reported through the ChatManager's dot, while a null payload is
 * only logged.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.result;

import android.text.TextUtils;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.ConfigEntry;
import com.alritra.chat.protobuf.config.ConfigRet;

public class ChatConfigHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatConfigHandler";

    public ChatConfigHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            ConfigRet configRet = (ConfigRet) chatPackage.getPayload();
            if (configRet == null) {
                SDKLog.e(TAG, "get config ret is null!");
                return;
            }
            String configElement = configRet.getConfig();
            // TextUtils.isEmpty treats both null and the empty string as missing, so either case
            // records a config error and returns.
            if (TextUtils.isEmpty(configElement)) {
                SDKLog.e(TAG, "get config is null!");
                ChatManager.getInstance().getDot().dotConfigError("get config is null!");
                return;
            }
            ConfigEntry configEntry = JSONHelper.fromJson(configElement, ConfigEntry.class);
            // A null parse result counts as a failure and is reported; an exception thrown during
            // parsing instead lands in the catch, which only logs.
            if (configEntry == null) {
                SDKLog.e(TAG, "config parse from json err!");
                ChatManager.getInstance().getDot().dotConfigError("config parse from json err!");
                return;
            }
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "configEntry: " + configEntry);
            }
            handler.onHandlerConfig(configEntry);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}

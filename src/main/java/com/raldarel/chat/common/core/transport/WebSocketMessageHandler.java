/*
 * Handler given a ChatPackage; how its boolean result is used is decided by the code that calls
 * it.
 */
package com.raldarel.chat.common.core.transport;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;

public interface WebSocketMessageHandler {


    boolean handlerMessage(ChatPackage chatPackage);


}

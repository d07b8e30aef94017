/*
 * Result callback for a send: onSuccess receives a package, and onError receives a code, such as
 * the unknown-failure or timeout constants, plus a message.
 */
package com.raldarel.chat.common.core.transport;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;

public interface TransportListener {

    int CODE_ERROR_UNKNOWN = -1;

    int CODE_ERROR_TIMEOUT = -2;

    int CODE_SUCCESS = 0;

    void onSuccess(ChatPackage chatPackage);

    void onError(int code , String error);
}

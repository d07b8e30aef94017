package com.raldarel.kchat.core.transport;

/**
 * Transport Listener
 *
 */
public interface ChatTransportListener<T> {
    /**
     * 成功
     *
     * @param cmd      命令
     * @param response 响应
     */
    void onSuccess(String cmd, T response);

    /**
     * Called on failure with an error code and a message.
     */
    void onError(int errorCode, String errorMessage);
}

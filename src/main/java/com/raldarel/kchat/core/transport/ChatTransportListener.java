package com.raldarel.kchat.core.transport;

/**
 * Transport Listener
 *
 */
public interface ChatTransportListener<T> {
    /**
     * 成功
     *
     * @param textType 类型
     * @param response 响应
     */
    void onSuccess(String textType, T response);

    /**
     * Called on failure with an error code and a message.
     */
    void onError(int errorCode, String errorMessage);
}

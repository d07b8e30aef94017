package com.raldarel.chat.common.core.transport.connect;

import java.nio.ByteBuffer;

/**
 * Lifecycle of one long-lived socket connection; the three send overloads differ only in the
 * payload type they accept.
 */
public interface Connect {

    /**
     * socket connection start
     */
    void connect();

    /**
     * socket connection restart if broken
     */
    void reconnect();

    /**
     * keepalive
     */
    void keepAlive();

    /**
     * socket send data, String type
     * @param text
     */
    void send(String text);

    /**
     * socket send data, ByteBuffer type
     * @param buffer
     */
    void send(ByteBuffer buffer);

    /**
     * socket send data, byte[] type
     * @param data
     */
    void send(byte[] data);

    /**
     * socket close
     */
    void close();
}

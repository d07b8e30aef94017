package com.raldarel.chat.common.core.transport.connect;

import java.nio.ByteBuffer;

/**
 * WebSocket Connect 管理类
 */
public interface ConnectManager {

    /**
     * 开启连接
     */
    void startConnect();

    /**
     * 开启重连
     */
    void startReConnect();

    /**
     * 关闭长连接
     */
    void closeConnect();

    /**
     * 检查长连接的状态
     */
    void checkConnectStatus();

    /**
     * 应用状态切换，前台|后台
     * @param front true前台，false后台
     */
    void onApplicationStatus(boolean front);

    /**
     * 发送 String 类型数据
     * @param text 需要发送的数据
     */
    boolean send(String text);

    /**
     * 发送 ByteBuffer 类型数据
     * @param data 需要发送的数据
     */
    boolean send(ByteBuffer data);

    /**
     * 发送 byte[] 类型数据
     * @param data 需要发送的数据
     */
    boolean send(byte[] data)  ;

    /**
     * 长连接是否已连接
     */
    boolean isConnected();
}

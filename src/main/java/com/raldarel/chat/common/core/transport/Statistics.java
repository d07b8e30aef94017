/*
 * Process-wide counters for WebSocket connection, reconnection, keep-alive and task-queue events,
 * held as public static ints that any code may read or change. They start at zero and nothing here
 * resets them. Plain int increments are not atomic.
 */
package com.raldarel.chat.common.core.transport;

/**
 * Ws统计
 */
public class Statistics {

    /**
     * ws处于ESTABLISHED的数量
     */
    public static int sConnectCount = 0;
    /**
     * 因重复连接请求而被忽略的连接次数
     */
    public static int sIgnoreConnectCount = 0;

    /**
     * 连接出错次数
     */
    public static int sConnectErrorCount = 0;

    /**
     * 因重复重连请求而被忽略的重连次数
     */
    public static int sIgnoreReConnectCount = 0;

    /**
     * 进行重连操作的次数
     */
    public static int sReConnectCount = 0;

    /**
     * 重连错误的次数
     */
    public static int sReConnectErrorCount = 0;

    /**
     * 心跳错误次数
     */
    public static int sKeepAliveErrorCount = 0;

    public static int sWebSocketError = 0;


    /**
     * 正在处理的任务中add动作的数量
     */
    public static int sTaskAddCount = 0;
    /**
     * 任务执行完毕，正在从队列中删除的数量
     */
    public static int sTaskRemoveTask = 0;

}

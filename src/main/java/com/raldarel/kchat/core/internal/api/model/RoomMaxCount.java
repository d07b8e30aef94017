package com.raldarel.kchat.core.internal.api.model;

/**
 * RoomMaxCount 类用于存储房间的最大成员数量信息。
 * 包含应用ID以及房间的最大成员数量。
 */
public class RoomMaxCount {
    /**
     * The no-arg constructor leaves appId null and maxMembersCount 0, and toString prints them as
     * appId='null' and 0.
     */
    private String appId;  // 应用ID
    private int maxMembersCount;  // 房间最大成员数量

    /**
     * 默认构造函数。
     */
    public RoomMaxCount() {}

    /**
     * 带参数的构造函数，用于初始化 RoomMaxCount 对象。
     *
     * @param appId 应用ID
     * @param maxMembersCount 房间最大成员数量
     */
    public RoomMaxCount(String appId, int maxMembersCount) {
        this.appId = appId;
        // No check is made here, so a zero or negative count is stored as given.
        this.maxMembersCount = maxMembersCount;
    }

    /**
     * 获取应用ID。
     *
     * @return 应用ID
     */
    public String getAppId() {
        return appId;
    }

    /**
     * 设置应用ID。
     *
     * @param appId 应用ID
     */
    public void setAppId(String appId) {
        this.appId = appId;
    }

    /**
     * 获取房间的最大成员数量。
     *
     * @return 房间最大成员数量
     */
    public int getMaxMembersCount() {
        return maxMembersCount;
    }

    /**
     * 设置房间的最大成员数量。
     *
     * @param maxMembersCount 房间最大成员数量
     */
    public void setMaxMembersCount(int maxMembersCount) {
        this.maxMembersCount = maxMembersCount;
    }

    /**
     * 重写 toString 方法，返回 RoomMaxCount 对象的字符串表示形式。
     *
     * @return 字符串表示形式
     */
    @Override
    public String toString() {
        // Wraps appId in quotes, as in RoomMaxCount{appId='5', maxMembersCount=200}.
        return "RoomMaxCount{" +
                "appId='" + appId + '\'' +
                ", maxMembersCount=" + maxMembersCount +
                '}';
    }
}

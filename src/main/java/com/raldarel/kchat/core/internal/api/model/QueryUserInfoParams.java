package com.raldarel.kchat.core.internal.api.model;

/**
 * QueryUserInfoParams 类用于封装查询用户信息请求的参数。
 * 包含用户ID数组 userIdArray。
 */
public class QueryUserInfoParams {
    private long[] userIdArray;  // 用户ID数组

    /**
     * 构造函数，初始化 QueryUserInfoParams 对象并设置用户ID数组。
     *
     * @param userIdArray 用户ID数组
     */
    public QueryUserInfoParams(long[] userIdArray) {
        // Keeps the caller's array, so later changes to that array alter this request.
        this.userIdArray = userIdArray;
    }
}

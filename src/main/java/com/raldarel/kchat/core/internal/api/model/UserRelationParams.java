package com.raldarel.kchat.core.internal.api.model;

import com.google.gson.annotations.SerializedName;
import com.raldarel.kchat.core.model.BaseUserInfo;

import java.util.List;

/**
 * UserRelationParams 类用于封装用户关系查询的参数信息。
 * 继承自 BaseUserInfo，包含应用ID、用户ID以及目标用户ID列表等信息。
 */
public class UserRelationParams extends BaseUserInfo {
    /**
     * Sent under the key targetUserIds, whatever the Java field is called.
     */
    @SerializedName("targetUserIds")
    private List<Long> userRelationIds;  // 目标用户ID列表

    /**
     * 构造函数，初始化 UserRelationParams 对象并设置 appId 和 userId。
     *
     * @param appId    应用ID
     * @param userId   用户ID
     */
    public UserRelationParams(int appId, long userId) {
        // Passes null for the target IDs rather than an empty list.
        this(appId, userId, null);  // 调用另一构造函数，传递空 userRelationIds
    }

    /**
     * 构造函数，初始化 UserRelationParams 对象并设置 appId、userId 和 userRelationIds。
     *
     * @param appId           应用ID
     * @param userId          用户ID
     * @param userRelationIds 目标用户ID列表
     */
    public UserRelationParams(int appId, long userId, List<Long> userRelationIds) {
        super(String.valueOf(appId), String.valueOf(userId));  // 调用父类构造函数，将 appId 和 userId 转换为字符串
        // Stores the caller's list as is, so duplicates and later changes go into the request
        // unchanged.
        this.userRelationIds = userRelationIds;  // 设置目标用户ID列表
    }

    /**
     * 获取目标用户ID列表。
     *
     * @return 目标用户ID列表
     */
    public List<Long> getUserRelationIds() {
        return userRelationIds;
    }

    /**
     * 设置目标用户ID列表。
     *
     * @param userRelationIds 目标用户ID列表
     */
    public void setUserRelationIds(List<Long> userRelationIds) {
        this.userRelationIds = userRelationIds;
    }
}

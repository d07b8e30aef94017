package com.raldarel.kchat.core.internal.api.model;

import com.google.gson.annotations.SerializedName;
import com.raldarel.kchat.core.model.BaseUserInfo;

import java.util.List;

/**
 * UserRelationInfo 类用于存储用户关系的相关信息。
 * 继承自 BaseUserInfo，包含应用ID、用户ID和目标用户ID以及用户关系等信息。
 */
public class UserRelationInfo extends BaseUserInfo {
    /**
     * The JSON keys are targetUserId, relation and tags. The Java names differ, so renaming a
     * field is harmless, but editing an annotation changes what is sent and read.
     */
    @SerializedName("targetUserId")
    private long userRelationId;  // 目标用户ID

    @SerializedName("relation")
    private UserRelation userRelation;  // 用户关系对象

    @SerializedName("tags")
    private List<String> userTags;  // 用户标签列表

    /**
     * 构造函数，初始化 UserRelationInfo 对象并设置 appId、userId 和 userRelationId。
     *
     * @param appId          应用ID
     * @param userId         用户ID
     * @param userRelationId 目标用户ID
     */
    public UserRelationInfo(int appId, long userId, long userRelationId) {
        // Relation and tags stay null. Under Gson's default null handling, the serialized body
        // then carries only the app, user and target IDs.
        this(appId, userId, userRelationId, null, null);
    }

    /**
     * 构造函数，初始化 UserRelationInfo 对象并设置 appId、userId、userRelationId 和 userRelation。
     *
     * @param appId          应用ID
     * @param userId         用户ID
     * @param userRelationId 目标用户ID
     * @param userRelation   用户关系对象
     */
    public UserRelationInfo(int appId, long userId, long userRelationId, UserRelation userRelation) {
        // Tags stay null; only the relation is attached.
        this(appId, userId, userRelationId, userRelation, null);
    }

    /**
     * 构造函数，初始化 UserRelationInfo 对象并设置 appId、userId、userRelationId、userRelation 和 userTags。
     *
     * @param appId          应用ID
     * @param userId         用户ID
     * @param userRelationId 目标用户ID
     * @param userRelation   用户关系对象
     * @param userTags       用户标签列表
     */
    public UserRelationInfo(int appId, long userId, long userRelationId, UserRelation userRelation, List<String> userTags) {
        // Converts the numeric IDs to strings; for example, appId 2 and userId 500 become "2" and
        // "500".
        super(String.valueOf(appId), String.valueOf(userId));  // 调用父类构造函数，将 appId 和 userId 转换为字符串
        this.userRelationId = userRelationId;
        this.userRelation = userRelation;
        this.userTags = userTags;
    }

    /**
     * 获取目标用户ID。
     *
     * @return 目标用户ID
     */
    public long getUserRelationId() {
        // A long field defaults to 0 when the source JSON has no targetUserId.
        return userRelationId;
    }

    /**
     * 设置目标用户ID。
     *
     * @param userRelationId 目标用户ID
     */
    public void setUserRelationId(long userRelationId) {
        this.userRelationId = userRelationId;
    }

    /**
     * 获取用户关系对象。
     *
     * @return 用户关系对象
     */
    public UserRelation getUserRelation() {
        return userRelation;
    }

    /**
     * 设置用户关系对象。
     *
     * @param userRelation 用户关系对象
     */
    public void setUserRelation(UserRelation userRelation) {
        this.userRelation = userRelation;
    }

    /**
     * 获取用户标签列表。
     *
     * @return 用户标签列表
     */
    public List<String> getUserTags() {
        // Returns the stored list itself, or null when no tags were given.
        return userTags;
    }

    /**
     * 设置用户标签列表。
     *
     * @param userTags 用户标签列表
     */
    public void setUserTags(List<String> userTags) {
        this.userTags = userTags;
    }
}

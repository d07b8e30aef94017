package com.raldarel.kchat.core.internal.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * UserRelation 类用于存储用户之间的关系信息，包括是否为好友、是否屏蔽、是否接收通知等状态。
 */
public class UserRelation {

    /**
     * The JSON keys differ from the field names: isShielded maps to isShield and isNotification to
     * isNotify. Keep the annotations when renaming fields.
     */
    @SerializedName("isFriend")
    private boolean isFriend;  // 是否为好友

    @SerializedName("isShielded")
    private boolean isShield;  // 是否屏蔽

    @SerializedName("isNotification")
    private boolean isNotify;  // 是否通知

    @SerializedName("aliasName")
    private String aliasName;  // 别名

    /**
     * 构造函数，初始化 UserRelation 对象并设置是否为好友、是否屏蔽和是否通知。
     *
     * @param isFriend  是否为好友
     * @param isShield  是否屏蔽
     * @param isNotify  是否通知
     */
    public UserRelation(boolean isFriend, boolean isShield, boolean isNotify) {
        // aliasName stays null here. With Gson's default settings, null fields are left out of the
        // serialized JSON.
        this(isFriend, isShield, isNotify, null);  // 调用另一构造函数，传递空别名
    }

    /**
     * 构造函数，初始化 UserRelation 对象并设置是否为好友、是否屏蔽、是否通知和别名。
     *
     * @param isFriend  是否为好友
     * @param isShield  是否屏蔽
     * @param isNotify  是否通知
     * @param aliasName 别名
     */
    public UserRelation(boolean isFriend, boolean isShield, boolean isNotify, String aliasName) {
        // Plain assignment with no consistency rule between the flags; for example, friend and
        // shielded may both be true.
        this.isFriend = isFriend;
        this.isShield = isShield;
        this.isNotify = isNotify;
        this.aliasName = aliasName;
    }

    /**
     * 判断是否为好友。
     *
     * @return 是否为好友
     */
    public boolean isFriend() {
        return isFriend;
    }

    /**
     * 设置是否为好友。
     *
     * @param friend 是否为好友
     */
    public void setFriend(boolean friend) {
        // Setter names drop the is prefix while the getters keep it, so setFriend pairs with
        // isFriend.
        isFriend = friend;
    }

    /**
     * 判断是否被屏蔽。
     *
     * @return 是否被屏蔽
     */
    public boolean isShield() {
        return isShield;
    }

    /**
     * 设置是否被屏蔽。
     *
     * @param shield 是否被屏蔽
     */
    public void setShield(boolean shield) {
        isShield = shield;
    }

    /**
     * 判断是否接收通知。
     *
     * @return 是否接收通知
     */
    public boolean isNotify() {
        return isNotify;
    }

    /**
     * 设置是否接收通知。
     *
     * @param notify 是否接收通知
     */
    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    /**
     * 获取别名。
     *
     * @return 别名
     */
    public String getAliasName() {
        return aliasName;
    }

    /**
     * 设置别名。
     *
     * @param aliasName 别名
     */
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }
}

package com.raldarel.kchat.core.internal.api.model;

import com.raldarel.chat.common.model.UserInfo;

/**
 * QueryUserInfoData 类用于存储查询到的用户信息。
 * 包含用户信息对象 UserInfo。
 */
public class QueryUserInfoData {
    /**
     * No setter or constructor sets this, so it stays null unless it is filled reflectively, for
     * example by Gson.
     */
    private UserInfo userInfo;  // 用户信息

    /**
     * 获取用户信息对象。
     *
     * @return 用户信息对象
     */
    public UserInfo getUserInfo() {
        return userInfo;
    }
}

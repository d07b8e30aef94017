package com.raldarel.kchat.core.internal.api;

import com.raldarel.chat.common.model.UserInfo;

import java.util.List;

/**
 * 用户相关接口。
 */
public interface UserOperationApi {

    /**
     * 查询用户
     * @param channelId 频道id
     */
    void queryUser(String channelId);

    /**
     * 查询用户
     * @param userIdList 用户id的列表
     */
    void queryUser(List<Long> userIdList);

    /**
     * 更新用户信息。
     */
    void updateUser(UserInfo userInfo);
}

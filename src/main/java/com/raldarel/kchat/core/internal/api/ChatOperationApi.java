/*
 * Declares the user moderation and relationship operations: reporting, banning and unbanning,
 * friend shielding, relation queries and setting uploads. Most methods return an RxJava Single of
 * Boolean. The two list queries return a Single of a list, and isShieldFriend is the only method
 * that answers with a plain boolean directly. The two deprecated shield methods point callers to
 * the ban methods.
 */
package com.raldarel.kchat.core.internal.api;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.internal.api.model.ShieldInfo;
import com.raldarel.kchat.core.internal.api.model.UserRelationInfo;
import com.raldarel.kchat.core.internal.api.model.UserRelationParams;
import com.raldarel.kchat.core.internal.api.model.UserSettingParam;
import com.raldarel.kchat.core.model.BaseUserInfo;

import io.reactivex.Single;

import java.util.List;

/**
 * 消息举报、封禁、屏蔽及用户关系相关操作接口
 */
public interface ChatOperationApi {


    /**
     * 举报图片
     *
     * @param userId 用户id
     */
    Single<Boolean> reportPhoto(long userId);

    /**
     * 已废弃，使用{@link ChatOperationApi#banMessage(long, long)}
     */
    @Deprecated
    Single<Boolean> shieldUser(ShieldInfo shieldInfo);

    /**
     * 屏蔽/封禁消息用户。
     */
    Single<Boolean> banMessage(long userId, long duration);

    /**
     * 举报消息
     */
    Single<Boolean> reportMessage(long userId,String messageId,String roomId,int reportType);

    /**
     * Queries the user relation list selected by params. Unlike isShieldFriend, the result is
     * delivered through the returned Single and not directly.
     */
    Single<List<UserRelationInfo>> queryUserRelationList(UserRelationParams params);

    /**
     * 已废弃，使用{@link ChatOperationApi#unBanMessage(long)}
     */
    @Deprecated
    Single<Boolean> unShieldUser(ShieldInfo shieldInfo);

    /**
     * 解除消息封禁。
     */
    Single<Boolean> unBanMessage(long userId);

    /**
     * 查询屏蔽列表的{@link UserInfo}
     *
     * @see ChatOperationApi#queryUserBanInfo(BaseUserInfo)
     */
    Single<List<UserInfo>> queryShieldUserList(BaseUserInfo baseUserInfo);


    /**
     * 查询用户封禁信息。
     */
    Single<Boolean> queryUserBanInfo(BaseUserInfo baseUserInfo);


    /**
     * 屏蔽好友
     */
    Single<Boolean> shieldFriend(long userId);

    /**
     * 取消屏蔽好友
     */
    Single<Boolean> unShieldFriend(long userId);

    /**
     * 是否已屏蔽好友
     */
    boolean isShieldFriend(long userId);


    /**
     *更新用户关系列表
     */
    Single<Boolean> updateUserRelationList(UserRelationInfo userRelationInfo);

    /**
     * 上传用户设置
     */
    Single<Boolean> uploadUserSetting(UserSettingParam param);

}

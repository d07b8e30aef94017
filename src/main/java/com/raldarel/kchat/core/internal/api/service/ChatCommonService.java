package com.raldarel.kchat.core.internal.api.service;

import com.raldarel.chat.common.model.Result;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.internal.api.model.BanUserMessageInfo;
import com.raldarel.kchat.core.internal.api.model.QueryUserInfoData;
import com.raldarel.kchat.core.internal.api.model.QueryUserInfoParams;
import com.raldarel.kchat.core.internal.api.model.ReportMessageInfo;
import com.raldarel.kchat.core.internal.api.model.ReportUserInfo;
import com.raldarel.kchat.core.internal.api.model.ShieldInfo;
import com.raldarel.kchat.core.internal.api.model.UserRelationInfo;
import com.raldarel.kchat.core.internal.api.model.UserRelationParams;
import com.raldarel.kchat.core.internal.api.model.UserSettingParam;
import com.raldarel.kchat.core.model.BaseUserInfo;

import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ChatCommonService {

    /**
     * 查询用户信息。
     *
     * @param appId      应用ID
     * @param timestamp  时间戳
     * @param sign       验证签名
     * @param params     查询用户信息的参数
     * @return 返回包含查询结果的Single对象
     */
    @POST("users_info")
    Single<Result<List<QueryUserInfoData>>> getUserInfo(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body QueryUserInfoParams params
    );

    /**
     * 查询用户封禁信息（请求 unban_user 接口）。
     *
     * @param appId     应用ID
     * @param timestamp 时间戳
     * @param sign      验证签名
     * @param userInfo  用户基础信息
     * @return 返回空的Single对象，表示操作是否成功
     */
    @POST("unban_user")
    Single<Result<Void>> queryUserBanInfo(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body BaseUserInfo userInfo
    );

    /**
     * 查询用户关系列表。
     *
     * @param appId       应用ID
     * @param timestamp   时间戳
     * @param sign        验证签名
     * @param userRelationSetting 用户关系查询参数
     * @return 返回包含用户关系列表的Single对象
     */
    @POST("user_relation_get")
    Single<Result<Map<Long, UserRelationInfo>>> queryUserRelationList(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body UserRelationParams userRelationSetting
    );

    /**
     * 更新用户关系列表。
     *
     * @param appId          应用ID
     * @param timestamp      时间戳
     * @param sign           验证签名
     * @param userRelationSetting 用户关系设置参数
     * @return 返回空的Single对象，表示操作是否成功
     */
    @POST("user_relation_set")
    Single<Result<Void>> updateUserRelationList(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body UserRelationInfo userRelationSetting
    );

    /**
     * 查询被屏蔽的用户列表（已弃用）。
     *
     * @param appId      应用ID
     * @param timestamp  时间戳
     * @param sign       验证签名
     * @param userInfo   用户基础信息
     * @return 返回包含被屏蔽用户列表的Single对象
     */
    @Deprecated
    @POST("shield_list")
    Single<Result<List<UserInfo>>> queryShieldUserList(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body BaseUserInfo userInfo
    );

    /**
     * 屏蔽某个用户（已弃用）。
     *
     * @param appId       应用ID
     * @param timestamp   时间戳
     * @param sign        验证签名
     * @param shieldUser  被屏蔽的用户信息
     * @return 返回空的Single对象，表示操作是否成功
     */
    @Deprecated
    @POST("shield_user")
    Single<Result<Void>> shieldUser(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body ShieldInfo shieldUser
    );

    /**
     * 取消屏蔽用户（已弃用）。
     *
     * @param appId       应用ID
     * @param timestamp   时间戳
     * @param sign        验证签名
     * @param unShieldUser 要取消屏蔽的用户信息
     * @return 返回空的Single对象，表示操作是否成功
     */
    @Deprecated
    @POST("unshield_user")
    Single<Result<Void>> unShieldUser(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body ShieldInfo unShieldUser
    );

    /**
     * 上传用户设置。
     *
     * @param appId       应用ID
     * @param timestamp   时间戳
     * @param sign        验证签名
     * @param userSetting 用户设置参数
     * @return 返回空的Single对象，表示操作是否成功
     */
    @POST("user_setting_set")
    Single<Result<Void>> uploadUserSetting(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body UserSettingParam userSetting
    );

    /**
     * 举报用户头像。
     *
     * @param appId        应用ID
     * @param timestamp    时间戳
     * @param sign         验证签名
     * @param reportUserId 要举报的用户信息
     * @return 返回空的Single对象，表示操作是否成功
     */
    @POST("report_user_head_portrait")
    Single<Result<Void>> reportUserPhoto(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body ReportUserInfo reportUserId
    );

    /**
     * 举报用户消息。
     *
     * @param appId     应用ID
     * @param timestamp 时间戳
     * @param sign      验证签名
     * @param params    举报消息的参数
     * @return 返回空的Single对象，表示操作是否成功
     */
    @POST("report_user_message")
    Single<Result<Void>> reportUserMessage(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body ReportMessageInfo params
    );

    /**
     * 封禁用户消息。
     *
     * @param appId     应用ID
     * @param timestamp 时间戳
     * @param sign      验证签名
     * @param params    封禁用户消息的参数
     * @return 返回空的Single对象，表示操作是否成功
     */
    @POST("ban_user")
    Single<Result<Void>> banUserMessage(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body BanUserMessageInfo params
    );

    /**
     * 取消封禁用户消息。
     *
     * @param appId     应用ID
     * @param timestamp 时间戳
     * @param sign      验证签名
     * @param params    取消封禁用户消息的参数
     * @return 返回空的Single对象，表示操作是否成功
     */
    @POST("unban_user")
    Single<Result<Void>> unBanUserMessage(
            @Query("a") String appId,
            @Query("t") long timestamp,
            @Query("s") String sign,
            @Body BaseUserInfo params
    );
}

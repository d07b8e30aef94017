/*
 * Runs chat moderation and user-relation operations. Shield checks and changes for friends go
 * straight to UserManager's relation object. Server-side operations build a SignInfo from an app
 * id and the configured server API secret, then pass its app id, time and sign, plus a request
 * body, to a Retrofit ChatCommonService. That service is created on first use and shared by every
 * later call. Each server reply is mapped either to a Boolean that is true only for a non-null
 * successful Result, or to a list that falls back to an empty ArrayList.
 */
package com.raldarel.kchat.core.internal.api.impl;

import com.raldarel.chat.common.core.ChatConstUrl;
import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.model.Result;
import com.raldarel.chat.common.model.SignInfo;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.http.HttpManager;
import com.raldarel.kchat.core.internal.api.ChatOperationApi;
import com.raldarel.kchat.core.internal.api.model.BanUserMessageInfo;
import com.raldarel.kchat.core.internal.api.model.ReportMessageInfo;
import com.raldarel.kchat.core.internal.api.model.ReportUserInfo;
import com.raldarel.kchat.core.internal.api.model.ShieldInfo;
import com.raldarel.kchat.core.internal.api.model.UserRelationInfo;
import com.raldarel.kchat.core.internal.api.model.UserRelationParams;
import com.raldarel.kchat.core.internal.api.model.UserSettingParam;
import com.raldarel.kchat.core.internal.api.service.ChatCommonService;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.BaseUserInfo;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ChatOperationApiImpl implements ChatOperationApi {

    /**
     * Stays null until the first server call, then holds the single service that every later call
     * reuses.
     */
    private ChatCommonService service;

    /**
     * Synchronized so that two threads making their first call at the same moment cannot both
     * build a Retrofit instance. The base URL is read from ChatConstUrl only once, so the cached
     * service keeps the first address it saw.
     */
    private synchronized void initServiceIfNeed() {
        if (service != null) {
            return;
        }
        // The Gson converter turns request bodies and Result replies into JSON and back, and the
        // RxJava2 adapter lets the service methods return Single.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(ChatConstUrl.getChatCommonAddress())
                .client(HttpManager.Companion.getInstance().getHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        service = retrofit.create(ChatCommonService.class);
    }

    /**
     * Every server operation calls this first, so the service exists before any request is built.
     */
    private ChatCommonService getService() {
        initServiceIfNeed();
        return service;
    }

    @Override
    public boolean isShieldFriend(long userId) {
        // Reads only local relation state and makes no network call.
        return UserManager.getInstance().getRelation().isShield(userId);
    }

    @Override
    public Single<Boolean> shieldFriend(long userId) {
        // Single.just evaluates shield(userId) at once, when this method is called rather than on
        // subscription, so the local change happens even if the returned Single is never
        // subscribed.
        return Single.just(UserManager.getInstance().getRelation().shield(userId));
    }

    @Override
    public Single<Boolean> shieldUser(ShieldInfo shieldInfo) {
        // The signature combines the request's own app id with the server API secret from config;
        // SignInfo supplies the time and sign sent with the call.
        final SignInfo signInfo = new SignInfo(
                shieldInfo.getAppId(),
                ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().shieldUser(signInfo.getAppId(), signInfo.getTime(),
                signInfo.getSign(), shieldInfo).map(new Function<Result<Void>, Boolean>() {
            @Override
            public Boolean apply(Result<Void> voidResult) throws Exception {
                // A null Result and an unsuccessful one both become false. A network or parsing
                // failure is not caught by map, so it still reaches the subscriber as a Single
                // error.
                return voidResult!=null&&voidResult.isSuccess();
            }
        });
    }

    @Override
    public Single<Boolean> unShieldFriend(long userId) {
        // Like shieldFriend, this changes local relation state eagerly, before any subscription.
        return Single.just(UserManager.getInstance().getRelation().unShield(userId));
    }

    @Override
    public Single<Boolean> unShieldUser(ShieldInfo shieldInfo) {
        final SignInfo signInfo = new SignInfo(
                shieldInfo.getAppId(),
                ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().unShieldUser(signInfo.getAppId(), signInfo.getTime(),
                signInfo.getSign(), shieldInfo).map(new Function<Result<Void>, Boolean>() {
            @Override
            public Boolean apply(Result<Void> voidResult) throws Exception {
                return voidResult!=null&&voidResult.isSuccess();
            }
        });
    }

    @Override
    public Single<Boolean> reportPhoto(long userId) {
        // The report names the current user as reporter and the given userId as target, under the
        // core app id.
        ReportUserInfo reportUserInfo = new ReportUserInfo(
                ChatCoreManager.getInstance().getAppId(),
                UserManager.getInstance().getCurrentUserId(),
                userId);
        final SignInfo signInfo = new SignInfo(
                reportUserInfo.getAppId(),
                ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().reportUserPhoto(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(),reportUserInfo)
                .map(new Function<Result<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Result<Void> voidResult) throws Exception {
                        return voidResult!=null&&voidResult.isSuccess();
                    }
                });
    }

    @Override
    public Single<Boolean> reportMessage(long userId,String messageId,String roomId,int reportType) {
        // The message id, room id and reportType are passed through as given, with no checks at
        // this point.
        ReportMessageInfo reportUserInfo = new ReportMessageInfo(
                ChatCoreManager.getInstance().getAppId(),
                UserManager.getInstance().getCurrentUserId(),
                userId,
                messageId,
                roomId,reportType);
        final SignInfo signInfo = new SignInfo(
                reportUserInfo.getAppId(),
                ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().reportUserMessage(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(),reportUserInfo)
                .map(new Function<Result<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Result<Void> voidResult) throws Exception {
                        return voidResult!=null&&voidResult.isSuccess();
                    }
                });
    }

    @Override
    public Single<Boolean> banMessage(long userId, long duration) {
        // The duration goes into the body unchanged; no unit conversion happens here.
        BanUserMessageInfo banUserMessageInfo = new BanUserMessageInfo(ChatCoreManager.getInstance().getAppId(), userId, duration);
        final SignInfo signInfo = new SignInfo(
                banUserMessageInfo.getAppId(),
                ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().banUserMessage(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(), banUserMessageInfo)
                .map(new Function<Result<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Result<Void> voidResult) throws Exception {
                        return voidResult!=null&&voidResult.isSuccess();
                    }
                });
    }

    @Override
    public Single<Boolean> unBanMessage(long userId) {
        // Reuses the ban body with a duration of 0; the separate unBanUserMessage endpoint is what
        // makes this a lift rather than a ban.
        BanUserMessageInfo banUserMessageInfo = new BanUserMessageInfo(ChatCoreManager.getInstance().getAppId(), userId, 0);
        final SignInfo signInfo = new SignInfo(
                banUserMessageInfo.getAppId(),
                ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().unBanUserMessage(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(), banUserMessageInfo)
                .map(new Function<Result<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Result<Void> result) throws Exception {
                        return result!=null&&result.isSuccess();
                    }
                });
    }

    @Override
    public Single<Boolean> uploadUserSetting(UserSettingParam userSetting) {
        // The setting's app id goes through String.valueOf before signing, unlike the other calls,
        // which pass getAppId() directly.
        SignInfo signInfo = new SignInfo(String.valueOf(userSetting.getAppId()), ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().uploadUserSetting(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(), userSetting)
                .map(new Function<Result<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Result<Void> result) throws Exception {
                        return result!=null&&result.isSuccess();
                    }
                });
    }

    @Override
    public Single<Boolean> queryUserBanInfo(BaseUserInfo userInfo) {
        SignInfo signInfo = new SignInfo(userInfo.getAppId(), ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        // The reply type is Result<Void>, so only the success flag reaches the caller as a
        // Boolean.
        return getService().queryUserBanInfo(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(), userInfo)
                .map(new Function<Result<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Result<Void> result) throws Exception {
                        return result!=null&&result.isSuccess();
                    }
                });
    }

    @Override
    public Single<List<UserRelationInfo>> queryUserRelationList(UserRelationParams params) {
        SignInfo signInfo = new SignInfo(params.getAppId(), ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().queryUserRelationList(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(), params)
                .map(new Function<Result<Map<Long, UserRelationInfo>>, List<UserRelationInfo>>() {
                    @Override
                    public List<UserRelationInfo> apply(Result<Map<Long, UserRelationInfo>> result) throws Exception {
                        // A null Result, a failed Result, or one with no data all lead to the
                        // empty list below rather than an error.
                        if (result != null && !result.isFailed() && result.getData() != null) {
                            // The capacity is the map size; entries with null values are skipped,
                            // so the list can end up shorter.
                            List<UserRelationInfo> userRelationInfoList = new ArrayList<>(result.getData().size());
                            for (Map.Entry<Long, UserRelationInfo> entry : result.getData().entrySet()) {
                                UserRelationInfo value = entry.getValue();
                                if (value != null) {
                                    // The map key is written into each deserialized info as its
                                    // relation id, so the id survives flattening. For example, a
                                    // reply of {7 -> info} yields a one-item list whose info
                                    // carries relation id 7.
                                    value.setUserRelationId(entry.getKey());
                                    userRelationInfoList.add(value);
                                }
                            }
                            return userRelationInfoList;
                        }
                        // Callers get an empty, mutable list instead of null when there is nothing
                        // usable.
                        return new ArrayList<>();
                    }
                });
    }

    @Override
    public Single<Boolean> updateUserRelationList(UserRelationInfo params) {
        SignInfo signInfo = new SignInfo(params.getAppId(), ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().updateUserRelationList(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(), params)
                .map(new Function<Result<Void>, Boolean>() {
                    @Override
                    public Boolean apply(Result<Void> result) {
                        return result!=null&&result.isSuccess();
                    }
                });
    }

    @Override
    public Single<List<UserInfo>> queryShieldUserList(BaseUserInfo baseUserInfo) {
        SignInfo signInfo = new SignInfo(baseUserInfo.getAppId(), ChatManager.getInstance().getConfigManager().getConfig().getServerApiSecret());
        return getService().queryShieldUserList(signInfo.getAppId(),signInfo.getTime(),signInfo.getSign(), baseUserInfo)
                .map(new Function<Result<List<UserInfo>>, List<UserInfo>>() {
                    @Override
                    public List<UserInfo> apply(Result<List<UserInfo>> result) throws Exception {
                        // The server's list is returned as received, with no copying or filtering.
                        if(result != null && !result.isFailed() && result.getData() != null){
                            return result.getData();
                        }
                        // An empty list here covers a null, failed or data-less reply.
                        return new ArrayList<>();
                    }
                });
    }

}

/*
 * Hands user updates and user lookups to the supplied executor so that callers return at once. An
 * update copies the stored property of the current user onto the new user. If UserManager accepts
 * the user as a change, the update then persists it, reinitialises the transport config and fires
 * a user-update event. A language change switches the app language separately. A lookup by ids or
 * by channel id sends one ChatQueryUserPackage over the transport, and its listener only logs the
 * outcome.
 */
package com.raldarel.kchat.core.internal.api.impl;

import android.content.Context;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.internal.api.UserOperationApi;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ServerChannelIdParser;
import com.raldarel.kchat.core.transport.ChatTransportListener;
import com.raldarel.kchat.core.transport.proto.protobuf.pack.ChatQueryUserPackage;
import com.alritra.chat.protobuf.config.UserInfoRet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

public class UserOperationApiImpl implements UserOperationApi {

    private static final String TAG = "UserOperationApiImpl";

    /**
     * All update and query work runs here, so its ordering and threading follow whatever executor
     * the caller supplies.
     */
    private final Executor executor;

    public UserOperationApiImpl(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void updateUser(final UserInfo userInfo) {
        // A null user is rejected on the caller's thread, before any work is scheduled.
        if (userInfo == null) {
            SDKLog.e(TAG, "updateUser user is null!");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                updateUserInternal(userInfo);
            }
        });
    }

    private void updateUserInternal(final UserInfo user) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateUserInternal: " + user);
        }

        UserInfo oldUser = UserManager.getInstance().getCurrentUser();
        // The old language is captured before setCurrentUser replaces the user; a missing old user
        // counts as "".
        String oldLanguage = oldUser == null ? "" : oldUser.getUserLanguage();
        if (oldUser == null) {
            SDKLog.e(TAG, "updateUserInternal oldUser is null! ");
        } else {
            // Copying the old property onto the incoming object keeps the update from dropping it.
            // This changes the caller's UserInfo itself.
            user.setProperty(oldUser.getProperty());
        }

        // Persisting, transport re-init and the event happen only when setCurrentUser returns
        // true.
        if (UserManager.getInstance().setCurrentUser(user)) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "updateUserInternal user change old: " + ObjectHelper.dump(oldUser) + "， current: " + ObjectHelper.dump(user));
            }
            ChatManager.getInstance().getStore().insertOrUpdateUser(user);
            // The transport is re-initialised with the user as UserManager now holds it, together
            // with the core context, app id and device id.
            ChatManager.getInstance().getTransport().initConfig(ChatCoreManager.getInstance().getContext(),
                    ChatCoreManager.getInstance().getAppId(), ChatCoreManager.getInstance().getDeviceId(),
                    UserManager.getInstance().getCurrentUser());
            ChatEventManager.Companion.getInstance().onUserUpdate(user);
        }

        String currentLanguage = user != null ? user.getUserLanguage() : "";
        // This check runs even when setCurrentUser returned false. For example, old "en" and new
        // "fr" trigger changeLanguage, while "" to "" does not.
        if (!ObjectHelper.equals(oldLanguage, currentLanguage)) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "updateUserInternal language change old: " + oldLanguage + "， current: " + currentLanguage);
            }
            Context context=ContextHelper.INSTANCE.getAppContext();
            LanguageManager.getInstance().changeLanguage(context, currentLanguage, null);
        }
    }

    @Override
    public void queryUser(final List<Long> userIds) {
        // A null or empty id list is logged and dropped without scheduling anything.
        if (userIds == null || userIds.isEmpty()) {
            SDKLog.e(TAG, "queryUser userIds is null!");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                queryUserInternal(userIds);
            }
        });
    }

    private void queryUserInternal(final List<Long> userIds) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryUserInternal: " + Arrays.toString(userIds.toArray()));
        }
        // All requested ids travel in one package.
        ChatQueryUserPackage chatQueryUserPackage = new ChatQueryUserPackage(userIds);
        ChatManager.getInstance().getTransport().sendChatMessage(chatQueryUserPackage, new ChatTransportListener<UserInfoRet>() {
            @Override
            public void onSuccess(String tag, UserInfoRet data) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onSuccess data:" + data);
                }
            }

            @Override
            public void onError(int errCode, String errMessage) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onError errCode:" + errCode + ", errMessage: " + errMessage);
                }
            }
        });
    }

    @Override
    public void queryUser(final String channelId) {
        if (channelId == null || channelId.length() == 0) {
            SDKLog.e(TAG, "queryUser channelId is null!");
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                queryUserInternal(channelId);
            }
        });
    }

    private void queryUserInternal(final String channelId) {
        // The channel id is parsed, and the parser's tag becomes the single user id to look up.
        ServerChannelIdParser<Long> parser = ServerChannelIdParser.Factory.createUserParser(channelId);
        List<Long> userIds = new ArrayList<>();
        userIds.add(parser.getTag());
        // This delegates on the same executor thread without scheduling a second task.
        queryUserInternal(userIds);
    }

}

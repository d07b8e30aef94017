/*
 * Reads and changes the pin and do-not-disturb state of a user's one-to-one channel. The channel
 * id is derived from the user id once, at construction. The getters look the channel up in
 * ChannelManager on every call and report "unset" when it is absent. The setters create the
 * channel if needed, update it locally, then pass a ChannelBase built from it to
 * ChannelOperationApi along with the flag that says whether to sync to the server.
 */
package com.raldarel.kchat.core.model.impl.friend;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.helper.DateHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.UIConfig;
import com.raldarel.kchat.core.internal.api.ChannelOperationApi;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IChatSetting;
import com.raldarel.kchat.core.model.ServerChannelId;

public class FriendSetting implements IChatSetting {
    private static final String TAG = "FriendSetting";
    private final UserInfo user;
    private final ChannelOperationApi operationApi;
    private final ServerChannelId serverChannelId;

    public FriendSetting(UserInfo user) {
        this.user = user;
        this.operationApi = ChatManager.getInstance().getChannelOp();
        // getUserId is called here, so the user must be non-null and the channel id stays fixed
        // for the life of this object.
        this.serverChannelId = ServerChannelId.Factory.createByUserId(this.user.getUserId());
    }

    @Override
    public boolean isTop() {
        // When the UI configuration does not support pinning, this reports false whatever top time
        // is stored.
        if (!UIConfig.isSupportTop()) return false;
        if (user == null) {
            return false;
        }
        ChannelInfo channel = ChannelManager.getInstance().getChannel(serverChannelId.getServerChannelId());
        if (channel == null) return false;
        // Any positive top time counts as pinned, and 0 means not pinned.
        return channel.getTopTime() > 0;
    }

    @Override
    public long getTopTime() {
        // Unlike isTop, this is not gated by UIConfig, so it returns the stored time even when
        // pinning is unsupported.
        ChannelInfo channel = ChannelManager.getInstance().getChannel(serverChannelId.getServerChannelId());
        if (channel == null) return 0L;
        return channel.getTopTime();
    }

    @Override
    public boolean isNoDisturb() {
        ChannelInfo channel = ChannelManager.getInstance().getChannel(serverChannelId.getServerChannelId());
        if (channel == null) return false;
        // Status 1, which setNoDisturb writes, or any other positive value means muted.
        return channel.getNotificationStatus() > 0;
    }

    @Override
    public void setTop(boolean isTop, long topTime, boolean syncServer) {
        // Creates the channel if it is absent, so a friend with no conversation yet can still be
        // pinned.
        ChannelInfo channel = ChannelManager.getInstance().getChannelOrCreate(serverChannelId.getServerChannelId(), -1);
        if (channel == null) {
            SDKLog.e(TAG, "setTop not found user: " + user.toString() + " channel!");
            return;
        }
        // Unpinning stores 0 whatever time is passed; for example, setTop(false, 500, true) stores
        // 0, so isTop then reports false.
        topTime = isTop ? topTime : 0;
        // The local channel is updated before the API call, so the getters reflect the change at
        // once.
        channel.setTopTime(topTime);
        operationApi.setTopTime(new ChannelBase(channel), isTop, topTime, syncServer);
        // Checked first, so the message string is built only when debug logging is on.
        if(SDKLog.isDebugLoggable()){
            SDKLog.d(TAG, "setTop channelId: " + channel.getChannelId()+", channelType: "+channel.getChannelType() + ", topTime: " + DateHelper.getTime(topTime));
        }
    }

    @Override
    public void setNoDisturb(boolean isNoDisturb, boolean syncServer) {
        ChannelInfo channel = ChannelManager.getInstance().getChannelOrCreate(serverChannelId.getServerChannelId(), -1);
        if (channel == null) {
            SDKLog.e(TAG, "setNoDisturb not found user: " + user.toString() + " channel!");
            return;
        }
        // Maps the flag to 1 or 0, which matches the positive check in isNoDisturb.
        channel.setNotificationStatus(isNoDisturb ? 1 : 0);
        operationApi.setNotificationStatus(new ChannelBase(channel), isNoDisturb ? 1 : 0, syncServer);
        if(SDKLog.isDebugLoggable()){
            SDKLog.d(TAG, "setNoDisturb channelId: " + channel.getChannelId()+", channelType: "+channel.getChannelType() + ", notificationStatus: " + (isNoDisturb ? 1: 0));
        }
    }
}

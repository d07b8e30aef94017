package com.raldarel.kchat.core.model.impl.conversation;

import com.raldarel.chat.helper.DateHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.UIConfig;
import com.raldarel.kchat.core.internal.api.ChannelOperationApi;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IChatSetting;

/**
 * 会话设置
 */
public class ConversationSetting implements IChatSetting {
    private static final String TAG = "ConversationSetting";

    private final ChannelInfo channel;
    private final ChannelOperationApi operationApi;

    public ConversationSetting(final ChannelInfo channel) {
        this.channel = channel;
        // The operation API is fetched once, when this object is built.
        this.operationApi = ChatManager.getInstance().getChannelOp();
    }

    /**
     * 是否处于置顶状态
     */
    @Override
    public boolean isTop() {
        // Pinned needs both UI support and a positive top time. getTopTime still returns the
        // stored time when support is off.
        return UIConfig.isSupportTop() && this.channel != null && this.channel.getTopTime() > 0;
    }

    /**
     * 获取置顶时间
     */
    @Override
    public long getTopTime() {
        if (this.channel == null) {
            return 0L;
        }
        return this.channel.getTopTime();
    }

    /**
     * 是否处于免打扰状态
     */
    @Override
    public boolean isNoDisturb() {
        if (this.channel == null) {
            return false;
        }
        // Any status above 0 counts as muted. setNoDisturb only ever writes 1 or 0.
        return this.channel.getNotificationStatus() > 0;
    }

    /**
     * 设置会话是否置顶
     */
    @Override
    public void setTop(boolean value, long topTime, boolean reportServer) {
        if (this.channel == null) {
            return;
        }
        // Unpinning always stores 0, whatever topTime was passed, so isTop then returns false.
        if (!value) {
            topTime = 0;
        }
        // The local top time is set first. The API call follows, with reportServer passed through
        // unchanged.
        this.channel.setTopTime(topTime);
        operationApi.setTopTime(new ChannelBase(channel), value, topTime, reportServer);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setTop channelId: " + channel.getChannelId()
                    + ", channelType: " + channel.getChannelType() + ", topTime: " + DateHelper.getTime(topTime));
        }
    }

    /**
     * 设置会话是否免打扰
     */
    @Override
    public void setNoDisturb(boolean isNoDisturb, boolean reportServer) {
        if (this.channel == null) {
            return;
        }
        // The same 1 or 0 value is written locally and sent to the API.
        this.channel.setNotificationStatus(isNoDisturb ? 1 : 0);
        operationApi.setNotificationStatus(new ChannelBase(channel), isNoDisturb ? 1 : 0, reportServer);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setNoDisturb channelId: " + channel.getChannelId()
                    + ", channelType: " + channel.getChannelType() + ", notificationStatus: " + (isNoDisturb ? 1 : 0));
        }
    }
}

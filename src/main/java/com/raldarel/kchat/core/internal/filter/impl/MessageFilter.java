/*
 * Hides a message when its show type is not enabled for its channel type in the chat config, or
 * when its sender is shielded; a null message is hidden as well.
 */
package com.raldarel.kchat.core.internal.filter.impl;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.internal.filter.Filter;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.MessageInfo;

public class MessageFilter implements Filter<MessageInfo> {

    private static final String TAG = "MessageFilter";

    @Override
    public boolean filter(MessageInfo data) {
        if (data == null) {
            return true;
        }

        // Checked first, so a disabled show type hides the message even from a sender who is not
        // shielded, without consulting the relation.
        boolean isShowMsgType = ChatManager.getInstance().getConfigManager().getConfig()
                .isMessageShowTypes(data.getChannelType(), data.getShowType());
        if(!isShowMsgType){
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "filter showType: " + data.getShowType());
            }
            return true;
        }
        long userId = data.getSenderId();
        boolean shield = UserManager.getInstance().getRelation().isShield(userId);
        if (shield) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "filter userId: " + userId + " is shield！");
            }
            return true;
        }
        return false;
    }
}

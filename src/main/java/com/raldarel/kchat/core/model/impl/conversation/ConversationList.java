package com.raldarel.kchat.core.model.impl.conversation;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IConversationList;

import java.util.List;

/**
 * 会话列表
 */
public class ConversationList implements IConversationList {
    private static final String TAG = "ConversationList";

    // 会话列表
    private final List<IConversation> conversations;

    /**
     * The given list is stored as is and read on every call.
     */
    public ConversationList(List<IConversation> conversations) {
        this.conversations = conversations;
    }

    @Override
    public int getUnreadCount() {
        int unreadCount = 0;
        for (IConversation conversation : conversations) {
            // Muted conversations are left out of the total.
            if (conversation.getSetting().isNoDisturb()) {
                continue;
            }
            unreadCount += conversation.getUnreadCount();
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "unreadCount：" + unreadCount);
        }
        return unreadCount;
    }

    @Override
    public List<IConversation> getConversions() {
        // Returns the stored list itself, not a copy.
        return conversations;
    }
}

package com.raldarel.kchat.core.model;

import java.util.List;

/**
 * A sorted list of conversations.
 */
public interface IConversationList {

    /**
     * Unread count over the conversations that are not set to no-disturb.
     */
    int getUnreadCount();

    List<IConversation> getConversions();
}

package com.raldarel.kchat.core.model;

import com.raldarel.kchat.core.transport.ChatTransportListener;

import java.util.List;

/**
 * Actions on a group; the listener gets the updated group.
 */
public interface IGroupOperation {

    void addMember(long userId, ChatTransportListener<GroupInfo> listener);

    void addMembers(String reason, List<Long> userIds, ChatTransportListener<GroupInfo> listener);

    void deleteMembers(String reason, List<Long> userIds, ChatTransportListener<GroupInfo> listener);

    void renameGroup(String newName, ChatTransportListener<GroupInfo> listener);

    void quitGroup(ChatTransportListener<GroupInfo> listener);
}

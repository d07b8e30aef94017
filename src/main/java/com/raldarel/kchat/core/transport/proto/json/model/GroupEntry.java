/*
 * Holds a group push's group info together with its message for GroupPushHandler. A push without
 * group info is dropped, and a missing message makes the sender count as 0.
 */
package com.raldarel.kchat.core.transport.proto.json.model;

import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.MessageInfo;

public class GroupEntry {
    private GroupInfo groupInfo;
    private MessageInfo message;

    public GroupInfo getGroupInfo() {
        return groupInfo;
    }

    public MessageInfo getMessage() {
        return message;
    }
}

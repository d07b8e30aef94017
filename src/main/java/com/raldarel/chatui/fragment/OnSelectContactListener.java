/*
 * Callback that NewGroupChatFragment calls with the typed group name and member ids.
 */
package com.raldarel.chatui.fragment;

import java.util.List;

public interface OnSelectContactListener {
    /**
     * 返回选择的联系人
     */
    void onSelectContact(String groupName, List<Long> memberUserId);

}

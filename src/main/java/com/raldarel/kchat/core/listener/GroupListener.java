/*
 * Callback interface that receives a previous group name together with the group's info.
 */
package com.raldarel.kchat.core.listener;

import com.raldarel.kchat.core.model.GroupInfo;

public interface GroupListener {

    void onGroupEvent(String oldGroupName, GroupInfo group);
}

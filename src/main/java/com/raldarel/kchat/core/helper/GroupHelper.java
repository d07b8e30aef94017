package com.raldarel.kchat.core.helper;

import android.text.TextUtils;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.manager.UserManager;

import java.util.List;

/**
 * Group (channel type -2) helpers.
 */
public class GroupHelper {

    /**
     * At most this many member names make up a generated group name.
     */
    private static final int MAX_NAME_MEMBERS = 3;

    private static final String NAME_SEPARATOR = ", ";

    /**
     * Whether the current user owns the group.
     */
    public static boolean isGroupOwner(long roomOwner) {
        return roomOwner == UserManager.getInstance().getCurrentUserId();
    }

    /**
     * Display name of a group that has no name: the names of its first members, in member order.
     * Members without a known name are skipped; no members give "".
     */
    public static String generateGroupName(List<Long> members) {
        if (members == null || members.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Long member : members) {
            if (member == null) {
                continue;
            }
            UserInfo user = UserManager.getInstance().getUser(member);
            if (user == null || TextUtils.isEmpty(user.getName())) {
                continue;
            }
            if (count > 0) {
                builder.append(NAME_SEPARATOR);
            }
            builder.append(user.getName());
            count++;
            if (count >= MAX_NAME_MEMBERS) {
                break;
            }
        }
        return builder.toString();
    }
}

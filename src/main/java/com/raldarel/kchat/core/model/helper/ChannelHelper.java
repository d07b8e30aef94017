package com.raldarel.kchat.core.model.helper;

import android.text.TextUtils;

import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelTypeConfig;

public class ChannelHelper {

    /**
     * 获取channelId
     * 自己传channelId
     */
    @Deprecated
    public static String getChannelId(int channelType) {
        // Type 1 gives the server id alone. Type 2 gives "serverId_allianceId", or an empty string
        // when no alliance id is set. Any other type gives an empty string.
        StringBuilder channelIdBuilder = new StringBuilder();
        switch (channelType) {
            case 1:
                channelIdBuilder.append(UserManager.getInstance().getCurrentUserServerId());
                break;
            case 2:
                if (!TextUtils.isEmpty(UserManager.getInstance().getCurrentUserAllianceId())) {
                    channelIdBuilder
                            .append(UserManager.getInstance().getCurrentUserServerId())
                            .append("_")
                            .append(UserManager.getInstance().getCurrentUserAllianceId());
                }
                break;
        }
        return channelIdBuilder.toString();
    }

    /**
     * 是否替换类型相同
     */
    public static boolean isReplaceType(int channelType1, int channelType2) {
        // Equal types always count as replaceable, even when neither has a config.
        if (channelType1 == channelType2) {
            return true;
        }
        ChannelTypeConfig channelTypeConfig1 = ChannelManager.getInstance().getTypeConfig(channelType1);
        // A missing config counts as group -1, so it can never match a positive group.
        int group1 = channelTypeConfig1 == null ? -1 : channelTypeConfig1.getExclusiveGroup();
        // A group of zero or below means the type has no exclusive group.
        if (group1 <= 0) {
            // 不存在排斥关系则不可替换
            return false;
        }
        ChannelTypeConfig channelTypeConfig2 = ChannelManager.getInstance().getTypeConfig(channelType2);
        int group2 = channelTypeConfig2 == null ? -1 : channelTypeConfig2.getExclusiveGroup();
        return group1 == group2;

    }

}

/*
 * Derives display settings for one channel from its ChannelInfo's type config: a localized name, a
 * portrait URL, an exclusive group number and whether the user may choose among types in that
 * group. Each method falls back to null, 0 or false when the channel info or its type config is
 * missing.
 */
package com.raldarel.kchat.core.model;

import android.text.TextUtils;
import android.util.SparseArray;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.UserManager;

public class ChannelConfig{


    private static final String TAG = "ChannelConfig";

    private final ChannelInfo channelInfo;

    public ChannelConfig(ChannelInfo channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getName() {
        // The type config is needed even for alliance channels, because this check runs before the
        // alliance-name branch.
        if (channelInfo == null || channelInfo.getChannelTypeConfig() == null) {
            if(SDKLog.isDebugLoggable()) SDKLog.d(TAG,  "typeConfig is null");
            return null;
        }

        // For channel type 2 with alliance names supported, the current user's non-empty alliance
        // name wins; a missing user or an empty name falls through to the localized config name.
        if (UIConfig.isSupportAllianceName() && channelInfo.getChannelType() == 2) {
            //如果是联盟频道类型，就用联盟简称
            UserInfo userInfo = UserManager.getInstance().getCurrentUser();
            String name = null;
            if (userInfo != null) {
                name = userInfo.getAllianceName();
            }
            if (!TextUtils.isEmpty(name)) {
                return name;
            }
        }
        // The config's name is used as a language key and resolved through LanguageManager.
        String name = LanguageManager.getLangKey(channelInfo.getChannelTypeConfig().getName());
        if(SDKLog.isDebugLoggable()) SDKLog.d(TAG,  "getName name:" + name);
        return name;
    }

    public String getPortraitUrl() {
        if (channelInfo != null && channelInfo.getChannelTypeConfig() != null) {
            return channelInfo.getChannelTypeConfig().getPortraitUrl();
        }
        return null;
    }

    public int getGroup() {
        if (channelInfo != null && channelInfo.getChannelTypeConfig() != null) {
            return channelInfo.getChannelTypeConfig().getExclusiveGroup();
        }
        return 0;
    }

    public boolean isSelectEnable() {
        if (channelInfo != null && channelInfo.getChannelTypeConfig() != null) {
            // True only when the config allows user selection and at least two type configs share
            // its exclusive group; a group holding one type, or no group found, gives false.
            if (channelInfo.getChannelTypeConfig().isUserSelectGroup()) {
                SparseArray<ChannelTypeConfig> channelTypeConfigSparseArray = ChannelManager.getInstance().getTypeConfigsByExclusiveGroup(channelInfo.getChannelTypeConfig().getExclusiveGroup());
                if (channelTypeConfigSparseArray != null && channelTypeConfigSparseArray.size() > 1) {
                    return true;
                }
            }
        }
        return false;
    }
}

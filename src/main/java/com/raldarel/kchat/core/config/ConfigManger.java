/*
 * Keeps the switch map and ChatConfig taken from a ConfigEntry. setConfig merges the entry's
 * switches, replaces the config, then applies debug settings: HTTP debug mode, DotManager level
 * and an image-cache version check, with switches read back through SwitchManager.
 */
package com.raldarel.kchat.core.config;

import com.raldarel.chat.common.dot.DotManager;
import com.raldarel.chat.http.HttpManager;
import com.raldarel.chatui.image.ImageLoader;
import com.raldarel.kchat.core.transport.ConfigEntry;

import java.util.HashMap;
import java.util.Map;

public class ConfigManger {

    private static final String TAG = "ConfigManger";


    private Map<String, Boolean> mSwitch = new HashMap<>();
    private ChatConfig mConfig;
    private ChatUIConfig mUIConfig;

    public void setConfig(final ConfigEntry entry) {
        // putAll only adds or overwrites keys, so switches missing from a later entry keep their
        // earlier values; a null map leaves existing switches as they are.
        if (entry.getSwitchMap() != null)
            mSwitch.putAll(entry.getSwitchMap());

        mConfig = new ChatConfig(entry.getConfig());
        initDebug();
    }

    public ChatConfig getConfig() {
        // Before setConfig, each call returns a new ChatConfig(null) that is not stored.
        return mConfig == null? new ChatConfig(null): mConfig;
    }

    public Map<String, Boolean> getSwitch() {
        return mSwitch;
    }

    private void initDebug() {
        boolean isDebugHttp = SwitchManager.get().isEnable(SwitchManager.DebugHttpeData);
        if (isDebugHttp)
            HttpManager.Companion.getInstance().setDebugMode(true);
        else
            HttpManager.Companion.getInstance().setDebugMode(false);

        boolean isDebugOnlineDot = SwitchManager.get().isEnable(SwitchManager.DebugOnlineData);
        if (isDebugOnlineDot)
            DotManager.Companion.getInstance().setLevel(3);
        else
            DotManager.Companion.getInstance().setLevel(4);

        int cacheVersion = getConfig().getImageCacheVersion();
        ImageLoader.getInstance().checkCacheValid(cacheVersion);
    }

}

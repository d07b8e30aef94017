/*
 * Wraps a channel type config as a selection-list item, with a title that is the config's select
 * name passed through LanguageManager.getLangKey. A null config gives an empty title.
 */
package com.raldarel.chatui.model;

import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.model.ChannelTypeConfig;

public class ConversationSelectItem {
    private final ChannelTypeConfig config;

    public ConversationSelectItem(ChannelTypeConfig config) {
        this.config = config;
    }

    public String getTitle() {
        if (config == null) {
            return "";
        } else {
            return LanguageManager.getLangKey(config.getSelectName());
        }
    }

    public ChannelTypeConfig getConfig() {
        return config;
    }
}

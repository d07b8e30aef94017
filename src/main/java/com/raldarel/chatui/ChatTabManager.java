package com.raldarel.chatui;

import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatFragment;
import com.raldarel.chatui.fragment.CustomFragment;
import com.raldarel.chatui.language.LanguageKey;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.model.ChatTab;
import com.raldarel.kchat.core.model.helper.ChannelHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The tabs of the tab layout, in order: the country chat, the alliance chat and the custom
 * conversation list. With the "show tab only one" switch on, only the country chat is shown. The
 * switch is read on every call, as UIConfig asks.
 */
public class ChatTabManager {

    private List<ChatTab> getTabs() {
        List<ChatTab> tabs = new ArrayList<>(3);
        tabs.add(ChatTab.COUNTRY);
        if (!UIConfig.isSupportShowTabOnlyOne()) {
            tabs.add(ChatTab.ALLIANCE);
            tabs.add(ChatTab.CUSTOM);
        }
        return tabs;
    }

    public int getTabCount() {
        return getTabs().size();
    }

    /**
     * @return the index of the tab, or 0, the first tab, when the tab is not shown
     */
    public int getTab(ChatTab tab) {
        int index = getTabs().indexOf(tab);
        return index < 0 ? 0 : index;
    }

    /**
     * A new page for the tab at this index: the country and alliance tabs are chats of their
     * channels, the custom tab is the conversation list.
     */
    public BaseFragment createFragment(int index) {
        List<ChatTab> tabs = getTabs();
        ChatTab tab = index >= 0 && index < tabs.size() ? tabs.get(index) : ChatTab.COUNTRY;
        switch (tab) {
            case ALLIANCE:
                return ChatFragment.newInstance(ChannelHelper.getChannelId(2), 2);
            case CUSTOM:
                return CustomFragment.newInstance();
            case COUNTRY:
            default:
                return ChatFragment.newInstance(ChannelHelper.getChannelId(1), 1);
        }
    }

    public String[] getTabTitles() {
        List<ChatTab> tabs = getTabs();
        String[] titles = new String[tabs.size()];
        for (int i = 0; i < tabs.size(); i++) {
            titles[i] = getTabTitle(tabs.get(i));
        }
        return titles;
    }

    private String getTabTitle(ChatTab tab) {
        switch (tab) {
            case ALLIANCE:
                return LanguageManager.getLangKey(LanguageKey.KEY_TAB_CLAN);
            case CUSTOM:
                return LanguageManager.getLangKey(LanguageKey.KEY_TAB_FRIED);
            case COUNTRY:
            default:
                return LanguageManager.getLangKey(LanguageKey.KEY_TAB_REGION);
        }
    }
}

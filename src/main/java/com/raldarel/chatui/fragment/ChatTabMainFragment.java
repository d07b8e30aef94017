package com.raldarel.chatui.fragment;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.ChatTabManager;
import com.raldarel.chatui.ChatUIManager;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.keyboard.KeyboardManager;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.model.ChatTab;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.widget.ChatTabLayout;
import com.raldarel.chatui.widget.tabs.TabLayout;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IMessage;

import java.util.ArrayList;
import java.util.List;

import skin.support.annotation.Skinable;

/**
 * TabLayout UI框架
 */
@Skinable
public class ChatTabMainFragment extends ChatMainFragment {
    private static final String TAG = "ChatTabMainFragment";

    private ChatTabLayout mTabLayout;

    private String mChannelId;
    private int mChannelType;
    private ChatTabManager mTabManager;

    // 当前Tab的索引
    private int mCurrentTabIndex = 0;

    private List<BaseFragment> fragmentList;
    private BaseFragment currentFragment;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_chat_main, container, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        if (null == savedInstanceState || getArguments() != null) {
            mChannelId = getArguments().getString("channel_id");
            mChannelType = getArguments().getInt("channel_type", 0);

        } else {
            mChannelId = savedInstanceState.getString("channel_id");
            mChannelType = savedInstanceState.getInt("channel_type");
        }

        showCurrentTabIndex(mChannelType);
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();

        if (getView() != null) {
            getView().setFocusableInTouchMode(true);
            getView().requestFocus();
        }

        if (currentFragment != null) {
            currentFragment.onFragmentShow();
        }
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        if (currentFragment != null) {
            currentFragment.onFragmentHide();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onResume");
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onQueryData() {

    }

    @Override
    public void initView(View view) {
        fragmentList = new ArrayList<>();

        mTabLayout = (ChatTabLayout) view.findViewById(R.id.alritra_chat_ui_chat_tab_layout);

        String strTitle = LanguageManager.getLangKey("AlriTraChat00129");
        if (null != strTitle) {
            strTitle = strTitle.toUpperCase();
        }

        mActionbar.setCenterTitle(strTitle);
        mActionbar.setAddEnable(true);
        mActionbar.setDetailEnable(true);

        mTabManager = ChatUIManager.Companion.getInstance().getChatTab();

        initTabLayout();

        createAndShowFragmentNew();
        EmojiManager.getInstance().addOnInstallListener(this);
    }
    @Override
    protected void initActionbarView(View view) {
        super.initActionbarView(view);
        if (SwitchManager.get().isAutoTranslateEnable()) {
            final boolean enable = UserManager.getInstance().getSetting().getAutoTranslateSetting();
            mActionbar.setAutoTranslateEnable(enable);
        } else {
            mActionbar.setAutoTranslateVisibility(false);
        }
    }

    @Override
    public void onInstallComplete() {
    }

    private void createAndShowFragmentNew() {
        for (int i = 0; i < ChatUIManager.Companion.getInstance().getChatTab().getTabCount(); i++) {
            BaseFragment fragment = ChatUIManager.Companion.getInstance().getChatTab().createFragment(i);
            fragmentList.add(fragment);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "fragment: " + fragment);
            }
            if (mCurrentTabIndex != i) {
                switchFragment(fragment);
            }
        }
        mTabLayout.getTabAt(mCurrentTabIndex).select();
    }

    private void initTabLayout() {
        mTabLayout.setTitle(mTabManager.getTabTitles());

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mTabLayout.setTabSelect(tab, true);
                mCurrentTabIndex = tab.getPosition();
                final BaseFragment baseFragment = fragmentList.get(mCurrentTabIndex);
                switchFragment(baseFragment);
                boolean enable = UserManager.getInstance().getSetting().getAutoTranslateSetting();
                final boolean isChatFragment = baseFragment instanceof ChatFragment;
                if (isChatFragment && enable) {
                    ((ChatFragment) baseFragment).autoMultiTranslate();
                }
                if (isChatFragment) {
                    ((ChatFragment) baseFragment).markAsRead(true);
                }
                KeyboardManager.hideKeyboard(getActivity(), mTabLayout);
                final int tabCount = mTabLayout.getTabCount();
                for (int i = 0; i < tabCount; i++) {
                    if (i != mCurrentTabIndex) {
                        mTabLayout.setTabSelect(mTabLayout.getTabAt(i), false);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                mTabLayout.setTabSelect(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public void showCurrentTabIndex(int channelType) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "showCurrentTabIndex channelType: " + channelType);
        }
        if (1 == channelType) {
            // 世界聊天
            mCurrentTabIndex = ChatUIManager.Companion.getInstance().getChatTab().getTab(ChatTab.COUNTRY);
        } else if (2 == channelType) {
            // 公会聊天
            mCurrentTabIndex = ChatUIManager.Companion.getInstance().getChatTab().getTab(ChatTab.ALLIANCE);
        } else if (0 == channelType) {
            // 各种Tab入口
            mCurrentTabIndex = ChatUIManager.Companion.getInstance().getChatTab().getTab(ChatTab.CUSTOM);
        } else if (-1 == channelType || -2 == channelType) {
            // 私聊
            ChatFragment chatFragment = ChatFragment.newInstance(mChannelId, -1);
            ChatFragmentManager.getInstance().switchFragment(
                    getActivity().getFragmentManager(),
                    this,
                    chatFragment);
        } else {
            mCurrentTabIndex = ChatUIManager.Companion.getInstance().getChatTab().getTab(ChatTab.COUNTRY);
        }
    }

    public void setCurrentTabIndex(int currentTabIndex) {
        showCurrentTabIndex(currentTabIndex);
        mTabLayout.setTabSelectPosition(mCurrentTabIndex);
        switchFragment(fragmentList.get(mCurrentTabIndex));
    }

    public void setTabTip(ChatTab tab, int tip) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setTabTip tab: " + tab.value() + ", count: " + tip);
        }

        if (null == mTabManager) {
            return;
        }

        if (mCurrentTabIndex == mTabManager.getTab(tab)
                && tip > 0) {
            // 当前选中，不需要
            return;
        }

        if (null == mTabLayout) {
            return;
        }

        final CharSequence indicateContent = UIHelper.getUnreadIndicate(tip);

        final int index = mTabManager.getTab(tab);

        // 提示方式：1 为红点，2 为数字，其他不提示
        if (index == mTabManager.getTab(ChatTab.COUNTRY)) {
            final int tabTip = ChatManager.getInstance().getConfigManager().getConfig().getCountryTabTip();
            if (tabTip == 1) {
                mTabLayout.setIndicate(index, tip > 0 ? true : false);
            } else if (tabTip == 2) {
                mTabLayout.setIndicate(index, indicateContent, tip > 0 ? true : false);
            } else {
                mTabLayout.setIndicate(index, false);
            }
        } else if (index == mTabManager.getTab(ChatTab.ALLIANCE)) {
            final int mAllianceTabTip = ChatManager.getInstance().getConfigManager().getConfig().getAllianceTabTip();
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "allianceTabTip: " + mAllianceTabTip);
            }
            if (mAllianceTabTip == 1) {
                mTabLayout.setIndicate(index, tip > 0 ? true : false);
            } else if (mAllianceTabTip == 2) {
                mTabLayout.setIndicate(index, indicateContent, tip > 0 ? true : false);
            } else {
                mTabLayout.setIndicate(index, false);
            }
        } else if (index == mTabManager.getTab(ChatTab.CUSTOM)) {
            final int mOtherTabTip = ChatManager.getInstance().getConfigManager().getConfig().getOtherTabTip();
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "otherTabTip: " + mOtherTabTip);
            }
            if (mOtherTabTip == 1) {
                mTabLayout.setIndicate(index, tip > 0 ? true : false);
            } else if (mOtherTabTip == 2) {
                mTabLayout.setIndicate(index, indicateContent, tip > 0 ? true : false);
            } else {
                mTabLayout.setIndicate(index, false);
            }
        }
    }


    private void switchFragment(BaseFragment toFragment) {
        try {
            if (toFragment != null && currentFragment != toFragment) {
                FragmentManager fragmentManager = getChildFragmentManager();
                FragmentTransaction ft = fragmentManager.beginTransaction();
                if (currentFragment != null) {
                        ft.hide(currentFragment);
                }

                currentFragment = toFragment;
                ChatFragmentManager.getInstance().setCurrentFragment(toFragment);

                if (!toFragment.isAdded()) {
                    ft.add(R.id.alritra_chat_ui_framelayout, toFragment);
                }
                ft.show(toFragment);
                ft.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "switchFragment", e);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPause channelType: " + mChannelType);
        }
    }

    @Override
    public boolean addMentionUserToInput(IMessage message) {
        return false;
    }

    @Override
    public int getChannelType() {
        return mChannelType;
    }

    @Override
    public String getChannelId() {
        return mChannelId;
    }

    @Override
    public void selectMessage(IMessage message) {
        // The tabs' own chat pages select their messages.
    }
}

/*
 * Builds the main chat screen in one of two layouts chosen by UIConfig, tabbed when isTabUI is
 * true and sidebar otherwise, passing the channel type and id as arguments. Each layout must
 * implement addMentionUserToInput.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;

import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.emoji.EmojiInstallListener;
import com.raldarel.kchat.core.model.IMessage;

/**
 * 主界面核心显示框架
 */
public abstract class ChatMainFragment extends ChatBaseFragment implements EmojiInstallListener {
    private static final String TAG = "ChatMainFragment";

    public static ChatMainFragment newInstance(int channelType, String channelId) {
        ChatMainFragment mainFragment;
        if (UIConfig.isTabUI()) {
            // 使用TabLayout UI
            mainFragment = new ChatTabMainFragment();
        } else {
            // 使用侧边栏UI
            mainFragment = new ChatSidebarMainFragment();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("channel_type", channelType);
        bundle.putString("channel_id", channelId);
        mainFragment.setArguments(bundle);
        return mainFragment;
    }

    public abstract boolean addMentionUserToInput(IMessage message);

}

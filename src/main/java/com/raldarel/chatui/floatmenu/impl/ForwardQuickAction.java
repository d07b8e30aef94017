/*
 * Forward menu entry: wraps the single message in a list and switches from the current chat screen
 * to a FriendFragment opened in app-forward mode, where the target is picked.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.app.Activity;
import android.content.Context;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.fragment.FriendFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;

import java.util.ArrayList;

public class ForwardQuickAction extends BaseQuickAction {
    public ForwardQuickAction(Context ctx, IMessage message) {
        super(ctx, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.FORWARD;
    }

    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00012");
    }

    @Override
    public int getIconResId() {
        return R.drawable.chatsdk_icon_custom_menu_item_forward;
    }

    @Override
    public void doAction() {
        if (message != null && message.getMessage() != null) {
            MessageInfo messageInfo = message.getMessage();
            // FriendFragment takes a list, so the single message is wrapped as a one-element list.
            ArrayList<MessageInfo> list = new ArrayList<>();
            list.add(messageInfo);
            FriendFragment fragment = FriendFragment.newInstance(FriendFragment.FROM_APP_FORWARD, list);

            // The switch happens only with an Activity context and when the current fragment is a
            // ChatBaseFragment. Otherwise the new fragment is built but never shown.
            if (this.context instanceof Activity) {
                BaseFragment current = ChatFragmentManager.getInstance().getCurrentFragment();
                if (current != null && current instanceof ChatBaseFragment) {
                    ChatFragmentManager.getInstance().switchFragmentFromBaseChat(
                            (ChatBaseFragment) current,
                            fragment,
                            ((ChatBaseFragment) current).getChannelType());
                }
            }
        }
    }

}

/*
 * Quick-menu entry that switches the current chat page into message selection, starting from the
 * selected message. doAction passes the message to the current fragment only when that fragment is
 * a ChatBaseFragment. The type it reports to callers is FORWARD.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.model.IMessage;

public class SelectQuickAction extends BaseQuickAction {

    public SelectQuickAction(Context context, IMessage message) {
        super(context, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.FORWARD;
    }

    /**
     * 获取菜单标题
     *
     * @return 菜单标题
     */
    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00057");
    }

    /**
     * 获取菜单的icon
     *
     * @return icon的布局id
     */
    @Override
    public int getIconResId() {
        return R.drawable.chatsdk_icon_custom_menu_item_select;
    }

    /**
     * 执行该菜单项需要的动作
     */
    @Override
    public void doAction() {
        // A message with no inner MessageInfo is not handed on for selection.
        if (message == null || message.getMessage() == null) {
            return;
        }
        BaseFragment baseFragment = ChatFragmentManager.getInstance().getCurrentFragment();
        // If the current fragment is of any other type, or there is none, the tap does nothing.
        if (baseFragment != null && baseFragment instanceof ChatBaseFragment) {
            ((ChatBaseFragment) baseFragment).selectMessage(message);
        }
    }

}

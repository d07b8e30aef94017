/*
 * Quick-menu entry that blocks or unblocks the sender of the selected message, depending on the
 * shield flag given at construction. The flag decides the action type, the title and the path
 * doAction takes. Blocking first asks for confirmation in a dialog, while unblocking calls the
 * backend at once. Both paths retry the backend call, turn errors into false and ignore the
 * boolean result.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;
import android.content.DialogInterface;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ShieldQuickAction extends BaseQuickAction {

    private static final String TAG = "ShieldQuickAction";

    /**
     * Set once in the constructor and read by getAction, getTitle and doAction: true builds the
     * block entry and false builds the unblock entry.
     */
    private boolean shield;

    public ShieldQuickAction(Context context, IMessage message, boolean shield) {
        super(context, message);
        this.shield = shield;
    }

    /**
     * 获取快捷菜单类型
     *
     * @return 快捷菜单类型
     */
    @Override
    public QuickActionType getAction() {
        if (shield) {
            return QuickActionType.SHIELD;
        }
        return QuickActionType.UNSHIELD;
    }

    /**
     * 获取菜单的icon
     *
     * @return icon的布局id
     */
    @Override
    public int getIconResId() {
        // The same icon is used for both the block and the unblock entry; only the type and title
        // change with the flag.
        return R.drawable.chatsdk_icon_custom_menu_item_block;
    }

    /**
     * 获取菜单标题
     *
     * @return 菜单标题
     */
    @Override
    public String getTitle() {
        if (shield) {
            return LanguageManager.getLangKey("AlriTraChat00060");
        }
        return LanguageManager.getLangKey("AlriTraChat00075");
    }

    /**
     * 执行该菜单项需要的动作
     */
    @Override
    public void doAction() {
        // The sender supplies the name for the dialog and the user id for the backend call, so
        // without a sender nothing happens.
        if (message == null || message.getSender() == null) {
            return;
        }
        if (shield) {
            doShield(message.getSender());
        } else {
            doUnShield(message.getSender());
        }
    }


    private void doShield(final UserInfo info) {
        // Inside this method, this local String named message hides the inherited message field.
        String message = LanguageManager.getLangKey("AlriTraChat00017", info.getName());
        String positiveBtnName = LanguageManager.getLangKey("AlriTraChat00047");
        String negativeBtnName = LanguageManager.getLangKey("AlriTraChat00033");

        // shieldFriend runs only when the positive button is pressed. The negative button has no
        // listener, so it only closes the dialog.
        showDialog(message, positiveBtnName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // There can be up to three retries after the first failure, giving four attempts
                // in all; after that an error becomes false. The empty consumer discards the
                // result, so the user gets no feedback here.
                ChatManager.getInstance().getChatOp().shieldFriend(info.getUserId())
                        .retry(3).onErrorReturnItem(false)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.functions.Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                            }
                        });
            }
        }, negativeBtnName, null);

    }


    private void doUnShield(final UserInfo info) {
        // Unblocking runs without a confirmation dialog. Its result is observed on the io
        // scheduler rather than the main thread and is then discarded.
        ChatManager.getInstance().getChatOp().unShieldFriend(info.getUserId())
                .retry(3).onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                    }
                });
    }
}

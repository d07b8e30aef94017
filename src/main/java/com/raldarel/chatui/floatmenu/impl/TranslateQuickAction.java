/*
 * Quick-menu entry that asks the translate manager to translate the selected message. The request
 * runs on the io scheduler. The boolean result and any error both arrive on the main thread and
 * are ignored, so whatever the user sees afterwards comes from the translate manager and not from
 * this class.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class TranslateQuickAction extends BaseQuickAction {

    public TranslateQuickAction(Context context, IMessage message) {
        super(context, message);
    }

    /**
     * 获取快捷菜单类型
     *
     * @return 快捷菜单类型
     */
    @Override
    public QuickActionType getAction() {
        return QuickActionType.TRANSLATE;
    }

    /**
     * 获取菜单标题
     *
     * @return 菜单标题
     */
    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00104");
    }

    /**
     * 获取菜单的icon
     *
     * @return icon的布局id
     */
    @Override
    public int getIconResId() {
        return R.drawable.chat_icon_translate;
    }

    /**
     * 执行该菜单项需要的动作
     */
    @Override
    public void doAction() {
        // A null message makes the tap do nothing.
        if (message != null) {
            ChatManager.getInstance().getTranslateManager().translateMessage(message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) {

                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {

                        }
                    });
        }
    }

}

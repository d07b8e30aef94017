/*
 * Offers a quick-menu entry that reports the photo of the sender of the selected message. getTitle
 * and getIconResId supply the entry's label and icon. doAction shows a confirmation dialog, and
 * only its positive button calls reportPhoto, which sends the request in the background.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportPhotoQuickAction extends BaseQuickAction {

    private static final String TAG = "ReportPhotoQuickAction";

    public ReportPhotoQuickAction(Context context, IMessage message) {
        super(context, message);
    }

    /**
     * 获取快捷菜单类型
     *
     * @return 快捷菜单类型
     */
    @Override
    public QuickActionType getAction() {
        return QuickActionType.REPORT_MESSAGE;
    }

    /**
     * 获取菜单标题
     *
     * @return 菜单标题
     */
    @Override
    public String getTitle() {
        final String spaceStr = " ";
        final String title = LanguageManager.getLangKey("AlriTraChat00190");
        if (!TextUtils.isEmpty(title)) {
            // Each space in the localized title becomes a line break, so every word gets its own
            // line in the menu label; for a title "A B" the result is "A\nB". A null or empty
            // title is returned as it is.
            return title.replace(spaceStr, "\n");
        }
        return title;
    }

    /**
     * 获取菜单的icon
     *
     * @return icon的布局id
     */
    @Override
    public int getIconResId() {
        return R.drawable.chatsdk_icon_custom_menu_item_report_head;
    }

    /**
     * 执行该菜单项需要的动作
     */
    @Override
    public void doAction() {
        // The sender supplies both the name shown in the prompt and the user id that is reported,
        // so without a sender no dialog is shown.
        if (message == null || message.getSender() == null) {
            return;
        }
        // The sender's name is passed as a format argument to the localized prompt text.
        String msg = LanguageManager.getLangKey("AlriTraChat00158", message.getSender().getName());
        String positiveBtnName = LanguageManager.getLangKey("AlriTraChat00047");
        String negativeBtnName = LanguageManager.getLangKey("AlriTraChat00033");
        // The negative button has no listener, so it only closes the dialog and reports nothing.
        showDialog(msg, positiveBtnName, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reportPhoto();
            }
        }, negativeBtnName, null);

    }

    private void reportPhoto() {

        // retry(3) resubscribes up to three times after a failure, so there are at most four
        // attempts. onErrorReturnItem then turns any remaining error into false, so the subscriber
        // only ever gets a boolean. The call runs on the io scheduler, and its result arrives on
        // the main thread, where it is only logged when debug logging is on.
        ChatManager.getInstance().getChatOp().reportPhoto(message.getSender().getUserId())
                .retry(3).onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "ReportPhotoQuickAction-result:" + aBoolean);
                        }
                    }
                });
    }

}

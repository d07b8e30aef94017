/*
 * Report-message menu entry. It shows a confirmation dialog through the base class, and only the
 * positive button sends a report with the sender id, message id, channel id and channel type. The
 * request runs on the io scheduler, retries on error, and its result is not used.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ReportMessageQuickAction extends BaseQuickAction {
    private static final String TAG = "ReportMessage";

    public ReportMessageQuickAction(Context ctx, IMessage message) {
        super(ctx, message);
    }

    @Override
    public QuickActionType getAction() {
        return QuickActionType.REPORT_MESSAGE;
    }

    @Override
    public String getTitle() {
        String key = LanguageManager.getLangKey("AlriTraChat00166");

        // Each space in the localized title becomes a CR LF line break, so a two-word title prints
        // on two lines in the menu cell. A null or empty key is returned unchanged.
        return !TextUtils.isEmpty(key) ? key.replace(" ", "\r\n") : key;
    }

    @Override
    public int getIconResId() {
        return R.drawable.chat_icon_report;
    }

    @Override
    public void doAction() {
        if (message == null) {
            return;
        }

        // The sender id is read into a final local before the dialog opens, and the listener uses
        // that value. The message id, channel id and channel type are still read from the message
        // field when the button is pressed.
        final long senderId = message.getSenderId();
        showDialog(LanguageManager.getLangKey("AlriTraChat00145"),  LanguageManager.getLangKey("AlriTraChat00047"), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // retry(3) resubscribes up to three more times, then onErrorReturnItem(false)
                // turns a final error into false. The empty consumer means neither success nor
                // failure is reported to the user.
                ChatManager.getInstance()
                        .getChatOp()
                        .reportMessage(senderId, message.getMessageId(), message.getChannelId(), message.getChannelType())
                        .retry(3)
                        .onErrorReturnItem(false)
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean result) throws Exception {

                    }
                });
            }
        }, LanguageManager.getLangKey("AlriTraChat00033"), null);
    }

}

/*
 * Ban or unban menu entry for a message's sender, chosen by the flag given at construction.
 * Banning first asks for confirmation through the base class dialog and only calls banMessage on
 * the positive button. Unbanning calls unBanMessage at once with no dialog. Both requests run on
 * the io scheduler and their Boolean result is not used.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BanQuickAction extends BaseQuickAction {

    private static final String TAG = "BanQuickAction";

    /**
     * True gives the BAN entry and title and the ban path; false gives UNBAN and the unban path.
     */
    private boolean ban;

    public BanQuickAction(Context ctx, IMessage message, boolean ban) {
        super(ctx, message);
        this.ban = ban;
    }

    @Override
    public int getIconResId() {
        return 0;
    }

    @Override
    public QuickActionType getAction() {
        return ban ? QuickActionType.BAN : QuickActionType.UNBAN;
    }

    @Override
    public String getTitle() {
        return ban ? LanguageManager.getLangKey("105207") :
                LanguageManager.getLangKey("105209");
    }

    @Override
    public void doAction() {
        // Stops before any dialog or request when the message, its id or its sender is missing,
        // because both paths read the sender's user id.
        if (message == null || TextUtils.isEmpty(message.getMessageId()) || message.getSender() == null) {
            return;
        }
        if (ban) {
            doBanMessage(message.getSender());
        } else {
            doUnBanMessage(message.getSender());
        }
    }

    /**
     * The dialog text is built with the sender's name. Only the positive listener sends the
     * request; the negative button has a null listener, so it just closes the dialog.
     */
    private void doBanMessage(final UserInfo user) {
        showDialog(LanguageManager.getLangKey("AlriTraChat00017", user.getName()),
                LanguageManager.getLangKey("AlriTraChat00047")
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // retry(3) resubscribes up to three more times after an error.
                        // onErrorReturnItem(false) then turns a final error into false, so the
                        // subscriber never gets an error.
                        ChatManager.getInstance().getChatOp()
                                .banMessage(user.getUserId(), 60L)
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

                }, LanguageManager.getLangKey("AlriTraChat00033") , null);
    }

    /**
     * Same retry and error handling as the ban path, but the result is also observed on the io
     * scheduler rather than the main thread.
     */
    private void doUnBanMessage(final UserInfo info) {
        ChatManager.getInstance().getChatOp()
                .unBanMessage(info.getUserId())
                .retry(3)
                .onErrorReturnItem(false)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(Schedulers.io()).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean result) throws Exception {

            }
        });
    }
}

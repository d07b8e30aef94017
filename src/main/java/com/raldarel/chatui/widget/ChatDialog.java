/*
 * Dialog that sets KeyboardManager's dialog flag before showing and clears it before dismissing,
 * so keyboard adjustment is disabled while the dialog is up.
 */
package com.raldarel.chatui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raldarel.chatui.keyboard.KeyboardManager;

public class ChatDialog extends Dialog {

    public ChatDialog(@NonNull Context context) {
        super(context);
    }

    public ChatDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ChatDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    public void show() {
        KeyboardManager.getInstance().setAdjustDisableFromDialog(true);
        super.show();
    }

    /**
     * Dialog.cancel() also goes through dismiss(), so cancelling clears the flag as well.
     */
    @Override
    public void dismiss() {
        KeyboardManager.getInstance().setAdjustDisableFromDialog(false);
        super.dismiss();
    }
}

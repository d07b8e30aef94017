package com.raldarel.chatui.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.raldarel.chatui.ContextHelper;

/**
 * Short toasts from any thread. The toast is shown on the main thread with the application
 * context, and a new one replaces the one still showing.
 */
public class CustomToast {

    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    public static void showShort(final CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(final CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final CharSequence text, final int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showOnMain(text, duration);
        } else {
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    showOnMain(text, duration);
                }
            });
        }
    }

    private static void showOnMain(CharSequence text, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(ContextHelper.INSTANCE.getAppContext(), text, duration);
        sToast.show();
    }
}

/*
 * Puts text on the system clipboard as a plain-text clip, turning null or empty input into an
 * empty string, with a label built from a fixed prefix and the current time in milliseconds.
 */
package com.raldarel.chatui.common;

import android.content.ClipData;
import android.content.Context;
import android.text.TextUtils;

public class ClipboardManager {

    public static void copy(Context context, CharSequence text) {
        if (TextUtils.isEmpty(text)) {
            text = "";
        }

        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        String tag = "alritra_chatui_" + System.currentTimeMillis();
        ClipData clip = ClipData.newPlainText(tag, text);
        clipboard.setPrimaryClip(clip);
    }

}

/*
 * Voice media that is valid only when its local path names an existing regular file. Its prepare
 * starts an asynchronous download through the chat message sender when that check fails.
 */
package com.raldarel.kchat.core.model.impl.message;

import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.MessageInfo;

import java.io.File;

public class VoiceMedia extends MessageMedia {
    private static final String TAG = "VoiceMedia";

    public VoiceMedia(MessageInfo message) {
        super(message);
    }

    @Override
    public boolean isValid() {
        try {
            String path = getLocalPath();
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            File file = new File(path);
            if (file.exists() && file.isFile()) {
                return true;
            }
            return false;
        } catch (Exception e) {
            // Any failure while checking the file is logged and treated as invalid.
            SDKLog.e(TAG, "isValid err:", e);
            return false;
        }
    }

    @Override
    public void prepare() {
        super.prepare();
        // Skipped when the record is null. The download runs asynchronously, so isValid can still
        // be false right after prepare returns.
        if (!isValid() && message != null) {
            ChatManager.getInstance().getMessageSender().downloadVoiceAsync(message);
        }
    }
}

/*
 * Image media that checks its stored local path by parsing it as a URI and resolving it to a file.
 * Its URL comes from the photo info in the app extra rather than from the generic media URL.
 */
package com.raldarel.kchat.core.model.impl.message;

import android.net.Uri;
import android.text.TextUtils;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.kchat.core.model.MessageInfo;
import com.soundcloud.android.crop.CropUtil;

import java.io.File;

public class ImageMedia extends MessageMedia {
    public ImageMedia(MessageInfo message) {
        super(message);
    }

    @Override
    public boolean isValid() {
        try {
            String path = getLocalPath();
            if (TextUtils.isEmpty(path)) {
                return false;
            }
            // The parsed URI is resolved through CropUtil with the app context and content
            // resolver; a null result or a path that is not a regular file ends in false.
            File file = CropUtil.getFromMediaUri(ChatCoreManager.getInstance().getContext(), ChatCoreManager.getInstance().getContext().getContentResolver(), Uri.parse(path));
            if (file != null && file.exists() && file.isFile()) {
                return true;
            }
        } catch (Exception e) {
            // Any exception while resolving counts as invalid, and nothing is logged.
            return false;
        }
        return false;
    }

    @Override
    public String getUrl() {
        // Message, app extra and photo info are each null-checked in turn, and any missing link
        // gives null.
        return message != null
                && message.getAppExtra() != null
                && message.getAppExtra().getPhotoInfo() != null ?
                message.getAppExtra().getPhotoInfo().getPhotoUrl() : null;
    }
}

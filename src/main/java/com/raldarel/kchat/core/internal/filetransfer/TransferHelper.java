/*
 * Supplies file-system and signing helpers for the transfer code. It resolves voice and image
 * directories under the persistence layer's user cache directory and creates output files with
 * random UUID names. It also provides MD5-based cache checks, request signatures, and the
 * switch-and-version test for database uploads. The directory getters create their directory when
 * it is absent, so callers can write into the returned path directly.
 */
package com.raldarel.kchat.core.internal.filetransfer;

import android.text.TextUtils;
import android.util.Pair;

import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.manager.ChatManager;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class TransferHelper {
    private static final String TAG = "TransferHelper";
    private static final String VOICE_DIR = "voice";
    private static final String IMAGE_DIR = "image";

    /**
     * An empty path or an absent file is a miss; otherwise the cache is valid only if the file's
     * MD5 matches md5.
     */
    public static boolean hasFileCache(String localPath, String md5) {
        if (TextUtils.isEmpty(localPath)) {
            return false;
        }

        File file = new File(localPath);
        if (!file.exists()) {
            return false;
        }

        return EncryptHelper.checkMD5(md5, file);
    }

    static Pair<String, String> getFileDirAndName(String filePath) {
        int index = filePath.lastIndexOf(File.separator);
        // Index 0 (only a leading separator) or a trailing separator yields the whole path with an
        // empty name, e.g. "/a/" gives ("/a/", "").
        if (index <= 0 || (index + 1) >= filePath.length()) {
            return new Pair<>(filePath, "");
        }

        return new Pair<>(filePath.substring(0, index), filePath.substring(index + 1));
    }

    /**
     * MD5 of the four values joined with no separator, e.g. appId "7", md5 "ab", time "100",
     * userId "9" hash the string "7ab1009".
     */
    static String sign(String appId, String md5, String time, String userId) {
        StringBuffer sb = new StringBuffer();
        sb.append(appId).append(md5).append(time).append(userId);

        return EncryptHelper.getMD5Str(sb.toString());
    }

    static String getVoiceName(String md5) {
        return md5 + ".aac";
    }

    static String getVoiceOutPath() throws IOException {
        String dirPath = getVoiceDir();
        // A random UUID name keeps a new file from reusing an existing name; the empty file is
        // created now so the returned path already exists.
        String fileName = getVoiceName(UUID.randomUUID().toString());
        File file = new File(dirPath, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    static String getVoiceDir() {
        // Looked up on every call rather than stored here.
        File cacheDir = ChatManager.getInstance().getPersistence().getUserCacheDir(ContextHelper.INSTANCE.getAppContext());
        File dir = new File(cacheDir, VOICE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    static String getImageName(String md5) {
        return md5 + ".jpg";
    }

    static String getImageOutPath() throws IOException {
        return getImageOutPath(getImageName(UUID.randomUUID().toString()));
    }

    static String getImageOutPath(String fileName) throws IOException {
        String dirPath = getImageDir();
        File file = new File(dirPath, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }

        return file.getAbsolutePath();
    }

    static String getImageDir() {
        File cacheDir = ChatManager.getInstance().getPersistence().getUserCacheDir(ContextHelper.INSTANCE.getAppContext());
        File dir = new File(cacheDir, IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    /**
     * 判断是否需要上传db
     */
    static boolean isDBUploadEnable(int dbUploadVersion) {
        if (!SwitchManager.get().isEnable("chat_debug_db_android")) {
            return false;
        }

        // A non-positive requested version never enables an upload; otherwise the request must be
        // newer than the stored one, e.g. stored 3 allows 4 but not 3.
        if (dbUploadVersion <= 0) {
            return false;
        }

        return ChatManager.getInstance().getPersistence().getDBUploadVersion(ContextHelper.INSTANCE.getAppContext()) < dbUploadVersion;
    }

    /**
     * 设置db上传版本号
     */
    static void saveDBUploadVersion(int dbUploadVersion) {
        // 更新上传Version
        try {
            // A failure here is logged and not rethrown to the caller.
            ChatManager.getInstance().getPersistence().putDBUploadVersion(ContextHelper.INSTANCE.getAppContext(), dbUploadVersion);
        } catch (Exception e) {
            SDKLog.e(TAG, "saveDBUploadVersion err:", e);
        }
    }
}

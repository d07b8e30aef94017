/*
 * Moves chat media between the device and the server. Downloads land in the cache directories that
 * TransferHelper resolves. Uploads go to a signed address built by getFileUploadUrl and are then
 * handed to UploadManager. Callers get results either through a Single<Boolean> or through a
 * FileTransferListener, which receives the caller's extra string back. The voice and image methods
 * report validation failures as listener errors instead of throwing them. The DownloadManager is
 * created on the first download and reused afterwards, while the UploadManager exists from
 * construction.
 */
package com.raldarel.kchat.core.internal.filetransfer;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;

import com.raldarel.chat.common.core.ChatConstUrl;
import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.common.model.AppInfo;
import com.raldarel.chat.common.model.DeviceInfo;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.exception.ChatException;
import com.raldarel.kchat.core.internal.filetransfer.interval.DownloadManager;
import com.raldarel.kchat.core.internal.filetransfer.interval.UploadManager;
import com.raldarel.kchat.core.manager.UserManager;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.File;
import java.io.IOException;

import okhttp3.HttpUrl;

public class FileTransferManager {
    private static final String TAG = "FileTransferManager";

    /**
     * Sent as the module_type query parameter on every signed upload URL; the media constants
     * below fill media_type.
     */
    private static final String MODULE_TYPE = "chat";
    private static final String MEDIA_TYPE_SOUND = "sound";
    private static final String MEDIA_TYPE_IMAGE = "image";
    private static final String MEDIA_TYPE_DB = "db";

    /**
     * Null until the first download; initDownloadManager fills it and later downloads reuse the
     * same instance, and volatile makes that write visible across threads.
     */
    private volatile DownloadManager downloadManager;
    private final UploadManager uploadManager;

    public FileTransferManager() {
        uploadManager = new UploadManager();
    }

    /**
     * Called right before each downloadManager use so the field is non-null at those points.
     */
    private void initDownloadManager() {
        if (downloadManager == null) {
            downloadManager = new DownloadManager();
        }
    }

    public String getVoiceOutDir() {
        return TransferHelper.getVoiceDir();
    }

    /**
     * Delegates to TransferHelper, which also creates the empty file on disk, hence the
     * IOException.
     */
    public String getVoiceOutPath() throws IOException {
        return TransferHelper.getVoiceOutPath();
    }

    public String getImageOutPath() throws IOException {
        return TransferHelper.getImageOutPath();
    }

    public String getImageOutPath(String name) throws IOException {
        return TransferHelper.getImageOutPath(name);
    }

    public String getImageDir() {
        return TransferHelper.getImageDir();
    }

    /**
     * 文件下载
     * @param fileUrl 远程http地址
     * @param filePath 将下载到本地的路径
     */
    public Single<Boolean> downloadFile(String fileUrl, String filePath) {
        // Nothing is downloaded until the Single is subscribed, and each subscription starts a new
        // download. A download failure still ends in success, with the value false. An exception
        // thrown inside subscribe, such as from splitting a null path, surfaces as onError.
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "downloadFile fileUrl:" + fileUrl + "，\nfilePath: " + filePath);
        }

        return Single.create(new SingleOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final SingleEmitter<Boolean> emitter) throws Exception {
                // Splits at the last separator, e.g. "/c/image/a.jpg" gives dir "/c/image" and
                // name "a.jpg"; a path with no separator becomes the dir with an empty name.
                Pair<String, String> filePair = TransferHelper.getFileDirAndName(filePath);
                initDownloadManager();

                downloadManager.download(fileUrl, filePair.first, filePair.second, new DownloadManager.Listener() {
                    @Override
                    public void onDownloadComplete() {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "onDownloadComplete fileUrl: " + fileUrl + "，\nfilePath: " + filePath);
                        }
                        emitter.onSuccess(true);
                    }

                    @Override
                    public void onDownloadError() {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "onDownloadError fileUrl: " + fileUrl + "，\nfilePath: " + filePath);
                        }
                        // Errors map to success(false), so subscribers must check the value rather
                        // than rely on onError.
                        emitter.onSuccess(false);
                    }
                });
            }
        });
    }

    /**
     * 异步下载语音文件
     * @param voiceLocalPath 将下载到本地的路径
     * @param voiceUrl 远程http地址
     * @param voiceMd5 远程文件md5校验码
     * @param extra 额外参数
     * @param listener 监听回调
     */
    public void downloadVoiceAsyn(final String voiceLocalPath, final String voiceUrl, final String voiceMd5, final String extra, final FileTransferListener listener) {
        // Runs on AsyncTask's default background executor, so a cache hit calls the listener on
        // that thread, not on the caller's.
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // 判断本地是否有缓存并且匹配md5
                    if (!TransferHelper.hasFileCache(voiceLocalPath, voiceMd5)) {
                        downloadVoice(voiceUrl, voiceMd5, extra, listener);
                    } else if (listener != null) {
                        listener.onTransferComplete(voiceLocalPath, extra);
                    }
                } catch (Exception e) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.e(TAG, "downloadVoiceAsyn err:", e);
                    }
                    if (listener != null) {
                        listener.onTransferError(e.getMessage(), extra);
                    }
                }
            }
        });
    }

    /**
     * 语音文件下载
     * @param voiceUrl 远程http地址
     * @param voiceMd5 远程文件md5校验码
     * @param extra 额外参数
     * @param listener 监听回调
     */
    public void downloadVoice(String voiceUrl, final String voiceMd5, final String extra, final FileTransferListener listener) {
        // The MD5 is checked first because it both names the local file and verifies the
        // downloaded bytes.
        if (TextUtils.isEmpty(voiceMd5)) {
            if (listener != null) {
                listener.onTransferError("Md5 is null", extra);
            }
            return;
        }

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "downloadVoice voiceUrl:" + voiceUrl + "，\nvoiceMd5:" + voiceMd5 + "，\nextra:" + extra);
        }

        if (TextUtils.isEmpty(voiceUrl)) {
            if (listener != null) {
                listener.onTransferError("Url is null", "");
            }
            return;
        }

        // The file is saved as <voiceDir>/<md5>.aac, so each remote voice maps to one cache entry
        // keyed by its checksum.
        final String voiceDir = TransferHelper.getVoiceDir();
        final String voiceName = TransferHelper.getVoiceName(voiceMd5);
        final String voicePath = voiceDir + File.separator + voiceName;

        // Rejects an md5 containing separators or "..": e.g. "../x" gives voice/../x.aac, whose
        // canonical path lies outside voice, so nothing is downloaded.
        if (!isInsideDir(new File(voiceDir), new File(voicePath))) {
            if (listener != null) {
                listener.onTransferError("Invalid file name", extra);
            }
            return;
        }

        initDownloadManager();
        downloadManager.download(voiceUrl, voiceDir, voiceName, new DownloadManager.Listener() {
            @Override
            public void onDownloadComplete() {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onDownloadComplete voiceMd5:" + voiceMd5);
                }

                // The download counts as complete only when the saved file's MD5 matches the
                // expected value; otherwise the listener gets "Md5 not same".
                if (EncryptHelper.checkMD5(voiceMd5, new File(voicePath))) {
                    if (listener != null) {
                        listener.onTransferComplete(voicePath, extra);
                    }
                } else {
                    if (listener != null) {
                        listener.onTransferError("Md5 not same", extra);
                    }
                }
            }

            @Override
            public void onDownloadError() {
                if (listener != null) {
                    listener.onTransferError("Download err", extra);
                }
            }
        });
    }

    /**
     * 语音文件上传
     * @param voicePath 本地文件地址
     * @param voiceMd5 文件md5校验码
     * @param extra 额外参数
     * @param listener 监听回调
     */
    public void uploadVoice(String voicePath, String voiceMd5, String extra, FileTransferListener listener) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "uploadVoice voiceFile:" + voicePath + "，\nvoiceMd5:" + voiceMd5 + "，\nextra:" + extra);
            }

            // Validation failures are thrown as ChatException and caught below, so a caller with a
            // listener hears about them through onTransferError rather than an exception.
            if (TextUtils.isEmpty(voicePath)) {
                throw new ChatException("Voice file path is null!");
            }

            File voiceFile = new File(voicePath);
            if (!voiceFile.exists() || !voiceFile.isFile()) {
                throw new ChatException("Voice file not found or not file!");
            }

            // Voice uploads use the general upload address without the thumbnail flag; the
            // caller-supplied MD5 only feeds the signature.
            HttpUrl httpUrl = getFileUploadUrl(voiceMd5, MEDIA_TYPE_SOUND);
            uploadManager.upload(httpUrl, voicePath, extra, listener);
        } catch (Exception e) {
            SDKLog.e(TAG, "uploadVoice err:", e);
            if (listener != null) {
                listener.onTransferError(e.getMessage(), extra);
            }
        }
    }

    /**
     * 图片文件上传
     * @param imagePath 本地文件地址
     * @param imageMd5 文件md5校验码
     * @param extra 额外参数
     * @param isThumbnail 是否上传缩略图
     * @param listener 监听回调
     */
    public void uploadImage(String imagePath, String imageMd5, String extra, boolean isThumbnail, FileTransferListener listener) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "uploadVoice imageFile:" + imagePath + "，\nimageMd5:" + imageMd5 + "，\nextra:" + extra);
            }

            if (TextUtils.isEmpty(imagePath)) {
                throw new ChatException("Image file path is null!");
            }

            File imageFile = new File(imagePath);
            if (!imageFile.exists() || !imageFile.isFile()) {
                throw new ChatException("Image file not found or not file!");
            }

            // Only this path targets the image upload address, which makes getFileUploadUrl add
            // the thumbnail=1/0 parameter.
            HttpUrl httpUrl = getFileUploadUrl(imageMd5, MEDIA_TYPE_IMAGE, ChatConstUrl.getImageUploadAddress(), isThumbnail);
            uploadManager.upload(httpUrl, imagePath, extra, listener);
        } catch (Exception e) {
            SDKLog.e(TAG, "uploadImage err:", e);
            if (listener != null) {
                listener.onTransferError(e.getMessage(), extra);
            }
        }
    }

    /**
     * 检测并上传db
     */
    public void checkUploadDB(int dbVersion) {
        uploadDB(dbVersion, false);
    }

    /**
     * 强制上传db
     */
    public void uploadDB(boolean force) {
        uploadDB(-1, true);
    }

    /**
     * 上传Db
     */
    public void uploadDB(int dbVersion, boolean force) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "uploadDB dbUploadVersion:" + dbVersion + "，\nignoreVersion:" + force);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "debugDB err:", e);
        }
    }

    /**
     * 上传db
     */
    private void uploadDBFile(String dbPath, String extra, FileTransferListener listener) {
        try {
            // A missing path or file is only logged; the listener is not called in those cases.
            if (TextUtils.isEmpty(dbPath)) {
                SDKLog.e(TAG, "dbPath not found or not file!");
                return;
            }

            File dbFile = new File(dbPath);
            if (!dbFile.exists() || !dbFile.isFile()) {
                SDKLog.e(TAG, "db file not found or not file!");
                return;
            }

            // Unlike voice and image uploads, the checksum here is computed from the file itself
            // before signing.
            HttpUrl httpUrl = getFileUploadUrl(EncryptHelper.calculateMD5(new File(dbPath)), MEDIA_TYPE_DB);
            uploadManager.upload(httpUrl, dbPath, extra, listener);
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "uploadDBFile err:", e);
            }
            if (listener != null) {
                listener.onTransferError(e.getMessage(), "");
            }
        }
    }

    /**
     * Compares canonical paths so ".." segments and symlinks are resolved first. The appended
     * separator stops a sibling such as /c/voice2/a from matching dir /c/voice; the directory
     * itself also fails, because its path lacks that separator. An IOException while resolving
     * counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    private HttpUrl getFileUploadUrl(final String md5, String mediaType) {
        return getFileUploadUrl(md5, mediaType, ChatConstUrl.getUploadAddress(), false);
    }

    /**
     * Adds the signing parameters: a is the app id, t the current millis and u the user id. s is
     * the MD5 of appId, md5, time and userId concatenated in that order. The module and media type
     * are added too. With no current user none of these are added and the bare address is
     * returned. HttpUrl.parse returns null for an address it cannot parse, making newBuilder throw
     * inside the callers' try blocks.
     */
    private HttpUrl getFileUploadUrl(final String md5, String mediaType, String uploadAddr, boolean isThumbnail) {
        HttpUrl.Builder builder = HttpUrl.parse(uploadAddr).newBuilder();
        UserInfo currentUser = UserManager.getInstance().getCurrentUser();
        if (currentUser != null) {
            String time = String.valueOf(System.currentTimeMillis());
            String appId = String.valueOf(ChatCoreManager.getInstance().getAppId());
            String userId = String.valueOf(currentUser.getUserId());
            String sign = TransferHelper.sign(appId, md5, time, userId);
            builder.addQueryParameter("a", appId);
            builder.addQueryParameter("s", sign);
            builder.addQueryParameter("t", time);
            builder.addQueryParameter("u", userId);
            builder.addQueryParameter("module_type", MODULE_TYPE);
            builder.addQueryParameter("media_type", mediaType);
            // Whether the thumbnail flag is added depends on comparing addresses, not on
            // mediaType.
            if (ChatConstUrl.getImageUploadAddress().equals(uploadAddr)) { // 上传图片
                builder.addQueryParameter("thumbnail", isThumbnail ? "1" : "0");
            }
        }

        return builder.build();
    }

    private static String getDBUploadParams(int dbUploadVersion) {
        DBUploadParam dbUploadParam = new DBUploadParam();

        return JSONHelper.toJson(dbUploadParam);
    }

    static class DBUploadParam {
        UserInfo userInfo;
        AppInfo appInfo;
        DeviceInfo deviceInfo;
        int dbDebugVersion;
        int version;
    }
}

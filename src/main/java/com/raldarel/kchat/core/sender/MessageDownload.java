/*
 * Fetches the audio file for a voice message and records where it lives. A cached file matching
 * the message's path and MD5 is reused without a download. Otherwise the file is downloaded from
 * the message's media URL. The outcome is re-posted to the executor, and onDownloadComplete sets
 * the path on the message and writes it to the store. Download errors reach an empty handler, so
 * nothing changes on error.
 */
package com.raldarel.kchat.core.sender;

import android.text.TextUtils;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferAdapter;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferListener;
import com.raldarel.kchat.core.internal.filetransfer.TransferHelper;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.MessageInfo;

import java.util.concurrent.Executor;

public class MessageDownload {

    private static final String TAG = "MessageDownload";
    private final Executor executor;

    public MessageDownload(Executor executor) {
        this.executor = executor;
    }


    /**
     * Returns at once. The cache check and download start run on the executor.
     */
    public void downloadVoiceAsync(final MessageInfo messageInfo) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                downloadVoiceAsyncInternal(messageInfo);
            }
        });
    }

    private void downloadVoiceAsyncInternal(final MessageInfo messageInfo) {
        // Wraps the generic download with a listener that stores the resulting path. The path
        // arrives as the first string of onTransferComplete.
        downloadVoiceAsyncInternal(messageInfo, new FileTransferAdapter() {
            @Override
            public void onTransferComplete(final String message, final String extra) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onDownloadComplete(messageInfo, message, extra);
                    }
                });
            }

            @Override
            public void onTransferError(String message, String extra) {

            }
        });
    }

    private void downloadVoiceAsyncInternal(final MessageInfo info, final FileTransferListener listener) {
        //The existing cache path returns the result directly
        if (TransferHelper.hasFileCache(info.getLocalFilePath(), info.getFileMd5())) {
            if (listener != null) {
                listener.onTransferComplete(info.getLocalFilePath(), null);
            }
            return;
        }

        //Download file
        ChatManager.getInstance().getFileTransfer().downloadVoice(info.getMediaUrl(), info.getFileMd5(), "", new FileTransferAdapter() {

            @Override
            public void onTransferComplete(final String uuid, final String message) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //Cache path
                        if (listener != null) {
                            // The downloader's first string is passed on as the file path that
                            // onDownloadComplete saves.
                            listener.onTransferComplete(uuid, message);
                        }
                    }
                });
            }

            @Override
            public void onTransferError(final String error, final String message) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onTransferError(error, message);
                        }
                    }
                });
            }
        });
    }

    private void onDownloadComplete(MessageInfo info, String path, String message) {
        // The path is set on the message before validation, so the in-memory message keeps it even
        // when the store update is skipped.
        info.setLocalFilePath(path);

        long messageId = info.getId();
        String localPath = info.getLocalFilePath();
        // A negative id or an empty path is logged and not stored.
        if (messageId < 0 || TextUtils.isEmpty(localPath)) {
            SDKLog.e(TAG, "onDownloadComplete messageId or localPath is null");
        } else {
            ChatManager.getInstance().getStore().updateMediaLocalPath(
                    info.getChannelType(),
                    info.getChannelId(),
                    info.getId() + "",
                    info.getDirection(),
                    info.getLocalFilePath());
        }
    }
}

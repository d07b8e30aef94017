/*
 * Sends voice messages on the executor. It checks the file, computes its MD5, creates and
 * announces the message, and uploads the file. When the upload returns an http or https URL, it
 * stores the URL and passes the message to ISender. Upload callbacks are re-posted to the
 * executor, so message changes run there. An upload error, a URL that isn't http or https, or an
 * exception after the message exists sets status 2 and stores the message.
 */
package com.raldarel.kchat.core.sender;

import android.text.TextUtils;

import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferAdapter;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferListener;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageFactory;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.utils.UrlHelper;

import java.io.File;
import java.util.concurrent.Executor;

public class MediaSender extends BaseSender {

    private static final String TAG = "MediaSender";

    public MediaSender(Executor executor, ISender sendWorker) {
        super(executor, sendWorker);
    }

    public void addFileTransferListener(final String cacheId, final FileTransferListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                addFileTransferListenerInternal(cacheId, listener);
            }
        });
    }

    private void addFileTransferListenerInternal(String cacheId, FileTransferListener listener) {
        if (TextUtils.isEmpty(cacheId)) {
            return;
        }
    }

    public void removeFileTransferListener(final String cacheId, final FileTransferListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                removeFileTransferListenerInternal(cacheId, listener);
            }
        });
    }

    private void removeFileTransferListenerInternal(String cacheId, FileTransferListener listener) {
        if (TextUtils.isEmpty(cacheId)) {
            return;
        }
    }


    /**
     * Returns at once. The file check, MD5 and message creation run later on the executor.
     */
    public void sendVoice(final ChannelInfo channelInfo, final String localFilePath, final int duration) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendVoiceInternal(channelInfo, localFilePath, duration);
            }
        });
    }

    /**
     * A missing file ends the send with only a log entry. Any exception is logged, and a message
     * already created is marked failed and stored.
     */
    private void sendVoiceInternal(final ChannelInfo channelInfo, String voicePath, int duration) {
        MessageInfo messageInfo = null;
        try {
            if (!checkFile(voicePath)) {
                SDKLog.e(TAG, "Check send voicePath: " + voicePath + " not exits!");
                return;
            }

            // The same MD5 goes into the message and into the upload request, so both describe the
            // same file.
            String md5 = EncryptHelper.calculateMD5(new File(voicePath));
            messageInfo = MessageFactory.
                    createVoice(channelInfo.getChannelId(),
                            channelInfo.getChannelType(),
                            LanguageManager.getLangKey("AlriTraChat00100"),
                            voicePath, md5, duration);

            //UI postSendMessage
            onMessageSending(channelInfo, messageInfo);

            // Starts an asynchronous upload. The dot below is recorded before the upload result
            // arrives and again in onUploadVoiceComplete on success.
            uploadVoice(channelInfo, messageInfo, voicePath, md5);

            ChatManager.getInstance().getDot().sendMessageDot(channelInfo, messageInfo);
        } catch (Exception err) {
            // Catches only exceptions thrown while creating the message or starting the upload.
            // Failures reported by the upload callback go through onUploadVoiceError instead.
            SDKLog.e(TAG, "sendVoice err:", err);
            if (messageInfo != null) {
                onUploadVoiceError(channelInfo, messageInfo);
            }
        }
    }

    /**
     * Returns false for null or empty paths, missing paths and directories.
     */
    private static boolean checkFile(final String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /**
     * Only completion and error are handled, so upload progress is not reported for voice
     * messages.
     */
    public void uploadVoice(final ChannelInfo channelInfo, final MessageInfo messageInfo, final String voicePath, final String voiceMd5) {
        ChatManager.getInstance().getFileTransfer().uploadVoice(voicePath, voiceMd5, messageInfo.getLocalId(), new FileTransferAdapter() {
            @Override
            public void onTransferComplete(String message, String extra) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onUploadComplete fileUrl:" + message + ", extra:" + extra);
                }

                // Re-posted so the message is changed on the executor, not on the transfer thread.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onUploadVoiceComplete(channelInfo, messageInfo, message, extra);
                    }
                });
            }

            @Override
            public void onTransferError(String message, String extra) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onUploadError message:" + message + ", extra:" + extra);
                }

                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onUploadVoiceError(channelInfo, messageInfo);
                    }
                });
            }
        });
    }

    private void onUploadVoiceComplete(final ChannelInfo channelInfo, final MessageInfo messageInfo, final String url, String extra) {
        // Any other result leaves the message unsent and marks it failed.
        if (UrlHelper.INSTANCE.isHttpOrHttps(url)) {
            messageInfo.setMediaUrl(url);
            // The store's updateMediaLocalPath gets the remote URL, keyed by channel type, channel
            // id, local id and direction.
            ChatManager.getInstance().getStore().updateMediaLocalPath(channelInfo.getChannelType(),
                    channelInfo.getChannelId(),
                    messageInfo.getLocalId(),
                    messageInfo.getDirection(),
                    url);

            messageSender.sendMessage(this, channelInfo, messageInfo);

            ChatManager.getInstance().getDot().sendMessageDot(channelInfo, messageInfo);

        } else {
            SDKLog.e(TAG, "onUploadVoiceComplete fileUrl: " + url + " not http or https");
            onUploadVoiceError(channelInfo, messageInfo);
        }
    }

    /**
     * Only sets status 2 and stores the message. No event is broadcast and no listener is
     * notified.
     */
    private void onUploadVoiceError(final ChannelInfo channelInfo, final MessageInfo messageInfo) {
        messageInfo.setStatus(2);
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, messageInfo);
    }

}

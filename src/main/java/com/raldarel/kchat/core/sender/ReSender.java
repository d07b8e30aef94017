/*
 * Resends an existing message as a task on the executor. It resolves or creates the message's
 * channel, marks the message as sending and stamps it with the current user's server id, then runs
 * the SendFilter. A blocked message is marked as a send error: for a picture its upload listener
 * gets an error call, and a send-error event fires. A message that passes fires a resend event and
 * records the send time for its channel type. It then either restarts a missing upload (voice
 * without a media URL, or a picture without both a thumbnail URL and a full URL) or sends the
 * message directly through the ISender given to BaseSender.
 */
package com.raldarel.kchat.core.sender;

import android.os.SystemClock;
import android.text.TextUtils;

import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferListener;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.io.File;
import java.util.concurrent.Executor;

/**
 *  消息重发
 *
 */
public class ReSender extends BaseSender {
    public static final String TAG = "ReSender";

    private final TextSender textSender;
    private final ImageSender imageSender;
    private final MediaSender mediaSender;

    /**
     * messageSender goes to BaseSender and is used for the direct send at the end of a resend;
     * MessageSender passes the protobuf strategy here.
     */
    public ReSender(Executor executor, TextSender textSender, ImageSender imageSender, MediaSender mediaSender, ISender messageSender) {
        super(executor, messageSender);
        this.textSender = textSender;
        this.imageSender = imageSender;
        this.mediaSender = mediaSender;
    }

    public void resendMessage(final MessageInfo message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                resendMessageInternal(message);
            }
        });
    }

    private void resendMessageInternal(MessageInfo message) {
        final ChannelInfo channelInfo = ChannelManager.getInstance().getChannelOrCreate(
                message.getChannelId(), message.getChannelType());
        // With no channel the resend stops silently; the message status and events are left
        // unchanged.
        if (channelInfo == null) {
            return;
        }

        // 1: sending
        message.setStatus(1);
        long currentUserServerId = UserManager.getInstance().getCurrentUserServerId();
        // The message is re-stamped with the current user's server id before filtering and
        // sending.
        message.setServerId(currentUserServerId);

        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "sendText localMessageUuid:" + message.getLocalId() + ", sendLocalTime: "
                    + message.getLocalTime() + ", serverTime: " + message.getServerTime());
        }

        // The filter works on the message content, so a resent message is held to the same mute,
        // repeat, frequency, level, blank and length rules as a new one.
        if (ChatManager.getInstance().getSendFilter().filter(message.getContent(),
                message.getChannelId(), message.getChannelType())) {
            // 2: picture
            if (message.getShowType() == 2) {
                FileTransferListener uploadListener = message.getUploadListener();
                if (uploadListener != null) {
                    // The upload listener is given nulls for both arguments; it only learns that
                    // the transfer ended in error.
                    uploadListener.onTransferError(null, null);
                }
            }
            // 2: send error
            message.setStatus(2);
            ChatEventManager.Companion.getInstance().onMessageSendError(channelInfo, message);
            return;
        }
        ChatEventManager.Companion.getInstance().onMessageResend(channelInfo, message);// 消息刷新

        // The time is recorded only after the filter passes, so the channel type's frequency limit
        // counts from this resend; elapsedRealtime matches the clock SendFilter compares against.
        ChatManager.getInstance().getSendFilter().putLastSendTime(message.getChannelType(), SystemClock.elapsedRealtime());

        MessageInfoExtra appExtra = message.getAppExtra();

        //语音消息，并且未上传成功
        if (message.getShowType() == 3) {
            if (appExtra == null || TextUtils.isEmpty(appExtra.getMediaUrl())) {
                // The MD5 is taken from the local file each time, so the voice file must still
                // exist at its local path for the resend.
                String md5 = EncryptHelper.calculateMD5(new File(message.getLocalFilePath()));
                mediaSender.uploadVoice(channelInfo, message, message.getLocalFilePath(), md5);
                return;
            }
        } else if (message.getShowType() == 2) {
            //如果是图片，但是缩略图和大图URL都不存在，那么需要返回上传界面
            if (appExtra == null || appExtra.getPhotoInfo() == null
                    || TextUtils.isEmpty(appExtra.getPhotoInfo().getPhotoThumbUrl())
                    || TextUtils.isEmpty(appExtra.getPhotoInfo().getPhotoUrl())) {
                // A picture without both URLs is recompressed and uploaded again by ImageSender,
                // and it does not reach the direct send below.
                imageSender.compressAndUploadImageInternal(channelInfo, message);
                return;
            }
        }

        // This is reached by all other show types, and by voice or pictures whose URLs are already
        // present.
        messageSender.sendMessage(this, channelInfo, message);
    }

}

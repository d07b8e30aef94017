/*
 * A front end that routes each public send call to a specialised sender, all built on one shared
 * executor. Text and emoji go through TextSender using the protobuf path. Pictures go through
 * ImageSender and voice through MediaSender, both using the JSON path, and voice downloads go
 * through MessageDownload. Resends go through ReSender, which holds the text, image and media
 * senders so it can restart an unfinished upload. Recall is handled here, as a task on the
 * executor.
 */
package com.raldarel.kchat.core.sender;

import android.net.Uri;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.core.model.ChatCmd;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferListener;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.RecallMessage;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;
import com.raldarel.kchat.core.transport.proto.json.ChatJsonCmdConst;
import com.raldarel.kchat.core.transport.proto.json.pack.ChatSendJsonPackage;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class MessageSender {
    private static final String TAG = "MessageSender";

    private final Executor executor;
    /**
     * One instance of each transport strategy is shared by every sender that takes it, rather than
     * one per sender.
     */
    private final ISender protoBufSender = new MessageProtoBufSender();
    private final ISender jsonSender = new MessageJsonSender();

    private final TextSender textSender;
    private final ImageSender imageSender;
    private final MediaSender mediaSender;
    private final MessageDownload messageDownload;
    private final ReSender reSender;

    /**
     * ReSender is built last because it takes the three senders created before it; the protobuf
     * strategy is its direct send path.
     */
    public MessageSender(Executor executor) {
        this.executor = executor;
        this.textSender = new TextSender(executor, protoBufSender);
        this.imageSender = new ImageSender(executor, jsonSender);
        this.mediaSender = new MediaSender(executor, jsonSender);
        this.messageDownload = new MessageDownload(executor);
        this.reSender = new ReSender(executor, textSender, imageSender, mediaSender, protoBufSender);
    }

    /**
     * File transfer listeners are keyed by the message's uuid and kept by MediaSender, so
     * registering and removing them must use the same uuid.
     */
    public void addFileTransferListener(String messageUuid, FileTransferListener fileTransferListener) {
        mediaSender.addFileTransferListener(messageUuid, fileTransferListener);
    }

    public void removeFileTransferListener(String messageUuid, FileTransferListener fileTransferListener) {
        mediaSender.removeFileTransferListener(messageUuid, fileTransferListener);
    }

    public void downloadVoiceAsync(MessageInfo message) {
        messageDownload.downloadVoiceAsync(message);
    }

    public void sendMessage(final ChannelInfo channelInfo, final String content,
                            final int showType, final MessageInfoExtra appExtra,
                            final List<String> atUserIds, final MessageInfo repliedMessage) {
        textSender.sendMessage(channelInfo, content, showType, appExtra, atUserIds, repliedMessage);
    }

    public void sendMessage(final ChannelInfo channelInfo, final Emoji emoji,
                            final int showType, final MessageInfoExtra appExtra,
                            final List<String> atUserIds, final MessageInfo repliedMessage) {
        textSender.sendMessage(channelInfo, emoji, showType, appExtra, atUserIds, repliedMessage);
    }

    /**
     * This overload takes the app extra and game extra as JSON strings, and TextSender parses them
     * on the executor; the next overload takes them already parsed.
     */
    public void sendMessageFromGame(int channelType, String channelId, String content,
                                    int showType, String appExtraJson,
                                    int gameType, String gameExtraJson) {
        textSender.sendMessageFromGame(channelType, channelId, content, showType, appExtraJson, gameType, gameExtraJson);
    }

    public void sendMessageFromGame(int channelType, String channelId, String content,
                                    int showType, MessageInfoExtra appExtra,
                                    int gameType, JSONObject gameExtra) {
        textSender.sendMessageFromGame(channelType, channelId, content, showType, appExtra, gameType, gameExtra);
    }

    public void sendVoice(final ChannelInfo channelInfo, final String localUrl, final int duration) {
        mediaSender.sendVoice(channelInfo, localUrl, duration);
    }

    /**
     *  @param sourceImage: picture source
     *  @param messageShowType: message showType
     *  @param imageShowType: image showType
     */
    public void sendPicture(final ChannelInfo channelInfo, final Uri sourceImage,
                            final int messageShowType, final int imageShowType) {
        imageSender.sendPicture(channelInfo, sourceImage, messageShowType, imageShowType);
    }

    public void recallMessage(final MessageInfo message) {
        // Recall runs on the executor, so this returns before the message is marked, stored or
        // sent.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                recallMessageInternal(message);
            }
        });
    }

    public void resendMessage(final MessageInfo message) {
        reSender.resendMessage(message);
    }

    /**
     *  撤回(删除)指定消息
     *  @param message: recall message info
     */
    private void recallMessageInternal(final MessageInfo message) {
        // The recall is marked on the object first, then stored, sent to the server, then
        // announced, so listeners and later store reads both see the recalled state.
        message.markAsRecall();

        ChatManager.getInstance().getStore().markMessageAsRecall(message);

        // The server is told the message's local id as a decimal string, together with the app id
        // and the channel id and type.
        RecallMessage recallMessage = new RecallMessage(ChatCoreManager.getInstance().getAppId(), "" + message.getId(),
                message.getChannelId(), message.getChannelType());

        // The current time from TimeManager becomes the recall command's timestamp.
        final long startTime = TimeManager.Companion.getInstance().getCurrentTimeMS();
        // The listener is null, so nothing here sees the server's answer; the local recall and the
        // event below happen whatever the server replies.
        ChatManager.getInstance().getTransport().sendChatMessage(new ChatSendJsonPackage(new ChatCmd<>(ChatCmd.generateRequestId(),
                ChatJsonCmdConst.ChatCmd.CHAT_SDK_RECALL_MESSAGE, startTime, recallMessage)), null);

        // The recall event is fired with a null first argument and the recalled message.
        ChatEventManager.Companion.getInstance().onMessageRecall(null, message);
    }
}

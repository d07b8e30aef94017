package com.raldarel.kchat.core.model.impl.conversation;

import android.net.Uri;
import android.text.TextUtils;

import com.raldarel.chat.helper.DateHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.emoji.EmojiType;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.kchat.core.internal.api.ChannelOperationApi;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.IConversationOperation;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.util.List;

/**
 * 会话操作
 */
public class ConversationOperation implements IConversationOperation {
    private static final String TAG = "ConversationOperation";

    private final ChannelInfo channel;
    private final ChannelOperationApi operationApi;

    public ConversationOperation(ChannelInfo channel) {
        this.channel = channel;
        // The operation API is fetched once, when this object is built.
        this.operationApi = ChatManager.getInstance().getChannelOp();
    }

    /**
     * 保存草稿
     */
    @Override
    public void saveDraft(String draft) {
        if (channel == null) {
            return;
        }
        // A null or empty draft stores time -1. A non-empty draft is stamped with the current time
        // in milliseconds.
        long draftTime = -1;
        if (!TextUtils.isEmpty(draft)){
            draftTime = System.currentTimeMillis();
        }

        // The channel in memory is updated before the API call, so getDraft and getLastMessageTime
        // see the change at once.
        this.channel.setDraft(draft, draftTime);
        operationApi.saveDraft(new ChannelBase(this.channel), draft, draftTime);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "saveDraft channelId: " + channel.getChannelId()
                    + ", channelType: " + channel.getChannelType()
                    + "draft: " + draft + ", time:" + draftTime);
        }
    }

    /**
     * 设置已读
     */
    @Override
    public boolean markAsRead() {
        if (channel == null) {
            return false;
        }
        // Local read state is updated first, because the id sent below is read from it.
        channel.getMessage().markAsRead();
        long readId = channel.getMessage().getLastReadMessageId();
        // The API receives the id after the last read one. For example, a last read id of 41 is
        // sent as 42.
        operationApi.markAsRead(new ChannelBase(channel), readId + 1);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "markAsRead channelId: " + channel.getChannelId()
                    + ", channelType: " + channel.getChannelType() + ", lastReadMessageId: " + readId);
        }
        return true;
    }

    /**
     * 删除会话
     */
    @Override
    public boolean delete() {
        if (channel == null) {
            return false;
        }
        // Type -1 removes the whole channel. Every other type keeps the channel and only clears
        // its messages.
        if (channel.getChannelType() == -1) {
            deleteChannel();
        } else {
            clearMessage();
        }
        return true;
    }

    /**
     * 删除会话
     */
    private void deleteChannel() {
        ChannelManager.getInstance().deleteChannel(channel.getChannelId());
        operationApi.delete(new ChannelBase(channel));
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "deleteChannel channelId: " + channel.getChannelId()
                    + ", channelType: " + channel.getChannelType()
                    + ", lastMessageTime: " + DateHelper.getTime(channel.getMessage().getLastMessageTime()));
        }
    }

    /**
     * 清除会话消息
     */
    private void clearMessage() {
        ChannelManager.getInstance().clearMessage(channel);
        // The channel's max message id is passed along with the clear.
        operationApi.clearMessage(new ChannelBase(channel), channel.getMessage().getMaxMessageId());
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "markAsRead channelId: " + channel.getChannelId()
                    + ", channelType: " + channel.getChannelType()
                    + ", lastMessageTime: " + DateHelper.getTime(channel.getMessage().getLastMessageTime()));
        }
    }

    /**
     * 发送消息
     */
    @Override
    public void sendMessage(String content, MessageInfoExtra extra, List<String> mentioned, MessageInfo replyMessage) {
        // With no channel, every send here returns without doing anything.
        if (channel == null) {
            return;
        }
        // Text goes out as message type 1. The draft is then cleared, which stores a draft time of
        // -1.
        ChatManager.getInstance().getMessageSender()
                .sendMessage(channel, content, 1,
                        extra, mentioned, replyMessage);
        saveDraft(null);
    }

    /**
     * 发送表情
     */
    @Override
    public void sendEmoji(Emoji emoji) {
        if (channel == null) {
            return;
        }
        // The message type is derived from the emoji's own type. Unlike sendMessage, this leaves
        // the draft untouched.
        ChatManager.getInstance().getMessageSender()
                .sendMessage(channel, emoji, EmojiType.INSTANCE.getMessageType(emoji.getType()),
                        null, null, null);
    }

    /**
     * 发送语音
     */
    @Override
    public void sendVoice(String path, int duration) {
        if (channel == null) {
            return;
        }
        ChatManager.getInstance().getMessageSender().sendVoice(channel, path, duration);
    }

    /**
     * 发送图片
     */
    @Override
    public void sendPicture(Uri uri, int width, int height) {
        if (channel == null) {
            return;
        }
        ChatManager.getInstance().getMessageSender().sendPicture(channel, uri, width, height);
    }

}

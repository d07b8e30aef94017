/*
 * Builds and sends text, emoji and game messages. Each public entry queues its work on the
 * executor. The internal senders drop empty content, build a MessageInfo through MessageFactory,
 * call onMessageSending, hand the message to the ISender and then record a send dot. A remote
 * emoji first has its image loaded through Glide on the executor so its width and height can go
 * into the extra. Game messages have their JSON extras parsed and their channel resolved by id and
 * type before the common steps.
 */
package com.raldarel.kchat.core.sender;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chatui.ContextHelper;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageFactory;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONObject;

public class TextSender extends BaseSender {

    private static final String TAG = "TextSender";

    public TextSender(Executor executor, ISender sender) {
        super(executor, sender);
    }

    public void sendMessage(final ChannelInfo channelInfo, final Emoji emoji,
                            final int showType, final MessageInfoExtra appExtra,
                            final List<String> atUserIds, final MessageInfo repliedMessage) {
        // The emoji image load below blocks, so it runs here on the executor and not on the
        // caller's thread.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                MessageInfoExtra extra = appExtra;
                // A local emoji is sent with the caller's extra unchanged; only remote ones get
                // image info.
                if (emoji.isRemote()) {
                    if (extra == null) {
                        // A new extra is made only when the caller gave none; otherwise the
                        // caller's extra object has its image info set directly.
                        extra = new MessageInfoExtra(emoji.getFile().getUrl());
                    }
                    FutureTarget<Bitmap> target = null;
                    try {
                        target = Glide.with(ContextHelper.INSTANCE.getAppContext())
                                .asBitmap()
                                .load(emoji.getFile())
                                .submit();
                        // get blocks until Glide has decoded the bitmap, which is what lets the
                        // real width and height be read here.
                        Bitmap bitmap = target.get();
                        extra.setImageInfo(emoji.getFile().getUrl(), bitmap.getWidth(), bitmap.getHeight());
                    } catch (Exception e) {
                        // Any load failure records the URL with width and height 0, and the
                        // message is still sent.
                        extra.setImageInfo(emoji.getFile().getUrl(), 0, 0);
                    } finally {
                        if (target != null) {
                            // The target is cleared in every case once it exists, so Glide can
                            // release the bitmap after the size is read.
                            Glide.with(ContextHelper.INSTANCE.getAppContext()).clear(target);
                        }
                    }
                }

                // An emoji message carries the emoji's id as its content.
                sendMessageInternal(channelInfo, emoji.getId(),
                        showType, extra, atUserIds, repliedMessage);
            }
        });
    }

    public void sendMessage(final ChannelInfo channelInfo, final String content,
                            final int showType, final MessageInfoExtra appExtra,
                            final List<String> atUserIds, final MessageInfo repliedMessage) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendMessageInternal(channelInfo, content, showType, appExtra, atUserIds, repliedMessage);
            }
        });
    }

    /**
     *  发送消息的核心方法
     *  @param channelInfo: channel info
     *  @param content: message content
     *  @param showType: message showType
     *  @param appExtra : message extra
     *  @param atUserIds : @ users
     *  @param repliedMessage : replied message
     */
    private void sendMessageInternal(ChannelInfo channelInfo, String content,
                                     int showType, MessageInfoExtra appExtra,
                                     List<String> atUserIds, MessageInfo repliedMessage) {
        // Empty content is logged and dropped; no message is created and no event or dot is
        // recorded.
        if (TextUtils.isEmpty(content)) {
            SDKLog.e(TAG, "send message content is null!");
            return;
        }

        MessageInfo message = MessageFactory.createMessage(channelInfo.getChannelId(), channelInfo.getChannelType(),
                content, showType, appExtra, atUserIds, repliedMessage);

        // onMessageSending is called before the hand-off, so it comes before the success or
        // failure callbacks that the ISender later sends to this sender.
        onMessageSending(channelInfo, message);

        messageSender.sendMessage(this, channelInfo, message);

        // The dot follows the hand-off, so it is recorded after the send has been queued, not
        // after it succeeds.
        ChatManager.getInstance().getDot().sendMessageDot(channelInfo, message);
    }

    public void sendMessageFromGame(final int channelType, final String channelId,
                                    final String content, final int showType, final String appExtra,
                                    final int gameType, final String gameExtra) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendMessageFromGameInternal(channelType, channelId, content,
                        showType, appExtra, gameType, gameExtra);
            }
        });
    }

    private void sendMessageFromGameInternal(int channelType, String channelId, String content,
                                             int showType, String appExtraJson,
                                             int gameType, String gameExtraJson) {
        // The app extra JSON is parsed with JSONHelper's expose-aware parser on the executor, not
        // by the caller.
        MessageInfoExtra appExtra = JSONHelper.fromJsonRequireExpose(appExtraJson, MessageInfoExtra.class);

        // gameExtra stays null when the JSON is empty or malformed; the parse error is only logged
        // and the send goes on.
        JSONObject gameExtra = null;
        try {
            if (!TextUtils.isEmpty(gameExtraJson)) {
                gameExtra = new JSONObject(gameExtraJson);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "sendMessage err:", e);
        }

        sendMessageFromGameInternal(channelType, channelId, content,
                showType, appExtra, gameType, gameExtra);
    }

    public void sendMessageFromGame(final int channelType, final String channelId,
                                    final String content, final int showType,
                                    final MessageInfoExtra appExtra,
                                    final int gameType, final JSONObject gameExtra) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendMessageFromGameInternal(channelType, channelId, content,
                        showType, appExtra, gameType, gameExtra);
            }
        });
    }

    private void sendMessageFromGameInternal(int channelType, String channelId, String content,
                                             int showType, MessageInfoExtra appExtra,
                                             int gameType, JSONObject gameExtra) {
        ChannelInfo channelInfo = ChannelManager.getInstance().getChannelOrCreate(channelId, channelType);
        // An unknown channel is logged with its type and id, and the message is dropped without
        // any event.
        if (channelInfo == null) {
            SDKLog.e(TAG, "sendMessageFromGameInternal channelType: " + channelType +
                    ", channelId: " + channelId + " not found channel");
            return;
        }
        sendGameMessageInternal(channelInfo, content, showType, appExtra, gameType, gameExtra);
    }

    private void sendGameMessageInternal(ChannelInfo channelInfo, String content,
                                         int showType, MessageInfoExtra appExtra,
                                         int gameType, JSONObject gameExtra) {
        if (TextUtils.isEmpty(content)) {
            SDKLog.e(TAG, "sendGameMessage content is null!");
            return;
        }

        // Game messages are built by createGame with the game type and extra, and they carry no
        // mentions and no replied message.
        MessageInfo message = MessageFactory.createGame(channelInfo.getChannelId(), channelInfo.getChannelType(),
                content, showType, appExtra, gameType, gameExtra);

        onMessageSending(channelInfo, message);

        messageSender.sendMessage(this, channelInfo, message);

        ChatManager.getInstance().getDot().sendMessageDot(channelInfo, message);
    }
}

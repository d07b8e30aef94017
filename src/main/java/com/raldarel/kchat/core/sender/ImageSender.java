/*
 * Sends an image message in stages on the executor. It creates and announces the message, uploads
 * a 200x200 thumbnail unless one is already recorded, uploads a compressed full image, then hands
 * the message to ISender. Upload callbacks are re-posted to the executor, so all message changes
 * run there. The upload listener gets progress out of 100: 0 at start, 0–20 during the thumbnail
 * upload, and 20–90 during the full image. A failure at any stage sets status 2, stores the
 * message and notifies the listener.
 */
package com.raldarel.kchat.core.sender;

import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.helper.BitmapUtils;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferAdapter;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.MessageError;
import com.raldarel.kchat.core.model.MessageFactory;
import com.raldarel.kchat.core.model.MessageInfo;
import com.soundcloud.android.crop.CropUtil;

import java.io.File;
import java.util.concurrent.Executor;

public class ImageSender extends BaseSender {

    private static final String TAG = "ImageSender";

    public ImageSender(Executor executor, ISender sender) {
        super(executor, sender);
    }

    /**
     * Returns at once. Message creation and the thumbnail compression run later on the executor.
     */
    public void sendPicture(final ChannelInfo channelInfo, final Uri picUri, final int photoWidth, final int photoHeight) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                sendPictureInternal(channelInfo, picUri, photoWidth, photoHeight);
            }
        });
    }

    private void sendPictureInternal(final ChannelInfo channelInfo, Uri picUri, int photoWidth, int photoHeight) {
        final MessageInfo messageInfo = MessageFactory.
                createImage(channelInfo.getChannelId(),
                        channelInfo.getChannelType(),
                        LanguageManager.getLangKey("AlriTraChat00176"),
                        picUri, photoWidth, photoHeight);

        //UI postSendMessage
        onMessageSending(channelInfo, messageInfo);

        compressAndUploadImageInternal(channelInfo, messageInfo);

        // The uploads are still in flight at this point, and sendMessageDot runs again in
        // onUploadImageComplete, so a successful send records it twice.
        ChatManager.getInstance().getDot().sendMessageDot(channelInfo, messageInfo);
    }

    /**
     * A message whose thumbnail URL was already stored, for example from an earlier attempt, skips
     * straight to the full image upload. A missing appExtra or photo info counts as no thumbnail.
     */
    public void compressAndUploadImageInternal(final ChannelInfo channelInfo, final MessageInfo messageInfo) {
        //upload progress 0%
        if (messageInfo.getUploadListener() != null) {
            // Reports 0 of 100 so the UI starts its progress display before any upload.
            messageInfo.getUploadListener().onTransferProgress(100L, 0L);
        }

        //Validate thumb and image
        String imageThumb = null;
        if (messageInfo.getAppExtra() != null && messageInfo.getAppExtra().getPhotoInfo() != null) {
            imageThumb = messageInfo.getAppExtra().getPhotoInfo().getPhotoThumbUrl();
        }

        if (TextUtils.isEmpty(imageThumb)) {
            compressAndUploadImageThumb(channelInfo, messageInfo);
        } else {
            compressAndUploadImage(channelInfo, messageInfo);
        }
    }

    private void compressAndUploadImageThumb(final ChannelInfo channelInfo, final MessageInfo message) {
        // Builds a thumbnail of at most 200x200 from the message's local file and returns its
        // path.
        String thumbPath = BitmapUtils.getImageThumbnail(Uri.parse(message.getLocalFilePath()),
                ChatCoreManager.getInstance().getContext().getContentResolver(), 200, 200);
        // An empty path means compression failed. The error handler runs and nothing is uploaded.
        if (TextUtils.isEmpty(thumbPath)) {
            onUploadImageError(channelInfo, message, "Thumb compress err", "");
            return;
        }

        String thumbMD5 = EncryptHelper.calculateMD5(new File(thumbPath));

        // The flag is true here and false in compressAndUploadImage, which separates the thumbnail
        // upload from the full image upload.
        ChatManager.getInstance().getFileTransfer().uploadImage(thumbPath, thumbMD5, message.getLocalId(), true, new FileTransferAdapter() {

            @Override
            public void onTransferComplete(String url, String extra) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onUploadImageThumbComplete(channelInfo, message, url);
                    }
                });
            }

            @Override
            public void onTransferError(String error, String extra) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onUploadImageError(channelInfo, message, error, extra);
                    }
                });
            }

            @Override
            public void onTransferProgress(long total, long progress) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //20%
                        long uploadPercent = (long) (progress * 20F / total);
                        onUploadProgress(channelInfo, message, 100L, uploadPercent);
                    }
                });


            }
        });
    }

    private void onUploadImageThumbComplete(final ChannelInfo channelInfo, final MessageInfo messageInfo, String imageUrl) {
        // The thumbnail URL is recorded and stored before the full upload starts, so a later call
        // to compressAndUploadImageInternal sees it and skips the thumbnail.
        messageInfo.getAppExtra().setImageThumbInfo(imageUrl);
        messageInfo.setCurrentPicUploadProgress(30L);

        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, messageInfo);

        if (messageInfo.getUploadListener() != null) {
            messageInfo.getUploadListener().onTransferProgress(100L, 20L);
        }

        compressAndUploadImage(channelInfo, messageInfo);
    }

    private void onUploadImageError(final ChannelInfo channelInfo, final MessageInfo messageInfo, String error, String extra) {
        messageInfo.setStatus(2);
        // Only this exact error text adds the SEND_UNSAFE_PICTURE error. Other errors change only
        // the status.
        if ("image is not safe".equals(error)) {
            messageInfo.setError(new MessageError(MessageInfo.SEND_UNSAFE_PICTURE, null, 0));
        }
        // This path broadcasts no event through ChatEventManager. The upload listener is the only
        // notification.
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, messageInfo);

        if (messageInfo.getUploadListener() != null) {
            messageInfo.getUploadListener().onTransferError(error, extra);
        }
    }

    private void onUploadProgress(final ChannelInfo channelInfo, final MessageInfo messageInfo, long total, long progress) {
        if (messageInfo.getUploadListener() != null) {
            messageInfo.getUploadListener().onTransferProgress(total, progress);
        }
    }

    private void compressAndUploadImage(final ChannelInfo channelInfo, final MessageInfo messageInfo) {
        // Compresses the original local file with the limit 500 and returns the compressed file's
        // path.
        String imagePath = BitmapUtils.compressFile(ChatCoreManager.getInstance().getContext(),
                Uri.parse(messageInfo.getLocalFilePath()), 500);
        if (TextUtils.isEmpty(imagePath)) {
            onUploadImageError(channelInfo, messageInfo, "Image compress err", "");
            return;
        }
        String imageMD5 = EncryptHelper.calculateMD5(new File(imagePath));
        ChatManager.getInstance().getFileTransfer().uploadImage(imagePath, imageMD5, messageInfo.getLocalId(), false, new FileTransferAdapter() {

            @Override
            public void onTransferComplete(String url, String extra) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onUploadImageComplete(channelInfo, messageInfo, imagePath, url);
                    }
                });
            }

            @Override
            public void onTransferError(String error, String extra) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        onUploadImageError(channelInfo, messageInfo, error, extra);
                    }
                });
            }

            @Override
            public void onTransferProgress(long total, long progress) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        //20% + 70%
                        long uploadPercent = (long) (progress * 70F / total) + 20;
                        onUploadProgress(channelInfo, messageInfo, 100L, uploadPercent);
                    }
                });
            }
        });
    }

    private void onUploadImageComplete(final ChannelInfo channelInfo, final MessageInfo messageInfo, String imagePath, String imageUrl) {
        //image width and height
        BitmapFactory.Options options = CropUtil.getPictureOptions(imagePath);
        messageInfo.getAppExtra().setImageInfo(imageUrl, options.outWidth, options.outHeight);
        messageInfo.setCurrentPicUploadProgress(90L);
        ChatManager.getInstance().getStore().insertOrUpdateMessage(channelInfo, messageInfo);

        if (messageInfo.getUploadListener() != null) {
            messageInfo.getUploadListener().onTransferProgress(100L, 90L);
        }

        //Send URL message
        messageSender.sendMessage(this, channelInfo, messageInfo);

        ChatManager.getInstance().getDot().sendMessageDot(channelInfo, messageInfo);

    }

}

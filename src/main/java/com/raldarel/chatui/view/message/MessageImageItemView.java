/*
 * Message row that shows a photo thumbnail scaled into fixed bounds, plus an upload progress bar
 * for photos this user is sending. Binding sizes the view from the photo's recorded dimensions. It
 * then loads the local media file if valid, else a cached copy of the thumbnail named by the MD5
 * of its URL, else the thumbnail URL itself while a second request downloads it. Tapping opens a
 * full preview, and long press uses the inherited menu listener. The upload listener is stored on
 * the message, attached only when none is set, and cleared when the view is detached, so a later
 * binding can attach its own.
 */
package com.raldarel.chatui.view.message;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.image.CustomSimpleTarget;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.view.PhotoPreviewView;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferAdapter;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;
import com.raldarel.kchat.core.model.message.extra.PhotoInfo;

import java.io.File;

/**
 * 消息item view：图片消息
 */
public class MessageImageItemView extends MessageItemView {
    private static final String TAG = "MessageImageItemView";
    //图片消息内容view
    private ImageView mContentView;
    //上传图片进度
    private ProgressBar uploadProgressBar;
    private View mMessageViewLayout;
    /**
     * Reset on every binding, so a reused view whose new message has no photo info cannot open the
     * previous photo's preview.
     */
    private PhotoInfo mPhotoInfo;
    /**
     * Pixel bounds, set in init from 120 by 180 dp for the maximum and 50 by 50 dp for the
     * minimum.
     */
    private int maxImageWidth;
    private int maxImageHeight;
    private int minImageWidth;
    private int minImageHeight;
    private RequestOptions glideOptions;

    public MessageImageItemView(Context context) {
        super(context);
    }

    public MessageImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        maxImageWidth = UIHelper.dp2px(getContext(), 120);
        maxImageHeight = UIHelper.dp2px(getContext(), 180);
        minImageWidth = UIHelper.dp2px(getContext(), 50);
        minImageHeight = UIHelper.dp2px(getContext(), 50);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mContentView = (ImageView) findViewById(R.id.alritra_chat_ui_chat_message_content);
        //默认进度条
        uploadProgressBar = (ProgressBar) findViewById(R.id.alritra_chat_ui_chat_upload_picture_progressbar);

        int roundSize =
                (int) ChatResources.INSTANCE.getResources().getDimension(getContext(), R.dimen.alritra_chat_ui_chat_image_message_round_size);
        // Options applied to every image load: the same placeholder for loading and for errors,
        // plus rounded corners whose radius comes from a dimension resource.
        glideOptions = RequestOptions
                .placeholderOf(R.drawable.chatsdk_chat_photo_message_placeholder_image)
                .error(R.drawable.chatsdk_chat_photo_message_placeholder_image).transform(new RoundedCorners(roundSize));
    }

    @Override
    public void setMessageContent() {
        if (mUIMessage == null) {
            return;
        }
        MessageInfoExtra appExtra = mUIMessage.getAppExtra();
        mPhotoInfo = null;
        if (appExtra != null && appExtra.getPhotoInfo() != null) {
            mPhotoInfo = appExtra.getPhotoInfo();
            setImgParams(mUIMessage, mPhotoInfo);
            // Requests are sized to the layout computed just above, so each load targets the size
            // actually shown.
            glideOptions.override(mContentView.getLayoutParams().width, mContentView.getLayoutParams().height);
            // 显示消息图片
            if (mUIMessage.getMedia().isValid()) {
                //加载本地图片
                Glide.with(mContentView).load(mUIMessage.getMedia().getLocalPath()).apply(glideOptions).into(mContentView);
            } else {
                //加载远程图片，优先使用已缓存的文件
                String digest = null;
                // The cached file is named by the MD5 of the thumbnail URL and lives in the file
                // transfer image directory. With no thumbnail URL there is no digest, and the URL
                // branch below is used.
                if (!TextUtils.isEmpty(mPhotoInfo.getPhotoThumbUrl())) {
                    digest = EncryptHelper.md5(mPhotoInfo.getPhotoThumbUrl());
                }
                if (!TextUtils.isEmpty(digest)) {
                    File imageFile = new File(ChatManager.getInstance().getFileTransfer().getImageDir(), digest);
                    if (imageFile.exists()) {
                        Glide.with(mContentView).load(imageFile).apply(glideOptions).into(mContentView);
                    } else {
                        // When no cached file exists, the thumbnail is shown from its URL, and a
                        // separate download-only request hands the file to a target built with the
                        // same URL.
                        Glide.with(mContentView).load(mPhotoInfo.getPhotoThumbUrl()).apply(glideOptions).into(mContentView);
                        Glide.with(mContentView).load(mPhotoInfo.getPhotoThumbUrl()).downloadOnly(new CustomSimpleTarget(mPhotoInfo.getPhotoThumbUrl()));
                    }
                } else {
                    Glide.with(mContentView).load(mPhotoInfo.getPhotoThumbUrl()).apply(glideOptions).into(mContentView);
                    Glide.with(mContentView).load(mPhotoInfo.getPhotoThumbUrl()).downloadOnly(new CustomSimpleTarget(mPhotoInfo.getPhotoThumbUrl()));
                }
            }
            // When the message error code equals 1000000, the placeholder replaces whatever image
            // was requested above.
            if (mUIMessage.getError() != null && mUIMessage.getError().getErrorCode() == 1000000) {
                Glide.with(mContentView).load(R.drawable.chatsdk_chat_photo_message_placeholder_image).apply(glideOptions).into(mContentView);
            }
        }
        // Tapping opens the preview with the photo info and the local path; messages without photo
        // info ignore taps.
        mContentContainer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPhotoInfo != null) {
                    final PhotoPreviewView photoPreviewView = new PhotoPreviewView(getContext(),
                            mPhotoInfo,
                            mUIMessage.getMedia().getLocalPath());
                    photoPreviewView.show(mContentContainer);
                }
            }
        });

        setContentLongClickListener(mUIMessage);
        addUploadListener(mUIMessage);
    }

    /**
     * 添加上传图片的监听器
     */
    private void addUploadListener(IMessage uiMessage) {
        MessageInfo msgInfo = uiMessage.getMessage();
        if (uploadProgressBar == null || msgInfo == null) {
            return;
        }

        // The progress bar shows only for messages sent by this user whose state is 1; every other
        // case hides it. Stored progress from 0 to 100 is restored at once, so a stored 40 fills
        // 40 of 100.
        if (!uiMessage.isReceive() && mUIMessage.getState() == 1) {
            // 发送中 显示对应内容
            uploadProgressBar.setVisibility(View.VISIBLE);
            if (msgInfo.getCurrentPicUploadProgress() >= 0 && msgInfo.getCurrentPicUploadProgress() <= 100) {
                uploadProgressBar.setMax(100);
                uploadProgressBar.setProgress((int) msgInfo.getCurrentPicUploadProgress());
            }

            // Only one listener is kept per message. A view bound while an earlier listener is
            // still set attaches nothing and gets no live progress until onDetachedFromWindow
            // clears it.
            if (msgInfo.getUploadListener() == null) {
                msgInfo.setPictureUploadListener(new FileTransferAdapter() {

                    // Callbacks post their UI work to the activity, which requires the view's
                    // context to be an Activity. Total and current lengths are narrowed to int to
                    // set the bar's max and progress.
                    @Override
                    public void onTransferProgress(final long totalLength, final long currentLength) {

                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //发送中 显示对应内容
                                uploadProgressBar.setVisibility(View.VISIBLE);
                                uploadProgressBar.setMax((int) totalLength);
                                uploadProgressBar.setProgress((int) currentLength);
                            }
                        });
                    }

                    @Override
                    public void onTransferComplete(String msgId, String filePath) {

                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //隐藏进度条
                                uploadProgressBar.setVisibility(View.GONE);
                            }
                        });
                    }

                    @Override
                    public void onTransferError(String errorCode, String errMsg) {

                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //显示对应内容
                                uploadProgressBar.setVisibility(View.GONE);
                                // An upload error hides both progress indicators and shows the
                                // send failure marker.
                                mSendProgress.setVisibility(View.INVISIBLE);
                                mSendFailView.setVisibility(View.VISIBLE);
                                // A localized toast is shown only for the "image is not safe"
                                // error code.
                                if (!TextUtils.isEmpty(errorCode) && "image is not safe".equals(errorCode)) {
                                    CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00062"));
                                }
                            }
                        });

                    }
                });
            }
        } else {
            //隐藏进度条
            uploadProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onDetachedFromWindow");
        }

        // Detaching removes the upload listener from the message, so the message stops driving
        // this view's progress bar.
        if (checkMessage()) {
            MessageInfo imageMsg = mUIMessage.getMessage();
            if (imageMsg != null) {
                imageMsg.setPictureUploadListener(null);
            }
        }
    }

    private boolean checkMessage() {
        return mUIMessage != null && mUIMessage.getMessage() != null;
    }

    private void setImgParams(UIMessage uiMessage, PhotoInfo photoInfo) {
        // A zero dimension falls back to the maximum. Images over either bound shrink by the
        // larger overflow ratio, and images under either minimum grow by the smaller ratio.
        // Example with bounds 360x540 and minimum 150x150: 720x540 gives ratio 2 and 360x270;
        // 100x300 gives ratio 0.667 and 150x450.
        int width = photoInfo.getPhotoWidth() == 0 ? maxImageWidth : photoInfo.getPhotoWidth();
        int height = photoInfo.getPhotoHeight() == 0 ? maxImageHeight : photoInfo.getPhotoHeight();
        //计算缩放比例
        float ratio = 1f;
        if (height > maxImageHeight || width > maxImageWidth) {
            ratio = Math.max(height / (maxImageHeight + 0f), width / (maxImageWidth + 0f));
        } else if (height < minImageHeight || width < minImageWidth) {
            ratio = Math.min(height / (minImageHeight + 0f), width / (minImageWidth + 0f));
        }

        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        layoutParams.width = (int) (width / ratio);
        layoutParams.height = (int) (height / ratio);
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "scaleRadio:" + ratio + ", iw:" + photoInfo.getPhotoWidth() + ", ih:" + photoInfo.getPhotoHeight() + ", w:" + layoutParams.width + ", h:" + layoutParams.height);
        }
        mContentView.setLayoutParams(layoutParams);
        // For messages this user is sending, the progress bar is set 10 dp narrower than the
        // image.
        if (!uiMessage.isReceive() && uploadProgressBar != null) {
            ViewGroup.LayoutParams progressBarParams = uploadProgressBar.getLayoutParams();
            progressBarParams.width = layoutParams.width - UIHelper.dp2px(getContext(), 10);
            uploadProgressBar.setLayoutParams(progressBarParams);
        }
    }

    private void setContentLongClickListener(IMessage uiMessage) {
        mContentContainer.setOnLongClickListener(mOnLongClickListener); //长按消息时弹出快捷项目菜单
    }
}

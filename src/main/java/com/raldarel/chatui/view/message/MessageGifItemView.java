/*
 * Message row that shows a sticker or animated emoji, loaded with Glide into a GIF-capable image
 * view. Binding first sizes the view: type 5 messages get a fixed square taken from a dimension
 * with no margins, and other types wrap their content with the same margin on every side. The
 * image is a fixed drawable for like messages. Otherwise it is a local emoji that matches the
 * message content, or else the photo URL in the message extra. The photo's recorded width and
 * height are applied when both are positive. Any failure leaves the sized view empty.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.kchat.core.model.message.extra.PhotoInfo;

import pl.droidsonroids.gif.GifImageView;

/**
 * @Description: 消息 只有表情
 */

public class MessageGifItemView extends MessageItemView{
    private static final String TAG = "MessageGifItemView";
    private GifImageView mContentView;
    private View mMessageViewLayout;
    //头像距离时间距离
    private int avatarMarginBottom;
    public MessageGifItemView(Context context) {
        super(context);
    }

    public MessageGifItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MessageGifItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        super.init();
        avatarMarginBottom = getResources().getDimensionPixelSize(R.dimen.alritra_chat_ui_chat_avatar_marginBottom);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mContentView = (GifImageView) findViewById(R.id.alritra_chat_ui_chat_message_content);
    }

    @Override
    public void setMessageContent() {
        if (mUIMessage == null) {
            return;
        }

        mContentAreaView.setOnLongClickListener(mOnLongClickListener);
        mContentView.setOnLongClickListener(mOnLongClickListener);
        mContentContainer.setOnClickListener(mOnClickListener);
        mContentView.setOnClickListener(mOnClickListener);

        // The existing layout params are edited in place and cast to FrameLayout params, so the
        // content view must sit inside a FrameLayout.
        ViewGroup.LayoutParams layoutParams = mContentView.getLayoutParams();
        // Type 5 gets the same size on both sides, and all margins are zeroed so that margins set
        // by the other branch on a reused view do not remain.
        if (mUIMessage.getType() == 5) {
            //大表情
            int maxImageSize =
                    (int) ChatResources.INSTANCE.getResources().getDimension(mContentView.getContext(), R.dimen.alritra_chat_ui_chat_gif_message_image_size);
            layoutParams.height = maxImageSize;
            layoutParams.width = maxImageSize;

            ((FrameLayout.LayoutParams) layoutParams).rightMargin = 0;
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = 0;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = 0;
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = 0;
        } else {
            // Other types let the view wrap the image and add the same margin on every side.
            int margins =
                    (int) ChatResources.INSTANCE.getResources().getDimension(mContentView.getContext(), R.dimen.alritra_chat_ui_chat_gif_message_gif_margin);
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            ((FrameLayout.LayoutParams) layoutParams).rightMargin = margins;
            ((FrameLayout.LayoutParams) layoutParams).leftMargin = margins;
            ((FrameLayout.LayoutParams) layoutParams).topMargin = margins;
            ((FrameLayout.LayoutParams) layoutParams).bottomMargin = margins;

        }

        try {
            String content = mUIMessage.getMessage().getContent();
            if (mUIMessage.isLike()) {
                //固定分辨率
                mContentView.setLayoutParams(layoutParams);
                // Like messages show a fixed drawable; clearing Glide first stops an earlier load
                // on this view from replacing it.
                Drawable drawable = ChatResources.INSTANCE.getResources().getDrawable(mContentView.getContext(), "chat_icon_fabulous_2");
                Glide.with(getContext()).clear(mContentView);
                mContentView.setImageDrawable(drawable);
            } else {
                //优先查找本地gif;
                Emoji emoji = EmojiManager.getInstance().findEmoji(content);
                // The emoji is looked up by the raw message content. The photo info is read either
                // way, and any exception while reading it goes to the catch below.
                PhotoInfo photoInfo = mUIMessage.getMessage().getAppExtra().getPhotoInfo();
                if (emoji != null) {//本地gif不为空
                    // Recorded dimensions replace the size chosen above only when both are
                    // positive. Otherwise the file loads at its original size rather than being
                    // fitted to the view.
                    if (photoInfo != null && photoInfo.getPhotoWidth() > 0 && photoInfo.getPhotoHeight() > 0) {
                        layoutParams.width = photoInfo.getPhotoWidth();
                        layoutParams.height = photoInfo.getPhotoHeight();
                        mContentView.setLayoutParams(layoutParams);
                        Glide.with(getContext()).load(emoji.getFile()).into(mContentView);
                    } else {
                        mContentView.setLayoutParams(layoutParams);
                        Glide.with(getContext()).load(emoji.getFile()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(mContentView);
                    }
                } else {
                    //本地gif为空时从消息里的图片地址加载
                    if (photoInfo != null) {
                        String url = photoInfo.getPhotoUrl();
                        // Same sizing rule as for local emoji: both recorded dimensions must be
                        // positive, or the URL loads at its original size.
                        if (photoInfo.getPhotoWidth() > 0 && photoInfo.getPhotoHeight() > 0) {
                            layoutParams.width = photoInfo.getPhotoWidth();
                            layoutParams.height = photoInfo.getPhotoHeight();
                            mContentView.setLayoutParams(layoutParams);
                            Glide.with(getContext()).load(url).into(mContentView);
                        } else {
                            mContentView.setLayoutParams(layoutParams);
                            Glide.with(getContext()).load(url).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).into(mContentView);
                        }
                    } else {
                        // With neither a local emoji nor photo info there is nothing to load, so
                        // this throw sends control to the catch below.
                        throw new NullPointerException("Emoji Photo is null!");
                    }
                }
            }
        } catch (Exception e) {
            // On any failure the computed params are still applied and any pending Glide load is
            // cleared, leaving an empty view at that size.
            mContentView.setLayoutParams(layoutParams);
            Glide.with(getContext()).clear(mContentView);
            mContentView.setImageDrawable(null);
        }
    }
}

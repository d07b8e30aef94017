/*
 * Builds the bubble once per emoji: the constructor sets up a padded frame holding the image view
 * inside a non-touchable popup window, and each show call sizes that window for the anchor, places
 * it and starts loading the emoji file. The window and content view are kept for the object's
 * lifetime, so show can be called again for the same emoji and dismiss can be called at any time.
 */
package com.raldarel.chatui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.Glide;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.resources.ChatResources;

/**
 * Enlarged emoji shown in a bubble above the pressed emoji cell while the finger is down. GIFs
 * (type 6) are shown at the GIF preview size on their own background colour and play; other
 * emojis at twice the cell size. The bubble takes no touches, so the release still reaches the
 * cell, which dismisses it.
 */
public class EmojiPreviewView {
    private static final String TAG = "EmojiPreviewView";
    private static final int GIF_TYPE = 6;

    private final Context mContext;
    private final Emoji mEmoji;
    private final PopupWindow mWindow;
    private final FrameLayout mContentView;
    private final ImageView mImageView;

    public EmojiPreviewView(Context context, Emoji emoji) {
        mContext = context;
        mEmoji = emoji;
        mContentView = new FrameLayout(context);
        // This padding is added to both sides of the image size in show, so the window wraps the
        // image and its frame.
        int padding = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_emoji_preview_padding);
        mContentView.setPadding(padding, padding, padding, padding);
        Drawable background = ChatResources.INSTANCE.getResources().getDrawable(context, R.drawable.alritra_chat_ui_emoji_preview_background);
        mContentView.setBackground(background);
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // A null emoji still builds the window, but show returns before displaying anything.
        if (emoji != null && emoji.getType() == GIF_TYPE) {
            mImageView.setBackgroundColor(ChatResources.INSTANCE.getResources().getColor(context, R.color.alritra_chat_ui_chat_preview_gif_bg_color));
        }
        mContentView.addView(mImageView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mWindow.setTouchable(false);
        mWindow.setFocusable(false);
        mWindow.setOutsideTouchable(false);
        // With clipping off, the window is drawn at the computed coordinates as given; show clamps
        // only the x coordinate to the screen.
        mWindow.setClippingEnabled(false);
        mWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
    }

    /**
     * Shows the bubble centred above the anchor (below it when there is no room above).
     */
    public void show(View anchor) {
        // A view without a window token is not attached to a window, and showing a popup against
        // it would fail.
        if (anchor == null || mEmoji == null || anchor.getWindowToken() == null) {
            return;
        }
        try {
            int imageSize;
            if (mEmoji.getType() == GIF_TYPE) {
                imageSize = (int) ChatResources.INSTANCE.getResources().getDimension(mContext, R.dimen.alritra_chat_ui_chat_gif_preview_size);
            } else {
                // Example: a 48 by 48 pixel cell gives 96, and with padding of 8 on each side the
                // window is 112 by 112.
                imageSize = Math.max(anchor.getWidth(), anchor.getHeight()) * 2;
            }
            int width = imageSize + mContentView.getPaddingLeft() + mContentView.getPaddingRight();
            int height = imageSize + mContentView.getPaddingTop() + mContentView.getPaddingBottom();
            mWindow.setWidth(width);
            mWindow.setHeight(height);

            int[] location = new int[2];
            anchor.getLocationOnScreen(location);
            // Example: an anchor at x 100 and 48 wide has its centre at 124; minus half of 112
            // gives x 68.
            int x = location[0] + anchor.getWidth() / 2 - width / 2;
            int y = location[1] - height;
            // A negative y means the bubble would go above the screen top, so it is put right
            // under the anchor.
            if (y < 0) {
                y = location[1] + anchor.getHeight();
            }
            int screenWidth = anchor.getResources().getDisplayMetrics().widthPixels;
            // When the window is wider than the screen, the upper bound is negative and the lower
            // bound of 0 wins.
            x = Math.max(0, Math.min(x, screenWidth - width));

            // The load runs asynchronously, so the window may appear empty until the file arrives.
            Glide.with(mContext).load(mEmoji.getFile()).into(mImageView);
            mWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        } catch (Exception e) {
            SDKLog.e(TAG, "show err:", e);
        }
    }

    public void dismiss() {
        try {
            // Checking first means repeated releases leave an already closed bubble alone.
            if (mWindow.isShowing()) {
                mWindow.dismiss();
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "dismiss err:", e);
        }
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }
}

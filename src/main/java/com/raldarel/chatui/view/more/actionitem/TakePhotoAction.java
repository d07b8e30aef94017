/*
 * Camera entry of the more panel. It shows the camera icon with a localized title, and when tapped
 * it opens the picture chooser in camera mode and hands the result to the callback set by its
 * owner.
 */
package com.raldarel.chatui.view.more.actionitem;

import android.app.Activity;
import android.content.Context;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.picture.PictureApi;
import com.raldarel.chatui.picture.PictureSDKManager;

/**
 * 拍照
 */
public class TakePhotoAction extends BaseMoreAction {
    private PictureApi.ChatPictureChooseCallback callback;

    public TakePhotoAction(Context context) {
        super(context);
    }

    @Override
    public int getActionResId() {
        return R.drawable.chat_icon_camera;
    }

    @Override
    public String getActionTitle() {
        return LanguageManager.getLangKey("AlriTraChat00039");
    }

    @Override
    public void doAction() {
        // Without a callback the tap does nothing. The Context must be an Activity, or the cast
        // throws.
        if (callback != null) {
            PictureSDKManager.choosePicture((Activity) mContext,PictureApi.PICTURE_FROM_CAMERA, LanguageManager.getLangKey("AlriTraChat00107"), callback);
        }
    }

    public void setPictureChooseCallback(PictureApi.ChatPictureChooseCallback callback) {
        this.callback = callback;
    }
}

/*
 * Gallery entry of the more panel. It shows the photo icon with a localized title, and when tapped
 * it opens the picture chooser in pick mode and hands the result to the callback set by its owner.
 */
package com.raldarel.chatui.view.more.actionitem;

import android.app.Activity;
import android.content.Context;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.picture.PictureApi;
import com.raldarel.chatui.picture.PictureSDKManager;

/**
 * 选择照片
 */

public class SelectPhotoAction extends BaseMoreAction {
    private PictureApi.ChatPictureChooseCallback callback;

    public SelectPhotoAction(Context context) {
        super(context);
    }

    @Override
    public int getActionResId() {
        return R.drawable.chat_icon_photo;
    }

    @Override
    public String getActionTitle() {
        return LanguageManager.getLangKey("AlriTraChat00043");
    }

    @Override
    public void doAction() {
        // Without a callback the tap does nothing. The Context must be an Activity, or the cast
        // throws.
        if (callback != null) {
            PictureSDKManager.choosePicture((Activity) mContext,PictureApi.PICTURE_FROM_PICK, LanguageManager.getLangKey("AlriTraChat00156"), callback);
        }
    }

    public void setPictureChooseCallback(PictureApi.ChatPictureChooseCallback callback) {
        this.callback = callback;
    }
}

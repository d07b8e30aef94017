/*
 * Saves the photo of an image message to device storage from the quick menu. doAction first checks
 * that the message has photo info and that a host activity exists. Up to Android 9 it also checks
 * that write-storage permission is granted. Glide then downloads the photo as a Bitmap, an RxJava
 * Single writes it to a file on the io scheduler, and a toast on the main thread reports success
 * or failure. When the permission is missing, the request goes through the current fragment and
 * this call stops without saving.
 */
package com.raldarel.chatui.floatmenu.impl;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldarel.chat.helper.BitmapUtils;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.floatmenu.QuickActionType;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.PhotoInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import pub.devrel.easypermissions.EasyPermissions;

public class SavePictureQuickAction extends BaseQuickAction {

    public SavePictureQuickAction(Context context, IMessage message) {
        super(context, message);
    }

    /**
     * 获取快捷菜单类型
     *
     * @return 快捷菜单类型
     */
    @Override
    public QuickActionType getAction() {
        return QuickActionType.SAVE_PICTURE;
    }

    /**
     * 获取菜单标题
     *
     * @return 菜单标题
     */
    @Override
    public String getTitle() {
        return LanguageManager.getLangKey("AlriTraChat00111");
    }

    /**
     * 获取菜单的icon
     *
     * @return icon的布局id
     */
    @Override
    public int getIconResId() {
        return R.drawable.chatsdk_icon_custom_menu_item_save;
    }

    /**
     * 执行该菜单项需要的动作
     */
    @Override
    public void doAction() {
        // Only messages whose type is 2 are handled; for any other type, or a null message, the
        // tap does nothing.
        if (message != null && message.getType() == 2) {
            MessageInfo messageInfo = message.getMessage();
            // Each link in the chain to the PhotoInfo is null-checked, because any missing part
            // leaves no URL to load.
            if (messageInfo != null && messageInfo.getAppExtra() != null && messageInfo.getAppExtra().getPhotoInfo() != null) {
                PhotoInfo photoInfo = messageInfo.getAppExtra().getPhotoInfo();
                final Activity activity = ChatFragmentManager.getInstance().getActivity();
                if (activity == null) {
                    return;
                }
                // The storage check applies only up to API 28 (Android 9). For example, SDK_INT 28
                // without the permission leads to a request and a return, while SDK_INT 29 goes
                // straight to the download.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P && !EasyPermissions.hasPermissions(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    BaseFragment fragment = ChatFragmentManager.getInstance().getCurrentFragment();
                    if (fragment != null) {
                        // The request is made on the current fragment, so that fragment's
                        // permission callback receives request code 10002. If there is no current
                        // fragment, nothing is requested. In both cases the method returns here,
                        // so the user has to tap the entry again after granting.
                        EasyPermissions.requestPermissions(fragment, LanguageManager.getLangKey("AlriTraChat00156"), 10002, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                    return;
                }

                // The load is tied to the activity through Glide.with. This target only overrides
                // onResourceReady, so a failed download shows no toast at all.
                Glide.with(activity).asBitmap().load(photoInfo.getPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(final Bitmap resource, Transition<? super Bitmap> transition) {
                        Single.create(new SingleOnSubscribe<Boolean>() {
                            @Override
                            public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                                // Writing the file happens inside the Single, so it runs on the io
                                // scheduler and not in Glide's main-thread callback. The boolean
                                // returned by saveBitmap2file decides which toast appears below.
                                emitter.onSuccess(BitmapUtils.saveBitmap2file(resource, activity));

                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00091"));
                                } else {
                                    CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00132"));
                                }
                            }
                        });
                    }
                });
            }
        }
    }
}

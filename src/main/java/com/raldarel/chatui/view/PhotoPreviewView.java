/*
 * Shows a chat photo full screen in a popup window and lets the user save it to the device.
 * initView wires taps on the background or photo to dismiss the window and a long press to open a
 * bottom save dialog. show(anchor) sizes the window to the screen and then calls loadImage.
 * loadImage uses the first source that exists: the given local path, then a cache file named by
 * the MD5 of the photo URL, and otherwise the network URL with the thumbnail URL as an early
 * preview. Saving loads the photo URL as a bitmap, writes it on an IO thread and reports the
 * outcome in a toast.
 */
package com.raldarel.chatui.view;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.helper.BitmapUtils;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.floatmenu.PopupWindows;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.image.CustomSimpleTarget;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.CustomToast;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.message.extra.PhotoInfo;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 图片预览
 */
public class PhotoPreviewView extends PopupWindows {

    private static final String TAG = "PhotoPreviewView";

    private ViewGroup mRootView;
    private PhotoView photoView;
    /**
     * Supplies the URLs and pixel size; loadImage returns early when it is null.
     */
    private PhotoInfo photoInfo;
    /**
     * Tried before any cache or network source; an empty path, or one whose file no longer exists,
     * falls through to the URL lookup.
     */
    private String localPath;
    /**
     * Set in initView; the save dialog and show read it afterwards.
     */
    private Context context;

    public PhotoPreviewView(Context context, PhotoInfo photoInfo, String localPath) {
        super(context);
        this.photoInfo = photoInfo;
        this.localPath = localPath;
        initView(context);
    }

    private void initView(final Context activity) {
        mRootView = (ViewGroup) View.inflate(activity, R.layout.alritra_chat_ui_chat_photo_preview_layout, null);
        setContentView(mRootView);
        setIsSetSystemUiVisibility(true);
        photoView = mRootView.findViewById(R.id.photoView);

        context = activity;
        // Taps on the background and on the photo both close the popup; the null check makes a tap
        // harmless when no window exists.
        mRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });

        photoView.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (mWindow != null) {
                    mWindow.dismiss();
                }
            }
        });

        // Returning false leaves the long press unconsumed, so other handling of the same gesture
        // can still run.
        photoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSaveDialog();
                return false;
            }
        });
    }

    private void showSaveDialog() {
        final Dialog dialog = new Dialog(context, R.style.CustomDialog);
        View layout = View.inflate(context, R.layout.alritra_chat_ui_chat_save_photo_dialog, null);
        TextView tvSave = layout.findViewById(R.id.tv_save_picture_to_local);
        TextView tvCancel = layout.findViewById(R.id.tv_cancel_save);

        tvSave.setText(LanguageManager.getLangKey("AlriTraChat00111"));
        tvCancel.setText(LanguageManager.getLangKey("AlriTraChat00033"));

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On API levels above 28 the storage permission is not checked; at 28 and below,
                // saving needs WRITE_EXTERNAL_STORAGE.
                if (Build.VERSION.SDK_INT > 28 || EasyPermissions.hasPermissions(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    // The bitmap handed to saveBitmap2file is decoded from the photo URL through
                    // Glide, not taken from the resized image shown in the view.
                    Glide.with(context).asBitmap().load(photoInfo.getPhotoUrl()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // saveBitmap2file runs on an IO thread, and its Boolean result is
                            // delivered on the main thread, where the toast is shown.
                            Single.create(new SingleOnSubscribe<Boolean>() {
                                @Override
                                public void subscribe(SingleEmitter<Boolean> emitter) throws Exception {
                                    emitter.onSuccess(BitmapUtils.saveBitmap2file(resource, context));

                                }
                            })
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean saveSuccess) throws Exception {
                                            if (saveSuccess) {
                                                CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00091"));
                                            } else {
                                                CustomToast.showShort(LanguageManager.getLangKey("AlriTraChat00132"));
                                            }
                                        }
                                    });
                        }
                    });
                } else {
                    // Without permission, the request goes through the current chat fragment with
                    // code 10002, so that fragment receives the result; if no fragment is current,
                    // nothing is requested.
                    BaseFragment baseFragment = ChatFragmentManager.getInstance().getCurrentFragment();
                    if(baseFragment!=null){
                        EasyPermissions.requestPermissions(baseFragment, LanguageManager.getLangKey("AlriTraChat00156"),
                                10002, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                }
                // The dialog closes right away in both branches; the bitmap load and the save keep
                // running after it is gone.
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.SavePhotoDialogAnimation);
        dialog.setContentView(layout);
        dialog.show();
    }


    /**
     * Precondition: the anchor's context must be an Activity, because it is cast to get the screen
     * height. mWindow is sized only after preShow, and the image load starts only once the window
     * is showing.
     */
    public void show(View anchor) {
        preShow();
        mWindow.setWidth(UIHelper.getScreenRealWidth(context));
        mWindow.setHeight(UIHelper.getScreenTotalHeight((Activity)anchor.getContext()));
        mWindow.showAtLocation(anchor, Gravity.CENTER, 7, 112);
        loadImage();
    }


    /**
     * 加载预览图片
     */
    private void loadImage() {
        if (photoInfo == null) return;

        String originPath = photoInfo.getPhotoUrl();

        String thumbPath;

        thumbPath = photoInfo.getPhotoThumbUrl();

        int resultWidth;
        int resultHeight;
        int screenWidth = UIHelper.getScreenWidth(photoView.getContext());
        int screenHeight = UIHelper.getScreenHeight(photoView.getContext());
        SDKLog.d(TAG,"screenWidth:"+screenWidth);
        SDKLog.d(TAG,"screenWidth:"+screenHeight);
        // Chooses the decode size. If either photo dimension exceeds the screen, the screen size
        // is used; otherwise the photo's own size is kept. For example, on a 1080x1920 screen a
        // 3000x2000 photo gives 1080x1920, while an 800x600 photo stays 800x600.
        if (screenWidth < photoInfo.getPhotoWidth() || screenHeight < photoInfo.getPhotoHeight()) {
            resultWidth = screenWidth;
            resultHeight = screenHeight;
        } else {
            resultWidth = photoInfo.getPhotoWidth();
            resultHeight = photoInfo.getPhotoHeight();
        }
        SDKLog.d(TAG,"resultWidth:"+resultWidth);
        SDKLog.d(TAG,"resultHeight:"+resultHeight);
        RequestOptions.formatOf(DecodeFormat.PREFER_RGB_565);
        // One placeholder image serves both while loading and on error; skipMemoryCache keeps
        // these bitmaps out of Glide's memory cache.
        final RequestOptions requestOptions = RequestOptions.placeholderOf(R.drawable.chatsdk_chat_photo_message_placeholder_image)
                .error(R.drawable.chatsdk_chat_photo_message_placeholder_image)
                .skipMemoryCache(true);
        //判断本地图片
        if(!TextUtils.isEmpty(localPath) && (new File(localPath)).exists()){
            Glide.with(photoView).load(localPath).apply(requestOptions.override(resultWidth, resultHeight)).into(photoView);
        }else{
            //判断一下是否存在缓存图片
            String md5Name = EncryptHelper.md5(photoInfo.getPhotoUrl());
            // The cache file is the MD5 of the photo URL inside the file transfer image directory;
            // an empty hash skips the lookup and goes straight to the network.
            if(!TextUtils.isEmpty(md5Name)){
                File file = new File(ChatManager.getInstance().getFileTransfer().getImageDir(), md5Name);
                if(file.exists()){
                    Glide.with(photoView).load(file).apply(requestOptions.override(resultWidth, resultHeight)).into(photoView);
                }else{
                    // The photo URL loads into the view while the thumbnail URL, decoded at a
                    // quarter of each side (270x480 for a 1080x1920 target), fills the view until
                    // the full image arrives.
                    Glide.with(photoView)
                            .load(originPath)
                            .thumbnail(Glide.with(photoView).load(thumbPath).apply(requestOptions.override(resultWidth / 4, resultHeight / 4)))
                            .apply(requestOptions.override(resultWidth, resultHeight))
                            .into(photoView);
                    // A second request downloads the photo URL without displaying it and hands the
                    // data to CustomSimpleTarget together with that URL.
                    Glide.with(photoView).load(originPath).downloadOnly(new CustomSimpleTarget(originPath));
                }
            }else{
                Glide.with(photoView)
                        .load(originPath)
                        .thumbnail(Glide.with(photoView).load(thumbPath).apply(requestOptions.override(resultWidth / 4, resultHeight / 4)))
                        .apply(requestOptions.override(resultWidth, resultHeight))
                        .into(photoView);
                Glide.with(photoView).load(originPath).downloadOnly(new CustomSimpleTarget(originPath));
            }
        }
    }
}

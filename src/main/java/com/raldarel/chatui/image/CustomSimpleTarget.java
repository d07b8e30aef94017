/*
 * A Glide target for downloaded image files: when Glide hands over the downloaded file,
 * onResourceReady starts an RxJava job on the io scheduler. That job asks ChatManager's file
 * transfer for the output path of the URL's MD5 name and calls copy to duplicate the bytes there.
 * copy reports nothing back; success shows only as the destination file existing afterwards.
 */
package com.raldarel.chatui.image;

import android.text.TextUtils;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.ChatManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 将下载的图片复制到聊天图片目录，文件名为图片地址的MD5
 */
public class CustomSimpleTarget extends SimpleTarget<File> {
    public static final String TAG = "CustomSimpleTarget";
    /**
     * Source of the destination file name; when it is null or empty, onResourceReady does nothing.
     */
    private String imgUrl;

    public CustomSimpleTarget(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public void onResourceReady(final File resource, Transition<? super File> transition) {
        if (!TextUtils.isEmpty(imgUrl)) {
            // The copy runs under subscribeOn(Schedulers.io()), so the disk work leaves the thread
            // Glide calls back on. No observer is passed to subscribe, so the copy is the only
            // effect.
            Observable.create(new ObservableOnSubscribe<File>() {
                @Override
                public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                    File file = null;
                    if (resource != null && resource.exists()) {
                        String fileName = EncryptHelper.md5(imgUrl);
                        file = new File(ChatManager.getInstance().getFileTransfer().getImageOutPath(fileName));
                        copy(resource, file);
                    }
                    if (file != null && file.exists()) {
                        emitter.onNext(file);
                    }
                }
            }).subscribeOn(Schedulers.io())
                .subscribe();
        }
    }

    /**
     * Overwrites destFile with srcFile's contents in 1024-byte chunks. Any exception while opening
     * or copying deletes destFile so a partial copy is not left behind. The exception is logged
     * only under debug logging, and nothing is thrown to the caller.
     */
    public void copy(File srcFile, File destFile) {
        FileInputStream inputStream = null;
        FileOutputStream outputStream = null;
        try {
            inputStream = new FileInputStream(srcFile);
            outputStream = new FileOutputStream(destFile);
            byte[] buffer = new byte[1024];
            int read;
            while ((read = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, read);
            }
        } catch (Exception e) {
            destFile.delete();
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, e.toString());
            }
        } finally {
            try {
                if (inputStream != null ) inputStream.close();
                if (outputStream != null ) outputStream.close();
            } catch (IOException e) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.e(TAG, e.toString());
                }
            }
        }
    }

}

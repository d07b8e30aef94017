/*
 * Builds camera-capture Intents and the Uris they write to, under the activity's files or cache
 * directory. The fixed-name picture and the crop target each reuse one file, so each new capture
 * overwrites the last. The chat capture instead gets a new millisecond-stamped name, held in a
 * static field that getChatPictureUri reads back. Camera Uris go through a FileProvider whose
 * authority is the package name plus a suffix, so the manifest must declare that provider.
 */
package com.raldarel.chatui.picture.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;

public class IntentUtils {

    // camera
    private static final String PICTURE_NAME = "alritra_sdk_camera_picture.png";
    private static final String CROP_NAME = "alritra_sdk_crop_picture.png";

    // 聊天拍照保存的文件名
    private static String chatCameraFileName = null;

    public static Intent getCameraIntent(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each call targets the same fixed file, so a new capture replaces the previous one.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getPictureUri(activity));
        return intent;
    }

    /**
     * 获取聊天拍照的Intent，每次生成新的文件名
     */
    public static Intent getChatCameraIntent(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The name is kept in a static field so that later getChatPictureUri calls resolve the
        // same file, until the next call here replaces it.
        chatCameraFileName = System.currentTimeMillis() + ".jpg";
        intent.putExtra(MediaStore.EXTRA_OUTPUT, getChatPictureUri(activity));
        return intent;
    }

    //uri with png filename
    public static Uri getPictureUri(Activity activity) {

        File pictureFile = new File(activity.getFilesDir(), PICTURE_NAME);
        return FileProvider.getUriForFile(activity, getFileProvider(activity), pictureFile);
    }

    public static Uri getChatPictureUri(Activity activity) {

        // Returns null until getChatCameraIntent has set a file name, so that method must run
        // first.
        if (chatCameraFileName != null) {
            File pictureFile = new File(activity.getFilesDir(), chatCameraFileName);
            return FileProvider.getUriForFile(activity, getFileProvider(activity), pictureFile);
        }
        return null;
    }

    //uri with png filename
    public static Uri getCropUri(Activity activity) {

        // Unlike the camera Uris, this is a plain file Uri into the cache directory rather than a
        // FileProvider one.
        return Uri.fromFile(new File(activity.getCacheDir(), CROP_NAME));
    }

    private static String getFileProvider(Activity activity) {

        // A null activity yields an empty authority string here rather than an exception.
        if (activity == null) {
            return "";
        }

        return activity.getPackageName() + ".fileprovider";
    }
}

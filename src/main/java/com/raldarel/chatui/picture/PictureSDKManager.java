/*
 * A static facade over a single PictureApi, created once through PictureApi.Factory in a lazily
 * initialized holder singleton. Every static method forwards its arguments unchanged to that
 * instance. Overloads without a callback supply a new UnityPictureCallback: the choose-and-upload
 * overload constructs it with true, and the choose and upload overloads construct it with no
 * argument.
 */
package com.raldarel.chatui.picture;

import android.app.Activity;

import com.raldarel.chatui.picture.impl.UnityPictureCallback;

public class PictureSDKManager {
    private final PictureApi mApi;

    public static PictureSDKManager getInstance() {
        return Instance.instance;
    }

    private PictureSDKManager() {
        // Because the API is created in the private constructor, every caller of getApi shares the
        // same implementation instance.
        mApi = PictureApi.Factory.create();
    }

    /**
     * Holder idiom: the manager and its API come into being on the first getInstance call.
     */
    private static class Instance {
        private static final PictureSDKManager instance = new PictureSDKManager();
    }

    public PictureApi getApi() {
        return mApi;
    }

    /**
     * This overload routes results to a UnityPictureCallback built with true, unlike the other
     * callback-free overloads.
     */
    public static void chooseAndUploadPicture(Activity activity, String title,
                                              int type, String token, String formKey,
                                              int maxWidth, int maxHeight, int quality,
                                              String uid) {
        chooseAndUploadPicture(activity, title, type, token, formKey, maxWidth, maxHeight, quality, uid, new UnityPictureCallback(true));
    }

    public static void chooseAndUploadPicture(Activity activity, String title,
                                              int type, String token, String formKey,
                                              int maxWidth, int maxHeight, int quality,
                                              String uid, PictureApi.PictureUploadCallback callback) {
        getInstance().getApi().chooseAndUploadPicture(activity, title, type, token, formKey, maxWidth, maxHeight, quality, uid, callback);
    }

    /**
     * This overload sends the chosen file to a default UnityPictureCallback; type is
     * PICTURE_FROM_CAMERA or PICTURE_FROM_PICK.
     */
    public static void choosePicture(Activity activity, int type, int mMaxWidth, int mMaxHeight, String defaultPath) {
        getInstance().getApi().choosePicture(activity, type, mMaxWidth, mMaxHeight, defaultPath, new UnityPictureCallback());
    }

    public static void choosePicture(Activity activity, int type, int mMaxWidth, int mMaxHeight, String defaultPath, PictureApi.PictureChooseCallback callback) {
        getInstance().getApi().choosePicture(activity, type, mMaxWidth, mMaxHeight, defaultPath, callback);
    }

    /**
     * This overload reports the upload result to a default UnityPictureCallback.
     */
    public static void uploadPicture(Activity activity, String filePath, int quality, String uid, String formKey, String token) {
        getInstance().getApi().uploadPicture(activity, filePath, quality, uid, formKey, token, new UnityPictureCallback());
    }

    public static void uploadPicture(Activity activity, String filePath, int quality, String uid, String formKey, String token, PictureApi.PictureUploadCallback callback) {
        getInstance().getApi().uploadPicture(activity, filePath, quality, uid, formKey, token, callback);
    }

    /**
     * The chat variant has no callback-free overload, so the caller must supply a
     * ChatPictureChooseCallback.
     */
    public static void choosePicture(Activity activity, int type, String defaultPath, PictureApi.ChatPictureChooseCallback callback) {
        getInstance().getApi().choosePicture(activity, type, defaultPath, callback);
    }
}

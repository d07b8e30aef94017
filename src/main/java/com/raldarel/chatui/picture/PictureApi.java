/*
 * Defines the contract for choosing images from the camera or gallery and uploading them. It
 * groups source constants, result codes and three callback shapes. Factory.create returns a new
 * PictureApiImpl on every call.
 */
package com.raldarel.chatui.picture;

import android.app.Activity;
import android.net.Uri;

import com.raldarel.chatui.picture.impl.PictureApiImpl;

public interface PictureApi {
    /**
     * These are the values passed as the type argument of the choose methods.
     */
    int PICTURE_FROM_CAMERA = 0;
    int PICTURE_FROM_PICK = 1;

    /**
     * These result codes are reported through resultCode and the upload callback's code.
     */
    int CODE_OK = 0;
    int CODE_CANCEL = 1;
    int CODE_ERROR = 2;
    int CODE_PERMISSION_DENIED = 3;

    interface PictureChooseCallback {
        void onPictureChooseResult(String filePath, int type);
    }

    /**
     * This callback reports the chosen image's Uri and pixel size together with one of the CODE_
     * values.
     */
    interface ChatPictureChooseCallback {
        void onChatPictureChooseResult(Uri imageUri, int imageWidth, int imageHeight, int resultCode);
    }

    interface PictureUploadCallback {

        /**
         * @param filePath path of the uploaded file
         * @param url      image url
         * @param code     {@link #CODE_OK},{@link #CODE_CANCEL},{@link #CODE_ERROR}
         * @param error    error description
         */
        void onPictureUploadResult(String filePath, String url, int code, String error);
    }

    void choosePicture(Activity activity, int type, int maxWidth, int maxHeight, String defaultPath, PictureChooseCallback callback);

    void choosePicture(Activity activity, int type, String defaultPath, ChatPictureChooseCallback callback);

    PictureChooseCallback getCallback();

    ChatPictureChooseCallback getChatPictureCallback();

    void uploadPicture(Activity activity, String filePath, int quality, String uid, String formKey, String token, PictureUploadCallback callback);

    void chooseAndUploadPicture(Activity activity, String title, int type, String token, String formKey, int maxWidth, int maxHeight, int quality, String uid, PictureUploadCallback callback);


    /**
     * Each call makes a separate implementation, and PictureSDKManager keeps one for reuse.
     */
    class Factory {
        public static PictureApi create() {
            return new PictureApiImpl();
        }
    }
}

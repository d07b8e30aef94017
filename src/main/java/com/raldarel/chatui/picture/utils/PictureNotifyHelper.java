/*
 * Turns picture-picking outcomes into calls on callbacks held by the PictureApi that
 * PictureSDKManager returns. There are two parallel families. One reports a file path plus a
 * result code; the other reports a Uri with pixel width and height plus a code. Each public method
 * logs, then funnels into one private dispatcher per family, which fetches the current callback at
 * call time and does nothing when none is set.
 */
package com.raldarel.chatui.picture.utils;

import android.net.Uri;
import android.util.Log;

import com.raldarel.chatui.picture.PictureApi;
import com.raldarel.chatui.picture.PictureSDKManager;

public class PictureNotifyHelper {

    private static final String TAG = "PictureNotifyHelper";

    /**
     * 通知图片选择成功
     * @param path 文件路径
     */
    public static void notifyPictureSuccess(String path) {

        Log.d(TAG, "notifyPictureSuccess path:" + path);
        // Only the success case carries a path; the cancel, error and denied cases pass null.
        notifyPicture(path, PictureApi.CODE_OK);
    }

    /**
     * 通知图片选择取消
     */
    public static void notifyPictureCancel() {

        Log.d(TAG, "notifyPictureCancel");
        notifyPicture(null, PictureApi.CODE_CANCEL);
    }

    /**
     * 通知图片选择出错
     */
    public static void notifyPictureError() {

        Log.d(TAG, "notifyPictureError");
        notifyPicture(null, PictureApi.CODE_ERROR);
    }

    /**
     * 通知权限被拒绝
     */
    public static void notifyPermissionDenied() {

        Log.d(TAG, "notifyPermissionDenied");
        notifyPicture(null, PictureApi.CODE_PERMISSION_DENIED);
    }

    private static void notifyPicture(String path, int action) {

        // The callback is looked up on every call, so one registered after earlier notifications
        // still receives later results.
        PictureApi api = PictureSDKManager.getInstance().getApi();
        PictureApi.PictureChooseCallback callback = api.getCallback();

        // With no callback set, the result is dropped after the log line.
        if (callback != null) {
            callback.onPictureChooseResult(path, action);
        }
    }

    public static void notifyChatPictureSuccess(Uri picUri, int width, int height) {
        Log.d(TAG, "notifyPictureSuccess picUri:" + picUri);
        // Width and height are passed through unchanged, and picUri is not checked here.
        notifyChatPicture(picUri, width, height, PictureApi.CODE_OK);
    }

    public static void notifyChatPictureCancel() {
        Log.d(TAG, "notifyPictureCancel");
        // Failure cases send -1 sizes, so a receiver must not treat them as real dimensions.
        notifyChatPicture(null, -1, -1, PictureApi.CODE_CANCEL);
    }

    public static void notifyChatPictureError() {
        Log.d(TAG, "notifyPictureError");
        notifyChatPicture(null, -1, -1, PictureApi.CODE_ERROR);
    }

    public static void notifyChatPermissionDenied() {
        Log.d(TAG, "notifyPermissionDenied");
        notifyChatPicture(null, -1, -1, PictureApi.CODE_PERMISSION_DENIED);
    }

    /**
     * Same action codes as notifyPicture. Failure codes pass a null Uri with width and height of
     * -1. Note that width comes before height here and in the callback.
     */
    private static void notifyChatPicture(Uri picUri, int width, int height, int action) {
        PictureApi api = PictureSDKManager.getInstance().getApi();
        // This callback slot is separate from the path-based one, so each family only reaches its
        // own registered callback.
        PictureApi.ChatPictureChooseCallback callback = api.getChatPictureCallback();
        if (callback != null) {
            callback.onChatPictureChooseResult(picUri, width, height, action);
        }
    }

}

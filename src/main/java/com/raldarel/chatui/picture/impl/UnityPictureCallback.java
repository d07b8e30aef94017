/*
 * Forwards picture choose and upload results to Unity. Each result is packed into a Result and
 * serialized to JSON, then wrapped with the target method name in a UnityMethodInfo, which is
 * serialized again. UnityPlayer.UnitySendMessage sends that string to callVoidFun on a fixed game
 * object. Because the class implements both callback interfaces, one instance can serve both
 * stages of choose-and-upload. The onlyNotifyUpload flag drops choose results, so Unity hears only
 * about the upload.
 */
package com.raldarel.chatui.picture.impl;

import android.util.Log;

import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chatui.picture.PictureApi;
import com.unity3d.player.UnityPlayer;

public class UnityPictureCallback implements PictureApi.PictureChooseCallback, PictureApi.PictureUploadCallback {
    private final static String TAG = "UnityPictureCallback";
    /**
     * Messages arrive only if a game object with exactly this name exists in the running Unity
     * scene.
     */
    private static final String GAME_OBJECT = "[Temp]PictureSDKGameObject";
    private boolean mOnlyNotifyUpload;

    /**
     * The default constructor reports both choose and upload results.
     */
    public UnityPictureCallback() {
        this(false);
    }

    public UnityPictureCallback(boolean onlyNotifyUpload) {
        mOnlyNotifyUpload = onlyNotifyUpload;
    }

    @Override
    public void onPictureChooseResult(String filePath, int errCode) {
        if (!mOnlyNotifyUpload) {
            // A choose result has no url or message, so those fields stay null.
            final Result result = new Result(filePath, errCode);
            final String resultJson = JSONHelper.toJson(result);
            final UnityMethodInfo info = new UnityMethodInfo("onPictureChooseResult", resultJson);
            final String methodInfo = JSONHelper.toJson(info);
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "onPictureChooseResult methodInfo:" + methodInfo);
            }
            UnityPlayer.UnitySendMessage(GAME_OBJECT, "callVoidFun", methodInfo);
        } else {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "onPictureChooseResult onlyNotifyUpload");
            }
        }
    }

    @Override
    public void onPictureUploadResult(String filePath, String pictureUrl, int errCode, String errMessage) {
        // Upload results are sent whatever mOnlyNotifyUpload is set to.
        final Result result = new Result(filePath, pictureUrl, errCode, errMessage);
        final String resultJson = JSONHelper.toJson(result);
        final UnityMethodInfo info = new UnityMethodInfo("onPictureUploadResult", resultJson);
        final String methodInfo = JSONHelper.toJson(info);
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "onPictureChooseResult methodInfo:" + methodInfo);
        }
        UnityPlayer.UnitySendMessage(GAME_OBJECT, "callVoidFun", methodInfo);
    }

    /**
     * Payload for one result. code holds the caller's error code; message holds the upload error
     * text, or "" on success.
     */
    static class Result {
        String path, url;
        int code;
        String message;

        public Result(String path, int errCode) {
            this(path, null, errCode, null);
        }

        public Result(String path, String url, int errCode, String message) {
            this.path = path;
            this.url = url;
            this.code = errCode;
            this.message = message;
        }
    }

    /**
     * Envelope naming the method that the Unity-side callVoidFun should call. methodParam carries
     * the Result already serialized, so the result travels as a JSON string nested inside the
     * outer JSON.
     */
    static class UnityMethodInfo {
        final String methodName;
        final String methodParam;

        public UnityMethodInfo(String methodName) {
            this(methodName, null);
        }

        public UnityMethodInfo(String methodName, String methodParam) {
            this.methodName = methodName;
            this.methodParam = methodParam;
        }
    }
}

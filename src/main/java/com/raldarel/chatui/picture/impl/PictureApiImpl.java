/*
 * Coordinates picking a picture and uploading it. Each public entry point logs its arguments when
 * debug logging is on, then posts the work to the main looper, so the private OnUIThread methods
 * run on the UI thread whatever thread the caller is on. Choosing stores the caller's callback in
 * a field and then starts a camera or gallery flow through PictureFragment's static starters;
 * getCallback and getChatPictureCallback expose the stored callback so the result can be delivered
 * later. The choose-and-upload path wraps the upload callback in a choose callback that passes the
 * chosen path to PictureUpload. One plain callback and one chat callback are held at a time, and
 * each new request replaces the previous one.
 */
package com.raldarel.chatui.picture.impl;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.raldarel.chatui.picture.PictureApi;
import com.raldarel.chatui.picture.fragment.PictureFragment;

import java.lang.ref.WeakReference;

public class PictureApiImpl implements PictureApi {
    public static final String TAG = "PictureApiImpl";
    /**
     * Values accepted for the from argument. Any other value still stores the callback but starts
     * no flow, so nothing is reported from here.
     */
    public static final int PHOTO_FROM_CAMERA = 0;
    public static final int PHOTO_FROM_PICK = 1;

    /**
     * A single uploader per instance, so every upload shares its one OkHttpClient.
     */
    private PictureUpload mUpload = new PictureUpload();
    /**
     * Every public request is posted through this handler, so requests run on the UI thread in the
     * order they were posted.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * Strong reference to the pending plain choose callback. Each choose request replaces it, and
     * a failed start clears it.
     */
    private PictureChooseCallback mChooseCallback;
    /**
     * Held weakly: once nothing else strongly references the chat callback, it can be collected
     * and getChatPictureCallback then returns null.
     */
    private WeakReference<ChatPictureChooseCallback> mChooseChatCallbackReference;

    @Override
    public void chooseAndUploadPicture(final Activity activity, final String appId, final int serverId, final String userId, final String deviceId, final int from,
                                       final int width, final int height, final String tip,
                                       final PictureUploadCallback callback) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "chooseAndUploadPicture appId:" + appId + ", serverId:" + serverId + ", userId:" + userId + ", deviceId:" + deviceId
                    + ",\n from:" + from + ", width:" + width + ", height:" + height + ", tip:" + tip);
        }

        // Posting instead of calling directly defers the work to a later pass of the main looper,
        // even when this method is already called on the UI thread.
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                chooseAndUploadPictureOnUIThread(activity, appId, serverId, userId, deviceId, from, width, height, tip, callback);
            }
        });
    }

    @Override
    public void choosePicture(final Activity activity, final int from,
                              final int width, final int height, final String tip, final PictureChooseCallback callback) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "choosePicture from:" + from + ", width:" + width + ", height:" + height + ", tip:" + tip);
        }

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                choosePictureOnUIThread(activity, from, width, height, tip, callback);
            }
        });
    }

    @Override
    public void choosePicture(final Activity activity, final int from, final String tip, final ChatPictureChooseCallback callback) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "choosePicture from:" + from + ", tip:" + tip);
        }

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                chooseChatPictureOnUIThread(activity, from, tip, callback);
            }
        });
    }

    @Override
    public void uploadPicture(final Activity activity, final String appId, final int serverId,
                              final String userId, final String deviceId, final String filePath,
                              final PictureUploadCallback callback) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "chooseAndUploadPicture appId:" + appId + ", serverId:" + serverId + ", userId:" + userId + ", deviceId:" + deviceId);
        }

        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                uploadPictureOnUIThread(activity, appId, serverId, userId, deviceId, filePath, callback);
            }
        });
    }

    @Override
    public PictureChooseCallback getCallback() {
        return mChooseCallback;
    }

    @Override
    public ChatPictureChooseCallback getChatPictureCallback() {
        // Returns null before any chat request, after a failed start and after the referent has
        // been collected.
        return mChooseChatCallbackReference != null ? mChooseChatCallbackReference.get() : null;
    }

    private void chooseAndUploadPictureOnUIThread(final Activity activity, final String appId,
                                                  final int serverId, final String userId, final String deviceId,
                                                  final int from, final int width, final int height, final String tip,
                                                  final PictureUploadCallback callback) {
        // The anonymous callback becomes mChooseCallback, so the choose result is what triggers
        // the upload, and the caller's callback only ever sees an upload outcome. Any code other
        // than CODE_OK is turned into an upload error with null path, url and message.
        choosePictureOnUIThread(activity, from, width, height, tip, new PictureChooseCallback() {
            @Override
            public void onPictureChooseResult(String path, int code) {
                if (code == CODE_OK) {
                    uploadPictureOnUIThread(activity, appId, serverId, userId, deviceId, path, callback);
                } else {
                    if (callback != null) {
                        callback.onPictureUploadResult(null, null, CODE_ERROR, null);
                    }
                }
            }
        });
    }

    private void choosePictureOnUIThread(final Activity activity,
                                         final int from, final int width, final int height, final String tip, final PictureChooseCallback callback) {
        try {
            // A missing or finishing activity cannot host the picker, so the stored callback is
            // cleared and the caller gets CODE_ERROR synchronously.
            if (activity == null || activity.isFinishing()) {
                mChooseCallback = null;
                if (callback != null) {
                    callback.onPictureChooseResult(null, CODE_ERROR);
                }
                return;
            }

            // Stored before the flow starts, so the callback is already in place when the result
            // comes back. The catch below compares against this reference.
            mChooseCallback = callback;
            if (from == PHOTO_FROM_CAMERA) {
                choosePictureFromCamera(activity, width, height, tip);
            } else if (PHOTO_FROM_PICK == from) {
                choosePictureFromPick(activity, width, height, tip);
            }
        } catch (Exception err) {
            Log.w(TAG, "choosePicture failed to start", err);
            // The error is reported only if the slot still holds this callback. A callback that
            // was replaced while the flow was starting is neither cleared nor answered.
            if (callback != null && mChooseCallback == callback) {
                mChooseCallback = null;
                callback.onPictureChooseResult(null, CODE_ERROR);
            }
        }
    }

    private void chooseChatPictureOnUIThread(final Activity activity,
                                             final int from, final String tip, final ChatPictureChooseCallback callback) {
        try {
            if (activity == null || activity.isFinishing()) {
                mChooseChatCallbackReference = null;
                if (callback != null) {
                    // A chat error result carries null for the path and 0 for both ints, both here
                    // and in the catch below.
                    callback.onChatPictureChooseResult(null, 0, 0, CODE_ERROR);
                }
                return;
            }

            mChooseChatCallbackReference = new WeakReference<ChatPictureChooseCallback>(callback);
            if (from == PHOTO_FROM_CAMERA) {
                chooseChatPictureFromCamera(activity, tip);
            } else if (PHOTO_FROM_PICK == from) {
                chooseChatPictureFromPick(activity, tip);
            }
        } catch (Exception err) {
            Log.w(TAG, "chooseChatPicture failed to start", err);
            // The identity check goes through the weak reference. If the callback has been
            // collected or replaced, get() no longer matches and nothing is reported.
            if (callback != null && mChooseChatCallbackReference != null
                    && mChooseChatCallbackReference.get() == callback) {
                mChooseChatCallbackReference = null;
                callback.onChatPictureChooseResult(null, 0, 0, CODE_ERROR);
            }
        }
    }

    private void uploadPictureOnUIThread(Activity activity, final String appId,
                                         final int serverId, final String userId,
                                         final String deviceId,
                                         final String filePath, final PictureUploadCallback callback) {
        try {
            // Validation failures inside PictureUpload call the listener synchronously on the UI
            // thread. Results of the HTTP call arrive later on OkHttp's callback thread, so the
            // caller's callback can run on either thread.
            mUpload.uploadPicture(appId, userId, filePath, new PictureUpload.PictureUploadListener() {
                @Override
                public void onUploadComplete(String url) {
                    if (callback != null) {
                        // Success passes an empty string as the message, not null.
                        callback.onPictureUploadResult(filePath, url, CODE_OK, "");
                    }
                }

                @Override
                public void onUploadError(String errorMessage) {
                    if (callback != null) {
                        callback.onPictureUploadResult(filePath, null, CODE_ERROR, errorMessage);
                    }
                }
            });
        } catch (Exception err) {

        }
    }

    /**
     * The four helpers below only delegate to PictureFragment's static starters. The plain
     * variants pass the requested width and height; the chat variants pass only the tip.
     */
    private void choosePictureFromCamera(Activity activity, int width, int height, String tip) {
        PictureFragment.startChoosePictureFromCamera(activity, width, height, tip);
    }

    private void choosePictureFromPick(Activity activity, int width, int height, String tip) {
        PictureFragment.startChoosePictureFromPick(activity, width, height, tip);
    }

    private void chooseChatPictureFromCamera(Activity activity, String tip) {
        PictureFragment.startChooseChatPictureFromCamera(activity, tip);
    }

    private void chooseChatPictureFromPick(Activity activity, String tip) {
        PictureFragment.startChooseChatPictureFromPick(activity, tip);
    }
}

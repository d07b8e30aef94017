/*
 * Uploads one local file as a multipart form POST and turns the server's JSON reply into a
 * completion or error callback on FileTransferListener. upload checks the url and the file, then
 * builds a form with an extra text part and the file part. It wraps that form in ExMultipartBody
 * together with the listener and enqueues the call on HttpManager's heavy OkHttp client. The
 * asynchronous result goes to onRequestFailure for transport errors or to onRequestResponse for
 * any HTTP reply, both on OkHttp's callback thread.
 */
package com.raldarel.kchat.core.internal.filetransfer.interval;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.raldarel.chat.http.HttpManager;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.exception.ChatException;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferListener;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

public class UploadManager {

    private static final String TAG = "UploadManager";
    /**
     * Fixed multipart boundary string passed to MultipartBody.Builder instead of a generated one.
     */
    private static final String BOUNDARY = "WebAppBoundary";

    public static final String IMAGE_IS_NOT_SAFE = "image is not safe";

    /**
     * Content type attached to the file part on every upload, whatever the file's extension.
     */
    private static final MediaType MEDIA_TYPE_AAC = MediaType.get("audio/aac");

    /**
     * 上传文件
     * @param url           上传地址
     * @param filePath      上传文件的绝对路径
     * @param extra         服务器扩展字段
     * @param listener      上传回调
     */
    public void upload(HttpUrl url, String filePath, String extra, FileTransferListener listener) {
        // Validation errors and any exception while building or enqueuing become onTransferError
        // with the caller's extra, so the caller sees one error path.
        try {
            if (url == null) {
                throw new ChatException("Upload url:" + url + " is null!");
            }

            if (TextUtils.isEmpty(filePath)) {
                throw new ChatException("Upload file path:" + filePath + " is null!");
            }

            File file = new File(filePath);
            // Rejects a missing path and also a directory; a folder path fails here before any
            // request is built.
            if (!file.exists() || !file.isFile()) {
                throw new ChatException("Upload file: " + filePath + " not found or not file!");
            }

            RequestBody audioBody = RequestBody.create(MEDIA_TYPE_AAC, file);
            RequestBody body = new MultipartBody.Builder(BOUNDARY)
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("extra", extra)
                    .addFormDataPart("file", file.getName(), audioBody)
                    .build();
            ExMultipartBody exMultipartBody = new ExMultipartBody(body, listener);
            Request request = new Request.Builder().url(url)
                    .post(exMultipartBody)
                    .build();
            // enqueue returns at once and the outcome arrives later on an OkHttp thread, so upload
            // itself never reports success.
            HttpManager.Companion.getInstance().getHeavyHttpClient()
                    .newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    onRequestFailure(call, e, extra, listener);
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                    onRequestResponse(call, response, extra, listener);
                }
            });
        } catch (Exception e) {
            SDKLog.d(TAG, "upload err:", e);
            if (listener != null) {
                listener.onTransferError(e.getMessage(), extra);
            }
        }
    }

    /**
     * Transport failures such as no connection, a timeout or a cancelled call report the
     * IOException message with the caller's extra; an exception thrown by the listener is
     * swallowed and only logged.
     */
    private void onRequestFailure(Call call, IOException e, String extra, FileTransferListener listener) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "upload onFailure:", e);
            }

            if (listener != null) {
                listener.onTransferError(e.getMessage(), extra);
            }
        } catch (Exception e1) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onFailure:", e1);
            }
        }
    }

    /**
     * Success requires a 2xx status, a non-empty body, and JSON with code 1 and a data object. For
     * example {"code":1,"data":{"url":"u","extra":"x"}} calls onTransferComplete("u", "x"),
     * passing the server's extra rather than the one sent.
     */
    private void onRequestResponse(Call call, Response response, String extra, FileTransferListener listener) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "upload onResponse");
            }

            // With no listener the reply is never read, only closed in finally.
            if (listener != null) {
                if (response == null || response.body() == null) {
                    throw new ChatException("Response or body is null!");
                }

                if (!response.isSuccessful()) {
                    throw new ChatException("Response not success, code:" + response.code() + "!");
                }

                // string() consumes the body, so it is read once here and only bodyStr is used
                // afterwards.
                String bodyStr = response.body().string();
                if (TextUtils.isEmpty(bodyStr)) {
                    throw new ChatException("Response string is null!");
                }

                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onResponse bodyStr:" + bodyStr);
                }

                JSONObject jsonObject = new JSONObject(bodyStr);
                if (jsonObject.optInt("code") == 1
                        && jsonObject.optJSONObject("data") != null) {
                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    String url = dataObj.optString("url");
                    String extraStr = dataObj.optString("extra");
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "onResponse url:" + url + ", extra:" + extra + ", extraStr:" + extraStr);
                    }
                    listener.onTransferComplete(url, extraStr);
                } else {
                    SDKLog.e(TAG, "Response code or data failed!");
                    listener.onTransferError(jsonObject.optString("message"), null);
                }
            }
        } catch (Exception e) {
            // Status, empty-body and JSON parse errors thrown above all end here with the caller's
            // extra.
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onFailure:", e);
            }

            if (listener != null) {
                listener.onTransferError(e.getMessage(), extra);
            }
        } finally {
            // Runs on every path, including listener exceptions, so the response body is closed
            // whenever one exists.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }
}

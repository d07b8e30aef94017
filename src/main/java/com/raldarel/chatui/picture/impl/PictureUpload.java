/*
 * Uploads a local image file as a multipart form POST and reports either the URL returned by the
 * server or an error through PictureUploadListener. uploadPicture validates the path, hashes the
 * file with MD5 and builds the target URL, adding signed query parameters when a user id is
 * present. uploadPictureInterval then builds the request and enqueues it on one OkHttpClient with
 * 15-second connect, write and read timeouts. onRequestFailure or onRequestResponse handles the
 * asynchronous outcome, parsing a JSON reply and closing the body. Exceptions thrown along the way
 * are caught and reported through onUploadError with the exception's message.
 */
package com.raldarel.chatui.picture.impl;

import android.text.TextUtils;
import android.util.Log;

import com.raldarel.chat.common.helper.EncryptHelper;
import com.raldarel.chatui.picture.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class PictureUpload {
    private static final String TAG = "PictureUpload";
    public static final String URL = "";
    /**
     * A fixed boundary string is used instead of the random one MultipartBody.Builder would
     * otherwise generate.
     */
    private static final String BOUNDARY = "WebAppBoundary";
    /**
     * This content type is declared for the file part whatever format the file actually has.
     */
    private static final MediaType MEDIA_TYPE_JPG = MediaType.get("application/x-jpg");

    private final int mTimeout = 15;
    private final HttpLoggingInterceptor mClientLogger;
    private final OkHttpClient mClient;

    public PictureUpload() {
        mClientLogger = new HttpLoggingInterceptor();
        // At BODY level the interceptor logs request and response lines, headers and bodies for
        // every call on this client.
        mClientLogger.setLevel(HttpLoggingInterceptor.Level.BODY);

        // One timeout value applies to each phase separately. A stalled upload fails after 15
        // seconds without progress in a phase, not after 15 seconds in total.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(mTimeout, TimeUnit.SECONDS)
                .writeTimeout(mTimeout, TimeUnit.SECONDS)
                .readTimeout(mTimeout, TimeUnit.SECONDS)
                .addInterceptor(mClientLogger)
                .build();
    }

    public void uploadPicture(String appId, String userId, String filePath, PictureUploadListener listener) {
        try {
            // An empty path or a missing file logs and reports through onUploadError.
            if (TextUtils.isEmpty(filePath)) {
                Log.e(TAG, "dbPath not found or not file!");
                if (listener != null) {
                    listener.onUploadError("dbPath not found or not file!");
                }
                return;
            }

            File imageFile = new File(filePath);
            if (!imageFile.exists() || !imageFile.isFile()) {
                Log.e(TAG, "db file not found or not file!");
                if (listener != null) {
                    listener.onUploadError("db file not found or not file!");
                }
                return;
            }

            // The MD5 of the file content feeds the request signature. The file is read in full
            // here and read again when the request body is written.
            String md5 = EncryptHelper.calculateMD5(new File(filePath));
            HttpUrl httpUrl = getFileUploadUrl(appId, userId, md5);
            uploadPictureInterval(httpUrl, filePath, listener);
        } catch (Exception err) {
            Log.e(TAG, "uploadImg err:", err);
            if (listener != null) {
                listener.onUploadError(err.getMessage());
            }
        }
    }

    private HttpUrl getFileUploadUrl(String appId, String userId, String md5) {
        final HttpUrl.Builder httpUrl = HttpUrl.parse(URL)
                .newBuilder();

        // Signed query parameters are only added when a user id is present
        if (!TextUtils.isEmpty(userId)) {
            // One millisecond timestamp string goes both into the signature and into the t
            // parameter, so the two always match.
            final String t = String.valueOf(System.currentTimeMillis());
            final String s = Utils.sign(appId, md5, t, userId);
            // a=[appId]&s=[sign]&t=[time]&u=[userId]
            httpUrl.addQueryParameter("a", appId);
            httpUrl.addQueryParameter("s", s);
            httpUrl.addQueryParameter("t", t);
            httpUrl.addQueryParameter("u", userId);
        }

        return httpUrl.build();
    }

    private void uploadPictureInterval(HttpUrl httpUrl, String filePath, final PictureUploadListener listener) {
        try {
            if (httpUrl == null) {
                Log.e(TAG, "Upload url is null!");
                return;
            }

            if (TextUtils.isEmpty(filePath)) {
                Log.e(TAG, "Upload file path is null!");
                return;
            }

            File imageFile = new File(filePath);
            if (!imageFile.exists() || !imageFile.isFile()) {
                Log.e(TAG, "Upload file not found or not file!");
                return;
            }

            // The body reads from the file when OkHttp writes the request, so the file must still
            // exist at that point.
            final RequestBody fileRequestBody = RequestBody.create(MEDIA_TYPE_JPG, imageFile);
            // A single form part named "file", whose filename is the local file's name, e.g.
            // "img.jpg" for /sdcard/x/img.jpg.
            RequestBody requestBody = new MultipartBody.Builder(BOUNDARY)
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("file", imageFile.getName(), fileRequestBody)
                    .build();

            Request request = new Request.Builder()
                    .url(httpUrl)
                    .post(requestBody)
                    .build();

            // enqueue returns immediately. Exactly one of the two callbacks runs later on an
            // OkHttp dispatcher thread.
            mClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    onRequestFailure(call, e, listener);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    onRequestResponse(call, response, listener);
                }
            });
        } catch (Exception err) {
            Log.e(TAG, "uploadPictureInterval err:", err);
            if (listener != null) {
                listener.onUploadError(err.getMessage());
            }
        }
    }

    private void onRequestFailure(Call call, IOException e, PictureUploadListener listener) {
        try {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "upload onFailure:", e);
            }

            if (listener != null) {
                // The listener receives the IOException's message, which may be null.
                listener.onUploadError(e.getMessage());
            }
        } catch (Exception err) {
            Log.e(TAG, "onFailure:", err);
        }
    }

    private void onRequestResponse(Call call, Response response, PictureUploadListener listener) {
        try {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "upload onResponse");
            }

            if (listener != null) {
                // A null body, a non-2xx status or an empty body logs and reports through
                // onUploadError.
                if (response == null || response.body() == null) {
                    Log.e(TAG, "Response or body is null!");
                    listener.onUploadError("Response or body is null!");
                    return;
                }

                if (!response.isSuccessful()) {
                    Log.e(TAG, "Response not success!");
                    listener.onUploadError("Response not success!");
                    return;
                }

                // string() reads the whole body into memory and can only be called once per
                // response.
                String bodyStr = response.body().string();
                if (TextUtils.isEmpty(bodyStr)) {
                    Log.e(TAG, "Response string is null!");
                    listener.onUploadError("Response string is null!");
                    return;
                }

                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, "onResponse bodyStr:" + bodyStr);
                }

                JSONObject jsonObject = new JSONObject(bodyStr);
                // optInt returns 0 when "code" is missing or not numeric, so success needs an
                // explicit 1 and a "data" object. For example, {"code":1,"data":{"url":"u"}}
                // reports "u", while {"code":1} is an error. A missing url reports "".
                int code = jsonObject.optInt("code");
                if (code != 1 || jsonObject.optJSONObject("data") == null) {
                    Log.e(TAG, "Response code or data failed!");
                    listener.onUploadError("Response code or data failed!");
                    return;
                }

                listener.onUploadComplete(jsonObject.optJSONObject("data").optString("url"));
            }
        } catch (Exception err) {
            Log.e(TAG, "onFailure:", err);

            if (listener != null) {
                listener.onUploadError(err.getMessage());
            }
        } finally {
            // Runs on every path, including parse failures, so the response body and its
            // connection are released.
            if (response != null && response.body() != null) {
                response.body().close();
            }
        }
    }

    public interface PictureUploadListener {
        /**
         * The argument is the "url" string taken from the response's data object.
         */
        void onUploadComplete(String picName);

        void onUploadError(String errorMessage);
    }
}

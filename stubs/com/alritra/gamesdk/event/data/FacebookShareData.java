/*
 * Holds a share's type, link, quote, hashtag and image path, with the activity and the callback
 * that reports the share's result.
 */
package com.alritra.gamesdk.event.data;

import android.app.Activity;

/** Stand-in for the maker's game SDK (not served): a share through the Facebook channel. */
public class FacebookShareData {
    public static final String TYPE_LINK = "link";
    public static final String TYPE_IMAGE = "image";

    public String shareType;
    public String linkUrl;
    public String quote;
    public String hashtag;
    public String imagePath;
    private final Activity activity;
    private final ResultCallback resultCallback;

    public interface ResultCallback {
        void onShareSuccess(FacebookShareData data);

        void onShareFail(FacebookShareData data, String code, String msg);
    }

    public FacebookShareData(Activity activity, ResultCallback resultCallback) {
        this.activity = activity;
        this.resultCallback = resultCallback;
    }

    public Activity getActivity() {
        return activity;
    }

    public ResultCallback getResultCallback() {
        return resultCallback;
    }

    @Override
    public String toString() {
        return "FacebookShareData{" + shareType + ", " + linkUrl + ", " + imagePath + "}";
    }
}

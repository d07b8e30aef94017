/*
 * Forwards video-finish reports to a Unity function holder set by initUnityFunCall; without one,
 * reports are dropped, and errors from the call are only logged.
 */
package com.raldarel.video.comm;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.unity.comm.UnityFunCall;

public class VideoPlayerAPIImpl implements VideoPlayerAPI {
    private UnityFunCall unityFunCall;

    private static final String TAG = "VideoPlayerAPIImpl";

    public void initUnityFunCall(UnityFunCall unityFunCall) {
        this.unityFunCall = unityFunCall;
    }

    @Override
    public void onPlayVideoFinish(boolean skip) {
        try {
            // The Unity call passes strings, so skip true sends "1" and false sends "0".
            String skipCall = skip ? "1" : "0";
            if (unityFunCall != null) {
                unityFunCall.callVoidFun("onPlayVideoFinish", skipCall);
            }
        } catch (Exception e) {
            SDKLog.e(TAG, "onPlayVideoFinish err:", e);
        }
    }
}

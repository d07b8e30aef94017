/*
 * Keeps one Unity messaging wrapper per game object name, so SDK code can send void calls to a
 * chosen Unity object. register creates the wrapper, stores it under that name and returns it.
 * unRegister only drops the map entry, so a wrapper that was already returned keeps working. Each
 * two-argument void call is encoded as UnityMethodInfo JSON and posted to the main thread before
 * UnitySendMessage runs.
 */
package com.raldarel.chat.unity.comm;

import android.os.Handler;
import android.os.Looper;

import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.log.SDKLog;
import com.unity3d.player.UnityPlayer;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UnityGameFunManager {

    private static final String TAG = "UnityGameFunManager";
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * register replaces any earlier wrapper stored under the same name.
     */
    private final Map<String, Object> mUnityFunCallMap = new ConcurrentHashMap<>();

    public UnityFunCall register(String gameObject) {
        UnityFunCallWrapper callWrapper = new UnityFunCallWrapper(mMainHandler, gameObject);
        mUnityFunCallMap.put(gameObject, callWrapper);

        return callWrapper;
    }

    public void unRegister(String gameObject) {
        mUnityFunCallMap.remove(gameObject);
    }

    static class UnityFunCallWrapper implements UnityFunCall {
        private final String gameObject;
        private Handler mainHandler;

        public UnityFunCallWrapper(Handler handler, String gameObject) {
            this.mainHandler = handler;
            this.gameObject = gameObject;
        }

        @Override
        public void callVoidFun(String functionName, String params) {
            UnityMethodInfo info = new UnityMethodInfo(functionName, params);
            String methodJson = JSONHelper.toJson(info);

            callServiceOnMainThread(gameObject, methodJson);
        }

        private void callServiceOnMainThread(final String gameObject, final String methodJson) {
            // Posting defers the send even when the caller is already on the main thread, so the
            // message goes out after the current task.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "invoke gameObject: " + gameObject + ", methodJson:" + methodJson);
                    }

                    UnityPlayer.UnitySendMessage(gameObject, "callVoidFun", methodJson);
                }
            });
        }

        /**
         * The one-argument void call does nothing, and both string calls return null.
         */
        @Override
        public void callVoidFun(String function) {

        }

        @Override
        public String callStringFun(String function) {
            return null;
        }

        @Override
        public String callStringFun(String function, String param) {
            return null;
        }
    }
}

/*
 * Wraps a UnityFunCall delegate so SDK code can call into the game from any thread. Void calls are
 * packed into a UnityMethodInfo JSON string and sent through UnityPlayer.UnitySendMessage when
 * that class exists at runtime. Otherwise they are passed to the delegate unchanged.
 * String-returning calls always run the delegate on the main thread, either directly or by posting
 * to a main-looper Handler and blocking the caller for up to one second. Exceptions are caught
 * here rather than passed to the caller.
 */
package com.raldarel.chat.unity.comm;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.log.SDKLog;
import com.unity3d.player.UnityPlayer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Unity调用的包装类
 */
public class UnityFunCallWrapper implements UnityFunCall {

    private static final String TAG = "UnityFunCallWrapper";
    /**
     * Fixed Unity receiver for every void call sent through UnityPlayer; the call's name and
     * argument travel inside the JSON payload.
     */
    private static final String GAME_OBJECT = "[Temp]Raldarel.ChatSDKGameObject";
    /**
     * Set in the static block by probing for the UnityPlayer class. It decides whether void calls
     * use Unity messaging or go straight to mFunCall.
     */
    private static boolean sSupportUnityPlayer;
    private final Handler mHandler;
    private final UnityFunCall mFunCall;

    static {
        try {
            Class.forName("com.unity3d.player.UnityPlayer");
            sSupportUnityPlayer = true;
        } catch (Throwable e) {
            sSupportUnityPlayer = false;
        }
    }

    public UnityFunCallWrapper(UnityFunCall funCall) {
        this.mHandler = new Handler(Looper.getMainLooper());
        this.mFunCall = funCall;
    }

    @Override
    public void callVoidFun(String function) {
        callVoidFun(function, null);
    }

    @Override
    public void callVoidFun(String function, String param) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "callVoidFun function:" + function + "，param:" + param + "，isPauseStatus"
                        + ChatCoreManager.getInstance().isPauseStatus());
            }

            if (TextUtils.isEmpty(function)) {
                return;
            }

            // This check comes before the UnityPlayer branch, so a delegate must be set even when
            // Unity messaging is used.
            if (mFunCall == null) {
                SDKLog.e(TAG, "Unity fun call not set, please call setFunCall first!");
                return;
            }

            UnityMethodInfo methodInfo = null;
            // When param is empty, methodParam stays null instead of holding an empty string.
            if (!TextUtils.isEmpty(param)) {
                methodInfo = new UnityMethodInfo(function, param);
            } else {
                methodInfo = new UnityMethodInfo(function);
            }

            String json = JSONHelper.toJson(methodInfo);
            // Only void calls use Unity messaging, since UnitySendMessage returns no value for
            // callStringFun to hand back.
            if (sSupportUnityPlayer) {
                UnityPlayer.UnitySendMessage(GAME_OBJECT, "callVoidFun", json);
            } else {
                mFunCall.callVoidFun(function, param);
            }
        } catch (Throwable e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "callVoidFun err:", e);
            }
        }
    }

    @Override
    public String callStringFun(final String function) {
        return callStringFun(function, null);
    }

    @Override
    public String callStringFun(final String function, final String param) {
        try {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "callStringFun function:" + function + "，param:" + param + "，isPauseStatus"
                        + ChatCoreManager.getInstance().isPauseStatus());
            }

            if (TextUtils.isEmpty(function)) {
                return "";
            }

            if (mFunCall == null) {
                SDKLog.e(TAG, "Unity fun call not set, please call setFunCall first!");
                return "";
            }

            // On the main thread the delegate is called directly. Posting and then waiting here
            // would block the very looper that must run the post.
            if (isUIThread()) {
                if (mFunCall != null) {
                    String result;
                    if (TextUtils.isEmpty(param)) {
                        result = mFunCall.callStringFun(function);
                    } else {
                        result = mFunCall.callStringFun(function, param);
                    }

                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "callStringFun result:" + result);
                    }
                    return result;
                } else {
                    return null;
                }
            } else {
                // The latch and the one-slot array carry the result from the main thread back to
                // this waiting caller.
                final CountDownLatch latch = new CountDownLatch(1);
                final String[] results = new String[1];

                runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mFunCall != null) {
                            String result;
                            if (TextUtils.isEmpty(param)) {
                                result = mFunCall.callStringFun(function);
                            } else {
                                result = mFunCall.callStringFun(function, param);
                            }

                            if (SDKLog.isDebugLoggable()) {
                                SDKLog.d(TAG, "callStringFun result:" + result);
                            }
                            results[0] = result;
                        }

                        // Reached only when the delegate returns. If it throws, runOnUIThread logs
                        // the error, the latch is never released, and the caller waits out the
                        // full second.
                        latch.countDown();
                    }
                });

                // await returns after one second even if the post has not run, which leaves
                // results[0] null. An interrupt lands in the catch and yields an empty string.
                latch.await(1, TimeUnit.SECONDS);
                return results[0];
            }
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "callStringFun err:", e);
            }

            // An empty function name, a missing delegate or any exception gives an empty string. A
            // timeout gives null.
            return "";
        }
    }

    private boolean isUIThread() {
        try {
            // Looper.myLooper() is null on threads without a looper, so such threads compare
            // unequal and count as off the main thread.
            return Looper.myLooper() == Looper.getMainLooper();
        } catch (Exception e) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "isUIThread-e:" + e);
            }

            return false;
        }
    }

    private void runOnUIThread(final Runnable runnable) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } catch (Throwable e) {
                    SDKLog.e(TAG, "runOnUIThread err:", e);
                }
            }
        });
    }

}

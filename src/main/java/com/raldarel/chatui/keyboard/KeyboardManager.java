/*
 * A single shared instance hands out the platform-specific KeyboardAdjust and holds one flag that
 * pauses keyboard adjustment. All three setters write the same field, so the last call wins
 * whatever its source. The dialog and popup setters write it only on Android 11 and above, while
 * the chat setter always writes it. hideKeyboard is a static helper that does not use this state.
 */
package com.raldarel.chatui.keyboard;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.raldarel.chat.log.SDKLog;

public class KeyboardManager {
    private static String TAG = "KeyboardManager";
    /**
     * The holder class is initialized on the first getInstance call, and the JVM makes that
     * initialization thread-safe without locks.
     */
    private static class Instance {
        public static final KeyboardManager instance = new KeyboardManager();
    }
    public static KeyboardManager getInstance() {
        return Instance.instance;
    }

    //是否禁用键盘调整
    private boolean mAdjustDisable = false;

    /**
     * 获取键盘调整类
     *
     * @return 键盘调整帮助类
     */
    public KeyboardAdjust obtain(Activity activity, View adjustView, View requestFocusView) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "obtain adjustView: " + adjustView);
        }
        // Each call builds a new instance; the caller owns it and must call destroy on it.
        return KeyboardAdjust.Factory.create(activity, adjustView, requestFocusView);
    }

    /**
     * Unlike the dialog and popup setters, this applies on every Android version, so it also
     * pauses the layout-listener path used below Android 11.
     */
    public void setAdjustDisableFromChat(boolean disable) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setAdjustDisableFromChat: " + disable);
        }
        mAdjustDisable = disable;
    }

    public void setAdjustDisableFromDialog(boolean disable) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setAdjustDisableFromDialog: " + disable);
        }
        //仅 Android 11 及以上生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // On older versions the call is only logged, and the flag keeps its previous value.
            mAdjustDisable = disable;
        }
    }

    public void setAdjustDisableFromPopupWindow(boolean disable) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setAdjustDisableFromPopupWindow: " + disable);
        }
        //仅 Android 11 及以上生效
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mAdjustDisable = disable;
        }
    }

    /**
     *
     * @return 是否禁用调整，如在PopupWindow或Dialog弹出状态，则不调整
     */
    public boolean isAdjustDisable() {
        return mAdjustDisable;
    }

    /**
     * 手动关闭键盘
     */
    public static void hideKeyboard(Context context, View inputView) {
        // A null context or view makes this a no-op.
        if(context == null || inputView == null){
            return;
        }
        try{
            InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Asks to hide the keyboard only while the input method is active, using the token of
            // the input view's application window.
            if(inputView != null && inputMethodManager.isActive()){
                inputMethodManager.hideSoftInputFromWindow(inputView.getApplicationWindowToken(),0);
            }
        }catch(Exception e) {
            // Exceptions are swallowed, and logged only when debug logging is on.
            if (SDKLog.isDebugLoggable()) {
                SDKLog.e(TAG, "hideKeyboard err:", e);
            }
        }
    }

}

package com.raldarel.chatui.floatmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Base of the chat popups: holds one PopupWindow and its content view. preShow prepares the window
 * before each show; subclasses place it themselves. A touch outside the content dismisses it.
 */
public abstract class PopupWindows {
    protected Context mContext;
    protected PopupWindow mWindow;
    protected View mRootView;
    protected Drawable mBackground = null;
    protected WindowManager mWindowManager;
    /**
     * When set, the popup takes the host activity's system UI flags, so a full-screen game stays
     * immersive while it shows.
     */
    private boolean mIsSetSystemUiVisibility = false;
    private PopupWindow.OnDismissListener mOnDismissListener;

    public PopupWindows(Context context) {
        mContext = context;
        mWindow = new PopupWindow(context);
        mWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                    mWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                PopupWindows.this.onDismiss();
            }
        });
        mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Called when the window has been dismissed. The default passes it on to the listener set with
     * setOnDismissListener.
     */
    protected void onDismiss() {
        if (mOnDismissListener != null && mOnDismissListener != this) {
            mOnDismissListener.onDismiss();
        }
    }

    /**
     * Called at the end of preShow, before the window is placed.
     */
    protected void onShow() {
    }

    protected void preShow() {
        if (mRootView == null) {
            throw new IllegalStateException("setContentView was not called with a view to display.");
        }
        onShow();

        if (mBackground == null) {
            mWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } else {
            mWindow.setBackgroundDrawable(mBackground);
        }

        mWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mWindow.setTouchable(true);
        mWindow.setFocusable(true);
        mWindow.setOutsideTouchable(true);
        mWindow.setContentView(mRootView);

        if (mIsSetSystemUiVisibility) {
            Activity activity = getActivity();
            if (activity != null && activity.getWindow() != null) {
                int flags = activity.getWindow().getDecorView().getSystemUiVisibility();
                mRootView.setSystemUiVisibility(flags);
            }
        }
    }

    private Activity getActivity() {
        if (mContext instanceof Activity) {
            return (Activity) mContext;
        }
        if (mRootView != null && mRootView.getContext() instanceof Activity) {
            return (Activity) mRootView.getContext();
        }
        return null;
    }

    public void setBackgroundDrawable(Drawable background) {
        mBackground = background;
    }

    public void setContentView(View root) {
        mRootView = root;
        mWindow.setContentView(root);
    }

    public void setContentView(int layoutResID) {
        setContentView(View.inflate(mContext, layoutResID, null));
    }

    public void setIsSetSystemUiVisibility(boolean isSetSystemUiVisibility) {
        mIsSetSystemUiVisibility = isSetSystemUiVisibility;
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mOnDismissListener = listener;
    }

    public boolean isShowing() {
        return mWindow.isShowing();
    }

    public void dismiss() {
        mWindow.dismiss();
    }
}

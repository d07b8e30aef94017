/*
 * Full-screen loading popup that spins an icon until dismissed, or for at most 35 seconds. The
 * constructor inflates the layout. show sizes the window to the real screen, starts an endless
 * rotation and re-arms the timeout. onDismiss cancels any pending timeout.
 */
package com.raldarel.chatui.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.floatmenu.PopupWindows;
import com.raldarel.chatui.utils.UIHelper;

/**
 * 全屏加载
 */
public class LoadingView extends PopupWindows {
    private static final String TAG = "LoadingView";
    private Context context;
    private ViewGroup mRootView;
    private ImageView iv_loading_view;
    /**
     * Bound to the main looper, so the timeout dismiss runs on the UI thread whichever thread
     * calls show.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 35 × 1000 = 35000 ms after the latest show.
     */
    private static final int TIME_OUT_DURATION = 35 * 1000;
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };


    public LoadingView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        mRootView = (ViewGroup) View.inflate(context, R.layout.alritra_chat_ui_chat_loading_layout, null);
        setContentView(mRootView);
        setIsSetSystemUiVisibility(true);
        this.context = context;
        iv_loading_view = mRootView.findViewById(R.id.iv_loading_view);
        iv_loading_view.setImageResource(R.drawable.chatsdk_icon_loading);
    }

    public void show(View anchor) {
        preShow();
        mWindow.setWidth(UIHelper.getScreenRealWidth(context));
        // The anchor's context is cast to Activity, so the anchor must belong to an Activity.
        mWindow.setHeight(UIHelper.getScreenTotalHeight((Activity) anchor.getContext()));
        mWindow.showAtLocation(anchor, Gravity.CENTER, 7, 112);
        mWindow.setFocusable(false);
        mWindow.setOutsideTouchable(false);
        // The rotation is created once and reused on later shows: one full turn per 1000 ms around
        // the icon's centre, repeating indefinitely.
        Animation animation = iv_loading_view.getAnimation();
        if (animation == null) {
            animation = new RotateAnimation(0, 359,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatCount(RotateAnimation.INFINITE);
            animation.setInterpolator(new LinearInterpolator());
            animation.setDuration(1000);//设置动画持续时间
            iv_loading_view.setAnimation(animation);
        }
        if (!animation.hasStarted())
            animation.start();

        // Removing before posting keeps a single pending timeout. A show at 0 s followed by
        // another at 10 s dismisses at 45 s.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, TIME_OUT_DURATION);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Stops a stale timeout from firing after an earlier manual dismiss.
        handler.removeCallbacks(runnable);
    }
}

/*
 * Keeps the chat UI clear of the soft keyboard, and picks one of two strategies when it is
 * created. On Android 11 and above, the window stops fitting system windows and a
 * ViewKeyboardAdjust receives inset changes and inset animations from the adjusted view. Below
 * Android 11, a global layout listener on the activity content view measures the visible display
 * frame on each layout pass and sets the content view's bottom padding. Both read the bottom
 * spacing height from the game UI config. Each instance must be released with destroy(), which
 * undoes the window and listener changes it made.
 */
package com.raldarel.chatui.keyboard;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.WindowInsetsCompat;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.kchat.core.game.GameManager;
import com.raldarel.kchat.core.manager.ChatManager;

/**
 * 负责键盘与其他UI的联动
 *
 */
abstract public class KeyboardAdjust {
    /**
     * Callers only see the abstract type, and KeyboardManager.obtain is the entry point that calls
     * create.
     */
    static class Factory {
        /**
         * @param adjustView 被调整位置的视图
         * @param requestFocusView 需要获取焦点的视图，一般是输入框
         * 键盘弹起时，程序自动请求该View获取焦点
         *
         * @return 键盘联动帮助类
         */
        static KeyboardAdjust create(Activity activity, View adjustView, View requestFocusView) {
            // API 30 is Android 11, the first level with WindowInsets animation callbacks; older
            // devices get the layout-listener subclass.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return new KeyboardAdjustApi30(activity, adjustView, requestFocusView);
            } else {
                return new KeyboardAdjustApi29(activity, adjustView, requestFocusView);
            }
        }
    }

    private static final String TAG = "KeyboardAdjust";

    protected final Activity mActivity;
    protected final View mAdjustView;
    protected final View mRequestFocusView;

    /**
     * 聊天底部高度，多是输入框，键盘等间隔出现的高度
     */
    protected final int mChatBottomSpaceHeight;

    KeyboardAdjust(Activity activity, View adjustView, View requestFocusView) {
        mActivity = activity;
        mAdjustView = adjustView;
        mRequestFocusView = requestFocusView;
        // Read once per instance, so a later change to the UI config does not affect an instance
        // that already exists.
        mChatBottomSpaceHeight =
                GameManager.Companion.getInstance().getUiConfig().getUiSizeConfig()
                        .getChatBottomSpaceHeight();
    }

    /**
     * Detaches what the constructor registered, so the activity's views stop calling back into
     * this instance.
     */
    abstract public void destroy();

    /**
     * Android 11 及以上，通过 WindowInsets 回调处理联动
     *
     * 如果有动画，则Window.insets会变化，界面自动会布局且有动画
     */
    private static class KeyboardAdjustApi30 extends KeyboardAdjust {
        private final ViewKeyboardAdjust mAdjustListener;

        KeyboardAdjustApi30(Activity activity, View adjustView, View requestFocusView) {
            super(activity, adjustView, requestFocusView);
            // Lets content draw behind the system bars and the keyboard, so their sizes arrive as
            // insets for the listener to apply; destroy() sets this back to true.
            mActivity.getWindow().setDecorFitsSystemWindows(false);

            View chatFragmentContainer =  mActivity.findViewById(R.id.chat_fragment_container);
            // Passes both the system bar and IME inset types so the listener can handle them
            // separately; findViewById returns null if the layout has no view with that id.
            mAdjustListener = new ViewKeyboardAdjust(adjustView, requestFocusView, chatFragmentContainer,
                                                     WindowInsetsCompat.Type.systemBars(), WindowInsetsCompat.Type.ime());
            // One object handles both the animated inset changes and the plain inset dispatch.
            adjustView.setWindowInsetsAnimationCallback(mAdjustListener);
            adjustView.setOnApplyWindowInsetsListener(mAdjustListener);
        }

        @Override
        public void destroy() {
            mActivity.getWindow().setDecorFitsSystemWindows(true);
            mAdjustView.setOnApplyWindowInsetsListener(null);
            mAdjustView.setWindowInsetsAnimationCallback(null);
        }
    }

    /**
     * Android 11 以下，需要手动处理联动，通过{@link ViewTreeObserver.OnGlobalLayoutListener}监听可见区域变化，更改Padding
     */
    private static class KeyboardAdjustApi29 extends KeyboardAdjust {
        private final View mActivityContentView;

        private final boolean mOrientationPortrait;

        /**
         * Visible height from the last handled pass; it starts at 0, so the first pass always
         * proceeds and its computed decrease is negative.
         */
        private int mWindowVisibleDisplayFrameHeightPrevious;
        //键盘显示的Y坐标，仅竖屏时有效
        private int mKeyboardStartY = 0;
        /**
         * Lower and upper bounds, as fractions of the root view height, for a height gap that
         * counts as a keyboard.
         */
        private final float mMinRatio;
        private final float mMaxRatio;
        private boolean mKeyboardShow = false;

        private final ViewTreeObserver.OnGlobalLayoutListener mOnGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The shared KeyboardManager flag is read on every pass, so a change takes effect
                // at the next layout.
                boolean adjustDisable = KeyboardManager.getInstance().isAdjustDisable();
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onGlobalLayout: " + this + ", adjustDisable:" + adjustDisable);
                }
                if (!adjustDisable) {
                    adjust();
                }
            }
        };

        private final View.OnTouchListener mOnTouchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes the event only while the keyboard is shown and the touch lies below
                // mKeyboardStartY; while that value is 0, nothing is consumed.
                return mKeyboardShow && mKeyboardStartY > 0 && event.getY() > mKeyboardStartY;
            }
        };

        //	上一次padding
        private int mPreviousAdjustPaddingBottom = 0;

        KeyboardAdjustApi29(Activity activity, View adjustView, View requestFocusView) {
            super(activity, adjustView, requestFocusView);
            mActivityContentView = activity.findViewById(android.R.id.content);
            // destroy() removes this same listener instance, so the field must not be replaced.
            mActivityContentView.getViewTreeObserver().addOnGlobalLayoutListener(mOnGlobalLayoutListener);
            Configuration configuration = activity.getResources().getConfiguration();
            // Orientation is sampled once, so the touch listener is installed, and later removed,
            // only if the instance was created in portrait.
            mOrientationPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT;
            if (mOrientationPortrait) {
                mActivity.getWindow().getDecorView().setOnTouchListener(mOnTouchListener);
            }

            mMinRatio = ChatManager.getInstance().getConfigManager().getConfig().getMinKeyboardRadio();
            mMaxRatio = ChatManager.getInstance().getConfigManager().getConfig().getMaxKeyboardRadio();
        }

        /**
         * Decides from the visible frame whether the keyboard is up, and sets the bottom padding
         * to match. Example: root 2000 and visible height falling from 2000 to 1200 give a gap of
         * 800, which is 0.4 of the root and inside bounds of 0.15 and 0.6. The decrease of 800
         * exceeds 2000/4 = 500, so with a spacing height of 100 the padding is 700 and
         * mKeyboardStartY is 1300.
         */
        void adjust() {
            int windowVisibleDisplayFrameHeight = computeWindowVisibleDisplayFrameHeight();
            // A pass that leaves the visible height unchanged does nothing, including the relayout
            // that setPadding requests when the frame stays the same.
            if (windowVisibleDisplayFrameHeight == mWindowVisibleDisplayFrameHeightPrevious) {
                return;
            }
            //可见区域高度相对上次的减少量
            int windowVisibleDisplayFrameHeightDifference = mWindowVisibleDisplayFrameHeightPrevious - windowVisibleDisplayFrameHeight;
            //根视图高度与可见区域高度之差
            int contentViewRootHeight = mActivityContentView.getRootView().getHeight();
            int heightDifference = contentViewRootHeight - windowVisibleDisplayFrameHeight;
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(KeyboardAdjust.TAG, "adjust windowVisibleDisplayFrameHeightDifference:" + windowVisibleDisplayFrameHeightDifference
                        + ", heightDifference：" + heightDifference + ", decorViewHeight: " + contentViewRootHeight
                        + ", chatBottomSpaceHeight: " + mChatBottomSpaceHeight
                        + ", minRatio: " + mMinRatio + ", maxRatio: " + mMaxRatio);
            }
            // Any gap outside the open interval between the two ratios counts as no keyboard, for
            // example a gap of 0 or one only as tall as a system bar.
            if (!(heightDifference > contentViewRootHeight * mMinRatio && heightDifference < contentViewRootHeight * mMaxRatio)) { //非键盘弹出
                adjustChatView(0);
                if (mAdjustView != null) {
                    // Moves focus onto the adjusted view, which takes it away from the input view
                    // once the keyboard is gone.
                    mAdjustView.setFocusableInTouchMode(true);
                    mAdjustView.requestFocus();
                }
                mKeyboardShow = false;
                mKeyboardStartY = 0;
            } else {
                int paddingBottom;
                //键盘弹出
                if (windowVisibleDisplayFrameHeightDifference > contentViewRootHeight / 4) {
                    //可见区域变化较大时，直接以变化量计算
                    paddingBottom = windowVisibleDisplayFrameHeightDifference - mChatBottomSpaceHeight;
                } else {
                    // Used when the visible area shrank by a quarter of the root height or less,
                    // or grew. Example: visible height going from 1200 to 1300 with root 2000
                    // gives a gap of 700, so the padding is 700 minus the spacing height.
                    paddingBottom = heightDifference - (windowVisibleDisplayFrameHeightDifference > 0 ? mChatBottomSpaceHeight : mChatBottomSpaceHeight);
                }
                adjustChatView(paddingBottom);
                if (mRequestFocusView != null) {
                    mRequestFocusView.setFocusableInTouchMode(true);
                    mRequestFocusView.requestFocus();
                }
                mKeyboardShow = true;
                // Root height minus the applied padding, which is what the touch listener compares
                // against; in the worked example, 2000 - 700 = 1300.
                mKeyboardStartY = contentViewRootHeight - paddingBottom;
            }
            // Saved only after a changed height has been handled, so the next decrease is measured
            // from this height.
            mWindowVisibleDisplayFrameHeightPrevious = windowVisibleDisplayFrameHeight;
        }

        @Override
        public void destroy() {
            mActivityContentView.getViewTreeObserver().removeOnGlobalLayoutListener(mOnGlobalLayoutListener);
            if (mOrientationPortrait) {
                mActivity.getWindow().getDecorView().setOnTouchListener(null);
            }
            // Reset so the touch listener consumes nothing if it is still reached after destroy.
            mKeyboardShow = false;
            mKeyboardStartY = 0;
        }

        private void adjustChatView(int paddingBottom) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(KeyboardAdjust.TAG, "adjustChatView paddingBottom:" + paddingBottom);
            }
            mPreviousAdjustPaddingBottom = paddingBottom;
            // The padding goes on the whole content view rather than on mAdjustView, and the left,
            // top and right padding are set to 0.
            mActivityContentView.setPadding(0, 0, 0, paddingBottom);
        }

        /**
         * @return 当前可顯示區域的高度
         */
        int computeWindowVisibleDisplayFrameHeight() {
            Rect rect = new Rect();
            mActivityContentView.getWindowVisibleDisplayFrame(rect);
            // Height of the window area left visible by the keyboard and system decorations, as
            // reported for this view's window.
            return rect.bottom - rect.top;
        }
    }
}

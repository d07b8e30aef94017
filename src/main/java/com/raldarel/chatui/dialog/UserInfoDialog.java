/*
 * Shows a modal text dialog with two buttons. Fields set through the chained setters are copied
 * into the shared dialog layout by refreshView. onCreate sizes the window, finds the views and
 * wires both buttons to the OnClickBottomListener. refreshView runs both at creation and after
 * every show(), so values set after the first show still reach the views. Unset button labels fall
 * back to the localized copy and cancel keys.
 */
package com.raldarel.chatui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageKey;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.UIHelper;

/**
 * Shows a block of information text (the debug details of app, device and user) with a positive
 * and a negative button; a single dialog has the positive button only. It uses the common dialog
 * layout, with the text in its content view, which scrolls when the text is long.
 */
public class UserInfoDialog extends Dialog {

    private TextView mTitleView;
    private TextView mMessageView;
    private TextView mPositiveView;
    private TextView mNegativeView;

    private String mTitle;
    private String mMessage;
    private String mPositive;
    private String mNegative;
    private boolean mIsSingle = false;
    private OnClickBottomListener mOnClickBottomListener;

    public UserInfoDialog(Activity activity) {
        super(activity, R.style.CustomDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alritra_chat_ui_common_dialog);
        // A tap outside the dialog leaves it open.
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // For example, a real screen width of 1080 px gives a dialog 864 px wide; the height
            // follows the content.
            params.width = (int) (UIHelper.getScreenRealWidth(getContext()) * 0.8f);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
        // The views must be found before refreshView writes to them and before initEvent attaches
        // listeners.
        initView();
        refreshView();
        initEvent();
    }

    private void initView() {
        mTitleView = findViewById(R.id.tv_new_group_title);
        mMessageView = findViewById(R.id.tv_new_group_conent);
        mPositiveView = findViewById(R.id.btn_positive);
        mNegativeView = findViewById(R.id.btn_nagative);
        // The shared layout has an input field that this dialog never shows.
        View inputView = findViewById(R.id.alritra_chat_ui_input_edit);
        if (inputView != null) {
            inputView.setVisibility(View.GONE);
        }
        if (mMessageView != null) {
            // Text longer than 20 lines scrolls inside the view through the movement method
            // instead of making the dialog taller.
            mMessageView.setMaxLines(20);
            mMessageView.setVerticalScrollBarEnabled(true);
            mMessageView.setMovementMethod(new ScrollingMovementMethod());
        }
        TypeFaceHelper.INSTANCE.setTypeface(mTitleView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mPositiveView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mNegativeView, "fonts/ERASDEMI.TTF");
    }

    private void refreshView() {
        if (mTitleView != null) {
            mTitleView.setText(mTitle);
            // A null or empty title removes the title row rather than leaving a blank line.
            mTitleView.setVisibility(mTitle == null || mTitle.isEmpty() ? View.GONE : View.VISIBLE);
        }
        if (mMessageView != null) {
            mMessageView.setText(mMessage);
            mMessageView.setVisibility(View.VISIBLE);
        }
        if (mPositiveView != null) {
            // Without a custom label, the positive button shows the localized copy key.
            mPositiveView.setText(mPositive != null ? mPositive : LanguageManager.getLangKey(LanguageKey.KEY_COPY));
        }
        if (mNegativeView != null) {
            mNegativeView.setText(mNegative != null ? mNegative : LanguageManager.getLangKey(LanguageKey.KEY_CANCEL));
            mNegativeView.setVisibility(mIsSingle ? View.GONE : View.VISIBLE);
        }
    }

    private void initEvent() {
        if (mPositiveView != null) {
            mPositiveView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so one set after show() still gets the
                    // click. With no listener a click does nothing and the dialog stays open.
                    if (mOnClickBottomListener != null) {
                        mOnClickBottomListener.onPositiveClick();
                    }
                }
            });
        }
        if (mNegativeView != null) {
            mNegativeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickBottomListener != null) {
                        mOnClickBottomListener.onNegtiveClick();
                    }
                }
            });
        }
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), which calls onCreate on the first show. The views
        // therefore exist and pick up any setters called since creation.
        refreshView();
    }

    public UserInfoDialog setTitle(String title) {
        mTitle = title;
        return this;
    }

    public UserInfoDialog setMessage(String message) {
        mMessage = message;
        return this;
    }

    public UserInfoDialog setPositive(String positive) {
        mPositive = positive;
        return this;
    }

    public UserInfoDialog setNegtive(String negative) {
        mNegative = negative;
        return this;
    }

    /**
     * Takes effect at the next show() or onCreate and hides the negative button.
     */
    public UserInfoDialog setSingle(boolean isSingle) {
        mIsSingle = isSingle;
        return this;
    }

    public UserInfoDialog setOnClickBottomListener(OnClickBottomListener listener) {
        mOnClickBottomListener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}

/*
 * A skinnable linear layout that holds a title and a button text view, looked up by id once
 * inflation finishes. setTitle and setButton do nothing when a child was not found, for example
 * when they are called before inflation ends or when the layout has no view with that id.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.font.TypeFaceHelper;

import skin.support.widget.SkinCompatLinearLayout;

public class ChatTipLayout extends SkinCompatLinearLayout {
    private TextView mButtonView;
    private TextView mTitleView;

    public ChatTipLayout(Context context) {
        super(context);
    }

    public ChatTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTipLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only after inflation, so the lookup happens here rather than in the
        // constructors.
        initView();
    }

    private void initView() {
        mButtonView = (TextView) findViewById(R.id.alritra_chat_ui_chat_fragment_tip_button);
        mTitleView = (TextView) findViewById(R.id.alritra_chat_ui_chat_fragment_tip_title);
    }

    public void setTitle(CharSequence title) {
        if (mTitleView != null) {
            mTitleView.setText(title);
        }
    }

    public void setButton(CharSequence text, View.OnClickListener listener) {
        if (mButtonView != null) {
            mButtonView.setText(text);
            // The font asset is applied again on every call, together with the new text and click
            // listener.
            TypeFaceHelper.INSTANCE.setTypeface(mButtonView, "fonts/ERASDEMI.TTF");
            mButtonView.setOnClickListener(listener);
        }
    }
}

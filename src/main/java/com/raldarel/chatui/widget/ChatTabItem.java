/*
 * Tab cell with a title, an icon and an indicator label. They are bound in onFinishInflate, which
 * also applies the same font file to the title and the indicator through TypeFaceHelper. The
 * setters use these views without null checks, so they must be called only after inflation has
 * finished.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.font.TypeFaceHelper;

import skin.support.constraint.SkinCompatConstraintLayout;

public class ChatTabItem extends SkinCompatConstraintLayout {

    private static final String TAG = "ChatTabItem";

    private TextView mTitleView;
    private ImageView mTabIcon;
    private TextView mIndicateText;

    public ChatTabItem(Context context) {
        super(context);
    }

    public ChatTabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatTabItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    private void initView() {
        mTitleView = findViewById(R.id.alritra_chat_ui_chat_tab_item_title);
        mTabIcon = findViewById(R.id.alritra_chat_ui_chat_tab_icon);
        mIndicateText = findViewById(R.id.alritra_chat_ui_chat_tab_item_indicate_text);
        TypeFaceHelper.INSTANCE.setTypeface(mTitleView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mIndicateText, "fonts/ERASDEMI.TTF");
    }

    public void setTitle(CharSequence title, int select){
        mTitleView.setText(title);
    }

    /**
     * Changes visibility only and keeps whatever text was set earlier.
     */
    public void setIndicate(boolean show){
        mIndicateText.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * The label shows only when show is true and the text is non-empty. ("3", true) shows it,
     * while ("", true) and (null, true) hide it. The text is assigned in every case.
     */
    public void setIndicate(CharSequence text,boolean show){
        mIndicateText.setVisibility((show&&!(text==null||text.length()==0)) ? View.VISIBLE : View.GONE);
        mIndicateText.setText(text);
    }

    /**
     * Replaces the icon image directly from a drawable resource ID.
     */
    public void setIcon(int resId){
        mTabIcon.setImageResource(resId);
    }

}

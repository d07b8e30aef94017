/*
 * Top bar of the chat page, inflated from XML, that looks up its child views once inflation
 * finishes. UIConfig decides at that moment whether the back, expand and switch-screen buttons
 * show. The other buttons are toggled later through setters. A single click listener set from
 * outside is spread across all tappable children, and the host tells them apart by view. The
 * expand arrow rotates with a progress value, and a separate indicator text can be restyled at
 * runtime.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.debug.DebugManager;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.resources.ChatResources;

import skin.support.constraint.SkinCompatConstraintLayout;

/**
 * 聊天页顶部导航
 */

public class Actionbar extends SkinCompatConstraintLayout {

    private FrameLayout mBackView;
    private FrameLayout mExpandView;
    private ImageView mExpandIcon;
    private FrameLayout mSwitchScreenView;
    private ImageView mTranslateNoView;
    private FrameLayout mFlTranslate;
    private FrameLayout mAddView;
    private FrameLayout mDetailView;
    private FrameLayout mCloseView;
    private TextView mTitleView;
    private TextView mCenterTitleView;
    private TextView mShareBtn;
    private View mChatActionbar;
    private ImageView mIvClose;
    private TextView mIndicateView;

    public Actionbar(Context context) {
        super(context);
    }

    public Actionbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Actionbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child fields stay null until this runs. Calling most setters earlier throws
        // NullPointerException. Only the indicate setters and expandProgress check for null.
        initView();
        init();
    }

    private void initView() {
        mBackView = findViewById(R.id.alritra_chat_ui_actionbar_back);
        // Visibility of back, expand and switch-screen is read from UIConfig once here. No setter
        // changes it later.
        mBackView.setVisibility(UIConfig.isSupportChatBack() ? VISIBLE : GONE);

        mExpandView = findViewById(R.id.alritra_chat_ui_actionbar_expand);
        mExpandView.setVisibility(UIConfig.isSidebarUI() ? VISIBLE : GONE);

        mExpandIcon = findViewById(R.id.alritra_chat_ui_actionbar_expand_icon);

        mSwitchScreenView = findViewById(R.id.alritra_chat_ui_actionbar_switch_screen);
        mSwitchScreenView.setVisibility(UIConfig.isSwitchScreenEnable() ? VISIBLE : GONE);

        mTitleView = findViewById(R.id.alritra_chat_ui_actionbar_title);

        mCenterTitleView = (TextView) findViewById(R.id.alritra_chat_ui_actionbar_center_title);

        mAddView = findViewById(R.id.alritra_chat_ui_actionbar_add);

        mDetailView = findViewById(R.id.alritra_chat_ui_actionbar_detail);

        mCloseView = findViewById(R.id.alritra_chat_ui_actionbar_close);

        mTranslateNoView = findViewById(R.id.alritra_chat_ui_iv_auto_trans_no);

        mFlTranslate = findViewById(R.id.alritra_chat_ui_fl_auto_trans);

        mChatActionbar = findViewById(R.id.alritra_chat_ui_actionbar);

        mIvClose = findViewById(R.id.alritra_chat_ui_actionbar_close_iv);

        mShareBtn = findViewById(R.id.alritra_chat_ui_actionbar_send);

        mIndicateView = findViewById(R.id.alritra_chat_ui_actionbar_indicate);

        // Fonts are set by asset path through TypeFaceHelper, one for the indicator and one for
        // the centered title.
        TypeFaceHelper.INSTANCE.setTypeface(mIndicateView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mCenterTitleView,"fonts/ERASBD.TTF");
    }

    public void setTitle(int resId) {
        mTitleView.setText(resId);
    }

    public void setTitle(CharSequence text) {
        mTitleView.setText(text);
    }

    /**
     * Shows the centered title and hides the left-aligned one, which setTitle keeps writing to
     * afterwards.
     */
    public void setCenterTitle(CharSequence title){
        mCenterTitleView.setVisibility(VISIBLE);
        mTitleView.setVisibility(GONE);
        mCenterTitleView.setText(title);
    }

    public TextView getTitleView() {
        return mTitleView;
    }

    public void setAddEnable(boolean enable) {
        mAddView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setShareEnable(boolean enable) {
        mShareBtn.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setDetailEnable(boolean enable) {
        mDetailView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setCloseEnable(boolean enable) {
        mCloseView.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public void setCloseViewDrawable(int res) {
        mIvClose.setImageResource(res);
    }

    public void setAutoTranslateVisibility(boolean visibility){
        mFlTranslate.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    public void setActionBarEnable(boolean enable) {
        mChatActionbar.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    public TextView getShareBtn() {
        return mShareBtn;
    }

    public View getExpandView() {
        return mExpandView;
    }

    public void setAutoTranslateEnable(boolean enable){
        // The translate container is always made visible here. The "no" overlay is made INVISIBLE
        // rather than GONE, so it keeps its layout space.
        mFlTranslate.setVisibility(View.VISIBLE);
        if(enable){
            mTranslateNoView.setVisibility(INVISIBLE);
        }else{
            mTranslateNoView.setVisibility(VISIBLE);
        }
    }
    /**
     * Hides the close button as well, but showRightMenu does not bring it back.
     */
    public void hideRightMenu() {
        mAddView.setVisibility(View.GONE);
        mDetailView.setVisibility(View.GONE);
        mCloseView.setVisibility(View.GONE);
        mFlTranslate.setVisibility(View.GONE);
    }

    public void showRightMenu(boolean isInBattle) {
        // In battle the add button is left as it was, so it stays hidden after hideRightMenu.
        if (!isInBattle) {
            mAddView.setVisibility(View.VISIBLE);
        }
        mDetailView.setVisibility(View.VISIBLE);
        mFlTranslate.setVisibility(VISIBLE);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // Does not call super, so taps on the bar itself are not delivered. The same listener
        // receives clicks from every button and must tell them apart by the clicked view.
        mAddView.setOnClickListener(l);
        mExpandView.setOnClickListener(l);
        mDetailView.setOnClickListener(l);
        mBackView.setOnClickListener(l);
        mSwitchScreenView.setOnClickListener(l);
        mCloseView.setOnClickListener(l);
        mFlTranslate.setOnClickListener(l);
        mShareBtn.setOnClickListener(l);
        // The centered title always gets its own debug click handler, whatever listener is passed
        // in.
        mCenterTitleView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugManager.INSTANCE.debugClick();
            }
        });
    }

    public void expandProgress(float progress) {
        if (mExpandIcon == null) {
            return;
        }
        // The pivot is recomputed on each call because the icon's size is only known after layout.
        // Progress 0.5 gives 90° and 1 gives 180°.
        mExpandIcon.setPivotX(mExpandIcon.getWidth() / 2);
        mExpandIcon.setPivotY(mExpandIcon.getHeight() / 2);

        mExpandIcon.setRotation(180.0f * progress);
    }

    public ImageView getCloseView() {
        return mIvClose;
    }

    private void init() {

    }

    public void setIndicateText(CharSequence text){
        if(mIndicateView == null){
            return;
        }

        mIndicateView.setText(text);
    }

    public void setIndicateTextColor(int color){
        if(mIndicateView == null){
            return;
        }

        mIndicateView.setTextColor(color);
    }

    public void setIndicateVisibility(int visibility){
        if(mIndicateView == null){
            return;
        }

        mIndicateView.setVisibility(visibility);
    }

    public void setIndicateViewBackground(int resId){
        if(mIndicateView == null){
            return;
        }

        // The drawable is resolved through ChatResources using the indicator's own context.
        mIndicateView.setBackground(ChatResources.INSTANCE.getResources().getDrawable(mIndicateView.getContext(),resId));
    }
}

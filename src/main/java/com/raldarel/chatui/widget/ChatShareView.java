/*
 * Share bar with a share button and a cancel button. A click on either one hides the whole bar and
 * then reports the choice to the registered ChatShareListener. The bar hides itself even when no
 * listener is set and never makes itself visible again, so callers must show it.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.raldarel.chat.sdk.R;

import skin.support.widget.SkinCompatLinearLayout;

public class ChatShareView extends SkinCompatLinearLayout {

    private ImageView mShareView;
    private ImageView mCancelView;
    private ChatShareListener mListener;

    public ChatShareView(Context context) {
        super(context);
    }

    public ChatShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mShareView = (ImageView) findViewById(R.id.alritra_chat_ui_message_share);
        mCancelView = (ImageView) findViewById(R.id.alritra_chat_ui_message_share_cancel);

        // Hiding happens before the callback, so a listener that shows the bar again leaves it
        // visible.
        mShareView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatShareView.this.setVisibility(View.GONE);
                if(mListener != null){
                    mListener.onShare();
                }
            }
        });

        mCancelView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ChatShareView.this.setVisibility(View.GONE);
                if(mListener != null){
                    mListener.onCancel();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null stops the callbacks, but clicks still hide the
     * bar.
     */
    public void setChatShareListener(ChatShareListener listener){
        this.mListener = listener;
    }

    public interface ChatShareListener{

        void onShare();

        void onCancel();
    }
}

/*
 * Shows a tip row. setMessage puts the message's content text into a single TextView found after
 * inflation, or clears it when the message or its inner message is null.
 */
package com.raldarel.chatui.view.message;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.viewmodel.UIMessage;

public class MessageTipItemView extends LinearLayout {
	
	private TextView mTipView;
	
	public MessageTipItemView(Context context) {
		super(context);
	}
	
	public MessageTipItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MessageTipItemView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		initView();
	}
	
	private void initView() {
		mTipView = findViewById(R.id.alritra_chat_ui_chat_message_tip);
	}

	/**
	 * mTipView is assigned in onFinishInflate, so calling this before inflation finishes fails on
	 * a null view.
	 */
	public void setMessage(UIMessage uiMessage) {
		if (uiMessage == null || uiMessage.getMessage() == null) {
			mTipView.setText("");
			return;
		}
		mTipView.setText(uiMessage.getContent().getContent(true));
	}
}

package com.raldarel.chatui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Holder of one chat message row; the row view is the message item view itself. bind is called
 * before the row is filled and onRecycled when it leaves the screen for reuse, so a row that is
 * reused stops what it still runs for its previous message.
 */
public class MessageViewHolder extends BaseViewHolder {

    private boolean mBound = false;

    public MessageViewHolder(View view) {
        super(view);
    }

    public void bind() {
        mBound = true;
    }

    public boolean isBound() {
        return mBound;
    }

    public void onRecycled() {
        mBound = false;
        itemView.clearAnimation();
    }
}

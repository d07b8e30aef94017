package com.raldarel.chatui.fragment.internal;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.common.helper.ScreenHelper;
import com.raldarel.chatui.adapter.ChatAdapter;

/**
 * Listener for chat view layout changes.
 * This class is responsible for adjusting the RecyclerView's scroll position
 * when the layout size of the chat view changes.
 */
public class ChatLayoutChangeListener implements View.OnLayoutChangeListener {

    // Status bar height
    private final int mStatusBarHeight;
    // RecyclerView for displaying chat messages
    private final RecyclerView mRecyclerView;
    // Adapter for chat messages
    private final ChatAdapter mAdapter;
    // Layout manager for the RecyclerView
    private final LinearLayoutManager mLinearLayoutManager;
    // Helper for RecyclerView operations
    private final RecyclerViewHelper mHelper;

    /**
     * The status bar height is read once here, so onLayoutChange never sees a later change to it.
     */
    public ChatLayoutChangeListener(Context context, RecyclerView recyclerView, ChatAdapter adapter,
            LinearLayoutManager layoutManager, RecyclerViewHelper helper) {
        mRecyclerView = recyclerView;
        mAdapter = adapter;
        mLinearLayoutManager = layoutManager;
        // Initialize status bar height
        mStatusBarHeight = ScreenHelper.getStatusBarHeight(context);
        mHelper = helper;
    }

    /**
     * diff is positive when the bottom edge moves up and negative when it moves down. For example,
     * oldBottom 1800 and bottom 1000 give diff 800, so the list scrolls forward 800 px to keep the
     * newest rows in sight.
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
            int oldBottom) {
        // Update the one-screen height in the helper
        mHelper.setOneScreenHeight(mRecyclerView.computeVerticalScrollExtent());

        // Calculate the difference in bottom position
        final int diff = oldBottom - bottom;
        // oldBottom is 0 only on the first layout, where diff equals minus bottom; that case lands
        // here and never scrolls.
        if (diff <= mStatusBarHeight && (diff >= 0 || oldBottom == 0)) {
            // Small shrink (at most the status bar height) or first layout
            if (diff == mStatusBarHeight) {
                // If the difference equals the status bar height, scroll by that difference
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.scrollBy(0, diff);
                    }
                });
            }
        } else {
            // Scroll by the change in height so the visible content follows the bottom edge
            mRecyclerView.post(new Runnable() {
                @Override
                public void run() {
                    if (mAdapter.getItemCount() > 0) {
                        View view = mLinearLayoutManager.findViewByPosition(mAdapter.getItemCount() - 1);
                        if (view != null) {
                            // This is the bottom edge of the last item in the parent's
                            // coordinates, translation included.
                            int lastItemBottom = (int) (view.getY() + view.getHeight());
                            // When the view grows and the last item already fits above the old bottom, don't scroll
                            if (diff < 0 && oldBottom - lastItemBottom < -diff) {
                                mRecyclerView.scrollBy(0, 0);
                            } else {
                                mRecyclerView.scrollBy(0, diff);
                            }
                        } else {
                            mRecyclerView.scrollBy(0, diff);
                        }
                    }
                }
            });
        }
    }
}

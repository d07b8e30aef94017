package com.raldarel.chatui.fragment.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerViewEmptySupport class extends RecyclerView to support displaying an empty view
 * when the adapter is empty.
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;

    private ViewStub emptyViewStub;

    /**
     * AdapterDataObserver to monitor changes in the adapter.
     * When the adapter is empty, it shows the empty view; otherwise, it hides it.
     */
    private AdapterDataObserver emptyObserver = new AdapterDataObserver() {

        @Override
        public void onChanged() {
            // A full onChanged notification updates the empty view; inserts and removes are
            // forwarded here by the range callbacks below.
            Adapter<?> adapter = getAdapter();

            // Until a stub is set this does nothing, so setting the stub after setAdapter shows no
            // empty view before the next onChanged.
            if (adapter != null && emptyViewStub != null) {
                if (adapter.getItemCount() == 0) {
                    // Show empty view and initialize if necessary
                    if (emptyView == null) {
                        // A ViewStub can be inflated only once; emptyView keeps the result so
                        // later calls reuse it.
                        initEmptyViewIfNeed();
                    }
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // Hide empty view
                    if (emptyView != null) {
                        emptyView.setVisibility(View.GONE);
                    }
                }
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }
    };

    public RecyclerViewEmptySupport(Context context) {
        super(context);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewEmptySupport(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Set the adapter and register the AdapterDataObserver.
     * @param adapter The adapter to set.
     */
    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);

        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        // Call onChanged to initially set the visibility of the empty view
        emptyObserver.onChanged();
    }

    /**
     * Initialize the empty view if needed.
     */
    private void initEmptyViewIfNeed() {
        emptyView = emptyViewStub.inflate();
    }

    /**
     * Set the ViewStub for the empty view.
     * @param viewStub The ViewStub to set.
     */
    public void setEmptyViewStub(ViewStub viewStub) {
        emptyViewStub = viewStub;
    }

}

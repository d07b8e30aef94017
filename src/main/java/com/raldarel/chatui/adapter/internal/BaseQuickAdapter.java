package com.raldarel.chatui.adapter.internal;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The chat's own quick adapter for lists that load older items upwards, such as the message list.
 * While up-fetch is enabled and not ended, a loading row sits at adapter position 0 above the data,
 * and binding a row near the top asks the UpFetchListener for the next page once. Data positions
 * are adapter positions minus getUpFetchViewCount(); the data methods here take data positions
 * and notify with the row offset added.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    /**
     * View type of the up-fetch loading row.
     */
    public static final int UP_FETCH_VIEW = 0x00000888;

    protected Context mContext;
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    protected List<T> mData;

    private RecyclerView mRecyclerView;

    private UpFetchListener mUpFetchListener;
    private boolean mUpFetchEnable = false;
    private boolean mUpFetching = false;
    private boolean mUpFetchEnd = false;
    private boolean mUpFetchEndGone = true;
    /**
     * Binding a row at or above this adapter position starts the next up-fetch.
     */
    private int mStartUpFetchPosition = 1;

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Sets this adapter on the list and keeps the list, which getRecyclerView returns.
     */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    // ---------------------------------------------------------------- data

    public List<T> getData() {
        return mData;
    }

    /**
     * @return the item at this data position, or null outside the data
     */
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Replaces the data; null gives an empty list. A page still being fetched is forgotten.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<T>() : data;
        mUpFetching = false;
        notifyDataSetChanged();
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            if (data != null) {
                mData.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        notifyItemInserted(position + getUpFetchViewCount());
    }

    public void addData(T data) {
        mData.add(data);
        notifyItemInserted(mData.size() - 1 + getUpFetchViewCount());
    }

    public void addData(int position, Collection<? extends T> newData) {
        mData.addAll(position, newData);
        notifyItemRangeInserted(position + getUpFetchViewCount(), newData.size());
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        notifyItemRangeInserted(mData.size() - newData.size() + getUpFetchViewCount(), newData.size());
    }

    public void setData(int index, T data) {
        mData.set(index, data);
        notifyItemChanged(index + getUpFetchViewCount());
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getUpFetchViewCount();
        notifyItemRemoved(internalPosition);
        notifyItemRangeChanged(internalPosition, mData.size() - position);
    }

    // ---------------------------------------------------------------- up-fetch

    public void setUpFetchListener(UpFetchListener upFetchListener) {
        int oldCount = getUpFetchViewCount();
        mUpFetchListener = upFetchListener;
        if (oldCount != getUpFetchViewCount()) {
            notifyUpFetchViewChanged(oldCount);
        }
    }

    /**
     * Enabling also clears an earlier end, so a new list can page again.
     */
    public void setUpFetchEnable(boolean enable) {
        int oldCount = getUpFetchViewCount();
        mUpFetchEnable = enable;
        if (enable) {
            mUpFetchEnd = false;
        }
        notifyUpFetchViewChanged(oldCount);
    }

    public boolean isUpFetchEnable() {
        return mUpFetchEnable;
    }

    public void setUpFetching(boolean upFetching) {
        mUpFetching = upFetching;
    }

    public boolean isUpFetching() {
        return mUpFetching;
    }

    public void setStartUpFetchPosition(int startUpFetchPosition) {
        mStartUpFetchPosition = startUpFetchPosition;
    }

    /**
     * The page asked for has arrived and more remain: the next one may be fetched.
     */
    public void upFetchComplete() {
        mUpFetching = false;
        if (getUpFetchViewCount() > 0) {
            notifyItemChanged(0);
        }
    }

    /**
     * No older items remain. With gone the loading row is removed, otherwise it stays as an empty
     * row without the progress.
     */
    public void upFetchEnd(boolean gone) {
        int oldCount = getUpFetchViewCount();
        mUpFetching = false;
        mUpFetchEnd = true;
        mUpFetchEndGone = gone;
        notifyUpFetchViewChanged(oldCount);
    }

    /**
     * @return 1 while the loading row is shown above the data, else 0
     */
    public int getUpFetchViewCount() {
        if (!mUpFetchEnable || mUpFetchListener == null) {
            return 0;
        }
        if (mUpFetchEnd && mUpFetchEndGone) {
            return 0;
        }
        return 1;
    }

    private void notifyUpFetchViewChanged(int oldCount) {
        int newCount = getUpFetchViewCount();
        if (oldCount == newCount) {
            if (newCount > 0) {
                notifyItemChanged(0);
            }
        } else if (newCount > oldCount) {
            notifyItemInserted(0);
        } else {
            notifyItemRemoved(0);
        }
    }

    private void autoUpFetch(int position) {
        if (getUpFetchViewCount() == 0 || mUpFetching || mUpFetchEnd) {
            return;
        }
        if (position > mStartUpFetchPosition) {
            return;
        }
        mUpFetching = true;
        // Posted, so the listener never changes the data while the list is binding.
        Runnable fetch = new Runnable() {
            @Override
            public void run() {
                if (mUpFetchListener != null) {
                    mUpFetchListener.onUpFetch();
                }
            }
        };
        if (mRecyclerView != null) {
            mRecyclerView.post(fetch);
        } else {
            fetch.run();
        }
    }

    /**
     * The loading row: a small progress bar in the middle, shown until paging has ended.
     */
    protected View createUpFetchView(ViewGroup parent) {
        Context context = parent.getContext();
        FrameLayout layout = new FrameLayout(context);
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, context.getResources().getDisplayMetrics());
        layout.setPadding(padding, padding, padding, padding);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, context.getResources().getDisplayMetrics());
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size);
        params.gravity = Gravity.CENTER;
        layout.addView(progressBar, params);
        return layout;
    }

    protected void convertUpFetchView(K holder) {
        View view = holder.itemView;
        if (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0) {
            ((ViewGroup) view).getChildAt(0).setVisibility(mUpFetchEnd ? View.INVISIBLE : View.VISIBLE);
        }
    }

    // ---------------------------------------------------------------- adapter

    @Override
    public int getItemCount() {
        return getUpFetchViewCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        int upFetchCount = getUpFetchViewCount();
        if (position < upFetchCount) {
            return UP_FETCH_VIEW;
        }
        return getDefItemViewType(position - upFetchCount);
    }

    /**
     * View type of the item at this data position.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        mLayoutInflater = LayoutInflater.from(parent.getContext());
        if (viewType == UP_FETCH_VIEW) {
            return createBaseViewHolder(createUpFetchView(parent));
        }
        return onCreateDefViewHolder(parent, viewType);
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return createBaseViewHolder(parent, mLayoutResId);
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Adapters whose holder is a subclass of BaseViewHolder override this to create it.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        autoUpFetch(position);
        if (holder.getItemViewType() == UP_FETCH_VIEW) {
            convertUpFetchView(holder);
            return;
        }
        convert(holder, getItem(position - getUpFetchViewCount()));
    }

    @Override
    public void onBindViewHolder(K holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
            return;
        }
        autoUpFetch(position);
        if (holder.getItemViewType() == UP_FETCH_VIEW) {
            convertUpFetchView(holder);
            return;
        }
        convertPayloads(holder, getItem(position - getUpFetchViewCount()), payloads);
    }

    protected abstract void convert(K helper, T item);

    /**
     * Partial rebind for notifyItemChanged with a payload; binds the whole row unless overridden.
     */
    protected void convertPayloads(K helper, T item, List<Object> payloads) {
        convert(helper, item);
    }

    public interface UpFetchListener {
        void onUpFetch();
    }
}

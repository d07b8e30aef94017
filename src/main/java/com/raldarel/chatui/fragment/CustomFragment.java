/*
 * Shows the custom conversation list in a RecyclerView, with a search box that filters it and
 * per-row buttons that pin, delete or open a conversation. initData subscribes to the conversation
 * manager's event stream and loads once. Every event triggers onQueryData, which fetches the
 * custom list on an IO thread and hands it to updateConversationList on the main thread. That
 * method drops null entries, fills the adapter and switches between the list and the empty-message
 * view. Subscriptions go into the inherited mDisposable. onResume and every query result use views
 * assigned in initView, so initView must have run first.
 */
package com.raldarel.chatui.fragment;

import android.app.FragmentManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.ConversationAdapter;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.viewmodel.UIConversation;
import com.raldarel.chatui.viewmodel.UIConversationList;
import com.raldarel.chatui.widget.SearchView;
import com.raldarel.kchat.core.event.ConversationEvent;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.model.IConversationList;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class CustomFragment extends BaseFragment {
    private static final String TAG = "CustomFragment";

    /**
     * Assigned in initView. Read by the click handler, the search filter and each query result.
     */
    private RecyclerView mRecyclerView;
    private ConversationAdapter mAdapter;
    private TextView mEmptyView;
    private SearchView mSearchView;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_custom, container, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Clears leftover search text on every resume without submitting it, so the list is not
        // left filtered by an old query.
        mSearchView.setQuery("", false);
        mSearchView.clearFocus();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void initData() {
        // The subscription joins mDisposable, so it is released together with the query
        // subscriptions. Each ConversationEvent leads to a full requery rather than a change to a
        // single row.
        mDisposable.add(ChatManager.getInstance().getConversationManager().getConversationSubject().subscribe(
                new Consumer<ConversationEvent>() {
                    @Override
                    public void accept(ConversationEvent conversationEvent) {
                        onHandlerConversationEvent(conversationEvent);
                    }
                }
        ));
        // Initial load, so the list fills before any event arrives.
        onQueryData();
    }

    /**
     * The event is only logged. Its contents never pick which rows change; the whole list is
     * fetched again.
     */
    private void onHandlerConversationEvent(ConversationEvent event) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHandlerConversationEvent event:" + event);
        }
        onQueryData();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Passes zero. setTabUnreadTip below only writes a debug log.
        setTabUnreadTip(0);
    }

    @Override
    public void initView(View rootView) {
        mRecyclerView = rootView.findViewById(R.id.alritra_chat_ui_custom_list);
        mEmptyView = rootView.findViewById(R.id.alritra_chat_ui_empty_message_tip_title);
        mEmptyView.setText(LanguageManager.getLangKey("empty_message_tip"));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ConversationAdapter(getActivity());
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onItemChildClick view:" + view + ", id:" + view.getId() + ", position:" + position);
                }
                // Pinning flips the flag on the conversation's settings, then requeries the whole
                // list to show the new state.
                if (R.id.alritra_chat_ui_conversation_top_container == view.getId()) {
                    //点击置顶按钮
                    onItemTopClick(position);
                    onQueryData();
                } else if (R.id.alritra_chat_ui_conversation_delete_container == view.getId()) {
                    //点击删除按钮
                    onItemDeleteClick(position);
                    // onItemDeleteClick has already skipped null items and items without delete
                    // capability. This repeats the same check, so the row is removed locally only
                    // when a delete was actually requested. The adapter position counts header
                    // views, but the data index does not. With one header, data index 2 is adapter
                    // position 3.
                    UIConversation deleted = mAdapter.getItem(position);
                    if (deleted != null && deleted.getCapability().isDeleteEnable()) {
                        mAdapter.getData().remove(position);
                        //需要添加上HeadView的数量
                        mAdapter.notifyItemRemoved(position + mAdapter.getHeaderLayoutCount());
                    }
                } else {
                    //点击内容按钮
                    onItemContentClick(position);
                }
            }
        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        initSearchView(rootView);
    }

    private void initSearchView(View rootView) {
        // The field stays null until this runs, and onResume dereferences it.
        mSearchView = (SearchView) rootView.findViewById(R.id.alritra_chat_ui_friend_choice_search);
        mSearchView.setVisibility(View.VISIBLE);
        mSearchView.setQueryHint(LanguageManager.getLangKey("140248"));
        mSearchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false leaves the widget's default close behaviour in place.
                return false;
            }
        });
        mSearchView.clearFocus();
        mSearchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the widget handle submit itself. Filtering already happens
                // as the text changes.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (mAdapter != null) {
                    Filter filter = mAdapter.getFilter();
                    if (filter != null) {
                        // Empty text is sent to the adapter's filter as null rather than an empty
                        // string.
                        if (TextUtils.isEmpty(s)) {
                            filter.filter(null);
                        } else {
                            filter.filter(s);
                        }
                    }
                }
                // Returns true even when there is no adapter or filter, marking the change as
                // handled.
                return true;
            }
        });
    }

    /**
     * Opens a ChatFragment for the tapped conversation's channel id and type. It switches to it
     * from the chat main fragment through the activity's FragmentManager. A position with no item
     * is ignored.
     */
    private void onItemContentClick(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onItemContentClick position:" + position);
        }
        UIConversation uiConversation = mAdapter.getItem(position);
        if (uiConversation == null) {
            return;
        }
        FragmentManager fragmentManager = ChatFragmentManager.getInstance().getActivityFragmentManager();
        ChatFragment chatFragment = ChatFragment.newInstance(uiConversation.getChannelId(), uiConversation.getChannelType());
        ChatFragmentManager.getInstance().switchFragment(fragmentManager, ChatFragmentManager.getInstance().getChatMainFragment(), chatFragment);
    }

    /**
     * Marks the conversation at the position as read through its operation object. It returns
     * quietly when the position has no item.
     */
    private void onItemMarkAsReadClick(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onItemMarkAsReadClick position: " + position);
        }

        UIConversation uiConversation = mAdapter.getItem(position);
        if (uiConversation == null) {
            return;
        }
        uiConversation.getOperation().markAsRead();
    }

    private void onItemTopClick(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onItemTopClick position: " + position);
        }
        UIConversation uiConversation = mAdapter.getItem(position);
        if (uiConversation == null) {
            return;
        }
        // The timestamp comes from TimeManager and is passed along with the flipped flag. An
        // unpinned item becomes setTop(true, now, true); a pinned one becomes setTop(false, now,
        // true).
        long lastSetTimestamp = TimeManager.Companion.getInstance().getCurrentTimeMS();
        boolean isTop = uiConversation.getSetting().isTop();
        uiConversation.getSetting().setTop(!isTop, lastSetTimestamp, true);

    }

    /**
     * Deletes through the conversation's operation object only when the item exists and its
     * capability allows delete. Otherwise it logs an error and does nothing.
     */
    private void onItemDeleteClick(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onItemDeleteClick position:" + position);
        }
        UIConversation uiConversation = mAdapter.getItem(position);
        if (uiConversation == null) {
            SDKLog.e(TAG, "onItemDeleteClick itemView or conversation is null!");
            return;
        }
        if (!uiConversation.getCapability().isDeleteEnable()) {
            SDKLog.e(TAG, "onItemDeleteClick itemView is not enable delete!");
            return;
        }
        uiConversation.getOperation().delete();
    }

    @Override
    protected void onQueryData() {
        // Each call starts a new single-shot query. Its disposable is added to mDisposable in
        // onSubscribe. On error the message is logged and the current list and visibility stay
        // unchanged.
        ChatManager.getInstance().getConversationManager().queryCustomConversationList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<IConversationList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {
                        mDisposable.add(disposable);
                    }

                    @Override
                    public void onSuccess(@NonNull IConversationList iConversationList) {
                        updateConversationList(iConversationList);
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        SDKLog.e(TAG, "onQueryData error: " + throwable);
                    }
                });
    }

    /**
     * Only logs the count and the current visibility. No tab state is changed here.
     */
    private void setTabUnreadTip(int unReadCount) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setTabUnreadTip count: " + unReadCount + ", isFragmentShow: " + isFragmentShow());
        }
    }


    /**
     * Runs on the main thread because onQueryData observes on AndroidSchedulers.mainThread(), so
     * touching views here is allowed.
     */
    private void updateConversationList(IConversationList iConversationList) {
        UIConversationList uiConversationList = new UIConversationList(iConversationList);
        List<UIConversation> conversions = uiConversationList.getConversions();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateConversationList.conversions.size：" + conversions.size());
        }
        // Copies only non-null conversations into a new list, which the adapter then receives.
        // Example: three entries with one null give two rows, and the list shows while the empty
        // view is hidden.
        List<UIConversation> filterConversions = new ArrayList<>();
        for (UIConversation uiConversation : conversions) {
            if (uiConversation == null) {
                continue;
            }
            filterConversions.add(uiConversation);
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateConversationList.filterConversions.size：" + filterConversions.size());
        }
        mAdapter.setNewData(filterConversions);
        // An empty result hides the RecyclerView and shows the localized empty-message text set in
        // initView.
        if (filterConversions.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        }

        // The unread count from the query is passed on only while the fragment is not showing.
        // onFragmentShow passes zero instead.
        if (!isFragmentShow()) {
            setTabUnreadTip(iConversationList.getUnreadCount());
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "setTabUnreadTip(unReadCount)：" + iConversationList.getUnreadCount());
            }
        }
    }

    /**
     * Takes no arguments. The fragment loads its data through initData rather than from a Bundle.
     */
    public static CustomFragment newInstance() {
        return new CustomFragment();
    }
}

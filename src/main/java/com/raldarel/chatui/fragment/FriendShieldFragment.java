/*
 * Lists the user's shielded friends and keeps the list current as friend events arrive. initData
 * subscribes to the friend manager's event subject and queries once at startup; every later event
 * triggers a new query. Each query runs on the IO scheduler, and its result reaches the adapter on
 * the main thread through the helper with the SHIELD view type. All subscriptions go into
 * mDisposable. Item clicks only write a debug log.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.adapter.FriendAdapter;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.view.helper.FriendListViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.CustomDividerItemDecoration;
import com.raldarel.kchat.core.event.UserEvent;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IFriend;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import skin.support.annotation.Skinable;

/**
 * 拉黑列表
 */
@Skinable
public class FriendShieldFragment extends BaseFragment {
    public static final String TAG = "FriendShieldFragment";


    private FriendAdapter mAdapter;

    private final FriendListViewHelper mHelper = new FriendListViewHelper();

    private RecyclerView mRecyclerView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_shield_friend, container, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {

    }

    @Override
    public void initView(View view) {
        mActionbar.setTitle(LanguageManager.getLangKey("AlriTraChat00185"));

        mRecyclerView = view.findViewById(R.id.alritra_chat_ui_shield_friend_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // FROM_SHIELD selects the adapter's shield-list presentation.
        mAdapter = new FriendAdapter(FriendAdapter.FROM_SHIELD);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onItemClick");
                }
            }
        });

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Adds a divider between rows, with 1 passed to the decoration.
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(), 1));
    }

    @Override
    public void initData() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initData");
        }

        // Every event from the friend subject, whatever its kind, re-runs the full query instead
        // of patching the list.
        mDisposable.add(ChatManager.getInstance().getFriendManager().getFriendSubject().subscribe(new Consumer<UserEvent>() {
            @Override
            public void accept(UserEvent event) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "event: " + event);
                }

                queryData();
            }
        }));

        // Loads the list once straight away, without waiting for an event.
        queryData();

    }

    private void queryData() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "queryData");
        }

        // Failures are only logged, so the list on screen keeps its previous contents.
        ChatManager.getInstance().getFriendManager().querySingleShieldFriendList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new SingleObserver<List<IFriend>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(List<IFriend> friendList) {
                        updateRecyclerView(friendList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        SDKLog.e(TAG, "queryData error", e);
                    }
                });
    }

    /**
     * Loading is driven from initData and the event subscription instead of this hook.
     */
    @Override
    protected void onQueryData() {

    }

    private void updateRecyclerView(List<IFriend> list) {
        // A null result leaves the current list unchanged.
        if (list == null) {
            return;
        }

        // Each friend is wrapped as a SHIELD-type view, and the helper's list replaces the
        // adapter's data.
        mHelper.setFriendList(list, IFriendView.Type.SHIELD);
        mAdapter.setNewData(mHelper.getFriendList());
    }

    public static FriendShieldFragment newInstance() {
        return new FriendShieldFragment();
    }
}

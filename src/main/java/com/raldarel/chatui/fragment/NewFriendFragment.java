/*
 * Lists friends in a divided vertical list using FriendAdapter in FROM_NEW mode. initData
 * subscribes to the friend manager's UserEvent subject, holding the subscription in mDisposable,
 * and each event calls queryData, which initData also calls once directly. updateRecyclerView
 * passes a list through FriendListViewHelper as the NEW type before giving the helper's list to
 * the adapter.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.adapter.FriendAdapter;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.view.helper.FriendListViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.CustomDividerItemDecoration;
import com.raldarel.kchat.core.event.UserEvent;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IFriend;

import io.reactivex.functions.Consumer;

import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class NewFriendFragment extends BaseFragment {

    public static final String TAG = "NewFriendFragment";

    private FriendAdapter mAdapter;

    private RecyclerView mRecyclerView;

    private final FriendListViewHelper mHelper = new FriendListViewHelper();


    @Override
    protected void onFragmentCreate(@Nullable Bundle savedInstanceState) {
    }

    @Override
    protected void onQueryData() {

    }

    @Override
    protected void initView(View view) {
        // The title comes from the language key "132514".
        mActionbar.setTitle(LanguageManager.getLangKey("132514"));
        mRecyclerView = view.findViewById(R.id.alritra_chat_ui_new_friend_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new FriendAdapter(FriendAdapter.FROM_NEW);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new CustomDividerItemDecoration(getActivity(), 1));
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Same layout as GroupListFragment, so both find their list by the same view id.
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_new_friend, container, false);
    }

    @Override
    protected void initData() {
        // The subscription is added to mDisposable so it is held with the fragment's other
        // disposables.
        mDisposable.add(
                ChatManager.getInstance().getFriendManager().getFriendSubject().subscribe(new Consumer<UserEvent>() {
                    @Override
                    public void accept(UserEvent userEvent) throws Exception {
                        queryData();
                    }
                }));
        queryData();
    }

    private void queryData() {

    }

    // 更新RecyclerView
    private void updateRecyclerView(List<IFriend> list) {
        // The helper stores the list under the NEW type, and the adapter is then given what
        // getFriendList returns rather than list itself.
        mHelper.setFriendList(list, IFriendView.Type.NEW);
        mAdapter.setNewData(mHelper.getFriendList());
    }

    /**
     * Needs no arguments, since onFragmentCreate reads nothing.
     */
    public static NewFriendFragment newInstance() {
        return new NewFriendFragment();
    }
}

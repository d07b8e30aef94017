/*
 * Shows every member of one group in a four-column grid. The channel id and type come from the
 * arguments on first creation and from saved state afterwards, and onSaveInstanceState writes them
 * back under the same keys. initData queries that group off the main thread, and updateGroup then
 * fills the adapter and puts the member count in the title.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.adapter.GroupMemberAdapter;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.view.helper.GroupViewHelper;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IGroup;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class GroupMemberFragment extends BaseFragment {

    public static final String TAG = "GroupMemberActivity";
    private final GroupViewHelper mGroupViewHelper = new GroupViewHelper();
    private String mChannelId;
    private int mChannelType;

    private RecyclerView mMemberView;

    private GroupMemberAdapter mMemberAdapter;

    private GridLayoutManager mMemberManager;

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_group_members, container, false);
    }

    @Override
    protected void onFragmentCreate(@Nullable Bundle savedInstanceState) {
        // A fresh start reads the arguments from newInstance; a recreated fragment reads the
        // values onSaveInstanceState stored. channel_type falls back to 0 only when read from the
        // arguments.
        if (savedInstanceState == null) {
            mChannelId = getArguments().getString("channel_id");
            mChannelType = getArguments().getInt("channel_type", 0);
        } else {
            mChannelId = savedInstanceState.getString("channel_id");
            mChannelType = savedInstanceState.getInt("channel_type");
        }
    }

    @Override
    protected void onQueryData() {

    }

    @Override
    protected void initView(View view) {
        initMemberRecyclerView(view);
        // Placeholder title until the group loads and updateMemberView replaces it.
        mActionbar.setTitle(LanguageManager.getLangKey("AlriTraChat00005"));
    }

    @Override
    protected void initData() {
        // The try catches exceptions thrown while building the query chain; errors from the query
        // itself arrive in onError. Both are only logged, so the grid stays empty.
        try {
            ChatManager.getInstance().getGroupManager().querySingleGroup(mChannelId, mChannelType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<IGroup>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            mDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(IGroup group) {
                            updateGroup(group);
                        }

                        @Override
                        public void onError(Throwable e) {
                            SDKLog.e(TAG, "initData-onError:" + e);
                        }
                    });
        } catch (Exception e) {
            SDKLog.e(TAG, "initData-e:" + e);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("channel_id", mChannelId);
        outState.putInt("channel_type", mChannelType);
    }

    private void initMemberRecyclerView(View view) {
        mMemberView = view.findViewById(R.id.alritra_chat_ui_group_members_list);
        // Four members per row.
        mMemberManager = new GridLayoutManager(getActivity(), 4);
        mMemberView.setLayoutManager(mMemberManager);
        mMemberAdapter = new GroupMemberAdapter(true);
        mMemberView.setAdapter(mMemberAdapter);
        mMemberView.setItemAnimator(new DefaultItemAnimator());
        mMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
    }

    private void updateGroup(IGroup group) {
        // A missing group, or one without group data, leaves the grid and title unchanged.
        if (group == null || group.getGroup() == null){
            return;
        }
        updateMemberView(group);
    }

    /**
     * The title gets the member count in brackets, e.g. 12 members gives the AlriTraChat00120 text
     * followed by "(12)"; for a null or empty list it has no count. getMembers is called a second
     * time for the adapter's data.
     */
    private void updateMemberView(IGroup group) {
        List<?> members = mGroupViewHelper.getMembers(group);
        String title = LanguageManager.getLangKey("AlriTraChat00120");
        if (members != null && !members.isEmpty()) {
            title = title + "(" + members.size() + ")";
        }
        mActionbar.setTitle(title);
        mMemberAdapter.setNewData(mGroupViewHelper.getMembers(group));
    }

    /**
     * initData uses both values to find the group, so both go into the arguments.
     */
    public static GroupMemberFragment newInstance(String chatId, int channelType) {
        GroupMemberFragment fragment = new GroupMemberFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", chatId);
        args.putInt("channel_type", channelType);
        fragment.setArguments(args);
        return fragment;
    }
}

/*
 * Shows the settings page for a one-to-one chat: a no-disturb toggle and a grid holding the chat
 * partner plus an add cell. The channel id and type come from arguments or saved state in
 * onFragmentCreate, then initData loads the friend on an io thread and fills the grid and toggle
 * on the main thread. Tapping the add cell opens a friend picker with this fragment as its
 * callback, and the picked ids plus the partner parsed from the channel id become a new group.
 * When the group stream reports that group's creation by the current user while this page is
 * visible, the page pops two back-stack entries and opens the group's chat.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.GroupMemberAdapter;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.viewmodel.impl.friend.BaseFriendItem;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.ServerChannelIdParser;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import skin.support.annotation.Skinable;

@Skinable
public class ChatInfoFragment extends BaseFragment implements OnSelectContactListener {

    private static final String TAG = "ChatInfoFragment";

    private LinearLayout mNoDisturbView;
    private ImageView ivNoDisturb;
    private LinearLayout mMemberContainer;
    private RecyclerView mMemberView;
    private GridLayoutManager mMemberManager;
    private GroupMemberAdapter mMemberAdapter;

    /**
     * Stays null until the friend query succeeds; the toggle click ignores taps until then.
     */
    private IFriendView mFriendView;
    private String mChannelId;
    private int mChannelType;

    /**
     * The "channel_id" and "channel_type" keys must match those read in onFragmentCreate and
     * written in onSaveInstanceState.
     */
    public static ChatInfoFragment newInstance(String channelId, int channelType) {
        ChatInfoFragment fragment = new ChatInfoFragment();
        Bundle args = new Bundle();
        args.putString("channel_id", channelId);
        args.putInt("channel_type", channelType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_friend_chat_info, container, false);
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        // Saved state wins over arguments, so a recreated fragment keeps the channel stored by
        // onSaveInstanceState; the channel type defaults to 0 when the argument is absent.
        if (null == savedInstanceState) {
            mChannelId = getArguments().getString("channel_id");
            mChannelType = getArguments().getInt("channel_type", 0);
        } else {
            mChannelId = savedInstanceState.getString("channel_id");
            mChannelType = savedInstanceState.getInt("channel_type");
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onFragmentCreate-mConversationId:" + mChannelId);
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onFragmentCreate-mConversationType:" + mChannelType);
        }
    }

    @Override
    protected void onQueryData() {

    }

    @Override
    protected void initView(View view) {
        initMemberRecyclerView(view);

        mActionbar.setTitle(LanguageManager.getLangKey("AlriTraChat00171"));
        mNoDisturbView = (LinearLayout) view.findViewById(R.id.ll_no_prompt);
        ivNoDisturb = (ImageView) view.findViewById(R.id.iv_no_disturb);

        mNoDisturbView.setVisibility(View.VISIBLE);
        mNoDisturbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == mFriendView) {
                    return;
                }
                // Flips the stored value: if no-disturb is on, enable becomes false and the icon
                // is hidden; the icon changes before the setting is written so the view shows the
                // new state at once.
                boolean enable = !mFriendView.getSetting().isNoDisturb();
                if (enable) {
                    ivNoDisturb.setVisibility(View.VISIBLE);
                } else {
                    ivNoDisturb.setVisibility(View.GONE);
                }
                mFriendView.getSetting().setNoDisturb(enable, true);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("channel_id", mChannelId);
        outState.putInt("channel_type", mChannelType);
    }

    private void initMemberRecyclerView(View view) {
        mMemberContainer = (LinearLayout) view.findViewById(R.id.alritra_chat_ui_chat_info_member_container);
        mMemberView = (RecyclerView) view.findViewById(R.id.alritra_chat_ui_chat_info_member_list);
        // Four columns per row; the two cells set in updateMemberView fill only the first row.
        mMemberManager = new GridLayoutManager(getActivity(), 4);
        mMemberView.setLayoutManager(mMemberManager);

        mMemberAdapter = new GroupMemberAdapter();
        mMemberView.setAdapter(mMemberAdapter);
        mMemberView.setItemAnimator(new DefaultItemAnimator());

        mMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onItemClick position:" + position);
                }
                IFriendView itemView = (IFriendView) adapter.getItem(position);
                // Only the add cell reacts; a tap on the partner cell is logged and ignored.
                if (null == itemView || !(itemView instanceof AddMemberItem)) {
                    SDKLog.e(TAG, "onItemClick itemView or conversation is null!");
                    return;
                }

                showMemberChoiceFragment();
            }
        });

    }

    @Override
    public void initData() {
        // The result arrives on the main thread so updateFriend can touch views; onSubscribe
        // registers the subscription in mDisposable. An error is only logged, which leaves
        // mFriendView null and the toggle inert.
        ChatManager.getInstance().getFriendManager().querySingleFriend(mChannelId, mChannelType)
            .map(new Function<IFriend, IFriendView>() {
                @Override
                public IFriendView apply(IFriend iFriendChat) throws Exception {
                    return BaseFriendItem.wrap(iFriendChat);
                }
            })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SingleObserver<IFriendView>() {
                @Override
                public void onSubscribe(Disposable d) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "onSubscribe");
                    }
                    mDisposable.add(d);
                }

                @Override
                public void onSuccess(IFriendView iFriendView) {
                    updateFriend(iFriendView);
                }

                @Override
                public void onError(Throwable e) {
                    SDKLog.e(TAG, "initData querySingleFriend onError", e);
                }
            });
        // The group stream is subscribed whatever the friend query's outcome.
        addDisposable();
    }

    private void addDisposable() {
        mDisposable.add(ChatManager.getInstance().getGroupManager().getGroupSubject()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<String, GroupInfo>>() {
                    @Override
                    public void accept(Pair<String, GroupInfo> pair) throws Exception {
                        onHandleGroupAction(pair);
                    }
                }));
    }

    private void onHandleGroupAction(Pair<String, GroupInfo> actionPair) {
        try {
            // Events missing the action or the group are dropped.
            if (null == actionPair || null == actionPair.first || null == actionPair.second) {
                return;
            }
            String conversationId = actionPair.second.getChannelId();
            String action = actionPair.first;

            if (TextUtils.isEmpty(conversationId)
                    || !"group_v2.create".equals(action)) {
                // 只处理拉群的情况
                return;
            }
            if (isHidden()) {
                // The group was made on the pages over this one; the naming page opens its chat.
                return;
            }
            long founderId = actionPair.second.getFounder();
            if (!ChatManager.getInstance().getGroupManager().isCurrentCreator(founderId)) {
                // 非建群者，不处理
                return;
            }

            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "onHandleGroupAction cmd: " + action + ", groupInfo:" + actionPair.second);
            }

            // Any exception on this path, such as a null fragment manager after detaching, is
            // caught and logged below.
            ChatFragment chatFragment = ChatFragment.newInstance(conversationId, actionPair.second.getChannelType());

            getFragmentManager().popBackStack();
            getFragmentManager().popBackStack();
            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), ChatInfoFragment.this, chatFragment);
        } catch (Exception e) {
            SDKLog.e(TAG, "onHandleGroupAction", e);
        }
    }

    /**
     * Null results are ignored; mFriendView is set before updateMemberView because that method
     * reads it.
     */
    private void updateFriend(IFriendView friend) {
        if (null == friend) {
            return;
        }
        this.mFriendView = friend;
        updateMemberView();
        if (null != friend && friend.getSetting().isNoDisturb()) {
            ivNoDisturb.setVisibility(View.VISIBLE);
        } else {
            ivNoDisturb.setVisibility(View.GONE);
        }
    }

    private void updateMemberView() {
        mMemberContainer.setVisibility(View.VISIBLE);
        // Holds the partner cell then the add cell; setNewData replaces the previous list, so
        // repeated updates never duplicate cells.
        List<IFriendView> members = new ArrayList<>(2);

        members.add(mFriendView);
        members.add(new AddMemberItem());

        mMemberAdapter.setNewData(members);
    }

    /**
     * Reached through onSelectContact. An empty selection creates nothing. Otherwise the partner
     * id parsed from the channel id is appended to the caller's list, so that list must be
     * mutable, and the create event later returns through the group stream to onHandleGroupAction.
     */
    private void onMemberChoiceResult(String groupName, List<Long> memebers) {
        if (memebers.size() < 1) {
            return;
        }
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onMemberChoiceResult members:" + memebers.size());
        }
        // 成员加上当前会话对应的用户
        Long userId = (Long) ServerChannelIdParser.Factory.createUserParser(mChannelId).getTag();

        memebers.add(userId);
        ChatManager.getInstance().getGroupManager().createGroup(groupName, memebers, null);
    }

    private void showMemberChoiceFragment() {
        // Pre-selects the partner's friend id once it is loaded; before that the picker opens with
        // nothing selected.
        List<Long> members = new ArrayList<>();
        if (mFriendView != null && mFriendView.getFriend() != null) {
            members.add(mFriendView.getFriend().getFriendId());
        }

        FriendChoiceFragment choiceFragment = FriendChoiceFragment.newInstance(members, FriendChoiceFragment.TYPE_OP_START_NEW);

        choiceFragment.setCallBackSelectContact(this);
        ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, choiceFragment);
    }

    /**
     * Placeholder cell with no friend and type ADD; onItemClick finds it by instanceof, and the
     * empty setAvatar loads no avatar for it.
     */
    static class AddMemberItem extends BaseFriendItem {

        public AddMemberItem() {
            super(null, IFriendView.Type.ADD);
        }

        @Override
        public void setAvatar(final AvatarView imgView) {
        }
    }

    @Override
    public void onSelectContact(String groupName, List<Long> uidList) {
        onMemberChoiceResult(groupName, uidList);
    }
}

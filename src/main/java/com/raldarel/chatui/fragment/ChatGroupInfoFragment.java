/*
 * Shows the settings screen of one group chat: a member grid of at most five cells, the group
 * title, a no-disturb toggle, and rows for renaming, adding or deleting members and quitting. The
 * channel id and type come from the arguments built by newInstance or from saved state, and
 * queryData loads the group into mGroup, from which updateViews draws every view. Each user action
 * calls GroupViewHelper with mGroupListener and shows loadingView until a reply comes. Both those
 * replies and the pushed items of the group manager's subject end in onHandleGroupAction, which
 * filters by channel id and then renames, refreshes, leaves the screen or reports a kick.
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
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.GroupMemberAdapter;
import com.raldarel.chatui.dialog.CommonDialog;
import com.raldarel.chatui.dialog.LoadingView;
import com.raldarel.chatui.dialog.OnDialogListener;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.view.helper.GroupViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.viewmodel.impl.friend.BaseFriendItem;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.chatui.widget.StrokeTextView;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.GroupInfo;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.transport.ChatTransportListener;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import skin.support.annotation.Skinable;

/**
 * Implements OnSelectContactListener so that FriendChoiceFragment can hand the picked user ids
 * back through onSelectContact, and View.OnClickListener for the add and delete member rows.
 */
@Skinable
public class ChatGroupInfoFragment extends BaseFragment implements OnSelectContactListener, View.OnClickListener {
    private static final String TAG = "ChatGroupInfoFragment";
    private IGroup mGroup;
    private View mRootView;
    private LinearLayout mAddMember;
    private LinearLayout mReduceMember;
    private TextView mNoPrompt;
    private ImageView mNoDisturbIcon;
    /**
     * Set by onClick just before the choice fragment opens and read later in onMemberChoiceResult,
     * so it must still hold the chosen mode when the picked ids come back.
     */
    private boolean isAddMember;

    private RecyclerView mMemberView;
    private GridLayoutManager mMemberManager;
    private GroupMemberAdapter mMemberAdapter;
    private final GroupViewHelper mGroupViewHelper = new GroupViewHelper();
    /**
     * Serves both as the starting column count of the grid and as the cell cap: up to four members
     * plus the trailing more-members cell.
     */
    private static final int MAX_MEMBER = 5;

    private TextView mChangeName;
    private LinearLayout mEditNameView;
    private LinearLayout mNoDisturbView;
    private TextView mNameView;
    /**
     * Compared against the channel id of every incoming GroupInfo so that events for other groups
     * are ignored.
     */
    private String mChannelId;
    private int mChannelType;
    private StrokeTextView mQuitView;
    private TextView mAddMemberView;
    private TextView mDeleteMemberView;
    private View mAddMemberDivider;
    private View mDeleteMemberDivider;
    /**
     * Called directly when a kick event no longer lists the current user, so it has to be set
     * through setOnGroupKickedListener before such an event arrives.
     */
    private OnGroupKickedListener listener;

    /**
     * Passed to every rename, quit, add and delete request. On success it wraps cmd and data in
     * the same Pair shape that the group subject emits, so one handler serves both paths.
     */
    private final ChatTransportListener<GroupInfo> mGroupListener = new ChatTransportListener<GroupInfo>() {
        @Override
        public void onSuccess(final String cmd, final GroupInfo data) {
            if(getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // 更新UI需要切换到主线程
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(loadingView != null){
                        loadingView.dismiss();
                    }
                    onHandleGroupAction(new Pair<>(cmd, data));
                }
            });
        }

        @Override
        public void onError(int status, final String reason) {
            if(getActivity() == null || getActivity().isFinishing()) {
                return;
            }

            // 更新UI需要切换到主线程
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(loadingView != null){
                        loadingView.dismiss();
                    }
                }
            });
        }
    };

    /**
     * Created on the first request from the root view's context and reused after that; every
     * success or error path dismisses it if it exists.
     */
    private LoadingView loadingView;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup root, Bundle state) {
        mRootView = inflater.inflate(R.layout.alritra_chat_ui_fragment_group_chat_info, root, false);
        return mRootView;
    }

    @Override
    protected void onFragmentCreate(Bundle state) {
        // 读取会话的频道ID和类型
        if(state == null) {
            mChannelId = getArguments().getString("channel_id");
            mChannelType = getArguments().getInt("channel_type", 0);
        } else {
            mChannelId = state.getString("channel_id");
            mChannelType = state.getInt("channel_type");
        }

        if(SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onFragmentCreate-ChannelId: " + mChannelId + ", ChannelType: " + mChannelType);
        }
    }

    @Override
    protected void initView(View rootView) {
        mActionbar.setTitle(LanguageManager.getLangKey("AlriTraChat00171"));
        mNameView = rootView.findViewById(R.id.alritra_chat_ui_chat_group_name);
        initMemberRecyclerView(rootView);
        initEditNameView(rootView);
        initQuitView(rootView);
        mAddMember = (LinearLayout) rootView.findViewById(R.id.ll_add_member);
        mReduceMember = (LinearLayout) rootView.findViewById(R.id.ll_delete_member);
        mChangeName = (TextView) rootView.findViewById(R.id.tv_change_name);
        mNoPrompt = (TextView) rootView.findViewById(R.id.tv_no_prompt);
        mAddMemberView = rootView.findViewById(R.id.tv_add_member);
        mDeleteMemberView = rootView.findViewById(R.id.tv_delete_member);
        mNoDisturbIcon = (ImageView) rootView.findViewById(R.id.iv_no_disturb);
        mAddMemberDivider = rootView.findViewById(R.id.add_member_divider);
        mDeleteMemberDivider = rootView.findViewById(R.id.delete_member_divider);
        // Both rows route to this fragment's onClick, which tells them apart by view id.
        mAddMember.setOnClickListener(this);
        mReduceMember.setOnClickListener(this);

        String strAddMem = LanguageManager.getLangKey("AlriTraChat00086");
        String strDelMem = LanguageManager.getLangKey("AlriTraChat00131");

        mAddMemberView.setText(strAddMem);
        mDeleteMemberView.setText(strDelMem);

        TypeFaceHelper.INSTANCE.setTypeface(mChangeName, "fonts/ERASDEMI.TTF");

        TypeFaceHelper.INSTANCE.setTypeface(mNoPrompt, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mAddMemberView, "fonts/ERASDEMI.TTF");
        TypeFaceHelper.INSTANCE.setTypeface(mDeleteMemberView, "fonts/ERASDEMI.TTF");
    }

    @Override
    protected void initData() {
        // 订阅群组信息更新
        mDisposable.add(ChatManager.getInstance().getGroupManager().getGroupSubject().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Pair<String, GroupInfo>>() {
            @Override
            public void accept(Pair<String, GroupInfo> data) {
                if(loadingView != null){
                    loadingView.dismiss();
                }
                // Pushed changes reach the same handler as replies to this screen's own requests,
                // so the loading view is dismissed here too.
                onHandleGroupAction(data);
            }
        }));

        // 查询当前群组
        queryData();
    }

    @Override
    protected void onQueryData() {

    }

    /**
     * Loads the group on an io thread and hands it to updateGroup on the main thread. The
     * Disposable is stored in onSubscribe so it joins the fragment's other subscriptions.
     */
    private void queryData() {
    	try {
	        // A failed query is logged in onError, and the views keep whatever they last showed.
	        // Exceptions thrown while building the chain are logged as well.
	        ChatManager.getInstance().getGroupManager().querySingleGroup(mChannelId, mChannelType).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<IGroup>() {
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
	                SDKLog.e(TAG, "queryData-onError:" + e);

	            }
	        });
    	} catch (Exception e) {
            SDKLog.e(TAG, "queryData-e:" + e);
    	}
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The keys match those read in onFragmentCreate, so the channel survives a recreation of
        // the fragment.
        super.onSaveInstanceState(outState);
        outState.putString("channel_id", mChannelId);
        outState.putInt("channel_type", mChannelType);
    }

    private void initMemberRecyclerView(View rootView) {
        mMemberView = (RecyclerView) rootView.findViewById(R.id.alritra_chat_ui_chat_group_member_list);
        // Starts with MAX_MEMBER columns; updateMemberView resets the span count to the number of
        // cells each time it fills the grid.
        mMemberManager = new GridLayoutManager(getActivity(), MAX_MEMBER);
        mMemberView.setLayoutManager(mMemberManager);
        mMemberAdapter = new GroupMemberAdapter();
        mMemberView.setAdapter(mMemberAdapter);
        mMemberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the more-members cell reacts to a tap, opening the full member list for the
                // same channel; taps on member cells are only logged.
                IFriendView itemData = (IFriendView) adapter.getItem(position);
                if(itemData instanceof MoreMemberItem) {
                    GroupMemberFragment fragment = GroupMemberFragment.newInstance(mChannelId, mChannelType);
                    ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), ChatGroupInfoFragment.this, fragment);
                } else {
                    SDKLog.e(TAG, "onItemClick itemView or conversation is null!");
                }
            }
        });
    }

    private void initEditNameView(View rootView) {
        mEditNameView = rootView.findViewById(R.id.ll_eidt_name);
        mNoDisturbView = rootView.findViewById(R.id.ll_no_prompt);
        mEditNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRenameGroupDialog();
            }
        });
        mNoDisturbView.setVisibility(View.VISIBLE);
        mNoDisturbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before queryData has delivered a group there is no setting to change, so taps
                // are ignored.
                if (mGroup == null) {
                    return;
                }

                // Flips the current value, shows or hides the icon right away, and then stores the
                // new value with setNoDisturb.
                boolean isNoDisturb = !mGroup.getSetting().isNoDisturb();
                if (isNoDisturb) {
                    mNoDisturbIcon.setVisibility(View.VISIBLE);
                } else {
                    mNoDisturbIcon.setVisibility(View.GONE);
                }
                mGroup.getSetting().setNoDisturb(isNoDisturb, true);
            }
        });
    }

    private void initQuitView(View rootView) {
        mQuitView = (StrokeTextView) rootView.findViewById(R.id.alritra_chat_ui_chatuichat_group_quit_button);
        mQuitView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showQuitGroupDialog();
                    }
                }
        );

        TypeFaceHelper.INSTANCE.setTypeface(mQuitView, "fonts/ERASDEMI.TTF");
    }

    /**
     * A null group or a group without its inner data keeps the previous mGroup and views
     * untouched.
     */
    private void updateGroup(IGroup group) {
        if(group == null || group.getGroup() == null) {
            return;
        }
        mGroup = group;
        updateViews();
    }

    private void updateViews() {
        updateMemberView();
        mNameView.setText(mGroupViewHelper.getTitle(mGroup));

        // The quit button gets its label only when quitting is allowed; otherwise it is hidden.
        if (mGroup.getCapability().quitEnable()) {
            mQuitView.setText(LanguageManager.getLangKey("AlriTraChat00167"));
        } else {
            mQuitView.setVisibility(View.GONE);
        }
        // These rows are only switched to visible here and never hidden, so a later update that
        // drops a capability leaves an already shown row in place.
        if (mGroup.getCapability().addMemberEnable()) {
            mAddMember.setVisibility(View.VISIBLE);
            mAddMemberDivider.setVisibility(View.VISIBLE);
        }
        if (mGroup.getCapability().deleteMemberEnable()) {
            mReduceMember.setVisibility(View.VISIBLE);
            mDeleteMemberDivider.setVisibility(View.VISIBLE);
        }
        if (mGroup.getCapability().renameEnable()) {
            mEditNameView.setVisibility(View.VISIBLE);
        }
        if (mGroup != null && mGroup.getSetting().isNoDisturb()) {
            mNoDisturbIcon.setVisibility(View.VISIBLE);
        } else {
            mNoDisturbIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the first four members and appends a MoreMemberItem. With 7 members, end = min(7, 4) =
     * 4, giving 5 cells and a span of 5; with 2 members, end = 2, giving 3 cells and a span of 3;
     * with none, only the more cell remains with a span of 1.
     */
    private void updateMemberView() {
        List<IFriendView> memberList = mGroupViewHelper.getMembers(mGroup);
        int end = Math.min(memberList.size(), MAX_MEMBER - 1);
        List<IFriendView> actualList = new ArrayList<>(MAX_MEMBER);
        actualList.addAll(memberList.subList(0, end));
        actualList.add(new MoreMemberItem());
        if(SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "memberList.size:" + actualList.size());
        }
        // Matching the span to the cell count keeps every cell on one row.
        mMemberManager.setSpanCount(end + 1);
        mMemberAdapter.setNewData(actualList);
    }

    private void updateRenameGroupView(String newName) {
        mNameView.setText(newName);
    }

    private void showRenameGroupDialog() {
        String title = LanguageManager.getLangKey("AlriTraChat00055");

        String okBt = LanguageManager.getLangKey("AlriTraChat00047");
        String cancelBt = LanguageManager.getLangKey("AlriTraChat00033");
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle(title).setPositive(okBt).setNegative(cancelBt)
                .setDialogType(CommonDialog.DIALOG_TYPE_RENAME_GROUP)
                .setOnDialogClickListener(new OnDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // Blank or whitespace-only input returns without dismissing, so the dialog
                        // stays open; other text is sent as typed, surrounding spaces included.
                        String name = dialog.getInputView().getText().toString();
                        if(TextUtils.isEmpty(name.trim())) {
                            return;
                        }

                        // If mGroup is still null, renameGroup returns without a request, yet the
                        // dialog is still dismissed.
                        renameGroup(mGroup, name);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    private void renameGroup(IGroup group, String newName) {
        if(mGroupViewHelper == null || group == null || TextUtils.isEmpty(newName)) {
            return;
        }

        if(loadingView == null) {
            loadingView = new LoadingView(mRootView.getContext());
        }

        // The loading view is shown before the request starts so that either reply path in
        // mGroupListener can dismiss it.
        loadingView.show(mRootView);
        mGroupViewHelper.renameGroup(group, newName, mGroupListener);
    }

    private void showQuitGroupDialog() {
        String title = LanguageManager.getLangKey("AlriTraChat00128");
        String okBt = LanguageManager.getLangKey("AlriTraChat00047");
        String cancelBt = LanguageManager.getLangKey("AlriTraChat00033");
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setContent(title).setPositive(okBt)
                .setNegative(cancelBt).setDialogType(CommonDialog.DIALOG_TYPE_QUIT_GROUT)
                .setOnDialogClickListener(new OnDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        // The dialog closes at once; leaving the screen happens later, when the
                        // quit reply or push reaches onHandleGroupAction.
                        quitGroup();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeClick() {
                        dialog.cancel();
                    }
                })
                .show();
    }

    private void quitGroup() {
        if(mGroupViewHelper == null || mGroup == null) {
            return;
        }

        if(loadingView == null) {
            loadingView = new LoadingView(mRootView.getContext());
        }
        loadingView.show(mRootView);

        mGroupViewHelper.quitGroup(mGroup, mGroupListener);
    }

    private void onMemberChoiceResult(String requestId, List<Long> idList) {
        // Both branches share the same guard: no group, a null list or an empty list returns
        // before the loading view appears. The requestId from the choice screen is passed on
        // unchanged to addMembers or deleteMembers.
        if(isAddMember) {
            if(mGroup == null || idList == null || idList.size() <= 0) {
                return;
            }

            if(loadingView == null) {
                loadingView = new LoadingView(mRootView.getContext());
            }

            loadingView.show(mRootView);
            mGroupViewHelper.addMembers(mGroup, requestId, idList, mGroupListener);
        } else {
            if(mGroup == null || idList == null || idList.size() <= 0) {
                return;
            }

            if(loadingView == null) {
                loadingView = new LoadingView(mRootView.getContext());
            }

            loadingView.show(mRootView);
            mGroupViewHelper.deleteMembers(mGroup, requestId, idList, mGroupListener);
        }
    }

    private void onHandleGroupAction(Pair<String, GroupInfo> data) {
        // Only complete pairs are handled. A GroupInfo whose channel id is null passes the channel
        // filter and is applied to this screen; any other id must equal mChannelId.
        if(data == null || data.first == null || data.second == null) {
            return;
        }

        String channelId = data.second.getChannelId();
        if(channelId != null && !channelId.equals(mChannelId)) {
            return;
        }

        String type = data.first;
        switch (type) {
            // A rename, or a create push for this channel, only updates the title from the
            // GroupInfo name.
            case "group_v2.modifyname":
            case "push.group_v2.create": {
                updateRenameGroupView(data.second.getName());
                break;
            }
            case "group_v2.invite": {
                // Redraws the grid from the stored mGroup; no new query is made for this event.
                updateMemberView();
                break;
            }
            case "group_v2.quit":
            case "group_v2.disband": {
                // Two entries are popped from the fragment manager's back stack, leaving both this
                // screen and the entry beneath it.
                getFragmentManager().popBackStack();
                getFragmentManager().popBackStack();
                break;
            }
            case "group_v2.kick": {
                // The members map of a kick event holds the members left. If the current user is no
                // longer among them, the listener set through setOnGroupKickedListener takes over.
                // Otherwise the group is queried again so the member grid drops the kicked users.
                if(!isCurrentUser(data.second.getMembers())) {
                    // Reached also when the event carries no members map, since isCurrentUser then
                    // returns false.
                    listener.onGroupKicked();
                } else {
                    queryData();
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * True only when the map exists and has the current user id as a key; a null map counts as the
     * user being absent.
     */
    private boolean isCurrentUser(Map<Long, UserInfo> memberList) {
        long meUid = UserManager.getInstance().getCurrentUserId();
        return memberList != null && memberList.containsKey(meUid);
    }

    /**
     * Collects the friend ids of the group's current members, skipping null items and items
     * without a friend, and passes them to the choice screen as the fixed list together with the
     * add or delete mode.
     */
    private void showMemberChoiceFragment() {
        List<Long> fixedUidList = new ArrayList<>();
        if (mGroupViewHelper != null && mGroupViewHelper.getMembers(mGroup) != null)
            for (IFriendView friendView : mGroupViewHelper.getMembers(mGroup)) {
                if (null != friendView && null != friendView.getFriend()) {
                    fixedUidList.add(friendView.getFriend().getFriendId());
                }
            }
        FriendChoiceFragment fragment = FriendChoiceFragment.newInstance(fixedUidList, isAddMember ? FriendChoiceFragment.TYPE_OP_ADD_MEMBER : FriendChoiceFragment.TYPE_OP_DELETE_MEMBER);
        fragment.setCallBackSelectContact(this);
        ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, fragment);
    }

    //接受被T事件
    public void setOnGroupKickedListener(OnGroupKickedListener listener){
        this.listener = listener;
    }

    @Override
    public void onSelectContact(String requestId, List<Long> selected) {
        onMemberChoiceResult(requestId, selected);
    }

    /**
     * The only place that builds the arguments onFragmentCreate reads on first creation, so the
     * fragment should be created through this method.
     */
    public static ChatGroupInfoFragment newInstance(String channelId, int channelType) {
        ChatGroupInfoFragment fragment = new ChatGroupInfoFragment();
        Bundle argument = new Bundle();
        argument.putString("channel_id", channelId);
        argument.putInt("channel_type", channelType);
        fragment.setArguments(argument);
        return fragment;
    }

    @Override
    public void onClick(View view) {
        // Adding also checks the capability on mGroup, which is read without a null check;
        // deleting relies only on its row having been made visible by updateViews.
        if (view.getId() == R.id.ll_add_member && mGroup.getCapability().addMemberEnable()) {
            isAddMember = true;
            showMemberChoiceFragment();
        }
        if (view.getId() == R.id.ll_delete_member) {
            isAddMember = false;
            showMemberChoiceFragment();
        }
    }

    /**
     * Placeholder grid cell with no friend and Type.MORE. It draws no avatar, and tapping it opens
     * GroupMemberFragment through the grid's item click listener.
     */
    static class MoreMemberItem extends BaseFriendItem {
        public MoreMemberItem() {
            super(null, Type.MORE);
        }

        @Override
        public void setAvatar(AvatarView avatarView) {
            // do nothing
        }
    }
}

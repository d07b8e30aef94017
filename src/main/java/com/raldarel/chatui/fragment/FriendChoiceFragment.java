/*
 * Lets the user pick friends from a sectioned, searchable list, either to gather members for a new
 * group or to choose members to add to or remove from a multi-person chat. newInstance packs the
 * caller's IDs and op type into arguments, and onFragmentCreate reads them back, from saved state
 * after recreation, before initView builds the views. onQueryData then loads the rows. Selections
 * in the main adapter flow through a listener into chosenFriendList, which drives the horizontal
 * chosen strip and whether the actionbar close view is enabled. That close view serves as the
 * confirm action: onClose either opens the new-group screen or reports the adapter's chosen IDs.
 */
package com.raldarel.chatui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.FriendChosenAdapter;
import com.raldarel.chatui.adapter.FriendSectionAdapter;
import com.raldarel.chatui.adapter.FriendSectionItem;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.helper.LeftLinearSnapHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.view.helper.FriendListViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.viewmodel.impl.friend.BaseFriendItem;
import com.raldarel.chatui.widget.SearchView;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IFriend;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import skin.support.annotation.Skinable;

/**
 * 新建群组成员选择
 */
@Skinable
public class FriendChoiceFragment extends BaseFragment {

    private static final String TAG = "FriendChoiceFragment";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_IDS = "extra_ids";
    /**
     * Mode used when two or more IDs were handed in; TYPE_CREATE_GROUP is used for zero or one
     * (see newInstance).
     */
    private static final int TYPE_CHOICE_MEMBER = 0;
    private static final int TYPE_CREATE_GROUP = 1;
    public static final String EXTRA_OP_TYPE = "extra_op_type";
    /**
     * 在多人的聊天中，添加成员
     */
    public static final int TYPE_OP_ADD_MEMBER = 2;
    /**
     * 在多人的聊天中，删除一个成员
     */
    public static final int TYPE_OP_DELETE_MEMBER = 3;
    /**
     * 开始一个新的聊天
     */
    public static final int TYPE_OP_START_NEW = 4;
    /**
     * Stays -1 only until onFragmentCreate, which falls back to TYPE_CHOICE_MEMBER when the
     * arguments or saved state lack the key.
     */
    private int mType = -1;
    private int mOPType = -1;
    private RecyclerView mRecyclerView;
    private FriendSectionAdapter mAdapter;

    private SearchView mSearchView;
    /**
     * Set only by checkConfirmBtnEnable, and read by onClose to decide whether confirming is
     * allowed.
     */
    private boolean isCreateNewGroupEnable = false;
    private TextView mChoiceButton;
    /**
     * A single helper is reused for both friend lists in updateRecyclerView, so each list's views
     * must be read before the next setFriendList call replaces them.
     */
    private final FriendListViewHelper mHelper = new FriendListViewHelper();

    /**
     * IDs handed in by the caller. In delete mode they are the rows to list, in create-group mode
     * they are prepended to the new group, and they are always merged into the list if missing.
     */
    private List<Long> mStableIds;

    private RecyclerView mHasChosenRecyclerView;
    /**
     * Mirrors the adapter's selections in selection order. It is shared by the strip adapter,
     * checkConfirmBtnEnable and onClose.
     */
    private List<IFriendView> chosenFriendList;
    private FriendChosenAdapter friendChosenAdapter;

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.alritra_chat_ui_fragment_friend_choice, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties the query without submitting it each time the screen returns, so a stale search
        // text does not persist.
        mSearchView.setQuery("", false);
        mSearchView.clearFocus();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_TYPE, mType);
        outState.putInt(EXTRA_OP_TYPE, mOPType);
        // A null list writes no key, and onFragmentCreate then restores an empty list.
        if (mStableIds != null) {
            // A Bundle can hold only primitive long arrays, so the boxed list is unboxed element
            // by element.
            long[] ids = new long[mStableIds.size()];
            for (int i = 0; i < ids.length; i++) {
                ids[i] = mStableIds.get(i);
            }
            outState.putLongArray(EXTRA_IDS, ids);
        }
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        // Both branches decode the same three keys; only the source Bundle differs (creation
        // arguments vs. state written by onSaveInstanceState).
        if (savedInstanceState == null) {
            mType = getArguments().getInt(EXTRA_TYPE, TYPE_CHOICE_MEMBER);
            mOPType = getArguments().getInt(EXTRA_OP_TYPE, TYPE_CHOICE_MEMBER);
            long[] ids = getArguments().getLongArray(EXTRA_IDS);
            ArrayList<Long> stableIds = new ArrayList<>();
            if (ids != null) {
                for (long id : ids) {
                    stableIds.add(id);
                }
            }
            mStableIds = stableIds;
        } else {
            mType = savedInstanceState.getInt(EXTRA_TYPE, TYPE_CHOICE_MEMBER);
            mOPType = savedInstanceState.getInt(EXTRA_OP_TYPE, TYPE_CHOICE_MEMBER);
            long[] ids = savedInstanceState.getLongArray(EXTRA_IDS);
            ArrayList<Long> stableIds = new ArrayList<>();
            if (ids != null) {
                for (long id : ids) {
                    stableIds.add(id);
                }
            }
            mStableIds = stableIds;
        }
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
    }

    @Override
    protected void initView(View view) {

        // Create-group mode gets the 00087 title unless the op type is add or delete. Every other
        // combination uses 00173.
        if (mType != TYPE_CHOICE_MEMBER) {
            if (TYPE_OP_ADD_MEMBER == mOPType || TYPE_OP_DELETE_MEMBER == mOPType) {
                setActionbar(LanguageManager.getLangKey("AlriTraChat00173"));
            } else {
                setActionbar(LanguageManager.getLangKey("AlriTraChat00087"));
            }
        } else {
            setActionbar(LanguageManager.getLangKey("AlriTraChat00173"));
        }
        // initRecyclerView must run before initHasChosenView, because the latter registers its
        // selection listener on mAdapter.
        initSearchView(view);
        initRecyclerView(view);
        initButtonView(view);
        initActionbar();
        initHasChosenView(view);
    }

    private void initActionbar() {
        // The close view starts dimmed because nothing is chosen yet; checkConfirmBtnEnable raises
        // it to full opacity once a selection qualifies.
        mActionbar.getCloseView().setAlpha(0.3f);
        mActionbar.setCloseEnable(true);
    }

    private void initHasChosenView(View root) {
        mHasChosenRecyclerView = root.findViewById(R.id.rv_alritra_chat_ui_friend_has_chosen);
        chosenFriendList = new ArrayList<>();

        friendChosenAdapter = new FriendChosenAdapter(chosenFriendList);
        // In delete mode a selection is recorded in the list but the strip is neither refreshed
        // nor shown, so deleted members never appear in it. Deselection updates the strip in every
        // mode.
        mAdapter.setOnFriendChosenListener(new FriendSectionAdapter.OnFriendChosenListener() {
            @Override
            public void OnFriendChosen(IFriendView record, boolean isSelected) {
                if (isSelected) {
                    chosenFriendList.add(record);
                    if (mOPType != TYPE_OP_DELETE_MEMBER) {
                        friendChosenAdapter.setNewData(chosenFriendList);
                        // Scrolls to the entry just appended; for example, with three chosen
                        // friends it scrolls to index 2.
                        mHasChosenRecyclerView.smoothScrollToPosition(friendChosenAdapter.getItemCount() - 1);
                        if (mHasChosenRecyclerView.getVisibility() != View.VISIBLE) {
                            setChosenFriendParams(root, true);
                        }
                    }
                } else {
                    chosenFriendList.remove(record);
                    friendChosenAdapter.setNewData(chosenFriendList);
                    if (chosenFriendList.isEmpty()) {
                        setChosenFriendParams(root, false);
                    }
                }
                checkConfirmBtnEnable();
            }
        });
        // Removing a friend from the strip must also clear its check in the main list through
        // cancelChooseFriend, otherwise the two adapters would disagree.
        friendChosenAdapter.setOnFriendDeleteClickListener(new FriendChosenAdapter.OnFriendDeleteClickListener() {
            @Override public void onFriendDelete(IFriendView record) {
                chosenFriendList.remove(record);
                friendChosenAdapter.setNewData(chosenFriendList);
                mAdapter.cancelChooseFriend(record);
                if (chosenFriendList.isEmpty()) {
                    setChosenFriendParams(root, false);
                }
                checkConfirmBtnEnable();
            }
        });
        mHasChosenRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mHasChosenRecyclerView.setAdapter(friendChosenAdapter);

        // Snaps the horizontal strip so items align to its left edge after a fling.
        LeftLinearSnapHelper helper = new LeftLinearSnapHelper();
        helper.attachToRecyclerView(mHasChosenRecyclerView);
    }

    /**
     * Besides toggling the strip, it adds a 10dp bottom margin to the space4 spacer while the
     * strip is visible and removes it when hidden.
     */
    private void setChosenFriendParams(View root, boolean isShow) {
        Space space = root.findViewById(R.id.space4);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) space.getLayoutParams();
        if (isShow) {
            params.bottomMargin = UIHelper.dp2px(getActivity(), 10f);
            mHasChosenRecyclerView.setVisibility(View.VISIBLE);
        } else {
            params.bottomMargin = UIHelper.dp2px(getActivity(), 0f);
            mHasChosenRecyclerView.setVisibility(View.GONE);
        }
        space.setLayoutParams(params);
    }

    @Override
    protected void onClose() {
        // In create-group mode confirming does not finish here. It opens NewGroupChatFragment with
        // the chosen friend IDs, deduplicated, and the caller's IDs in front, e.g. stable [7] and
        // chosen [3, 5] give [7, 3, 5].
        if (isCreateNewGroupEnable && mType == TYPE_CREATE_GROUP) {
            List<Long> idList = new ArrayList<>();
            int size = chosenFriendList.size();
            for (int i = 0; i < size; i++) {
                IFriendView record = chosenFriendList.get(i);
                if (!idList.contains(record.getFriend().getFriendId()))
                    idList.add(record.getFriend().getFriendId());
            }
            if (mStableIds != null && mStableIds.size() > 0) {
                idList.addAll(0, mStableIds);
            }

            NewGroupChatFragment fragment = NewGroupChatFragment.newInstance(idList);
            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, fragment);
        } else if (isCreateNewGroupEnable && mType == TYPE_CHOICE_MEMBER || mOPType == TYPE_OP_DELETE_MEMBER) {
            onChoiceResult();
        }
    }

    /**
     * Create-group mode counts chosen plus caller IDs and enables at a total of 2, e.g. 1 caller
     * ID and 1 pick. Otherwise it stays disabled in create-group mode, and choice-member mode
     * enables with at least one pick.
     */
    private void checkConfirmBtnEnable() {
        if ((chosenFriendList != null &&
                chosenFriendList.size() + (mStableIds != null ? mStableIds.size() : 0) >= 2)
                && (TYPE_CREATE_GROUP == mType)) {
            mActionbar.getCloseView().setAlpha(1.0f);
            isCreateNewGroupEnable = true;
        } else if (chosenFriendList == null || chosenFriendList.size() < 1 || (mType != TYPE_CHOICE_MEMBER)) {
            mActionbar.getCloseView().setAlpha(0.3f);
            isCreateNewGroupEnable = false;
        } else {
            mActionbar.getCloseView().setAlpha(1.0f);
            isCreateNewGroupEnable = true;
        }
    }

    @Override
    protected void onQueryData() {

        try {
            // Delete mode lists only the caller's IDs, wrapped as a pair with no second list so
            // updateRecyclerView handles both query shapes alike.
            if (mOPType == TYPE_OP_DELETE_MEMBER) {

                Disposable disposable = ChatManager.getInstance().getFriendManager().queryFriends(mStableIds)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<List<IFriend>>() {
                            @Override
                            public void accept(List<IFriend> friends) throws Exception {
                                Pair<List<IFriend>, List<IFriend>> result = new Pair<>(friends, null);
                                updateRecyclerView(result);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                Log.w(TAG, "queryFriends failed", throwable);
                            }
                        });

                mDisposable.add(disposable);
            } else {
                // Other modes load two lists as a pair. A failure leaves the list empty without
                // logging, and the subscription is kept in mDisposable like the delete-mode one.
                ChatManager.getInstance().getFriendManager().queryAllianceMembersAndRecentFriendList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SingleObserver<Pair<List<IFriend>, List<IFriend>>>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                mDisposable.add(d);
                            }

                            @Override
                            public void onSuccess(Pair<List<IFriend>, List<IFriend>> result) {
                                updateRecyclerView(result);
                            }

                            @Override
                            public void onError(Throwable e) {

                            }
                        });
            }
        } catch (Exception e) {
        }
    }

    private void initSearchView(View root) {
        mSearchView = root.findViewById(R.id.alritra_chat_ui_friend_choice_search);
        mSearchView.setQueryHint(LanguageManager.getLangKey("140248"));
        mSearchView.setOnCloseListener(new androidx.appcompat.widget.SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false leaves the SearchView's default close handling in place.
                return false;
            }
        });

        mSearchView.clearFocus();
        mSearchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                if (mAdapter != null) {

                    Filter filter = mAdapter.getFilter();
                    // An empty query passes null to the filter rather than an empty string, which
                    // the adapter's filter gets for restoring the full list.
                    if (TextUtils.isEmpty(newText)) {
                        filter.filter(null);
                    } else {
                        filter.filter(newText);
                    }
                }
                // Returning true marks each text change as handled here.
                return true;
            }
        });
    }

    private void initRecyclerView(View root) {
        mRecyclerView = root.findViewById(R.id.alritra_chat_ui_friend_choice_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The adapter receives the caller's IDs as a set plus the op type.
        mAdapter = new FriendSectionAdapter(getIdsMap(), mOPType);
        mRecyclerView.setAdapter(mAdapter);

        RecyclerView.ItemAnimator animator = mRecyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter_, View view, int position) {
                // Taps change selection only while the adapter reports choice mode; otherwise
                // clicks are ignored.
                if (mAdapter.isChoiceMode()) {
                    mAdapter.choiceItem(position);
                }
            }
        });
    }

    private void initButtonView(View root) {
        FrameLayout confirmLayout = root.findViewById(R.id.alritra_chat_ui_friend_choice_confirm);
        mChoiceButton = root.findViewById(R.id.alritra_chat_ui_chatuichat_friend_choice_button);
        // The bottom confirm layout is hidden, so in practice confirmation goes through the
        // actionbar close view and onClose. The button is still wired to onChoiceResult.
        confirmLayout.setVisibility(View.GONE);
        mChoiceButton.setText(LanguageManager.getLangKey("AlriTraChat00047"));
        mChoiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChoiceResult();
            }
        });
        TypeFaceHelper.INSTANCE.setTypeface(mChoiceButton, "fonts/ERASDEMI.TTF");
    }

    private void onChoiceResult() {

        // Reads the selection from the main adapter, not from chosenFriendList, so it reflects
        // choices made in delete mode even though the strip stays hidden there.
        List<Long> idList = mAdapter.getChoiceList();

        // With a registered callback the IDs go to it with an empty name. Without one a group is
        // created directly. Both paths then pop this fragment.
        if (listener != null) {
            listener.onSelectContact("", idList);
        } else {
            onMemberChoiceResult("", idList);
        }
        getFragmentManager().popBackStack();
    }

    private void onMemberChoiceResult(String name, List<Long> list) {
        ChatManager.getInstance().getGroupManager().createGroup(name, list, null);
    }

    private void updateRecyclerView(Pair<List<IFriend>, List<IFriend>> result) {

        if (result == null) {
            return;
        }

        // The set collects every ID added from the two query lists, so caller IDs already among
        // them are not added twice. Entries from the second list and caller IDs use the
        // two-argument Entry constructor.
        List<FriendListViewHelper.Entry> records = new ArrayList<>();
        Set<Long> set = new HashSet<>();
        if (result.first != null) {
            mHelper.setFriendList(result.first);
            List<IFriendView> friendViews = mHelper.getFriendList();
            if (friendViews != null) {
                for (IFriendView member : friendViews) {
                    if (mHelper.isValidUser(member)) {
                        set.add(member.getFriend().getFriendId());
                        records.add(new FriendListViewHelper.Entry(member));
                    }
                }
            }
        }

        if (result.second != null) {

            mHelper.setFriendList(result.second);
            List<IFriendView> friendViews = mHelper.getFriendList();
            if (friendViews != null) {
                for (IFriendView record : friendViews) {
                    if (mHelper.isValidUser(record)) {
                        set.add(record.getFriend().getFriendId());
                        records.add(new FriendListViewHelper.Entry(record, 0));
                    }
                }
            }
        }
        // Caller IDs not found in the query results are looked up one by one and wrapped, skipping
        // the signed-in user. For example, stable [10, 20] with 10 already listed adds only 20.
        if (mStableIds != null && !mStableIds.isEmpty()) {
            for (Long id : mStableIds) {
                if (id != null && !set.contains(id)) {
                    if (!UserManager.getInstance().isCurrentUser(id)) {
                        IFriend friend = ChatManager.getInstance().getFriendManager().getFriend(id);
                        records.add(new FriendListViewHelper.Entry(BaseFriendItem.wrap(friend), 0));
                    }

                }
            }
        }
        // Sorting happens before grouping so subGroupFriendList can split the ordered entries into
        // sections, which then replace the adapter's data.
        FriendListViewHelper.sortFriendList(records);
        ArrayList<FriendSectionItem> sections = new ArrayList<>();
        int size = records.size();
        mHelper.subGroupFriendList(size, records, sections, TAG, 0);

        mAdapter.setNewData(sections);
    }

    /**
     * Turns the caller's ID list into a set, collapsing duplicates. It returns an empty set when
     * there are none.
     */
    private Set<Long> getIdsMap() {
        Set<Long> set = new HashSet<>();
        if (mStableIds != null && !mStableIds.isEmpty()) {
            for (Long id : mStableIds) {
                set.add(id);
            }
        }
        return set;
    }

    public static FriendChoiceFragment newInstance(List<Long> stableIds, int opType) {
        FriendChoiceFragment fragment = new FriendChoiceFragment();
        Bundle bundle = new Bundle();
        // A null list is stored as an empty array, which later yields an empty mStableIds.
        int size = stableIds == null ? 0 : stableIds.size();
        long[] stableIds_ = new long[size];
        if (stableIds != null) {
            for (int i = 0; i < stableIds.size(); i++) {
                stableIds_[i] = stableIds.get(i);
            }
        }
        bundle.putLongArray(EXTRA_IDS, stableIds_);
        bundle.putInt(EXTRA_TYPE, TYPE_CHOICE_MEMBER);
        bundle.putInt(EXTRA_OP_TYPE, opType);
        // The EXTRA_TYPE written just above is overwritten here: two or more IDs select
        // member-choice mode, zero or one selects create-group mode.
        if (size > 1) {
            bundle.putInt(EXTRA_TYPE, TYPE_CHOICE_MEMBER);
        } else {
            bundle.putInt(EXTRA_TYPE, TYPE_CREATE_GROUP);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        //项目里没有初始化的数据
    }

    /**
     * When null, onChoiceResult creates the group itself instead of reporting the IDs.
     */
    OnSelectContactListener listener;

    public void setCallBackSelectContact(OnSelectContactListener listener) {
        this.listener = listener;
    }
}

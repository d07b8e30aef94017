/*
 * Shows a list of people the user can @mention in a chat InputView, with a header row for
 * mentioning everyone. onFinishInflate builds the adapter and header, so setConversation must come
 * after inflation. setConversation stores the channel, starts an RxJava query chosen by channel
 * type (run on the io scheduler, delivered on the main thread) and hooks the input's text changes
 * to the adapter's filter. Query results pass through wrap, which drops some entries and sorts by
 * alliance rank, and then go to updateRecyclerView. Picking a row or the header calls hideChoice
 * and then InputView.setMentionUser.
 */
package com.raldarel.chatui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Filter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.adapter.FriendMentionAdapter;
import com.raldarel.chatui.adapter.GroupInfo;
import com.raldarel.chatui.adapter.SectionDecoration;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.view.helper.FriendListViewHelper;
import com.raldarel.chatui.view.helper.GroupViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.InputView;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.IGroup;
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendMentionChoiceView extends LinearLayout {
    private static final String TAG = "FriendMentionChoiceView";

    private RecyclerView mRecyclerView;
    private TextView mMentionAllView;
    private FriendMentionAdapter mAdapter;
    private final GroupViewHelper mGroupViewHelper = new GroupViewHelper();

    /**
     * Holds the friend list set by the alliance and cached-friend queries; wrap reads its view
     * items back through getFriendList.
     */
    private final FriendListViewHelper mHelper = new FriendListViewHelper();
    /**
     * Set by setConversation. A value of 1 hides the mention-all header; 2 selects the alliance
     * query and the rank sections; -2 selects the group query; any other value uses the cached
     * friend list.
     */
    private int mChannelType;
    private String mChannelId;

    private InputView mInputView;
    private View mHeaderView;

    public FriendMentionChoiceView(Context context) {
        super(context);
    }

    public FriendMentionChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initView();
    }

    public void setConversation(String channelId, int channelType, InputView inputView) {
        mChannelId = channelId;
        mChannelType = channelType;
        mInputView = inputView;
        if (1 == channelType) {
            /** 该频道类型下不显示@所有人菜单 */
            mHeaderView.setVisibility(View.GONE);
        }
        // The adapter was built in initView while this field still held its default 0, so the real
        // type is pushed here before any data arrives.
        mAdapter.setChannelType(mChannelType);
        addDisposable();
        /** 当前聊天窗处于@状态 动态刷新filter的内容*/
        inputView.setOnTextChangeListener(new InputView.OnTextChangeListener() {
            @Override
            public void onTextChange(CharSequence chars) {
                Filter filter = mAdapter.getFilter();
                /** 取到@符号和光标之间的文字 filter过滤*/
                int endIndex = inputView.getInputEditText().getSelectionEnd();
                // lastIndexOf searches backward from the cursor, so the nearest '@' before it is
                // used. Because && stops at the first false test, the increment runs only when an
                // '@' is found, and it moves the start past the '@'. Example: text "hi @bo" with
                // the cursor at 6 finds '@' at 3, the start becomes 4 and the filter is "bo". A
                // cursor right after the '@' gives an empty filter.
                int startIndex = chars.toString().lastIndexOf("@", endIndex);
                if (startIndex >= 0 && endIndex >= ++startIndex) {
                    String filterName = chars.toString().substring(startIndex, endIndex);
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "onTextChange filterName: " + filterName);
                    }
                    if (TextUtils.isEmpty(chars.toString())) {
                        filter.filter(null);
                    } else {
                        filter.filter(filterName);
                    }
                }
            }
        });
    }

    private void initView() {
        // The header is inflated without a parent and handed to the adapter as its header, so the
        // mention-all text view is looked up in it rather than in this layout. The RecyclerView
        // itself comes from this view's own inflated children.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.alritra_chat_ui_friend_at_header, null);
        mHeaderView = view;
        mRecyclerView = (RecyclerView) findViewById(R.id.alritra_chat_ui_recyclerview_friend_at);
        mMentionAllView = view.findViewById(R.id.alritra_chat_ui_tv_friend_at_all);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new FriendMentionAdapter(mChannelType);
        mAdapter.addHeaderView(mHeaderView);
        mRecyclerView.setAdapter(mAdapter);
        mHeaderView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendMentionChoiceView.this.hideChoice();
                // Builds the mention-everyone entry, labelled with the same language key as the
                // header text. hideChoice runs first, so the filter text is already removed when
                // the mention is inserted.
                MentionUserInfo userInfo = new MentionUserInfo(-1L, LanguageManager.getLangKey("AlriTraChat00064"), 1);
                mInputView.setMentionUser(userInfo, true);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                FriendMentionChoiceView.this.hideChoice();
                List<IFriendView> data = mAdapter.getData();
                // The size check keeps a position past the end of the data list from throwing.
                if (position < data.size()) {
                    IFriendView iFriendView = data.get(position);
                    MentionUserInfo userInfo = new MentionUserInfo(iFriendView.getFriend().getFriendId(),
                            iFriendView.getFriend().getFriend().getName());
                    mInputView.setMentionUser(userInfo, true);
                }
            }
        });
    }

    /**
     * Re-applies the channel-type rule to the adapter's header, and returns early while the
     * adapter has no header layout.
     */
    public void setHeaderViewVisibility() {
        if (mAdapter.getHeaderLayout() == null) {
            return;
        }
        if (1 == mChannelType) {
            /** 该频道类型下不显示@所有人菜单 */
            mAdapter.getHeaderLayout().setVisibility(View.GONE);
        } else {
            mAdapter.getHeaderLayout().setVisibility(View.VISIBLE);
        }
    }

    /**
     * 隐藏好友@界面
     */
    private void hideChoice() {
        // Deletes the typed filter text between '@' and the cursor but keeps the '@'. The picker
        // is then closed only when the current fragment is a chat page (ChatBaseFragment).
        if (mAdapter.isInFilter()) {
            // Example: "hi @bo" with the cursor at 6 deletes "bo" (indexes 4 to 6) and leaves "hi
            // @". Nothing is deleted unless the adapter reports that it is filtering.
            int endIndex = mInputView.getInputEditText().getSelectionEnd();
            int startIndex = mInputView.getInputEditText().getText().toString().lastIndexOf("@", endIndex);
            if (startIndex >= 0 && endIndex >= ++startIndex) {
                mInputView.getTextEditable().delete(startIndex, endIndex);
            }
            // The flag is cleared even when no '@' was found before the cursor.
            mAdapter.setInFilter(false);
        }
        BaseFragment fragment = ChatFragmentManager.getInstance().getCurrentFragment();
        if (fragment instanceof ChatBaseFragment) {
            ((ChatBaseFragment) fragment).hideFriendAtChoice();
        }
    }

    private void addDisposable() {
        // The localized label is read once and reused by each query's callback, followed by the
        // count of members kept by wrap in parentheses, such as (12) for twelve members.
        final String all = LanguageManager.getLangKey("AlriTraChat00064");
        if (2 == mChannelType) {
            /** 盟友 查询 */
            ChatManager.getInstance().getFriendManager().queryAllianceMembersList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<IFriend>>() {
                        @Override
                        public void accept(List<IFriend> friendList) throws Exception {
                            mHelper.setFriendList(friendList);
                            List<IFriendView> at = wrap(mHelper.getFriendList());
                            mMentionAllView.setText(all + "(" + at.size() + ")");
                            updateRecyclerView(at);
                        }
                    }, queryError());
        } else if (-2 == mChannelType) {
            // The group query is keyed by both channel id and type, and its members come from
            // GroupViewHelper rather than mHelper.
            ChatManager.getInstance().getGroupManager().querySingleGroup(mChannelId, mChannelType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<IGroup>() {
                        @Override
                        public void accept(IGroup iGroup) throws Exception {
                            List<IFriendView> at = wrap(mGroupViewHelper.getMembers(iGroup));
                            mMentionAllView.setText(all + "(" + at.size() + ")");
                            updateRecyclerView(at);
                        }
                    }, queryError());
        } else {
            ChatManager.getInstance().getFriendManager().queryCacheFriendList()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new Consumer<List<IFriend>>() {
                                @Override
                                public void accept(List<IFriend> friendList) throws Exception {
                                    mHelper.setFriendList(friendList);
                                    List<IFriendView> at = wrap(mHelper.getFriendList());
                                    mMentionAllView.setText(all + "(" + at.size() + ")");
                                    updateRecyclerView(at);
                                }
                            }, queryError());
        }
        // Runs right after the query is subscribed, before its result arrives on the main thread.
        TypeFaceHelper.INSTANCE.setTypeface(mMentionAllView, "fonts/ERASDEMI.TTF");
    }

    /**
     * Shared error handler: a failed query is only logged, and the list stays as it was.
     */
    private Consumer<Throwable> queryError() {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                SDKLog.e(TAG, "addDisposable err: ", new Exception(throwable));
            }
        };
    }

    private void updateRecyclerView(final List<IFriendView> list) {
        try {
            // An empty or null result returns before setNewData, so the previous list stays on
            // screen.
            if (list == null || list.size() == 0) {
                return;
            }
            // The section decoration is added only while the adapter holds no data yet, so
            // repeated updates do not stack decorations. The decoration reads the adapter's
            // current data.
            if (mAdapter.getOriginValue() == null || mAdapter.getOriginValue().size() == 0) {
                if (2 == mChannelType) {
                    /** 盟友的 section 分隔条 */
                    SectionDecoration.GroupInfoCallback groupInfoCallback = new SectionDecoration.GroupInfoCallback() {
                        @Override
                        public GroupInfo getGroupInfo(int pos) {
                            /** 获取分组的显示信息 */
                            List<IFriendView> data = mAdapter.getData();
                            // Groups rows by alliance rank over the adapter's current data, which
                            // wrap sorted from high to low, so equal ranks sit next to each other.
                            // A row starts a group when its rank differs from the row above; for
                            // position 0 the previous rank stays 0. Example: ranks 5, 5, 4 give
                            // the titles "R5" at 0 and "R4" at 2, and none at 1. A first row of
                            // rank 0 gets no title.
                            if (pos >= 0 && pos < data.size()) {
                                int rank = 0;
                                int pre = 0;
                                if (pos > 0) {
                                    rank = data.get(pos).getFriend().getAllianceRank();
                                    pre = data.get(pos - 1).getFriend().getAllianceRank();
                                } else {
                                    rank = data.get(pos).getFriend().getAllianceRank();
                                }
                                GroupInfo groupInfo = new GroupInfo(rank, "R" + rank);
                                //是否显示组名 等于pre 则不显示
                                groupInfo.setFirstViewInGroup(rank == pre ? false : true);
                                return groupInfo;
                            }
                            // Positions outside the data return null.
                            return null;
                        }
                    };
                    /** 添加分组 用recyclerview的分组类 与分组标题 */
                    mRecyclerView.addItemDecoration(new SectionDecoration(getContext(), groupInfoCallback, mAdapter));
                }
            }
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "updateRecyclerView-list.size: " + list.size());
            }
            mAdapter.setNewData(list);
        } catch (Exception e) {
            SDKLog.e(TAG, "updateRecyclerView err: ", e);
        }
    }

    /**
     * 过滤掉空项、无标题项和当前用户, 并按联盟等级排序
     */
    private List<IFriendView> wrap(List<IFriendView> list) {
        /** 需要把自己滤掉 并按联盟等级从高到低排序 */
        List<IFriendView> arr = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            IFriendView iFriendView = list.get(i);
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "iFriendView.getTitle:" + (iFriendView == null ? null : iFriendView.getTitle()));
            }
            if (iFriendView == null
                    || TextUtils.isEmpty(iFriendView.getTitle())
                    || UserManager.getInstance().isCurrentUser(iFriendView.getFriend().getFriendId())) {
                continue;
            }
            arr.add(iFriendView);
        }
        // Collections.sort is stable, so members of equal rank keep the order they had in the
        // source list.
        Collections.sort(arr, new MyComparator());
        return arr;
    }

    /**
     * Orders items by alliance rank from high to low by comparing the second item's rank with the
     * first's. Example: ranks 3 and 5 give 5.compareTo(3) > 0, so the rank-5 item sorts first.
     */
    public class MyComparator implements Comparator<IFriendView> {
        @Override
        public int compare(IFriendView o1, IFriendView o2) {
            Integer allianceRank = o1.getFriend().getAllianceRank();
            Integer allianceRank2 = o2.getFriend().getAllianceRank();
            return allianceRank2.compareTo(allianceRank);
        }
    }
}

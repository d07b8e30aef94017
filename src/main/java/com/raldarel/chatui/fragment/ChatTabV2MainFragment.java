/*
 * Runs a chat screen made of a left drawer listing conversations, one or two tab bars, a message
 * list and an input bar, and serves as the view that ChatSidebarPresenter drives. The channel to
 * show is read from the arguments or saved state into the presenter in onFragmentCreate; initView
 * then builds the drawer, the sidebar list and the chat views, and initData registers the
 * presenter's subscriptions and starts the first queries. The presenter answers through callbacks
 * such as updateConversations, updateMessage, updateHistoryMessage and insertData, while user
 * actions (sidebar clicks, tab choices, scroll buttons, sends) go back to it. The presenter holds
 * the current channel id and type that most methods branch on, and the RecyclerViewHelper field
 * keeps the scroll distance and screen height behind the scroll-to-bottom button.
 */
package com.raldarel.chatui.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.chatui.adapter.ConversationAdapter;
import com.raldarel.chatui.dialog.ConversationSelectDialog;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.fragment.internal.ChatLayoutChangeListener;
import com.raldarel.chatui.fragment.internal.RecyclerViewEmptySupport;
import com.raldarel.chatui.fragment.internal.RecyclerViewHelper;
import com.raldarel.chatui.helper.RecycleViewStateHelper;
import com.raldarel.chatui.keyboard.KeyboardAdjust;
import com.raldarel.chatui.keyboard.KeyboardManager;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.model.ConversationSelectItem;
import com.raldarel.chatui.presenter.ChatSidebarPresenter;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.view.FriendMentionChoiceView;
import com.raldarel.chatui.view.helper.MessageHelper;
import com.raldarel.chatui.viewmodel.UIConversation;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.chatui.viewmodel.UIMessageList;
import com.raldarel.chatui.voice.VoicePlayer;
import com.raldarel.chatui.widget.ChatListContainer;
import com.raldarel.chatui.widget.ChatShareView;
import com.raldarel.chatui.widget.ChatTabItem;
import com.raldarel.chatui.widget.ChatTabLayout;
import com.raldarel.chatui.widget.InputLimitView;
import com.raldarel.chatui.widget.InputView;
import com.raldarel.chatui.widget.drawer.DrawerLayout;
import com.raldarel.chatui.widget.drawer.DrawerLinearLayoutManager;
import com.raldarel.chatui.widget.tabs.TabLayout;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.event.ChatEventManager;
import com.raldarel.kchat.core.helper.MessageInfoHelper;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelKey;
import com.raldarel.kchat.core.model.IConversation;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.message.extra.MentionUserInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import io.reactivex.disposables.Disposable;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import skin.support.annotation.Skinable;

@Skinable
public class ChatTabV2MainFragment extends ChatMainFragment implements ChatSidebarPresenter.ChatSidebarView, EasyPermissions.PermissionCallbacks, OnGroupKickedListener {

    private static final String TAG = "ChatTabV2MainFragment";

    protected View mContentView;

    protected ChatListContainer mRecyclerViewContainer;

    protected RecyclerViewEmptySupport mRecyclerView;

    /**
     * Keeps the scroll distance the list has moved from the bottom and the measured one-screen
     * height. onScrolled compares the two to decide whether the scroll-to-bottom button shows, and
     * scrollToBottom resets the distance.
     */
    protected final RecyclerViewHelper mHelper = new RecyclerViewHelper();

    /**
     * Bound to the main looper. It carries the drawer slide progress, the scroll after an inserted
     * message and the delayed prepend of history. onDestroyView clears every pending post so none
     * of them reaches destroyed views.
     */
    protected final Handler mHandler = new Handler(Looper.getMainLooper());

    protected LinearLayoutManager mLinearLayoutManager;

    protected ChatLayoutChangeListener mLayoutChangeListener;

    protected ChatAdapter mAdapter;

    protected ViewStub mShareViewStub;

    protected ChatShareView mShareView;

    protected ViewStub mFriendAtChoiceViewStub;

    protected FriendMentionChoiceView mFriendAtChoiceView;

    protected InputLimitView mInputView;

    protected  RecycleViewStateHelper mStateHelper;

    /**
     * Message listener built with this fragment and false. initRecyclerView hands it the chat
     * adapter before that adapter is bound.
     */
    private final ChatSidebarPresenter.ChatOnMessageListenerImpl mListener = new ChatSidebarPresenter.ChatOnMessageListenerImpl(this, false);

    private DrawerLayout mLeftDrawer;

    private RecyclerView mLeftRecyclerView;

    private ConversationAdapter mLeftAdapter;

    /**
     * Created on first use in showSelectView and then reused. onLanguageChange drops it when it is
     * not showing, so the next use builds a new one.
     */
    private ConversationSelectDialog mSelectDialog;

    /**
     * Conversation most recently passed to showSelectView. The dialog's positive button reads this
     * field rather than a captured parameter, because the dialog and its listener are built only
     * once.
     */
    private UIConversation mSelectConversation;

    private ChatTabLayout tabView;

    /**
     * Built with this view and 1. It owns the current channel id and type that the fragment's
     * logs, branches and queries read.
     */
    private ChatSidebarPresenter mPresenter = new ChatSidebarPresenter(this, 1);

    private TextView mLeftTitleView;

    /**
     * Obtained at the end of initView from the input's edit text and released in onDestroyView.
     */
    private KeyboardAdjust mKeyboardAdjust;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Arguments win whenever they are present. Saved state is read only when there are no
     * arguments and a saved bundle exists. The presenter gets the channel here, before initData
     * starts queries that depend on it.
     */
    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        String channelId;
        int channelType;

        if (savedInstanceState == null || getArguments() != null) {
            channelId = getArguments().getString("channel_id");
            channelType = getArguments().getInt("channel_type", 0);
        } else {
            channelId = savedInstanceState.getString("channel_id");
            channelType = savedInstanceState.getInt("channel_type");
        }
        mPresenter.setShowConversation(channelId, channelType);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_chat_tab_main, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatFragmentManager.getInstance().hideChat();
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.dismiss();
        }
    }

    /**
     * Adds each presenter subscription to the base fragment's composite before any query runs.
     * Their lifetime then follows that composite, and results from onQueryData arrive through
     * subscriptions that are already tracked.
     */
    @Override
    protected void initData() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initData channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
        mDisposable.add(mPresenter.getConversationDisposable());
        mDisposable.add(mPresenter.getChatDisposable());
        mDisposable.add(mPresenter.getFriendDisposable());
        mDisposable.add(mPresenter.getAutoTranslateDisposable());
        mDisposable.add(mPresenter.getLanguageDisposable());
        mDisposable.add(mPresenter.getUIDisposable());
        onQueryData();
    }

    @Override
    public void initView(View parent) {
        // The drawer gets a transparent scrim and overlay mode, so the chat behind it is not
        // dimmed while the sidebar slides over it.
        mLeftDrawer = (DrawerLayout) parent.findViewById(R.id.alritra_chat_ui_sidebar_drawer);
        mLeftDrawer.setScrimColor(Color.TRANSPARENT);
        mLeftDrawer.setOverlay(true);
        parent.findViewById(R.id.alritra_chat_ui_sidebar_main);
        mLeftDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, final float slideOffset) {
                // The slide offset is posted to the main handler, so the action bar progress
                // updates in the next main-looper message instead of inside the drawer's own
                // callback.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        expandProgress(slideOffset);
                    }
                });
            }
            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // expand does nothing in this class, so opening the drawer has no further effect
                // here beyond the slide progress.
                expand(true);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                // Closing the drawer also drops the soft keyboard, so the input does not stay
                // focused behind a sidebar that was just dismissed.
                expand(false);
                if (mInputView != null) {
                    mInputView.hideSoftKeyBoard();
                }
            }
            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        mLeftDrawer.addCallback(new DrawerLayout.DrawerCallback() {

            // The drawer asks whether a touch at these coordinates hits a handle view. It does so
            // only when the touch lies on the action bar's expand view. initActionbarView and
            // updateTotalUnreadCount both set the action bar to GONE, so this returns false unless
            // something else makes the bar visible again.
            @Override
            public boolean onHandlerClickView(float x, float y) {
                if (mActionbar == null || mActionbar.getVisibility() == View.GONE) {
                    return false;
                }
                return isTouchPointInView(mActionbar.getExpandView(), x, y);
            }

            /**
             * 判断触摸的点是否在View上
             */
            private boolean isTouchPointInView(View view, float x, float y) {
                if (view == null) {
                    return false;
                }
                // Compares the point with the view's on-screen rectangle, built from its screen
                // location and measured size, with all edges inclusive. For example, a view at
                // (100, 200) measuring 50 by 40 accepts x from 100 to 150 and y from 200 to 240,
                // so the point (150, 240) counts as inside.
                int[] location = getTempLocation();
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getMeasuredWidth();
                int bottom = top + view.getMeasuredHeight();
                return  (y >= top && y <= bottom && x >= left && x <= right);
            }

            // One two-int array kept per callback and reused, so no array is allocated on each
            // touch test.
            private int[] mTempPosition;
            private int[] getTempLocation() {
                if (mTempPosition == null) {
                    mTempPosition = new int[2];
                }
                return mTempPosition;
            }
        });

        mLeftTitleView = (TextView) parent.findViewById(R.id.alritra_chat_ui_sidebar_left_title);
        // The sidebar title comes from a language key and is uppercased. A missing key leaves null
        // text instead of throwing. The title starts hidden.
        String title = LanguageManager.getLangKey("AlriTraChat00070");
        mLeftTitleView.setText(title != null ? title.toUpperCase() : null);
        mLeftTitleView.setVisibility(View.GONE);
        TypeFaceHelper.INSTANCE.setTypeface(mLeftTitleView, "fonts/ERASDEMI.TTF");

        mLeftRecyclerView = (RecyclerView) parent.findViewById(R.id.alritra_chat_ui_sidebar_left_list);
        // The sidebar list uses the drawer's own linear layout manager with item prefetch turned
        // on.
        RecyclerView.LayoutManager layoutManager = new DrawerLinearLayoutManager(getActivity());
        layoutManager.setItemPrefetchEnabled(true);
        mLeftRecyclerView.setLayoutManager(layoutManager);
        mLeftAdapter = new ConversationAdapter(getActivity());
        mLeftAdapter.bindToRecyclerView(mLeftRecyclerView);
        // Child clicks are told apart by view id. The top container pins the item, the delete
        // container deletes it and the avatar container may open the select dialog. A child with
        // any other id selects the conversation.
        mLeftAdapter.setOnItemChildClickListener(
                new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                        if (SDKLog.isDebugLoggable()) {
                            SDKLog.d(TAG, "setOnItemChildClickListener view:" + view + ", id:" + view.getId() + ", position:" + position);
                        }
                        if (R.id.alritra_chat_ui_conversation_top_container == view.getId()) {
                            onTopConversation(position);
                        } else if (R.id.alritra_chat_ui_conversation_delete_container == view.getId()) {
                            onItemDeleteClick(position);
                        } else if (R.id.alritra_chat_ui_avater_container == view.getId()) {
                            onSwitchConversation(position);
                        } else {
                            onSelectConversation(position);
                        }
                    }
                }
        );
        // The sidebar highlights the conversation the presenter currently shows, and it reads the
        // chat list's empty-view state through this fragment.
        mLeftAdapter.setListener(new ConversationAdapter.Listener() {

            @Override
            public boolean isSelectConversation(UIConversation conversation) {
                return mPresenter.isShowConversation(conversation);
            }

            @Override
            public boolean isEmptyViewShow() {
                return ChatTabV2MainFragment.this.isEmptyViewShow();
            }
        });

        mLeftRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // initChatView has to run first, because the keyboard adjust needs the edit text of the
        // input view that initInputView looks up.
        initChatView(parent);

        mKeyboardAdjust = KeyboardManager.getInstance().obtain(getActivity(), parent, mInputView.getInputEditText());
    }

    @Override
    protected void onExpand() {
        super.onExpand();
        if (mLeftDrawer.isDrawerOpen(Gravity.LEFT)) {
            mLeftDrawer.closeDrawer(Gravity.LEFT);
        } else {
            mLeftDrawer.openDrawer(Gravity.LEFT);
        }

        if (mInputView != null) {
            mInputView.hideSoftKeyBoard();
        }
        ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(3);
    }

    /**
     * Conversations whose channel config allows selection open the select dialog. Everything else,
     * including a null item, goes to onSelectConversation, which ignores null.
     */
    private void onSwitchConversation(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onSwitchConversation position:" + position);
        }
        final UIConversation conversation = mLeftAdapter.getItem(position);
        if (conversation != null && conversation.getChannelConfig().isSelectEnable()) {
            showSelectView(conversation);
        } else {
            onSelectConversation(position);
        }
    }

    public void showConversation(String channelId, int channelType) {
        showConversation(channelId, channelType, false);
    }

    /**
     * The presenter switches first. The input is then reset to its disabled flags, with emoji
     * following the switch. The conversation's real capability is applied later, when
     * updateMessage calls updateInputView. The sidebar is redrawn so the highlight moves.
     */
    public void showConversation(String channelId, int channelType, boolean isFirst) {
        mPresenter.showConversation(channelId, channelType, isFirst);
        if (mInputView != null) {
            mInputView.setEnable(false, false, false, !SwitchManager.get().isDisableEmoji(), false, false);
        }
        if (mLeftAdapter != null) {
            mLeftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Picking the conversation already shown only brings both tab bars to that conversation's tab
     * type. Any other pick switches the presenter, enables the input from the conversation's
     * capability, redraws the sidebar and empties the message list until updateMessage brings the
     * new messages. It also passes sound effect id 7 to the game side.
     */
    private void onSelectConversation(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onSelectConversation position:" + position);
        }
        final UIConversation conversation = mLeftAdapter.getItem(position);
        if (conversation == null) {
            return;
        }
        if (mPresenter.isShowConversation(conversation)) {
            int selectType = mPresenter.getTabType(conversation.getChannelType());
            mRecyclerViewContainer.updateTab(selectType);
            updateTab(selectType);
            return;
        }

        mPresenter.showConversation(conversation.getChannelId(), conversation.getChannelType(), false);
        mInputView.setEnable(conversation.getCapability());
        mLeftAdapter.notifyDataSetChanged();
        mAdapter.setNewData(null);
        ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(7);
    }

    /**
     * The payload rebinds only the unread count of that row instead of the whole item.
     */
    private void onMarkAsReadConversation(int position) {
        final UIConversation conversation = mLeftAdapter.getItem(position);
        mPresenter.markAsRead(conversation);
        mLeftAdapter.notifyItemChanged(position, "payload_unread_count");
    }

    /**
     * Pinning closes any swiped rows and queries the conversations again, so the new order comes
     * back through updateConversations.
     */
    private void onTopConversation(int position) {
        mPresenter.top(mLeftAdapter.getItem(position));
        mLeftAdapter.closeAll();
        mPresenter.queryConversations();
    }

    /**
     * The item is read before it is removed from the backing list. If the deleted conversation was
     * the one shown and others remain, the new first row is selected. For example, deleting row 2
     * of 5 while showing it leaves 4 rows and shows what is now row 0. The removal animation is
     * requested last.
     */
    private void onItemDeleteClick(final int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onItemDeleteClick position:" + position);
        }
        final UIConversation conversation = mLeftAdapter.getItem(position);
        mPresenter.delete(conversation);
        mLeftAdapter.getData().remove(position);
        mLeftAdapter.closeAll();
        if (mPresenter.isShowConversation(conversation)) {
            if (!mLeftAdapter.getData().isEmpty()) {
                onSelectConversation(0);
            }
        }
        mLeftAdapter.notifyItemRemoved(position);
    }

    @Override
    public void refreshData() {
        if (mLeftAdapter != null) {
            mLeftAdapter.notifyDataSetChanged();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Subscriptions handed over by the presenter are tied to the base fragment's composite. They
     * are dropped silently when that composite is null.
     */
    @Override
    public void addDisposable(Disposable disposable) {
        if (mDisposable != null) {
            mDisposable.add(disposable);
        }
    }

    @Override
    protected void onQueryData() {
        mPresenter.queryConversations();
        mPresenter.queryMessages();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onQueryData channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
    }

    /**
     * The dialog is created once and then reused, so its listener switches the conversation last
     * passed here. It is shown before its data is set, and the data comes from the conversation's
     * channel group.
     */
    private void showSelectView(final UIConversation conversation) {
        mSelectConversation = conversation;
        if (mSelectDialog == null) {
            mSelectDialog = new ConversationSelectDialog(getActivity());
            mSelectDialog.setListener(new ConversationSelectDialog.OnButtonClickListener() {
                @Override
                public void onNegativeClick() {
                }

                @Override
                public void onPositiveClick(ConversationSelectItem item) {
                    mPresenter.switchConversation(mSelectConversation, item.getConfig());
                }
            });
        }
        mSelectDialog.show();
        List<ConversationSelectItem> data = mPresenter.getConversationsByGroup(conversation.getChannelConfig().getGroup());
        mSelectDialog.setData(data, conversation.getChannelType());
    }

    @Override
    public void updateConversations(List<UIConversation> data, int totalUnreadCount) {
        mLeftAdapter.setNewData(data);
        if (data == null || data.isEmpty()) {
            mLeftDrawer.closeDrawer(Gravity.LEFT);
            mLeftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            if (!mPresenter.isTabTypes(mPresenter.getChannelType())) {
                mInputView.setVisibility(View.GONE);
            }
        } else {
            if (!mPresenter.isTabTypes(mPresenter.getChannelType())) {
                mInputView.setVisibility(View.VISIBLE);
                mLeftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
            } else {
                mLeftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            }
            mLeftRecyclerView.setVisibility(View.VISIBLE);
        }
        setTabUnreadTip(totalUnreadCount);
    }

    @Override
    public void onConversationMarkAsRead(String channelId) {
        if (mLeftAdapter == null || mLeftAdapter.getData() == null) {
            return;
        }
        for (int index = 0; index < mLeftAdapter.getData().size(); index++) {
            UIConversation conversation = mLeftAdapter.getData().get(index);
            if (conversation == null || TextUtils.isEmpty(conversation.getChannelId()) ||
                    !conversation.getChannelId().equals(channelId)) {
                continue;
            }
            mLeftAdapter.notifyItemChanged(index, "payload_unread_count");
            updateTabUnreadCount(conversation);
            break;
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        super.onViewDetachedFromWindow(v);
    }

    @Override
    public void onDestroyView() {
        if (mKeyboardAdjust != null) {
            mKeyboardAdjust.destroy();
        }
        if (mInputView != null) {
            mInputView.onDestroyView();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        mPresenter.notifyShowConversation();
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        if (mInputView != null) {
            mInputView.cancelAudioRecord();
        }
        VoicePlayer.getInstance().stopVoice();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onFragmentHide channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
    }

    public int getChannelType() {
        return mPresenter.getChannelType();
    }

    public String getChannelId() {
        return mPresenter.getChannelId();
    }

    @Override
    public void hideExpandView() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "hideExpandView channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
        if (mInputView == null) {
            return;
        }
        mInputView.hideSoftKeyBoard();
        mInputView.hideEmojiPanel();
        mInputView.hideVoice();
        mInputView.cancelAudioRecord();
        mInputView.hideMorePanel();
    }

    /**
     * The input is set up before the list because the list's touch listener calls the input, and
     * initRecyclerView also uses the drawer built earlier in initView. The tab listener is added
     * only when the config supports a tab view, but the presenter builds the tabs in every case.
     */
    protected void initChatView(View parent) {
        initInputView(parent);
        initRecyclerView(parent);
        initContentView(parent);

        if (!UIConfig.isActionbarEnable(mPresenter.getChannelType())) {
            mActionbar.setActionBarEnable(false);
            mContentView.setBackground(null);
        }

        tabView = (ChatTabLayout) parent.findViewById(R.id.alritra_chat_ui_tab_layout);
        if (UIConfig.isSupportChatTabView()) {
            tabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "onTabSelected tab");
                    }
                    if (tab.getTag() == null) {
                        return;
                    }

                    // The tag is unboxed before comparing. A tag of Integer.MIN_VALUE hands the
                    // screen to the drawer: it opens when the sidebar has rows, and otherwise it
                    // locks closed and the input hides. Every other tag locks the drawer closed
                    // and shows the input.
                    Integer selectType = (Integer) tab.getTag();
                    if (selectType != Integer.MIN_VALUE) {
                        mInputView.setVisibility(View.VISIBLE);
                        mLeftDrawer.closeDrawer(Gravity.LEFT);
                        mLeftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                    } else {
                        if (mLeftAdapter.getItemCount() > 0) {
                            mLeftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNDEFINED);
                            mLeftDrawer.openDrawer(Gravity.LEFT);
                            mInputView.setVisibility(View.VISIBLE);
                        } else {
                            mLeftDrawer.closeDrawer(Gravity.LEFT);
                            mLeftDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
                            mInputView.setVisibility(View.GONE);
                        }
                    }
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "onTabSelected tabType:" + selectType);
                    }
                    // A tab with a conversation shows it. With none, the channel is cleared only
                    // when the current channel belongs to a different tab type, so reselecting the
                    // current tab type keeps its content.
                    final UIConversation conversation = mPresenter.getConversationByTabType(selectType);
                    if (conversation != null) {
                        showConversation(conversation.getChannelId(), conversation.getChannelType());
                    } else if (!(mPresenter.getTabType(mPresenter.getChannelType()) == selectType)) {
                        //当前tabType类型没按钮需要清除频道内容
                        showConversation("", -1);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "onTabUnselected tab:$tab");
                    }
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "onTabReselected tab:$tab");
                    }
                    // Reselecting a tab while the empty view shows, and the presenter is not in
                    // tab types, resets the tab bar's selected view.
                    if (isEmptyViewShow() && !mPresenter.isTabTypes()) {
                        tabView.resetSelectedTabView();
                    }
                }
            });
        }
        mPresenter.initTabs();
    }

    @Override
    protected void onDetail() {
        if (-1 == mPresenter.getChannelType()) {
            ChatInfoFragment fragment = ChatInfoFragment.newInstance(mPresenter.getChannelId(), mPresenter.getChannelType());
            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, fragment);
        } else {
            ChatGroupInfoFragment fragment = ChatGroupInfoFragment.newInstance(mPresenter.getChannelId(), mPresenter.getChannelType());
            fragment.setOnGroupKickedListener(this);
            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, fragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mInputView != null) {
            mInputView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mInputView != null) {
            mInputView.onStop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onResume channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
    }

    @Override
    protected void initActionbarView(View parent) {
        super.initActionbarView(parent);
        if (SwitchManager.get().isAutoTranslateEnable()) {
            mActionbar.setAutoTranslateEnable(UserManager.getInstance().getSetting().getAutoTranslateSetting());
        } else {
            mActionbar.setAutoTranslateVisibility(false);
        }
        mActionbar.setDetailEnable(false);
        mActionbar.setCloseEnable(false);
        mActionbar.setVisibility(View.GONE);
    }

    @Override
    public void onGroupKicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPause channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
        if (mFragmentShow) {
            markAsRead();
        }
        if (mInputView != null) {
            mInputView.cancelAudioRecord();
        }
        VoicePlayer.getInstance().onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "setUserVisibleHint channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType() + ", isVisibleToUser:" + isVisibleToUser);
        }

        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            hideExpandView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onHiddenChanged channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType() + ", hidden:" + hidden);
        }
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideExpandView();
        }
    }

    public void expand(boolean expand) {

    }
    public void expandProgress(float offset) {
        // Forwards the drawer slide offset to the action bar when one exists.
        if (mActionbar != null) {
            mActionbar.expandProgress(offset);
        }
    }

    private void markAsRead() {
        markAsRead(false);
    }

    /**
     * The presenter always marks the channel read. The unread count on the list container is reset
     * to 0 unless the caller keeps it, as updateMessage does so the jump-to-unread count it just
     * set survives.
     */
    private void markAsRead(boolean keepUnreadCount) {
        mPresenter.markAsRead();
        if (!keepUnreadCount) {
            updateUnreadCount(0);
        }
    }

    private void initContentView(View parent) {
        // Looks up the share and mention stubs for later inflation. The content view is made
        // visible for every channel type except 2.
        mContentView = parent.findViewById(R.id.alritra_chat_ui_chat_fragment_content);
        mShareViewStub = (ViewStub) parent.findViewById(R.id.alritra_chat_ui_message_select_share_view_stub);
        mFriendAtChoiceViewStub = (ViewStub) parent.findViewById(R.id.alritra_chat_ui_chat_friend_mention_view_stub);
        if (2 != mPresenter.getChannelType()) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    public void showFriendAtChoice() {
        // Channel type -1 never shows the mention picker. Type 2 shows it only when the friend
        // manager reports more than zero alliance members. The stub is inflated once and reused.
        // Channel type -2 hides this fragment's own right menu, while other types hide the one on
        // the main fragment from ChatFragmentManager. Exceptions are logged and not rethrown.
        try {
            if  (-1 == mPresenter.getChannelType()) {
                return;
            }
            if (2 == mPresenter.getChannelType()) {
                if (ChatManager.getInstance().getFriendManager().queryAllianceMembersCount() <= 0) {
                    return;
                }
            }
            if (mFriendAtChoiceView == null) {
                mFriendAtChoiceView = (FriendMentionChoiceView) mFriendAtChoiceViewStub.inflate();
            }
            mFriendAtChoiceView.setVisibility(View.VISIBLE);
            mFriendAtChoiceView.setHeaderViewVisibility();
            mFriendAtChoiceView.setClickable(true);
            mFriendAtChoiceView.setFocusable(true);
            if (-2 == mPresenter.getChannelType()) {
                mActionbar.hideRightMenu();
            } else {
                ChatFragmentManager.getInstance().getChatMainFragment().mActionbar.hideRightMenu();
            }
            mPresenter.setIsShowFriendAtChoice(true);
            mFriendAtChoiceView.setConversation(mPresenter.getChannelId(), mPresenter.getChannelType(), mInputView);
        } catch (Exception e) {
            SDKLog.e(TAG, "showFriendAtChoice e: ", e);
        }
    }

    public void hideFriendAtChoice() {
        // Mirrors showFriendAtChoice. For channel type -2 this fragment's right menu returns with
        // true. Otherwise the main fragment's right menu returns with false and its title is reset
        // from a language key. The presenter flag is cleared last, and exceptions are logged only.
        try {
            if (mFriendAtChoiceView != null) {
                mFriendAtChoiceView.setVisibility(View.GONE);
            }
            if (-2 ==  mPresenter.getChannelType()) {
                if (mActionbar != null) {
                    mActionbar.showRightMenu(true);
                }
            } else {
                ChatMainFragment chatMainFragment = ChatFragmentManager.getInstance().getChatMainFragment();
                if (chatMainFragment != null && chatMainFragment.mActionbar != null) {
                    chatMainFragment.mActionbar.showRightMenu(false);
                    chatMainFragment.mActionbar.setCenterTitle(LanguageManager.getLangKey("AlriTraChat00129"));
                }
            }
            mPresenter.setIsShowFriendAtChoice(false);
        } catch (Exception e) {
            SDKLog.e(TAG, "hideFriendAtChoice e: ", e);
        }
    }

    /**
     * This and the next two helpers do nothing, or return false, until the list container is
     * bound.
     */
    private boolean isNewMessageFloatShow() {
        if (mRecyclerViewContainer != null) {
            return mRecyclerViewContainer.isNewFloatShow();
        }
        return false;
    }

    private void hideNewMessageFloatView() {
        if (mRecyclerViewContainer != null) {
            mRecyclerViewContainer.hideNewFloat();
        }
    }

    private void setNewMessage(IMessage message) {
        if (mRecyclerViewContainer != null) {
            mRecyclerViewContainer.setNewMessage(message);
        }
    }

    private void initRecyclerView(View parent) {
        // The container delegate routes its floating buttons and tab taps back into this fragment
        // and the presenter.
        mRecyclerViewContainer = parent.findViewById(R.id.alritra_chat_ui_chat_list_container);
        mRecyclerViewContainer.setDelegate(new ChatListContainer.Delegate() {

            @Override
            public boolean isTabTypes() {
                return mPresenter.isTabTypes();
            }

            @Override
            public void onScrollToNewClick() {
            }

            @Override
            public void onNewFloatClick() {
                // Without a mention the new-message float just scrolls to the bottom. With one, it
                // scrolls to the mentioned message when its id is still in the adapter data. The
                // mention flags on the container and the presenter are cleared even when that
                // message is not found.
                if (!mRecyclerViewContainer.isMentionMe()) {
                    clickScrollToBottom();
                } else {
                    IMessage message = mRecyclerViewContainer.getMessage();
                    if (message != null) {
                        String id = message.getMessageId();
                        int position = MessageHelper.getMessagePosition(mAdapter.getData(), id);
                        if (position >= 0) {
                            clickScrollToPosition(position);
                        }
                    }
                    mRecyclerViewContainer.setMentionMe(false);
                    mPresenter.setHasMentionMessage(false);
                }
            }

            @Override
            public void onScrollToUnreadClick() {
                // The target is the item count minus the unread count. For example, 50 items with
                // 8 unread scrolls to position 42. When unread reaches or passes the item count,
                // it scrolls to the first item after the up-fetch view instead.
                if (mAdapter.getItemCount() - mPresenter.getUnReadCount() > 0) {
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - mPresenter.getUnReadCount());
                } else {
                    mRecyclerView.scrollToPosition(mAdapter.getUpFetchViewCount() + 1);
                }
                // Runs after the scroll has laid out. It shows the bottom button unless the
                // new-message float is up, measures the total scroll distance again and translates
                // the rows now visible.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!isNewMessageFloatShow()) {
                            mRecyclerViewContainer.setScrollBottomVisibility(View.VISIBLE);
                        }
                        mHelper.computeTotalDy(mRecyclerView);
                        mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
                    }
                });
                markAsRead();
            }

            @Override
            public void onScrollToBottomClick() {
                clickScrollToBottom();
            }

            @Override
            public void onTabSelected(ChannelKey key) {
                if (mPresenter.isShowConversation(key)) {
                    return;
                }
                showConversation(key.getChannelId(), key.getChannelType());
            }

            @Override
            public void onEmptyViewClick(int type) {

            }

            @Override
            public void onEmptyViewVisibility(boolean visible) {

            }
        });

        // The container's tab bar is registered with the drawer as an overlay view.
        if (mRecyclerViewContainer.getTabView() != null) {
            mLeftDrawer.addOverlayView(mRecyclerViewContainer.getTabView());
        }
        mRecyclerView = (RecyclerViewEmptySupport) parent.findViewById(R.id.alritra_chat_ui_chat_list);
        mRecyclerView.setHasFixedSize(true);
        // limit pooled views for view types 100 and 101
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(UIMessage.TEXT_RECEIVE_TYPE, 10);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(UIMessage.TEXT_SEND_TYPE, 10);
        // With avatars shown, the list gets 12 dp of padding on the left, right and bottom, and
        // none on top.
        if (UIConfig.isSupportChatShowAvatar()) {
            int padding = UIHelper.dp2px(getActivity(), 12.0F);
            mRecyclerView.setPadding(padding, 0, padding, padding);
        }

        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setEmptyViewStub((ViewStub) parent.findViewById(R.id.alritra_chat_ui_message_empty_stub));

        // Keeps the reading position while history is prepended in updateHistoryMessage.
        mStateHelper = new RecycleViewStateHelper(mRecyclerView, mLinearLayoutManager);

        // The listener needs the adapter before binding, because message callbacks can arrive as
        // soon as the adapter is attached.
        mAdapter = new ChatAdapter(getActivity(), mListener);
        mListener.setChatAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);

        // No item animator, so inserts and prepended history appear without animated moves.
        mRecyclerView.setItemAnimator(null);

        mLayoutChangeListener = new ChatLayoutChangeListener(getActivity(), mRecyclerView, mAdapter, mLinearLayoutManager, mHelper);
        mRecyclerView.addOnLayoutChangeListener(mLayoutChangeListener);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onScrollStateChanged newState:" + newState );
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-translation runs only once scrolling has stopped, on the rows that are
                // visible then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mHelper.decreaseTotalDy(dy);
                int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastVisibleItem =  mLinearLayoutManager.findLastVisibleItemPosition();
                if (!mPresenter.isHasMentionMessage()) {
                    lastVisibleItem++;
                    if (lastVisibleItem == mAdapter.getItemCount()) {
                        hideNewMessageFloatView();
                    }
                }
                if (firstVisibleItem <= mAdapter.getItemCount() - mPresenter.getUnReadCount()) {
                    mRecyclerViewContainer.setUnreadVisibility(View.GONE);
                }
                // The bottom button shows only after the list has scrolled more than one measured
                // screen, and never while the height is still 0 before updateMessage measures it.
                // Reaching the bottom always hides it again.
                int oneScreenHeight = mHelper.getOneScreenHeight();
                if (oneScreenHeight != 0 && oneScreenHeight < mHelper.getTotalDy()) {
                    if (!isNewMessageFloatShow()) {
                        mRecyclerViewContainer.setScrollBottomVisibility(View.VISIBLE);
                    }
                } else {
                    mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
                }
                if (isScrollToBottom()) {
                    mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
                }
            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Any touch on the list collapses the open panels, or otherwise the keyboard. It
                // returns the default result, so the touch still reaches the items.
                if (mInputView.isPanelShow()) {
                    hideExpandView();
                } else {
                    mInputView.hideSoftKeyBoard();
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
        mAdapter.setUpFetchListener(new com.raldarel.chatui.adapter.internal.BaseQuickAdapter.UpFetchListener() {
            // The adapter's up-fetch trigger loads older messages through startUpFetch.
            @Override
            public void onUpFetch() {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onUpFetch");
                }
                startUpFetch();
            }
        });
    }

    @Override
    public boolean addMentionUserToInput(IMessage message) {
        if (mPresenter.getChannelType() == -1) {
            return false;
        }
        if (message != null && message.isReceive() && message.getSender() != null) {
            UserInfo info = message.getSender();
            MentionUserInfo mentionInfo = new MentionUserInfo(info.getUserId(), info.getName());
            mInputView.setMentionUser(mentionInfo);
            return true;
        }
        return false;
    }

    @Override
    public boolean replayMessage(IMessage message) {
        mInputView.replyMessage(message);
        return false;
    }

    @Override
    public void updateTotalUnreadCount(int totalUnreadCount) {
        if (mActionbar == null) {
            return;
        }
        mActionbar.setIndicateViewBackground(R.drawable.chat_icon_unread);
        CharSequence text = UIHelper.getUnreadIndicate(totalUnreadCount);
        if (text == null || text.length() == 0) {
            mActionbar.setIndicateVisibility(View.GONE);
        } else {
            mActionbar.setIndicateText(text);
            mActionbar.setIndicateVisibility(View.VISIBLE);
        }
        mActionbar.setVisibility(View.GONE);
    }

    @Override
    public void updateTabs(List<ChatTabLayout.ChatTabEntry<Integer>> tabs) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateTabs tabs:" + tabs.size());
        }
        if (mRecyclerViewContainer != null) {
            mRecyclerViewContainer.updateTabs(tabs);
        }
        if (tabView != null) {
            tabView.replaceTabs(tabs, !isEmptyViewShow());
        }
    }

    /**
     * Empty, so calls from updateConversations and updateMessage have no effect.
     */
    private void setTabUnreadTip(int totalUnreadCount) {
    }

    @Override
    public void updateTab(Integer tabType) {
        if (mRecyclerViewContainer != null) {
            mRecyclerViewContainer.updateTab(tabType);
        }
        if (tabView != null) {
            tabView.setTabSelection(tabType);
        }
    }

    @Override
    public boolean isEmptyViewShow() {
        if (mRecyclerViewContainer != null) {
            return mRecyclerViewContainer.isEmptyViewShow();
        }
        return false;
    }

    /**
     * Walks both tab bars and, on each tab whose tag equals the conversation's tab type, sets the
     * unread indicator. The second argument is true only when that conversation is not the one
     * shown. Tabs without a tag are skipped, and each custom view is assumed to be a ChatTabItem.
     */
    private void updateTabUnreadCount(UIConversation conversation) {
        if (conversation == null) {
            return;
        }
        if (tabView != null) {
            for (int i = 0; i < tabView.getTabCount(); i++) {
                TabLayout.Tab tab = tabView.getTabAt(i);
                if (tab == null || tab.getTag() == null) {
                    continue;
                }
                Integer selectType = (Integer) tab.getTag();
                int tabType = mPresenter.getTabType(conversation.getChannelType());
                // The Integer tag is unboxed against the int, so values are compared, not
                // references.
                if (selectType == tabType) {
                    ChatTabItem item = (ChatTabItem) tab.getCustomView();
                    item.setIndicate(UIHelper.getUnreadIndicate(conversation.getUnreadCount()), !mPresenter.isShowConversation(conversation));
                }
            }
        }
        ChatTabLayout tabLayout = mRecyclerViewContainer.getTabView();
        if (tabLayout != null) {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab == null || tab.getTag() == null) {
                    continue;
                }
                Integer selectType = (Integer) tab.getTag();
                int tabType = mPresenter.getTabType(conversation.getChannelType());
                if (selectType == tabType) {
                    ChatTabItem item = (ChatTabItem) tab.getCustomView();
                    item.setIndicate(UIHelper.getUnreadIndicate(conversation.getUnreadCount()), !mPresenter.isShowConversation(conversation));
                }
            }
        }
    }

    private void initInputView(View parent) {
        // The input starts visible with every feature off except emoji, which follows the disable
        // switch. Each send or picture pick from the input is forwarded unchanged to the
        // presenter.
        mInputView = parent.findViewById(R.id.ect_chatui_chat_inputview);
        mInputView.setVisibility(View.VISIBLE);
        mInputView.setEnable(false, false, false, !SwitchManager.get().isDisableEmoji(), false, false);
        mInputView.setPresenter(mPresenter);
        mInputView.setTextListener(new InputView.Listener() {
            @Override
            public void sendEmoji(Emoji emoji) {
                mPresenter.sendEmoji(emoji);
            }

            @Override
            public void sendVoiceMessage(String path, int length) {
                mPresenter.sendVoiceMessage(path, length);
            }

            @Override
            public void sendMessage(String content, MessageInfoExtra extra, List<String> receivers, MessageInfo replyMessage) {
                mPresenter.sendMessage(content, extra, receivers, replyMessage);
            }

            @Override
            public void onPictureChoose(Uri imageUrl, int imageWidth, int imageHeight) {
                mPresenter.sendPictureMessage(imageUrl, imageWidth, imageHeight);
            }
        });
    }

    /**
     * Hides the float and the bottom button, scrolls, and marks the channel read. Translation
     * waits 100 ms so the scroll has laid out the rows it reads.
     */
    private void clickScrollToBottom() {
        hideNewMessageFloatView();
        mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
        scrollToBottom();
        markAsRead();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
            }
        }, 100);
    }

    /**
     * Same steps as clickScrollToBottom, but for a chosen adapter position, which onNewFloatClick
     * uses for a mention.
     */
    private void clickScrollToPosition(final int position) {
        hideNewMessageFloatView();
        mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
        mRecyclerView.scrollToPosition(position);
        markAsRead();
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
            }
        }, 100);
    }

    private void updateUnreadCount(int unreadCount) {
        mRecyclerViewContainer.setUnreadCount(unreadCount);
    }

    /**
     * More data keeps up-fetch on and finishes the current load. No more data ends up-fetch, and
     * the true argument is passed to upFetchEnd.
     */
    private void updateUpFetchStatus(boolean hasMoreData) {
        mAdapter.setUpFetchEnable(hasMoreData);
        if (hasMoreData) {
            mAdapter.upFetchComplete();
        } else {
            mAdapter.upFetchEnd(true);
        }
    }

    private void scrollToBottom() {
        // The stored scroll distance is zeroed because the list is about to be at the bottom. The
        // target is the last adapter position.
        mHelper.resetTotalDy();
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void startUpFetch() {
        // The server time of the oldest loaded message is the cursor for older history. With no
        // messages the cursor is Long.MAX_VALUE.
        long serverTime;
        if (mAdapter.getData() == null || mAdapter.getData().isEmpty()) {
            serverTime = Long.MAX_VALUE;
        } else {
            serverTime = ((UIMessage) mAdapter.getData().get(0)).getMessage().getServerTime();
        }
        mPresenter.queryHistoryMessages(serverTime);
    }

    public boolean isShowFriendAtChoice() {
        return mPresenter.isIsShowFriendAtChoice();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPermissionsDenied requestCode: " + requestCode + ", perms:" + Arrays.toString(perms.toArray()));
        }
        String tip = "";
        if (requestCode == 10001) {
            tip = LanguageManager.getLangKey("AlriTraChat00108");
        } else if (requestCode == 10002) {
            tip = getString(R.string.store_permission_tip);
        }
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.permission_tip)
                    .setRationale(tip)
                    .setPositiveButton(R.string.setting_tip)
                    .build()
                    .show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPermissionsGranted requestCode: " + requestCode + ", perms:" +  Arrays.toString(perms.toArray()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onRequestPermissionsResult requestCode: " + requestCode + ", \npermissions: " + Arrays.toString(permissions) + ", \ngrantResults: " +  Arrays.toString(grantResults));
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    public void selectMessage(IMessage message) {
        // Needs a message with a non-empty id and a message body. The share view stub is inflated
        // once, the adapter enters select mode on that message and the input text is cleared.
        if (message == null || TextUtils.isEmpty(message.getMessageId()) || message.getMessage() == null) {
            return;
        }
        if (mShareView == null) {
            mShareView = (ChatShareView) mShareViewStub.inflate();
        }
        mShareView.setVisibility(View.VISIBLE);
        if (mAdapter != null) {
            mAdapter.setSelectMode(true, message.getMessageId(), message.getMessage());
        }

        if (mInputView != null) {
            mInputView.clearContent();
        }
    }

    @Override
    public void refreshAutoTranslate() {
        mPresenter.getTranslate().refreshAutoTranslate(mRecyclerView, mAdapter, mLinearLayoutManager);
    }

    @Override
    public void clearMessages() {
        if (mAdapter != null) {
            mAdapter.setNewData(null);
        }
        if (mRecyclerViewContainer != null) {
            mRecyclerViewContainer.clearMessage();
        }
    }

    @Override
    public void updateMessage(IConversation conversation, final UIMessageList data, final int totalUnreadCount) {
        final List<UIMessage> messages = data.getMessages();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateMessage channelId: " + mPresenter.getChannelId() +  ", channelType: " + mPresenter.getChannelType() +
                    ", data size: " + mAdapter.getData().size() + ", message size: " + messages.size() + ", hasMoreData: " + data.hasMore());
        }
        mAdapter.setNewData(messages);
        updateUpFetchStatus(data.hasMore());
        if (!messages.isEmpty()) {
            scrollToBottom();
            if ((-1 == mPresenter.getChannelType() || -2 == mPresenter.getChannelType())) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
                    }
                }, 100);
            }
        }
        setTabUnreadTip(totalUnreadCount);
        // Runs after layout. The unread count is shown only the first time per presenter flag, the
        // last message may raise the new-message float, and the read mark keeps the unread count.
        // The scroll extent measured here becomes the one-screen threshold that onScrolled uses.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!mPresenter.isHasShowedUnreadView()) {
                    updateUnreadCount(totalUnreadCount);
                    mPresenter.setHasShowedUnreadView(true);
                }
                List<UIMessage> latestMessages = data.getMessages();
                if (latestMessages.size() > 0) {
                    UIMessage lastMessage = latestMessages.get(latestMessages.size() - 1);
                    updateNewMessageCount(lastMessage);
                }
                if (mFragmentShow) {
                    markAsRead(true);
                }
                int oneScreenHeight = mRecyclerView.computeVerticalScrollExtent();
                mHelper.setOneScreenHeight(oneScreenHeight);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "channelType: " + mPresenter.getChannelType() + ", channelId: " + mPresenter.getChannelId() +  ", oneScreenHeight:" + oneScreenHeight );
                }
            }
        });
        // Input capability and draft are applied after the list, so they follow each conversation
        // switch.
        updateInputView(conversation);
    }

    @Override
    public void updateTitle(CharSequence title) {
        mActionbar.setCenterTitle(title);
    }

    @Override
    public int findMessagePosition(MessageInfo info) {
        if (mAdapter == null || mAdapter.getData() == null) {
            return -1;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            UIMessage message = mAdapter.getData().get(i);
            if (message == null || message.getMessage() == null) {
                continue;
            }
            if (MessageInfoHelper.isEqualMessage(message.getMessage(), info)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Compares with the adapter's item count, which includes any header views such as the up-fetch
     * view.
     */
    public boolean isScrollToBottom() {
        return mLinearLayoutManager.findLastVisibleItemPosition() == (mAdapter.getItemCount() - 1);
    }

    @Override
    public void notifyItemChanged(int position) {
        // Turns a data index into an adapter position by adding the up-fetch view count. For
        // example, data index 5 with one up-fetch view rebinds adapter position 6.
        mAdapter.notifyItemChanged(position+ mAdapter.getUpFetchViewCount());
    }

    @Override
    public void updateNewMessageCount(UIMessage uiMessage) {
        if (!SwitchManager.get().isEnable("isShowNewMessageTip")) {
            return;
        }
        int position =  mLinearLayoutManager.findLastVisibleItemPosition();
        if (mAdapter != null && position > 0 && position < mAdapter.getItemCount() - 1) {
            setNewMessage(uiMessage);
            mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
        }
    }

    @Override
    public void updateNewMessage(IMessage message) {
        if (!SwitchManager.get().isEnable("isShowNewMessageTip")) {
            return;
        }
        setNewMessage(message);
    }

    @Override
    public void insertData(final UIMessage message) {
        boolean isScrollToBottom = isScrollToBottom();
        final int insertPosition = mAdapter.getData() == null ? 0 : mAdapter.getData().size();
        mAdapter.addData(insertPosition, message);
        if (isScrollToBottom) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            });
        }
    }

    /**
     * A conversation without a draft gets empty text, so the previous conversation's text never
     * carries over.
     */
    private void updateInputView(IConversation conversation) {
        mInputView.setEnable(conversation.getCapability());
        if (conversation.hasDraft()) {
            mInputView.setInputText(conversation.getDraft());
        } else {
            mInputView.setInputText("");
        }
    }

    @Override
    public void updateHistoryMessage(final UIMessageList data) {
        final List<UIMessage> messages = data.getMessages();
        final boolean hasMoreData = data.hasMore();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateHistoryMessage channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType() + ", data size:" + mAdapter.getData().size() + ", message size:" + messages.size() +
                    ", hasMore: " + hasMoreData);
        }
        if (messages.isEmpty()) {
            updateUpFetchStatus(hasMoreData);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mStateHelper.savePosition(mAdapter);
                    updateUpFetchStatus(hasMoreData);
                    mAdapter.addData(0, messages);
                    mStateHelper.restorePosition(mAdapter);
                    if (SDKLog.isDebugLoggable()) {
                        SDKLog.d(TAG, "updateHistoryMessage message size: " + messages.size() + ", data size: " + mAdapter.getData().size());
                    }
                }
            }, ChatManager.getInstance().getConfigManager().getConfig().getLoadMoreMessageDelayShow());
        }
    }

    @Override
    public void onSendAction() {
        scrollToBottom();
        markAsRead();
    }

    @Override
    public void onLanguageChange() {
        String title = LanguageManager.getLangKey("AlriTraChat00070");
        mLeftTitleView.setText(title != null ? title.toUpperCase() : null);
        refreshData();
        if (mSelectDialog != null && mSelectDialog.isShowing()) {
            mSelectDialog.onLanguageChange();
        } else {
            mSelectDialog = null;
        }
    }

    @Override
    public void refreshInputView() {
        if (mInputView != null) {
            mInputView.checkState();
        }
    }

    /**
     * Stores channel_type and channel_id under the keys that onFragmentCreate reads.
     */
    public static ChatTabV2MainFragment newInstance(String channelId, int channelType) {
        ChatTabV2MainFragment fragment = new ChatTabV2MainFragment();
        Bundle args = new Bundle();
        args.putInt("channel_type", channelType);
        args.putString("channel_id", channelId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Empty, so an install-complete callback has no effect here.
     */
    @Override
    public void onInstallComplete() {

    }

}

/*
 * Drives a chat screen that pairs a slide-out drawer listing conversations with a main area
 * holding the message list, its overlay buttons and the input box. A ChatSidebarPresenter, built
 * in the constructor and given the channel in onFragmentCreate, owns the current conversation and
 * its queries. It reports back through the view callbacks implemented here: updateConversations
 * fills the drawer list, while updateMessage, updateHistoryMessage and insertData fill the message
 * adapter. initView has to build the drawer before the chat views, because initRecyclerView
 * attaches the tab view to mLeftDrawer. The adapters and input view it builds must exist before
 * initData subscribes and queries, since the callbacks use them directly. Scroll state shared
 * through mHelper decides when the scroll-to-bottom, unread and new-message controls appear.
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
import com.raldarel.kchat.core.game.ChannelNotExistClickAction;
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

/**
 * Chat page fragment that acts as the presenter's view, receives EasyPermissions results and pops
 * itself when the user is removed from a group whose info page it opened.
 */
@Skinable
public class ChatSidebarMainFragment extends ChatMainFragment implements ChatSidebarPresenter.ChatSidebarView,
        EasyPermissions.PermissionCallbacks, OnGroupKickedListener {

    private static final String TAG = "ChatSidebarMainFragment";

    /**
     * Built together with the fragment. initRecyclerView creates ChatAdapter around this listener
     * and then hands the adapter back through setChatAdapter, so each of the two refers to the
     * other.
     */
    private final ChatSidebarPresenter.ChatOnMessageListenerImpl mListener = new ChatSidebarPresenter.ChatOnMessageListenerImpl(this, true);

    //好友@选择
    protected FriendMentionChoiceView mFriendAtChoiceView;

    /**
     * Inflated only on the first showFriendAtChoice call. After that the inflated
     * mFriendAtChoiceView is kept, and later calls only change its visibility.
     */
    protected ViewStub mFriendAtChoiceViewStub;

    /**
     * 消息列表
     */
    protected RecyclerView mRecyclerView;

    /**
     * Holds the message list together with its tabs, empty view, new-message float, unread button
     * and scroll-to-bottom button. Its Delegate, set in initRecyclerView, routes clicks on those
     * back into this fragment.
     */
    protected ChatListContainer mRecyclerViewContainer;

    /**
     * Keeps the oldest message at data index 0 and the newest at the end. History is prepended at
     * 0, insertData appends, and startUpFetch reads index 0 as the point to load older messages
     * from. Adapter positions can differ from data indexes by getUpFetchViewCount.
     */
    protected ChatAdapter mAdapter;

    /**
     * 键盘调整
     */
    private KeyboardAdjust mKeyboardAdjust;

    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Shared scroll bookkeeping. onScrolled feeds each dy into it, scrollToBottom resets it, and
     * updateMessage records one screen's height. Together these decide whether the
     * scroll-to-bottom button is shown.
     */
    protected final RecyclerViewHelper mHelper = new RecyclerViewHelper();
    /**
     * 消息状态帮助
     */
    protected RecycleViewStateHelper mStateHelper;

    /**
     * 消息分享view
     */
    protected ChatShareView mShareView;
    /**
     * Inflated on the first selectMessage call. The resulting ChatShareView is then reused.
     */
    protected ViewStub mShareViewStub;

    protected ChatLayoutChangeListener mLayoutChangeListener;
    private TextView mLeftTitleView;
    private RecyclerView mLeftRecyclerView;
    /**
     * Lists the conversations in the drawer. It is refilled by updateConversations and queries the
     * presenter to mark which conversation is the one shown.
     */
    private ConversationAdapter mLeftAdapter;

    /**
     * Found in initInputView, before the list views, because several list callbacks and the
     * keyboard adjuster use it without checking for null.
     */
    protected InputLimitView mInputView;

    /**
     * Made visible in initContentView unless the channel type is 2. Its background is removed when
     * the action bar is disabled for the channel type.
     */
    protected View mContentView;

    /**
     * Built lazily by showSelectView and reused afterwards. onLanguageChange discards it when it
     * is not showing so the next show builds a fresh one, and onDestroy dismisses it if it is
     * still open.
     */
    private ConversationSelectDialog mSelectDialog;
    /**
     * The conversation whose avatar opened the select dialog.
     */
    private UIConversation mSelectConversation;

    /**
     * Opened and closed by onExpand and closed by onBack. Its slide events drive the action bar's
     * expand progress.
     */
    private DrawerLayout mLeftDrawer;
    private ChatSidebarPresenter mPresenter;
    //对齐右边中间内容(包含list 输入框，marginLeft)
    private View mMainView;

    /**
     * Main-thread handler for drawer slide updates, delayed history inserts and
     * scroll-after-insert. onDestroyView clears every pending callback so none of these runs
     * against destroyed views.
     */
    final protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * The presenter is created here rather than in a lifecycle method, so getChannelId and
     * getChannelType can be logged and used from any later callback.
     */
    public ChatSidebarMainFragment() {
        super();
        mPresenter = new ChatSidebarPresenter(this, 0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reads the channel from the arguments whenever they exist, and from the saved state only when
     * there are no arguments but a saved bundle is present. The keys match the ones newInstance
     * writes.
     */
    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        String channelId;
        int channelType;
        // With arguments {channel_id:"a", channel_type:1} and any saved state, channel "a" of type
        // 1 is used. The saved bundle is read only when arguments are null and savedInstanceState
        // is not.
        if (null == savedInstanceState || getArguments() != null) {
            channelId = getArguments().getString("channel_id");
            channelType = getArguments().getInt("channel_type", 0);
        } else {
            channelId = savedInstanceState.getString("channel_id");
            channelType = savedInstanceState.getInt("channel_type");
        }
        // Must run before initData, whose queries and logging use the channel stored here.
        mPresenter.setShowConversation(channelId, channelType);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_chat_sidebar_main, container, false);
    }

    /**
     * Dismisses the select dialog if it is still on screen, so its window does not outlive the
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mSelectDialog) {
            if (mSelectDialog.isShowing()) {
                mSelectDialog.dismiss();
            }
        }
    }

    /**
     * Each presenter stream is added to mDisposable, so they are all disposed together with that
     * container. The first queries start only after the subscriptions are in place.
     */
    protected void initData() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initData channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
        mDisposable.add(mPresenter.getConversationDisposable());
        mDisposable.add(mPresenter.getChatDisposable());
        mDisposable.add(mPresenter.getFriendDisposable());
        mDisposable.add(mPresenter.getAutoTranslateDisposable());
        mDisposable.add(mPresenter.getLanguageDisposable());
        mDisposable.add(mPresenter.getUIDisposable());//刷新界面
        onQueryData();
    }

    /**
     * Order matters here. The drawer is set up first because initChatView, through
     * initRecyclerView, adds the tab view to it as an overlay. initChatView in turn must run
     * before the keyboard adjuster is obtained, since that call reads mInputView.
     */
    public void initView(View rootView) {
        mLeftDrawer = rootView.findViewById(R.id.alritra_chat_ui_sidebar_drawer);
        mLeftDrawer.setScrimColor(Color.TRANSPARENT);
        mLeftDrawer.setOverlay(true);
        mMainView = rootView.findViewById(R.id.alritra_chat_ui_sidebar_main);
        mLeftDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, final float slideOffset) {
                // The slide offset is not applied directly; expandProgress runs on a later
                // main-loop pass. onDestroyView removes any such update that is still pending.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        expandProgress(slideOffset);
                    }
                });
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                expand(true);
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Closing the drawer also hides the soft keyboard. Opening it leaves the keyboard
                // as it is.
                expand(false);
                if (null != mInputView) {
                    mInputView.hideSoftKeyBoard();
                }
            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

        // Reports whether a touch at screen coordinates (x, y) lands on the action bar's expand
        // view. Without an action bar or expand view the answer is false.
        mLeftDrawer.addCallback(new DrawerLayout.DrawerCallback() {
            @Override
            public boolean onHandlerClickView(float x, float y) {
                if (null != mActionbar) {
                    return isTouchPointInView(mActionbar.getExpandView(), x, y);
                }
                return false;
            }

            private boolean isTouchPointInView(View view, float x, float y) {
                if (view == null) {
                    return false;
                }
                int[] location = getTempLocation();
                view.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int right = left + view.getMeasuredWidth();
                int bottom = top + view.getMeasuredHeight();
                // The edges count as inside. For a view at (40, 100) measuring 60 by 50, the box
                // spans x 40–100 and y 100–150: touch (70, 120) is inside, while (101, 120) is
                // not.
                if (y >= top && y <= bottom && x >= left && x <= right) {
                    return true;
                }
                return false;
            }

            // A single two-element buffer for getLocationOnScreen, allocated on first use and
            // reused for every later touch check.
            private int[] mTempPosition;

            private int[] getTempLocation() {
                if (mTempPosition == null) {
                    mTempPosition = new int[2];
                }
                return mTempPosition;
            }
        });

        mLeftTitleView = rootView.findViewById(R.id.alritra_chat_ui_sidebar_left_title);
        String text = LanguageManager.getLangKey("AlriTraChat00070");
        // The drawer title is the upper-cased text for the language key. When the key has no text,
        // the title is set to null.
        mLeftTitleView.setText(text == null ? null : text.toUpperCase());
        TypeFaceHelper.INSTANCE.setTypeface(mLeftTitleView, "fonts/ERASDEMI.TTF");

        mLeftRecyclerView = rootView.findViewById(R.id.alritra_chat_ui_sidebar_left_list);
        LinearLayoutManager linearLayoutManager = new DrawerLinearLayoutManager(getActivity());

        linearLayoutManager.setItemPrefetchEnabled(true);
        mLeftRecyclerView.setLayoutManager(linearLayoutManager);
        mLeftAdapter = new ConversationAdapter(getActivity());
        mLeftRecyclerView.setAdapter(mLeftAdapter);
        mLeftAdapter.bindToRecyclerView(mLeftRecyclerView);
        // Clicks are routed by child view id. The top container pins the conversation, the delete
        // container removes it, and the avatar container may open the channel select dialog. Any
        // other child selects the conversation.
        mLeftAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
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
        });
        // The adapter uses these answers while binding: the first marks the conversation currently
        // shown, the second reports whether the chat list's empty view is visible.
        mLeftAdapter.setListener(new ConversationAdapter.Listener() {
            @Override
            public boolean isSelectConversation(UIConversation conversation) {
                return mPresenter.isShowConversation(conversation);
            }

            @Override
            public boolean isEmptyViewShow() {
                return ChatSidebarMainFragment.this.isEmptyViewShow();
            }

        });

        mLeftRecyclerView.setItemAnimator(new DefaultItemAnimator());

        initChatView(rootView);

        //消息列表键盘收起
        mKeyboardAdjust = KeyboardManager.getInstance().obtain(getActivity(), mMainView, mInputView.getInputEditText());
    }

    @Override
    public void onBack() {
        // Back closes the open conversation drawer before it leaves the page.
        if (null != mLeftDrawer && mLeftDrawer.isDrawerOpen(Gravity.LEFT)) {
            mLeftDrawer.closeDrawer(Gravity.LEFT);
            return;
        }
        super.onBack();
    }

    /**
     * Toggles the drawer on each press and always hides the keyboard. It then sends the game a
     * sound-effect notification with code 3.
     */
    @Override
    protected void onExpand() {
        super.onExpand();
        if (mLeftDrawer.isDrawerOpen(Gravity.LEFT)) {
            mLeftDrawer.closeDrawer(Gravity.LEFT);
        } else {
            mLeftDrawer.openDrawer(Gravity.LEFT);
        }
        if (null != mInputView) {
            mInputView.hideSoftKeyBoard();
        }
        ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(3);
    }

    /**
     * 可切换频道的会话弹出选择框，否则直接选中
     *
     * @param position
     */
    private void onSwitchConversation(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onSwitchConversation position:" + position);
        }
        UIConversation uiConversation = mLeftAdapter.getItem(position);
        // Only conversations whose channel config allows selection open the dialog. A null item
        // falls through to onSelectConversation, which returns at once for null.
        if (null != uiConversation && uiConversation.getChannelConfig().isSelectEnable()) {
            showSelectView(uiConversation);
        } else {
            onSelectConversation(position);
        }
    }

    /**
     * Switches the presenter to the channel and disables every input feature except emoji, which
     * follows the emoji switch. updateInputView later applies the conversation's real capability.
     * The whole drawer list is refreshed so its highlight moves to the new channel.
     */
    public void showConversation(String channelId, int channelType) {
        mPresenter.showConversation(channelId, channelType, true);
        if (null != mInputView) {
            mInputView.setEnable(false, false, false, !SwitchManager.get().isDisableEmoji(), false, false);
        }
        if (null != mLeftAdapter) {
            mLeftAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击
     *
     * @param position
     */
    private void onSelectConversation(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onSelectConversation position:" + position);
        }
        UIConversation uiConversation = mLeftAdapter.getItem(position);
        if (null == uiConversation) {
            return;
        }
        // Choosing the conversation already shown only moves the list container to the matching
        // tab. Anything else switches the channel, applies its input capability, clears the old
        // messages so they are not shown under the new channel, and sends sound-effect code 7.
        if (mPresenter.isShowConversation(uiConversation)) {
            //切换的是tab类型的游戏会话
            int tabType = mPresenter.getTabType(uiConversation.getChannelType());
            mRecyclerViewContainer.updateTab(tabType);
        } else {
            mPresenter.showConversation(uiConversation.getChannelId(), uiConversation.getChannelType(), false);
            mInputView.setEnable(uiConversation.getCapability());
            //全部都要刷新
            mLeftAdapter.notifyDataSetChanged();
            //切换会话要清一下消息列表
            mAdapter.setNewData(null);
            ChatEventManager.Companion.getInstance().getGame().notifyGameSoundEffect(7);
        }
    }


    /**
     * Marks the conversation read in the presenter and rebinds only its unread badge, using the
     * "payload_unread_count" payload instead of a full rebind.
     */
    private void onMarkAsReadConversation(int position) {
        UIConversation uiConversation = mLeftAdapter.getItem(position);
        mPresenter.markAsRead(uiConversation);
        mLeftAdapter.notifyItemChanged(position, "payload_unread_count");
    }

    /**
     * Pins the conversation, closes any swiped-open rows, then re-queries the list so
     * updateConversations delivers the new order.
     */
    private void onTopConversation(int position) {
        mPresenter.top(mLeftAdapter.getItem(position));

        mLeftAdapter.closeAll();
        mPresenter.queryConversations();
    }

    /**
     * The row is removed from the adapter data before the shown-conversation check. If the deleted
     * conversation was the one shown and rows remain, index 0 is selected; for [A, B, C] with A
     * shown, deleting A selects B. notifyItemRemoved comes last, after any reselection.
     */
    private void onItemDeleteClick(int position) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onItemDeleteClick position:" + position);
        }
        UIConversation uiConversation = mLeftAdapter.getItem(position);
        mPresenter.delete(uiConversation);
        mLeftAdapter.getData().remove(position);
        mLeftAdapter.closeAll();

        //删除的是当前会话时选中第一个
        if (mPresenter.isShowConversation(uiConversation)) {
            if (!mLeftAdapter.getData().isEmpty()) {
                onSelectConversation(0);
            }
        }
        mLeftAdapter.notifyItemRemoved(position);
    }

    /**
     * Rebinds both the drawer list and the message list. onLanguageChange uses it, and the
     * presenter calls it through the view interface.
     */
    @Override
    public void refreshData() {
        if (null != mLeftAdapter) {
            mLeftAdapter.notifyDataSetChanged();
        }
        //消息列表也要刷新
        if (null != mAdapter) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addDisposable(Disposable disposable) {
        mDisposable.add(disposable);
    }

    /**
     * Starts both loads: the conversation list goes to updateConversations, and the open channel's
     * messages go to updateMessage.
     */
    protected void onQueryData() {
        mPresenter.queryConversations();
        mPresenter.queryMessages();//查询消息记录
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onQueryData channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
    }

    /**
     * The dialog's listener is created once and reads mSelectConversation, not this method's
     * argument. That is why the field is reset on every call, before the dialog is shown. The
     * dialog is shown first and then filled with the conversations of the same config group.
     */
    private void showSelectView(UIConversation uiConversation) {
        mSelectConversation = uiConversation;
        if (null == mSelectDialog) {
            mSelectDialog = new ConversationSelectDialog(getActivity());
            mSelectDialog.setListener(new ConversationSelectDialog.OnButtonClickListener() {
                @Override
                public void onPositiveClick(ConversationSelectItem item) {
                    mPresenter.switchConversation(mSelectConversation, item.getConfig());
                }

                @Override
                public void onNegativeClick() {
                }
            });
        }
        mSelectDialog.show();
        List<ConversationSelectItem> conversationsByGroup = mPresenter.getConversationsByGroup(uiConversation.getChannelConfig().getGroup());
        mSelectDialog.setData(conversationsByGroup, uiConversation.getChannelType());
    }

    @Override
    public void updateConversations(List<UIConversation> uiConversations, int totalUnreadCount) {
        mLeftAdapter.setNewData(uiConversations);
        // A null or empty list hides the drawer list entirely instead of leaving an empty view
        // behind.
        if (null == uiConversations || uiConversations.isEmpty()) {
            mLeftRecyclerView.setVisibility(View.GONE);
        } else {
            mLeftRecyclerView.setVisibility(View.VISIBLE);
        }
        setTabUnreadTip(totalUnreadCount);
    }

    /**
     * 会话设置已读
     *
     * @param channelId
     */
    @Override
    public void onConversationMarkAsRead(String channelId) {
        // Only the first row whose channel id equals channelId is updated: its unread badge is
        // rebound and its tab badge refreshed. Rows with an empty channel id never match, and when
        // nothing matches nothing happens.
        if (null != mLeftAdapter && null != mLeftAdapter.getData()) {
            for (int i = 0; i < mLeftAdapter.getData().size(); i++) {
                UIConversation conversation = mLeftAdapter.getData().get(i);
                if (null != conversation && !TextUtils.isEmpty(conversation.getChannelId()) && conversation.getChannelId().equals(channelId)) {
                    mLeftAdapter.notifyItemChanged(i, "payload_unread_count");
                    updateTabUnreadCount(conversation);
                    return;
                }
            }
        }
    }

    /**
     * Releases the keyboard adjuster and input view and cancels posted handler work before the
     * base class tears the view down.
     */
    @Override
    public void onDestroyView() {
        if (null != mKeyboardAdjust) {
            mKeyboardAdjust.destroy();
        }
        if (null != mInputView) {
            mInputView.onDestroyView();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Each time the page is shown again, the presenter is told which conversation is
        // displayed.
        mPresenter.notifyShowConversation();
    }

    @Override
    protected void onFragmentHide() {
        // Leaving the page stops any voice recording and voice playback in progress.
        super.onFragmentHide();
        if (null != mInputView) {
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
    public InputView getInputView() {
        return mInputView;
    }

    /**
     * Translation works from the adapter's data and the layout manager's current positions, so it
     * only makes sense once the list has been laid out.
     */
    @Override
    public void autoMultiTranslate() {
        mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
    }

    /**
     * 收起键盘及输入面板
     */
    @Override
    public void hideExpandView() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "hideExpandView channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
        // setUserVisibleHint and onHiddenChanged can call this before initView has created the
        // input view, so that case returns after logging.
        if (null == mInputView) {
            return;
        }
        //收起键盘
        mInputView.hideSoftKeyBoard();
        mInputView.hideEmojiPanel();
        mInputView.hideVoice();
        mInputView.cancelAudioRecord();
        mInputView.hideMorePanel();
    }


    /**
     * Builds the input first, then the list and then the content area. When the channel type has
     * no action bar, the bar is disabled and the content background is removed with it.
     */
    protected void initChatView(View view) {
        initInputView(view);
        initRecyclerView(view);
        initContentView(view);
        if (!UIConfig.isActionbarEnable(mPresenter.getChannelType())) {
            mActionbar.setActionBarEnable(false);
            mContentView.setBackground(null);
        }
    }

    @Override
    protected void onDetail() {
        //详情界面
        if (-1 == mPresenter.getChannelType()) {
            // Channel type -1 opens ChatInfoFragment. Type -2 opens group info and listens for
            // being kicked, which pops the back stack.
            ChatInfoFragment fragment = ChatInfoFragment.newInstance(mPresenter.getChannelId(), mPresenter.getChannelType());
            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, fragment);
        } else if (-2 != mPresenter.getChannelType()) {
            // Country and alliance chats have no details: their detail button opens the contacts.
            super.onDetail();
        } else {
            ChatGroupInfoFragment fragment = ChatGroupInfoFragment.newInstance(mPresenter.getChannelId(), mPresenter.getChannelType());
            fragment.setOnGroupKickedListener(this);
            ChatFragmentManager.getInstance().switchFragment(getFragmentManager(), this, fragment);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (null != mInputView) {
            mInputView.onStart();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (null != mInputView) {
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

    /**
     * The auto-translate toggle shows the user's saved setting when the feature switch is on, and
     * is hidden otherwise. Detail and add are always enabled, and close follows UIConfig.
     */
    @Override
    protected void initActionbarView(View view) {
        super.initActionbarView(view);
        if (SwitchManager.get().isAutoTranslateEnable()) {
            mActionbar.setAutoTranslateEnable(UserManager.getInstance().getSetting().getAutoTranslateSetting());
        } else {
            mActionbar.setAutoTranslateVisibility(false);
        }
        mActionbar.setDetailEnable(true);
        mActionbar.setAddEnable(true);
        mActionbar.setCloseEnable(UIConfig.isSupportChatClose());
    }

    /**
     * Registered on the group info page opened from onDetail, so a kick there pops that page off
     * the back stack.
     */
    @Override
    public void onGroupKicked() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onInstallComplete() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPause channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
        // Messages are marked read on pause only while the page is shown. Recording is cancelled
        // and voice playback paused in any case.
        if (mFragmentShow) {
            markAsRead();
        }
        if (null != mInputView) {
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

    public void expandProgress(float progress) {
        if (null != mActionbar) {
            mActionbar.expandProgress(progress);
        }
    }

    private void setTabUnreadTip(int totalUnreadCount) {
    }

    private void markAsRead() {
        markAsRead(false);
    }

    /**
     * With keepUnreadCount false, the list container's unread counter is also reset to 0.
     * updateMessage passes true so the unread count it has just shown survives the read mark.
     */
    private void markAsRead(boolean keepUnreadCount) {
        mPresenter.markAsRead();
        if (!keepUnreadCount) {
            updateUnreadCount(0);
        }
    }

    /**
     *  初始化分享和@
     * @param view
     */
    private void initContentView(View view) {
        mContentView = view.findViewById(R.id.alritra_chat_ui_chat_fragment_content);
        //分享消息stubView
        mShareViewStub = (ViewStub) view.findViewById(R.id.alritra_chat_ui_message_select_share_view_stub);
        mFriendAtChoiceViewStub = view.findViewById(R.id.alritra_chat_ui_chat_friend_mention_view_stub);
        // Channel type 2 leaves the content area with its inflated visibility. Every other type
        // makes it visible.
        if (2 != mPresenter.getChannelType()) {
            mContentView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing for type -1, or for type 2 when the alliance member count is zero or less.
     * Otherwise it inflates the view on first use and shows it. It hides the add menu on this
     * page's bar for type -2, or on the main chat page's bar when that is a different fragment.
     * Finally it records the state in the presenter and binds the view to the channel and input.
     * Any exception is logged, not thrown.
     */
    public void showFriendAtChoice() {
        try {
            if (-1 == mPresenter.getChannelType()) {
                return;
            }
            //联盟群没有成员不用弹好友@选择
            if (2 == mPresenter.getChannelType()
                    && ChatManager.getInstance().getFriendManager().queryAllianceMembersCount() <= 0) {
                return;
            }
            if (null == mFriendAtChoiceView) {
                mFriendAtChoiceView = (FriendMentionChoiceView) mFriendAtChoiceViewStub.inflate();
            }
            mFriendAtChoiceView.setVisibility(View.VISIBLE);
            mFriendAtChoiceView.setHeaderViewVisibility();
            mFriendAtChoiceView.setClickable(true);
            mFriendAtChoiceView.setFocusable(true);
            //好友@选择弹出后隐藏+号
            if (-2 == mPresenter.getChannelType()) {
                mActionbar.hideRightMenu();
            } else if (ChatFragmentManager.getInstance().getChatMainFragment() != this) {
                // The main page's bar, where this page is not itself the main page
                ChatFragmentManager.getInstance().getChatMainFragment().mActionbar.hideRightMenu();
            }
            mPresenter.setIsShowFriendAtChoice(true);
            mFriendAtChoiceView.setConversation(mPresenter.getChannelId(), mPresenter.getChannelType(), mInputView);
        } catch (Exception e) {
            SDKLog.e(TAG, "showFriendAtChoice e: ", e);
        }
    }

    /**
     * Undoes showFriendAtChoice. For type -2 it restores this page's right menu. For other types
     * it restores the main chat page's menu and title, but only when that page exists, differs
     * from this one and has a bar. The presenter flag is cleared in every case that does not
     * throw.
     */
    public void hideFriendAtChoice() {
        try {
            if (null != mFriendAtChoiceView) {
                mFriendAtChoiceView.setVisibility(View.GONE);
            }
            // 好友@选择关闭后显示+号
            if (-2 == mPresenter.getChannelType()) {
                if (null != mActionbar) {
                    mActionbar.showRightMenu(true);
                }
            } else {
                ChatMainFragment chatMainFragment = ChatFragmentManager.getInstance().getChatMainFragment();
                if (null != chatMainFragment && chatMainFragment != this && null != chatMainFragment.mActionbar) {
                    chatMainFragment.mActionbar.showRightMenu(false);
                    //好友@选择关闭后恢复标题
                    chatMainFragment.mActionbar.setCenterTitle(LanguageManager.getLangKey("AlriTraChat00129"));
                }
            }
            mPresenter.setIsShowFriendAtChoice(false);
        } catch (Exception e) {
            SDKLog.e(TAG, "hideFriendAtChoice e: ", e);
        }
    }

    /**
     * These float helpers are null-safe, so they can run before the list container exists.
     */
    private boolean isNewMessageFloatShow() {
        return mRecyclerViewContainer != null && mRecyclerViewContainer.isNewFloatShow();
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

    private void initRecyclerView(View view) {
        mRecyclerViewContainer = view.findViewById(R.id.alritra_chat_ui_chat_list_container);
        mRecyclerViewContainer.setDelegate(new ChatListContainer.Delegate() {
            @Override
            public boolean isTabTypes() {
                return mPresenter.isTabTypes();
            }

            @Override
            public void onEmptyViewVisibility(boolean visible) {
                // The input box is hidden while the empty view shows and returns when the view
                // goes away.
                mInputView.setVisibility(visible ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onEmptyViewClick(int type) {
                // After reporting the click to the game, either the whole chat is hidden and the
                // game told so, or only the keyboard is hidden, depending on UIConfig.
                ChatEventManager.Companion.getInstance().getGame().clickAction(new ChannelNotExistClickAction(type));
                if (UIConfig.isSupportShowPlayerCloseChat()) {
                    ChatFragmentManager.getInstance().hideChat();
                    ChatEventManager.Companion.getInstance().getGame().notifyChatUIStatus(false);
                } else {
                    ChatFragmentManager.getInstance().hiderKeyboard();
                }
            }

            @Override
            public void onNewFloatClick() {
                // A plain new-message float scrolls to the bottom. A mention float scrolls to the
                // mentioning message if it is still in the adapter data, and clears both mention
                // flags whether or not it was found.
                if (!mRecyclerViewContainer.isMentionMe()) {
                    clickScrollToBottom();
                } else {
                    IMessage message = mRecyclerViewContainer.getMessage();
                    if (null != message) {
                        String messageId = message.getMessageId();
                        int position = MessageHelper.getMessagePosition(mAdapter.getData(), messageId);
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
                // The first unread item sits at itemCount minus the unread count. With 50 items
                // and 8 unread, position 42 is shown. With 60 unread but only 50 items the
                // difference is not positive, so the list goes to the first item after the
                // up-fetch views.
                int scrollCount = mAdapter.getItemCount() - mPresenter.getUnReadCount();
                if (scrollCount > 0) {
                    mRecyclerView.scrollToPosition(mAdapter.getItemCount() - mPresenter.getUnReadCount());
                } else {
                    mRecyclerView.scrollToPosition(mAdapter.getUpFetchViewCount() + 1);
                }

                // Posted so it runs after the scroll has been laid out. Then the scroll-to-bottom
                // button appears unless a new-message float is showing, the scroll distance is
                // recomputed and visible messages are translated.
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
            public void onTabSelected( ChannelKey channelKey) {
                // Selecting the tab of the conversation already shown is ignored, so
                // showConversation does not reload it.
                if (mPresenter.isShowConversation(channelKey)) {
                    return;
                }
                showConversation(channelKey.getChannelId(), channelKey.getChannelType());
            }

            @Override
            public void onScrollToNewClick() {

            }
        });
        mLeftDrawer.addOverlayView(mRecyclerViewContainer.getTabView());

        mRecyclerView = view.findViewById(R.id.alritra_chat_ui_chat_list);
        mRecyclerView.setHasFixedSize(true);
        // Allows up to 10 spare views each for sent and received text rows, the row types a chat
        // list recycles most.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(UIMessage.TEXT_RECEIVE_TYPE, 10);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(UIMessage.TEXT_SEND_TYPE, 10);
        if (UIConfig.isSupportChatShowAvatar()) {
            // When avatars are shown, 12dp of padding goes on the left, right and bottom, but not
            // on the top.
            int padding = UIHelper.dp2px(getActivity(), 12);
            mRecyclerView.setPadding(padding, 0, padding, padding);
        }
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mStateHelper = new RecycleViewStateHelper(mRecyclerView, mLinearLayoutManager);

        mAdapter = new ChatAdapter(getActivity(), mListener);
        mListener.setChatAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        // Item animations are turned off for the message list, unlike the drawer list, which keeps
        // DefaultItemAnimator.
        mRecyclerView.setItemAnimator(null);

        mLayoutChangeListener = new ChatLayoutChangeListener(getActivity(), mRecyclerView, mAdapter, mLinearLayoutManager, mHelper);
        mRecyclerView.addOnLayoutChangeListener(mLayoutChangeListener);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "onScrollStateChanged newState:" + newState);
                }
                super.onScrollStateChanged(recyclerView, newState);
                // Translation is requested only once scrolling settles, not on every frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                mHelper.decreaseTotalDy(dy);

                //1.计算当前可视区域的第一个view和最后一个的下标
                //2.获取mAdapter对应view的adapter位置
                //3.判断第一个和最后一个是否是mAdapter的
                //4.满足队尾item，并且可见，隐藏
                int firstPos = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastPos = mLinearLayoutManager.findLastVisibleItemPosition();

                // While a mention is pending the float stays up. Otherwise it hides once the last
                // item is visible: with 30 items, lastPos 29 hides it.
                if (!mPresenter.isHasMentionMessage()) {
                    if ((lastPos + 1) == mAdapter.getItemCount()) {
                        hideNewMessageFloatView();
                    }
                }

                // With 50 items and 8 unread, the first unread is at 42. The unread button hides
                // as soon as the first visible position is 42 or lower.
                int firstUnreadPosition = mAdapter.getItemCount() - mPresenter.getUnReadCount();
                if (firstPos <= firstUnreadPosition) {
                    mRecyclerViewContainer.setUnreadVisibility(View.GONE);
                }

                int oneScreenHeight = mHelper.getOneScreenHeight();
                // With one screen at 1200px, a total of 1500 shows the button and 800 hides it. A
                // height of 0 means updateMessage has not measured yet, and the button stays
                // hidden.
                if (oneScreenHeight != 0 && oneScreenHeight < mHelper.getTotalDy()) {
                    if (!isNewMessageFloatShow()) {
                        mRecyclerViewContainer.setScrollBottomVisibility(View.VISIBLE);
                    }
                } else {
                    mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
                }

                // Reaching the last item always hides the button, whatever the distance check
                // decided.
                if (isScrollToBottom()) {
                    mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
                }
            }
        });

        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Touching the list hides the open panels, or just the keyboard when no panel is
                // open. Calling super leaves the touch to the list, because the simple listener
                // does not intercept.
                if (mInputView.isPanelShow()) {
                    hideExpandView();
                } else {
                    mInputView.hideSoftKeyBoard();
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });

        // Fires when the user reaches the top of the list and older messages are wanted.
        mAdapter.setUpFetchListener(new com.raldarel.chatui.adapter.internal.BaseQuickAdapter.UpFetchListener() {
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
        // Type -1 never takes mentions. Other types add one only for a received message whose
        // sender is known, and return false in every other case.
        if (mPresenter.getChannelType() == -1) {
            return false;
        }
        if ((null != message) && message.isReceive() && message.getSender() != null) {
            //把@对应用户帮加入到用户输入框
            UserInfo userInfo = message.getSender();
            MentionUserInfo mentionUserInfo = new MentionUserInfo(userInfo.getUserId(), userInfo.getName());
            mInputView.setMentionUser(mentionUserInfo);
            return true;
        }
        return false;
    }

    @Override
    public boolean replayMessage(IMessage message) {
        // Puts the message into the input as a reply. The result is always false.
        mInputView.replyMessage(message);
        return false;
    }

    @Override
    public void updateTotalUnreadCount(int totalUnreadCount) {
        if (null == mActionbar) {
            return;
        }
        mActionbar.setIndicateViewBackground(R.drawable.chat_icon_unread);
        CharSequence unread = UIHelper.getUnreadIndicate(totalUnreadCount);
        // A null or empty indicator from UIHelper hides the badge. Otherwise the text is set and
        // the badge shown.
        if (null == unread || 0 == unread.length()) {
            mActionbar.setIndicateVisibility(View.GONE);
        } else {
            mActionbar.setIndicateText(unread);
            mActionbar.setIndicateVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateTabs(List<ChatTabLayout.ChatTabEntry<Integer>> list) {
        if (null != mRecyclerViewContainer) {
            mRecyclerViewContainer.updateTabs(list);
        }
    }

    @Override
    public void updateTab(Integer tab) {
        if (null != mRecyclerViewContainer) {
            mRecyclerViewContainer.updateTab(tab);
        }
    }

    @Override
    public boolean isEmptyViewShow() {
        return mRecyclerViewContainer != null && mRecyclerViewContainer.isEmptyViewShow();
    }

    private void updateTabUnreadCount(UIConversation conversation) {
        ChatTabLayout tabView = mRecyclerViewContainer.getTabView();
        // Tabs are matched by their tag, the tab type (see ChatSidebarPresenter.getTabType) of the
        // conversation's channel type. Tabs with any other tag are skipped.
        if (!UIConfig.isSupportChatTabView() || null == tabView || null == conversation) {
            return;
        }
        for (int i = 0; i < tabView.getTabCount(); i++) {
            TabLayout.Tab tab = tabView.getTabAt(i);
            if (null != tab && tab.getTag() instanceof Integer) {
                if ((Integer) tab.getTag() == mPresenter.getTabType(conversation.getChannelType())) {
                    ChatTabItem itemView = (ChatTabItem) tab.getCustomView();
                    // The badge is highlighted (second argument true) only when the conversation
                    // is not the one on screen.
                    itemView.setIndicate(UIHelper.getUnreadIndicate(conversation.getUnreadCount()), !mPresenter.isShowConversation(conversation));
                }
            }
        }
    }

    private void initInputView(View view) {
        mInputView = view.findViewById(R.id.ect_chatui_chat_inputview);
        mInputView.setVisibility(View.VISIBLE);
        // Every feature except emoji stays disabled until updateInputView applies the capability
        // of the conversation that loads. Each send action from the input is passed to the
        // presenter.
        mInputView.setEnable(false, false, false, !SwitchManager.get().isDisableEmoji(), false, false);
        mInputView.setPresenter(mPresenter);
        mInputView.setTextListener(new InputView.Listener() {

            @Override
            public void sendEmoji(Emoji emoji) {
                mPresenter.sendEmoji(emoji);
            }

            @Override
            public void sendMessage(String text, MessageInfoExtra extra,List<String> mentionUserIds,MessageInfo quote) {
                mPresenter.sendMessage(text, extra,mentionUserIds,quote);
            }

            @Override
            public void sendVoiceMessage(String filePath, int duration) {
                mPresenter.sendVoiceMessage(filePath, duration);
            }

            @Override
            public void onPictureChoose(Uri uri, int width, int height) {
                mPresenter.sendPictureMessage(uri, width, height);
            }
        });
    }

    private void clickScrollToBottom() {
        hideNewMessageFloatView();
        mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
        scrollToBottom();
        markAsRead();
        // Translation waits 100ms, so it reads the visible range after the jump has been laid out.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
            }
        }, 100);
    }

    private void clickScrollToPosition(int position) {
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
     * With more history the adapter finishes this load and keeps up-fetch on. Without it, the load
     * ends and up-fetch is disabled.
     */
    private void updateUpFetchStatus(boolean hasMore) {
        mAdapter.setUpFetchEnable(hasMore);
        if (hasMore) {
            mAdapter.upFetchComplete();
        } else {
            mAdapter.upFetchEnd(true);
        }
    }

    private void scrollToBottom() {
        // Being at the bottom means no scroll distance, so the counter is reset before jumping to
        // index itemCount − 1.
        mHelper.resetTotalDy();
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void startUpFetch() {
        // With no messages loaded, Long.MAX_VALUE is passed as the start time. Otherwise the
        // server time of the oldest message at index 0 is used.
        long startTime = Long.MAX_VALUE;
        if (null != mAdapter.getData() && !mAdapter.getData().isEmpty()) {
            UIMessage message = mAdapter.getData().get(0);
            startTime = message.getMessage().getServerTime();
        }
        mPresenter.queryHistoryMessages(startTime);
    }

    public boolean isShowFriendAtChoice() {
        return mPresenter.isIsShowFriendAtChoice();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPermissionsDenied requestCode: " + requestCode + ", perms:" + Arrays.toString(perms.toArray()));
        }
        String content = "";
        // Request code 10001 uses the text for its language key and 10002 uses the storage tip
        // string. Any other code leaves the text empty.
        if (requestCode == 10001) {
            content = LanguageManager.getLangKey("AlriTraChat00108");
        } else if (requestCode == 10002) {
            content = getString(R.string.store_permission_tip);
        }

        // The settings dialog appears only for permissions the user has denied permanently. An
        // ordinary denial is just logged.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //点击不在提醒后才会执行的代码
            new AppSettingsDialog.Builder(this).setTitle(R.string.permission_tip).setRationale(content)
                    .setPositiveButton(R.string.setting_tip).build().show();
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPermissionsGranted requestCode: " + requestCode + ", perms:" + Arrays.toString(perms.toArray()));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onRequestPermissionsResult requestCode: " + requestCode + ", \n"
                    + "permissions: " + Arrays.toString(permissions) + ", \n"
                    + "grantResults: " + Arrays.toString(grantResults));
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Handing the result to EasyPermissions is what triggers onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 选中消息，进入分享选择模式
     *
     * @param message
     */
    public void selectMessage(IMessage message) {
        // A message needs an id and a payload to start selection. The share view is inflated on
        // first use, and starting selection also clears the input text.
        if (null != message && !TextUtils.isEmpty(message.getMessageId()) && null != message.getMessage()) {
            if (mShareView == null) {
                //初始化XML 确定视图
                mShareView = (ChatShareView) mShareViewStub.inflate();
                mShareView.setChatShareListener(new ChatShareView.ChatShareListener() {
                    @Override
                    public void onShare() {
                        // The chosen messages go to the friend screen, which forwards them.
                        FriendFragment fragment = FriendFragment.newInstance(FriendFragment.FROM_APP_FORWARD, mAdapter.getSelectMessages());
                        mAdapter.cancelSelect();
                        // A null fragment from newInstance skips navigation, but the selection has
                        // already been cancelled.
                        if (fragment != null) {
                            ChatFragmentManager.getInstance().switchFragmentFromBaseChat(ChatSidebarMainFragment.this, fragment, getChannelType());
                        }
                    }

                    @Override
                    public void onCancel() {
                        mAdapter.cancelSelect();
                    }
                });
            }
            mShareView.setVisibility(View.VISIBLE);
            if (null != mAdapter) {
                mAdapter.setSelectMode(true, message.getMessageId(), message.getMessage());
            }
            if (null != mInputView) {
                mInputView.clearContent();
            }
        }
    }

    @Override
    public void refreshAutoTranslate() {
        mPresenter.getTranslate().refreshAutoTranslate(mRecyclerView, mAdapter, mLinearLayoutManager);
    }

    /**
     * 清除消息
     */
    @Override
    public void clearMessages() {
        if (null != mAdapter) {
            mAdapter.setNewData(null);
        }
    }

    @Override
    public void updateMessage(IConversation iconversation, UIMessageList messageList, int totalUnreadCount) {
        // Replaces the whole list and updates the up-fetch state, then scrolls to the bottom when
        // there are messages. Types -1 and -2 also translate after 100ms.
        List<UIMessage> messages = messageList.getMessages();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateMessage channelId: " + mPresenter.getChannelId() + ", channelType: "
                    + mPresenter.getChannelType() + ", data size: " + mAdapter.getData().size() + ", message size: "
                    + messages.size() + ", hasMoreData: " + messageList.hasMore());
        }
        mAdapter.setNewData(messages);
        updateUpFetchStatus(messageList.hasMore());
        if (!messages.isEmpty()) {
            scrollToBottom();
            if (-1 == mPresenter.getChannelType() || -2 == mPresenter.getChannelType()) {
                mRecyclerView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
                    }
                }, 100);
            }
        }
        setTabUnreadTip(totalUnreadCount);
        // Runs after layout. The unread button is set only once per presenter, thanks to
        // hasShowedUnreadView. The newest message may raise the new-message float, and the read
        // mark keeps the unread count. Finally the measured extent is stored as one screen's
        // height for the scroll-to-bottom check.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (!mPresenter.isHasShowedUnreadView()) {
                    updateUnreadCount(totalUnreadCount);
                    mPresenter.setHasShowedUnreadView(true);
                }

                List<UIMessage> messages = messageList.getMessages();
                if (messages.size() > 0) {
                    updateNewMessageCount(messages.get(messages.size() - 1));
                }

                if (mFragmentShow) {
                    markAsRead(true);
                }
                int verticalScrollExtent = mRecyclerView.computeVerticalScrollExtent();
                mHelper.setOneScreenHeight(verticalScrollExtent);
                if (SDKLog.isDebugLoggable()) {
                    SDKLog.d(TAG, "channelType: " + mPresenter.getChannelType()
                            + ", channelId: " + mPresenter.getChannelId()
                            + ", oneScreenHeight:" + verticalScrollExtent);
                }
            }
        });
        // Applies the conversation's input capability and draft after the messages are placed.
        updateInputView(iconversation);
    }

    @Override
    public void updateTitle(CharSequence title) {
        mActionbar.setCenterTitle(title);
    }

    @Override
    public int findMessagePosition(MessageInfo message) {
        if (null == mAdapter || null == mAdapter.getData()) {
            return -1;
        }
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            UIMessage uiMessage = mAdapter.getData().get(i);
            if ((null != uiMessage) && (null != uiMessage.getMessage())
                    && MessageInfoHelper.isEqualMessage(uiMessage.getMessage(), message)) {
                return i;
            }
        }
        return -1;
    }

    public boolean isScrollToBottom() {
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        return lastVisibleItemPosition == mAdapter.getItemCount() - 1;
    }

    @Override
    public void notifyItemChanged(int position) {
        // Turns a data index into an adapter position by adding the up-fetch views in front. With
        // one such view, index 5 becomes position 6.
        mAdapter.notifyItemChanged(position + mAdapter.getUpFetchViewCount());
    }

    @Override
    public void updateNewMessageCount(UIMessage message) {
        if (!SwitchManager.get().isEnable("isShowNewMessageTip")) {
            return;
        }

        int position = mLinearLayoutManager.findLastVisibleItemPosition();
        if (null != mAdapter) {
            // The float appears only when the user is away from the bottom. With 40 items, a last
            // visible position of 20 shows it, while 39 or 0 do not.
            if (position > 0 && position < mAdapter.getItemCount() - 1) {
                setNewMessage(message);
                mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
            }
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
    public void insertData(UIMessage message) {
        // Whether the list was at the bottom is captured before the insert, because afterwards the
        // new last item is not yet visible.
        boolean isBottom = isScrollToBottom();
        //插入到列表末尾
        int position = mAdapter.getData() == null ? 0 : mAdapter.getData().size();
        mAdapter.addData(position, message);
        if (isBottom) {
            // The scroll is posted so it targets the item count after the new row has been added.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            });

        }
    }

    private void updateInputView(IConversation conversation) {
        mInputView.setEnable(conversation.getCapability());
        // With no draft the input is set to an empty string, so text left from a previous channel
        // is cleared.
        if (conversation.hasDraft()) {
            mInputView.setInputText(conversation.getDraft());
        } else {
            mInputView.setInputText("");
        }
    }

    @Override
    public void updateHistoryMessage(UIMessageList messageList) {
        final List<UIMessage> messages = messageList.getMessages();
        final boolean hasMore = messageList.hasMore();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "updateHistoryMessage channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType() + ", data size:" + mAdapter.getData().size() + ", message size:" + messages.size() + ", hasMore: " + hasMore);
        }
        // Empty history only updates the up-fetch state. Otherwise the insert waits for the
        // configured delay.
        if (messages.isEmpty()) {
            updateUpFetchStatus(hasMore);
        } else {
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Saves the position before prepending and restores it afterwards, so the
                    // message the user was reading stays in place.
                    mStateHelper.savePosition(mAdapter);//添加后mlastVisibleItemPosition发生变化
                    updateUpFetchStatus(hasMore);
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
        // Sending jumps to the bottom and marks the conversation read.
        scrollToBottom();
        markAsRead();
    }

    @Override
    public void onLanguageChange() {
        String text = LanguageManager.getLangKey("AlriTraChat00070");
        mLeftTitleView.setText(text == null ? null : text.toUpperCase());
        refreshData();
        // An open dialog is re-localized where it is. A closed one is dropped so showSelectView
        // builds a new one.
        if (null != mSelectDialog && mSelectDialog.isShowing()) {
            mSelectDialog.onLanguageChange();
        } else {
            mSelectDialog = null;
        }
    }


    @Override
    public void refreshInputView() {
        if (null != mInputView) {
            mInputView.checkState();
        }
    }

    /**
     * @param channelId   频道ID
     * @param channelType 频道
     */
    public static ChatSidebarMainFragment newInstance(String channelId, int channelType) {
        ChatSidebarMainFragment fragment = new ChatSidebarMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("channel_type", channelType);
        bundle.putString("channel_id", channelId);
        fragment.setArguments(bundle);
        return fragment;
    }
}

/*
 * Acts as the view of a ChatPresenter for a single conversation. onFragmentCreate gives the
 * presenter the channel from the arguments or the saved state, and initData starts its
 * subscriptions. The presenter calls back through the ChatView methods to fill, prepend to, append
 * to and refresh the ChatAdapter. The list, its ChatListContainer buttons (unread jump,
 * new-message float, scroll to bottom) and RecyclerViewHelper's distance-from-bottom counter
 * together decide which button shows. The InputView sends text, voice, emoji and pictures to the
 * presenter, and lifecycle callbacks cancel recording, stop voice playback and mark the
 * conversation read.
 */
package com.raldarel.chatui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.adapter.ChatAdapter;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.fragment.internal.ChatLayoutChangeListener;
import com.raldarel.chatui.fragment.internal.RecyclerViewHelper;
import com.raldarel.chatui.helper.RecycleViewStateHelper;
import com.raldarel.chatui.keyboard.KeyboardAdjust;
import com.raldarel.chatui.keyboard.KeyboardManager;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.presenter.ChatPresenter;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.view.FriendMentionChoiceView;
import com.raldarel.chatui.view.helper.MessageHelper;
import com.raldarel.chatui.view.listener.ChatOnMessageListenerImpl;
import com.raldarel.chatui.viewmodel.UIMessage;
import com.raldarel.chatui.viewmodel.UIMessageList;
import com.raldarel.chatui.voice.VoicePlayer;
import com.raldarel.chatui.widget.ChatListContainer;
import com.raldarel.chatui.widget.ChatShareView;
import com.raldarel.chatui.widget.InputView;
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
 * One conversation's chat page, pushed over the main page (a private or group chat opened from
 * the contacts, a group list or the conversation list) or shown as a tab of the tab layout. It is
 * the view of a ChatPresenter, which holds the conversation and feeds the message list.
 */
@Skinable
public class ChatFragment extends ChatBaseFragment implements ChatPresenter.ChatView,
        EasyPermissions.PermissionCallbacks, OnGroupKickedListener {

    private static final String TAG = "ChatFragment";

    /**
     * Created with the fragment before any view exists, so the channel it holds survives view
     * recreation.
     */
    private final ChatPresenter mPresenter = new ChatPresenter(this);

    /**
     * Receives clicks from message rows; it is given the adapter in initRecyclerView.
     */
    private final ChatOnMessageListenerImpl mListener = new ChatOnMessageListenerImpl(this);

    protected FriendMentionChoiceView mFriendAtChoiceView;
    protected ViewStub mFriendAtChoiceViewStub;

    protected RecyclerView mRecyclerView;
    protected ChatListContainer mRecyclerViewContainer;
    protected ChatAdapter mAdapter;
    protected LinearLayoutManager mLinearLayoutManager;
    /**
     * Tracks how far the list is scrolled above its bottom and one screen's height; onScrolled
     * compares the two to show or hide the bottom button.
     */
    protected final RecyclerViewHelper mHelper = new RecyclerViewHelper();
    protected RecycleViewStateHelper mStateHelper;
    protected ChatLayoutChangeListener mLayoutChangeListener;

    protected ChatShareView mShareView;
    protected ViewStub mShareViewStub;

    protected InputView mInputView;
    protected View mContentView;

    private KeyboardAdjust mKeyboardAdjust;

    /**
     * Main-thread handler for delayed list work; onDestroyView removes its callbacks so none of
     * them run against destroyed views.
     */
    final protected Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * @param channelId   频道ID
     * @param channelType 频道类型
     */
    public static ChatFragment newInstance(String channelId, int channelType) {
        // The keys written here are the ones onFragmentCreate reads back and onSaveInstanceState
        // writes again.
        ChatFragment fragment = new ChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("channel_id", channelId);
        bundle.putInt("channel_type", channelType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onFragmentCreate(Bundle savedInstanceState) {
        String channelId;
        int channelType;
        // After a restore, the saved state gives the channel instead of the arguments. A missing
        // type defaults to 0 only on the arguments path.
        if (null == savedInstanceState) {
            channelId = getArguments().getString("channel_id");
            channelType = getArguments().getInt("channel_type", 0);
        } else {
            channelId = savedInstanceState.getString("channel_id");
            channelType = savedInstanceState.getInt("channel_type");
        }
        mPresenter.setCurrentConversation(channelId, channelType);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the presenter's current values, so a recreated page reopens on the same
        // conversation.
        outState.putString("channel_id", mPresenter.getChannelId());
        outState.putInt("channel_type", mPresenter.getChannelType());
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alritra_chat_ui_fragment_chat, container, false);
    }

    @Override
    protected void initView(View view) {
        // initContentView sets mContentView, which is used just below. mInputView must exist
        // before the keyboard adjuster is obtained.
        initInputView(view);
        initRecyclerView(view);
        initContentView(view);
        // When UIConfig turns off the actionbar for this channel type, the actionbar is disabled
        // and the content background removed.
        if (!UIConfig.isActionbarEnable(mPresenter.getChannelType()) && null != mActionbar) {
            mActionbar.setActionBarEnable(false);
            mContentView.setBackground(null);
        }
        // Connects keyboard handling to this view and the edit text; onDestroyView releases it.
        mKeyboardAdjust = KeyboardManager.getInstance().obtain(getActivity(), view, mInputView.getInputEditText());
    }

    @Override
    protected void initActionbarView(View view) {
        super.initActionbarView(view);
        if (null == mActionbar) {
            return;
        }
        // With the feature switched off, the toggle is hidden; otherwise it shows the user's saved
        // setting.
        if (SwitchManager.get().isAutoTranslateEnable()) {
            mActionbar.setAutoTranslateEnable(UserManager.getInstance().getSetting().getAutoTranslateSetting());
        } else {
            mActionbar.setAutoTranslateVisibility(false);
        }
        // Only private and group chats have a detail page.
        mActionbar.setDetailEnable(-1 == mPresenter.getChannelType() || -2 == mPresenter.getChannelType());
        mActionbar.setCloseEnable(UIConfig.isSupportChatClose());
    }

    @Override
    protected void initData() {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "initData channelId: " + mPresenter.getChannelId() + ", channelType: " + mPresenter.getChannelType());
        }
        // The presenter's subscriptions are collected in mDisposable so they end with the
        // fragment.
        mDisposable.add(mPresenter.getConversationDisposable());
        mDisposable.add(mPresenter.getChatDisposable());
        mDisposable.add(mPresenter.getFriendDisposable());
        mDisposable.add(mPresenter.getAutoTranslateDisposable());
        onQueryData();
    }

    @Override
    protected void onQueryData() {
        mPresenter.queryData();
    }

    @Override
    public void onFragmentShow() {
        super.onFragmentShow();
        // Tells the game which conversation is on screen.
        mPresenter.setCurrentConversation();
    }

    @Override
    protected void onFragmentHide() {
        super.onFragmentHide();
        if (null != mInputView) {
            // A page that goes out of view stops any recording and voice playback.
            mInputView.cancelAudioRecord();
        }
        VoicePlayer.getInstance().stopVoice();
    }

    @Override
    protected void onDetail() {
        // Channel type -1 opens ChatInfoFragment. Any other type opens the group info page, which
        // reports a kick back through onGroupKicked.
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
    public void onGroupKicked() {
        // The info page and this chat of a group the user was kicked from are both left.
        getFragmentManager().popBackStack();
        getFragmentManager().popBackStack();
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
    public void onPause() {
        super.onPause();
        // Only a page on screen marks the conversation read when paused, and it also zeroes the
        // unread button.
        if (mFragmentShow) {
            markAsRead(false);
        }
        if (null != mInputView) {
            mInputView.cancelAudioRecord();
        }
        VoicePlayer.getInstance().onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            // Leaving view closes the keyboard and panels, so none are still open when the page
            // returns.
            hideExpandView();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment closes the same panels as losing user visibility does.
            hideExpandView();
        }
    }

    @Override
    public void onDestroyView() {
        if (null != mKeyboardAdjust) {
            mKeyboardAdjust.destroy();
        }
        if (null != mInputView) {
            mInputView.onDestroyView();
        }
        // Drops pending delayed inserts and scrolls posted to mHandler before the views go away.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public void hideExpandView() {
        if (null == mInputView) {
            return;
        }
        // Closes every expanded part of the input in turn: keyboard, emoji panel, voice mode,
        // recording and the more panel.
        mInputView.hideSoftKeyBoard();
        mInputView.hideEmojiPanel();
        mInputView.hideVoice();
        mInputView.cancelAudioRecord();
        mInputView.hideMorePanel();
    }

    private void initContentView(View view) {
        mContentView = view.findViewById(R.id.alritra_chat_ui_chat_fragment_content);
        // The share and mention views stay stubs until selectMessage or showFriendAtChoice first
        // inflates them.
        mShareViewStub = view.findViewById(R.id.alritra_chat_ui_message_select_share_view_stub);
        mFriendAtChoiceViewStub = view.findViewById(R.id.alritra_chat_ui_chat_friend_mention_view_stub);
        mContentView.setVisibility(View.VISIBLE);
    }

    private void initInputView(View view) {
        mInputView = view.findViewById(R.id.ect_chatui_chat_inputview);
        mInputView.setVisibility(View.VISIBLE);
        // Until the conversation's capability arrives only the emoji flag is set.
        mInputView.setEnable(false, false, false, !SwitchManager.get().isDisableEmoji(), false, false);
        mInputView.setPresenter(mPresenter);
        // Each send path goes straight to the presenter, with no checks here.
        mInputView.setTextListener(new InputView.Listener() {
            @Override
            public void sendMessage(String text, MessageInfoExtra extra, List<String> mentionUserIds, MessageInfo quote) {
                mPresenter.sendMessage(text, extra, mentionUserIds, quote);
            }

            @Override
            public void sendVoiceMessage(String filePath, int duration) {
                mPresenter.sendVoiceMessage(filePath, duration);
            }

            @Override
            public void sendEmoji(Emoji emoji) {
                mPresenter.sendEmoji(emoji);
            }

            @Override
            public void onPictureChoose(Uri uri, int width, int height) {
                mPresenter.sendPictureMessage(uri, width, height);
            }
        });
    }

    private void initRecyclerView(View view) {
        mRecyclerViewContainer = view.findViewById(R.id.alritra_chat_ui_chat_list_container);
        mRecyclerViewContainer.setDelegate(new ChatListContainer.Delegate() {
            @Override
            public boolean isTabTypes() {
                return false;
            }

            @Override
            public void onEmptyViewVisibility(boolean visible) {
                // While the container shows its empty view the input is hidden, so nothing can be
                // typed.
                mInputView.setVisibility(visible ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onEmptyViewClick(int type) {
                // Passes the empty view's type to the game. Then, depending on UIConfig, it either
                // closes the chat UI and tells the game so, or only hides the keyboard.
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
                // A pending mention jumps to the mentioned message while it is loaded; otherwise
                // the float leads to the bottom.
                if (!mRecyclerViewContainer.isMentionMe()) {
                    clickScrollToBottom();
                } else {
                    IMessage message = mRecyclerViewContainer.getMessage();
                    if (null != message) {
                        // getMessagePosition gives a data index, and the up-fetch view count
                        // converts it to an adapter position. For example, data index 5 with one
                        // up-fetch view scrolls to 6.
                        int position = MessageHelper.getMessagePosition(mAdapter.getData(), message.getMessageId());
                        if (position >= 0) {
                            clickScrollToPosition(position + mAdapter.getUpFetchViewCount());
                        }
                    }
                    // The mention state is cleared even when the message is no longer loaded, so
                    // the next tap on the float scrolls to the bottom.
                    mRecyclerViewContainer.setMentionMe(false);
                    mPresenter.setHasMentionMessage(false);
                }
            }

            @Override
            public void onScrollToUnreadClick() {
                // The first unread row sits unreadCount rows from the end. For example, 50 items
                // with 8 unread scrolls to position 42; if the unread count covers the whole list,
                // it scrolls to the first data row.
                int scrollCount = mAdapter.getItemCount() - mPresenter.getUnReadCount();
                if (scrollCount > 0) {
                    mRecyclerView.scrollToPosition(scrollCount);
                } else {
                    mRecyclerView.scrollToPosition(mAdapter.getUpFetchViewCount());
                }
                // Posted so that the distance counter and translation use the layout after the
                // jump.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The bottom button shows only when the new-message float is not already
                        // up.
                        if (!isNewMessageFloatShow()) {
                            mRecyclerViewContainer.setScrollBottomVisibility(View.VISIBLE);
                        }
                        mHelper.computeTotalDy(mRecyclerView);
                        autoMultiTranslate();
                    }
                });
                markAsRead(false);
            }

            @Override
            public void onScrollToBottomClick() {
                clickScrollToBottom();
            }

            // These tab callbacks do nothing, because isTabTypes returns false for this page.
            @Override
            public void onTabSelected(ChannelKey channelKey) {
            }

            @Override
            public void onScrollToNewClick() {
            }
        });

        mRecyclerView = view.findViewById(R.id.alritra_chat_ui_chat_list);
        mRecyclerView.setHasFixedSize(true);
        // Keeps up to 10 recycled views for each of the two text row types.
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(UIMessage.TEXT_RECEIVE_TYPE, 10);
        mRecyclerView.getRecycledViewPool().setMaxRecycledViews(UIMessage.TEXT_SEND_TYPE, 10);
        if (UIConfig.isSupportChatShowAvatar()) {
            // With avatars on, the list gets 12 dp of padding at the sides and bottom.
            int padding = UIHelper.dp2px(getActivity(), 12);
            mRecyclerView.setPadding(padding, 0, padding, padding);
        }
        mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mStateHelper = new RecycleViewStateHelper(mRecyclerView, mLinearLayoutManager);

        mAdapter = new ChatAdapter(getActivity(), mListener);
        // The listener needs the adapter to act on the rows it is told about.
        mListener.setChatAdapter(mAdapter);
        mAdapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setItemAnimator(null);

        mLayoutChangeListener = new ChatLayoutChangeListener(getActivity(), mRecyclerView, mAdapter, mLinearLayoutManager, mHelper);
        mRecyclerView.addOnLayoutChangeListener(mLayoutChangeListener);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Translation runs only when scrolling stops, on the rows that are then
                    // visible.
                    autoMultiTranslate();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Each scroll step updates the distance that the bottom-button check below
                // compares with one screen.
                mHelper.decreaseTotalDy(dy);
                int firstPos = mLinearLayoutManager.findFirstVisibleItemPosition();
                int lastPos = mLinearLayoutManager.findLastVisibleItemPosition();
                // Reaching the last row hides the new-message float, unless a mention is pending
                // that the float still leads to.
                if (!mPresenter.isHasMentionMessage() && (lastPos + 1) == mAdapter.getItemCount()) {
                    hideNewMessageFloatView();
                }
                // Once the first visible row is at or above the first unread row, the unread
                // button hides. For example, with 50 items and 8 unread, firstPos of 42 or less
                // hides it.
                if (firstPos <= mAdapter.getItemCount() - mPresenter.getUnReadCount()) {
                    mRecyclerViewContainer.setUnreadVisibility(View.GONE);
                }
                // The bottom button shows once the list is more than one screen above the bottom.
                int oneScreenHeight = mHelper.getOneScreenHeight();
                // oneScreenHeight stays 0 until refreshList measures it, so the bottom button
                // stays hidden until then.
                if (oneScreenHeight != 0 && oneScreenHeight < mHelper.getTotalDy() && !isScrollToBottom()) {
                    if (!isNewMessageFloatShow()) {
                        mRecyclerViewContainer.setScrollBottomVisibility(View.VISIBLE);
                    }
                } else {
                    mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
                }
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Any touch on the list closes an open panel, or otherwise just the keyboard.
                // Returning super's result lets the list still scroll.
                if (mInputView.isPanelShow()) {
                    hideExpandView();
                } else {
                    mInputView.hideSoftKeyBoard();
                }
                return super.onInterceptTouchEvent(rv, e);
            }
        });
        mAdapter.setUpFetchListener(new com.raldarel.chatui.adapter.internal.BaseQuickAdapter.UpFetchListener() {
            @Override
            public void onUpFetch() {
                startUpFetch();
            }
        });
    }

    private void startUpFetch() {
        // The oldest loaded message's server time is the paging cursor.
        long startTime = Long.MAX_VALUE;
        // With no messages loaded, the cursor is Long.MAX_VALUE, later than any server time.
        if (!mAdapter.getData().isEmpty()) {
            // Index 0 is the oldest loaded message, because history is always inserted at index 0.
            startTime = mAdapter.getData().get(0).getMessage().getServerTime();
        }
        mPresenter.queryHistoryMessages(startTime);
    }

    private void updateUpFetchStatus(boolean hasMore) {
        // upFetchComplete allows the next fetch to start; upFetchEnd stops paging once the
        // presenter reports there is no more history.
        mAdapter.setUpFetchEnable(hasMore);
        if (hasMore) {
            mAdapter.upFetchComplete();
        } else {
            mAdapter.upFetchEnd(true);
        }
    }

    private void scrollToBottom() {
        // The list is about to sit at its bottom, so the distance counter restarts.
        mHelper.resetTotalDy();
        mRecyclerView.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    private void clickScrollToBottom() {
        hideNewMessageFloatView();
        mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
        scrollToBottom();
        markAsRead(false);
        // The 100 ms delay lets the scroll land before the visible rows are translated.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoMultiTranslate();
            }
        }, 100);
    }

    private void clickScrollToPosition(int position) {
        hideNewMessageFloatView();
        mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
        mRecyclerView.scrollToPosition(position);
        markAsRead(false);
        // Same delay as in clickScrollToBottom, for the same reason.
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
                autoMultiTranslate();
            }
        }, 100);
    }

    private boolean isNewMessageFloatShow() {
        return mRecyclerViewContainer != null && mRecyclerViewContainer.isNewFloatShow();
    }

    private void hideNewMessageFloatView() {
        if (mRecyclerViewContainer != null) {
            mRecyclerViewContainer.hideNewFloat();
        }
    }

    /**
     * Translates the messages on screen when the user has automatic translation on.
     */
    public void autoMultiTranslate() {
        if (null == mAdapter || null == mLinearLayoutManager) {
            return;
        }
        mPresenter.getTranslate().autoMultiTranslate(mAdapter, mLinearLayoutManager);
    }

    /**
     * Marks the conversation read. With keepUnreadCount the unread jump button keeps its count.
     */
    public void markAsRead(boolean keepUnreadCount) {
        // refreshList passes true, marking the conversation read while leaving the jump button's
        // count in place.
        mPresenter.markAsRead();
        if (!keepUnreadCount && null != mRecyclerViewContainer) {
            mRecyclerViewContainer.setUnreadCount(0);
        }
    }

    @Override
    public int getChannelType() {
        return mPresenter.getChannelType();
    }

    @Override
    public String getChannelId() {
        return mPresenter.getChannelId();
    }

    public InputView getInputView() {
        return mInputView;
    }

    @Override
    public boolean addMentionUserToInput(IMessage message) {
        // Channel type -1 takes no mentions. Only a received message with a sender can be
        // mentioned, so the user's own messages return false.
        if (-1 == mPresenter.getChannelType() || null == mInputView) {
            return false;
        }
        if (null != message && message.isReceive() && null != message.getSender()) {
            UserInfo userInfo = message.getSender();
            mInputView.setMentionUser(new MentionUserInfo(userInfo.getUserId(), userInfo.getName()));
            return true;
        }
        return false;
    }

    @Override
    public void selectMessage(IMessage message) {
        // A message with no id or no content starts no selection.
        if (null != message && !TextUtils.isEmpty(message.getMessageId()) && null != message.getMessage()) {
            if (mShareView == null) {
                // The first selection inflates the stub; later selections reuse the same view.
                mShareView = (ChatShareView) mShareViewStub.inflate();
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

    public boolean isShowFriendAtChoice() {
        return mPresenter.isIsShowFriendAtChoice();
    }

    public void showFriendAtChoice() {
        try {
            // No chooser opens for channel type -1. For type 2 it opens only when the member count
            // query returns a positive number.
            if (-1 == mPresenter.getChannelType()) {
                return;
            }
            if (2 == mPresenter.getChannelType()
                    && ChatManager.getInstance().getFriendManager().queryAllianceMembersCount() <= 0) {
                return;
            }
            if (null == mFriendAtChoiceView) {
                mFriendAtChoiceView = (FriendMentionChoiceView) mFriendAtChoiceViewStub.inflate();
            }
            mFriendAtChoiceView.setVisibility(View.VISIBLE);
            mFriendAtChoiceView.setHeaderViewVisibility();
            // Clickable and focusable, so touches on the chooser do not pass through to the list
            // below it.
            mFriendAtChoiceView.setClickable(true);
            mFriendAtChoiceView.setFocusable(true);
            if (null != mActionbar) {
                // The right menu stays hidden while the chooser is open; hideFriendAtChoice shows
                // it again.
                mActionbar.hideRightMenu();
            }
            // The open state is kept in the presenter, which isShowFriendAtChoice reads.
            mPresenter.setIsShowFriendAtChoice(true);
            mFriendAtChoiceView.setConversation(mPresenter.getChannelId(), mPresenter.getChannelType(), mInputView);
        } catch (Exception e) {
            SDKLog.e(TAG, "showFriendAtChoice e: ", e);
        }
    }

    public void hideFriendAtChoice() {
        try {
            if (null != mFriendAtChoiceView) {
                mFriendAtChoiceView.setVisibility(View.GONE);
            }
            if (null != mActionbar) {
                mActionbar.showRightMenu(true);
            }
            mPresenter.setIsShowFriendAtChoice(false);
        } catch (Exception e) {
            SDKLog.e(TAG, "hideFriendAtChoice e: ", e);
        }
    }

    // ---------------------------------------------------------------- ChatPresenter.ChatView

    @Override
    public void addDisposable(Disposable disposable) {
        mDisposable.add(disposable);
    }

    @Override
    public void updateTitle(CharSequence title) {
        setActionbar(title);
    }

    @Override
    public void updateHistoryMessage(UIMessageList messageList) {
        final List<UIMessage> messages = messageList.getMessages();
        final boolean hasMore = messageList.hasMore();
        // An empty page still updates paging so the loading header ends; there is nothing to
        // insert or re-anchor.
        if (messages.isEmpty()) {
            updateUpFetchStatus(hasMore);
            return;
        }
        // Insertion waits for the configured load-more delay.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The last visible message keeps its place while older ones go in above it.
                mStateHelper.savePosition(mAdapter);
                updateUpFetchStatus(hasMore);
                // Index 0 places the older messages above the ones already loaded.
                mAdapter.addData(0, messages);
                mStateHelper.restorePosition(mAdapter);
            }
        }, ChatManager.getInstance().getConfigManager().getConfig().getLoadMoreMessageDelayShow());
    }

    @Override
    public void updateMessage(UIMessageList messageList) {
        // Replaces the whole list and jumps to the newest message when there is one.
        mAdapter.setNewData(messageList.getMessages());
        updateUpFetchStatus(messageList.hasMore());
        if (!messageList.getMessages().isEmpty()) {
            scrollToBottom();
        }
    }

    @Override
    public boolean isScrollToBottom() {
        int lastVisibleItemPosition = mLinearLayoutManager.findLastVisibleItemPosition();
        // With an empty list both sides are -1 (no visible item and a count of 0), so this reports
        // true.
        return lastVisibleItemPosition == mAdapter.getItemCount() - 1;
    }

    @Override
    public void refreshList(final UIMessageList messagesList, final int unreadCount) {
        // Private and group chats translate the visible rows 100 ms after each refresh.
        if (-1 == mPresenter.getChannelType() || -2 == mPresenter.getChannelType()) {
            mRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoMultiTranslate();
                }
            }, 100);
        }
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                // The unread jump shows once per conversation, with the count it opened with.
                if (!mPresenter.isHasShowedUnreadView()) {
                    mRecyclerViewContainer.setUnreadCount(unreadCount);
                    mPresenter.setHasShowedUnreadView(true);
                }
                List<UIMessage> messages = messagesList.getMessages();
                if (!messages.isEmpty()) {
                    // The newest message may raise the new-message float if the user is reading
                    // above the bottom.
                    updateNewMessageCount(messages.get(messages.size() - 1));
                }
                if (mFragmentShow) {
                    // Passes true so the unread count set just above stays on the jump button.
                    markAsRead(true);
                }
                // Stores one screen's height for the bottom-button check in onScrolled.
                mHelper.setOneScreenHeight(mRecyclerView.computeVerticalScrollExtent());
            }
        });
    }

    @Override
    public void refreshAutoTranslate() {
        mPresenter.getTranslate().refreshAutoTranslate(mRecyclerView, mAdapter, mLinearLayoutManager);
    }

    @Override
    public void insertData(UIMessage message) {
        // Checked before inserting: only a user already at the bottom is carried to the new
        // message. A user reading older messages stays in place.
        boolean isBottom = isScrollToBottom();
        mAdapter.addData(mAdapter.getData().size(), message);
        if (isBottom) {
            // Posted so the scroll happens after the adapter has laid out the new row.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    scrollToBottom();
                }
            });
        }
    }

    @Override
    public void updateInputView(IConversation conversation) {
        if (null == conversation || null == mInputView) {
            return;
        }
        // The conversation's capability replaces the emoji-only setting made in initInputView.
        mInputView.setEnable(conversation.getCapability());
        if (conversation.hasDraft()) {
            mInputView.setInputText(conversation.getDraft());
        } else {
            // With no draft, the input is emptied so no earlier text is left in it.
            mInputView.setInputText("");
        }
    }

    @Override
    public int findMessagePosition(MessageInfo message) {
        List<UIMessage> data = mAdapter.getData();
        // Linear search with MessageInfoHelper.isEqualMessage. It returns a data index, or -1 when
        // the message is absent.
        for (int i = 0; i < data.size(); i++) {
            UIMessage uiMessage = data.get(i);
            if (null != uiMessage && null != uiMessage.getMessage()
                    && MessageInfoHelper.isEqualMessage(uiMessage.getMessage(), message)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void notifyItemChanged(int position) {
        // Converts a data index to an adapter position. For example, index 3 with one up-fetch
        // view refreshes adapter row 4.
        mAdapter.notifyItemChanged(position + mAdapter.getUpFetchViewCount());
    }

    @Override
    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateNewMessage(IMessage mentionMessage) {
        // Both new-message methods do nothing unless the isShowNewMessageTip switch is on.
        if (!SwitchManager.get().isEnable("isShowNewMessageTip")) {
            return;
        }
        if (null != mRecyclerViewContainer) {
            mRecyclerViewContainer.setNewMessage(mentionMessage);
        }
    }

    @Override
    public void updateNewMessageCount(UIMessage uiMessage) {
        if (!SwitchManager.get().isEnable("isShowNewMessageTip")) {
            return;
        }
        int position = mLinearLayoutManager.findLastVisibleItemPosition();
        // Only while the user reads above the bottom does a new message raise the float.
        if (position > 0 && position < mAdapter.getItemCount() - 1) {
            // While the float shows, the bottom button is hidden in its favour.
            mRecyclerViewContainer.setNewMessage(uiMessage);
            mRecyclerViewContainer.setScrollBottomVisibility(View.GONE);
        }
    }

    @Override
    public void onSendAction() {
        // After sending, the list jumps to the bottom and the unread count resets to zero.
        scrollToBottom();
        markAsRead(false);
    }

    /**
     * This page shows no tab badge.
     */
    @Override
    public void setTabUnreadTip(int unreadCount) {
    }

    @Override
    public void updateData(List<UIMessage> data) {
        // Replaces the list without scrolling or paging changes, unlike updateMessage.
        mAdapter.setNewData(data);
    }

    // ---------------------------------------------------------------- permissions

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onPermissionsDenied requestCode: " + requestCode + ", perms:" + Arrays.toString(perms.toArray()));
        }
        String content = "";
        // The rationale text depends on the request code; any other code gets an empty rationale.
        if (requestCode == 10001) {
            content = LanguageManager.getLangKey("AlriTraChat00108");
        } else if (requestCode == 10002) {
            content = getString(R.string.store_permission_tip);
        }
        // The settings dialog appears only when some permission was permanently denied; a plain
        // denial shows nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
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
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }
}

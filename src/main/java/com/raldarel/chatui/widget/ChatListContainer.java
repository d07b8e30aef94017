package com.raldarel.chatui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.language.LanguageKey;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.view.NewMessageFloatView;
import com.raldarel.chatui.widget.tabs.TabLayout;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ChannelKey;
import com.raldarel.kchat.core.model.IMessage;
import com.raldarel.kchat.core.model.helper.ChannelHelper;

import java.util.List;

import skin.support.widget.SkinCompatFrameLayout;

/**
 * Holds the message list (the child with id alritra_chat_ui_chat_list, declared in the
 * fragment's layout) and the views over it, from layout alritra_chat_ui_chat_list_container_float:
 * <ul>
 *     <li>the channel tab strip at the top; the list is laid out below it while it shows;</li>
 *     <li>an empty view shown instead of the list when the selected tab's channel does not exist
 *     (for example no alliance yet); its button asks the game to act for that channel type;</li>
 *     <li>the new-message float, the "N unread" jump button and the scroll-to-bottom button.</li>
 * </ul>
 * What the buttons do is left to the {@link Delegate}.
 */
public class ChatListContainer extends SkinCompatFrameLayout {
    private static final String TAG = "ChatListContainer";

    /**
     * Implemented by the fragment that shows the list.
     */
    public interface Delegate {
        /**
         * True when the tab tags are channel types (Integer); false when they are ChannelKeys.
         */
        boolean isTabTypes();

        void onEmptyViewVisibility(boolean visible);

        /**
         * The empty view's button was pressed; type is the channel type of the selected tab.
         */
        void onEmptyViewClick(int type);

        void onNewFloatClick();

        void onScrollToUnreadClick();

        void onScrollToBottomClick();

        void onScrollToNewClick();

        void onTabSelected(ChannelKey channelKey);
    }

    private Delegate mDelegate;
    private ChatTabLayout mTabView;
    private View mEmptyView;
    private TextView mEmptyTipView;
    private TextView mEmptyButton;
    private NewMessageFloatView mNewFloatView;
    private TextView mUnreadView;
    private View mScrollBottomView;

    private int mEmptyType;
    // Set while tabs are changed from code, so only the user's own tab choices reach the delegate.
    private boolean mUpdatingTabs;

    public ChatListContainer(Context context) {
        super(context);
    }

    public ChatListContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChatListContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        inflate(getContext(), R.layout.alritra_chat_ui_chat_list_container_float, this);
        mTabView = findViewById(R.id.alritra_chat_ui_chat_list_tab);
        mEmptyView = findViewById(R.id.alritra_chat_ui_chat_list_empty);
        mEmptyTipView = findViewById(R.id.alritra_chat_ui_chat_list_empty_tip);
        mEmptyButton = findViewById(R.id.alritra_chat_ui_chat_list_empty_button);
        mNewFloatView = findViewById(R.id.alritra_chat_ui_chat_new_message_float);
        mUnreadView = findViewById(R.id.alritra_chat_ui_chat_unread_message);
        mScrollBottomView = findViewById(R.id.alritra_chat_ui_chat_scroll_bottom);

        if (mTabView != null) {
            mTabView.setVisibility(GONE);
            mTabView.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    if (!mUpdatingTabs) {
                        onUserSelectTab(tab);
                    }
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    if (!mUpdatingTabs) {
                        onUserSelectTab(tab);
                    }
                }
            });
        }
        if (mEmptyView != null) {
            mEmptyView.setVisibility(GONE);
            // The empty view covers the list, so taps on it must not reach the rows below.
            mEmptyView.setClickable(true);
        }
        if (mEmptyTipView != null) {
            mEmptyTipView.setText(LanguageManager.getLangKey(LanguageKey.KEY_JOIN_TIP));
        }
        if (mEmptyButton != null) {
            mEmptyButton.setText(LanguageManager.getLangKey(LanguageKey.KEY_JOIN_BUTTON));
            mEmptyButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDelegate != null) {
                        mDelegate.onEmptyViewClick(mEmptyType);
                    }
                }
            });
        }
        if (mNewFloatView != null) {
            mNewFloatView.setVisibility(GONE);
            mNewFloatView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideNewFloat();
                    if (mDelegate != null) {
                        mDelegate.onNewFloatClick();
                    }
                }
            });
        }
        if (mUnreadView != null) {
            mUnreadView.setVisibility(GONE);
            mUnreadView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setUnreadVisibility(GONE);
                    if (mDelegate != null) {
                        mDelegate.onScrollToUnreadClick();
                    }
                }
            });
        }
        if (mScrollBottomView != null) {
            mScrollBottomView.setVisibility(GONE);
            mScrollBottomView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setScrollBottomVisibility(GONE);
                    if (mDelegate != null) {
                        mDelegate.onScrollToBottomClick();
                    }
                }
            });
        }
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public ChatTabLayout getTabView() {
        return mTabView;
    }

    /**
     * Replaces the tabs; fewer than two entries hide the strip. The entry marked selected is
     * selected without notifying the delegate, and the empty view follows its channel.
     */
    public void updateTabs(List<ChatTabLayout.ChatTabEntry<Integer>> tabs) {
        if (mTabView == null) {
            return;
        }
        mUpdatingTabs = true;
        try {
            mTabView.replaceTabs(tabs, true);
        } finally {
            mUpdatingTabs = false;
        }
        Object selected = null;
        if (tabs != null) {
            for (ChatTabLayout.ChatTabEntry<Integer> entry : tabs) {
                if (entry.selected) {
                    selected = entry.tag;
                }
            }
        }
        updateEmptyView(selected);
        requestLayout();
    }

    /**
     * Selects the tab with this tag without notifying the delegate; an unknown or null tag clears
     * the selection.
     */
    public void updateTab(Integer tab) {
        if (mTabView != null) {
            mUpdatingTabs = true;
            try {
                mTabView.setTabSelection(tab);
            } finally {
                mUpdatingTabs = false;
            }
        }
        updateEmptyView(tab);
    }

    public boolean isEmptyViewShow() {
        return mEmptyView != null && mEmptyView.getVisibility() == VISIBLE;
    }

    public boolean isNewFloatShow() {
        return mNewFloatView != null && mNewFloatView.getVisibility() == VISIBLE;
    }

    public void hideNewFloat() {
        if (mNewFloatView != null) {
            mNewFloatView.setVisibility(GONE);
        }
    }

    /**
     * Shows the message in the float, unless a mention is being shown (see
     * NewMessageFloatView#setNewMessage).
     */
    public void setNewMessage(IMessage message) {
        if (mNewFloatView != null) {
            mNewFloatView.setNewMessage(message);
        }
    }

    public boolean isMentionMe() {
        return mNewFloatView != null && mNewFloatView.isMentionMe();
    }

    public IMessage getMessage() {
        return mNewFloatView == null ? null : mNewFloatView.getMessage();
    }

    public void setMentionMe(boolean mentionMe) {
        if (mNewFloatView != null) {
            mNewFloatView.setMentionMe(mentionMe);
        }
    }

    public void setScrollBottomVisibility(int visibility) {
        if (mScrollBottomView != null) {
            mScrollBottomView.setVisibility(visibility);
        }
    }

    public void setUnreadVisibility(int visibility) {
        if (mUnreadView != null) {
            mUnreadView.setVisibility(visibility);
        }
    }

    /**
     * Shows "N" (or "99+") on the unread button; 0 or less hides it.
     */
    public void setUnreadCount(int count) {
        if (mUnreadView == null) {
            return;
        }
        CharSequence text = UIHelper.getUnreadIndicate(count);
        if (count <= 0 || TextUtils.isEmpty(text)) {
            mUnreadView.setVisibility(GONE);
        } else {
            mUnreadView.setText(text);
            mUnreadView.setVisibility(VISIBLE);
        }
    }

    /**
     * Forgets the message state of the conversation shown before: the float, the mention and the
     * jump buttons.
     */
    public void clearMessage() {
        setMentionMe(false);
        hideNewFloat();
        setUnreadVisibility(GONE);
        setScrollBottomVisibility(GONE);
    }

    private void onUserSelectTab(TabLayout.Tab tab) {
        Object tag = tab.getTag();
        if (SDKLog.isDebugLoggable()) {
            SDKLog.d(TAG, "onTabSelected tag: " + tag);
        }
        ChannelKey key = toChannelKey(tag);
        updateEmptyView(tag);
        if (key != null && !isEmptyViewShow() && mDelegate != null) {
            mDelegate.onTabSelected(key);
        }
    }

    /**
     * A ChannelKey tag is used as it is; a channel-type tag gives the player's own channel of that
     * type (or of another type of its exclusive group), or null when it has none.
     */
    private ChannelKey toChannelKey(Object tag) {
        if (tag instanceof ChannelKey) {
            return (ChannelKey) tag;
        }
        if (tag instanceof Integer) {
            int type = (Integer) tag;
            for (ChannelInfo channel : ChannelManager.getInstance().getChannels()) {
                if (ChannelHelper.isReplaceType(type, channel.getChannelType())) {
                    return new ChannelKey(channel.getChannelId(), channel.getChannelType());
                }
            }
        }
        return null;
    }

    /**
     * The empty view shows while a channel-type tab is selected whose channel the player does not
     * have; the delegate hears of every change.
     */
    private void updateEmptyView(Object tag) {
        if (mEmptyView == null) {
            return;
        }
        boolean show = false;
        if (tag instanceof Integer && (mDelegate == null || mDelegate.isTabTypes())) {
            int type = (Integer) tag;
            show = type != Integer.MIN_VALUE && toChannelKey(tag) == null;
            mEmptyType = type;
        }
        boolean wasShown = mEmptyView.getVisibility() == VISIBLE;
        if (show != wasShown) {
            mEmptyView.setVisibility(show ? VISIBLE : GONE);
            if (mDelegate != null) {
                mDelegate.onEmptyViewVisibility(show);
            }
        }
    }

    /**
     * The list and the empty view start below the tab strip while it shows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int top = 0;
        if (mTabView != null && mTabView.getVisibility() != GONE) {
            measureChild(mTabView, widthMeasureSpec, heightMeasureSpec);
            top = mTabView.getMeasuredHeight();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == mTabView || child == mNewFloatView || child == mUnreadView || child == mScrollBottomView) {
                continue;
            }
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params instanceof MarginLayoutParams && ((MarginLayoutParams) params).topMargin != top) {
                ((MarginLayoutParams) params).topMargin = top;
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}

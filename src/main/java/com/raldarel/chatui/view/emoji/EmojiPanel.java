/*
 * Builds and runs the emoji picker under the chat input. buildPages turns EmojiManager's groups
 * into pager pages and matching tab icons, kept in mPages and mTabs so that each index is also the
 * pager position. Page swipes and tab taps both end in selectTab, which highlights the tab, stores
 * it in mSelectedTab and refreshes the recent page when that page is shown. Picks from every page
 * pass through mClickListener. A reinstall reported by EmojiManager reruns buildPages on the UI
 * queue, and onDestroyView undoes the registration made in the constructor.
 */
package com.raldarel.chatui.view.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.emoji.EmojiInstallListener;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.emoji.model.Emoji;
import com.raldarel.chatui.emoji.model.EmojiGroup;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.view.emoji.listener.OnEmojiClickListener;
import com.raldarel.chatui.view.emoji.listener.OnEmojiDelClickListener;
import com.raldarel.chatui.view.emoji.listener.OnEmojiLongClickListener;

import java.util.ArrayList;
import java.util.List;

import skin.support.widget.SkinCompatLinearLayout;

/**
 * The emoji panel under the input: one page per emoji group (first a "recent" page when recent
 * emojis are on), swiped in a pager, with a strip of group icons below it and, when enabled, a
 * delete key. Remote groups that are not downloaded yet start downloading when the panel is
 * built and show their progress until done. Every emoji picked is recorded as recent before the
 * click listener hears of it. The panel rebuilds itself after EmojiManager reinstalls the emojis
 * (for example after a skin is loaded).
 */
public class EmojiPanel extends SkinCompatLinearLayout {
    private static final String TAG = "EmojiPanel";
    /**
     * Tag of the recent tab's EmojiTab; group tabs are tagged with the group id instead.
     */
    private static final Object RECENT_TAG = "recent";

    private OnEmojiClickListener mOnEmojiClickListener;
    private OnEmojiLongClickListener mOnEmojiLongClickListener;
    private OnEmojiDelClickListener mOnEmojiDelClickListener;

    private ViewPager mViewPager;
    private LinearLayout mTabContainer;
    private ImageView mDeleteView;
    /**
     * mPages and mTabs run in parallel: addPage appends to both at once, so index i in either
     * list, and in the pager, is the same group.
     */
    private final List<View> mPages = new ArrayList<>();
    private final List<View> mTabs = new ArrayList<>();
    private final EmojiPagerAdapter mPagerAdapter = new EmojiPagerAdapter();
    /**
     * Null when recent emojis are off or the recent page failed to build; selectTab and
     * onVisibilityChanged compare pages against it by identity.
     */
    private BaseEmojiGridView mRecentGridView;
    /**
     * Kept across rebuilds so that buildPages can find the same group among the newly made tabs;
     * null until some tab has been selected.
     */
    private EmojiTab mSelectedTab;

    // Held here: EmojiManager keeps install listeners only weakly.
    private final EmojiInstallListener mInstallListener = new EmojiInstallListener() {
        @Override
        public void onInstallComplete() {
            // post queues the rebuild on this view's UI thread rather than running it inside the
            // manager's callback.
            post(new Runnable() {
                @Override
                public void run() {
                    buildPages();
                }
            });
        }
    };

    private final OnEmojiClickListener mClickListener = new OnEmojiClickListener() {
        @Override
        public void onEmojiClick(ImageView imageView, Emoji emoji) {
            // A null pick is dropped: it is neither recorded as recent nor passed on.
            if (emoji == null) {
                return;
            }
            EmojiManager.getInstance().getRecentEmoji().addEmoji(emoji);
            if (mOnEmojiClickListener != null) {
                mOnEmojiClickListener.onEmojiClick(imageView, emoji);
            }
        }
    };

    /**
     * Long presses and the touch-up that follows them are only forwarded; unlike clicks, they are
     * not recorded as recent.
     */
    private final OnEmojiLongClickListener mLongClickListener = new OnEmojiLongClickListener() {
        @Override
        public void onEmojiLongClick(ImageView imageView, Emoji emoji) {
            if (mOnEmojiLongClickListener != null) {
                mOnEmojiLongClickListener.onEmojiLongClick(imageView, emoji);
            }
        }

        @Override
        public void onEmojiTouchUp(ImageView imageView, Emoji emoji) {
            if (mOnEmojiLongClickListener != null) {
                mOnEmojiLongClickListener.onEmojiTouchUp(imageView, emoji);
            }
        }
    };

    public EmojiPanel(Context context) {
        this(context, null);
    }

    public EmojiPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmojiPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Order matters: initViews creates mTabContainer and mDeleteView, which buildPages uses,
        // and the install listener is registered before the first build.
        initViews(context);
        EmojiManager.getInstance().addOnInstallListener(mInstallListener);
        buildPages();
    }

    private void initViews(Context context) {
        setBackgroundColor(ChatResources.INSTANCE.getResources().getColor(context, R.color.alritra_chat_ui_chat_emoji_background_color));
        int marginTop = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_panel_margin_top);
        int pagerHeight = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_panel_pager_height);
        int tabHeight = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_emoji_tab_layout_height);

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        LayoutParams pagerParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, pagerHeight);
        pagerParams.topMargin = marginTop;
        addView(mViewPager, pagerParams);
        mViewPager.setAdapter(mPagerAdapter);
        // Swipes and the setCurrentItem calls made by tab taps both arrive here, so the tab
        // highlight and the recent refresh follow the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });

        View divider = new View(context);
        divider.setBackground(ChatResources.INSTANCE.getResources().getDrawable(context, R.drawable.chat_emojidividingline));
        // A line one pixel high between the pager and the tab bar.
        addView(divider, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout bottomBar = new LinearLayout(context);
        bottomBar.setOrientation(HORIZONTAL);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        bottomBar.setBackgroundColor(ChatResources.INSTANCE.getResources().getColor(context, R.color.alritra_chat_ui_emoji_layout_color));
        addView(bottomBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tabHeight));

        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        mTabContainer = new LinearLayout(context);
        mTabContainer.setOrientation(HORIZONTAL);
        mTabContainer.setGravity(Gravity.CENTER_VERTICAL);
        scrollView.addView(mTabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A width of 0 with weight 1 gives the tab strip all the width left after the delete key;
        // the strip scrolls when the tabs do not fit.
        bottomBar.addView(scrollView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        mDeleteView = new ImageView(context);
        mDeleteView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        mDeleteView.setImageDrawable(ChatResources.INSTANCE.getResources().getDrawable(context, R.drawable.chat_icon_delete));
        int delMargin = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_emoji_del_margin);
        mDeleteView.setPadding(delMargin, 0, delMargin, 0);
        // Deleting is left to the listener; the panel edits no text itself.
        mDeleteView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnEmojiDelClickListener != null) {
                    mOnEmojiDelClickListener.onEmojiDelClick();
                }
            }
        });
        bottomBar.addView(mDeleteView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * (Re)builds the pages and tabs from EmojiManager's groups, keeping the selected group when it
     * still exists.
     */
    private void buildPages() {
        Context context = getContext();
        EmojiManager manager = EmojiManager.getInstance();
        // Everything from the previous build is dropped first, so each group appears only once
        // even after several reinstalls.
        mPages.clear();
        mTabs.clear();
        mTabContainer.removeAllViews();
        mRecentGridView = null;

        if (manager.isSupportRecentEmoji()) {
            // A failure while building the recent page is logged and skipped, so the group pages
            // are still built.
            try {
                EmojiGroup recent = EmojiGroup.Factory.create(manager.getRecentEmoji().getRecentEmojis());
                mRecentGridView = BaseEmojiGridView.Factory.INSTANCE.create(context, recent, mClickListener, mLongClickListener);
                addPage(mRecentGridView, new EmojiTab(RECENT_TAG), null);
            } catch (Exception e) {
                SDKLog.e(TAG, "recent emoji page err:", e);
            }
        }
        // Iterates over a copy of the manager's list.
        for (EmojiGroup group : new ArrayList<>(manager.getEmojis())) {
            // Null or empty groups get neither a page nor a tab, so they never shift the indexes.
            if (group == null || group.getEmojis() == null || group.getEmojis().isEmpty()) {
                continue;
            }
            View page;
            // Remote groups get a loading grid. Their download is requested again on each build
            // for as long as the group's file is not downloaded.
            if (group.isRemote()) {
                page = new EmojiLoadGridView(context, group, mClickListener, mLongClickListener);
                if (!group.getFile().isDownload()) {
                    manager.getRemoteManager().download(group);
                }
            } else {
                page = BaseEmojiGridView.Factory.INSTANCE.create(context, group, mClickListener, mLongClickListener);
            }
            addPage(page, new EmojiTab(group.getId()), group);
        }
        // Old page views are no longer in mPages, so getItemPosition reports POSITION_NONE for
        // them and the pager swaps in the new ones.
        mPagerAdapter.notifyDataSetChanged();
        mDeleteView.setVisibility(manager.isSupportDeleteEmoji() ? VISIBLE : GONE);

        // Defaults to the first page when the stored tab is gone. The match uses equals because
        // every build creates new EmojiTab objects; when several tabs match, the last one wins.
        int position = 0;
        for (int i = 0; i < mTabs.size(); i++) {
            if (mTabs.get(i).getTag().equals(mSelectedTab)) {
                position = i;
            }
        }
        // The recent page opens on the first group while there is nothing recent yet.
        if (mSelectedTab == null && mRecentGridView != null && mRecentGridView.getCount() == 0 && mPages.size() > 1) {
            // For example, with recent on but empty and groups A and B: there are three pages and
            // nothing has been selected yet, so position becomes 1 and A opens.
            position = 1;
        }
        // With no pages at all the pager is left alone and mSelectedTab keeps its old value.
        if (!mPages.isEmpty()) {
            // Jumps without smooth scrolling. selectTab is also called directly because
            // onPageSelected does not fire when the pager is already at this position.
            mViewPager.setCurrentItem(position, false);
            selectTab(position);
        }
    }

    private void addPage(View page, EmojiTab tab, EmojiGroup group) {
        Context context = getContext();
        // Read before the add, so it is this page's pager position; the tab's click listener uses
        // it.
        int index = mPages.size();
        mPages.add(page);

        int tabWidth = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_tab_width);
        int tabHeight = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_tab_height);
        int tabPadding = (int) ChatResources.INSTANCE.getResources().getDimension(context, R.dimen.alritra_chat_ui_chat_emoji_tab_padding);
        ImageView tabView = new ImageView(context);
        tabView.setId(R.id.alritra_chat_ui_emoji_tab);
        tabView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tabView.setPadding(tabPadding, tabPadding, tabPadding, tabPadding);
        tabView.setTag(tab);
        // The group is stored under a second tag key; it is null for the recent tab.
        tabView.setTag(R.id.tag_emoji_group, group);
        if (group == null) {
            // The recent tab has a fixed icon, while a group tab's icon is loaded by Glide from
            // the group's file.
            tabView.setImageDrawable(ChatResources.INSTANCE.getResources().getDrawable(context, R.drawable.emoji_icon_group));
        } else {
            Glide.with(context).load(group.getFile()).into(tabView);
        }
        tabView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setCurrentItem(index, true);
            }
        });
        mTabs.add(tabView);
        mTabContainer.addView(tabView, new LinearLayout.LayoutParams(tabWidth, tabHeight));
    }

    private void selectTab(int position) {
        int normal = ChatResources.INSTANCE.getResources().getColor(getContext(), R.color.alritra_chat_ui_chat_emoji_tab_normal_color);
        int selected = ChatResources.INSTANCE.getResources().getColor(getContext(), R.color.alritra_chat_ui_chat_emoji_tab_selected_color);
        // Every tab is repainted. A position outside 0..size-1 leaves all tabs unselected and
        // mSelectedTab unchanged.
        for (int i = 0; i < mTabs.size(); i++) {
            View tab = mTabs.get(i);
            boolean isSelected = i == position;
            tab.setSelected(isSelected);
            tab.setBackgroundColor(isSelected ? selected : normal);
            if (isSelected) {
                mSelectedTab = (EmojiTab) tab.getTag();
            }
        }
        // The recent grid is compared by identity, so the refresh happens only when that page is
        // the one selected.
        if (position >= 0 && position < mPages.size() && mPages.get(position) == mRecentGridView) {
            refreshRecent();
        }
    }

    /**
     * The recent page is refreshed when it is shown, not on every pick, so cells do not move
     * under the finger.
     */
    private void refreshRecent() {
        if (mRecentGridView != null && mRecentGridView.getEmojiArrayAdapter() != null) {
            mRecentGridView.getEmojiArrayAdapter().updateEmojis(EmojiManager.getInstance().getRecentEmoji().getRecentEmojis());
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only this panel's own visibility counts, not an ancestor's. The mViewPager check ends
        // the test for any call that arrives before initViews has run.
        if (changedView == this && visibility == VISIBLE && mViewPager != null
                && mViewPager.getCurrentItem() < mPages.size()
                && mPages.get(mViewPager.getCurrentItem()) == mRecentGridView) {
            refreshRecent();
        }
    }

    public void setOnEmojiClickListener(OnEmojiClickListener listener) {
        mOnEmojiClickListener = listener;
    }

    public void setOnEmojiLongClickListener(OnEmojiLongClickListener listener) {
        mOnEmojiLongClickListener = listener;
    }

    public void setOnEmojiDelClickListener(OnEmojiDelClickListener listener) {
        mOnEmojiDelClickListener = listener;
    }

    /**
     * Called when the input is torn down: stops following emoji reinstalls and drops the pages.
     */
    public void onDestroyView() {
        // Undoes the constructor's registration, so a later reinstall no longer rebuilds this
        // panel.
        EmojiManager.getInstance().removeOnInstallListener(mInstallListener);
        mOnEmojiClickListener = null;
        mOnEmojiLongClickListener = null;
        mOnEmojiDelClickListener = null;
        mPages.clear();
        mTabs.clear();
        mTabContainer.removeAllViews();
        mRecentGridView = null;
        // getCount is now 0, so the pager removes the pages it still holds.
        mPagerAdapter.notifyDataSetChanged();
    }

    private class EmojiPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page view is its own key object, because instantiateItem returns the view
            // itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = mPages.get(position);
            // A view may have only one parent, so a page still attached to another container is
            // detached before it is added.
            if (page.getParent() instanceof ViewGroup) {
                ((ViewGroup) page.getParent()).removeView(page);
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Pages are rebuilt as new views, so old ones are always dropped.
            int index = mPages.indexOf(object);
            // A page still in mPages reports its current index. A view from before a rebuild is
            // not found (index -1) and gets POSITION_NONE, so the pager destroys it.
            return index >= 0 ? index : POSITION_NONE;
        }
    }
}

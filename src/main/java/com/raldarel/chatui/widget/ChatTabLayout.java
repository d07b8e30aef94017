/*
 * A tab strip whose tabs each hold an inflated ChatTabItem view, with colours resolved through the
 * skin-support library so that a skin change can recolour the indicator and tab text. The
 * constructor reads resource ids for these colours from attributes, stores them and applies them
 * once, and applySkin resolves the same ids again later. Callers fill the tabs with setTitle or
 * replaceTabs, which rebuild tabs only when the count changes and otherwise reuse the existing
 * views. They then select a tab by tag or by position. A shadow helper is created last in the
 * constructor and is hooked into layout, drawing and skin application.
 */
package com.raldarel.chatui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TableLayout;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.widget.internal.ShadowViewHelper;
import com.raldarel.chatui.widget.tabs.TabLayout;

import java.util.List;

import skin.support.SkinCompatManager;
import skin.support.widget.SkinCompatHelper;
import skin.support.widget.SkinCompatSupportable;

public class ChatTabLayout extends TabLayout implements SkinCompatSupportable {
    private static final String TAG = "ChatTabLayout";
    /**
     * Resource ids are kept instead of resolved colours so that applySkin can look them up again
     * against the active skin; 0 means no colour was given, and that step is then skipped.
     */
    private int mTabIndicatorColorResId = 0;
    private int mTabTextColorsResId = 0;
    private int mTabSelectedTextColorResId = 0;
    /**
     * Final, but it is assigned only after the constructor's first applySkin call, so it is still
     * null during that call.
     */
    private final ShadowViewHelper mShadowViewHelper;

    public ChatTabLayout(Context context) {
        this(context, null);
    }

    public ChatTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChatTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // This array stays open through applySkin and is recycled only afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabLayout, defStyleAttr, 0);
        mTabIndicatorColorResId = a.getResourceId(R.styleable.TabLayout_tabIndicatorColor, 0);

        // The text appearance supplies the default text colour, falling back to
        // AlritraChatUiTabTextStyle; an explicit tabTextColor read below takes priority, so this
        // order must stay.
        TypedArray textAppearance = context.obtainStyledAttributes(a.getResourceId(R.styleable.TabLayout_tabTextAppearance, R.style.AlritraChatUiTabTextStyle), R.styleable.SkinTextAppearance);
        try {
            mTabTextColorsResId = textAppearance.getResourceId(R.styleable.SkinTextAppearance_android_textColor, 0);
        } finally {
            textAppearance.recycle();
        }

        // The explicit tabTextColor replaces the id taken from the text appearance only when the
        // attribute is present, so a style without it keeps the appearance colour.
        if (a.hasValue(R.styleable.TabLayout_tabTextColor)) {
            mTabTextColorsResId = a.getResourceId(R.styleable.TabLayout_tabTextColor, 0);
        }
        if (a.hasValue(R.styleable.TabLayout_tabSelectedTextColor)) {
            mTabSelectedTextColorResId = a.getResourceId(R.styleable.TabLayout_tabSelectedTextColor, 0);
        }
        // On this first pass mShadowViewHelper is still null, so only the three colour steps run.
        applySkin();
        a.recycle();

        mShadowViewHelper = new ShadowViewHelper(context, this, attrs, defStyleAttr);
    }



    @Override
    public void applySkin() {
        // The checked id is stored back, so a result of 0 also disables this colour on later skin
        // changes.
        mTabIndicatorColorResId = SkinCompatHelper.checkResourceId(mTabIndicatorColorResId);
        if (mTabIndicatorColorResId != 0) {
            setSelectedTabIndicatorColor(
                    SkinCompatManager.getInstance().getResources()
                            .getColor(getContext(), mTabIndicatorColorResId)
            );
        }
        // Text colours must be applied before the selected colour below, because that step reads
        // getTabTextColors to keep the normal colour.
        mTabTextColorsResId = SkinCompatHelper.checkResourceId(mTabTextColorsResId);
        if (mTabTextColorsResId != 0) {
            setTabTextColors(
                    SkinCompatManager.getInstance().getResources()
                            .getColorStateList(getContext(), mTabTextColorsResId)
            );
        }
        // The selected colour is merged into the existing list. For example, if the list defaults
        // to grey and the selected resource is red, the tabs get grey normal text and red selected
        // text. Nothing happens when no text colours exist yet.
        mTabSelectedTextColorResId = SkinCompatHelper.checkResourceId(mTabSelectedTextColorResId);
        if (mTabSelectedTextColorResId != 0) {
            int selectTextColor = SkinCompatManager.getInstance().getResources()
                    .getColor(getContext(), mTabSelectedTextColorResId);
            if (getTabTextColors() != null) {
                setTabTextColors(getTabTextColors().getDefaultColor(), selectTextColor);
            }
        }

        // applySkin() runs from the constructor before the helper is created
        if (mShadowViewHelper != null) {
            mShadowViewHelper.applySkin();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // By the time layout runs the constructor has finished, so the helper is non-null here and
        // in onDraw.
        mShadowViewHelper.onLayout();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mShadowViewHelper.onDraw(canvas);
    }

    /**
     * A null or empty array clears every tab. Otherwise tabs are rebuilt only when the count
     * differs, so three titles on three tabs update the text in place. Each tab's ChatTabItem gets
     * its title and index.
     */
    public void setTitle(String[] titles) {
        if (titles == null || titles.length == 0) {
            if (getTabCount() != 0) {
                removeAllTabs();
            }
        } else {
            if (getTabCount() != titles.length) {
                removeAllTabs();
                addTabs(titles.length);
            }
            for (int i = 0; i < titles.length; i++) {
                TabLayout.Tab tab = getTabAt(i);
                // The cast holds for tabs made by addTabs, whose custom view is always a
                // ChatTabItem.
                ChatTabItem item = (ChatTabItem) tab.getCustomView();
                item.setTitle(titles[i], i);
            }
        }
    }

    /**
     * Fewer than two entries hide the strip and clear it, so a single tab is never shown. Each
     * entry's tag goes onto its tab for later lookup by setTabSelection, and the badge is shown
     * only when its text is non-empty. Each entry flagged as selected is passed to selectTab in
     * list order.
     */
    public <T> void replaceTabs(List<ChatTabEntry<T>> entries, boolean resetIfNoneSelected) {
        if (entries == null || entries.size() < 2) {
            setVisibility(GONE);
            if (getTabCount() != 0) {
                removeAllTabs();
            }
        } else {
            if (getTabCount() != entries.size()) {
                removeAllTabs();
                addTabs(entries.size());
            }
            boolean found = false;
            for (int i = 0; i < entries.size(); i++) {
                ChatTabEntry<T> value = entries.get(i);
                TabLayout.Tab tab = getTabAt(i);
                tab.setTag(value.tag);
                ChatTabItem item = (ChatTabItem) tab.getCustomView();
                item.setTitle(value.title, i);
                item.setIndicate(value.indicate, !TextUtils.isEmpty(value.indicate));
                if (value.selected) {
                    selectTab(tab);
                    found = true;
                }
            }
            // When no entry is marked selected, the selected view is reset only if the caller asks
            // for it. Otherwise the earlier selection state is left alone.
            if (!found && resetIfNoneSelected) {
                resetSelectedTabView();
            }
            // The strip is made visible only after every tab is filled.
            setVisibility(VISIBLE);
        }
    }


    /**
     * Tags are matched with equals against each tab's tag from replaceTabs. A matched tab has its
     * badge cleared before it is selected. A null tag, or one that matches no tab, resets the
     * selected view.
     */
    public <T> void setTabSelection(T tag) {
        boolean found = false;
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (tag != null) {
                if (tag.equals(tab.getTag())) {
                    ChatTabItem item = (ChatTabItem) tab.getCustomView();
                    item.setIndicate("", false);
                    selectTab(tab);
                    found = true;
                }
            }
        }
        if (!found) {
            resetSelectedTabView();
        }
    }

    /**
     * A null tab, or a custom view that is not a ChatTabItem, is ignored, so a bad index is a
     * no-op.
     */
    public void setIndicate(int index, boolean visible) {
        TabLayout.Tab tab = getTabAt(index);
        if (tab != null && tab.getCustomView() instanceof ChatTabItem) {
            ChatTabItem item = (ChatTabItem) tab.getCustomView();
            item.setIndicate(visible);
        }
    }

    public void setIndicate(int index, CharSequence text, boolean visible) {
        TabLayout.Tab tab = getTabAt(index);
        if (tab != null && tab.getCustomView() instanceof ChatTabItem) {
            ChatTabItem item = (ChatTabItem) tab.getCustomView();
            item.setIndicate(text, visible);
        }
    }

    /**
     * A position outside 0 to getTabCount()-1 matches no tab and resets the selected view. For
     * example, position 5 with three tabs resets it.
     */
    public void setTabSelectPosition(int position) {
        boolean found = false;
        for (int i = 0; i < getTabCount(); i++) {
            TabLayout.Tab tab = getTabAt(i);
            if (i == position) {
                selectTab(tab);
                found = true;
            }
        }

        if (!found) {
            resetSelectedTabView();
        }
    }

    /**
     * Clearing here again means the tab list always starts empty, whatever the caller did. Tabs
     * are added unselected.
     */
    private void addTabs(int num) {
        removeAllTabs();
        for (int i = 0; i < num; i++) {
            addTab(createChatTabItem(), false);
        }
    }


    private Tab createChatTabItem() {
        // The view is inflated with no parent, so its layout params are set explicitly, filling
        // the tab in both directions.
        ChatTabItem chatTabItem = (ChatTabItem) LayoutInflater.from(getContext()).inflate(R.layout.alritra_chat_ui_fragment_chat_tab_item, null);
        TableLayout.LayoutParams layoutParams = new TableLayout.LayoutParams(
                TableLayout.LayoutParams.MATCH_PARENT,
                TableLayout.LayoutParams.MATCH_PARENT);
        chatTabItem.setLayoutParams(layoutParams);
        return newTab().setCustomView(chatTabItem);
    }

    public void setTabSelect(final Tab tab, boolean isSelect) {
    }

    /**
     * Holds the data for one tab in replaceTabs: its title, its badge text (empty or null hides
     * the badge), whether it starts selected, and the tag used by setTabSelection.
     */
    public static class ChatTabEntry<T> {
        protected CharSequence title;
        protected CharSequence indicate;
        protected boolean selected;
        protected T tag;

        public ChatTabEntry(CharSequence title, CharSequence indicate, boolean selected, T tag) {
            this.title = title;
            this.indicate = indicate;
            this.selected = selected;
            this.tag = tag;
        }
    }
}

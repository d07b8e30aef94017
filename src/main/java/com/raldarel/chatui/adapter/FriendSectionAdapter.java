/*
 * Shows a sectioned friend list where header rows carry a label and data rows carry an
 * IFriendView, with optional check boxes for picking friends. setNewData keeps a copy of the full
 * list in mOriginValue. FriendNameFilter searches that copy on a worker thread, and publishResults
 * then swaps the shown rows for the matches, or back to the full copy. Picks live in mChoiceMap
 * keyed by friend ID: choiceItem toggles one, redraws every row and tells OnFriendChosenListener.
 * IDs in mStableMap show checked and cannot be toggled unless opType is 3. fromWhere and fromPage
 * turn on position-based styling and check box rules for the first rows.
 */
package com.raldarel.chatui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.view.helper.FriendViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.viewmodel.impl.friend.ShieldFriendItem;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.chatui.widget.NameView;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IFriend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FriendSectionAdapter extends BaseSectionQuickAdapter<FriendSectionItem, BaseViewHolder> implements Filterable {

    private static final String TAG = "FriendAdapter";
    /**
     * Multi-select flag; it only matters in setChoiceView when fromPage is nonzero and the row is
     * not at position 0.
     */
    private boolean isMultiple = false;
    /**
     * Last value passed to choiceItem; while true, every unchecked box gets the can-not-check
     * background.
     */
    private boolean hasReachMaxCount = false;
    /**
     * Friend IDs that show as checked and locked; may be null, which isStable treats as empty.
     */
    private final Set<Long> mStableMap;
    /**
     * Friend ID to picked state in insertion order, so getChoiceList returns IDs in the order they
     * were first toggled; unpicked entries stay in the map as false.
     */
    private final Map<Long, Boolean> mChoiceMap;
    private final boolean mChoiceMode;
    /**
     * When 3, isStable ignores mStableMap, so no friend is locked.
     */
    private final int opType;
    private Filter mFilter;
    /**
     * Copy of the full list last given to setNewData; the filter searches it and restores it on an
     * empty query, and access to it is guarded by the adapter's monitor.
     */
    private List<FriendSectionItem> mOriginValue = null; // backup for data
    private OnFriendChosenListener mOnFriendChosenListener;
    private final FriendViewHelper mHelper = new FriendViewHelper();

    /**
     * The value "FriendFragment" turns on setSpecialHeaderResource in convert.
     */
    private String fromWhere;
    /**
     * 0 unless given; picks which position rules apply in setChoiceView and
     * setSpecialHeaderResource.
     */
    private int fromPage;

    /**
     * choiceMode decides whether choiceItem does anything; the two layouts are the data row and
     * the section header row, and the shown list starts empty.
     */
    public FriendSectionAdapter(Set<Long> stableMap, boolean choiceMode, int opType, String fromWhere, int fromPage) {
        super(R.layout.alritra_chat_ui_friend_item, R.layout.alritra_chat_ui_friend_item_section, new ArrayList<>());
        mStableMap = stableMap;
        mChoiceMap = new LinkedHashMap<>();
        mChoiceMode = choiceMode;
        this.opType = opType;
        this.fromWhere = fromWhere;
        this.fromPage = fromPage;
    }

    /**
     * Shorthand with choice mode on, no fromWhere and fromPage 0.
     */
    public FriendSectionAdapter(Set<Long> stableMap, int opType) {
        this(stableMap, true, opType);
    }

    public FriendSectionAdapter(Set<Long> stableMap, boolean choiceMode, int opType) {
        this(stableMap, choiceMode, opType, null);
    }

    public FriendSectionAdapter(Set<Long> stableMap, boolean choiceMode, int opType, String fromWhere) {
        this(stableMap, choiceMode, opType, fromWhere, 0);
    }

    @Override
    public int getItemCount() {
        // Counts only the items in mData, with a null list counted as zero.
        return mData == null ? 0 : mData.size();
    }


    @Override
    public void setNewData(List<FriendSectionItem> data) {
        // The backup is made first so the filter sees the new full list; it is a copy, so
        // replaceData rewriting the shown list later leaves it whole.
        setOriginValue(data);
        super.setNewData(data);
    }

    /**
     * Returns a filter that constrains the friend list by name.
     * The search runs over the data backed up in setNewData.
     *
     * @return a filter used to constrain data
     */
    @Override
    public Filter getFilter() {
        // Created once and reused for every filter call.
        if (mFilter == null) {
            mFilter = new FriendNameFilter();
        }
        return mFilter;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, FriendSectionItem item) {
        if (item != null) {
            String strWorld = LanguageManager.getLangKey("AlriTraChat00053");
            String strCountry = LanguageManager.getLangKey("AlriTraChat00068");

            // Headers equal to either localized label get the group header look with the bundled
            // font; any other text uses the plain section header. setGone shows the view when its
            // flag is true and makes it GONE when false.
            if (strWorld.equals(item.header) || strCountry.equals(item.header)) {
                holder.setGone(R.id.alritra_chat_ui_friends_item_section_header, false);
                holder.setGone(R.id.alritra_chat_ui_friends_item_group_header_container, true);
                holder.setText(R.id.alritra_chat_ui_friends_item_group_header, item.header);
                TypeFaceHelper.INSTANCE.setTypeface((TextView) holder.getView(R.id.alritra_chat_ui_friends_item_group_header), "fonts/ERASDEMI.TTF");
            } else {
                holder.setGone(R.id.alritra_chat_ui_friends_item_section_header, true);
                holder.setGone(R.id.alritra_chat_ui_friends_item_group_header_container, false);
                holder.setText(R.id.alritra_chat_ui_friends_item_section_header, item.header);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, FriendSectionItem item) {
        // Header items and rows without a view model are not bound here.
        if (item == null || item.t == null) {
            return;
        }

        setContentView(holder, item.t);

        setButtonView(holder, item.t);

        setChoiceView(holder, item.t);

        TextView titleView = holder.getView(R.id.alritra_chat_ui_friends_item_title);
        ImageView avatarView = holder.getView(R.id.alritra_chat_ui_avater);
        ImageView avatarFrameView = holder.getView(R.id.alritra_chat_ui_avater_frame);

        // Runs after the other binding steps, so its size, visibility and icon changes are applied
        // last.
        if ("FriendFragment".equals(fromWhere)) {
            setSpecialHeaderResource(holder, titleView, avatarView, avatarFrameView);
        }

    }

    private void setSpecialHeaderResource(BaseViewHolder helper, TextView titleView, ImageView avatarView, ImageView avatarFrameView) {

        // The rules below follow the row's adapter position, not the item's type.
        int headerPos = helper.getAdapterPosition();

        boolean hasAllianceConversation = ChatManager.getInstance().getConversationManager().hasAllianceConversation();

        // && binds tighter than ||: positions 0 to 2, plus position 3 when an alliance
        // conversation exists, get a 19sp title, a hidden avatar frame and no job title.
        if (headerPos >= 0 && headerPos <= 2 || headerPos == 3 && hasAllianceConversation) {
            titleView.setTextSize(19);
            avatarFrameView.setVisibility(View.INVISIBLE);
            helper.setGone(R.id.alritra_chat_ui_user_job_title_container, false);
        }

        // Position 0, and position 1 when fromPage is 0, keep the avatar set earlier.
        if (headerPos == 0 || (headerPos == 1 && fromPage == 0)) {
            return;
        }

        // With fromPage nonzero, positions 1 and 2 get the alliance icon when an alliance
        // conversation exists, otherwise the country icon only when fromPage is 1. For example,
        // fromPage 2 at position 1 with no alliance leaves the avatar unchanged.
        if ((headerPos == 2 && fromPage != 0) || (fromPage != 0 && headerPos == 1)) {

            if (hasAllianceConversation) {
                avatarView.setImageResource(R.drawable.chatsdk_icon_alliance_channel_default);

            } else if (1 == fromPage) {
                avatarView.setImageResource(R.drawable.chatsdk_icon_country_channel_default);
            }

        } else if (((headerPos == 3 && fromPage == 0) || (headerPos == 2 && 1 == fromPage)) && hasAllianceConversation) {
            // Reached for position 3 when fromPage is 0 and an alliance conversation exists.
            avatarView.setImageResource(R.drawable.chatsdk_icon_country_channel_default);
        } else {
            // Every other row gets a 19sp title with no icon change, including position 2 with
            // fromPage 0, position 3 without the alliance case, and every position after 3.
            titleView.setTextSize(19);
        }
    }

    private void setContentView(BaseViewHolder holder, IFriendView vmFriend) {
        // Clan and state rows use the view model's title; other rows with a friend show alliance
        // plus user name, and rows without a friend fall back to the title.
        if (vmFriend.getFriend() != null && !isStateOrAlliance(vmFriend)) {
            holder.setText(R.id.alritra_chat_ui_friends_item_title, vmFriend.getFriend().getAllianceAndUserName());
        } else {
            holder.setText(R.id.alritra_chat_ui_friends_item_title, vmFriend.getTitle());
        }
        TypeFaceHelper.INSTANCE.setTypeface((TextView) holder.getView(R.id.alritra_chat_ui_friends_item_title), "fonts/ERASDEMI.TTF");
        vmFriend.setAvatar((AvatarView) holder.getView(R.id.alritra_chat_ui_avater_container));

        // This method only hides these two views when extra info is present; it never makes them
        // visible.
        if (vmFriend.getFriend() != null && vmFriend.getFriend().getExtraInfo() != null) {
            holder.setGone(R.id.alritra_chat_ui_user_official_rank, false);
            holder.setGone(R.id.alritra_chat_ui_user_job_title_container, false);
        }

        // The mod badge is shown only when avatar boxes are supported and the friend's extra info
        // maps to a positive resource ID; otherwise it is hidden.
        if (UIConfig.isSupportModAvatarBox()) {
            if (vmFriend.getFriend() != null && vmFriend.getFriend().getExtraInfo() != null) {
                int modTypeId = NameView.Companion.getModTypeResource(vmFriend.getFriend().getExtraInfo());
                if (modTypeId > 0) {
                    holder.setGone(R.id.alritra_chat_ui_user_modType, true);
                    holder.setImageResource(R.id.alritra_chat_ui_user_modType, modTypeId);
                } else {
                    holder.setGone(R.id.alritra_chat_ui_user_modType, false);
                }
            } else {
                holder.setGone(R.id.alritra_chat_ui_user_modType, false);
            }
        }
    }

    private boolean isStateOrAlliance(IFriendView vmFriend) {
        return vmFriend != null && vmFriend.getFriend() != null && (vmFriend.getType() == IFriendView.Type.CLAN || vmFriend.getType() == IFriendView.Type.STATE);
    }

    private void setButtonView(BaseViewHolder holder, IFriendView vmFriend) {
        // Button text, background and visibility all come from FriendViewHelper; rows without a
        // button hide it.
        if (mHelper.hasButton(vmFriend)) {
            holder.setText(R.id.alritra_chat_ui_friends_item_button, mHelper.getButtonName(vmFriend));
            holder.setBackgroundRes(R.id.alritra_chat_ui_friends_item_button, mHelper.getButtonBackground(vmFriend));
            // Padding is reset after the background is set, since a drawable background can bring
            // its own padding.
            holder.getView(R.id.alritra_chat_ui_friends_item_button).setPadding(0, 0, 0, 0);
            // A new listener is bound on each bind, so a click acts on the view model of the row
            // as it is now.
            holder.setOnClickListener(R.id.alritra_chat_ui_friends_item_button, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onButtonClick(vmFriend);
                }
            });
            holder.setGone(R.id.alritra_chat_ui_friends_item_button, true);
        } else {
            holder.setGone(R.id.alritra_chat_ui_friends_item_button, false);
        }
    }

    private void onButtonClick(IFriendView vmFriend) {
        if (vmFriend == null) {
            return;
        }

        // Only shield items react, and the click flips their shield state through the item itself;
        // other types do nothing.
        if (vmFriend instanceof ShieldFriendItem) {
            ShieldFriendItem shieldFriendItem = (ShieldFriendItem) vmFriend;
            if (shieldFriendItem.isShield()) {
                shieldFriendItem.unShieldFriend();
            } else {
                shieldFriendItem.shieldFriend();
            }
        }
    }

    private void setChoiceView(BaseViewHolder holder, IFriendView vmFriend) {
        // && binds tighter than ||: boxes show in choice mode when fromPage is 0, or on other
        // pages for rows past position 0 while multi-select is on.
        if (mChoiceMode && fromPage == 0 || fromPage != 0 && holder.getAdapterPosition() != 0 && isMultiple) {
            // Locked friends appear checked even if they were never toggled.
            boolean checked = isStable(vmFriend) || isChoice(vmFriend);
            holder.setChecked(R.id.alritra_chat_ui_friends_item_choice, checked);
            // Once the limit flag is set, unchecked boxes get the disabled look, while checked
            // ones keep the normal background.
            if (hasReachMaxCount && !checked) {
                holder.setBackgroundRes(R.id.alritra_chat_ui_friends_item_choice, R.drawable.alritra_chat_ui_icon_check_box_can_not_check);
            } else {
                holder.setBackgroundRes(R.id.alritra_chat_ui_friends_item_choice, R.drawable.alritra_chat_ui_choice_bg);
            }
            holder.setGone(R.id.alritra_chat_ui_friends_item_choice_container, true);
        } else {
            holder.setGone(R.id.alritra_chat_ui_friends_item_choice_container, false);
        }
    }

    /**
     * Set multi select mode.
     *
     * @param isMultiple multiple
     */
    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
        // Full redraw so every visible row re-evaluates setChoiceView.
        notifyDataSetChanged();
    }

    /**
     * Is it in selection mode
     * The return value is true when explicit selection is required in the UI dimension
     *
     * @return explicit selection
     */
    public boolean isChoiceMode() {
        return mChoiceMode;
    }

    public void choiceItem(int position) {
        choiceItem(position, false);
    }

    /**
     * The limit flag is stored only when a toggle happens, before the redraw, so all rows repaint
     * with it.
     */
    public void choiceItem(int position, boolean hasReachMaxCount) {
        if (SDKLog.isDebugLoggable()) SDKLog.d(TAG, "choiceItem position:" + position);

        // getItem gives null for a position outside the list, and such a position is ignored.
        FriendSectionItem friendAdapterItem = getItem(position);

        if (isChoiceMode() && friendAdapterItem != null) {
            // Header rows, rows without a friend and locked friends are not toggled.
            if (checkFriend(friendAdapterItem.t)) {
                if (!isStable(friendAdapterItem.t)) {
                    this.hasReachMaxCount = hasReachMaxCount;
                    // An ID not yet in the map reads as unpicked, so its first toggle stores true.
                    setChoice(friendAdapterItem.t, !isChoice(friendAdapterItem.t));
                    notifyDataSetChanged();
                    if (mOnFriendChosenListener != null) {
                        // The listener receives the state after the toggle.
                        mOnFriendChosenListener.OnFriendChosen(friendAdapterItem.t, isChoice(friendAdapterItem.t));
                    }
                }
            }
        }
    }

    private void setChoice(IFriendView friendItem, boolean choice) {
        if (!checkFriend(friendItem)) {
            return;
        }

        if (SDKLog.isDebugLoggable()) SDKLog.d(TAG, "choiceItem friendId:" + friendItem.getFriend().getFriendId() + ", choice:" + choice);
        // Unpicking stores false rather than removing the entry, so the ID keeps its place in
        // insertion order.
        mChoiceMap.put(friendItem.getFriend().getFriendId(), choice);
    }

    public boolean isChoice(IFriendView vmFriend) {
        // Items without a friend and IDs never toggled read as unpicked.
        if (checkFriend(vmFriend))
            if (mChoiceMap != null) {
                long friendId = vmFriend.getFriend().getFriendId();
                if (mChoiceMap.containsKey(friendId)) {
                    return mChoiceMap.get(friendId);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        else {
            return false;
        }
    }

    /**
     * Is it stable
     *
     * @param vmFriend vmFriend
     * @return boolean
     */
    private boolean isStable(IFriendView vmFriend) {
        if (checkFriend(vmFriend))
            if (mStableMap != null && (opType != 3)) {
                long friendId = vmFriend.getFriend().getFriendId();
                return mStableMap.contains(friendId);
            } else {
                return false;
            }
        else {
            return false;
        }
    }

    /**
     * Filters the backed up items by friend name.
     */
    class FriendNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if (SDKLog.isDebugLoggable()) SDKLog.d(TAG, "performFiltering constraint:" + constraint);
            // constraint is the result entered by user

            FilterResults results; // filter result
            // Null, empty or whitespace-only input gives null results, which publishResults treats
            // as show everything. Matching uses the untrimmed query, so " ab" only matches names
            // that contain the space.
            if (constraint != null && constraint.toString().trim().length() > 0) { // match by name
                // implement filtering logic here, the filtered result is put into FilterResults, and returned
                List<FriendSectionItem> filteredItems = new ArrayList<>();
                List<FriendSectionItem> originValue = null;
                // Snapshot under the adapter's monitor, the same one setOriginValue holds, since
                // filtering runs on a worker thread while setNewData runs on the caller's.
                synchronized (FriendSectionAdapter.this) {
                    if (mOriginValue != null) {
                        originValue = new ArrayList<>(mOriginValue);
                    }
                }
                if (originValue != null) {
                    for (FriendSectionItem friendAdapterItem : originValue) {
                        // Header items have no view model and are dropped, so results hold data
                        // rows only. The test is a case-insensitive substring match: query "AB"
                        // matches the name "Crabby".
                        if (friendAdapterItem != null && friendAdapterItem.t != null && friendAdapterItem.t.getFriend() != null) {
                            IFriend vmFriend = friendAdapterItem.t.getFriend();
                            if (!TextUtils.isEmpty(vmFriend.getName()) && vmFriend.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                filteredItems.add(friendAdapterItem);
                            }
                        }
                    }
                }
                results = new FilterResults(); // filter result
                results.count = filteredItems.size(); // Record the amount of data
                results.values = filteredItems; // Record data set
            } else {
                results = null;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (SDKLog.isDebugLoggable()) SDKLog.d(TAG, "publishResults constraint:" + constraint);
            // Null results mean no query, so the full backup is shown again; any exception from
            // the swap is logged, not thrown.
            if (results == null) {
                try {
                    replaceData(mOriginValue);
                } catch (Exception e) {
                    SDKLog.e(TAG, "" + e.getMessage());
                }
            } else {
                // filter result
                List<FriendSectionItem> filteredItems = (List<FriendSectionItem>) results.values; // Get the result set after filtering
                if (filteredItems != null) {
                    replaceData(filteredItems);
                }
            }
        }
    }

    private boolean checkFriend(IFriendView item) {
        return item != null && item.getFriend() != null;
    }

    /**
     * Synchronized with the snapshot in performFiltering.
     */
    private synchronized void setOriginValue(List<FriendSectionItem> data) {
        // "Data Backup" should come with the "set data source" data.
        if (mOriginValue != null) {
            // The old backup is emptied in place, so anything still holding it, such as a list
            // returned by getOriginValue, sees it empty.
            mOriginValue.clear();
        }

        if (data == null) {
            // A null list is stored as an empty list, so the filter always has a list to copy.
            mOriginValue = new ArrayList<>();
            return;
        }

        mOriginValue = new ArrayList<>(data);
    }

    /**
     * Only IDs whose last state is true, in first-toggle order; returns an empty list when nothing
     * is picked.
     */
    public List<Long> getChoiceList() {
        List<Long> choiceList = new ArrayList<>();
        if (mChoiceMap != null && !mChoiceMap.isEmpty()) {
            for (Map.Entry<Long, Boolean> entry : mChoiceMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue()) { // selected
                    choiceList.add(entry.getKey());
                }
            }
        }
        return choiceList;
    }

    /**
     * Returns the backup list itself, not a copy.
     */
    public List<FriendSectionItem> getOriginValue() {
        return mOriginValue;
    }

    public void setOnFriendChosenListener(OnFriendChosenListener listener) {
        mOnFriendChosenListener = listener;
    }

    public interface OnFriendChosenListener {
        void OnFriendChosen(IFriendView item, boolean isChoice); // The parameter isChoice is used to indicate whether to select
    }

    public void cancelChooseFriend(IFriendView item) {
        // Only IDs already in the map are changed; the entry is set to false, the chosen listener
        // is not called, and a locked friend still shows checked.
        if (item != null && (mChoiceMap != null && mChoiceMap.containsKey(item.getFriend().getFriendId()))) {
            mChoiceMap.put(item.getFriend().getFriendId(), false);
            notifyDataSetChanged();
        }
    }

    /**
     * Drops all picks without a redraw, so rows already on screen keep their boxes until they are
     * bound again.
     */
    public void clearChoiceMapCache() {
        if (mChoiceMap != null) {
            mChoiceMap.clear();
        }
    }
}

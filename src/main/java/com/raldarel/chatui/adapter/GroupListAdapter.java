/*
 * Lists groups and, when it was opened for sharing with multi-select on, lets the user check
 * several of them. Picks are kept in mChoiceMap by channel ID. choiceItem flips one pick, redraws
 * every row and reports the new state to OnGroupChosenListener. getChoiceList and
 * getChoiceGroupList read the picks back, as IDs or as the listed group objects.
 */
package com.raldarel.chatui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.view.helper.GroupViewHelper;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.kchat.core.model.IGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupListAdapter extends BaseQuickAdapter<IGroup, BaseViewHolder> {

    /**
     * Check boxes show only when this flag and isFromShare are both true.
     */
    private boolean isMultiple;
    /**
     * Set by each choiceItem call; while true, unchecked boxes use the can-not-check background.
     */
    private boolean hasReachMaxCount = false;
    private boolean isFromShare;
    /**
     * Channel ID to picked state in first-toggle order; unpicked entries stay in the map as false.
     */
    private final Map<String, Boolean> mChoiceMap;
    private final GroupViewHelper mGroupViewHelper = new GroupViewHelper();
    private OnGroupChosenListener onGroupChosenListener;

    public GroupListAdapter(boolean isFromShare) {
        super(R.layout.alritra_chat_ui_group_item);
        this.isFromShare = isFromShare;
        mChoiceMap = new LinkedHashMap<>();
    }

    @Override
    public int getItemCount() {
        // Counts only the items in mData, with a null list counted as zero.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected void convert(BaseViewHolder holder, IGroup groupItem) {
        if (groupItem == null) {
            return;
        }

        // Uses the same condition as setChoiceView, which sets this container again right after.
        if (isFromShare && isMultiple) {
            holder.setVisible(R.id.alritra_chat_ui_group_item_choice_container, true);
        } else {
            holder.setGone(R.id.alritra_chat_ui_group_item_choice_container, false);
        }

        setChoiceView(holder, groupItem);
        // The divider is shown only when the helper allows it for this group.
        holder.setGone(R.id.alritra_chat_ui_group_item_divider, mGroupViewHelper.dividerEnable(groupItem));
        holder.setText(R.id.alritra_chat_ui_group_item_title,  mGroupViewHelper.getTitle(groupItem));
        mGroupViewHelper.setAvatar(groupItem, (AvatarView) holder.getView(R.id.alritra_chat_ui_avater_container));
    }


    /**
     * Set multi-select mode.
     *
     * @param isMultiple multi select
     */
    public void setIsMultiple(boolean isMultiple) {
        this.isMultiple = isMultiple;
        notifyDataSetChanged();
    }

    private void setChoice(IGroup groupItem, boolean choice) {
        if (!checkGroup(groupItem)) {
            return;
        }
        if (SDKLog.isDebugLoggable()) SDKLog.d(TAG, "choiceItem getChannelId:" + groupItem.getChannelId() + ", choice:" + choice);
        // Stores false on unpick instead of removing, so the ID keeps its place in the order.
        mChoiceMap.put(groupItem.getChannelId(), choice);
    }

    private boolean checkGroup(IGroup item) {
        // A group can be picked only with a backing group object and a non-empty channel ID,
        // because that ID is the map key.
        return item != null && item.getGroup() != null && !TextUtils.isEmpty(item.getChannelId());
    }

    private void setChoiceView(BaseViewHolder helper, IGroup groupItem) {
        if (isFromShare && isMultiple) {
            boolean checked = isChoice(groupItem);
            // The disabled look applies only to unchecked boxes once the limit flag is set.
            if (hasReachMaxCount && !checked) {
                helper.setBackgroundRes(R.id.alritra_chat_ui_group_item_choice, R.drawable.alritra_chat_ui_icon_check_box_can_not_check);
            } else {
                helper.setBackgroundRes(R.id.alritra_chat_ui_group_item_choice, R.drawable.alritra_chat_ui_choice_bg);
            }
            helper.setChecked(R.id.alritra_chat_ui_group_item_choice, checked);
            helper.setGone(R.id.alritra_chat_ui_group_item_choice_container, true);
        } else {
            helper.setGone(R.id.alritra_chat_ui_group_item_choice_container, false);
        }
    }

    public boolean isChoice(IGroup groupItem) {
        // Unusable groups and IDs never toggled read as unpicked.
        if (checkGroup(groupItem)) {
            if (mChoiceMap != null) {
                String channelId = groupItem.getChannelId();
                if (mChoiceMap.containsKey(channelId)) {
                    return mChoiceMap.get(channelId);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }


    /**
     * Any valid group toggles, with no choice-mode or lock check, even while the boxes are hidden;
     * a position outside the list gives null and is ignored.
     */
    public void choiceItem(int position, boolean hasReachMaxCount) {
        if (SDKLog.isDebugLoggable()) SDKLog.d(TAG, "choiceItem position:" + position);
        IGroup groupItem = getItem(position);

        if (groupItem == null) {
            return;
        }

        if (checkGroup(groupItem)) {
            // The flag is stored before the redraw so every row repaints with it.
            this.hasReachMaxCount = hasReachMaxCount;
            setChoice(groupItem, !isChoice(groupItem));
            notifyDataSetChanged();
            if (onGroupChosenListener != null) {
                // The listener receives the state after the toggle.
                onGroupChosenListener.OnGroupChosen(groupItem, isChoice(groupItem));
            }
        }
    }

    public void setOnGroupChosenListener(OnGroupChosenListener listener) {
        onGroupChosenListener = listener;
    }

    public interface OnGroupChosenListener {
        /**
         * @param item     item
         * @param isChoice The selected result is used to indicate whether to select
         */
        void OnGroupChosen(IGroup item, boolean isChoice);
    }

    /**
     * IDs whose last state is true, in first-toggle order; empty when nothing is picked.
     */
    public ArrayList<String> getChoiceList() {
        ArrayList<String> choiceList = new ArrayList<>();
        if (mChoiceMap != null && !mChoiceMap.isEmpty()) {
            for (Map.Entry<String, Boolean> entry : mChoiceMap.entrySet()) {
                if (entry.getValue() != null && entry.getValue()) { // selected
                    choiceList.add(entry.getKey());
                }
            }
        }
        return choiceList;
    }

    public List<IGroup> getChoiceGroupList() {
        List<IGroup> groupList = new ArrayList<>();
        // Walks the rows now in mData, so picks for groups no longer listed are left out, and the
        // order follows the list rather than the pick order.
        if (mChoiceMap != null && !mChoiceMap.isEmpty() && getItemCount() > 0) {
            for (IGroup groupItem : mData) {

                if (groupItem == null) {
                    continue;
                }
                // The entry is checked for null before it is read as a boolean, because unboxing a
                // missing entry would throw.
                if (mChoiceMap.get(groupItem.getChannelId()) != null && mChoiceMap.get(groupItem.getChannelId())) {
                    groupList.add(groupItem);
                }
            }
        }
        return groupList;
    }

    /**
     * Drops all picks without a redraw, so boxes already on screen stay as drawn until rebound.
     */
    public void clearChoiceMapCache() {
        if (mChoiceMap != null) {
            mChoiceMap.clear();
        }
    }
}

/*
 * Binds each conversation row of the list and narrows the rows by name. setNewData keeps the full
 * list in mOriginValue, and the name filter builds its result from that list and swaps only the
 * shown rows, so clearing the query brings every row back. Whether a row is selected is asked of
 * the Listener on each bind. The drawer helper is handed each row with its data position, and open
 * rows are closed when the filter changes the list. convertPayloads lets a changed unread count
 * redraw the badge alone, while any other payload falls back to a full bind.
 */
package com.raldarel.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.language.LanguageKey;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.viewmodel.UIConversation;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.chatui.widget.drawer.DrawerLayoutItem;
import com.raldarel.chatui.widget.drawer.DrawerLayoutItemHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the conversation list: avatar with the unread badge, name, last message and time. The
 * row swipes open to its top and delete buttons. The conversation shown on the chat page is drawn
 * selected. Clicks on the row, the avatar and the buttons all arrive as item child clicks, and
 * notifyItemChanged with PAYLOAD_UNREAD_COUNT rebinds only the unread badge.
 */
public class ConversationAdapter extends BaseQuickAdapter<UIConversation, BaseViewHolder> implements Filterable {
    private static final String TAG = "ConversationAdapter";

    /**
     * Payload for notifyItemChanged that redraws just the avatar badge, leaving the row's text,
     * colours and drawer binding as they are.
     */
    public static final String PAYLOAD_UNREAD_COUNT = "payload_unread_count";

    /**
     * Made with this adapter; convert binds each swipeable row to it, and closeAll asks it to
     * close them.
     */
    private final DrawerLayoutItemHelper mDrawerHelper;
    private Listener mListener;
    /**
     * The full list while a name filter shows part of it.
     */
    private List<UIConversation> mOriginValue;
    private ConversationNameFilter mFilter;

    public ConversationAdapter(Context context) {
        super(R.layout.alritra_chat_ui_conversation_item);
        mContext = context;
        mDrawerHelper = new DrawerLayoutItemHelper(this);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    /**
     * Closes every row swiped open.
     */
    public void closeAll() {
        mDrawerHelper.closeAll();
    }

    @Override
    public void setNewData(List<UIConversation> data) {
        // Kept as the source list for filtering; a later filter result replaces only the shown
        // rows, not this.
        mOriginValue = data;
        super.setNewData(data);
    }

    /**
     * While the chat page shows its empty view no conversation is on screen, so none is selected.
     */
    private boolean isSelect(UIConversation item) {
        // With no listener set, nothing is drawn selected.
        return mListener != null && !mListener.isEmptyViewShow() && mListener.isSelectConversation(item);
    }

    private int getColor(int id) {
        return ChatResources.INSTANCE.getResources().getColor(mContext, id);
    }

    @Override
    protected void convert(BaseViewHolder helper, UIConversation item) {
        if (item == null) {
            return;
        }
        // The holder's layout position counts header rows; taking them off gives the data position
        // the drawer helper is bound with. For example, layout position 4 with one header is row
        // 3.
        int position = helper.getLayoutPosition() - getHeaderLayoutCount();
        View drawerItem = helper.getView(R.id.alritra_chat_ui_conversation_drawer_item);
        if (drawerItem instanceof DrawerLayoutItem) {
            DrawerLayoutItem layoutItem = (DrawerLayoutItem) drawerItem;
            mDrawerHelper.bind(layoutItem, position);
            // Rows with no action to offer do not swipe.
            boolean canSwipe = UIConfig.isSupportTop() || item.getCapability().isDeleteEnable();
            layoutItem.setDrawerLockMode(canSwipe ? DrawerLayoutItem.LOCK_MODE_UNLOCKED : DrawerLayoutItem.LOCK_MODE_LOCKED_CLOSED);
        }

        // This one answer picks the selected or normal colour for the background, name, content
        // and time below.
        boolean select = isSelect(item);
        helper.getView(R.id.alritra_chat_ui_conversation_item_content_container).setBackgroundColor(
                getColor(select ? R.color.alritra_chat_ui_conversation_item_selected_bg_color : R.color.alritra_chat_ui_conversation_item_bg_color));

        AvatarView avatarView = helper.getView(R.id.alritra_chat_ui_avater_container);
        avatarView.setAvatar(item);
        bindUnreadCount(helper, item);

        TextView nameView = helper.getView(R.id.alritra_chat_ui_conversation_item_name);
        nameView.setText(item.getName());
        nameView.setTextColor(getColor(select ? R.color.alritra_chat_ui_conversation_item_name_selected_text_color
                : R.color.alritra_chat_ui_conversation_item_name_text_color));
        TypeFaceHelper.INSTANCE.setTypeface(nameView, "fonts/ERASDEMI.TTF");

        TextView contentView = helper.getView(R.id.alritra_chat_ui_conversation_item_content);
        // A null last message shows as empty text.
        CharSequence content = item.getContent(false);
        contentView.setText(content == null ? "" : content);
        contentView.setTextColor(getColor(select ? R.color.alritra_chat_ui_conversation_item_content_selected_text_color
                : R.color.alritra_chat_ui_conversation_item_content_text_color));

        TextView timeView = helper.getView(R.id.alritra_chat_ui_conversation_item_time);
        timeView.setText(item.getTime());
        timeView.setTextColor(getColor(select ? R.color.alritra_chat_ui_conversation_item_time_selected_text_color
                : R.color.alritra_chat_ui_conversation_item_time_text_color));
        // An empty time hides the view (GONE), so it takes no room in the row.
        timeView.setVisibility(TextUtils.isEmpty(item.getTime()) ? View.GONE : View.VISIBLE);

        // The second argument of setGone says whether the view shows: the top mark shows only for
        // a topped conversation while top is supported.
        helper.setGone(R.id.alritra_chat_ui_conversation_item_top_mark, UIConfig.isSupportTop() && item.getSetting().isTop());
        helper.setGone(R.id.alritra_chat_ui_conversation_item_divider, item.isShowDivider());

        // The top and delete buttons behind the row show only when their action is on. This
        // matches the swipe lock chosen above, so a row that can swipe always has at least one
        // button.
        helper.setGone(R.id.alritra_chat_ui_conversation_top_container, UIConfig.isSupportTop());
        helper.setGone(R.id.alritra_chat_ui_conversation_delete_container, item.getCapability().isDeleteEnable());
        helper.setText(R.id.alritra_chat_ui_conversation_delete_text, LanguageManager.getLangKey(LanguageKey.KEY_DELETE));

        // The content area, the avatar and both buttons report to the adapter's item child click
        // listener, which tells them apart by view id.
        helper.addOnClickListener(R.id.alritra_chat_ui_conversation_item_content_container,
                R.id.alritra_chat_ui_avater_container,
                R.id.alritra_chat_ui_conversation_top_container,
                R.id.alritra_chat_ui_conversation_delete_container);
    }

    @Override
    protected void convertPayloads(BaseViewHolder helper, UIConversation item, List<Object> payloads) {
        if (item == null) {
            return;
        }
        // Payloads are handled in order. The first one that is not PAYLOAD_UNREAD_COUNT triggers a
        // full convert, which already covers the badge, so the loop stops there.
        for (Object payload : payloads) {
            if (PAYLOAD_UNREAD_COUNT.equals(payload)) {
                bindUnreadCount(helper, item);
            } else {
                convert(helper, item);
                return;
            }
        }
    }

    private void bindUnreadCount(BaseViewHolder helper, UIConversation item) {
        AvatarView avatarView = helper.getView(R.id.alritra_chat_ui_avater_container);
        CharSequence unread = UIHelper.getUnreadIndicate(item.getUnreadCount());
        // A null or empty indicator text hides the badge; otherwise the text and its colour are
        // set before it shows.
        if (unread == null || unread.length() == 0) {
            avatarView.setIndicateVisibility(View.GONE);
        } else {
            avatarView.setIndicateText(unread);
            avatarView.setIndicateTextColor(getColor(R.color.alritra_chat_ui_conversation_item_avatar_unread_indicate_text_color));
            avatarView.setIndicateVisibility(View.VISIBLE);
        }
    }

    @Override
    public Filter getFilter() {
        // Created on first use and reused for every query.
        if (mFilter == null) {
            mFilter = new ConversationNameFilter();
        }
        return mFilter;
    }

    /**
     * Filters the rows by name, ignoring case; an empty query shows every row again.
     */
    class ConversationNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A blank or whitespace-only query returns null, which publishResults reads as showing
            // all rows.
            if (constraint == null || constraint.toString().trim().length() == 0) {
                return null;
            }
            // Only the case is normalised, not spaces. The query "Red" becomes "red" and matches
            // the name "TeamRed" lowered to "teamred", whereas " red" with a leading space does
            // not.
            String query = constraint.toString().toLowerCase();
            List<UIConversation> filtered = new ArrayList<>();
            if (mOriginValue != null) {
                for (UIConversation conversation : mOriginValue) {
                    // Null rows and rows with an empty name never match.
                    if (conversation == null) {
                        continue;
                    }
                    CharSequence name = conversation.getName();
                    if (!TextUtils.isEmpty(name) && name.toString().toLowerCase().contains(query)) {
                        filtered.add(conversation);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.count = filtered.size();
            results.values = filtered;
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            if (SDKLog.isDebugLoggable()) {
                SDKLog.d(TAG, "publishResults constraint:" + constraint);
            }
            List<UIConversation> data;
            // No result means the query was cleared. A new list holding every conversation of
            // mOriginValue is shown, or an empty one when no data was ever set.
            if (results == null || results.values == null) {
                data = mOriginValue == null ? new ArrayList<UIConversation>() : new ArrayList<>(mOriginValue);
            } else {
                data = (List<UIConversation>) results.values;
            }
            // Open drawers are closed before the rows change, since the helper was bound with the
            // positions of the old rows.
            closeAll();
            // The full list is kept aside; only the rows shown change.
            mData = data;
            // The filter gives no changed ranges, so the whole list is rebound.
            notifyDataSetChanged();
        }
    }

    /**
     * Asked on every bind whether a row is the open conversation and whether the empty view is
     * showing.
     */
    public interface Listener {
        boolean isSelectConversation(UIConversation conversation);

        boolean isEmptyViewShow();
    }
}

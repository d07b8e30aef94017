/*
 * Shows group members as avatar tiles bound from IFriendView items, with the name label shown or
 * removed on every row by the flag given at construction.
 */
package com.raldarel.chatui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.AvatarView;

public class GroupMemberAdapter extends BaseQuickAdapter<IFriendView, BaseViewHolder> {

    private static final String TAG = "GroupMemberAdapter";
    private boolean mNameVisibility = false;

    public GroupMemberAdapter() {
        this(false);
    }

    public GroupMemberAdapter(boolean nameVisibility) {
        super(R.layout.alritra_chat_ui_group_member_item);
        this.mNameVisibility = nameVisibility;
    }

    @Override
    public int getItemCount() {
        // Counts only the items in mData, with a null list counted as zero.
        return mData == null ? 0 : mData.size();
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendView friendItem) {
        if (friendItem == null) {
            return;
        }

        // The title is set even when the label will be hidden.
        helper.setText(R.id.alritra_chat_ui_chat_group_member_name, friendItem.getTitle());

        if (mNameVisibility) {
            helper.getView(R.id.alritra_chat_ui_chat_group_member_name).setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a hidden name takes no space in the tile.
            helper.getView(R.id.alritra_chat_ui_chat_group_member_name).setVisibility(View.GONE);
        }

        // The view model fills the avatar container itself.
        friendItem.setAvatar((AvatarView) helper.getView(R.id.alritra_chat_ui_avater_container));
    }
}

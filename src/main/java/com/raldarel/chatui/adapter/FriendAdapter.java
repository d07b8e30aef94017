/*
 * Binds friend rows for the list chosen at construction and handles each row's single action
 * button. convert fills the title, avatar and mod icon and hides the choice box; then
 * setButtonView asks FriendViewHelper whether and how to show the button. A click acts on the item
 * bound in that bind: in a FROM_NEW adapter it accepts a pending request, and otherwise a
 * shieldable item is shielded or unshielded. After a click the whole list is rebound, so every
 * button reflects the new state.
 */
package com.raldarel.chatui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.view.helper.FriendViewHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.chatui.widget.NameView;
import com.raldarel.kchat.core.model.INewFriend;
import com.raldarel.kchat.core.model.IShieldFriend;

/**
 * Plain friend list without sections: the shield list (FROM_SHIELD), whose button shields or
 * unshields the friend, and the friend requests (FROM_NEW), whose button accepts the request.
 * The rows are the friend list's rows, without choice boxes.
 */
public class FriendAdapter extends BaseQuickAdapter<IFriendView, BaseViewHolder> {

    public static final int FROM_SHIELD = 1;
    public static final int FROM_NEW = 2;

    private final FriendViewHelper mHelper = new FriendViewHelper();
    /**
     * Fixed for each adapter; onButtonClick only checks whether it is FROM_NEW.
     */
    private final int mFrom;

    public FriendAdapter(int from) {
        super(R.layout.alritra_chat_ui_friend_item);
        mFrom = from;
    }

    public int getFrom() {
        return mFrom;
    }

    @Override
    protected void convert(BaseViewHolder holder, IFriendView item) {
        if (item == null) {
            return;
        }
        // A row with a friend shows the alliance and user name; a row without one shows the item's
        // own title.
        if (item.getFriend() != null) {
            holder.setText(R.id.alritra_chat_ui_friends_item_title, item.getFriend().getAllianceAndUserName());
        } else {
            holder.setText(R.id.alritra_chat_ui_friends_item_title, item.getTitle());
        }
        TypeFaceHelper.INSTANCE.setTypeface((TextView) holder.getView(R.id.alritra_chat_ui_friends_item_title), "fonts/ERASDEMI.TTF");
        item.setAvatar((AvatarView) holder.getView(R.id.alritra_chat_ui_avater_container));

        // When the friend has extra info, the rank and job title views are hidden, since the
        // second setGone argument is false.
        if (item.getFriend() != null && item.getFriend().getExtraInfo() != null) {
            holder.setGone(R.id.alritra_chat_ui_user_official_rank, false);
            holder.setGone(R.id.alritra_chat_ui_user_job_title_container, false);
        }
        // The mod icon shows only when the avatar box switch is on, the friend has extra info and
        // the resource id is above zero. Every other case hides it, so a recycled row never keeps
        // an old icon.
        if (UIConfig.isSupportModAvatarBox() && item.getFriend() != null && item.getFriend().getExtraInfo() != null) {
            int modTypeId = NameView.Companion.getModTypeResource(item.getFriend().getExtraInfo());
            holder.setGone(R.id.alritra_chat_ui_user_modType, modTypeId > 0);
            if (modTypeId > 0) {
                holder.setImageResource(R.id.alritra_chat_ui_user_modType, modTypeId);
            }
        } else {
            holder.setGone(R.id.alritra_chat_ui_user_modType, false);
        }

        // No choosing in these lists.
        holder.setGone(R.id.alritra_chat_ui_friends_item_choice_container, false);

        setButtonView(holder, item);
    }

    private void setButtonView(BaseViewHolder holder, final IFriendView item) {
        if (!mHelper.hasButton(item)) {
            holder.setGone(R.id.alritra_chat_ui_friends_item_button, false);
            return;
        }
        holder.setText(R.id.alritra_chat_ui_friends_item_button, mHelper.getButtonName(item));
        holder.setBackgroundRes(R.id.alritra_chat_ui_friends_item_button, mHelper.getButtonBackground(item));
        // Setting a background can bring its drawable's padding with it, so the padding is reset
        // to zero afterwards.
        holder.getView(R.id.alritra_chat_ui_friends_item_button).setPadding(0, 0, 0, 0);
        // Set on every bind, so a recycled button acts on the friend now bound.
        holder.setOnClickListener(R.id.alritra_chat_ui_friends_item_button, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onButtonClick(item);
            }
        });
        // Shown last, once the text, background and click are in place.
        holder.setGone(R.id.alritra_chat_ui_friends_item_button, true);
    }

    private void onButtonClick(IFriendView item) {
        // An accepted request is left as it is. In any other list, or for an item that is not an
        // INewFriend, an IShieldFriend toggles its shield state; items of neither type only cause
        // the rebind.
        if (FROM_NEW == mFrom && item instanceof INewFriend) {
            INewFriend newFriend = (INewFriend) item;
            if (!newFriend.isAccept()) {
                newFriend.acceptFriend();
            }
        } else if (item instanceof IShieldFriend) {
            IShieldFriend shieldFriend = (IShieldFriend) item;
            if (shieldFriend.isShield()) {
                shieldFriend.unShieldFriend();
            } else {
                shieldFriend.shieldFriend();
            }
        }
        // The button's name and background come from the item's state, so every row is rebound
        // after the action.
        notifyDataSetChanged();
    }
}

/*
 * Binds each chosen friend into a row with avatar, name, an optional mod-type badge and a delete
 * icon, and forwards taps on that icon to one registered listener. convert fills each row from its
 * IFriendView and calls setWidgetLayoutParams first, so the avatar's background, frame and image
 * are resized before the item draws its avatar into them. The listener field is read at tap time,
 * so it can be set before or after rows are bound.
 */
package com.raldarel.chatui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.resources.ChatResources;
import com.raldarel.chatui.utils.UIHelper;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.chatui.widget.NameView;

import java.util.List;

public class FriendChosenAdapter extends BaseQuickAdapter<IFriendView, BaseViewHolder>  {
    private static final String TAG        = "HasChosenFriendAdapter";

    /**
     * Optional; while it is null, taps on the delete icon do nothing.
     */
    private OnFriendDeleteClickListener mOnFriendDeleteClickListener;

    public FriendChosenAdapter(List<IFriendView> data) {
        super(R.layout.alritra_chat_ui_friend_chosen_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final IFriendView item) {
        if(item==null){
            return;
        }
        final AvatarView avatarView = helper.getView(R.id.alritra_chat_ui_avater_container);
        final ImageView deleteIconView = helper.getView(R.id.iv_alritra_chat_ui_friend_has_chosen_delete);
        final TextView friendName = helper.getView(R.id.alritra_chat_ui_friend_choice_has_chosen_name);
        final ImageView modTypeView = helper.getView(R.id.alritra_chat_ui_user_modType);
        // Sizing runs on every bind, reapplying the same params to the row's views whichever item
        // the recycled row now shows.
        setWidgetLayoutParams(avatarView);

        item.setAvatar((AvatarView)helper.getView(R.id.alritra_chat_ui_avater_container));
        helper.setText(R.id.alritra_chat_ui_friend_choice_has_chosen_name, item.getFriend().getName());
        TypeFaceHelper.INSTANCE.setTypeface(friendName, "fonts/ERASDEMI.TTF");


        // When mod avatar boxes are not supported, the badge's visibility is left as the layout or
        // the row's previous item set it. Otherwise a positive resource id shows that badge, and
        // zero or below hides it.
        if(UIConfig.isSupportModAvatarBox() && null != item.getFriend()) {
            int id = NameView.Companion.getModTypeResource(item.getFriend().getExtraInfo());
            if(id > 0){
                modTypeView.setVisibility(View.VISIBLE);
                modTypeView.setImageResource(id);
            } else {
                modTypeView.setVisibility(View.GONE);
            }
        }
        // Each bind sets a new click listener, replacing the one from the row's previous item, so
        // a tap reports the item currently shown.
        deleteIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnFriendDeleteClickListener!=null){
                    mOnFriendDeleteClickListener.onFriendDelete(item);
                }
            }
        });
    }

    private void setWidgetLayoutParams(AvatarView avatarView) {
        // One dimension drives all three views: the background and the image get it exactly, and
        // the frame gets it plus a margin.
        int avatarSize = (int) ChatResources.INSTANCE.getResources().getDimension(mContext,R.dimen.alritra_chat_ui_page_has_chosen_item_avatar_size);


        ImageView mAvatarBG = avatarView.getBackgroundView();
        ViewGroup.LayoutParams bgLayoutParams = mAvatarBG.getLayoutParams();
        bgLayoutParams.height=avatarSize;
        bgLayoutParams.width=avatarSize;
        mAvatarBG.setLayoutParams(bgLayoutParams);


        // the frame is drawn around the avatar, so it gets extra room
        ImageView mAvatarFrame = avatarView.getFrameView();
        ViewGroup.LayoutParams frameLayoutParams = mAvatarFrame.getLayoutParams();
        // The 18dp is converted to pixels and added to both height and width, so a square avatar
        // keeps a square frame.
        frameLayoutParams.height=avatarSize+ UIHelper.dp2px(mContext,18.0F);
        frameLayoutParams.width=avatarSize+UIHelper.dp2px(mContext,18.0F);
        mAvatarFrame.setLayoutParams(frameLayoutParams);

        ImageView mAvatar = avatarView.getAvatarView();
        ViewGroup.LayoutParams avatarLayoutParams = mAvatar.getLayoutParams();
        avatarLayoutParams.height=avatarSize;
        avatarLayoutParams.width=avatarSize;
        mAvatar.setLayoutParams(avatarLayoutParams);
    }

    public void setOnFriendDeleteClickListener(OnFriendDeleteClickListener listener){
        this.mOnFriendDeleteClickListener=listener;
    }

    public interface OnFriendDeleteClickListener {
        void onFriendDelete(IFriendView item);
    }
}

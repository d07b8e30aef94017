/*
 * Lists friends for the @-mention picker in chat and filters them by name. setNewData stores a
 * private copy of each new list as the unfiltered source. FriendNameFilter searches that copy on
 * the filter's worker thread, then on the UI thread swaps the shown rows, toggles the header and
 * the isInFilter flag, and closes the mention picker in the current chat fragment when nothing
 * matches. setOriginValue and the search loop share the adapter's lock, so the source list cannot
 * be swapped mid-search.
 */
package com.raldarel.chatui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.ChatFragmentManager;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.font.TypeFaceHelper;
import com.raldarel.chatui.fragment.BaseFragment;
import com.raldarel.chatui.fragment.ChatBaseFragment;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.chatui.widget.NameView;
import com.raldarel.kchat.core.model.IFriend;

import java.util.ArrayList;
import java.util.List;

/**
 * chat中@人
 **/
public class FriendMentionAdapter extends BaseQuickAdapter<IFriendView, BaseViewHolder> implements Filterable {
    private static final String TAG = "FriendAdapter";

    private Filter  mFilter;
    /**是否是筛选状态*/
    private boolean isInFilter;
    /**
     * Only the value 2 changes binding: it enables the alliance leader tag.
     */
    private int     mChannelType;
    /**
     * Unfiltered source for filtering. Each setNewData replaces it rather than mutating it, and it
     * is shown again when the filter text is blank.
     */
    private List<IFriendView> mOriginValue = null;


    public FriendMentionAdapter(int mChannelType) {
        super(R.layout.alritra_chat_ui_at_friend_item);
        this.mChannelType = mChannelType;
    }

    public void setChannelType(int channelType){
        this.mChannelType=channelType;
    }

    @Override
    public int getItemCount() {
        // Counts header views on top of the data but no footer or empty view. For example, three
        // friends with one header give 4, and a null list gives 0 even with a header.
        return mData == null ? 0 : mData.size() + getHeaderLayoutCount();
    }

    @Override
    public void setNewData(List<IFriendView> data) {
        // The copy is taken before the adapter adopts the list, so later replaceData calls that
        // change the shown rows leave the source intact.
        setOriginValue(data);
        super.setNewData(data);
    }

    @Override
    public Filter getFilter() {

        if (mFilter == null) {
            mFilter = new FriendNameFilter();
        }
        return mFilter;
    }

    @Override
    protected void convert(BaseViewHolder helper, IFriendView item) {
        if(item==null){
            return;
        }
        setContentView(helper,item);

        TextView  titleView = helper.getView(R.id.alritra_chat_ui_friends_item_title);
        TypeFaceHelper.INSTANCE.setTypeface(titleView, "fonts/ERASDEMI.TTF");
    }

    private void setContentView(BaseViewHolder helper, IFriendView item) {
        helper.setText(R.id.alritra_chat_ui_friends_item_title, item.getTitle());
        String alliance_leader = LanguageManager.getLangKey("chat_at_leader");

        // channel type 2: the leader tag is shown for alliance rank 5
        if (2 == mChannelType) {
            helper.setText(R.id.alritra_chat_ui_friends_item_des, alliance_leader);
            // The flag passed to setGone means visible. The tag shows only for a friend of that
            // rank and is removed from layout otherwise, including when the friend is null.
            helper.setGone(R.id.alritra_chat_ui_friends_item_des, item.getFriend() != null && item.getFriend().getAllianceRank() == 5);
        }
        item.setAvatar((AvatarView) helper.getView(R.id.alritra_chat_ui_avater_container));
        if (UIConfig.isSupportModAvatarBox()) {
            if(null != item.getFriend()) {
                int resId = NameView.Companion.getModTypeResource(item.getFriend().getExtraInfo());
                if (resId > 0) {
                    helper.setGone(R.id.alritra_chat_ui_user_modType, true);
                    helper.setImageResource(R.id.alritra_chat_ui_user_modType, resId);
                } else {
                    helper.setGone(R.id.alritra_chat_ui_user_modType, false);
                }
            } else {
                helper.setGone(R.id.alritra_chat_ui_user_modType, false);
            }
        }
    }

    /**
     * Synchronized with the search loop in performFiltering. Clearing the old copy empties any
     * list that getOriginValue returned earlier, and a null input leaves an empty source rather
     * than null.
     */
    private synchronized void setOriginValue(List<IFriendView> data){
        if (mOriginValue != null) {
            mOriginValue.clear();
        }
        if (data == null) {
            mOriginValue = new ArrayList<>();
        } else {
            mOriginValue = new ArrayList<>(data);
        }
    }

    public List<IFriendView> getOriginValue() {
        return mOriginValue;
    }

    public boolean isInFilter(){
        return isInFilter;
    }

    public void setInFilter(boolean enable){
        this.isInFilter = enable;
    }

    class FriendNameFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null or whitespace-only constraint yields null results, which publishResults
            // treats as a reset to the full list.
            if (constraint == null || constraint.toString().trim().length() <= 0) {
                return null;
            }
            List<IFriendView> mFilterData = new ArrayList<>();
            synchronized (FriendMentionAdapter.this) {
            for (IFriendView gData : mOriginValue) {
                if(gData==null || gData.getFriend()==null){
                    continue;
                }
                IFriend friend = gData.getFriend();
                if(TextUtils.isEmpty(friend.getName())){
                    continue;
                }
                // Case-insensitive substring match on the name: the constraint "al" keeps both
                // "Alex" and "Sally". Items with no friend or an empty name never match.
                if (friend.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                    mFilterData.add(gData);
                }
            }
            }
            FilterResults filterResults = new FilterResults();
            filterResults.count = mFilterData.size();
            filterResults.values = mFilterData;
            return filterResults;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                if (SDKLog.isDebugLoggable())
                    SDKLog.d(TAG, "publishResults constraint:" + constraint);
                // Non-null results always carry a list built by performFiltering, so the branch
                // below only tells some matches apart from none.
                if (results != null && results.values != null) {
                    List<IFriendView> list = (List<IFriendView>) results.values;

                    if (list != null && list.size() > 0) {
                        isInFilter = true;
                        getHeaderLayout().setVisibility(View.VISIBLE);
                    } else {
                        // No matches: the header is hidden and the mention picker in the current
                        // chat fragment is closed. The shown rows are still emptied by replaceData
                        // below.
                        isInFilter = false;
                        getHeaderLayout().setVisibility(View.GONE);

                        BaseFragment content = ChatFragmentManager.getInstance().getCurrentFragment();
                        if (content instanceof ChatBaseFragment) {
                            ChatBaseFragment chatFragment = (ChatBaseFragment) content;
                            chatFragment.hideFriendAtChoice();
                        }
                    }
                    replaceData(list);
                } else {
                    replaceData(mOriginValue);
                    getHeaderLayout().setVisibility(View.VISIBLE);

                }
            } catch (Exception e) {
                // Any exception while publishing is logged and swallowed, so a failed update is
                // not rethrown on the UI thread.
                SDKLog.e(TAG, "" + e.getMessage());
            }
        }
    }
}

/*
 * Binds a list of BaseMoreAction items to grid cells. Each cell is a LinearLayout inflated from
 * the more-panel item layout, and its icon and title are filled from the action at that position.
 */
package com.raldarel.chatui.view.more;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.view.more.actionitem.BaseMoreAction;

import java.util.List;

public class MoreArrayAdapter extends ArrayAdapter {
        private Context mContext;
        public MoreArrayAdapter(Context context, List<BaseMoreAction> actions) {
            super(context, 0,actions);
            mContext = context;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled cell is reused as it is, and only its icon and title are rebound. The
            // cast assumes the root of the item layout is a LinearLayout.
            LinearLayout view = (LinearLayout) convertView;
            if (view == null) {
                view = (LinearLayout) LayoutInflater.from(mContext).inflate(R.layout.alritra_chat_ui_more_panel_adapter_item
                    , parent,false);
            }
            ImageView iv_more = view.findViewById(R.id.alritra_chat_ui_chat_more_action_icon);
            TextView tv_more = view.findViewById(R.id.alritra_chat_ui_chat_more_action_title);
            // The raw ArrayAdapter returns Object, so the item is cast back to the action type
            // that was passed to the constructor.
            BaseMoreAction actionItem = (BaseMoreAction) getItem(position);
            iv_more.setImageResource(actionItem.getActionResId());
            tv_more.setText(actionItem.getActionTitle());
            return view;
        }
    }

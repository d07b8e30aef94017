/*
 * Binds ActionItems into float-menu cells, picking the horizontal or vertical cell layout from
 * QuickAction's orientation constant. Each cell shows the item's icon and title only when they are
 * present. Its container is registered as a child click target, so QuickAction's child-click
 * listener receives the taps.
 */
package com.raldarel.chatui.floatmenu;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raldarel.chat.sdk.R;
import com.raldarel.chatui.font.TypeFaceHelper;

final class ActionArrayAdapter extends BaseQuickAdapter<ActionItem, BaseViewHolder> {
    ActionArrayAdapter(int orientation) {
        super(orientation == QuickAction.HORIZONTAL ? R.layout.alritra_chat_float_menu_item_horizontal : R.layout.alritra_chat_float_menu_item_vertical);
    }


    @Override
    protected void convert(BaseViewHolder helper, ActionItem item) {
        // A null item leaves the recycled cell's views as they were.
        if (item == null) {
            return;
        }
        final ImageView imageView = helper.getView(R.id.iv_icon);
        final TextView textView = helper.getView(R.id.tv_title);
        TypeFaceHelper.INSTANCE.setTypeface(textView, "fonts/ERASDEMI.TTF");

        // Cells are recycled, so both branches set visibility explicitly; otherwise an icon hidden
        // for an earlier item could stay hidden, or a stale one stay visible.
        if (item.getIcon() != null) {
            imageView.setImageDrawable(item.getIcon());
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        if (item.getTitle() != null) {
            textView.setText(item.getTitle());
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        helper.addOnClickListener(R.id.menu_container);
    }
}

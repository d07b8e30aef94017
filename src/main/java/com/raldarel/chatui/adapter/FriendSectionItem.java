/*
 * Holds either a section header string or one IFriendView row, which the sectioned friend adapter
 * draws with different layouts.
 */
package com.raldarel.chatui.adapter;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.raldarel.chatui.viewmodel.IFriendView;

public class FriendSectionItem extends SectionEntity<IFriendView>  {

    public FriendSectionItem(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FriendSectionItem(IFriendView item) {
        super(item);
    }

}

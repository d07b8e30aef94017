/*
 * Concrete friend item that adds nothing to BaseFriendItem; wrap returns it for every non-shield
 * type.
 */
package com.raldarel.chatui.viewmodel.impl.friend;

import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.kchat.core.model.IFriend;

public class FriendItem extends BaseFriendItem {

  public FriendItem(IFriend friend) {
    super(friend);
  }

  public FriendItem(IFriend friend, IFriendView.Type type) {
    super(friend, type);
  }

}

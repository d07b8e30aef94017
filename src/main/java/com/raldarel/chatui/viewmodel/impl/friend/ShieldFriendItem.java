/*
 * Friend item with shield controls. Each method passes the wrapped friend's id to the chat
 * manager's friend manager. With no friend wrapped, isShield reports false and the shield and
 * unshield methods return without acting.
 */
package com.raldarel.chatui.viewmodel.impl.friend;

import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.model.IFriend;
import com.raldarel.kchat.core.model.IShieldFriend;

public class ShieldFriendItem extends BaseFriendItem implements IShieldFriend {

  public ShieldFriendItem(IFriend friend) {
    super(friend);
  }

  @Override
  public boolean isShield() {
    if (friend == null) {
      return false;
    }
    return ChatManager.getInstance().getFriendManager().isShieldFriend(friend.getFriendId());
  }

  @Override
  public void unShieldFriend() {
    if (friend == null) {
      return;
    }
    ChatManager.getInstance().getFriendManager().unShieldFriend(friend.getFriendId());
  }

  @Override
  public void shieldFriend() {
    if (friend == null) {
      return;
    }
    ChatManager.getInstance().getFriendManager().shieldFriend(friend.getFriendId());
  }

}

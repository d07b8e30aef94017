/*
 * Adapts an IFriend into a list item tagged with a view type. wrap returns ShieldFriendItem for
 * the SHIELD type and a FriendItem with the default type for any other. equals and hashCode are
 * keyed on the friend id, so two wrappers of the same friend compare equal. Both fall back to the
 * object's own identity when either friend is null.
 */
package com.raldarel.chatui.viewmodel.impl.friend;

import android.text.TextUtils;

import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.kchat.core.model.IChatSetting;
import com.raldarel.kchat.core.model.IFriend;

public abstract class BaseFriendItem implements IFriendView<IFriend> {

  protected IFriend friend;
  protected Type type;

  public BaseFriendItem(IFriend friend) {
    this(friend, Type.DEFAULT);
  }

  public BaseFriendItem(IFriend friend, Type type) {
    this.friend = friend;
    this.type = type;
  }

  @Override
  public IFriend getFriend() {
    return friend;
  }

  @Override
  public Type getType() {
    return type;
  }

  @Override
  public CharSequence getTitle() {
    // Returns an empty string rather than null when the friend or its name is missing.
    return friend != null && !TextUtils.isEmpty(friend.getName()) ? friend.getName() : "";
  }

  @Override
  public void setAvatar(AvatarView avatarView) {
    avatarView.setAvatar(friend.getFriend());
  }

  @Override
  public IChatSetting getSetting() {
    if (friend == null) {
      // A null friend yields the shared empty setting instead of null.
      return IChatSetting.EMPTY;
    }
    return friend.getChatSetting();
  }

  public static BaseFriendItem wrap(IFriend friend) {
    return wrap(friend, Type.DEFAULT);
  }

  public static BaseFriendItem wrap(IFriend friend, Type type) {
    if (type == Type.SHIELD) {
      return new ShieldFriendItem(friend);
    } else {
      return new FriendItem(friend);
    }
  }

  @Override
  public String toString() {
    return "BaseFriendItem{" +
        "friendName=" + friend.getName() +
        ", friendId=" + friend.getFriendId() +
        '}';
  }

  @Override
  public int hashCode() {
    if (getFriend() == null) {
      return super.hashCode();
    }
    // Hashing the id's decimal string keeps equal ids on equal hashes, consistent with equals.
    return String.valueOf(getFriend().getFriendId()).hashCode();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof BaseFriendItem) {
      BaseFriendItem other = (BaseFriendItem) obj;
      if (getFriend() == null || other.getFriend() == null) {
        return super.equals(obj);
      }
      return getFriend().getFriendId() == other.getFriend().getFriendId();
    }

    return super.equals(obj);
  }

}

/*
 * Describes a friend-list row: the friend model, its chat settings, a row kind from Type and a
 * display title, plus the inherited avatar callback.
 */
package com.raldarel.chatui.viewmodel;

import com.raldarel.kchat.core.model.IChatSetting;
import com.raldarel.kchat.core.model.IFriend;

public interface IFriendView<T extends IFriend> extends IAvatarView {
    T getFriend();
    IChatSetting getSetting();
    Type getType();
    CharSequence getTitle();

    enum Type {
        NEW, GROUP, SHIELD, ADD, DEFAULT, MORE, STATE, CLAN
    }
}

/*
 * Turns friend data into view items for a friend list with sticky section headers. setFriendList
 * stores the source list and item type, and getFriendList wraps each friend with that type. For
 * sectioned display, callers wrap views in Entry objects, order them with sortFriendList, then
 * pass them to subGroupFriendList, which inserts a header row wherever the level changes. On the
 * friend page, subGroupFriendList also puts special group and shield rows at the top.
 */
package com.raldarel.chatui.view.helper;

import com.raldarel.chatui.adapter.FriendSectionItem;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.chatui.viewmodel.IFriendView;
import com.raldarel.chatui.viewmodel.impl.friend.BaseFriendItem;
import com.raldarel.chatui.widget.AvatarView;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IFriend;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FriendListViewHelper {

    private List<IFriend> friendList;

    /**
     * Set by both setFriendList overloads. It stays null only if neither has been called, and in
     * that case friendList is also null.
     */
    private IFriendView.Type type;

    public void setFriendList(List<IFriend> list) {
        this.friendList = list;
        this.type = IFriendView.Type.DEFAULT;
    }

    public void setFriendList(List<IFriend> friendList, IFriendView.Type type) {
        this.friendList = friendList;
        this.type = type;
    }

    /**
     * Builds a new list on every call, and a null source gives an empty list. Each friend is
     * wrapped with the stored type, so the one-argument setter yields DEFAULT items.
     */
    public List<IFriendView> getFriendList() {
        if (friendList == null) {
            return new ArrayList<>();
        }
        List<IFriendView> list = new ArrayList<>(friendList.size());
        for (IFriend f : friendList) {
            list.add(BaseFriendItem.wrap(f, type));
        }
        return list;
    }

    /**
     * Sorts in place so that non-positive levels come first in ascending order, followed by
     * positive levels in descending order. For example, levels [3, 0, 5] become [0, 5, 3].
     */
    public static void sortFriendList(List<Entry> list) {
        Collections.sort(list, new Comparator<Entry>() {
            @Override
            public int compare(Entry o1, Entry o2) {
                if (o1.level > o2.level) {
                    return o2.level > 0 ? -1 : 1;
                } else if (o1.level < o2.level) {
                    return o1.level > 0 ? 1 : -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /**
     * Expects sortedList already ordered by sortFriendList, and reads only its first size entries,
     * so size must not exceed the list's length. With levels [0, 0, 5, 3] it appends: the 00068
     * header, two friends, the 00053 header, "R5", a friend, "R3", a friend.
     */
    public void subGroupFriendList(int size, List<Entry> sortedList,
                                   List<FriendSectionItem> stickyItems, String fragmentName,
                                   int shieldCount) {
        for (int i = 0; i < size; i++) {
            Entry entry = sortedList.get(i);
            int level = entry.level;
            if (i == 0) {
                if (level > 0) {
                    String allianceKey = LanguageManager.getLangKey("AlriTraChat00053");
                    stickyItems.add(new FriendSectionItem(true, allianceKey));
                    stickyItems.add(new FriendSectionItem(true, "R" + level));
                } else {
                    String allianceKey = LanguageManager.getLangKey("AlriTraChat00068");
                    stickyItems.add(new FriendSectionItem(true, allianceKey));
                }
            } else {
                int preLevel = sortedList.get(i - 1).level;
                if (preLevel != level) {
                    // Any level change to a non-positive level adds the 00068 header again.
                    if (level <= 0) {
                        String allianceKey = LanguageManager.getLangKey("AlriTraChat00068");
                        stickyItems.add(new FriendSectionItem(true, allianceKey));
                    } else {
                        // The 00053 header appears once, before the first positive level. After
                        // that, each new positive level gets only its "R" row.
                        if (preLevel <= 0) {
                            String allianceKey = LanguageManager.getLangKey("AlriTraChat00053");
                            stickyItems.add(new FriendSectionItem(true, allianceKey));
                        }
                        stickyItems.add(new FriendSectionItem(true, "R" + level));
                    }
                }
            }
            stickyItems.add(new FriendSectionItem(sortedList.get(i).friendView));
        }

        // Both inserts go at index 0, so the group row ends up first and the shield row, when
        // added, second. Both come before every header.
        if ("FriendFragment".equals(fragmentName)) {
            if (shieldCount == 0) {
                IFriendView mSpecialItem = new ShieldFriendSpecialItem();
                stickyItems.add(0, new FriendSectionItem(mSpecialItem));
            }

            IFriendView mSpecialItem = new GroupSpecialItem();
            stickyItems.add(0, new FriendSectionItem(mSpecialItem));
        }
    }


    /**
     * Returns false for a missing view or friend, and for the signed-in user's own entry.
     */
    public boolean isValidUser(IFriendView iFriendView) {
        if (iFriendView == null || iFriendView.getFriend() == null) {
            return false;
        }
        return !UserManager.getInstance().isCurrentUser(iFriendView.getFriend().getFriendId());
    }

    /**
     * Synthetic row with no friend behind it. Its title comes from a language key, and its empty
     * setAvatar leaves the avatar view unchanged.
     */
    public static class ShieldFriendSpecialItem extends BaseFriendItem {
        public ShieldFriendSpecialItem() {
            super(null, IFriendView.Type.SHIELD);
        }

        @Override
        public CharSequence getTitle() {
            return LanguageManager.getLangKey("AlriTraChat00185");
        }

        @Override
        public void setAvatar(AvatarView avatarView) {
        }
    }

    public static class GroupSpecialItem extends BaseFriendItem {
        public GroupSpecialItem() {
            super(null, IFriendView.Type.GROUP);
        }

        @Override
        public CharSequence getTitle() {
            return LanguageManager.getLangKey("AlriTraChat00005");
        }

        @Override
        public void setAvatar(AvatarView avatarView) {
        }
    }

    /**
     * Pairs a friend view with the level used for sorting and for grouping into sections.
     */
    public static class Entry {
        public final IFriendView friendView;
        public final int level;

        /**
         * Takes the level from the friend's alliance rank, so friendView and its friend must not
         * be null.
         */
        public Entry(IFriendView friendView) {
            this(friendView, friendView.getFriend().getAllianceRank());
        }

        public Entry(IFriendView friendView, int level) {
            this.friendView = friendView;
            this.level = level;
        }
    }


}

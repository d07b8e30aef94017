package com.raldarel.kchat.core.game.model;

import java.util.List;

/**
 * The game's relation JSON: the user ids the player blocked and the player's friends. Ids are
 * strings (numbers are accepted too by Gson); either list may be missing.
 */
public class GameUserRelation {
    /**
     * 屏蔽的用户
     */
    private List<String> blackListUserIdList;

    /**
     * 好友
     */
    private List<String> friendUserIdList;

    public GameUserRelation() {
    }

    public GameUserRelation(List<String> blackListUserIdList, List<String> friendUserIdList) {
        this.blackListUserIdList = blackListUserIdList;
        this.friendUserIdList = friendUserIdList;
    }

    public List<String> getBlackListUserIdList() {
        return blackListUserIdList;
    }

    public List<String> getFriendUserIdList() {
        return friendUserIdList;
    }

    @Override
    public String toString() {
        return "GameUserRelation{" +
                "blackListUserIdList=" + blackListUserIdList +
                ", friendUserIdList=" + friendUserIdList +
                '}';
    }
}

/*
 * Holds a list of ChannelBase entries; the no-arg constructor starts it empty.
 */
package com.raldarel.kchat.core.model;

import java.util.ArrayList;
import java.util.List;

public class JoinChannelListInfo {
    public JoinChannelListInfo() {
        joinChannelList = new ArrayList<>();
    }

    public List<ChannelBase> getJoinChannelList() {
        return joinChannelList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getJoinChannelList.
     */
    public JoinChannelListInfo(List<ChannelBase> joinChannelList) {
        this.joinChannelList = new ArrayList<>();
        this.joinChannelList = joinChannelList;
    }

    private List<ChannelBase> joinChannelList;
}

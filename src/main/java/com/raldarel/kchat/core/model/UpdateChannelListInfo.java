/*
 * Holds a list of ChannelBase entries; the no-arg constructor starts it empty.
 */
package com.raldarel.kchat.core.model;

import java.util.ArrayList;
import java.util.List;

public class UpdateChannelListInfo {
    public UpdateChannelListInfo() {
        updateChannelList = new ArrayList<>();
    }

    public List<ChannelBase> getUpdateChannelList() {
        return updateChannelList;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getUpdateChannelList.
     */
    public UpdateChannelListInfo(List<ChannelBase> updateChannelList) {
        this.updateChannelList = new ArrayList<>();
        this.updateChannelList = updateChannelList;
    }

    private List<ChannelBase> updateChannelList;
}

package com.raldarel.kchat.core.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the channels to exit, parsed from the game's JSON. The getter hands out the held list
 * itself.
 */
public class ExitChannelListInfo {
    public ExitChannelListInfo() {
        exitChannelList = new ArrayList<>();
    }

    public List<ChannelBase> getExitChannelList() {
        return exitChannelList;
    }

    /**
     * The given list is kept by reference, not copied.
     */
    public ExitChannelListInfo(List<ChannelBase> exitChannelList) {
        this.exitChannelList = exitChannelList;
    }

    private List<ChannelBase> exitChannelList;
}

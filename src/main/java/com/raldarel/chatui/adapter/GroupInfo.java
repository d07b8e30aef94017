package com.raldarel.chatui.adapter;

/**
 * Section of a list row for SectionDecoration: the group it belongs to, the title of that group,
 * and whether the row is the first of its group, which is where the title is drawn.
 */
public class GroupInfo {
    private final int mGroupId;
    private final String mTitle;
    private boolean mFirstViewInGroup;

    public GroupInfo(int groupId, String title) {
        mGroupId = groupId;
        mTitle = title;
    }

    public int getGroupId() {
        return mGroupId;
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isFirstViewInGroup() {
        return mFirstViewInGroup;
    }

    public void setFirstViewInGroup(boolean firstViewInGroup) {
        mFirstViewInGroup = firstViewInGroup;
    }
}

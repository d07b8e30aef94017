package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.model.UserInfo;

import java.util.Map;

/**
 * A group channel (type -2) as returned by the group_v2 operations and pushes, parsed by Gson.
 * members maps user id to user; it may be null or empty when the server leaves it out.
 */
public class GroupInfo {
    private String channelId;
    private int channelType;
    /**
     * 群主
     */
    private long founder;
    private String name;
    private Map<Long, UserInfo> members;

    public GroupInfo() {
    }

    public GroupInfo(String channelId, int channelType, long founder, String name, Map<Long, UserInfo> members) {
        this.channelId = channelId;
        this.channelType = channelType;
        this.founder = founder;
        this.name = name;
        this.members = members;
    }

    public String getChannelId() {
        return channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    public long getFounder() {
        return founder;
    }

    public String getName() {
        return name;
    }

    public Map<Long, UserInfo> getMembers() {
        return members;
    }

    @Override
    public String toString() {
        return "GroupInfo{" +
                "channelId='" + channelId + '\'' +
                ", channelType=" + channelType +
                ", founder=" + founder +
                ", name='" + name + '\'' +
                ", members=" + (members == null ? "null" : members.keySet().toString()) +
                '}';
    }
}

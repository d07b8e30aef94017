/*
 * Carries a single server id. @Expose marks it for Gson when Gson is configured to handle only
 * exposed fields.
 */
package com.raldarel.chat.common.model;

import com.google.gson.annotations.Expose;

public class GameClickExtraInfo {
    @Expose
    private long fromServerId;

    public GameClickExtraInfo() {
        // Defaults to -1 rather than 0, the same default UserInfo uses for serverId.
        fromServerId = -1;
    }

    public GameClickExtraInfo(long fromServerId) {
        this.fromServerId = fromServerId;
    }

    public long getFromServerId() {
        return fromServerId;
    }

    @Override
    public String toString() {
        return "GameClickExtraInfo{" +
                "fromServerId=" + fromServerId +
                '}';
    }
}

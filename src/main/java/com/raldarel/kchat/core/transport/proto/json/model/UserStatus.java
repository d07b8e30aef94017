/*
 * Holds the ban end time, banToTime, as a Gson-exposed long, which stays 0 when not set.
 */
package com.raldarel.kchat.core.transport.proto.json.model;

import com.google.gson.annotations.Expose;

public class UserStatus {

    @Expose
    private long banToTime;

    public long getBanToTime() {
        return banToTime;
    }

}

package com.alritra.gamesdk.event.data;

import android.os.Bundle;

/** Stand-in for the maker's game SDK (not served): a third-party account, as a channel signed in to it. */
public class SnsInfo {
    public final String snsId;
    public final String token;
    public final Bundle extra;

    public SnsInfo(String snsId, String token, Bundle extra) {
        this.snsId = snsId;
        this.token = token;
        this.extra = extra;
    }
}

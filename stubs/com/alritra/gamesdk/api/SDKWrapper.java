package com.alritra.gamesdk.api;

import android.content.Context;

import com.unity3d.player.UnityPlayer;

/** Stand-in for the maker's game SDK (not served): its configuration and the signed-in user. */
public class SDKWrapper {
    private static final SDKWrapper INSTANCE = new SDKWrapper();
    private String uid = "";

    public static SDKWrapper getInstance() {
        return INSTANCE;
    }

    /** The app's string resource of that name ("" when there is none), as the engine's activity sees it. */
    public String getStringData(String key) {
        Context context = UnityPlayer.currentActivity;
        int id = context.getResources().getIdentifier(key, "string", context.getPackageName());
        return id == 0 ? "" : context.getString(id);
    }

    public String getUid() {
        return uid;
    }

    void setUid(String uid) {
        this.uid = uid;
    }
}

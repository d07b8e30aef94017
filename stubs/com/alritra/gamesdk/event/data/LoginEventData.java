package com.alritra.gamesdk.event.data;

import com.alritra.gamesdk.api.SDKCallBack;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the maker's game SDK (not served): one login through a channel. */
public class LoginEventData {
    public static class Login {
        public String sdkName;
        public Map<String, String> extras = new HashMap<>();
        /** Where the login's result goes. */
        public SDKCallBack.Login callback;
        /** Set when the channel sign-in only fetches the account for a bind: no login follows. */
        public SDKCallBack.SnsInfoResult snsInfoCallback;

        public Login(String sdkName, SDKCallBack.Login callback) {
            this.sdkName = sdkName;
            this.callback = callback;
        }
    }
}

package com.alritra.gamesdk.login;

import com.alritra.gamesdk.event.data.LoginEventData;

/** Stand-in for the maker's game SDK (not served): ends a channel login that failed. */
public class LoginManager {
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void loginFailed(int code, String msg, LoginEventData.Login login) {
        if (login == null) {
            return;
        }
        if (login.snsInfoCallback != null) {
            login.snsInfoCallback.callback(code, null, msg);
        } else if (login.callback != null) {
            login.callback.callback(code, msg);
        }
    }
}

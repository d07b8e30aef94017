/*
 * Wraps the channel account as SnsInfo, hands it straight back when only fetching it for a bind,
 * and otherwise logs in through SDKAPI.
 */
package com.alritra.gamesdk.android;

import android.os.Bundle;

import com.alritra.gamesdk.api.SDKAPI;
import com.alritra.gamesdk.api.SDKCallBack;
import com.alritra.gamesdk.event.data.LoginEventData;
import com.alritra.gamesdk.event.data.SnsInfo;

/** Stand-in for the maker's game SDK (not served): the SDK login with an account that a channel signed in to. */
public class SDKSnsLogin {
    private static final SDKSnsLogin INS = new SDKSnsLogin();

    public static SDKSnsLogin getIns() {
        return INS;
    }

    public void snsLogin(String snsId, String token, Bundle extra, SDKCallBack.Sns callback, LoginEventData.Login login) {
        SnsInfo snsInfo = new SnsInfo(snsId, token, extra);
        if (login != null && login.snsInfoCallback != null) {
            callback.callback(0, "");
            login.snsInfoCallback.callback(0, snsInfo, "");
            return;
        }
        SDKAPI.getIns().loginBySnsInfo(snsInfo, (code, msg) -> {
            callback.callback(code, msg);
            if (login != null && login.callback != null) {
                login.callback.callback(code, msg);
            }
        });
    }
}

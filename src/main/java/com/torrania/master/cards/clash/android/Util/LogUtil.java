/*
 * Writes debug logs only while AndroidManager.getOpenLog() returns exactly "true", checked on
 * every call, with each tag prefixed by " TEXAS Java ".
 */
package com.torrania.master.cards.clash.android.Util;

import android.util.Log;

import com.torrania.master.cards.clash.android.common.AndroidManager;

public class LogUtil {

    public static boolean canShowLog(){
        String openLog = AndroidManager.getOpenLog();
        return openLog.equals("true");
    }

    public static void d(String tag,String msg){
        if (canShowLog()){
            Log.d(" TEXAS Java " + tag,msg);
        }
    }
}

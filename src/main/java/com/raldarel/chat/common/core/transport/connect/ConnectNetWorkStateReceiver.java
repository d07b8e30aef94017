/*
 * Reacts to connectivity broadcasts by asking the shared transport to reconnect whenever the
 * active network is connected; any exception is logged and swallowed.
 */
package com.raldarel.chat.common.core.transport.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.log.SDKLog;

public class ConnectNetWorkStateReceiver extends BroadcastReceiver {

   private static final String TAG = "ConnectNetWorkStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {

            if(SDKLog.isDebugLoggable()){
                SDKLog.d(TAG,"onReceive");
            }

            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if(SDKLog.isDebugLoggable()){
                SDKLog.d(TAG,"onReceive networkInfo: " + networkInfo);
            }
            // A null network info means there is no active network, so nothing is done; a network
            // that is present but not connected is skipped too.
            if(networkInfo != null && networkInfo.isConnected()){
                //网络通知时候优先一次建立连接
                ChatCoreManager.getInstance().getTransport().reconnect();
            }
        }catch (Exception e){
            SDKLog.e(TAG,"onReceive err: ",e);
        }
    }
}

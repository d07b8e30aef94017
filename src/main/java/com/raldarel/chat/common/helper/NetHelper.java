package com.raldarel.chat.common.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.raldarel.chat.common.core.ChatCoreManager;

/**
 * Description：Network state, read with the context the chat core was initialised with
 */
public class NetHelper {

    /**
     * False before the chat core has a context, and when the state cannot be read
     * (ACCESS_NETWORK_STATE)
     *
     * @return
     */
    public static boolean isNetworkConnected() {
        Context context = ChatCoreManager.getInstance().getContext();
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager == null) {
                return false;
            }
            NetworkInfo networkInfo = manager.getActiveNetworkInfo();
            return networkInfo != null && networkInfo.isConnected();
        } catch (Exception e) {
            return false;
        }
    }
}

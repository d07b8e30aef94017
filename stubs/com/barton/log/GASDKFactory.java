package com.barton.log;

import com.barton.log.builder.GAConfiguration;
import com.barton.log.logapi.IGASDK;

/** Stand-in for the maker's analytics SDK (not served): makes an analytics client. */
public class GASDKFactory {
    public static IGASDK createGASDK(GAConfiguration configuration) {
        return new GASDK(configuration);
    }
}

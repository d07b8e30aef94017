package com.alritra.gamesdk.log.gasdk;

import com.alritra.gamesdk.api.SDKWrapper;
import com.barton.log.builder.ParamsBuilder;

/** Stand-in for the maker's game SDK (not served): event parameters with the SDK's own fields first. */
public class SDKParamsBuilder {
    public static ParamsBuilder newInstance() {
        return ParamsBuilder.newInstance().append("sdk_uid", SDKWrapper.getInstance().getUid());
    }
}

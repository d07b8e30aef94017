package com.barton.log;

import android.util.Log;

import com.barton.log.builder.GAConfiguration;
import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.EventType;
import com.barton.log.logapi.IGASDK;

/**
 * Stand-in for the maker's analytics SDK (not served). It does not upload: each event is written
 * to the log under the tag "GASDK" with the project, the user and its parameters.
 */
public class GASDK implements IGASDK {
    public static final String TAG = "GASDK";
    private final GAConfiguration configuration;
    private String userId = "";

    GASDK(GAConfiguration configuration) {
        this.configuration = configuration;
    }

    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void track(String eventId, ParamsBuilder params) {
        Log.i(TAG, configuration.projectId + " " + configuration.baseUrl + " user=" + userId + " " + eventId + " "
                + (params == null ? "{}" : params.toString()));
    }

    @Override
    public void track(EventType type, String eventId, ParamsBuilder params) {
        track(type + "/" + eventId, params);
    }
}

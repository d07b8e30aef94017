package com.barton.log.logapi;

import com.barton.log.builder.ParamsBuilder;
import com.barton.log.ebarton.EventType;

/** Stand-in for the maker's analytics SDK (not served): the client that events are tracked with. */
public interface IGASDK {
    void setUserId(String userId);

    void track(String eventId, ParamsBuilder params);

    void track(EventType type, String eventId, ParamsBuilder params);
}

/*
 * Carries the parameters of a JSON group operation. Only fields marked @Expose take part in Gson
 * serialization when the Gson instance is set to require the annotation. Each constructor leaves
 * the fields it does not take as null.
 */
package com.raldarel.kchat.core.transport.proto.json.model;

import com.google.gson.annotations.Expose;

import java.util.List;

/**
 * JSON方式操作参数
 */
public class GroupOperationParam {

    @Expose
    private String channelId;
    @Expose
    private String name;
    @Expose
    private List<Long> userIds;

    public GroupOperationParam(String channelId) {
        this(channelId, null, null);
    }

    public GroupOperationParam(String channelId, String name) {
        this(channelId, name, null);
    }

    /**
     * Takes no channel id, for example new GroupOperationParam("team", ids). A literal null as the
     * second argument would be ambiguous between this overload and the (String, String) one.
     */
    public GroupOperationParam(String name, List<Long> userIds) {
        this(null, name, userIds);
    }

    /**
     * Stores the list reference as given, so later changes to that list are seen here.
     */
    public GroupOperationParam(String channelId, String name, List<Long> userIds) {
        this.channelId = channelId;
        this.name = name;
        this.userIds = userIds;
    }
}

/*
 * Carries the app id, message id, channel id and channel type that identify a message to recall;
 * only the constructor sets the fields.
 */
package com.raldarel.kchat.core.model;

import com.google.gson.annotations.Expose;

public class RecallMessage {
    @Expose
    private int appId;
    @Expose
    private String messageId;
    @Expose
    private String channelId;
    @Expose
    private int channelType;

    public RecallMessage(int appId, String messageId, String channelId,
                         int channelType) {
        this.appId = appId;
        this.messageId = messageId;
        this.channelId = channelId;
        this.channelType = channelType;
    }

}

/*
 * Generic command envelope holding a request id, a command name, a send time stored as text and
 * typed params, all marked @Expose for Gson. Both generators draw from one static counter, so
 * string ids and int ids share a single sequence within the process.
 */
package com.raldarel.chat.common.core.model;

import com.google.gson.annotations.Expose;

import java.util.concurrent.atomic.AtomicInteger;

public class ChatCmd<T> {

    /**
     * 用于生成协议id
     */
    private static final AtomicInteger REQUEST_ID = new AtomicInteger();
    @Expose
    private String requestId;
    @Expose
    private String cmd;
    @Expose
    private String sendTime;
    @Expose
    private T params;

    public ChatCmd(String requestId, String cmd, long sendTime, T params) {
        this.requestId = requestId;
        this.cmd = cmd;
        // The long is kept as decimal text, e.g. 42L becomes "42".
        this.sendTime = String.valueOf(sendTime);
        this.params = params;
    }


    public String getRequestId() {
        return requestId;
    }

    public String getCmd() {
        return cmd;
    }

    /**
     * The first id is "0"; the counter restarts at zero in each new process.
     */
    public static String generateRequestId() {
        return String.valueOf(REQUEST_ID.getAndIncrement());
    }

    public static int generateRequestIdForInt() {
        return REQUEST_ID.getAndIncrement();
    }

}

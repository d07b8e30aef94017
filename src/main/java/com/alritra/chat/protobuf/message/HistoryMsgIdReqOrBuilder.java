package com.alritra.chat.protobuf.message;

import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

/**
 * Read side shared by HistoryMsgIdReq and its Builder, so code can read channelMsgIdMap and
 * needReadMark from either. The keyed lookups reject null keys.
 */
public interface HistoryMsgIdReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.alritra.chat.protobuf.message.HistoryMsgIdReq)
        MessageOrBuilder {

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */
    int getChannelMsgIdMapCount();

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */
    boolean containsChannelMsgIdMap(
            String key);

    /**
     * Use {@link #getChannelMsgIdMapMap()} instead.
     */
    @Deprecated
    Map<String, Long> getChannelMsgIdMap();

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */
    Map<String, Long> getChannelMsgIdMapMap();

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */

    long getChannelMsgIdMapOrDefault(
            String key,
            long defaultValue);

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */

    long getChannelMsgIdMapOrThrow(
            String key);

    /**
     * <code>bool needReadMark = 2;</code>
     */
    boolean getNeedReadMark();
}

/*
 * Declares the read accessors that the ForwardMsgRet message and its builder both offer. They
 * cover an optional CommonResult with a presence check, and a map from string keys to boolean
 * results. That map can be read whole, counted, probed by key, or looked up through its OrDefault
 * and OrThrow accessors.
 */
package com.alritra.chat.protobuf.message;

import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

import java.util.Map;

public interface ForwardMsgRetOrBuilder extends
        // @@protoc_insertion_point(interface_extends:protobuf.ForwardMsgRet)
        MessageOrBuilder {

    boolean hasResult();

    CommonResult getResult();

    CommonResultOrBuilder getResultOrBuilder();

    int getChannelResultCount();

    boolean containsChannelResult(
            String key);

    /**
     * Use {@link #getChannelResultMap()} instead.
     */
    @Deprecated
    Map<String, Boolean> getChannelResult();

    Map<String, Boolean> getChannelResultMap();

    boolean getChannelResultOrDefault(
            String key,
            boolean defaultValue);

    boolean getChannelResultOrThrow(
            String key);
}

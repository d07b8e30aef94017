/*
 * Read access to the result of a group-status change: an optional CommonChannel and an optional
 * CommonResult, each with a presence check, a value getter and an OrBuilder view.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

public interface ModifyGroupStatusRetOrBuilder extends
        MessageOrBuilder {

    boolean hasChannelBase();

    CommonChannel getChannelBase();

    CommonChannelOrBuilder getChannelBaseOrBuilder();

    boolean hasResult();

    CommonResult getResult();

    CommonResultOrBuilder getResultOrBuilder();
}

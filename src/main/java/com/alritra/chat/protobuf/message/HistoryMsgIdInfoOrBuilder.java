/*
 * Declares the read accessors that the HistoryMsgIdInfo message and its builder both offer: an
 * optional CommonResult with a presence check, a channel id as a String or as raw bytes, an
 * indexed list of long message ids with its count, and a long read mark.
 */
package com.alritra.chat.protobuf.message;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

import java.util.List;

public interface HistoryMsgIdInfoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:protobuf.HistoryMsgIdInfo)
        MessageOrBuilder {

    boolean hasResult();

    CommonResult getResult();

    CommonResultOrBuilder getResultOrBuilder();

    String getChannelId();

    ByteString
    getChannelIdBytes();

    List<Long> getMsgIdListList();

    int getMsgIdListCount();

    long getMsgIdList(int index);

    long getReadMark();
}

/*
 * Declares the read accessors that the HistoryMsgIdRet message and its builder both offer for a
 * list of HistoryMsgIdInfo entries: the whole list, one entry by index, the count, and OrBuilder
 * views.
 */
package com.alritra.chat.protobuf.message;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface HistoryMsgIdRetOrBuilder extends
        // @@protoc_insertion_point(interface_extends:protobuf.HistoryMsgIdRet)
        MessageOrBuilder {

    List<HistoryMsgIdInfo>
    getChannelMsgListList();

    HistoryMsgIdInfo getChannelMsgList(int index);

    int getChannelMsgListCount();

    List<? extends HistoryMsgIdInfoOrBuilder>
    getChannelMsgListOrBuilderList();

    HistoryMsgIdInfoOrBuilder getChannelMsgListOrBuilder(
            int index);
}

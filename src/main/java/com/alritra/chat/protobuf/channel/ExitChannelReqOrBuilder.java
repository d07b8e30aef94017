package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access to channelList shared by ExitChannelReq and its Builder, so the same code can read
 * either one.
 */
public interface ExitChannelReqOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.alritra.chat.protobuf.channel.ExitChannelReq)
        MessageOrBuilder {

    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    List<CommonChannel>
    getChannelListList();
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    CommonChannel getChannelList(int index);
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    int getChannelListCount();
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    List<? extends CommonChannelOrBuilder>
    getChannelListOrBuilderList();
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    CommonChannelOrBuilder getChannelListOrBuilder(
            int index);
}

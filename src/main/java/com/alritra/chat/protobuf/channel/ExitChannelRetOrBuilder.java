package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

/**
 * Read access shared by ExitChannelRet and its Builder, so read-only code can accept either one.
 * Index-based getters throw for an index outside 0 to count minus 1.
 */
public interface ExitChannelRetOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.alritra.chat.protobuf.channel.ExitChannelRet)
        MessageOrBuilder {

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    List<ExitChannelResult>
    getChannelListList();

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    ExitChannelResult getChannelList(int index);

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    int getChannelListCount();

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    List<? extends ExitChannelResultOrBuilder>
    getChannelListOrBuilderList();

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    ExitChannelResultOrBuilder getChannelListOrBuilder(
            int index);
}

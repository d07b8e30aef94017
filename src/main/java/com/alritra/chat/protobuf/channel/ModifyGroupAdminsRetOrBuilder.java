package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

/**
 * <pre>
 * 设置或取消群管理员返回
 * </pre>
 */
public interface ModifyGroupAdminsRetOrBuilder
        extends MessageOrBuilder {

    /**
     * <pre>
     * 返回码
     * </pre>
     */
    boolean hasResult();

    /**
     * <pre>
     * 返回码
     * </pre>
     */
    CommonResult getResult();

    /**
     * <pre>
     * 返回码
     * </pre>
     */
    CommonResultOrBuilder getResultOrBuilder();

    /**
     * <pre>
     * 群聊会话
     * </pre>
     */
    boolean hasChannelBase();

    /**
     * <pre>
     * 群聊会话
     * </pre>
     */
    CommonChannel getChannelBase();

    /**
     * <pre>
     * 群聊会话
     * </pre>
     */
    CommonChannelOrBuilder getChannelBaseOrBuilder();
}

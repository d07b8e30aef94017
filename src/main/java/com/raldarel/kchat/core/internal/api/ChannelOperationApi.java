package com.raldarel.kchat.core.internal.api;

import com.raldarel.kchat.core.model.ChannelBase;

import java.util.List;

/**
 * 注意：以下方法异步处理，不一定会实时调到。避免对数据及时性有一定要求的业务调度
 * <p> 频道对象相关接口。
 */
public interface ChannelOperationApi {

    /**
     *  删除频道会话，并通知服务器清理历史消息。
     *  @see ChannelOperationApi#clearMessage(ChannelBase, long)
     * @param channelBase 频道对象
     */
    void delete(ChannelBase channelBase);

    /**
     * 清理频道消息。
     *
     * @param channelBase 频道对象
     * @param clearMessageId 发送给服务器的清理位置
     *
     */
    void clearMessage(ChannelBase channelBase, long clearMessageId);

    /**
     * 标记已读。
     *
     * @param channelBase 频道对象
     * @param lastReadMessageId 最后一条已读消息id
     */
    void markAsRead(ChannelBase channelBase, long lastReadMessageId);

    /**
     * 设置频道置顶时间。
     *
     * @param channelBase  频道对象
     * @param top 是否置顶
     * @param timeMillis 置顶时间
     * @param isPersist 是否上传设置
     */
    void setTopTime(ChannelBase channelBase, boolean top, long timeMillis, boolean isPersist);

    /**
     * 设置频道免打扰状态。
     *
     * @param channelBase 频道对象
     * @param status      免打扰状态
     * @param isPersist   是否上传设置
     */
    void setNotificationStatus(ChannelBase channelBase, int status, boolean isPersist);

    /**
     * 存草稿数据，异步落库
     *
     * @param channelBase 频道对象
     * @param content     草稿内容
     * @param time        草稿时间
     */
    void saveDraft(ChannelBase channelBase, String content, long time);

    /**
     * 加入单个频道，内部调用{@link #joinChannels}
     *
     * @param channelBase 频道对象
     */
    void joinChannel(ChannelBase channelBase);


    /**
     * 加入频道
     *
     * @param channelList 频道list对象
     */
    void joinChannels(List<ChannelBase> channelList);

    /**
     * 退出频道。
     *
     * @param channelList 退出频道的列表
     */
    void exitChannels(List<ChannelBase> channelList);

    /**
     * 清理缓存
     */
    void destroy();
}

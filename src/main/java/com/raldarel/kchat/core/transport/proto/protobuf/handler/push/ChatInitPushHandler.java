/*
 * Turns the server's initial push into one InitPushEntry and hands it to the ChatHandler in a
 * single call. The payload holds four collections: channels, per-type channel configs, per-channel
 * name and picture data, and a sender map. Each is copied into SDK model objects, and null
 * elements are skipped. An empty or absent collection is logged as an error but still passed on as
 * an empty list or array. The current user's property is built separately and may stay null. Any
 * exception during conversion is logged and swallowed, and the handler callback is then not
 * invoked.
 */
package com.raldarel.kchat.core.transport.proto.protobuf.handler.push;

import androidx.collection.LongSparseArray;

import com.raldarel.chat.common.core.transport.proto.ChatPackage;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.handler.ChatHandler;
import com.raldarel.kchat.core.model.ChannelBase;
import com.raldarel.kchat.core.model.ChannelProperty;
import com.raldarel.kchat.core.model.ChannelTypeConfig;
import com.raldarel.kchat.core.model.UserProperty;
import com.raldarel.kchat.core.transport.ChatMessageBaseHandler;
import com.raldarel.kchat.core.transport.InitPushEntry;
import com.raldarel.kchat.core.transport.proto.protobuf.internal.UserFactory;
import com.alritra.chat.protobuf.channel.ChannelConfig;
import com.alritra.chat.protobuf.channel.ChannelData;
import com.alritra.chat.protobuf.channel.CommonChannel;
import com.alritra.chat.protobuf.channel.InitPush;
import com.alritra.chat.protobuf.config.ServerUserInfo;
import com.alritra.chat.protobuf.message.SenderInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ChatInitPushHandler extends ChatMessageBaseHandler {
    private static final String TAG = "ChatInitPushHandler";

    public ChatInitPushHandler(ChatHandler handler) {
        super(handler);
    }

    @Override
    public void handlerMessage(ChatPackage chatPackage) {
        try {
            // The cast assumes the package routed here carries an InitPush; any other payload type
            // throws ClassCastException, which the catch below logs.
            InitPush initPush = (InitPush) chatPackage.getPayload();
            if (initPush == null) {
                SDKLog.e(TAG, "init push is null");
                return;
            }
            List<CommonChannel> channelList = initPush.getChannelListList();
            // The size only presizes the output list, so a null list gives capacity 0 and an empty
            // ArrayList.
            int channelListSize = channelList == null ? 0 : channelList.size();
            List<ChannelBase> channels = new ArrayList<>(channelListSize);
            // An empty channel list is logged but not fatal: processing goes on so configs, data
            // and users still reach the handler.
            if (channelList == null || channelList.isEmpty()) {
                SDKLog.e(TAG, "init push channel list is null");
            } else {
                for (CommonChannel channel : channelList) {
                    if (channel != null) {
                        // Only id and type are kept; other fields of CommonChannel are dropped
                        // here.
                        ChannelBase channelBase = new ChannelBase(channel.getChannelId(), channel.getChannelType());
                        channels.add(channelBase);
                    }
                }
            }
            List<ChannelConfig> configList = initPush.getChannelConfigListList();
            int configListSize = configList == null ? 0 : configList.size();
            List<ChannelTypeConfig> configs = new ArrayList<>(configListSize);
            if (configList == null || configList.isEmpty()) {
                SDKLog.e(TAG, "init push channel config is null");
            } else {
                for (ChannelConfig channelConfig : configList) {
                    if (channelConfig != null) {
                        // Arguments are positional, so their order must match the
                        // ChannelTypeConfig constructor.
                        ChannelTypeConfig channelTypeConfig = new ChannelTypeConfig(channelConfig.getChannelType(),
                                channelConfig.getJoinByType(), channelConfig.getExclusiveGroup(), channelConfig.getMaxUserNum(),
                                channelConfig.getName(), channelConfig.getSelectName(), channelConfig.getImageName(),
                                channelConfig.getUserSelectGroup());
                        configs.add(channelTypeConfig);
                    }
                }
            }
            List<ChannelData> dataList = initPush.getChannelDataListList();
            int dataListSize = dataList == null ? 0 : dataList.size();
            List<ChannelProperty> datas = new ArrayList<>(dataListSize);
            if (dataList == null || dataList.isEmpty()) {
                SDKLog.e(TAG, "init push channel data is null");
            } else {
                for (ChannelData data : dataList) {
                    // Entries without a channel base are skipped, because each property is keyed
                    // by a ChannelBase rebuilt from that base's id and type.
                    if (data != null && data.getChannelBase() != null) {
                        ChannelProperty property = new ChannelProperty(new ChannelBase(data.getChannelBase().getChannelId(),
                                data.getChannelBase().getChannelType()), data.getName(), data.getPic());
                        datas.add(property);
                    }
                }
            }
            Map<Long, SenderInfo> sendertMap = initPush.getSendUserMapMap();
            int sendertMapSize = sendertMap == null ? 0 : sendertMap.size();
            LongSparseArray<UserInfo> users = new LongSparseArray<>(sendertMapSize);
            if (sendertMap == null || sendertMap.isEmpty()) {
                SDKLog.e(TAG, "init push send user is null");
            } else {
                for (Map.Entry<Long, SenderInfo> entry : sendertMap.entrySet()) {
                    // LongSparseArray keys are primitive longs, so the boxed key is unboxed on
                    // put; null keys and values are filtered first.
                    if (entry != null && entry.getKey() != null && entry.getValue() != null) {
                        UserInfo userInfo = UserFactory.INSTANCE.createUserExtra(entry.getValue());
                        users.put(entry.getKey(), userInfo);
                    }
                }
            }
            ServerUserInfo serverUserInfo = initPush.getSelfServerUser();
            // Stays null when the self user is absent, so consumers of InitPushEntry must accept a
            // null current user property.
            UserProperty currentUserProperty = null;
            if (serverUserInfo == null) {
                SDKLog.e(TAG, "init push server user info is null");
            } else {
                currentUserProperty = UserFactory.INSTANCE.createUserProperty(serverUserInfo);
            }
            // The entry is built and delivered once, after all conversions finish, even when every
            // collection is empty.
            InitPushEntry entry = new InitPushEntry(channels, configs, datas, users, currentUserProperty);
            handler.onHandlerInitPush(entry);
        } catch (Exception e) {
            SDKLog.e(TAG, "handlerMessage err: ", e);
        }
    }
}

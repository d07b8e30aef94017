/*
 * Read-only accessors for a startup push message, shared by the built message and its builder
 * because both extend MessageOrBuilder. The message holds the current user's server record, two
 * user lookup maps keyed by long ids, a channel setting map keyed by string, and three repeated
 * channel lists. Each map is read by key through contains, OrDefault or OrThrow, or taken whole;
 * each list is read by index, by count, or as a whole list.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;

public interface InitPushOrBuilder extends
        MessageOrBuilder {

    /**
     * Only this presence check tells an unset self server user apart from one that was set to
     * default values.
     */
    boolean hasSelfServerUser();

    com.alritra.chat.protobuf.config.ServerUserInfo getSelfServerUser();

    com.alritra.chat.protobuf.config.ServerUserInfoOrBuilder getSelfServerUserOrBuilder();

    int getSendUserMapCount();

    boolean containsSendUserMap(
            long key);
    /**
     * Use {@link #getSendUserMapMap()} instead.
     */
    @Deprecated
    java.util.Map<Long, com.alritra.chat.protobuf.message.SenderInfo>
    getSendUserMap();

    java.util.Map<Long, com.alritra.chat.protobuf.message.SenderInfo>
    getSendUserMapMap();

    /**
     * When the key is absent the caller's defaultValue comes back, while the OrThrow variant
     * signals absence by throwing; so a lookup of a missing id 5 with a fallback returns the
     * fallback.
     */
    com.alritra.chat.protobuf.message.SenderInfo getSendUserMapOrDefault(
            long key,
            com.alritra.chat.protobuf.message.SenderInfo defaultValue);

    com.alritra.chat.protobuf.message.SenderInfo getSendUserMapOrThrow(
            long key);

    int getUserMapCount();

    boolean containsUserMap(
            long key);
    /**
     * Use {@link #getUserMapMap()} instead.
     */
    @Deprecated
    java.util.Map<Long, com.alritra.chat.protobuf.config.UserInfo>
    getUserMap();

    java.util.Map<Long, com.alritra.chat.protobuf.config.UserInfo>
    getUserMapMap();

    com.alritra.chat.protobuf.config.UserInfo getUserMapOrDefault(
            long key,
            com.alritra.chat.protobuf.config.UserInfo defaultValue);

    com.alritra.chat.protobuf.config.UserInfo getUserMapOrThrow(
            long key);

    int getChannelSettingMapCount();

    /**
     * Setting keys are strings here, unlike the long ids that key the two user maps above.
     */
    boolean containsChannelSettingMap(
            String key);
    /**
     * Use {@link #getChannelSettingMapMap()} instead.
     */
    @Deprecated
    java.util.Map<String, UserChannelSetting>
    getChannelSettingMap();

    java.util.Map<String, UserChannelSetting>
    getChannelSettingMapMap();

    UserChannelSetting getChannelSettingMapOrDefault(
            String key,
            UserChannelSetting defaultValue);

    UserChannelSetting getChannelSettingMapOrThrow(
            String key);

    java.util.List<CommonChannel>
    getChannelListList();

    /**
     * The index must lie from zero to getChannelListCount() minus one.
     */
    CommonChannel getChannelList(int index);

    int getChannelListCount();

    java.util.List<? extends CommonChannelOrBuilder>
    getChannelListOrBuilderList();

    CommonChannelOrBuilder getChannelListOrBuilder(
            int index);

    java.util.List<ChannelData>
    getChannelDataListList();

    ChannelData getChannelDataList(int index);

    int getChannelDataListCount();

    java.util.List<? extends ChannelDataOrBuilder>
    getChannelDataListOrBuilderList();

    ChannelDataOrBuilder getChannelDataListOrBuilder(
            int index);

    java.util.List<ChannelConfig>
    getChannelConfigListList();

    ChannelConfig getChannelConfigList(int index);

    int getChannelConfigListCount();

    java.util.List<? extends ChannelConfigOrBuilder>
    getChannelConfigListOrBuilderList();

    ChannelConfigOrBuilder getChannelConfigListOrBuilder(
            int index);
}

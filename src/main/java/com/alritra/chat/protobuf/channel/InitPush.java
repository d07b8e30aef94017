/*
 * Holds one push payload as a protocol buffer message and provides a Builder that assembles it.
 * The payload has three lists (channels, channel configs, channel data), three maps (user and
 * sender records keyed by long ids, channel settings keyed by string) and one optional server-user
 * record. PARSER feeds bytes into the streaming constructor, which fills fields tag by tag and
 * freezes the lists it allocated. The Builder edits lists copy-on-write, then buildPartial freezes
 * its lists and maps and passes them by reference to the new message. Messages write fields in
 * number order and cache their size and hash. The server-user presence bit is 0x20 in the Builder
 * but 0x1 in the message.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.AbstractMessageLite;
import com.alritra.chat.protobuf.config.ServerUserInfo;
import com.alritra.chat.protobuf.config.ServerUserInfoOrBuilder;
import com.alritra.chat.protobuf.config.UserInfo;
import com.alritra.chat.protobuf.message.SenderInfo;

/**
 * Instances are read-only once constructed. Every field is set either by the streaming constructor
 * or by Builder.buildPartial, and the getters below hand out the stored lists and maps without
 * copying them.
 */
public final class InitPush extends
        com.google.protobuf.GeneratedMessageV3 implements
        InitPushOrBuilder {
    /**
     * Wire field numbers for each field; hashCode mixes them in. Each must agree with the tags
     * parsed below, where tag = number * 8 + 2 for these length-delimited fields, so field 7
     * arrives as tag 58.
     */
    public static final int CHANNELSETTINGMAP_FIELD_NUMBER = 7;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message: newBuilder starts from it, getDefaultInstanceForType returns it, and
     * Builder.mergeFrom(InitPush) treats it as a no-op by identity.
     */
    private static final InitPush DEFAULT_INSTANCE;

    static {
        // Runs before PARSER below is assigned, which works because the no-argument constructor
        // reads no static field of this class.
        DEFAULT_INSTANCE = new InitPush();
    }

    public static final int CHANNELLIST_FIELD_NUMBER = 1;
    public static final int CHANNELCONFIGLIST_FIELD_NUMBER = 2;
    public static final int USERMAP_FIELD_NUMBER = 3;
    /**
     * Single parser for the type. Every parseFrom and parseDelimitedFrom overload, and
     * Builder.mergeFrom on a CodedInputStream, ends up here, and each call builds a fresh message
     * through the streaming constructor.
     */
    private static final com.google.protobuf.Parser<InitPush>
            PARSER = new com.google.protobuf.AbstractParser<InitPush>() {
        public InitPush parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return new InitPush(input, extensionRegistry);
        }
    };
    public static final int CHANNELDATALIST_FIELD_NUMBER = 4;
    public static final int SENDUSERMAP_FIELD_NUMBER = 5;
    public static final int SELFSERVERUSER_FIELD_NUMBER = 6;
    /**
     * Never null: starts as the shared empty list and is replaced only by a parsed ArrayList
     * wrapped read-only, or by the list a Builder hands over in buildPartial.
     */
    private java.util.List<CommonChannel> channelList_;
    private java.util.List<ChannelConfig> channelConfigList_;
    /**
     * Stays null when no entry was parsed or built in; readers go through internalGetUserMap,
     * which substitutes an empty map.
     */
    private com.google.protobuf.MapField<
            java.lang.Long, UserInfo> userMap_;
    private java.util.List<ChannelData> channelDataList_;
    private com.google.protobuf.MapField<
            java.lang.Long, SenderInfo> sendUserMap_;
    /**
     * May be null. Whether the field is present comes from bit 0x1 of bitField0_, not from
     * nullness, and the getters substitute the default instance when it is null.
     */
    private ServerUserInfo selfServerUser_;
    private com.google.protobuf.MapField<java.lang.String, UserChannelSetting> channelSettingMap_;
    /**
     * Only bit 0x1 is used in the message, marking selfServerUser_ as present;
     * Builder.buildPartial maps its own bit 0x20 onto it.
     */
    private int bitField0_;
    /**
     * Cached result of isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    // Use InitPush.newBuilder() to construct.
    private InitPush(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Fields start as Java defaults here, so the lists are null until Builder.buildPartial
        // assigns every one of them right after this call.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of parsing. Maps and selfServerUser_ stay
     * null, which the getters turn into empty maps and the default record.
     */
    private InitPush() {
        channelList_ = java.util.Collections.emptyList();
        channelConfigList_ = java.util.Collections.emptyList();
        channelDataList_ = java.util.Collections.emptyList();
    }

    @Override
    protected Object newInstance(
            com.google.protobuf.GeneratedMessageV3.UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a blank instance of this type without going through a
        // Builder.
        return new InitPush();
    }

    @Override
    public final com.google.protobuf.UnknownFieldSet getUnknownFields() {
        // Holds fields read with tags this class does not handle, kept so writeTo and
        // getSerializedSize carry them through unchanged.
        return this.unknownFields;
    }

    private InitPush(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // Calling the no-argument constructor first means every list is a non-null empty list even
        // when the input holds no fields at all.
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Local bit set recording which collection this parse has already allocated: 0x1 channel
        // list, 0x2 config list, 0x4 user map, 0x8 data list, 0x10 sender map, 0x40 setting map.
        // The finally block reads it to decide which lists to freeze.
        int i = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is used up, and the first case turns that into
                // the end of the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags not matched by any case below go to unknownFields; a false return from
                    // parseUnknownField also ends the loop.
                    default: {
                        if (!parseUnknownField(input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Field 1, length-delimited: 1 * 8 + 2 = 10. The first occurrence swaps the
                    // shared empty list for an ArrayList and sets bit 0x1, so later occurrences
                    // append in wire order.
                    case 10: {
                        if (((i & 0x00000001) == 0)) {
                            channelList_ = new java.util.ArrayList<CommonChannel>();
                            i |= 0x00000001;
                        }
                        channelList_.add(
                                input.readMessage(CommonChannel.parser(), extensionRegistry));
                        break;
                    }
                    // Field 2 (2 * 8 + 2 = 18), channel configs, collected the same way under bit
                    // 0x2.
                    case 18: {
                        if (((i & 0x00000002) == 0)) {
                            channelConfigList_ = new java.util.ArrayList<ChannelConfig>();
                            i |= 0x00000002;
                        }
                        channelConfigList_.add(
                                input.readMessage(ChannelConfig.parser(), extensionRegistry));
                        break;
                    }
                    // Field 3 (tag 26): each occurrence is one map entry message holding a long
                    // key and a UserInfo value. Putting it into the map means a key seen twice
                    // keeps the value read last.
                    case 26: {
                        if (((i & 0x00000004) == 0)) {
                            userMap_ = com.google.protobuf.MapField.newMapField(
                                    UserMapDefaultEntryHolder.defaultEntry);
                            i |= 0x00000004;
                        }
                        com.google.protobuf.MapEntry<java.lang.Long, UserInfo>
                                userMap__ = input.readMessage(
                                UserMapDefaultEntryHolder.defaultEntry.getParserForType(),
                                extensionRegistry);
                        userMap_.getMutableMap().put(
                                userMap__.getKey(), userMap__.getValue());
                        break;
                    }
                    // Field 4 (tag 34), channel data, appended in wire order under bit 0x8.
                    case 34: {
                        if (((i & 0x00000008) == 0)) {
                            channelDataList_ = new java.util.ArrayList<ChannelData>();
                            i |= 0x00000008;
                        }
                        channelDataList_.add(
                                input.readMessage(ChannelData.parser(), extensionRegistry));
                        break;
                    }
                    // Field 5 (tag 42): sender entries keyed by long, with the same last-one-wins
                    // handling of duplicate keys as the user map.
                    case 42: {
                        if (((i & 0x00000010) == 0)) {
                            sendUserMap_ = com.google.protobuf.MapField.newMapField(
                                    SendUserMapDefaultEntryHolder.defaultEntry);
                            i |= 0x00000010;
                        }
                        com.google.protobuf.MapEntry<java.lang.Long, SenderInfo>
                                sendUserMap__ = input.readMessage(
                                SendUserMapDefaultEntryHolder.defaultEntry.getParserForType(),
                                extensionRegistry);
                        sendUserMap_.getMutableMap().put(
                                sendUserMap__.getKey(), sendUserMap__.getValue());
                        break;
                    }
                    // Field 6 (tag 50) is a single message. If it already appeared earlier in the
                    // input, the new copy is merged into the old one rather than replacing it, so
                    // fields set only in the first copy survive.
                    case 50: {
                        ServerUserInfo.Builder subBuilder = null;
                        if (((bitField0_ & 0x00000001) != 0)) {
                            subBuilder = selfServerUser_.toBuilder();
                        }
                        selfServerUser_ =
                                input.readMessage(ServerUserInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(selfServerUser_);
                            selfServerUser_ = subBuilder.buildPartial();
                        }
                        // Marks the record present even when its content equals the default
                        // instance.
                        bitField0_ |= 0x00000001;
                        break;
                    }
                    // Field 7 (tag 58): string-keyed settings, with duplicates resolved by the
                    // last entry read. Bit 0x20 of the local set stays unused because field 6
                    // tracks presence in bitField0_ instead.
                    case 58: {
                        if (((i & 0x00000040) == 0)) {
                            channelSettingMap_ = com.google.protobuf.MapField.newMapField(
                                    ChannelSettingMapDefaultEntryHolder.defaultEntry);
                            i |= 0x00000040;
                        }
                        com.google.protobuf.MapEntry<java.lang.String, UserChannelSetting>
                                channelSettingMap__ = input.readMessage(
                                ChannelSettingMapDefaultEntryHolder.defaultEntry.getParserForType(),
                                extensionRegistry);
                        channelSettingMap_.getMutableMap().put(
                                channelSettingMap__.getKey(), channelSettingMap__.getValue());
                        break;
                    }
                }
            }
        } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            // Attaching this half-filled message lets a caller such as Builder.mergeFrom recover
            // the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped so callers see a single exception type that still
            // carries the partial message.
            throw new com.google.protobuf.InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Only lists this parse allocated are wrapped
            // read-only, since the others are still the shared immutable empty lists.
            if (((i & 0x00000001) != 0)) {
                channelList_ = java.util.Collections.unmodifiableList(channelList_);
            }
            if (((i & 0x00000002) != 0)) {
                channelConfigList_ = java.util.Collections.unmodifiableList(channelConfigList_);
            }
            if (((i & 0x00000008) != 0)) {
                channelDataList_ = java.util.Collections.unmodifiableList(channelDataList_);
            }
            // Unknown fields are fixed at this point whether parsing finished or failed part way.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema description held by the Channel class; the reflective accessor table and the map
     * entry holders below take their descriptors from the same place.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return Channel.internal_static_protobuf_InitPush_descriptor;
    }

    /**
     * Returns the one shared empty message, never a new instance.
     */
    public static InitPush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The same parser backs every static parseFrom overload below.
     */
    public static com.google.protobuf.Parser<InitPush> parser() {
        return PARSER;
    }

    /**
     * ByteBuffer and ByteString overloads hand the whole input to PARSER and report malformed
     * input as InvalidProtocolBufferException.
     */
    public static InitPush parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InitPush parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static InitPush parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * Mutable assembler for InitPush. Each list lives either in a plain java.util.List or, once a
     * nested builder is requested, in a RepeatedFieldBuilderV3, never both, and every accessor
     * checks which holder is active. Maps are MapField objects that copy themselves when frozen,
     * and the server-user record lives either in selfServerUser_ or in selfServerUserBuilder_.
     * After build or buildPartial hands data to a message, later edits copy it first.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            InitPushOrBuilder {
        /**
         * Bits 0x1, 0x2 and 0x8 mean this builder owns a private mutable ArrayList for the
         * channel, config and data lists; 0x20 means the server-user record is set. Maps need no
         * bit because MapField tracks its own mutability.
         */
        private int bitField0_;
        /**
         * Starts as the shared immutable empty list, which ensureChannelListIsMutable copies
         * before the first edit. Becomes null once getChannelListFieldBuilder takes it over.
         */
        private java.util.List<CommonChannel> channelList_ =
                java.util.Collections.emptyList();
        /**
         * Null until a nested builder is asked for. Once created it holds the list and stays in
         * charge until mergeFrom disposes it.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelListBuilder_;
        private java.util.List<ChannelConfig> channelConfigList_ =
                java.util.Collections.emptyList();
        private com.google.protobuf.RepeatedFieldBuilderV3<
                ChannelConfig, ChannelConfig.Builder, ChannelConfigOrBuilder> channelConfigListBuilder_;
        /**
         * Null until the first write; internalGetUserMap reads it as an empty map.
         */
        private com.google.protobuf.MapField<
                java.lang.Long, UserInfo> userMap_;
        private java.util.List<ChannelData> channelDataList_ =
                java.util.Collections.emptyList();
        private com.google.protobuf.RepeatedFieldBuilderV3<
                ChannelData, ChannelData.Builder, ChannelDataOrBuilder> channelDataListBuilder_;
        private com.google.protobuf.MapField<
                java.lang.Long, SenderInfo> sendUserMap_;
        /**
         * Used only while selfServerUserBuilder_ is null; getSelfServerUserFieldBuilder moves its
         * value into the field builder and nulls it.
         */
        private ServerUserInfo selfServerUser_;
        private com.google.protobuf.SingleFieldBuilderV3<
                ServerUserInfo, ServerUserInfo.Builder, ServerUserInfoOrBuilder> selfServerUserBuilder_;
        private com.google.protobuf.MapField<java.lang.String, UserChannelSetting> channelSettingMap_;

        // Construct using com.alritra.chat.protobuf.channel.InitPush.newBuilder()
        private Builder() {
            // When the runtime flag asks for it, every nested field builder is created up front,
            // so all edits go through them from the start.
            maybeForceBuilderInitialization();
        }

        private Builder(
                com.google.protobuf.GeneratedMessageV3.BuilderParent parent) {
            // Builder nested inside a parent builder, which is told about changes through
            // onChanged.
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return Channel.internal_static_protobuf_InitPush_descriptor;
        }

        /**
         * Lets reflective map access find the MapField by field number. Only 3, 5 and 7 are maps,
         * and any other number throws.
         */
        @SuppressWarnings({"rawtypes"})
        protected com.google.protobuf.MapField internalGetMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetUserMap();
                case 5:
                    return internalGetSendUserMap();
                case 7:
                    return internalGetChannelSettingMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Same lookup, but through the mutable accessors, which copy a frozen map and report a
         * change.
         */
        @SuppressWarnings({"rawtypes"})
        protected com.google.protobuf.MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 3:
                    return internalGetMutableUserMap();
                case 5:
                    return internalGetMutableSendUserMap();
                case 7:
                    return internalGetMutableChannelSettingMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Binds descriptor fields to this class's accessor methods the first time reflective
         * access needs them.
         */
        protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_InitPush_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            InitPush.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                getChannelListFieldBuilder();
                getChannelConfigListFieldBuilder();
                getChannelDataListFieldBuilder();
                getSelfServerUserFieldBuilder();
            }
        }

        /**
         * Resets every field to empty. A list without a field builder goes back to the shared
         * empty list and drops its ownership bit, while a list inside a field builder is emptied
         * in place.
         */
        public Builder clear() {
            super.clear();
            if (channelListBuilder_ == null) {
                channelList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                channelListBuilder_.clear();
            }
            if (channelConfigListBuilder_ == null) {
                channelConfigList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
            } else {
                channelConfigListBuilder_.clear();
            }
            // Goes through the mutable accessor so a map already handed to a built message is
            // copied first rather than cleared under it.
            internalGetMutableUserMap().clear();
            if (channelDataListBuilder_ == null) {
                channelDataList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
            } else {
                channelDataListBuilder_.clear();
            }
            internalGetMutableSendUserMap().clear();
            if (selfServerUserBuilder_ == null) {
                selfServerUser_ = null;
            } else {
                selfServerUserBuilder_.clear();
            }
            // The presence bit is cleared on both branches, so hasSelfServerUser reports false
            // afterwards.
            bitField0_ = (bitField0_ & ~0x00000020);
            internalGetMutableChannelSettingMap().clear();
            return this;
        }

        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return Channel.internal_static_protobuf_InitPush_descriptor;
        }

        public InitPush getDefaultInstanceForType() {
            return InitPush.getDefaultInstance();
        }

        /**
         * Throws only if the freshly built message reports itself uninitialized; isInitialized in
         * this class returns true on every call.
         */
        public InitPush build() {
            InitPush result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Passes the builder's current lists, maps and record to a new message by reference,
         * freezing them first so later builder edits copy instead of mutating the built message.
         */
        public InitPush buildPartial() {
            InitPush result = new InitPush(this);
            // Snapshot taken before the list bits are cleared below; only bit 0x20 is read from
            // it.
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (channelListBuilder_ == null) {
                // Wraps an owned ArrayList read-only and gives up ownership. With bitField0_ =
                // 0x21 the list is frozen, bitField0_ drops to 0x20, and the next add copies the
                // list into a fresh ArrayList.
                if (((bitField0_ & 0x00000001) != 0)) {
                    channelList_ = java.util.Collections.unmodifiableList(channelList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.channelList_ = channelList_;
            } else {
                result.channelList_ = channelListBuilder_.build();
            }
            if (channelConfigListBuilder_ == null) {
                if (((bitField0_ & 0x00000002) != 0)) {
                    channelConfigList_ = java.util.Collections.unmodifiableList(channelConfigList_);
                    bitField0_ = (bitField0_ & ~0x00000002);
                }
                result.channelConfigList_ = channelConfigList_;
            } else {
                result.channelConfigList_ = channelConfigListBuilder_.build();
            }
            // The same MapField object now backs both builder and message. makeImmutable makes the
            // builder's next write copy it through internalGetMutableUserMap.
            result.userMap_ = internalGetUserMap();
            result.userMap_.makeImmutable();
            if (channelDataListBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    channelDataList_ = java.util.Collections.unmodifiableList(channelDataList_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.channelDataList_ = channelDataList_;
            } else {
                result.channelDataList_ = channelDataListBuilder_.build();
            }
            result.sendUserMap_ = internalGetSendUserMap();
            result.sendUserMap_.makeImmutable();
            // Builder bit 0x20 becomes message bit 0x1. For example, from_bitField0_ = 0x20 gives
            // to_bitField0_ = 0x1, while an unset record leaves the message field null and absent.
            if (((from_bitField0_ & 0x00000020) != 0)) {
                if (selfServerUserBuilder_ == null) {
                    result.selfServerUser_ = selfServerUser_;
                } else {
                    result.selfServerUser_ = selfServerUserBuilder_.build();
                }
                to_bitField0_ |= 0x00000001;
            }
            result.channelSettingMap_ = internalGetChannelSettingMap();
            result.channelSettingMap_.makeImmutable();
            result.bitField0_ = to_bitField0_;
            // Records with the runtime that the builder's state was just captured by a message,
            // for its change tracking.
            onBuilt();
            return result;
        }

        /**
         * Copying is done by the base class; the override only narrows the return type to this
         * Builder.
         */
        public Builder clone() {
            return super.clone();
        }

        /**
         * These reflective setters delegate straight to the base class and return this Builder
         * type for chaining.
         */
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Takes the typed path when other is an InitPush; any other message type is merged
         * reflectively by the base class.
         */
        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof InitPush) {
                return mergeFrom((InitPush) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges field by field. Lists append other's items after this builder's, maps overwrite
         * on equal keys, and the server-user record is merged rather than replaced.
         */
        public Builder mergeFrom(InitPush other) {
            // Merging the empty default changes nothing, so it returns before touching onChanged.
            if (other == InitPush.getDefaultInstance()) return this;
            if (channelListBuilder_ == null) {
                if (!other.channelList_.isEmpty()) {
                    // When this side is empty it borrows other's read-only list and clears the
                    // ownership bit, so a later edit copies it instead of writing into other's
                    // list.
                    if (channelList_.isEmpty()) {
                        channelList_ = other.channelList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise an owned copy is made first and other's items are appended;
                        // for example, 2 local channels plus 3 from other gives 5 in that order.
                        ensureChannelListIsMutable();
                        channelList_.addAll(other.channelList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.channelList_.isEmpty()) {
                    // An empty field builder is discarded and other's list is adopted directly. A
                    // new field builder is then made only if the runtime flag demands it.
                    if (channelListBuilder_.isEmpty()) {
                        channelListBuilder_.dispose();
                        channelListBuilder_ = null;
                        channelList_ = other.channelList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        channelListBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getChannelListFieldBuilder() : null;
                    } else {
                        channelListBuilder_.addAllMessages(other.channelList_);
                    }
                }
            }
            if (channelConfigListBuilder_ == null) {
                if (!other.channelConfigList_.isEmpty()) {
                    if (channelConfigList_.isEmpty()) {
                        channelConfigList_ = other.channelConfigList_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                    } else {
                        ensureChannelConfigListIsMutable();
                        channelConfigList_.addAll(other.channelConfigList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.channelConfigList_.isEmpty()) {
                    if (channelConfigListBuilder_.isEmpty()) {
                        channelConfigListBuilder_.dispose();
                        channelConfigListBuilder_ = null;
                        channelConfigList_ = other.channelConfigList_;
                        bitField0_ = (bitField0_ & ~0x00000002);
                        channelConfigListBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getChannelConfigListFieldBuilder() : null;
                    } else {
                        channelConfigListBuilder_.addAllMessages(other.channelConfigList_);
                    }
                }
            }
            // Entries from other replace entries under the same key; keys present only in this
            // builder stay.
            internalGetMutableUserMap().mergeFrom(
                    other.internalGetUserMap());
            if (channelDataListBuilder_ == null) {
                if (!other.channelDataList_.isEmpty()) {
                    if (channelDataList_.isEmpty()) {
                        channelDataList_ = other.channelDataList_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensureChannelDataListIsMutable();
                        channelDataList_.addAll(other.channelDataList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.channelDataList_.isEmpty()) {
                    if (channelDataListBuilder_.isEmpty()) {
                        channelDataListBuilder_.dispose();
                        channelDataListBuilder_ = null;
                        channelDataList_ = other.channelDataList_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        channelDataListBuilder_ =
                                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getChannelDataListFieldBuilder() : null;
                    } else {
                        channelDataListBuilder_.addAllMessages(other.channelDataList_);
                    }
                }
            }
            internalGetMutableSendUserMap().mergeFrom(
                    other.internalGetSendUserMap());
            // An absent record in other leaves this builder's record as it is.
            if (other.hasSelfServerUser()) {
                mergeSelfServerUser(other.getSelfServerUser());
            }
            internalGetMutableChannelSettingMap().mergeFrom(
                    other.internalGetChannelSettingMap());
            // Unknown fields from other are merged into this builder's.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Builder-side check that returns true unconditionally.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a complete message from input and merges it into this builder through
         * mergeFrom(InitPush).
         */
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            InitPush parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On malformed input the partly parsed message is kept, so its fields still reach
                // the builder before the exception propagates. unwrapIOException rethrows an
                // underlying IOException when one caused the failure.
                parsedMessage = (InitPush) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on both success and failure; parsedMessage is null only if no message
                // object was produced at all.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Copy-on-write: when bit 0x1 is clear the current list may be shared (the empty list,
         * another message's list, or one handed to a built message), so it is copied into an
         * ArrayList before any write.
         */
        private void ensureChannelListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                channelList_ = new java.util.ArrayList<CommonChannel>(channelList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Returns a read-only view in plain-list mode, and the field builder's own message list
         * otherwise.
         */
        public java.util.List<CommonChannel> getChannelListList() {
            if (channelListBuilder_ == null) {
                return java.util.Collections.unmodifiableList(channelList_);
            } else {
                return channelListBuilder_.getMessageList();
            }
        }

        /**
         * Counts without forcing field-builder mode.
         */
        public int getChannelListCount() {
            if (channelListBuilder_ == null) {
                return channelList_.size();
            } else {
                return channelListBuilder_.getCount();
            }
        }

        /**
         * In plain-list mode an index outside 0 to count-1 raises the list's
         * IndexOutOfBoundsException.
         */
        public CommonChannel getChannelList(int index) {
            if (channelListBuilder_ == null) {
                return channelList_.get(index);
            } else {
                return channelListBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the item at index. Null is rejected with NullPointerException in plain-list
         * mode before the copy-on-write step.
         */
        public Builder setChannelList(
                int index, CommonChannel value) {
            if (channelListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelListIsMutable();
                channelList_.set(index, value);
                onChanged();
            } else {
                channelListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * Builds the given builder's message at call time, so later edits to builderForValue do
         * not reach this list.
         */
        public Builder setChannelList(
                int index, CommonChannel.Builder builderForValue) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                channelList_.set(index, builderForValue.build());
                onChanged();
            } else {
                channelListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends at the end. The null check comes before ensureChannelListIsMutable, so a
         * rejected value leaves the list and its ownership bit as they were.
         */
        public Builder addChannelList(CommonChannel value) {
            if (channelListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelListIsMutable();
                channelList_.add(value);
                onChanged();
            } else {
                channelListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later items right; an index equal to the count appends.
         */
        public Builder addChannelList(
                int index, CommonChannel value) {
            if (channelListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelListIsMutable();
                channelList_.add(index, value);
                onChanged();
            } else {
                channelListBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addChannelList(
                CommonChannel.Builder builderForValue) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                channelList_.add(builderForValue.build());
                onChanged();
            } else {
                channelListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addChannelList(
                int index, CommonChannel.Builder builderForValue) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                channelList_.add(index, builderForValue.build());
                onChanged();
            } else {
                channelListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends every item of values in iteration order through the library helper, after taking
         * an owned copy.
         */
        public Builder addAllChannelList(
                Iterable<? extends CommonChannel> values) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, channelList_);
                onChanged();
            } else {
                channelListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Drops back to the shared empty list rather than clearing in place, since the current
         * list may be shared with a built message.
         */
        public Builder clearChannelList() {
            if (channelListBuilder_ == null) {
                channelList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                channelListBuilder_.clear();
            }
            return this;
        }

        /**
         * Removes one item and shifts later items left, after copying first if the list is shared.
         */
        public Builder removeChannelList(int index) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                channelList_.remove(index);
                onChanged();
            } else {
                channelListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches this list into field-builder mode and returns an editable builder for the item
         * at index. Edits to that builder show up in the next build.
         */
        public CommonChannel.Builder getChannelListBuilder(
                int index) {
            return getChannelListFieldBuilder().getBuilder(index);
        }

        /**
         * Avoids creating a field builder: in plain-list mode the stored message itself is
         * returned.
         */
        public CommonChannelOrBuilder getChannelListOrBuilder(
                int index) {
            if (channelListBuilder_ == null) {
                return channelList_.get(index);
            } else {
                return channelListBuilder_.getMessageOrBuilder(index);
            }
        }

        public java.util.List<? extends CommonChannelOrBuilder>
        getChannelListOrBuilderList() {
            if (channelListBuilder_ != null) {
                return channelListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(channelList_);
            }
        }

        /**
         * Appends a default CommonChannel and returns its builder for in-place editing, which also
         * switches the list into field-builder mode.
         */
        public CommonChannel.Builder addChannelListBuilder() {
            return getChannelListFieldBuilder().addBuilder(
                    CommonChannel.getDefaultInstance());
        }

        public CommonChannel.Builder addChannelListBuilder(
                int index) {
            return getChannelListFieldBuilder().addBuilder(
                    index, CommonChannel.getDefaultInstance());
        }

        /**
         * Returns editable builders for every item, forcing field-builder mode.
         */
        public java.util.List<CommonChannel.Builder>
        getChannelListBuilderList() {
            return getChannelListFieldBuilder().getBuilderList();
        }

        /**
         * Lazily moves the list into a RepeatedFieldBuilderV3, passing whether this builder owns
         * it so the field builder knows whether it must copy before writing.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>
        getChannelListFieldBuilder() {
            if (channelListBuilder_ == null) {
                channelListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>(
                        channelList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // From here on the field builder is the only holder. Every accessor checks
                // channelListBuilder_ first, so none of them reads this null.
                channelList_ = null;
            }
            return channelListBuilder_;
        }

        /**
         * Same copy-on-write rule for the config list, guarded by bit 0x2.
         */
        private void ensureChannelConfigListIsMutable() {
            if (!((bitField0_ & 0x00000002) != 0)) {
                channelConfigList_ = new java.util.ArrayList<ChannelConfig>(channelConfigList_);
                bitField0_ |= 0x00000002;
            }
        }

        public java.util.List<ChannelConfig> getChannelConfigListList() {
            if (channelConfigListBuilder_ == null) {
                return java.util.Collections.unmodifiableList(channelConfigList_);
            } else {
                return channelConfigListBuilder_.getMessageList();
            }
        }

        public int getChannelConfigListCount() {
            if (channelConfigListBuilder_ == null) {
                return channelConfigList_.size();
            } else {
                return channelConfigListBuilder_.getCount();
            }
        }

        public ChannelConfig getChannelConfigList(int index) {
            if (channelConfigListBuilder_ == null) {
                return channelConfigList_.get(index);
            } else {
                return channelConfigListBuilder_.getMessage(index);
            }
        }

        /**
         * Config-list setters and adders mirror the channel-list ones: null is rejected in
         * plain-list mode, a copy is made before each change, and onChanged runs afterwards.
         */
        public Builder setChannelConfigList(
                int index, ChannelConfig value) {
            if (channelConfigListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelConfigListIsMutable();
                channelConfigList_.set(index, value);
                onChanged();
            } else {
                channelConfigListBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setChannelConfigList(
                int index, ChannelConfig.Builder builderForValue) {
            if (channelConfigListBuilder_ == null) {
                ensureChannelConfigListIsMutable();
                channelConfigList_.set(index, builderForValue.build());
                onChanged();
            } else {
                channelConfigListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addChannelConfigList(ChannelConfig value) {
            if (channelConfigListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelConfigListIsMutable();
                channelConfigList_.add(value);
                onChanged();
            } else {
                channelConfigListBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addChannelConfigList(
                int index, ChannelConfig value) {
            if (channelConfigListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelConfigListIsMutable();
                channelConfigList_.add(index, value);
                onChanged();
            } else {
                channelConfigListBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addChannelConfigList(
                ChannelConfig.Builder builderForValue) {
            if (channelConfigListBuilder_ == null) {
                ensureChannelConfigListIsMutable();
                channelConfigList_.add(builderForValue.build());
                onChanged();
            } else {
                channelConfigListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addChannelConfigList(
                int index, ChannelConfig.Builder builderForValue) {
            if (channelConfigListBuilder_ == null) {
                ensureChannelConfigListIsMutable();
                channelConfigList_.add(index, builderForValue.build());
                onChanged();
            } else {
                channelConfigListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllChannelConfigList(
                Iterable<? extends ChannelConfig> values) {
            if (channelConfigListBuilder_ == null) {
                ensureChannelConfigListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, channelConfigList_);
                onChanged();
            } else {
                channelConfigListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 0x2 instead of clearing in place.
         */
        public Builder clearChannelConfigList() {
            if (channelConfigListBuilder_ == null) {
                channelConfigList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000002);
                onChanged();
            } else {
                channelConfigListBuilder_.clear();
            }
            return this;
        }

        public Builder removeChannelConfigList(int index) {
            if (channelConfigListBuilder_ == null) {
                ensureChannelConfigListIsMutable();
                channelConfigList_.remove(index);
                onChanged();
            } else {
                channelConfigListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Requesting any config item builder moves the config list into field-builder mode.
         */
        public ChannelConfig.Builder getChannelConfigListBuilder(
                int index) {
            return getChannelConfigListFieldBuilder().getBuilder(index);
        }

        public ChannelConfigOrBuilder getChannelConfigListOrBuilder(
                int index) {
            if (channelConfigListBuilder_ == null) {
                return channelConfigList_.get(index);
            } else {
                return channelConfigListBuilder_.getMessageOrBuilder(index);
            }
        }

        public java.util.List<? extends ChannelConfigOrBuilder>
        getChannelConfigListOrBuilderList() {
            if (channelConfigListBuilder_ != null) {
                return channelConfigListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(channelConfigList_);
            }
        }

        public ChannelConfig.Builder addChannelConfigListBuilder() {
            return getChannelConfigListFieldBuilder().addBuilder(
                    ChannelConfig.getDefaultInstance());
        }

        public ChannelConfig.Builder addChannelConfigListBuilder(
                int index) {
            return getChannelConfigListFieldBuilder().addBuilder(
                    index, ChannelConfig.getDefaultInstance());
        }

        public java.util.List<ChannelConfig.Builder>
        getChannelConfigListBuilderList() {
            return getChannelConfigListFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                ChannelConfig, ChannelConfig.Builder, ChannelConfigOrBuilder>
        getChannelConfigListFieldBuilder() {
            // Hands the config list and its ownership bit 0x2 to the field builder, then nulls the
            // plain field.
            if (channelConfigListBuilder_ == null) {
                channelConfigListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        ChannelConfig, ChannelConfig.Builder, ChannelConfigOrBuilder>(
                        channelConfigList_,
                        ((bitField0_ & 0x00000002) != 0),
                        getParentForChildren(),
                        isClean());
                channelConfigList_ = null;
            }
            return channelConfigListBuilder_;
        }

        /**
         * Read-only view of the user map. A null field yields an empty MapField built from the
         * default entry, so readers never see null.
         */
        private com.google.protobuf.MapField<
                java.lang.Long, UserInfo> internalGetUserMap() {
            if (userMap_ == null) {
                return com.google.protobuf.MapField.emptyMapField(
                        UserMapDefaultEntryHolder.defaultEntry);
            }
            return userMap_;
        }

        /**
         * Write path for the user map. It reports a change, allocates on first use, and copies a
         * map that buildPartial froze, so a built message keeps its own entries.
         */
        private com.google.protobuf.MapField<
                java.lang.Long, UserInfo> internalGetMutableUserMap() {
            onChanged();
            if (userMap_ == null) {
                userMap_ = com.google.protobuf.MapField.newMapField(
                        UserMapDefaultEntryHolder.defaultEntry);
            }
            if (!userMap_.isMutable()) {
                userMap_ = userMap_.copy();
            }
            return userMap_;
        }

        /**
         * Counts entries through the read-only path, so it never allocates.
         */
        public int getUserMapCount() {
            return internalGetUserMap().getMap().size();
        }

        /**
         * Keys are primitive longs, so unlike the string-keyed settings map there is no null
         * check.
         */
        public boolean containsUserMap(
                long key) {

            return internalGetUserMap().getMap().containsKey(key);
        }

        /**
         * Older name kept as an alias of getUserMapMap.
         */
        @Deprecated
        public java.util.Map<java.lang.Long, UserInfo> getUserMap() {
            return getUserMapMap();
        }

        public java.util.Map<java.lang.Long, UserInfo> getUserMapMap() {
            return internalGetUserMap().getMap();
        }

        /**
         * Returns defaultValue only when the key is absent; a present key returns its stored
         * value.
         */
        public UserInfo getUserMapOrDefault(
                long key,
                UserInfo defaultValue) {

            java.util.Map<java.lang.Long, UserInfo> map =
                    internalGetUserMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * An absent key throws IllegalArgumentException instead of returning null.
         */
        public UserInfo getUserMapOrThrow(
                long key) {

            java.util.Map<java.lang.Long, UserInfo> map =
                    internalGetUserMap().getMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Empties the map in place, after the mutable accessor copies a frozen one.
         */
        public Builder clearUserMap() {
            internalGetMutableUserMap().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * Removing an absent key leaves the map unchanged but still counts as a change through
         * onChanged.
         */
        public Builder removeUserMap(
                long key) {

            internalGetMutableUserMap().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Returns the live backing map. onChanged fires once when it is obtained, not on each
         * later edit.
         */
        @Deprecated
        public java.util.Map<java.lang.Long, UserInfo>
        getMutableUserMap() {
            return internalGetMutableUserMap().getMutableMap();
        }

        /**
         * A null value is refused, and an existing key has its value replaced.
         */
        public Builder putUserMap(
                long key,
                UserInfo value) {

            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableUserMap().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * Copies all of values into the map, replacing values under keys already present.
         */
        public Builder putAllUserMap(
                java.util.Map<java.lang.Long, UserInfo> values) {
            internalGetMutableUserMap().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * Copy-on-write for the data list, guarded by bit 0x8.
         */
        private void ensureChannelDataListIsMutable() {
            if (!((bitField0_ & 0x00000008) != 0)) {
                channelDataList_ = new java.util.ArrayList<ChannelData>(channelDataList_);
                bitField0_ |= 0x00000008;
            }
        }

        public java.util.List<ChannelData> getChannelDataListList() {
            if (channelDataListBuilder_ == null) {
                return java.util.Collections.unmodifiableList(channelDataList_);
            } else {
                return channelDataListBuilder_.getMessageList();
            }
        }

        public int getChannelDataListCount() {
            if (channelDataListBuilder_ == null) {
                return channelDataList_.size();
            } else {
                return channelDataListBuilder_.getCount();
            }
        }

        public ChannelData getChannelDataList(int index) {
            if (channelDataListBuilder_ == null) {
                return channelDataList_.get(index);
            } else {
                return channelDataListBuilder_.getMessage(index);
            }
        }

        /**
         * Data-list editing mirrors the channel list, with null checks in plain-list mode and a
         * copy before the first change.
         */
        public Builder setChannelDataList(
                int index, ChannelData value) {
            if (channelDataListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelDataListIsMutable();
                channelDataList_.set(index, value);
                onChanged();
            } else {
                channelDataListBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setChannelDataList(
                int index, ChannelData.Builder builderForValue) {
            if (channelDataListBuilder_ == null) {
                ensureChannelDataListIsMutable();
                channelDataList_.set(index, builderForValue.build());
                onChanged();
            } else {
                channelDataListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addChannelDataList(ChannelData value) {
            if (channelDataListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelDataListIsMutable();
                channelDataList_.add(value);
                onChanged();
            } else {
                channelDataListBuilder_.addMessage(value);
            }
            return this;
        }

        public Builder addChannelDataList(
                int index, ChannelData value) {
            if (channelDataListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelDataListIsMutable();
                channelDataList_.add(index, value);
                onChanged();
            } else {
                channelDataListBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addChannelDataList(
                ChannelData.Builder builderForValue) {
            if (channelDataListBuilder_ == null) {
                ensureChannelDataListIsMutable();
                channelDataList_.add(builderForValue.build());
                onChanged();
            } else {
                channelDataListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addChannelDataList(
                int index, ChannelData.Builder builderForValue) {
            if (channelDataListBuilder_ == null) {
                ensureChannelDataListIsMutable();
                channelDataList_.add(index, builderForValue.build());
                onChanged();
            } else {
                channelDataListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllChannelDataList(
                Iterable<? extends ChannelData> values) {
            if (channelDataListBuilder_ == null) {
                ensureChannelDataListIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, channelDataList_);
                onChanged();
            } else {
                channelDataListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 0x8.
         */
        public Builder clearChannelDataList() {
            if (channelDataListBuilder_ == null) {
                channelDataList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                channelDataListBuilder_.clear();
            }
            return this;
        }

        public Builder removeChannelDataList(int index) {
            if (channelDataListBuilder_ == null) {
                ensureChannelDataListIsMutable();
                channelDataList_.remove(index);
                onChanged();
            } else {
                channelDataListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Asking for an item builder puts the data list into field-builder mode.
         */
        public ChannelData.Builder getChannelDataListBuilder(
                int index) {
            return getChannelDataListFieldBuilder().getBuilder(index);
        }

        public ChannelDataOrBuilder getChannelDataListOrBuilder(
                int index) {
            if (channelDataListBuilder_ == null) {
                return channelDataList_.get(index);
            } else {
                return channelDataListBuilder_.getMessageOrBuilder(index);
            }
        }

        public java.util.List<? extends ChannelDataOrBuilder>
        getChannelDataListOrBuilderList() {
            if (channelDataListBuilder_ != null) {
                return channelDataListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(channelDataList_);
            }
        }

        public ChannelData.Builder addChannelDataListBuilder() {
            return getChannelDataListFieldBuilder().addBuilder(
                    ChannelData.getDefaultInstance());
        }

        public ChannelData.Builder addChannelDataListBuilder(
                int index) {
            return getChannelDataListFieldBuilder().addBuilder(
                    index, ChannelData.getDefaultInstance());
        }

        public java.util.List<ChannelData.Builder>
        getChannelDataListBuilderList() {
            return getChannelDataListFieldBuilder().getBuilderList();
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                ChannelData, ChannelData.Builder, ChannelDataOrBuilder>
        getChannelDataListFieldBuilder() {
            // Hands the data list and its ownership bit 0x8 to the field builder, then nulls the
            // plain field.
            if (channelDataListBuilder_ == null) {
                channelDataListBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        ChannelData, ChannelData.Builder, ChannelDataOrBuilder>(
                        channelDataList_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                channelDataList_ = null;
            }
            return channelDataListBuilder_;
        }

        /**
         * Read-only sender map, which reads as empty when never written.
         */
        private com.google.protobuf.MapField<
                java.lang.Long, SenderInfo> internalGetSendUserMap() {
            if (sendUserMap_ == null) {
                return com.google.protobuf.MapField.emptyMapField(
                        SendUserMapDefaultEntryHolder.defaultEntry);
            }
            return sendUserMap_;
        }

        /**
         * Sender-map write path: it allocates on first use and copies the shared map after a build
         * froze it.
         */
        private com.google.protobuf.MapField<
                java.lang.Long, SenderInfo> internalGetMutableSendUserMap() {
            onChanged();
            if (sendUserMap_ == null) {
                sendUserMap_ = com.google.protobuf.MapField.newMapField(
                        SendUserMapDefaultEntryHolder.defaultEntry);
            }
            if (!sendUserMap_.isMutable()) {
                sendUserMap_ = sendUserMap_.copy();
            }
            return sendUserMap_;
        }

        public int getSendUserMapCount() {
            return internalGetSendUserMap().getMap().size();
        }

        public boolean containsSendUserMap(
                long key) {

            return internalGetSendUserMap().getMap().containsKey(key);
        }

        @Deprecated
        public java.util.Map<java.lang.Long, SenderInfo> getSendUserMap() {
            return getSendUserMapMap();
        }

        public java.util.Map<java.lang.Long, SenderInfo> getSendUserMapMap() {
            return internalGetSendUserMap().getMap();
        }

        /**
         * An absent key yields defaultValue; a present key yields its stored SenderInfo.
         */
        public SenderInfo getSendUserMapOrDefault(
                long key,
                SenderInfo defaultValue) {

            java.util.Map<java.lang.Long, SenderInfo> map =
                    internalGetSendUserMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * Throws IllegalArgumentException on an absent key.
         */
        public SenderInfo getSendUserMapOrThrow(
                long key) {

            java.util.Map<java.lang.Long, SenderInfo> map =
                    internalGetSendUserMap().getMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearSendUserMap() {
            internalGetMutableSendUserMap().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * Removing a key that is not there changes no entry.
         */
        public Builder removeSendUserMap(
                long key) {

            internalGetMutableSendUserMap().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Returns the live backing map; onChanged fires once when it is obtained.
         */
        @Deprecated
        public java.util.Map<java.lang.Long, SenderInfo>
        getMutableSendUserMap() {
            return internalGetMutableSendUserMap().getMutableMap();
        }

        /**
         * A null value is refused, and an existing key has its value replaced.
         */
        public Builder putSendUserMap(
                long key,
                SenderInfo value) {

            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableSendUserMap().getMutableMap()
                    .put(key, value);
            return this;
        }

        public Builder putAllSendUserMap(
                java.util.Map<java.lang.Long, SenderInfo> values) {
            internalGetMutableSendUserMap().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * Presence comes from bit 0x20 alone, so a record set to its default content still counts
         * as present.
         */
        public boolean hasSelfServerUser() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * Never returns null. It falls back to the default instance when the record is unset in
         * plain mode, and reads the field builder's message otherwise.
         */
        public ServerUserInfo getSelfServerUser() {
            if (selfServerUserBuilder_ == null) {
                return selfServerUser_ == null ? ServerUserInfo.getDefaultInstance() : selfServerUser_;
            } else {
                return selfServerUserBuilder_.getMessage();
            }
        }

        /**
         * Replaces the record outright and sets the presence bit; null is refused in plain mode.
         */
        public Builder setSelfServerUser(ServerUserInfo value) {
            if (selfServerUserBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                selfServerUser_ = value;
                onChanged();
            } else {
                selfServerUserBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * Stores the built message, so later changes to builderForValue are not seen.
         */
        public Builder setSelfServerUser(
                ServerUserInfo.Builder builderForValue) {
            if (selfServerUserBuilder_ == null) {
                selfServerUser_ = builderForValue.build();
                onChanged();
            } else {
                selfServerUserBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * Merges into an existing record only when one is set and is not the default instance;
         * otherwise value simply becomes the record. In a merge, fields set in value overwrite the
         * existing ones while fields it leaves unset keep their old values.
         */
        public Builder mergeSelfServerUser(ServerUserInfo value) {
            if (selfServerUserBuilder_ == null) {
                if (((bitField0_ & 0x00000020) != 0) &&
                        selfServerUser_ != null &&
                        selfServerUser_ != ServerUserInfo.getDefaultInstance()) {
                    selfServerUser_ =
                            ServerUserInfo.newBuilder(selfServerUser_).mergeFrom(value).buildPartial();
                } else {
                    selfServerUser_ = value;
                }
                onChanged();
            } else {
                selfServerUserBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * Drops the record and clears bit 0x20; hasSelfServerUser then reports false and the
         * getter returns the default instance.
         */
        public Builder clearSelfServerUser() {
            if (selfServerUserBuilder_ == null) {
                selfServerUser_ = null;
                onChanged();
            } else {
                selfServerUserBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000020);
            return this;
        }

        /**
         * Marks the record present before returning its builder, so merely asking for the builder
         * makes the field appear in the next build.
         */
        public ServerUserInfo.Builder getSelfServerUserBuilder() {
            bitField0_ |= 0x00000020;
            onChanged();
            return getSelfServerUserFieldBuilder().getBuilder();
        }

        /**
         * Read-only access that does not force field-builder mode.
         */
        public ServerUserInfoOrBuilder getSelfServerUserOrBuilder() {
            if (selfServerUserBuilder_ != null) {
                return selfServerUserBuilder_.getMessageOrBuilder();
            } else {
                return selfServerUser_ == null ?
                        ServerUserInfo.getDefaultInstance() : selfServerUser_;
            }
        }

        /**
         * Lazily moves the record into a SingleFieldBuilderV3 seeded with the current value, or
         * with the default instance if there is none, then nulls the plain field.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                ServerUserInfo, ServerUserInfo.Builder, ServerUserInfoOrBuilder>
        getSelfServerUserFieldBuilder() {
            if (selfServerUserBuilder_ == null) {
                selfServerUserBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        ServerUserInfo, ServerUserInfo.Builder, ServerUserInfoOrBuilder>(
                        getSelfServerUser(),
                        getParentForChildren(),
                        isClean());
                selfServerUser_ = null;
            }
            return selfServerUserBuilder_;
        }

        /**
         * Read-only settings map, which reads as empty when never written.
         */
        private com.google.protobuf.MapField<java.lang.String, UserChannelSetting>
        internalGetChannelSettingMap() {
            if (channelSettingMap_ == null) {
                return com.google.protobuf.MapField.emptyMapField(
                        ChannelSettingMapDefaultEntryHolder.defaultEntry);
            }
            return channelSettingMap_;
        }

        /**
         * Settings-map write path: it allocates on first use and copies a frozen map.
         */
        private com.google.protobuf.MapField<java.lang.String, UserChannelSetting>
        internalGetMutableChannelSettingMap() {
            onChanged();
            if (channelSettingMap_ == null) {
                channelSettingMap_ = com.google.protobuf.MapField.newMapField(
                        ChannelSettingMapDefaultEntryHolder.defaultEntry);
            }
            if (!channelSettingMap_.isMutable()) {
                channelSettingMap_ = channelSettingMap_.copy();
            }
            return channelSettingMap_;
        }

        public int getChannelSettingMapCount() {
            return internalGetChannelSettingMap().getMap().size();
        }

        /**
         * String keys may not be null, so a null key throws before the lookup.
         */
        public boolean containsChannelSettingMap(
                java.lang.String key) {
            if (key == null) {
                throw new java.lang.NullPointerException();
            }
            return internalGetChannelSettingMap().getMap().containsKey(key);
        }

        @Deprecated
        public java.util.Map<java.lang.String, UserChannelSetting> getChannelSettingMap() {
            return getChannelSettingMapMap();
        }

        public java.util.Map<java.lang.String, UserChannelSetting> getChannelSettingMapMap() {
            return internalGetChannelSettingMap().getMap();
        }

        /**
         * A null key throws; an absent key returns defaultValue.
         */
        public UserChannelSetting getChannelSettingMapOrDefault(
                java.lang.String key,
                UserChannelSetting defaultValue) {
            if (key == null) {
                throw new java.lang.NullPointerException();
            }
            java.util.Map<java.lang.String, UserChannelSetting> map =
                    internalGetChannelSettingMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * A null key throws NullPointerException, and an absent key throws
         * IllegalArgumentException.
         */
        public UserChannelSetting getChannelSettingMapOrThrow(
                java.lang.String key) {
            if (key == null) {
                throw new java.lang.NullPointerException();
            }
            java.util.Map<java.lang.String, UserChannelSetting> map =
                    internalGetChannelSettingMap().getMap();
            if (!map.containsKey(key)) {
                throw new java.lang.IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearChannelSettingMap() {
            internalGetMutableChannelSettingMap().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * A null key throws; removing an absent key changes no entry.
         */
        public Builder removeChannelSettingMap(
                java.lang.String key) {
            if (key == null) {
                throw new java.lang.NullPointerException();
            }
            internalGetMutableChannelSettingMap().getMutableMap()
                    .remove(key);
            return this;
        }

        @Deprecated
        public java.util.Map<java.lang.String, UserChannelSetting>
        getMutableChannelSettingMap() {
            return internalGetMutableChannelSettingMap().getMutableMap();
        }

        /**
         * Both key and value must be non-null, and an existing key has its value replaced.
         */
        public Builder putChannelSettingMap(
                java.lang.String key,
                UserChannelSetting value) {
            if (key == null) {
                throw new java.lang.NullPointerException();
            }
            if (value == null) {
                throw new java.lang.NullPointerException();
            }
            internalGetMutableChannelSettingMap().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * Adds every entry of values, replacing values under existing keys.
         */
        public Builder putAllChannelSettingMap(
                java.util.Map<java.lang.String, UserChannelSetting> values) {
            internalGetMutableChannelSettingMap().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * These overrides exist only to narrow the return type to this Builder.
         */
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Reflective map lookup on the message; field numbers other than 3, 5 and 7 throw.
     */
    @SuppressWarnings({"rawtypes"})
    protected com.google.protobuf.MapField internalGetMapField(
            int number) {
        switch (number) {
            case 3:
                return internalGetUserMap();
            case 5:
                return internalGetSendUserMap();
            case 7:
                return internalGetChannelSettingMap();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    protected com.google.protobuf.GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Channel.internal_static_protobuf_InitPush_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        InitPush.class, Builder.class);
    }

    /**
     * Message list getters return the stored read-only list directly, with no copy.
     */
    public java.util.List<CommonChannel> getChannelListList() {
        return channelList_;
    }

    public java.util.List<? extends CommonChannelOrBuilder>
    getChannelListOrBuilderList() {
        return channelList_;
    }

    public int getChannelListCount() {
        return channelList_.size();
    }

    public CommonChannel getChannelList(int index) {
        return channelList_.get(index);
    }

    public CommonChannelOrBuilder getChannelListOrBuilder(
            int index) {
        return channelList_.get(index);
    }

    public java.util.List<ChannelConfig> getChannelConfigListList() {
        return channelConfigList_;
    }

    public java.util.List<? extends ChannelConfigOrBuilder>
    getChannelConfigListOrBuilderList() {
        return channelConfigList_;
    }

    public int getChannelConfigListCount() {
        return channelConfigList_.size();
    }

    public ChannelConfig getChannelConfigList(int index) {
        return channelConfigList_.get(index);
    }

    public ChannelConfigOrBuilder getChannelConfigListOrBuilder(
            int index) {
        return channelConfigList_.get(index);
    }

    /**
     * A null user map reads as an empty MapField, so every getter below works on a message with no
     * entries.
     */
    private com.google.protobuf.MapField<
            java.lang.Long, UserInfo> internalGetUserMap() {
        if (userMap_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    UserMapDefaultEntryHolder.defaultEntry);
        }
        return userMap_;
    }

    /**
     * Counts entries without allocating a map.
     */
    public int getUserMapCount() {
        return internalGetUserMap().getMap().size();
    }

    public boolean containsUserMap(
            long key) {

        return internalGetUserMap().getMap().containsKey(key);
    }

    @Deprecated
    public java.util.Map<java.lang.Long, UserInfo> getUserMap() {
        return getUserMapMap();
    }

    public java.util.Map<java.lang.Long, UserInfo> getUserMapMap() {
        return internalGetUserMap().getMap();
    }

    /**
     * Returns the caller's default when the key is absent; for example, with only key 5 stored, a
     * lookup of 6 gives back defaultValue.
     */
    public UserInfo getUserMapOrDefault(
            long key,
            UserInfo defaultValue) {

        java.util.Map<java.lang.Long, UserInfo> map =
                internalGetUserMap().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * Throws IllegalArgumentException when the key is absent.
     */
    public UserInfo getUserMapOrThrow(
            long key) {

        java.util.Map<java.lang.Long, UserInfo> map =
                internalGetUserMap().getMap();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    public java.util.List<ChannelData> getChannelDataListList() {
        return channelDataList_;
    }

    public java.util.List<? extends ChannelDataOrBuilder>
    getChannelDataListOrBuilderList() {
        return channelDataList_;
    }

    public int getChannelDataListCount() {
        return channelDataList_.size();
    }

    public ChannelData getChannelDataList(int index) {
        return channelDataList_.get(index);
    }

    public ChannelDataOrBuilder getChannelDataListOrBuilder(
            int index) {
        return channelDataList_.get(index);
    }

    /**
     * A null sender map reads as an empty MapField.
     */
    private com.google.protobuf.MapField<
            java.lang.Long, SenderInfo> internalGetSendUserMap() {
        if (sendUserMap_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    SendUserMapDefaultEntryHolder.defaultEntry);
        }
        return sendUserMap_;
    }

    public int getSendUserMapCount() {
        return internalGetSendUserMap().getMap().size();
    }

    public boolean containsSendUserMap(
            long key) {

        return internalGetSendUserMap().getMap().containsKey(key);
    }

    @Deprecated
    public java.util.Map<java.lang.Long, SenderInfo> getSendUserMap() {
        return getSendUserMapMap();
    }

    public java.util.Map<java.lang.Long, SenderInfo> getSendUserMapMap() {
        return internalGetSendUserMap().getMap();
    }

    public SenderInfo getSendUserMapOrDefault(
            long key,
            SenderInfo defaultValue) {

        java.util.Map<java.lang.Long, SenderInfo> map =
                internalGetSendUserMap().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public SenderInfo getSendUserMapOrThrow(
            long key) {

        java.util.Map<java.lang.Long, SenderInfo> map =
                internalGetSendUserMap().getMap();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Presence bit 0x1 is set by parsing tag 50 or by buildPartial, so the record can be present
     * yet equal to the default instance.
     */
    public boolean hasSelfServerUser() {
        return ((bitField0_ & 0x00000001) != 0);
    }

    /**
     * Never null: an unset record reads as the default instance.
     */
    public ServerUserInfo getSelfServerUser() {
        return selfServerUser_ == null ? ServerUserInfo.getDefaultInstance() : selfServerUser_;
    }

    public ServerUserInfoOrBuilder getSelfServerUserOrBuilder() {
        return selfServerUser_ == null ? ServerUserInfo.getDefaultInstance() : selfServerUser_;
    }

    /**
     * A null settings map reads as an empty MapField.
     */
    private com.google.protobuf.MapField<java.lang.String, UserChannelSetting>
    internalGetChannelSettingMap() {
        if (channelSettingMap_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    ChannelSettingMapDefaultEntryHolder.defaultEntry);
        }
        return channelSettingMap_;
    }

    public int getChannelSettingMapCount() {
        return internalGetChannelSettingMap().getMap().size();
    }

    /**
     * Null keys are rejected even for lookups.
     */
    public boolean containsChannelSettingMap(
            java.lang.String key) {
        if (key == null) {
            throw new java.lang.NullPointerException();
        }
        return internalGetChannelSettingMap().getMap().containsKey(key);
    }

    @Deprecated
    public java.util.Map<java.lang.String, UserChannelSetting> getChannelSettingMap() {
        return getChannelSettingMapMap();
    }

    public java.util.Map<java.lang.String, UserChannelSetting> getChannelSettingMapMap() {
        return internalGetChannelSettingMap().getMap();
    }

    public UserChannelSetting getChannelSettingMapOrDefault(
            java.lang.String key,
            UserChannelSetting defaultValue) {
        if (key == null) {
            throw new java.lang.NullPointerException();
        }
        java.util.Map<java.lang.String, UserChannelSetting> map =
                internalGetChannelSettingMap().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    public UserChannelSetting getChannelSettingMapOrThrow(
            java.lang.String key) {
        if (key == null) {
            throw new java.lang.NullPointerException();
        }
        java.util.Map<java.lang.String, UserChannelSetting> map =
                internalGetChannelSettingMap().getMap();
        if (!map.containsKey(key)) {
            throw new java.lang.IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Caches the answer in memoizedIsInitialized; the result computed here is always true.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order 1 to 7, then the unknown fields. Each repeated item gets its
     * own record, so two channels produce two field-1 records.
     */
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        for (int i = 0; i < channelList_.size(); i++) {
            output.writeMessage(1, channelList_.get(i));
        }
        for (int i = 0; i < channelConfigList_.size(); i++) {
            output.writeMessage(2, channelConfigList_.get(i));
        }
        // Each user entry is written as a field-3 record holding a long key and a UserInfo value;
        // an empty map writes nothing.
        com.google.protobuf.GeneratedMessageV3
                .serializeLongMapTo(
                        output,
                        internalGetUserMap(),
                        UserMapDefaultEntryHolder.defaultEntry,
                        3);
        for (int i = 0; i < channelDataList_.size(); i++) {
            output.writeMessage(4, channelDataList_.get(i));
        }
        com.google.protobuf.GeneratedMessageV3
                .serializeLongMapTo(
                        output,
                        internalGetSendUserMap(),
                        SendUserMapDefaultEntryHolder.defaultEntry,
                        5);
        // The record is written only when present, even if its content is the default.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeMessage(6, getSelfServerUser());
        }
        com.google.protobuf.GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetChannelSettingMap(),
                        ChannelSettingMapDefaultEntryHolder.defaultEntry,
                        7);
        // Unknown fields go last, carrying through what parsing could not interpret.
        unknownFields.writeTo(output);
    }

    /**
     * A memoizedSize of -1 means the size is not yet computed. Afterwards the cached total is
     * returned, which holds because a built message does not change.
     */
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        // Must count exactly what writeTo emits, field for field, or length prefixes computed from
        // it will not match the bytes written.
        size = 0;
        for (int i = 0; i < channelList_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, channelList_.get(i));
        }
        for (int i = 0; i < channelConfigList_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(2, channelConfigList_.get(i));
        }
        // Map entries are sized by building the same entry message that writeTo emits for each key
        // and value.
        for (java.util.Map.Entry<java.lang.Long, UserInfo> entry
                : internalGetUserMap().getMap().entrySet()) {
            com.google.protobuf.MapEntry<java.lang.Long, UserInfo>
                    userMap__ = UserMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, userMap__);
        }
        for (int i = 0; i < channelDataList_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, channelDataList_.get(i));
        }
        for (java.util.Map.Entry<java.lang.Long, SenderInfo> entry
                : internalGetSendUserMap().getMap().entrySet()) {
            com.google.protobuf.MapEntry<java.lang.Long, SenderInfo>
                    sendUserMap__ = SendUserMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(5, sendUserMap__);
        }
        if (((bitField0_ & 0x00000001) != 0)) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, getSelfServerUser());
        }
        for (java.util.Map.Entry<java.lang.String, UserChannelSetting> entry
                : internalGetChannelSettingMap().getMap().entrySet()) {
            com.google.protobuf.MapEntry<java.lang.String, UserChannelSetting>
                    channelSettingMap__ = ChannelSettingMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, channelSettingMap__);
        }
        // Unknown fields are counted last, as writeTo writes them last.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal when their lists match in order, their maps hold the same entries,
     * the server-user record matches in presence and content, and the unknown fields match.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A different type falls back to the base comparison.
        if (!(obj instanceof InitPush)) {
            return super.equals(obj);
        }
        InitPush other = (InitPush) obj;

        if (!getChannelListList()
                .equals(other.getChannelListList())) return false;
        if (!getChannelConfigListList()
                .equals(other.getChannelConfigListList())) return false;
        if (!internalGetUserMap().equals(
                other.internalGetUserMap())) return false;
        if (!getChannelDataListList()
                .equals(other.getChannelDataListList())) return false;
        if (!internalGetSendUserMap().equals(
                other.internalGetSendUserMap())) return false;
        // Presence is compared first, so an unset record and one set to the default instance make
        // the messages unequal.
        if (hasSelfServerUser() != other.hasSelfServerUser()) return false;
        if (hasSelfServerUser()) {
            if (!getSelfServerUser()
                    .equals(other.getSelfServerUser())) return false;
        }
        if (!internalGetChannelSettingMap().equals(
                other.internalGetChannelSettingMap())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    /**
     * Computed once and cached in memoizedHashCode, where 0 means not yet computed.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from the descriptor's hash, then for each non-empty or present field mixes in its
        // field number and its value's hash. Empty fields add nothing, so an empty list and an
        // absent one hash alike, just as equals treats them.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getChannelListCount() > 0) {
            hash = (37 * hash) + CHANNELLIST_FIELD_NUMBER;
            hash = (53 * hash) + getChannelListList().hashCode();
        }
        if (getChannelConfigListCount() > 0) {
            hash = (37 * hash) + CHANNELCONFIGLIST_FIELD_NUMBER;
            hash = (53 * hash) + getChannelConfigListList().hashCode();
        }
        if (!internalGetUserMap().getMap().isEmpty()) {
            hash = (37 * hash) + USERMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetUserMap().hashCode();
        }
        if (getChannelDataListCount() > 0) {
            hash = (37 * hash) + CHANNELDATALIST_FIELD_NUMBER;
            hash = (53 * hash) + getChannelDataListList().hashCode();
        }
        if (!internalGetSendUserMap().getMap().isEmpty()) {
            hash = (37 * hash) + SENDUSERMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetSendUserMap().hashCode();
        }
        if (hasSelfServerUser()) {
            hash = (37 * hash) + SELFSERVERUSER_FIELD_NUMBER;
            hash = (53 * hash) + getSelfServerUser().hashCode();
        }
        if (!internalGetChannelSettingMap().getMap().isEmpty()) {
            hash = (37 * hash) + CHANNELSETTINGMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetChannelSettingMap().hashCode();
        }
        // Unknown fields count too, matching equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * ByteString with an extension registry is handed whole to PARSER.
     */
    public static InitPush parseFrom(com.google.protobuf.ByteString data,
                                                         com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Byte-array overloads parse the whole array as one message.
     */
    public static InitPush parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static InitPush parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * InputStream overloads report an underlying stream failure as a plain IOException rather than
     * a wrapped parse exception.
     */
    public static InitPush parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static InitPush parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * share one stream.
     */
    public static InitPush parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static InitPush parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * CodedInputStream overloads parse from the current position of an already-open stream.
     */
    public static InitPush parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static InitPush parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh empty builder, the same as newBuilder().
     */
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * toBuilder on DEFAULT_INSTANCE skips the merge and returns a new empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges prototype in, so the builder shares prototype's read-only lists
     * until its first edit copies them.
     */
    public static Builder newBuilder(InitPush prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A non-default message is merged into a new Builder, so its lists and maps are shared until
     * edited; the default instance gets a plain empty Builder.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Returns a builder tied to a parent builder, used when this message is edited as a nested
     * field.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Returns the same shared parser as the static parser().
     */
    public com.google.protobuf.Parser<InitPush> getParserForType() {
        return PARSER;
    }

    public InitPush getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Prototype entry for the settings map, with a string key and a UserChannelSetting value
     * defaulting to that type's default instance. Parsing, writeTo and getSerializedSize all build
     * entries from it. As a nested holder, it is created only when first used.
     */
    private static final class ChannelSettingMapDefaultEntryHolder {
        static final com.google.protobuf.MapEntry<
                java.lang.String, UserChannelSetting> defaultEntry =
                com.google.protobuf.MapEntry.<java.lang.String, UserChannelSetting>newDefaultInstance(
                        Channel.internal_static_protobuf_InitPush_ChannelSettingMapEntry_descriptor,
                        com.google.protobuf.WireFormat.FieldType.STRING,
                        "",
                        com.google.protobuf.WireFormat.FieldType.MESSAGE,
                        UserChannelSetting.getDefaultInstance());
    }

    /**
     * Prototype entry for the sender map, with a long key and a SenderInfo value; both parsing and
     * writing entries go through it.
     */
    private static final class SendUserMapDefaultEntryHolder {
        static final com.google.protobuf.MapEntry<
                java.lang.Long, SenderInfo> defaultEntry =
                com.google.protobuf.MapEntry.<java.lang.Long, SenderInfo>newDefaultInstance(
                        Channel.internal_static_protobuf_InitPush_SendUserMapEntry_descriptor,
                        com.google.protobuf.WireFormat.FieldType.INT64,
                        0L,
                        com.google.protobuf.WireFormat.FieldType.MESSAGE,
                        SenderInfo.getDefaultInstance());
    }

    /**
     * Prototype entry for the user map, with a long key and a UserInfo value; both parsing and
     * writing entries go through it.
     */
    private static final class UserMapDefaultEntryHolder {
        static final com.google.protobuf.MapEntry<
                java.lang.Long, UserInfo> defaultEntry =
                com.google.protobuf.MapEntry.<java.lang.Long, UserInfo>newDefaultInstance(
                        Channel.internal_static_protobuf_InitPush_UserMapEntry_descriptor,
                        com.google.protobuf.WireFormat.FieldType.INT64,
                        0L,
                        com.google.protobuf.WireFormat.FieldType.MESSAGE,
                        UserInfo.getDefaultInstance());
    }
}

/*
 * Defines a request message with four optional embedded messages (application, device, user and
 * SDK info) at field numbers 1 to 4, as an immutable value class plus a mutable Builder. Bytes
 * come in through the static parseFrom overloads, which pass to PARSER and then to the stream
 * constructor that reads tag by tag. Bytes go out through writeTo, whose length getSerializedSize
 * computes once and caches. The Builder holds each field either as a plain message or, once a
 * nested builder is requested, through a SingleFieldBuilderV3, and buildPartial copies whichever
 * store is live into a new message. The User class supplies the shared descriptor and accessor
 * table that reflective access, equals and hashCode rely on, and unrecognised fields are kept and
 * written back out.
 */
package com.alritra.chat.protobuf.config;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 *查询配置接口
 * </pre>
 *
 * Protobuf type {@code com.alritra.chat.protobuf.config.ConfigReq}
 */
public final class ConfigReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.config.ConfigReq)
        ConfigReqOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ConfigReq.newBuilder() to construct.
    private ConfigReq(GeneratedMessageV3.Builder<?> builder) {
        // Only the base state comes from the builder here; the four field references are assigned
        // afterwards by Builder.buildPartial, so a message made this way is not complete until
        // that method returns.
        super(builder);
    }

    /**
     * Leaves all four fields null, which is what makes every has method return false; it serves
     * both the default instance and the blank start that the parsing constructor fills in.
     */
    private ConfigReq() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a blank message with every field absent; the parameter only selects this
        // overload.
        return new ConfigReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds fields whose tags the switch below does not handle, captured during parsing so
        // that writeTo and getSerializedSize can include them again.
        return this.unknownFields;
    }

    private ConfigReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the blank state so that each field stays null unless its tag is actually
        // seen in the input.
        this();
        // A null registry is refused up front, before any byte is consumed from the stream.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects every field the switch does not handle; it is built in the finally block, so
        // even a failed parse keeps what was read up to the error.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Loops until readTag returns 0 at the end of input, or until parseUnknownField
            // reports an end-group tag and returns false.
            while (!done) {
                int tag = input.readTag();
                // Each tag packs the field number and wire type as (number << 3) | type; all four
                // fields are length-delimited, type 2, so field 1 arrives as 8 + 2 = 10, field 2
                // as 18, field 3 as 26 and field 4 as 34.
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any other tag, including a known field number sent with an unexpected wire
                    // type, goes to the unknown set instead of failing the parse; placing default
                    // before the cases has no effect because Java dispatches on the value.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // If field 1 appears more than once in the input, the later copy is merged
                    // into the earlier one rather than replacing it: the existing value becomes a
                    // builder, the new one is read, then the two are combined.
                    case 10: {
                        AppInfo.Builder subBuilder = null;
                        if (appInfo_ != null) {
                            subBuilder = appInfo_.toBuilder();
                        }
                        // Reads the length prefix and then exactly that many bytes as an AppInfo,
                        // passing the same registry down.
                        appInfo_ = input.readMessage(AppInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(appInfo_);
                            // buildPartial keeps the merged value without an initialization check
                            // on the nested message.
                            appInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 2, handled exactly like field 1, including the merge when it occurs
                    // twice.
                    case 18: {
                        DeviceInfo.Builder subBuilder = null;
                        if (deviceInfo_ != null) {
                            subBuilder = deviceInfo_.toBuilder();
                        }
                        deviceInfo_ = input.readMessage(DeviceInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(deviceInfo_);
                            deviceInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 3; a second occurrence in the same input merges into the first instead
                    // of replacing it.
                    case 26: {
                        UserInfo.Builder subBuilder = null;
                        if (userInfo_ != null) {
                            subBuilder = userInfo_.toBuilder();
                        }
                        userInfo_ = input.readMessage(UserInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(userInfo_);
                            userInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Field 4, using the same read-then-merge pattern as the other three fields.
                    case 34: {
                        SdkInfo.Builder subBuilder = null;
                        if (sdkInfo_ != null) {
                            subBuilder = sdkInfo_.toBuilder();
                        }
                        sdkInfo_ = input.readMessage(SdkInfo.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sdkInfo_);
                            sdkInfo_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly built message so a caller such as Builder.mergeFrom can recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so this constructor throws only the protobuf
            // exception type, still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so the unknown fields gathered so far are
            // never dropped from the partial message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor is held by the User class; reflective access and hashCode both depend on
        // it.
        return User.internal_static_protobuf_ConfigReq_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the shared accessor table to this class and its Builder; reflective get and set
        // calls need this before they can work.
        return User.internal_static_protobuf_ConfigReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ConfigReq.class, ConfigReq.Builder.class);
    }

    /**
     * Field numbers appear on the wire and in hashCode; changing one breaks compatibility with
     * data already encoded.
     */
    public static final int APPINFO_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is absent; a present but empty AppInfo is still non-null, so hasAppInfo
     * is true for it.
     */
    private AppInfo appInfo_;

    /**
     * <pre>
     *应用基本信息
     * </pre>
     *
     * <code>.protobuf.AppInfo appInfo = 1;</code>
     */
    public boolean hasAppInfo() {
        return appInfo_ != null;
    }

    /**
     * <pre>
     *应用基本信息
     * </pre>
     *
     * <code>.protobuf.AppInfo appInfo = 1;</code>
     */
    public AppInfo getAppInfo() {
        // Never returns null: an absent field reads as the shared empty AppInfo, so callers need
        // hasAppInfo to tell absent from empty.
        return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
    }

    /**
     * <pre>
     *应用基本信息
     * </pre>
     *
     * <code>.protobuf.AppInfo appInfo = 1;</code>
     */
    public AppInfoOrBuilder getAppInfoOrBuilder() {
        // On the immutable message the value itself serves as the read-only view.
        return getAppInfo();
    }

    public static final int DEVICEINFO_FIELD_NUMBER = 2;
    /**
     * Same null-means-absent rule as appInfo_.
     */
    private DeviceInfo deviceInfo_;

    /**
     * <pre>
     *  设备信息
     * </pre>
     *
     * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
     */
    public boolean hasDeviceInfo() {
        return deviceInfo_ != null;
    }

    /**
     * <pre>
     *  设备信息
     * </pre>
     *
     * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
     */
    public DeviceInfo getDeviceInfo() {
        // An absent field reads as the empty DeviceInfo; hasDeviceInfo is the only way to
        // distinguish the two.
        return deviceInfo_ == null ? DeviceInfo.getDefaultInstance() : deviceInfo_;
    }

    /**
     * <pre>
     *  设备信息
     * </pre>
     *
     * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
     */
    public DeviceInfoOrBuilder getDeviceInfoOrBuilder() {
        return getDeviceInfo();
    }

    public static final int USERINFO_FIELD_NUMBER = 3;
    /**
     * Null when field 3 was never set or never seen during parsing.
     */
    private UserInfo userInfo_;

    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.protobuf.UserInfo userInfo = 3;</code>
     */
    public boolean hasUserInfo() {
        return userInfo_ != null;
    }

    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.protobuf.UserInfo userInfo = 3;</code>
     */
    public UserInfo getUserInfo() {
        // Falls back to the empty UserInfo when field 3 is unset.
        return userInfo_ == null ? UserInfo.getDefaultInstance() : userInfo_;
    }

    /**
     * <pre>
     * 用户信息
     * </pre>
     *
     * <code>.protobuf.UserInfo userInfo = 3;</code>
     */
    public UserInfoOrBuilder getUserInfoOrBuilder() {
        return getUserInfo();
    }

    public static final int SDKINFO_FIELD_NUMBER = 4;
    /**
     * Null when field 4 is absent.
     */
    private SdkInfo sdkInfo_;

    /**
     * <pre>
     *SDK信息
     * </pre>
     *
     * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
     */
    public boolean hasSdkInfo() {
        return sdkInfo_ != null;
    }

    /**
     * <pre>
     *SDK信息
     * </pre>
     *
     * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
     */
    public SdkInfo getSdkInfo() {
        // Falls back to the empty SdkInfo when field 4 is unset.
        return sdkInfo_ == null ? SdkInfo.getDefaultInstance() : sdkInfo_;
    }

    /**
     * <pre>
     *SDK信息
     * </pre>
     *
     * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
     */
    public SdkInfoOrBuilder getSdkInfoOrBuilder() {
        return getSdkInfo();
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the check is trivially satisfied; the only value
        // this code ever stores is 1.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order and only when present, so a message
        // with no fields set writes nothing but its unknown fields.
        if (appInfo_ != null) {
            output.writeMessage(1, getAppInfo());
        }
        if (deviceInfo_ != null) {
            output.writeMessage(2, getDeviceInfo());
        }
        if (userInfo_ != null) {
            output.writeMessage(3, getUserInfo());
        }
        if (sdkInfo_ != null) {
            output.writeMessage(4, getSdkInfo());
        }
        // Unknown fields go last, after the known ones, so bytes this class did not understand
        // survive a parse and write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; once computed the size is reused, which holds because the
        // message cannot change after it is built.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (appInfo_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested bytes; for
            // example a nested AppInfo of 5 bytes adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, getAppInfo());
        }
        if (deviceInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getDeviceInfo());
        }
        if (userInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(3, getUserInfo());
        }
        if (sdkInfo_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(4, getSdkInfo());
        }
        // This total must match what writeTo emits, unknown fields included, or callers that write
        // a length prefix from it would produce bad output.
        size += unknownFields.getSerializedSize();
        // Stored only after the full sum is known, so a partly computed value is never seen by a
        // later call.
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is checked first as a quick success path.
        if (obj == this) {
            return true;
        }
        // Objects that are not a ConfigReq go to the inherited comparison instead of returning
        // false outright.
        if (!(obj instanceof ConfigReq)) {
            return super.equals(obj);
        }
        ConfigReq other = (ConfigReq) obj;

        // Presence must match before values are compared, so an absent field and a present empty
        // one make two messages unequal.
        if (hasAppInfo() != other.hasAppInfo()) return false;
        if (hasAppInfo()) {
            if (!getAppInfo()
                    .equals(other.getAppInfo())) return false;
        }
        if (hasDeviceInfo() != other.hasDeviceInfo()) return false;
        if (hasDeviceInfo()) {
            if (!getDeviceInfo()
                    .equals(other.getDeviceInfo())) return false;
        }
        if (hasUserInfo() != other.hasUserInfo()) return false;
        if (hasUserInfo()) {
            if (!getUserInfo()
                    .equals(other.getUserInfo())) return false;
        }
        if (hasSdkInfo() != other.hasSdkInfo()) return false;
        if (hasSdkInfo()) {
            if (!getSdkInfo()
                    .equals(other.getSdkInfo())) return false;
        }
        // Two messages with identical known fields but different unknown fields are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not yet cached; a hash that happens to come out as 0 is simply
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts from fixed primes and the descriptor hash, then mixes in the number and value of
        // each present field; with only field 1 set the steps are h = 19*41 + d, then 37*h + 1,
        // then 53*that + the AppInfo hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasAppInfo()) {
            hash = (37 * hash) + APPINFO_FIELD_NUMBER;
            hash = (53 * hash) + getAppInfo().hashCode();
        }
        if (hasDeviceInfo()) {
            hash = (37 * hash) + DEVICEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getDeviceInfo().hashCode();
        }
        if (hasUserInfo()) {
            hash = (37 * hash) + USERINFO_FIELD_NUMBER;
            hash = (53 * hash) + getUserInfo().hashCode();
        }
        if (hasSdkInfo()) {
            hash = (37 * hash) + SDKINFO_FIELD_NUMBER;
            hash = (53 * hash) + getSdkInfo().hashCode();
        }
        // Unknown fields are mixed in last, matching equals, which also compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER, which builds the message through the stream
     * constructor.
     */
    public static ConfigReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConfigReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConfigReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConfigReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ConfigReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ConfigReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants go through the base class helper so that I/O problems surface as IOException
     * rather than the protobuf exception.
     */
    public static ConfigReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ConfigReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then that many bytes, so several messages can be read
     * one after another from one stream.
     */
    public static ConfigReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ConfigReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from an already open coded stream, continuing from its current position.
     */
    public static ConfigReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ConfigReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Gives the same fresh, empty Builder as newBuilder().
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance yields an empty Builder without a merge pass.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ConfigReq prototype) {
        // Starts empty, then copies every present field of prototype along with its unknown
        // fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The given parent is linked to the new Builder so that its changes can be reported upward
        // when it is nested inside another builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     *查询配置接口
     * </pre>
     *
     * Protobuf type {@code com.alritra.chat.protobuf.config.ConfigReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.config.ConfigReq)
            ConfigReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return User.internal_static_protobuf_ConfigReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return User.internal_static_protobuf_ConfigReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ConfigReq.class, Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.config.ConfigReq.newBuilder()
        private Builder() {
            // Starts with every field absent and no nested builders.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent receives this builder's change notifications through onChanged.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Resets the base state first, then each field; dropping the nested builder, not only
            // the value, means a later get...Builder call starts from an empty message.
            super.clear();
            if (appInfoBuilder_ == null) {
                appInfo_ = null;
            } else {
                appInfo_ = null;
                appInfoBuilder_ = null;
            }
            if (deviceInfoBuilder_ == null) {
                deviceInfo_ = null;
            } else {
                deviceInfo_ = null;
                deviceInfoBuilder_ = null;
            }
            if (userInfoBuilder_ == null) {
                userInfo_ = null;
            } else {
                userInfo_ = null;
                userInfoBuilder_ = null;
            }
            if (sdkInfoBuilder_ == null) {
                sdkInfo_ = null;
            } else {
                sdkInfo_ = null;
                sdkInfoBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return User.internal_static_protobuf_ConfigReq_descriptor;
        }

        @Override
        public ConfigReq getDefaultInstanceForType() {
            return ConfigReq.getDefaultInstance();
        }

        @Override
        public ConfigReq build() {
            // isInitialized always returns true for this type, so this never throws here; the only
            // difference from buildPartial is that check.
            ConfigReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ConfigReq buildPartial() {
            // For each field, copies from whichever store is live: the plain reference, or the
            // nested builder's built value. Further edits to this Builder do not reach the
            // returned message, since built values are stored, not builders.
            ConfigReq result = new ConfigReq(this);
            if (appInfoBuilder_ == null) {
                result.appInfo_ = appInfo_;
            } else {
                result.appInfo_ = appInfoBuilder_.build();
            }
            if (deviceInfoBuilder_ == null) {
                result.deviceInfo_ = deviceInfo_;
            } else {
                result.deviceInfo_ = deviceInfoBuilder_.build();
            }
            if (userInfoBuilder_ == null) {
                result.userInfo_ = userInfo_;
            } else {
                result.userInfo_ = userInfoBuilder_.build();
            }
            if (sdkInfoBuilder_ == null) {
                result.sdkInfo_ = sdkInfo_;
            } else {
                result.sdkInfo_ = sdkInfoBuilder_.build();
            }
            // Records that a message was built from the current state, after every field has been
            // copied.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Takes the typed path for a ConfigReq so nested messages merge field by field; any
            // other message type falls back to the inherited reflective merge.
            if (other instanceof ConfigReq) {
                return mergeFrom((ConfigReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ConfigReq other) {
            // Merging the default instance changes nothing, so this returns early and skips
            // onChanged.
            if (other == ConfigReq.getDefaultInstance())
                return this;
            // Only fields present in other are merged; absent ones leave this builder's values
            // untouched, and present ones combine with existing values instead of overwriting
            // them.
            if (other.hasAppInfo()) {
                mergeAppInfo(other.getAppInfo());
            }
            if (other.hasDeviceInfo()) {
                mergeDeviceInfo(other.getDeviceInfo());
            }
            if (other.hasUserInfo()) {
                mergeUserInfo(other.getUserInfo());
            }
            if (other.hasSdkInfo()) {
                mergeSdkInfo(other.getSdkInfo());
            }
            // Unknown fields from other are added to this builder's own rather than replacing
            // them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields the builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ConfigReq parsedMessage = null;
            try {
                // Parses into a separate message first and merges it afterwards, so fields already
                // in the builder combine with the parsed ones.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Recovers whatever was read before the error; the finally block merges it before
                // the exception leaves, so the builder keeps the partial data.
                parsedMessage = (ConfigReq) e.getUnfinishedMessage();
                // If the failure wrapped an IOException, that original exception is rethrown
                // instead.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Plain store for field 1, used until getAppInfoFieldBuilder switches to appInfoBuilder_;
         * after that switch this reference is null and the nested builder holds the value.
         */
        private AppInfo appInfo_;
        private SingleFieldBuilderV3<
                AppInfo, AppInfo.Builder, AppInfoOrBuilder> appInfoBuilder_;

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public boolean hasAppInfo() {
            // Present if either store holds something; once a nested builder exists the field
            // counts as present even if nothing was set in it.
            return appInfoBuilder_ != null || appInfo_ != null;
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public AppInfo getAppInfo() {
            // Reads from whichever store is live, falling back to the empty AppInfo when neither
            // holds a value.
            if (appInfoBuilder_ == null) {
                return appInfo_ == null ? AppInfo.getDefaultInstance() : appInfo_;
            } else {
                return appInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public Builder setAppInfo(AppInfo value) {
            // Null is refused on the plain path; on the nested-builder path the value replaces
            // that builder's message.
            if (appInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                appInfo_ = value;
                onChanged();
            } else {
                appInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public Builder setAppInfo(
                AppInfo.Builder builderForValue) {
            if (appInfoBuilder_ == null) {
                // The given builder is built at this moment, so later edits to it do not reach
                // this field.
                appInfo_ = builderForValue.build();
                onChanged();
            } else {
                appInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public Builder mergeAppInfo(AppInfo value) {
            // With an existing value, builds a new AppInfo from it merged with value; with none,
            // value is adopted as is. An existing AppInfo with one field set merged with a value
            // setting another yields both.
            if (appInfoBuilder_ == null) {
                if (appInfo_ != null) {
                    appInfo_ =
                            AppInfo.newBuilder(appInfo_).mergeFrom(value).buildPartial();
                } else {
                    appInfo_ = value;
                }
                onChanged();
            } else {
                appInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public Builder clearAppInfo() {
            // Drops the nested builder as well, so the next getAppInfoBuilder call starts from an
            // empty AppInfo rather than the cleared one.
            if (appInfoBuilder_ == null) {
                appInfo_ = null;
                onChanged();
            } else {
                appInfo_ = null;
                appInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public AppInfo.Builder getAppInfoBuilder() {

            // Creating the nested builder marks the field present; the returned builder is live,
            // and edits to it show up in the next build.
            onChanged();
            return getAppInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        public AppInfoOrBuilder getAppInfoOrBuilder() {
            // Does not create a nested builder, so reading through it leaves hasAppInfo unchanged.
            if (appInfoBuilder_ != null) {
                return appInfoBuilder_.getMessageOrBuilder();
            } else {
                return appInfo_ == null ?
                        AppInfo.getDefaultInstance() : appInfo_;
            }
        }

        /**
         * <pre>
         *应用基本信息
         * </pre>
         *
         * <code>.protobuf.AppInfo appInfo = 1;</code>
         */
        private SingleFieldBuilderV3<
                AppInfo, AppInfo.Builder, AppInfoOrBuilder>
        getAppInfoFieldBuilder() {
            // Created on first use and seeded with the current value, or the empty AppInfo if
            // unset; the parent link lets edits inside the nested builder notify this builder.
            if (appInfoBuilder_ == null) {
                appInfoBuilder_ = new SingleFieldBuilderV3<
                        AppInfo, AppInfo.Builder, AppInfoOrBuilder>(
                        getAppInfo(),
                        getParentForChildren(),
                        isClean());
                // Empties the plain store so the nested builder is the single source; keeping both
                // would let them drift apart.
                appInfo_ = null;
            }
            return appInfoBuilder_;
        }

        /**
         * Same two-store scheme as appInfo_: a plain reference until getDeviceInfoFieldBuilder
         * moves the value into deviceInfoBuilder_.
         */
        private DeviceInfo deviceInfo_;
        private SingleFieldBuilderV3<
                DeviceInfo, DeviceInfo.Builder, DeviceInfoOrBuilder> deviceInfoBuilder_;

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public boolean hasDeviceInfo() {
            // True once a nested builder exists, even one that was never edited.
            return deviceInfoBuilder_ != null || deviceInfo_ != null;
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public DeviceInfo getDeviceInfo() {
            // Uses the nested builder's current message when one exists, otherwise the plain value
            // or the empty DeviceInfo.
            if (deviceInfoBuilder_ == null) {
                return deviceInfo_ == null ? DeviceInfo.getDefaultInstance() : deviceInfo_;
            } else {
                return deviceInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public Builder setDeviceInfo(DeviceInfo value) {
            // Null is refused while no nested builder exists; otherwise the nested builder takes
            // the value.
            if (deviceInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                deviceInfo_ = value;
                onChanged();
            } else {
                deviceInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public Builder setDeviceInfo(
                DeviceInfo.Builder builderForValue) {
            if (deviceInfoBuilder_ == null) {
                // Snapshots builderForValue by building it now; later changes to it are not seen.
                deviceInfo_ = builderForValue.build();
                onChanged();
            } else {
                deviceInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public Builder mergeDeviceInfo(DeviceInfo value) {
            if (deviceInfoBuilder_ == null) {
                // Merges into an existing value by building a new DeviceInfo; adopts value
                // directly when nothing is stored yet.
                if (deviceInfo_ != null) {
                    deviceInfo_ =
                            DeviceInfo.newBuilder(deviceInfo_).mergeFrom(value).buildPartial();
                } else {
                    deviceInfo_ = value;
                }
                onChanged();
            } else {
                deviceInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public Builder clearDeviceInfo() {
            // Discards the nested builder too, so the field starts empty if a builder is requested
            // again.
            if (deviceInfoBuilder_ == null) {
                deviceInfo_ = null;
                onChanged();
            } else {
                deviceInfo_ = null;
                deviceInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public DeviceInfo.Builder getDeviceInfoBuilder() {

            // Switches storage to the nested builder and returns it live; hasDeviceInfo is true
            // from here on.
            onChanged();
            return getDeviceInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        public DeviceInfoOrBuilder getDeviceInfoOrBuilder() {
            // Reads without forcing a nested builder into existence.
            if (deviceInfoBuilder_ != null) {
                return deviceInfoBuilder_.getMessageOrBuilder();
            } else {
                return deviceInfo_ == null ?
                        DeviceInfo.getDefaultInstance() : deviceInfo_;
            }
        }

        /**
         * <pre>
         *  设备信息
         * </pre>
         *
         * <code>.protobuf.DeviceInfo deviceInfo = 2;</code>
         */
        private SingleFieldBuilderV3<
                DeviceInfo, DeviceInfo.Builder, DeviceInfoOrBuilder>
        getDeviceInfoFieldBuilder() {
            // Seeds the new nested builder from getDeviceInfo, so an unset field starts as the
            // empty DeviceInfo.
            if (deviceInfoBuilder_ == null) {
                deviceInfoBuilder_ = new SingleFieldBuilderV3<
                        DeviceInfo, DeviceInfo.Builder, DeviceInfoOrBuilder>(
                        getDeviceInfo(),
                        getParentForChildren(),
                        isClean());
                // The nested builder now owns the value, so the plain reference is emptied.
                deviceInfo_ = null;
            }
            return deviceInfoBuilder_;
        }

        /**
         * Plain store for field 3, emptied once userInfoBuilder_ takes over.
         */
        private UserInfo userInfo_;
        private SingleFieldBuilderV3<
                UserInfo, UserInfo.Builder, UserInfoOrBuilder> userInfoBuilder_;

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public boolean hasUserInfo() {
            // Counts as present while a nested builder exists, whatever it contains.
            return userInfoBuilder_ != null || userInfo_ != null;
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public UserInfo getUserInfo() {
            // Prefers the nested builder's message, then the plain value, then the empty UserInfo.
            if (userInfoBuilder_ == null) {
                return userInfo_ == null ? UserInfo.getDefaultInstance() : userInfo_;
            } else {
                return userInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public Builder setUserInfo(UserInfo value) {
            // Null is refused on the plain path; with a nested builder the value becomes its
            // message.
            if (userInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                userInfo_ = value;
                onChanged();
            } else {
                userInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public Builder setUserInfo(
                UserInfo.Builder builderForValue) {
            if (userInfoBuilder_ == null) {
                // Builds builderForValue now and stores the result, detaching it from later edits.
                userInfo_ = builderForValue.build();
                onChanged();
            } else {
                userInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public Builder mergeUserInfo(UserInfo value) {
            if (userInfoBuilder_ == null) {
                // An existing value is combined with value into a new UserInfo; otherwise value is
                // stored as given.
                if (userInfo_ != null) {
                    userInfo_ =
                            UserInfo.newBuilder(userInfo_).mergeFrom(value).buildPartial();
                } else {
                    userInfo_ = value;
                }
                onChanged();
            } else {
                userInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public Builder clearUserInfo() {
            // Removing the nested builder too means a later getUserInfoBuilder starts from an
            // empty UserInfo.
            if (userInfoBuilder_ == null) {
                userInfo_ = null;
                onChanged();
            } else {
                userInfo_ = null;
                userInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public UserInfo.Builder getUserInfoBuilder() {

            // Forces the nested builder into existence and hands it out live, which makes
            // hasUserInfo true.
            onChanged();
            return getUserInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        public UserInfoOrBuilder getUserInfoOrBuilder() {
            // Read-only access that avoids creating a nested builder.
            if (userInfoBuilder_ != null) {
                return userInfoBuilder_.getMessageOrBuilder();
            } else {
                return userInfo_ == null ?
                        UserInfo.getDefaultInstance() : userInfo_;
            }
        }

        /**
         * <pre>
         * 用户信息
         * </pre>
         *
         * <code>.protobuf.UserInfo userInfo = 3;</code>
         */
        private SingleFieldBuilderV3<
                UserInfo, UserInfo.Builder, UserInfoOrBuilder>
        getUserInfoFieldBuilder() {
            // Seeded from the current value and linked to this builder as parent so nested edits
            // are reported.
            if (userInfoBuilder_ == null) {
                userInfoBuilder_ = new SingleFieldBuilderV3<
                        UserInfo, UserInfo.Builder, UserInfoOrBuilder>(
                        getUserInfo(),
                        getParentForChildren(),
                        isClean());
                // From here the nested builder is the only holder of field 3.
                userInfo_ = null;
            }
            return userInfoBuilder_;
        }

        /**
         * Plain store for field 4, emptied once sdkInfoBuilder_ takes over.
         */
        private SdkInfo sdkInfo_;
        private SingleFieldBuilderV3<
                SdkInfo, SdkInfo.Builder, SdkInfoOrBuilder> sdkInfoBuilder_;

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public boolean hasSdkInfo() {
            // True when either store is in use, including an untouched nested builder.
            return sdkInfoBuilder_ != null || sdkInfo_ != null;
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public SdkInfo getSdkInfo() {
            // Falls back to the empty SdkInfo only when neither store holds a value.
            if (sdkInfoBuilder_ == null) {
                return sdkInfo_ == null ? SdkInfo.getDefaultInstance() : sdkInfo_;
            } else {
                return sdkInfoBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public Builder setSdkInfo(SdkInfo value) {
            // Refuses null while the plain store is in use; otherwise the nested builder receives
            // the value.
            if (sdkInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sdkInfo_ = value;
                onChanged();
            } else {
                sdkInfoBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public Builder setSdkInfo(
                SdkInfo.Builder builderForValue) {
            if (sdkInfoBuilder_ == null) {
                // builderForValue is built immediately, so the stored SdkInfo is a snapshot.
                sdkInfo_ = builderForValue.build();
                onChanged();
            } else {
                sdkInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public Builder mergeSdkInfo(SdkInfo value) {
            if (sdkInfoBuilder_ == null) {
                // Merges into an existing SdkInfo by building a new one; with nothing stored,
                // value is kept unchanged.
                if (sdkInfo_ != null) {
                    sdkInfo_ =
                            SdkInfo.newBuilder(sdkInfo_).mergeFrom(value).buildPartial();
                } else {
                    sdkInfo_ = value;
                }
                onChanged();
            } else {
                sdkInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public Builder clearSdkInfo() {
            // Also discards the nested builder, so field 4 restarts empty if a builder is
            // requested later.
            if (sdkInfoBuilder_ == null) {
                sdkInfo_ = null;
                onChanged();
            } else {
                sdkInfo_ = null;
                sdkInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public SdkInfo.Builder getSdkInfoBuilder() {

            // Hands out the live nested builder, creating it if needed, so field 4 counts as
            // present afterwards.
            onChanged();
            return getSdkInfoFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        public SdkInfoOrBuilder getSdkInfoOrBuilder() {
            // Returns a view without creating a nested builder.
            if (sdkInfoBuilder_ != null) {
                return sdkInfoBuilder_.getMessageOrBuilder();
            } else {
                return sdkInfo_ == null ?
                        SdkInfo.getDefaultInstance() : sdkInfo_;
            }
        }

        /**
         * <pre>
         *SDK信息
         * </pre>
         *
         * <code>.protobuf.SdkInfo sdkInfo = 4;</code>
         */
        private SingleFieldBuilderV3<
                SdkInfo, SdkInfo.Builder, SdkInfoOrBuilder>
        getSdkInfoFieldBuilder() {
            // Seeded with the current SdkInfo, or the empty one, and linked to this builder as
            // parent.
            if (sdkInfoBuilder_ == null) {
                sdkInfoBuilder_ = new SingleFieldBuilderV3<
                        SdkInfo, SdkInfo.Builder, SdkInfoOrBuilder>(
                        getSdkInfo(),
                        getParentForChildren(),
                        isClean());
                // Field 4 now lives only in the nested builder.
                sdkInfo_ = null;
            }
            return sdkInfoBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields outright rather than combining them.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Combines the given unknown fields with those already held.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.config.ConfigReq)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.config.ConfigReq)
    private static final ConfigReq DEFAULT_INSTANCE;

    static {
        // The shared default instance has every field absent; Builder.mergeFrom and toBuilder
        // compare against it to skip needless work.
        DEFAULT_INSTANCE = new ConfigReq();
    }

    public static ConfigReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Single shared parser; parsePartialFrom builds the message through the stream constructor,
     * and the parse methods it inherits call that.
     */
    private static final Parser<ConfigReq>
            PARSER = new AbstractParser<ConfigReq>() {
        @Override
        public ConfigReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ConfigReq(input, extensionRegistry);
        }
    };

    public static Parser<ConfigReq> parser() {
        // Exposes the same shared parser that the static parseFrom methods use.
        return PARSER;
    }

    @Override
    public Parser<ConfigReq> getParserForType() {
        // Returns the same shared PARSER as parser(), for callers that only hold an instance.
        return PARSER;
    }

    @Override
    public ConfigReq getDefaultInstanceForType() {
        // Matches getDefaultInstance, letting instance-based code find the empty message of this
        // type.
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds a protobuf message with four fields: a CommonResult (number 1), an int64 user id (2), a
 * UserInfo (3) and a ServerUserInfo (4). It converts the message to and from the wire format.
 * Parsing runs through the static PARSER into the private stream constructor, while writeTo and
 * getSerializedSize visit the fields in number order and then the kept unknown fields. Fields 1
 * and 3 count as present when their reference is non-null, field 2 only when it is nonzero, and
 * field 4 through bit 0 of bitField0_. The nested Builder holds mutable state, and buildPartial
 * copies it into a new message.
 */
package com.alritra.chat.protobuf.config;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances come only from the parser, from Builder.buildPartial, or as the shared
 * DEFAULT_INSTANCE, since every constructor is private.
 */
public final class UserInfoResultData extends GeneratedMessageV3 implements UserInfoResultDataOrBuilder {
    /**
     * writeTo uses these numbers, and the stream constructor reads them back inside tags built as
     * number << 3 | wire type, so field 1 as a length-delimited message gives 1 << 3 | 2 = 10.
     */
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int USERID_FIELD_NUMBER = 2;
    public static final int USERINFO_FIELD_NUMBER = 3;
    public static final int SERVERUSERINFO_FIELD_NUMBER = 4;
    private static final long serialVersionUID = 0L;
    /**
     * Has every field unset. toBuilder and Builder.mergeFrom compare against it by identity to
     * skip needless copying or merging.
     */
    private static final UserInfoResultData DEFAULT_INSTANCE = new UserInfoResultData();
    /**
     * Each parse creates a fresh instance through the stream constructor, and every static
     * parseFrom and parseDelimitedFrom overload routes through this object.
     */
    private static final Parser<UserInfoResultData> PARSER = new AbstractParser<UserInfoResultData>() {
        public UserInfoResultData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new UserInfoResultData(input, extensionRegistry);
        }
    };
    /**
     * Caches the isInitialized answer: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;
    /**
     * Only bit 0 (value 1) is used, and it marks field 4 as present; fields 1 and 3 use null for
     * absence and field 2 uses zero.
     */
    private int bitField0_;
    /**
     * A null value means field 1 is absent; the getters then return the CommonResult default
     * instance instead of null.
     */
    private CommonResult result_;
    private long userId_;
    private UserInfo userInfo_;
    private ServerUserInfo serverUserInfo_;

    /**
     * Used by Builder.buildPartial, which assigns the field values right after construction.
     */
    private UserInfoResultData(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Starts every field unset; it backs DEFAULT_INSTANCE, newInstance and the first step of the
     * stream constructor.
     */
    private UserInfoResultData() {
        this.memoizedIsInitialized = -1;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return User.internal_static_protobuf_UserInfoResultData_descriptor;
    }

    /**
     * The byte-based overloads report malformed input as InvalidProtocolBufferException, while the
     * stream overloads below go through parseWithIOException and declare IOException.
     */
    public static UserInfoResultData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (UserInfoResultData) PARSER.parseFrom(data);
    }

    public static UserInfoResultData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserInfoResultData) PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfoResultData parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (UserInfoResultData) PARSER.parseFrom(data);
    }

    public static UserInfoResultData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserInfoResultData) PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfoResultData parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (UserInfoResultData) PARSER.parseFrom(data);
    }

    public static UserInfoResultData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (UserInfoResultData) PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfoResultData parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static UserInfoResultData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix before the message body, so several messages written back to
     * back can be read one at a time.
     */
    public static UserInfoResultData parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static UserInfoResultData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static UserInfoResultData parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static UserInfoResultData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * DEFAULT_INSTANCE.toBuilder() takes its identity branch, so this returns an empty builder
     * without a merge.
     */
    public static UserInfoResultData.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the fields present in prototype into the fresh builder, through
     * Builder.mergeFrom.
     */
    public static UserInfoResultData.Builder newBuilder(UserInfoResultData prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public static UserInfoResultData getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<UserInfoResultData> parser() {
        return PARSER;
    }

    public Parser<UserInfoResultData> getParserForType() {
        return PARSER;
    }

    public UserInfoResultData getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Binds the shared accessor table to this class and its Builder on first use, which reflective
     * field access such as setField relies on.
     */
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return User.internal_static_protobuf_UserInfoResultData_fieldAccessorTable.ensureFieldAccessorsInitialized(UserInfoResultData.class, UserInfoResultData.Builder.class);
    }

    /**
     * Presence here depends only on the reference; no bit is involved for field 1.
     */
    public boolean hasResult() {
        return this.result_ != null;
    }

    /**
     * Never returns null, so callers cannot tell absence from an empty result this way and should
     * use hasResult.
     */
    public CommonResult getResult() {
        return this.result_ == null ? CommonResult.getDefaultInstance() : this.result_;
    }

    public CommonResultOrBuilder getResultOrBuilder() {
        return this.getResult();
    }

    /**
     * Returns 0 both when field 2 was never set and when it was set to 0, because the type keeps
     * no presence flag for it.
     */
    public long getUserId() {
        return this.userId_;
    }

    public boolean hasUserInfo() {
        return this.userInfo_ != null;
    }

    public UserInfo getUserInfo() {
        return this.userInfo_ == null ? UserInfo.getDefaultInstance() : this.userInfo_;
    }

    public UserInfoOrBuilder getUserInfoOrBuilder() {
        return this.getUserInfo();
    }

    /**
     * Unlike fields 1 and 3, presence is read from bit 0 of bitField0_ rather than from the
     * reference.
     */
    public boolean hasServerUserInfo() {
        return (this.bitField0_ & 1) != 0;
    }

    /**
     * Ignores the presence bit and falls back to the default instance only when the reference is
     * null.
     */
    public ServerUserInfo getServerUserInfo() {
        return this.serverUserInfo_ == null ? ServerUserInfo.getDefaultInstance() : this.serverUserInfo_;
    }

    public ServerUserInfoOrBuilder getServerUserInfoOrBuilder() {
        return this.serverUserInfo_ == null ? ServerUserInfo.getDefaultInstance() : this.serverUserInfo_;
    }

    /**
     * This class declares no required-field checks and nothing sets the cache to 0, so the first
     * call stores 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Writes fields in number order, then the unknown fields kept from parsing. A userId of 0
     * produces no bytes, and reading that output back also yields 0, so the round trip holds.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.result_ != null) {
            output.writeMessage(1, this.getResult());
        }

        if (this.userId_ != 0L) {
            output.writeInt64(2, this.userId_);
        }

        if (this.userInfo_ != null) {
            output.writeMessage(3, this.getUserInfo());
        }

        if ((this.bitField0_ & 1) != 0) {
            output.writeMessage(4, this.getServerUserInfo());
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * A cached value other than -1 is reused. Every branch below must mirror the matching
     * condition in writeTo, or the computed length would not match the bytes written.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.result_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getResult());
            }

            if (this.userId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(2, this.userId_);
            }

            if (this.userInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getUserInfo());
            }

            if ((this.bitField0_ & 1) != 0) {
                size += CodedOutputStream.computeMessageSize(4, this.getServerUserInfo());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Other message types go to the superclass comparison. Each message field compares presence
     * first and the value only when present. userId is compared directly, so an unset id and an
     * explicit 0 are equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof UserInfoResultData)) {
            return super.equals(obj);
        } else {
            UserInfoResultData other = (UserInfoResultData) obj;
            if (this.hasResult() != other.hasResult()) {
                return false;
            } else if (this.hasResult() && !this.getResult().equals(other.getResult())) {
                return false;
            } else if (this.getUserId() != other.getUserId()) {
                return false;
            } else if (this.hasUserInfo() != other.hasUserInfo()) {
                return false;
            } else if (this.hasUserInfo() && !this.getUserInfo().equals(other.getUserInfo())) {
                return false;
            } else if (this.hasServerUserInfo() != other.hasServerUserInfo()) {
                return false;
            } else if (this.hasServerUserInfo() && !this.getServerUserInfo().equals(other.getServerUserInfo())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * A cached value of 0 means not yet computed, so a hash that happens to come out as 0 is
     * recomputed on each call. Each present field mixes in 37 * hash + its number and then 53 *
     * hash + its value hash. With only userId set, the steps run seed, then 37 * h + 2, then 53 *
     * h + hashLong(userId), then 29 * h + unknown-fields hash.
     */
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            hash = 779 + getDescriptor().hashCode();
            if (this.hasResult()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getResult().hashCode();
            }

            // The userId step has no presence guard, so it always contributes, which matches
            // equals treating an unset id and 0 alike.
            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashLong(this.getUserId());
            if (this.hasUserInfo()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getUserInfo().hashCode();
            }

            if (this.hasServerUserInfo()) {
                hash = 37 * hash + 4;
                hash = 53 * hash + this.getServerUserInfo().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public UserInfoResultData.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Used when this message sits inside a parent builder, so changes made here can be reported to
     * that parent.
     */
    protected UserInfoResultData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new UserInfoResultData.Builder(parent);
    }

    /**
     * The identity check hands out an empty builder for the default instance. Any other message is
     * copied in through mergeFrom.
     */
    public UserInfoResultData.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new UserInfoResultData.Builder() : (new UserInfoResultData.Builder()).mergeFrom(this);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new UserInfoResultData();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the input ends (tag 0) or parseUnknownField returns false. A null extension
     * registry throws NullPointerException before any input is read.
     */
    private UserInfoResultData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                // The labelled block lets a kept unknown field resume the loop through break
                // label61, while setting done ends it.
                while (!done) {
                    int tag;
                    CommonResult.Builder resultSubBuilder;
                    UserInfo.Builder userInfoSubBuilder;
                    ServerUserInfo.Builder serverUserInfoSubBuilder;
                    label61:
                    {
                        tag = input.readTag();
                        switch (tag) {
                            // readTag returns 0 at the end of the input, which is the normal way
                            // parsing ends.
                            case 0:
                                done = true;
                                break;
                            // 10 = 1 << 3 | 2. When field 1 appears more than once, the later copy
                            // is merged into the earlier one instead of replacing it, which
                            // protobuf requires for repeated occurrences of a singular message
                            // field.
                            case 10:
                                resultSubBuilder = null;
                                if (this.result_ != null) {
                                    resultSubBuilder = this.result_.toBuilder();
                                }

                                this.result_ = (CommonResult) input.readMessage(CommonResult.parser(), extensionRegistry);
                                if (resultSubBuilder != null) {
                                    resultSubBuilder.mergeFrom(this.result_);
                                    this.result_ = resultSubBuilder.buildPartial();
                                }
                                break;
                            // 16 = 2 << 3 | 0, a varint. A repeated occurrence simply overwrites
                            // the earlier value, so the last one wins.
                            case 16:
                                this.userId_ = input.readInt64();
                                break;
                            // 26 = 3 << 3 | 2, with the same merge-on-repeat handling as field 1.
                            case 26:
                                userInfoSubBuilder = null;
                                if (this.userInfo_ != null) {
                                    userInfoSubBuilder = this.userInfo_.toBuilder();
                                }

                                this.userInfo_ = (UserInfo) input.readMessage(UserInfo.parser(), extensionRegistry);
                                if (userInfoSubBuilder != null) {
                                    userInfoSubBuilder.mergeFrom(this.userInfo_);
                                    this.userInfo_ = userInfoSubBuilder.buildPartial();
                                }
                                break;
                            // 34 = 4 << 3 | 2. Earlier presence is checked through the bit rather
                            // than the reference, and the bit is set only after the read succeeds.
                            case 34:
                                serverUserInfoSubBuilder = null;
                                if ((this.bitField0_ & 1) != 0) {
                                    serverUserInfoSubBuilder = this.serverUserInfo_.toBuilder();
                                }

                                this.serverUserInfo_ = (ServerUserInfo) input.readMessage(ServerUserInfo.parser(), extensionRegistry);
                                if (serverUserInfoSubBuilder != null) {
                                    serverUserInfoSubBuilder.mergeFrom(this.serverUserInfo_);
                                    this.serverUserInfo_ = serverUserInfoSubBuilder.buildPartial();
                                }

                                this.bitField0_ |= 1;
                                break;
                            // Unrecognised tags are kept in unknownFields, so writeTo emits them
                            // again. A false return, such as for an end-group tag, ends parsing.
                            default:
                                if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                    break label61;
                                }

                                done = true;
                        }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Mutable counterpart of the message. Each message field lives either in its plain field or,
     * once a nested builder has been requested, only inside a SingleFieldBuilderV3; at that point
     * the plain field is set to null and the field builder becomes the sole holder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<UserInfoResultData.Builder> implements UserInfoResultDataOrBuilder {
        /**
         * Bit 0 marks field 4 as present, just as in the message, and buildPartial copies field 4
         * only when this bit is set.
         */
        private int bitField0_;
        private CommonResult result_;
        private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> resultBuilder_;
        private long userId_;
        private UserInfo userInfo_;
        private SingleFieldBuilderV3<UserInfo, UserInfo.Builder, UserInfoOrBuilder> userInfoBuilder_;
        private ServerUserInfo serverUserInfo_;
        private SingleFieldBuilderV3<ServerUserInfo, ServerUserInfo.Builder, ServerUserInfoOrBuilder> serverUserInfoBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return User.internal_static_protobuf_UserInfoResultData_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return User.internal_static_protobuf_UserInfoResultData_fieldAccessorTable.ensureFieldAccessorsInitialized(UserInfoResultData.class, UserInfoResultData.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the base class flag alwaysUseFieldBuilders is set, only the field builder for field
         * 4 is created up front; fields 1 and 3 still create theirs on demand.
         */
        private void maybeForceBuilderInitialization() {
            if (UserInfoResultData.alwaysUseFieldBuilders) {
                this.getServerUserInfoFieldBuilder();
            }

        }

        /**
         * Fields 1 and 3 drop their field builders entirely, while field 4 keeps its field builder
         * and clears it in place. The &= -2 then clears bit 0 and keeps every other bit.
         */
        public UserInfoResultData.Builder clear() {
            super.clear();
            if (this.resultBuilder_ == null) {
                this.result_ = null;
            } else {
                this.result_ = null;
                this.resultBuilder_ = null;
            }

            this.userId_ = 0L;
            if (this.userInfoBuilder_ == null) {
                this.userInfo_ = null;
            } else {
                this.userInfo_ = null;
                this.userInfoBuilder_ = null;
            }

            if (this.serverUserInfoBuilder_ == null) {
                this.serverUserInfo_ = null;
            } else {
                this.serverUserInfoBuilder_.clear();
            }

            this.bitField0_ &= -2;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return User.internal_static_protobuf_UserInfoResultData_descriptor;
        }

        public UserInfoResultData getDefaultInstanceForType() {
            return UserInfoResultData.getDefaultInstance();
        }

        /**
         * The message's isInitialized returns true for this type, so this check does not throw
         * here.
         */
        public UserInfoResultData build() {
            UserInfoResultData result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Fields 1 and 3 are copied even when null, and null then reads as absent in the result.
         * Field 4 is copied only when bit 0 is set, so a value stored without the bit is left out.
         * An existing field builder always yields a present field, even if its content is the
         * default.
         */
        public UserInfoResultData buildPartial() {
            UserInfoResultData result = new UserInfoResultData(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if (this.resultBuilder_ == null) {
                result.result_ = this.result_;
            } else {
                result.result_ = (CommonResult) this.resultBuilder_.build();
            }

            result.userId_ = this.userId_;
            if (this.userInfoBuilder_ == null) {
                result.userInfo_ = this.userInfo_;
            } else {
                result.userInfo_ = (UserInfo) this.userInfoBuilder_.build();
            }

            if ((from_bitField0_ & 1) != 0) {
                if (this.serverUserInfoBuilder_ == null) {
                    result.serverUserInfo_ = this.serverUserInfo_;
                } else {
                    result.serverUserInfo_ = (ServerUserInfo) this.serverUserInfoBuilder_.build();
                }

                to_bitField0_ |= 1;
            }

            result.bitField0_ = to_bitField0_;
            this.onBuilt();
            return result;
        }

        public UserInfoResultData.Builder clone() {
            return (UserInfoResultData.Builder) super.clone();
        }

        public UserInfoResultData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (UserInfoResultData.Builder) super.setField(field, value);
        }

        public UserInfoResultData.Builder clearField(Descriptors.FieldDescriptor field) {
            return (UserInfoResultData.Builder) super.clearField(field);
        }

        public UserInfoResultData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (UserInfoResultData.Builder) super.clearOneof(oneof);
        }

        public UserInfoResultData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (UserInfoResultData.Builder) super.setRepeatedField(field, index, value);
        }

        public UserInfoResultData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (UserInfoResultData.Builder) super.addRepeatedField(field, value);
        }

        /**
         * Messages of another type are merged field by field through the reflective path in the
         * superclass.
         */
        public UserInfoResultData.Builder mergeFrom(Message other) {
            if (other instanceof UserInfoResultData) {
                return this.mergeFrom((UserInfoResultData) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Message fields are merged rather than replaced. userId is copied only when nonzero, so a
         * builder holding 5 merged with a message holding 0 keeps 5.
         */
        public UserInfoResultData.Builder mergeFrom(UserInfoResultData other) {
            if (other == UserInfoResultData.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasResult()) {
                    this.mergeResult(other.getResult());
                }

                if (other.getUserId() != 0L) {
                    this.setUserId(other.getUserId());
                }

                if (other.hasUserInfo()) {
                    this.mergeUserInfo(other.getUserInfo());
                }

                if (other.hasServerUserInfo()) {
                    this.mergeServerUserInfo(other.getServerUserInfo());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * The builder has no required fields to check.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses into a separate message and then merges it in. On a parse error, the finally
         * block merges whatever was parsed before the exception propagates, and unwrapIOException
         * rethrows an underlying IOException where one caused the failure.
         */
        public UserInfoResultData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            UserInfoResultData parsedMessage = null;

            try {
                parsedMessage = (UserInfoResultData) UserInfoResultData.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (UserInfoResultData) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Also true whenever a field builder exists, even an untouched one, so calling
         * getResultBuilder alone makes field 1 present.
         */
        public boolean hasResult() {
            return this.resultBuilder_ != null || this.result_ != null;
        }

        /**
         * While a field builder exists, it holds the current value, and the plain field is null.
         */
        public CommonResult getResult() {
            if (this.resultBuilder_ == null) {
                return this.result_ == null ? CommonResult.getDefaultInstance() : this.result_;
            } else {
                return (CommonResult) this.resultBuilder_.getMessage();
            }
        }

        /**
         * On the plain path a null value is rejected; the field-builder path hands the value to
         * SingleFieldBuilderV3.setMessage.
         */
        public UserInfoResultData.Builder setResult(CommonResult value) {
            if (this.resultBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.result_ = value;
                this.onChanged();
            } else {
                this.resultBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Stores the message that builderForValue.build() returns, so later changes to
         * builderForValue are not seen here.
         */
        public UserInfoResultData.Builder setResult(CommonResult.Builder builderForValue) {
            if (this.resultBuilder_ == null) {
                this.result_ = builderForValue.build();
                this.onChanged();
            } else {
                this.resultBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * An existing value is merged with value into a new copy; when none exists, value is
         * stored as given.
         */
        public UserInfoResultData.Builder mergeResult(CommonResult value) {
            if (this.resultBuilder_ == null) {
                if (this.result_ != null) {
                    this.result_ = CommonResult.newBuilder(this.result_).mergeFrom(value).buildPartial();
                } else {
                    this.result_ = value;
                }

                this.onChanged();
            } else {
                this.resultBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Besides nulling the value, this drops any field builder, so hasResult becomes false in
         * both branches.
         */
        public UserInfoResultData.Builder clearResult() {
            if (this.resultBuilder_ == null) {
                this.result_ = null;
                this.onChanged();
            } else {
                this.result_ = null;
                this.resultBuilder_ = null;
            }

            return this;
        }

        /**
         * Moves field 1 into a field builder and returns its nested builder, so edits made through
         * it appear in the next buildPartial.
         */
        public CommonResult.Builder getResultBuilder() {
            this.onChanged();
            return (CommonResult.Builder) this.getResultFieldBuilder().getBuilder();
        }

        public CommonResultOrBuilder getResultOrBuilder() {
            if (this.resultBuilder_ != null) {
                return (CommonResultOrBuilder) this.resultBuilder_.getMessageOrBuilder();
            } else {
                return this.result_ == null ? CommonResult.getDefaultInstance() : this.result_;
            }
        }

        /**
         * Seeds the field builder with the current value, or the default when absent, and then
         * nulls the plain field so the value exists in only one place.
         */
        private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> getResultFieldBuilder() {
            if (this.resultBuilder_ == null) {
                this.resultBuilder_ = new SingleFieldBuilderV3(this.getResult(), this.getParentForChildren(), this.isClean());
                this.result_ = null;
            }

            return this.resultBuilder_;
        }

        public long getUserId() {
            return this.userId_;
        }

        /**
         * Setting 0 has the same effect on output as clearUserId, because writeTo skips a zero id.
         */
        public UserInfoResultData.Builder setUserId(long value) {
            this.userId_ = value;
            this.onChanged();
            return this;
        }

        public UserInfoResultData.Builder clearUserId() {
            this.userId_ = 0L;
            this.onChanged();
            return this;
        }

        /**
         * Field 3 follows the same storage and presence rules as field 1: a non-null value or any
         * field builder means present.
         */
        public boolean hasUserInfo() {
            return this.userInfoBuilder_ != null || this.userInfo_ != null;
        }

        public UserInfo getUserInfo() {
            if (this.userInfoBuilder_ == null) {
                return this.userInfo_ == null ? UserInfo.getDefaultInstance() : this.userInfo_;
            } else {
                return (UserInfo) this.userInfoBuilder_.getMessage();
            }
        }

        /**
         * Rejects null on the plain path, as setResult does.
         */
        public UserInfoResultData.Builder setUserInfo(UserInfo value) {
            if (this.userInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.userInfo_ = value;
                this.onChanged();
            } else {
                this.userInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public UserInfoResultData.Builder setUserInfo(UserInfo.Builder builderForValue) {
            if (this.userInfoBuilder_ == null) {
                this.userInfo_ = builderForValue.build();
                this.onChanged();
            } else {
                this.userInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * An existing value is merged with value into a copy; otherwise value is stored as given.
         */
        public UserInfoResultData.Builder mergeUserInfo(UserInfo value) {
            if (this.userInfoBuilder_ == null) {
                if (this.userInfo_ != null) {
                    this.userInfo_ = UserInfo.newBuilder(this.userInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.userInfo_ = value;
                }

                this.onChanged();
            } else {
                this.userInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops any field builder along with the value.
         */
        public UserInfoResultData.Builder clearUserInfo() {
            if (this.userInfoBuilder_ == null) {
                this.userInfo_ = null;
                this.onChanged();
            } else {
                this.userInfo_ = null;
                this.userInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * Creating the field builder makes hasUserInfo true even if nothing is set through it.
         */
        public UserInfo.Builder getUserInfoBuilder() {
            this.onChanged();
            return (UserInfo.Builder) this.getUserInfoFieldBuilder().getBuilder();
        }

        public UserInfoOrBuilder getUserInfoOrBuilder() {
            if (this.userInfoBuilder_ != null) {
                return (UserInfoOrBuilder) this.userInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.userInfo_ == null ? UserInfo.getDefaultInstance() : this.userInfo_;
            }
        }

        /**
         * Seeds the field builder from the current value or the default, then nulls the plain
         * field.
         */
        private SingleFieldBuilderV3<UserInfo, UserInfo.Builder, UserInfoOrBuilder> getUserInfoFieldBuilder() {
            if (this.userInfoBuilder_ == null) {
                this.userInfoBuilder_ = new SingleFieldBuilderV3(this.getUserInfo(), this.getParentForChildren(), this.isClean());
                this.userInfo_ = null;
            }
            return this.userInfoBuilder_;
        }

        /**
         * Reads only the bit, so a field builder that exists while the bit is clear does not count
         * as present.
         */
        public boolean hasServerUserInfo() {
            return (this.bitField0_ & 1) != 0;
        }

        public ServerUserInfo getServerUserInfo() {
            if (this.serverUserInfoBuilder_ == null) {
                return this.serverUserInfo_ == null ? ServerUserInfo.getDefaultInstance() : this.serverUserInfo_;
            } else {
                return (ServerUserInfo) this.serverUserInfoBuilder_.getMessage();
            }
        }

        /**
         * Both paths set bit 0 after storing, so the value is included in the next buildPartial.
         */
        public UserInfoResultData.Builder setServerUserInfo(ServerUserInfo value) {
            if (this.serverUserInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.serverUserInfo_ = value;
                this.onChanged();
            } else {
                this.serverUserInfoBuilder_.setMessage(value);
            }

            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Stores a built snapshot of builderForValue and marks field 4 present.
         */
        public UserInfoResultData.Builder setServerUserInfo(ServerUserInfo.Builder builderForValue) {
            if (this.serverUserInfoBuilder_ == null) {
                this.serverUserInfo_ = builderForValue.build();
                this.onChanged();
            } else {
                this.serverUserInfoBuilder_.setMessage(builderForValue.build());
            }

            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Merges only when bit 0 is set and the stored value is neither null nor the default
         * instance; otherwise value replaces it. After clearServerUserInfo, for example, the bit
         * is 0, so value is stored directly.
         */
        public UserInfoResultData.Builder mergeServerUserInfo(ServerUserInfo value) {
            if (this.serverUserInfoBuilder_ == null) {
                if ((this.bitField0_ & 1) != 0 && this.serverUserInfo_ != null && this.serverUserInfo_ != ServerUserInfo.getDefaultInstance()) {
                    this.serverUserInfo_ = ServerUserInfo.newBuilder(this.serverUserInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.serverUserInfo_ = value;
                }

                this.onChanged();
            } else {
                this.serverUserInfoBuilder_.mergeFrom(value);
            }

            this.bitField0_ |= 1;
            return this;
        }

        /**
         * Keeps the field builder and clears it in place, unlike the other two message fields, and
         * then clears bit 0 so buildPartial leaves field 4 out.
         */
        public UserInfoResultData.Builder clearServerUserInfo() {
            if (this.serverUserInfoBuilder_ == null) {
                this.serverUserInfo_ = null;
                this.onChanged();
            } else {
                this.serverUserInfoBuilder_.clear();
            }

            this.bitField0_ &= -2;
            return this;
        }

        /**
         * Sets bit 0 before handing out the nested builder, so field 4 is written on the next
         * build even if nothing is changed through it.
         */
        public ServerUserInfo.Builder getServerUserInfoBuilder() {
            this.bitField0_ |= 1;
            this.onChanged();
            return (ServerUserInfo.Builder) this.getServerUserInfoFieldBuilder().getBuilder();
        }

        /**
         * Reads from the field builder when one exists; otherwise it returns the stored value or
         * the default, never null.
         */
        public ServerUserInfoOrBuilder getServerUserInfoOrBuilder() {
            if (this.serverUserInfoBuilder_ != null) {
                return (ServerUserInfoOrBuilder) this.serverUserInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.serverUserInfo_ == null ? ServerUserInfo.getDefaultInstance() : this.serverUserInfo_;
            }
        }

        /**
         * Seeds the field builder from the current value or the default, then nulls the plain
         * field so the field builder becomes the only holder.
         */
        private SingleFieldBuilderV3<ServerUserInfo, ServerUserInfo.Builder, ServerUserInfoOrBuilder> getServerUserInfoFieldBuilder() {
            if (this.serverUserInfoBuilder_ == null) {
                this.serverUserInfoBuilder_ = new SingleFieldBuilderV3(this.getServerUserInfo(), this.getParentForChildren(), this.isClean());
                this.serverUserInfo_ = null;
            }

            return this.serverUserInfoBuilder_;
        }

        public final UserInfoResultData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (UserInfoResultData.Builder) super.setUnknownFields(unknownFields);
        }

        /**
         * Builder.mergeFrom uses this to carry a source message's unknown fields into this
         * builder.
         */
        public final UserInfoResultData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (UserInfoResultData.Builder) super.mergeUnknownFields(unknownFields);
        }
    }
}

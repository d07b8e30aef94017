/*
 * Defines an immutable protobuf message with two fields: a nested CommonChannel at field 1 and a
 * UTF-8 string nickname at field 2. Bytes come in through PARSER, which runs the private stream
 * constructor, while the nested Builder collects values and copies them into a new instance in
 * buildPartial. writeTo and getSerializedSize emit field 1 only when it is set and field 2 only
 * when it is non-empty, then append any unknown fields kept from parsing. Size and hash are
 * computed once and cached on the instance, and the nickname is cached in whichever form, String
 * or ByteString, was last asked for.
 */
package com.alritra.chat.protobuf.channel;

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
 * 设置某人的加群昵称
 *
 * Protobuf type {@code com.alritra.chat.protobuf.channel.UserGroupNicknameReq}
 */
public final class UserGroupNicknameReq extends GeneratedMessageV3 implements UserGroupNicknameReqOrBuilder {
    private static final long serialVersionUID = 0L;

    /**
     * Used only by Builder.buildPartial; the superclass takes the builder's unknown fields, and
     * buildPartial assigns the two field values right after this returns.
     */
    private UserGroupNicknameReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Starting state for DEFAULT_INSTANCE, newInstance and the stream constructor: channelBase_
     * stays null (unset) and the nickname is the empty string, so neither field is written on
     * output.
     */
    private UserGroupNicknameReq() {
        nickname_ = "";
    }

    @Override
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new UserGroupNicknameReq();
    }

    /**
     * Reads tag/value pairs until end of input; each value read overwrites or merges into the
     * fields set up by this(), so the object is usable even when parsing stops part way.
     */
    private UserGroupNicknameReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            // A null registry is rejected before any bytes are read.
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (number << 3) | type; readTag returns
                // 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 10 = (1 << 3) | 2, field 1 as a length-delimited message.
                    case 10: {
                        CommonChannel.Builder subBuilder = null;
                        // If field 1 appears more than once, the earlier value is kept in a
                        // builder so the later one is merged into it instead of replacing it.
                        if (channelBase_ != null) {
                            subBuilder = channelBase_.toBuilder();
                        }
                        channelBase_ = input.readMessage(CommonChannel.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(channelBase_);
                            channelBase_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    // 18 = (2 << 3) | 2, field 2 as a length-delimited string; a repeated
                    // occurrence simply replaces the earlier value, and bytes that are not valid
                    // UTF-8 make the read throw.
                    case 18: {
                        nickname_ = input.readStringRequireUtf8();
                        break;
                    }
                    default: {
                        // Unrecognised tags are stored in unknownFields so they are written back
                        // out unchanged; a false result (an end-group tag) stops the loop.
                        if (!parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom recover what was read
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so unknown fields read so far are always stored
            // on the instance.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Channel.internal_static_protobuf_UserGroupNicknameReq_descriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Lazily binds the reflective accessors of the descriptor to this class and its Builder;
        // both the message and Builder share this table.
        return Channel.internal_static_protobuf_UserGroupNicknameReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        UserGroupNicknameReq.class, UserGroupNicknameReq.Builder.class);
    }

    public static final int CHANNELBASE_FIELD_NUMBER = 1;
    /**
     * Null means field 1 is unset; getters substitute the CommonChannel default instance instead
     * of returning null.
     */
    private CommonChannel channelBase_;

    /**
     * <code>.protobuf.CommonChannel channelBase = 1;</code>
     * @return Whether the channelBase field is set.
     */
    @Override
    public boolean hasChannelBase() {
        return channelBase_ != null;
    }

    /**
     * <code>.protobuf.CommonChannel channelBase = 1;</code>
     * @return The channelBase.
     */
    @Override
    public CommonChannel getChannelBase() {
        // Never returns null, so callers must use hasChannelBase to tell an unset field from one
        // set to an empty message.
        return channelBase_ == null ? CommonChannel.getDefaultInstance() : channelBase_;
    }

    /**
     * <code>.protobuf.CommonChannel channelBase = 1;</code>
     */
    @Override
    public CommonChannelOrBuilder getChannelBaseOrBuilder() {
        return getChannelBase();
    }

    public static final int NICKNAME_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString; each getter converts to the form it returns and
     * caches it here, so later calls of the same getter skip the conversion.
     */
    private volatile Object nickname_;

    /**
     * <code>string nickname = 2;</code>
     * @return The nickname.
     */
    @Override
    public String getNickname() {
        Object ref = nickname_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            // Decodes the stored bytes once and replaces the field with the String, so later
            // getNickname calls return it directly.
            String s = ((ByteString) ref).toStringUtf8();
            nickname_ = s;
            return s;
        }
    }

    /**
     * <code>string nickname = 2;</code>
     * @return The bytes for nickname.
     */
    @Override
    public ByteString getNicknameBytes() {
        Object ref = nickname_;
        if (ref instanceof String) {
            // Encodes once and caches the bytes, which writeTo and getSerializedSize can then use
            // without re-encoding.
            ByteString b = ByteString.copyFromUtf8((String) ref);
            nickname_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet checked; this message has no required fields, so the first call stores 1
     * and returns true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Unset field 1 is skipped entirely, while a field set to an empty CommonChannel still
        // writes its tag and a zero length.
        if (channelBase_ != null) {
            output.writeMessage(1, getChannelBase());
        }
        // An empty nickname is not written, matching proto3 defaults; a reader therefore sees ""
        // for both an absent and an empty value.
        if (!GeneratedMessageV3.isStringEmpty(nickname_)) {
            GeneratedMessageV3.writeString(output, 2, nickname_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed; the instance is immutable, so the first
        // result is reused.
        int size = memoizedSize;
        if (size != -1) return size;

        // Mirrors writeTo step by step so the size matches exactly the bytes that method produces,
        // e.g. a 3-byte nickname and no channel gives 1 tag byte + 1 length byte + 3 = 5 plus
        // unknown fields.
        size = 0;
        if (channelBase_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getChannelBase());
        }
        if (!GeneratedMessageV3.isStringEmpty(nickname_)) {
            size += GeneratedMessageV3.computeStringSize(2, nickname_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof UserGroupNicknameReq)) {
            // Objects of another type fall back to the superclass comparison.
            return super.equals(other);
        }
        UserGroupNicknameReq req = (UserGroupNicknameReq) other;
        // Presence of field 1 is compared first, so an unset field and one set to an empty
        // CommonChannel count as different.
        if (hasChannelBase() != req.hasChannelBase()) return false;
        if (hasChannelBase()) {
            if (!getChannelBase()
                    .equals(req.getChannelBase())) return false;
        }
        // Compares decoded strings, so two messages holding the nickname as String in one and
        // ByteString in the other are still equal.
        if (!getNickname()
                .equals(req.getNickname())) return false;
        if (!unknownFields.equals(req.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed; a hash that happens to come out as 0 is simply recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Starts from the descriptor so messages of other types with the same field values tend to
        // hash differently; field 1 only contributes when set, matching equals.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasChannelBase()) {
            hash = (37 * hash) + CHANNELBASE_FIELD_NUMBER;
            hash = (53 * hash) + getChannelBase().hashCode();
        }
        hash = (37 * hash) + NICKNAME_FIELD_NUMBER;
        hash = (53 * hash) + getNickname().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads delegate to PARSER, which runs the stream constructor and then
     * rejects results whose isInitialized is false.
     */
    public static UserGroupNicknameReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserGroupNicknameReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserGroupNicknameReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserGroupNicknameReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserGroupNicknameReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserGroupNicknameReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserGroupNicknameReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserGroupNicknameReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * share one stream.
     */
    public static UserGroupNicknameReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static UserGroupNicknameReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static UserGroupNicknameReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserGroupNicknameReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public UserGroupNicknameReq.Builder newBuilderForType() {
        return newBuilder();
    }

    public static UserGroupNicknameReq.Builder newBuilder() {
        // Goes through toBuilder on the default instance, which returns a fresh empty Builder
        // without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static UserGroupNicknameReq.Builder newBuilder(UserGroupNicknameReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public UserGroupNicknameReq.Builder toBuilder() {
        // Merging from the default instance would add nothing, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected UserGroupNicknameReq.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent is notified through onChanged when this builder is nested inside another
        // message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * 设置某人的加群昵称
     *
     * Protobuf type {@code com.alritra.chat.protobuf.channel.UserGroupNicknameReq}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements UserGroupNicknameReqOrBuilder {
        public static final Descriptors.Descriptor getDescriptor() {
            return Channel.internal_static_protobuf_UserGroupNicknameReq_descriptor;
        }

        @Override
        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_UserGroupNicknameReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UserGroupNicknameReq.class, UserGroupNicknameReq.Builder.class);
        }

        // Construct using UserGroupNicknameReq.newBuilder()
        private Builder() {
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        @Override
        public Builder clear() {
            super.clear();
            // Both branches reset the field; dropping channelBaseBuilder_ also discards any nested
            // builder handed out earlier, which stops affecting this builder.
            if (channelBaseBuilder_ == null) {
                channelBase_ = null;
            } else {
                channelBase_ = null;
                channelBaseBuilder_ = null;
            }
            nickname_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return Channel.internal_static_protobuf_UserGroupNicknameReq_descriptor;
        }

        @Override
        public UserGroupNicknameReq getDefaultInstanceForType() {
            return UserGroupNicknameReq.getDefaultInstance();
        }

        @Override
        public UserGroupNicknameReq build() {
            // With no required fields the check never fails here, but build keeps the same
            // contract as other messages.
            UserGroupNicknameReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserGroupNicknameReq buildPartial() {
            UserGroupNicknameReq result = new UserGroupNicknameReq(this);
            // Field 1 lives either in channelBase_ or in channelBaseBuilder_, never both; the
            // nested builder, when present, is built into the value.
            if (channelBaseBuilder_ == null) {
                result.channelBase_ = channelBase_;
            } else {
                result.channelBase_ = channelBaseBuilder_.build();
            }
            // The nickname is passed over in whatever form, String or ByteString, it is currently
            // stored.
            result.nickname_ = nickname_;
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
                int index,
                Object value) {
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
            // A message of this exact type takes the typed path below; anything else goes through
            // the generic descriptor-based merge.
            if (other instanceof UserGroupNicknameReq) {
                return mergeFrom((UserGroupNicknameReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(UserGroupNicknameReq other) {
            // Merging the default instance changes nothing, so it returns at once.
            if (other == UserGroupNicknameReq.getDefaultInstance()) return this;
            if (other.hasChannelBase()) {
                // Field 1 is merged field by field into the current value rather than replacing
                // it.
                mergeChannelBase(other.getChannelBase());
            }
            // An empty nickname in other leaves this builder's nickname as is, so merge cannot
            // clear it.
            if (!other.getNickname()
                    .isEmpty()) {
                // Copies the raw stored object, avoiding a decode or encode during the merge.
                nickname_ = other.nickname_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            // Parses into a separate message and then merges it in, so fields already set on this
            // builder are combined with, not replaced by, the input.
            UserGroupNicknameReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is taken from the exception so the
                // finally block can still merge what was read before rethrowing.
                parsedMessage = (UserGroupNicknameReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private CommonChannel channelBase_;
        private SingleFieldBuilderV3<
                CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelBaseBuilder_;

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         * @return Whether the channelBase field is set.
         */
        @Override
        public boolean hasChannelBase() {
            // Creating the nested builder through getChannelBaseBuilder counts as setting the
            // field, even before anything is written into it.
            return channelBaseBuilder_ != null || channelBase_ != null;
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         * @return The channelBase.
         */
        @Override
        public CommonChannel getChannelBase() {
            if (channelBaseBuilder_ == null) {
                return channelBase_ == null ? CommonChannel.getDefaultInstance() : channelBase_;
            } else {
                return channelBaseBuilder_.getMessage();
            }
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         */
        public Builder setChannelBase(CommonChannel value) {
            // Without a nested builder the value is stored directly; with one, the nested builder
            // takes the new value so any handle to it sees the change.
            if (channelBaseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                channelBase_ = value;
                onChanged();
            } else {
                channelBaseBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         */
        public Builder setChannelBase(
                CommonChannel.Builder builderForValue) {
            if (channelBaseBuilder_ == null) {
                // The builder argument is built at this point, so changes made to it afterwards do
                // not reach this message.
                channelBase_ = builderForValue.build();
                onChanged();
            } else {
                channelBaseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         */
        public Builder mergeChannelBase(CommonChannel value) {
            if (channelBaseBuilder_ == null) {
                // With an existing value, the two are combined in a fresh builder; with none, the
                // argument is adopted as is.
                if (channelBase_ != null) {
                    channelBase_ =
                            CommonChannel.newBuilder(channelBase_).mergeFrom(value).buildPartial();
                } else {
                    channelBase_ = value;
                }
                onChanged();
            } else {
                channelBaseBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         */
        public Builder clearChannelBase() {
            // Clears both storage forms, so hasChannelBase returns false afterwards.
            if (channelBaseBuilder_ == null) {
                channelBase_ = null;
                onChanged();
            } else {
                channelBase_ = null;
                channelBaseBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         */
        public CommonChannel.Builder getChannelBaseBuilder() {

            // Switches field 1 to nested-builder storage and returns a live builder; edits made
            // through it show up in the next build.
            onChanged();
            return getChannelBaseFieldBuilder().getBuilder();
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         */
        @Override
        public CommonChannelOrBuilder getChannelBaseOrBuilder() {
            if (channelBaseBuilder_ != null) {
                return channelBaseBuilder_.getMessageOrBuilder();
            } else {
                return channelBase_ == null
                        ? CommonChannel.getDefaultInstance() : channelBase_;
            }
        }

        /**
         * <code>.protobuf.CommonChannel channelBase = 1;</code>
         */
        private SingleFieldBuilderV3<
                CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> getChannelBaseFieldBuilder() {
            // Created on first use, seeded with the current value (the CommonChannel default when
            // unset); channelBase_ is then nulled so the nested builder is the only holder of the
            // value.
            if (channelBaseBuilder_ == null) {
                channelBaseBuilder_ = new SingleFieldBuilderV3<
                        CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>(
                        getChannelBase(),
                        getParentForChildren(),
                        isClean());
                channelBase_ = null;
            }
            return channelBaseBuilder_;
        }

        /**
         * Same String-or-ByteString caching as the message field; starts as "" so an untouched
         * builder builds an empty nickname.
         */
        private Object nickname_ = "";

        /**
         * <code>string nickname = 2;</code>
         * @return The nickname.
         */
        @Override
        public String getNickname() {
            Object ref = nickname_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                nickname_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string nickname = 2;</code>
         * @return The bytes for nickname.
         */
        @Override
        public ByteString getNicknameBytes() {
            Object ref = nickname_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8(
                        (String) ref);
                nickname_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string nickname = 2;</code>
         * @param value The nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNickname(
                String value) {
            // Null is rejected; use clearNickname to reset to the empty default.
            if (value == null) {
                throw new NullPointerException();
            }

            nickname_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string nickname = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearNickname() {

            // The default instance's nickname is "", as set in the no-arg constructor.
            nickname_ = getDefaultInstance().getNickname();
            onChanged();
            return this;
        }

        /**
         * <code>string nickname = 2;</code>
         * @param value The bytes for nickname to set.
         * @return This builder for chaining.
         */
        public Builder setNicknameBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 before storing them, so a later getNickname
            // or serialisation never meets a malformed string.
            checkByteStringIsUtf8(value);

            nickname_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty message, built once at class load; newBuilder, toBuilder and mergeFrom compare
     * against it by identity.
     */
    private static final UserGroupNicknameReq DEFAULT_INSTANCE;
    static {
        DEFAULT_INSTANCE = new UserGroupNicknameReq();
    }

    public static UserGroupNicknameReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One stateless parser shared by every parse method; it returns the message exactly as the
     * stream constructor leaves it, without an initialization check.
     */
    private static final Parser<UserGroupNicknameReq> PARSER = new AbstractParser<UserGroupNicknameReq>() {
        @Override
        public UserGroupNicknameReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new UserGroupNicknameReq(input, extensionRegistry);
        }
    };

    public static Parser<UserGroupNicknameReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<UserGroupNicknameReq> getParserForType() {
        return PARSER;
    }

    @Override
    public UserGroupNicknameReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}

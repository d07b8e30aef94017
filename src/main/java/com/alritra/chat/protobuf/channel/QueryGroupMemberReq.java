/*
 * Holds a request message with one optional field, number 1, which is a CommonChannel, and
 * converts it to and from the protobuf wire format. Bytes enter through the static parseFrom
 * methods, which pass them to PARSER; PARSER runs the stream-reading constructor, and the
 * resulting immutable message caches its size and hash. Changes go through the nested Builder,
 * which keeps the field either as a plain value or inside a nested field builder, and buildPartial
 * copies it into a new message. DEFAULT_INSTANCE, the shared empty message, is created in the
 * static initializer before newBuilder or toBuilder can use it.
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

public final class QueryGroupMemberReq
        extends GeneratedMessageV3 implements
        QueryGroupMemberReqOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Field number of channelBase on the wire; combined with wire type 2 it gives the tag 10 that
     * the parsing constructor matches.
     */
    public static final int CHANNELBASE_FIELD_NUMBER = 1;
    /**
     * Shared empty message, compared by identity in toBuilder and Builder.mergeFrom so that
     * merging or copying it is skipped.
     */
    private static final QueryGroupMemberReq DEFAULT_INSTANCE;
    private static final Parser<QueryGroupMemberReq> PARSER;
    /**
     * Null means the field is absent; the getters substitute CommonChannel's default instance, so
     * hasChannelBase is the only way to tell an unset field from one set to an empty value.
     */
    private CommonChannel channelBase_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    private QueryGroupMemberReq(
            GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private QueryGroupMemberReq() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new QueryGroupMemberReq();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields from the stream until it ends; PARSER calls this constructor. A null registry
     * is rejected before anything is read.
     */
    private QueryGroupMemberReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2 (1 << 3 | 2 = 10), a length-delimited
                    // sub-message. If field 1 appears twice, the second copy is merged into the
                    // first instead of replacing it.
                    case 10: {
                        CommonChannel.Builder subBuilder = null;
                        if (this.channelBase_ != null) {
                            subBuilder = this.channelBase_.toBuilder();
                        }
                        this.channelBase_ = input.readMessage(CommonChannel.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.channelBase_);
                            this.channelBase_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    default: {
                        // Unrecognized tags are kept in unknownFields so they survive
                        // re-serialization; a false return, which protobuf gives for an end-group
                        // tag, stops parsing.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers can inspect what was parsed before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped, so callers catch only InvalidProtocolBufferException
            // from this constructor.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so a partial message attached to an exception
            // also carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Schema descriptor held by Channel; reflective operations such as the descriptor-based
     * superclass merge depend on it.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Channel.internal_static_protobuf_QueryGroupMemberReq_descriptor;
    }

    /**
     * Binds the descriptor's fields to this class and its Builder on first use, so reflective
     * getField and setField calls resolve.
     */
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Channel.internal_static_protobuf_QueryGroupMemberReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        QueryGroupMemberReq.class, QueryGroupMemberReq.Builder.class);
    }

    public boolean hasChannelBase() {
        return this.channelBase_ != null;
    }

    /**
     * Never returns null; an unset field reads as CommonChannel's default instance.
     */
    public CommonChannel getChannelBase() {
        return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
    }

    public CommonChannelOrBuilder getChannelBaseOrBuilder() {
        return getChannelBase();
    }

    /**
     * The answer is memoized. With no required fields to check, the first call stores 1 and later
     * calls return true from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes field 1 only when it is set, then appends the unknown fields unchanged, so
     * unrecognized data survives a parse-and-write round trip.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (this.channelBase_ != null) {
            output.writeMessage(1, getChannelBase());
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * The size is cached in memoizedSize, where -1 means not yet computed; because the message is
     * immutable, the cached value stays valid.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.channelBase_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(1, getChannelBase());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Values of other types are passed to the superclass comparison. Presence must match first, so
     * an unset field and an explicitly empty CommonChannel compare unequal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QueryGroupMemberReq)) {
            return super.equals(obj);
        }
        QueryGroupMemberReq other = (QueryGroupMemberReq) obj;

        if (hasChannelBase() != other.hasChannelBase()) {
            return false;
        }
        if ((hasChannelBase()) && (!getChannelBase().equals(other.getChannelBase()))) {
            return false;
        }
        if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @SuppressWarnings({"unchecked"})
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        hash = 19 * hash + getDescriptor().hashCode();
        if (hasChannelBase()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getChannelBase().hashCode();
        }
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-source overloads throw InvalidProtocolBufferException on malformed data; the stream
     * overloads below go through parseWithIOException, so read failures surface as IOException.
     */
    public static QueryGroupMemberReq parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (QueryGroupMemberReq) PARSER.parseFrom(data);
    }

    public static QueryGroupMemberReq parseFrom(
            ByteBuffer data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (QueryGroupMemberReq) PARSER.parseFrom(data, extensionRegistry);
    }

    public static QueryGroupMemberReq parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return (QueryGroupMemberReq) PARSER.parseFrom(data);
    }

    public static QueryGroupMemberReq parseFrom(
            ByteString data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (QueryGroupMemberReq) PARSER.parseFrom(data, extensionRegistry);
    }

    public static QueryGroupMemberReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return (QueryGroupMemberReq) PARSER.parseFrom(data);
    }

    public static QueryGroupMemberReq parseFrom(
            byte[] data, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (QueryGroupMemberReq) PARSER.parseFrom(data, extensionRegistry);
    }

    public static QueryGroupMemberReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QueryGroupMemberReq parseFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another in a single stream.
     */
    public static QueryGroupMemberReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static QueryGroupMemberReq parseDelimitedFrom(
            InputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static QueryGroupMemberReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static QueryGroupMemberReq parseFrom(
            CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, so a fresh builder has no field set.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns a builder preloaded with the prototype's field and unknown fields; the prototype
     * stays unchanged because messages are immutable.
     */
    public static Builder newBuilder(
            QueryGroupMemberReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets an empty Builder directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The builder is attached to a parent so that edits to it are reported to the enclosing
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static QueryGroupMemberReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<QueryGroupMemberReq> parser() {
        return PARSER;
    }

    public Parser<QueryGroupMemberReq> getParserForType() {
        return PARSER;
    }

    public QueryGroupMemberReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is created before PARSER and before any builder call; the no-argument
        // constructor leaves channelBase_ null.
        DEFAULT_INSTANCE = new QueryGroupMemberReq();

        PARSER = new AbstractParser<QueryGroupMemberReq>() {
            // Each parse builds its message through the stream-reading constructor, which reads to
            // the end of the input.
            public QueryGroupMemberReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new QueryGroupMemberReq(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart of the message. channelBase_ holds the field as a finished value until
     * getChannelBaseFieldBuilder moves it into channelBaseBuilder_; from then on the nested
     * builder holds the only copy, and each accessor checks it first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements QueryGroupMemberReqOrBuilder {
        private CommonChannel channelBase_;
        private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelBaseBuilder_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return Channel.internal_static_protobuf_QueryGroupMemberReq_descriptor;
        }

        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_QueryGroupMemberReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            QueryGroupMemberReq.class, QueryGroupMemberReq.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
        }

        /**
         * Resets both storage modes and drops any nested builder, so the next edit starts from an
         * absent field.
         */
        public Builder clear() {
            super.clear();
            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = null;
            } else {
                this.channelBase_ = null;
                this.channelBaseBuilder_ = null;
            }
            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return Channel.internal_static_protobuf_QueryGroupMemberReq_descriptor;
        }

        public QueryGroupMemberReq getDefaultInstanceForType() {
            return QueryGroupMemberReq.getDefaultInstance();
        }

        /**
         * Throws only if the built message reports itself uninitialized, which the message's
         * isInitialized never does here, so the result equals what buildPartial returns.
         */
        public QueryGroupMemberReq build() {
            QueryGroupMemberReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public QueryGroupMemberReq buildPartial() {
            // A plain value is shared with the new message as is, while a nested builder is built
            // into a fresh CommonChannel.
            QueryGroupMemberReq result = new QueryGroupMemberReq(this);
            if (this.channelBaseBuilder_ == null) {
                result.channelBase_ = this.channelBase_;
            } else {
                result.channelBase_ = this.channelBaseBuilder_.build();
            }
            onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(
                Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Messages of this type take the field-specific merge; any other Message goes through the
         * descriptor-based superclass merge.
         */
        public Builder mergeFrom(Message other) {
            if ((other instanceof QueryGroupMemberReq)) {
                return mergeFrom((QueryGroupMemberReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Merging the default instance does nothing. A set field is merged into the current one
         * rather than replacing it, and the other message's unknown fields are added to this
         * builder's.
         */
        public Builder mergeFrom(QueryGroupMemberReq other) {
            if (other == QueryGroupMemberReq.getDefaultInstance()) {
                return this;
            }
            if (other.hasChannelBase()) {
                mergeChannelBase(other.getChannelBase());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * If parsing fails midway, the fields read before the error are still merged into this
         * builder, and then the underlying exception is rethrown.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            QueryGroupMemberReq parsedMessage = null;
            try {
                parsedMessage = (QueryGroupMemberReq) QueryGroupMemberReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (QueryGroupMemberReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Also true in nested-builder mode, even when that builder holds an empty value.
         */
        public boolean hasChannelBase() {
            return (this.channelBaseBuilder_ != null) || (this.channelBase_ != null);
        }

        public CommonChannel getChannelBase() {
            if (this.channelBaseBuilder_ == null) {
                return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
            }
            return (CommonChannel) this.channelBaseBuilder_.getMessage();
        }

        /**
         * In plain mode a null value is rejected; in nested-builder mode the value is handed to
         * that builder's setMessage.
         */
        public Builder setChannelBase(CommonChannel value) {
            if (this.channelBaseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.channelBase_ = value;
                onChanged();
            } else {
                this.channelBaseBuilder_.setMessage(value);
            }
            return this;
        }

        /**
         * The given builder is built at once, so later changes to it do not reach this field.
         */
        public Builder setChannelBase(CommonChannel.Builder builderForValue) {
            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = builderForValue.build();
                onChanged();
            } else {
                this.channelBaseBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * With no current value, value is adopted as is. Otherwise the two are merged field by
         * field: if the current value sets one field and value sets another, both are kept, and
         * where both set the same singular field, value wins.
         */
        public Builder mergeChannelBase(CommonChannel value) {
            if (this.channelBaseBuilder_ == null) {
                if (this.channelBase_ != null) {
                    this.channelBase_ =
                            CommonChannel.newBuilder(this.channelBase_).mergeFrom(value).buildPartial();
                } else {
                    this.channelBase_ = value;
                }
                onChanged();
            } else {
                this.channelBaseBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * In nested-builder mode the nested builder is discarded, so a later getChannelBaseBuilder
         * starts from the default value.
         */
        public Builder clearChannelBase() {
            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = null;
                onChanged();
            } else {
                this.channelBase_ = null;
                this.channelBaseBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches to nested-builder mode until clear or clearChannelBase and returns a builder
         * whose edits go straight into this field. onChanged is called up front because the edits
         * through the returned builder happen later.
         */
        public CommonChannel.Builder getChannelBaseBuilder() {
            onChanged();
            return (CommonChannel.Builder) getChannelBaseFieldBuilder().getBuilder();
        }

        /**
         * Returns a live view in nested-builder mode; otherwise it returns the stored value or the
         * default instance, never null.
         */
        public CommonChannelOrBuilder getChannelBaseOrBuilder() {
            if (this.channelBaseBuilder_ != null) {
                return (CommonChannelOrBuilder) this.channelBaseBuilder_.getMessageOrBuilder();
            }
            return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
        }

        private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>
        getChannelBaseFieldBuilder() {
            // Creates the nested builder lazily, seeded with the current value or the default and
            // linked to this builder's change notifications, then nulls channelBase_ so the value
            // lives in one place only.
            if (this.channelBaseBuilder_ == null) {
                this.channelBaseBuilder_ =
                        new SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>(
                                getChannelBase(),
                                getParentForChildren(),
                                isClean());
                this.channelBase_ = null;
            }
            return this.channelBaseBuilder_;
        }

        public final Builder setUnknownFields(
                UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(
                UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }

        public final boolean isInitialized() {
            // Always true, since the message has no required fields to check.
            return true;
        }
    }
}

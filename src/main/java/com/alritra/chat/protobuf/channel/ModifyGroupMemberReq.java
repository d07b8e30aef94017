/*
 * Holds a protobuf message with three fields: an optional nested CommonChannel (field 1), a
 * boolean (field 2) and a repeated list of 64-bit ids (field 3). All parsing goes through PARSER
 * into the private stream constructor, which reads tags until end of input, merges repeated
 * occurrences of field 1 and accepts field 3 in both packed and unpacked form. writeTo depends on
 * getSerializedSize having cached the packed byte length of field 3 in
 * userIdsMemoizedSerializedSize, so it calls that method first. The nested Builder collects
 * values, copies the id list before its first write, and freezes the list in buildPartial so the
 * built message and the builder can share it.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.AbstractMessageLite;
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class ModifyGroupMemberReq extends GeneratedMessageV3 implements ModifyGroupMemberReqOrBuilder {
    /**
     * Wire tags combine these numbers with a wire type as (number << 3) | type, so field 1 as a
     * message is 10, field 2 as a varint is 16, and field 3 is 24 unpacked or 26 packed; the
     * parsing switch below relies on exactly these values.
     */
    public static final int CHANNELBASE_FIELD_NUMBER = 1;
    public static final int ADD_FIELD_NUMBER = 2;
    public static final int USERIDS_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message: toBuilder skips merging when given it, and
     * Builder.mergeFrom(ModifyGroupMemberReq) returns at once when given it.
     */
    private static final ModifyGroupMemberReq DEFAULT_INSTANCE = new ModifyGroupMemberReq();
    /**
     * Every static parseFrom and parseDelimitedFrom goes through this parser; parsePartialFrom
     * only runs the stream constructor, so this step performs no initialization check.
     */
    private static final Parser<ModifyGroupMemberReq> PARSER = new AbstractParser<ModifyGroupMemberReq>() {
        public ModifyGroupMemberReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ModifyGroupMemberReq(input, extensionRegistry);
        }
    };
    /**
     * Byte length of the packed id payload, without tag or length prefix. getSerializedSize sets
     * it and writeTo writes it as the length prefix; it stays -1 until the size has been computed
     * once.
     */
    private int userIdsMemoizedSerializedSize = -1;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 1 true, 0 false. This class only ever
     * stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Null means field 1 is absent; the getters substitute the default CommonChannel so callers
     * never receive null.
     */
    private CommonChannel channelBase_;
    private boolean add_;
    /**
     * Holds the parsed or built ids; the list is made immutable before the message is exposed.
     */
    private Internal.LongList userIds_;

    /**
     * Only the base state such as unknown fields comes from the builder here; buildPartial assigns
     * the three fields afterwards.
     */
    private ModifyGroupMemberReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with the shared empty list, so an instance with no ids never holds a null list.
     */
    private ModifyGroupMemberReq() {
        this.userIds_ = emptyLongList();
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ModifyGroupMemberReq();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Bit 0 of mutable_bitField0_ records whether userIds_ has already been replaced by a fresh
     * mutable list. The first id therefore allocates a list and later ids append to it, while a
     * message with no ids keeps the shared empty list. A null registry is rejected before any
     * input is read.
     */
    private ModifyGroupMemberReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            int mutable_bitField0_ = 0;
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    // readTag returns 0 at end of input, which ends the loop through case 0.
                    int tag = input.readTag();
                    switch(tag) {
                        case 0:
                            done = true;
                            break;
                        // A second occurrence of field 1 is merged into the first one instead of
                        // replacing it, as the protobuf rules require for message fields: if the
                        // first occurrence sets one subfield and the second sets another, the
                        // result keeps both.
                        case 10:
                            CommonChannel.Builder subBuilder = null;
                            if (this.channelBase_ != null) {
                                subBuilder = this.channelBase_.toBuilder();
                            }

                            this.channelBase_ = (CommonChannel)input.readMessage(CommonChannel.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.channelBase_);
                                this.channelBase_ = subBuilder.buildPartial();
                            }
                            break;
                        // For the boolean, the last occurrence wins.
                        case 16:
                            this.add_ = input.readBool();
                            break;
                        // Unpacked form: every id arrives with its own tag 24 followed by one
                        // varint.
                        case 24:
                            if ((mutable_bitField0_ & 1) == 0) {
                                this.userIds_ = newLongList();
                                mutable_bitField0_ |= 1;
                            }

                            this.userIds_.addLong(input.readInt64());
                            break;
                        // Packed form: a varint byte length comes first, and pushLimit confines
                        // reads to that many bytes, so the loop stops at the end of the payload;
                        // popLimit then restores the outer limit. A list is only allocated when
                        // the payload is non-empty. Packed and unpacked entries append to the same
                        // list, so mixed encodings concatenate in input order.
                        case 26:
                            int length = input.pushLimit(input.readRawVarint32());
                            if ((mutable_bitField0_ & 1) == 0 && input.getBytesUntilLimit() > 0) {
                                this.userIds_ = newLongList();
                                mutable_bitField0_ |= 1;
                            }

                            while(input.getBytesUntilLimit() > 0) {
                                this.userIds_.addLong(input.readInt64());
                            }

                            input.popLimit(length);
                            break;
                        // Unrecognised tags are kept in unknownFields so they are written out
                        // again; parseUnknownField returns false on an end-group tag, which stops
                        // the loop.
                        default:
                            if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                if ((mutable_bitField0_ & 1) != 0) {
                    this.userIds_.makeImmutable();
                }

                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Channel.internal_static_protobuf_ModifyGroupMemberReq_descriptor;
    }

    protected FieldAccessorTable internalGetFieldAccessorTable() {
        return Channel.internal_static_protobuf_ModifyGroupMemberReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyGroupMemberReq.class, Builder.class);
    }

    /**
     * Presence of field 1 depends only on the reference being non-null; a set but empty
     * CommonChannel still counts as present.
     */
    public boolean hasChannelBase() {
        return this.channelBase_ != null;
    }

    public CommonChannel getChannelBase() {
        return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
    }

    public CommonChannelOrBuilder getChannelBaseOrBuilder() {
        return this.getChannelBase();
    }

    public boolean getAdd() {
        return this.add_;
    }

    /**
     * Returns the message's own list, which was made immutable during parsing or building.
     */
    public List<Long> getUserIdsList() {
        return this.userIds_;
    }

    public int getUserIdsCount() {
        return this.userIds_.size();
    }

    public long getUserIds(int index) {
        return this.userIds_.getLong(index);
    }

    /**
     * The message has no required fields, so the first call caches 1 and every call returns true.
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
     * The first call fills userIdsMemoizedSerializedSize; without it the packed length prefix
     * below could still be -1. Fields are written in number order, and add_ is skipped when false
     * because false is the default value.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        if (this.channelBase_ != null) {
            output.writeMessage(1, this.getChannelBase());
        }

        if (this.add_) {
            output.writeBool(2, this.add_);
        }

        if (this.getUserIdsList().size() > 0) {
            // Writes tag 26 and the payload length, then each id without a tag. For ids [1, 300],
            // the varints take 1 and 2 bytes, so the output is 26, 3 and then the three value
            // bytes.
            output.writeUInt32NoTag(26);
            output.writeUInt32NoTag(this.userIdsMemoizedSerializedSize);
        }

        for(int i = 0; i < this.userIds_.size(); ++i) {
            output.writeInt64NoTag(this.userIds_.getLong(i));
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Result is cached in memoizedSize, where -1 means not computed. Example: no channel, add true
     * and ids [1, 300] gives 2 bytes for field 2 (tag plus value), 3 bytes of id data, 1 tag byte
     * and 1 length byte, for 7 bytes plus unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.channelBase_ != null) {
                size += CodedOutputStream.computeMessageSize(1, this.getChannelBase());
            }

            if (this.add_) {
                size += CodedOutputStream.computeBoolSize(2, this.add_);
            }

            int dataSize = 0;

            // Negative ids take 10 bytes each as int64 varints, so dataSize grows quickly when
            // negative values are present.
            for(int i = 0; i < this.userIds_.size(); ++i) {
                dataSize += CodedOutputStream.computeInt64SizeNoTag(this.userIds_.getLong(i));
            }

            size += dataSize;
            if (!this.getUserIdsList().isEmpty()) {
                // One byte for tag 26, which is below 128 and so fits in a single varint byte.
                ++size;
                size += CodedOutputStream.computeInt32SizeNoTag(dataSize);
            }

            // Stored even when the list is empty (0), because writeTo reads it only when the list
            // is non-empty.
            this.userIdsMemoizedSerializedSize = dataSize;
            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares presence of field 1 before its value, so an absent channel and a present default
     * channel are unequal; then compares the boolean, the ids in order and the unknown fields.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ModifyGroupMemberReq)) {
            return super.equals(obj);
        } else {
            ModifyGroupMemberReq other = (ModifyGroupMemberReq)obj;
            if (this.hasChannelBase() != other.hasChannelBase()) {
                return false;
            } else if (this.hasChannelBase() && !this.getChannelBase().equals(other.getChannelBase())) {
                return false;
            } else if (this.getAdd() != other.getAdd()) {
                return false;
            } else if (!this.getUserIdsList().equals(other.getUserIdsList())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed, so a hash that really is 0 is
     * recomputed on every call. Each field mixes in its number and value; fields 1 and 3 are mixed
     * in only when present or non-empty, field 2 always.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasChannelBase()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getChannelBase().hashCode();
            }

            hash = 37 * hash + 2;
            hash = 53 * hash + Internal.hashBoolean(this.getAdd());
            if (this.getUserIdsCount() > 0) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getUserIdsList().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The buffer, ByteString and byte-array overloads report malformed input as
     * InvalidProtocolBufferException.
     */
    public static ModifyGroupMemberReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ModifyGroupMemberReq)PARSER.parseFrom(data);
    }

    public static ModifyGroupMemberReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ModifyGroupMemberReq)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyGroupMemberReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ModifyGroupMemberReq)PARSER.parseFrom(data);
    }

    public static ModifyGroupMemberReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ModifyGroupMemberReq)PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyGroupMemberReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ModifyGroupMemberReq)PARSER.parseFrom(data);
    }

    public static ModifyGroupMemberReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ModifyGroupMemberReq)PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException, so read failures from the stream surface as
     * IOException.
     */
    public static ModifyGroupMemberReq parseFrom(InputStream input) throws IOException {
        return (ModifyGroupMemberReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ModifyGroupMemberReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ModifyGroupMemberReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * follow one another on a single stream.
     */
    public static ModifyGroupMemberReq parseDelimitedFrom(InputStream input) throws IOException {
        return (ModifyGroupMemberReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ModifyGroupMemberReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ModifyGroupMemberReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ModifyGroupMemberReq parseFrom(CodedInputStream input) throws IOException {
        return (ModifyGroupMemberReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ModifyGroupMemberReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ModifyGroupMemberReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starting from the default instance yields a fresh empty builder through toBuilder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ModifyGroupMemberReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Merging the default instance would change nothing, so a plain new Builder is returned for
     * it.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * The parent is notified through onChanged when this builder is nested inside another builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static ModifyGroupMemberReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ModifyGroupMemberReq> parser() {
        return PARSER;
    }

    public Parser<ModifyGroupMemberReq> getParserForType() {
        return PARSER;
    }

    public ModifyGroupMemberReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Bit 0 of bitField0_ means userIds_ is a mutable list owned by this builder; when it is
     * clear, the list may be shared with a message or be the empty list and has to be copied
     * before any write. Field 1 lives either in channelBase_ or in channelBaseBuilder_: once the
     * field builder exists, channelBase_ is set to null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ModifyGroupMemberReqOrBuilder {
        private int bitField0_;
        private CommonChannel channelBase_;
        private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelBaseBuilder_;
        private boolean add_;
        private Internal.LongList userIds_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Channel.internal_static_protobuf_ModifyGroupMemberReq_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_ModifyGroupMemberReq_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyGroupMemberReq.class, Builder.class);
        }

        private Builder() {
            this.userIds_ = ModifyGroupMemberReq.emptyLongList();
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.userIds_ = ModifyGroupMemberReq.emptyLongList();
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean forceFieldBuilders = ModifyGroupMemberReq.alwaysUseFieldBuilders;
        }

        /**
         * Drops the field builder as well as the plain value, and puts back the shared empty list
         * with bit 0 cleared so the next write copies it.
         */
        public Builder clear() {
            super.clear();
            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = null;
            } else {
                this.channelBase_ = null;
                this.channelBaseBuilder_ = null;
            }

            this.add_ = false;
            this.userIds_ = ModifyGroupMemberReq.emptyLongList();
            this.bitField0_ &= -2;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Channel.internal_static_protobuf_ModifyGroupMemberReq_descriptor;
        }

        public ModifyGroupMemberReq getDefaultInstanceForType() {
            return ModifyGroupMemberReq.getDefaultInstance();
        }

        /**
         * The isInitialized check always passes for this type, so in practice build returns the
         * buildPartial result.
         */
        public ModifyGroupMemberReq build() {
            ModifyGroupMemberReq result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Freezes the id list and clears bit 0 so the message and the builder share it without
         * copying; a later addUserIds on this builder copies first through ensureUserIdsIsMutable,
         * so the built message does not change.
         */
        public ModifyGroupMemberReq buildPartial() {
            ModifyGroupMemberReq result = new ModifyGroupMemberReq(this);
            if (this.channelBaseBuilder_ == null) {
                result.channelBase_ = this.channelBase_;
            } else {
                result.channelBase_ = (CommonChannel)this.channelBaseBuilder_.build();
            }

            result.add_ = this.add_;
            if ((this.bitField0_ & 1) != 0) {
                this.userIds_.makeImmutable();
                this.bitField0_ &= -2;
            }

            result.userIds_ = this.userIds_;
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder)super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder)super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder)super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder)super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder)super.addRepeatedField(field, value);
        }

        /**
         * A ModifyGroupMemberReq takes the typed path below; any other message goes to the
         * reflective merge in the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof ModifyGroupMemberReq) {
                return this.mergeFrom((ModifyGroupMemberReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Field 1 is merged field by field. The boolean is copied only when true, so a false value
         * never overwrites a true one. Ids are appended: builder [5] merged with [7, 8] gives [5,
         * 7, 8]. An empty builder list simply takes other's immutable list with bit 0 cleared,
         * which avoids a copy until the next write.
         */
        public Builder mergeFrom(ModifyGroupMemberReq other) {
            if (other == ModifyGroupMemberReq.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasChannelBase()) {
                    this.mergeChannelBase(other.getChannelBase());
                }

                if (other.getAdd()) {
                    this.setAdd(other.getAdd());
                }

                if (!other.userIds_.isEmpty()) {
                    if (this.userIds_.isEmpty()) {
                        this.userIds_ = other.userIds_;
                        this.bitField0_ &= -2;
                    } else {
                        this.ensureUserIdsIsMutable();
                        this.userIds_.addAll(other.userIds_);
                    }

                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails, the finally block still merges whatever was read before the exception
         * propagates; unwrapIOException rethrows the underlying IOException when one caused the
         * failure.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ModifyGroupMemberReq parsedMessage = null;

            try {
                parsedMessage = (ModifyGroupMemberReq)ModifyGroupMemberReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ModifyGroupMemberReq)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Counts the field as present when either representation is set, so calling
         * getChannelBaseBuilder alone marks it present.
         */
        public boolean hasChannelBase() {
            return this.channelBaseBuilder_ != null || this.channelBase_ != null;
        }

        public CommonChannel getChannelBase() {
            if (this.channelBaseBuilder_ == null) {
                return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
            } else {
                return (CommonChannel)this.channelBaseBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected only when no field builder exists; otherwise the value goes to the
         * field builder.
         */
        public Builder setChannelBase(CommonChannel value) {
            if (this.channelBaseBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.channelBase_ = value;
                this.onChanged();
            } else {
                this.channelBaseBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * The given builder is built immediately, so later changes to it are not reflected in this
         * field.
         */
        public Builder setChannelBase(CommonChannel.Builder builderForValue) {
            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = builderForValue.build();
                this.onChanged();
            } else {
                this.channelBaseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * An existing value is merged with the new one field by field; when there is none, the new
         * value is taken as it is.
         */
        public Builder mergeChannelBase(CommonChannel value) {
            if (this.channelBaseBuilder_ == null) {
                if (this.channelBase_ != null) {
                    this.channelBase_ = CommonChannel.newBuilder(this.channelBase_).mergeFrom(value).buildPartial();
                } else {
                    this.channelBase_ = value;
                }

                this.onChanged();
            } else {
                this.channelBaseBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Also discards the field builder, so builders handed out earlier by getChannelBaseBuilder
         * are no longer linked to this field.
         */
        public Builder clearChannelBase() {
            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = null;
                this.onChanged();
            } else {
                this.channelBase_ = null;
                this.channelBaseBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches field 1 to field-builder mode; edits made through the returned builder show up
         * in this builder's later buildPartial calls.
         */
        public CommonChannel.Builder getChannelBaseBuilder() {
            this.onChanged();
            return (CommonChannel.Builder)this.getChannelBaseFieldBuilder().getBuilder();
        }

        public CommonChannelOrBuilder getChannelBaseOrBuilder() {
            if (this.channelBaseBuilder_ != null) {
                return (CommonChannelOrBuilder)this.channelBaseBuilder_.getMessageOrBuilder();
            } else {
                return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
            }
        }

        /**
         * Created lazily and seeded with the current value, or the default instance when the field
         * is absent; channelBase_ is then set to null so the field builder is the only source of
         * the value.
         */
        private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> getChannelBaseFieldBuilder() {
            if (this.channelBaseBuilder_ == null) {
                this.channelBaseBuilder_ = new SingleFieldBuilderV3<>(this.getChannelBase(), this.getParentForChildren(), this.isClean());
                this.channelBase_ = null;
            }

            return this.channelBaseBuilder_;
        }

        public boolean getAdd() {
            return this.add_;
        }

        public Builder setAdd(boolean value) {
            this.add_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearAdd() {
            this.add_ = false;
            this.onChanged();
            return this;
        }

        /**
         * Copy-on-write step: copies the list once and sets bit 0, so later writes go straight to
         * the owned copy.
         */
        private void ensureUserIdsIsMutable() {
            if ((this.bitField0_ & 1) == 0) {
                this.userIds_ = ModifyGroupMemberReq.mutableCopy(this.userIds_);
                this.bitField0_ |= 1;
            }

        }

        /**
         * While the builder owns a mutable list it returns a read-only view, which still reflects
         * later additions; otherwise the list is already immutable and is returned as it is.
         */
        public List<Long> getUserIdsList() {
            return (this.bitField0_ & 1) != 0 ? Collections.unmodifiableList(this.userIds_) : this.userIds_;
        }

        public int getUserIdsCount() {
            return this.userIds_.size();
        }

        public long getUserIds(int index) {
            return this.userIds_.getLong(index);
        }

        public Builder setUserIds(int index, long value) {
            this.ensureUserIdsIsMutable();
            this.userIds_.setLong(index, value);
            this.onChanged();
            return this;
        }

        public Builder addUserIds(long value) {
            this.ensureUserIdsIsMutable();
            this.userIds_.addLong(value);
            this.onChanged();
            return this;
        }

        /**
         * Makes the list mutable once, then appends every element of values in iteration order.
         */
        public Builder addAllUserIds(Iterable<? extends Long> values) {
            this.ensureUserIdsIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.userIds_);
            this.onChanged();
            return this;
        }

        /**
         * Replaces the list instead of clearing it in place, because the old list may be shared
         * with a message that was already built.
         */
        public Builder clearUserIds() {
            this.userIds_ = ModifyGroupMemberReq.emptyLongList();
            this.bitField0_ &= -2;
            this.onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.setUnknownFields(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder)super.mergeUnknownFields(unknownFields);
        }
    }
}

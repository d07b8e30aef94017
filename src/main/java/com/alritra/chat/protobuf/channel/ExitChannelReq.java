/*
 * Holds a protobuf request message that carries a repeated list of CommonChannel entries under
 * field number 1, with an immutable message class and a mutable Builder that shares the same read
 * interface. Bytes enter through the static parseFrom methods, which hand off to PARSER and then
 * to the parsing constructor; output goes through writeTo and getSerializedSize. The Builder
 * stores the list either as a plain list guarded by bit 0 of bitField0_ or, once a nested builder
 * is requested, inside a RepeatedFieldBuilderV3, and every list method branches on which of the
 * two is active. buildPartial moves that state into a new message.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable once constructed: channelList_ is set only by constructors or by Builder.buildPartial,
 * and the memoized size and hash rely on it not changing afterwards.
 */
public  final class ExitChannelReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.channel.ExitChannelReq)
        ExitChannelReqOrBuilder {
private static final long serialVersionUID = 0L;
    // Use ExitChannelReq.newBuilder() to construct.
    private ExitChannelReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }
    private ExitChannelReq() {
        // Starts with the shared immutable empty list, so DEFAULT_INSTANCE and a parse that finds
        // no field 1 both report zero channels without allocating.
        channelList_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh empty message when the protobuf runtime asks for a new instance of this
        // type.
        return new ExitChannelReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds any fields read from the wire that this message does not define, so they are
        // written back out unchanged by writeTo.
        return this.unknownFields;
    }
    private ExitChannelReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-arg constructor first so channelList_ is the empty list before any tag is
        // read.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether channelList_ has already been replaced by a private ArrayList
        // during this parse.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type, and readTag
                // returns 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores unrecognised fields in unknownFields and
                        // returns false only on an end-group tag, which also stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2: 10 >> 3 = 1 and 10 & 7 = 2, meaning a
                    // length-delimited nested message.
                    case 10: {
                        // The first channel seen swaps the shared empty list for an ArrayList;
                        // later channels are appended to it, so repeated entries keep their wire
                        // order and duplicates are kept.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            channelList_ = new ArrayList<CommonChannel>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        // readMessage reads the length prefix and then parses exactly that many
                        // bytes as one CommonChannel.
                        channelList_.add(
                                input.readMessage(CommonChannel.parser(), extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception so a caller such as
            // Builder.mergeFrom can keep the channels read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Other I/O errors are wrapped so the constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message ends with an unmodifiable
            // list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                channelList_ = Collections.unmodifiableList(channelList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    public static final Descriptors.Descriptor
    getDescriptor() {
        return Channel.internal_static_protobuf_ExitChannelReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors for this class and its Builder on first use and reuses
        // them afterwards.
        return Channel.internal_static_protobuf_ExitChannelReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ExitChannelReq.class, ExitChannelReq.Builder.class);
    }

    /**
     * Wire field number of channelList, used as the tag number in writeTo and getSerializedSize
     * and mixed into hashCode.
     */
    public static final int CHANNELLIST_FIELD_NUMBER = 1;
    /**
     * Always either the shared empty list or an unmodifiable list, so the getters below can hand
     * it out directly.
     */
    private List<CommonChannel> channelList_;
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    public List<CommonChannel> getChannelListList() {
        // Returns the internal list itself; it is unmodifiable, so callers cannot change the
        // message through it.
        return channelList_;
    }
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    public List<? extends CommonChannelOrBuilder>
    getChannelListOrBuilderList() {
        return channelList_;
    }
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    public int getChannelListCount() {
        return channelList_.size();
    }
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    public CommonChannel getChannelList(int index) {
        // An index outside 0 to getChannelListCount() - 1 throws IndexOutOfBoundsException from
        // the list.
        return channelList_.get(index);
    }
    /**
     * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
     */
    public CommonChannelOrBuilder getChannelListOrBuilder(
            int index) {
        return channelList_.get(index);
    }

    /**
     * Cache of the initialization check: -1 means not yet computed, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked before caching 1, so every call on this type returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Each channel is written as its own field-1 entry in list order, and unknown fields are
        // written after them.
        for (int i = 0; i < channelList_.size(); i++) {
            output.writeMessage(1, channelList_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; since the message does not change after
        // construction, the cached value stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < channelList_.size(); i++) {
            // Each entry costs its tag, a varint length and its body; a 5-byte CommonChannel adds
            // 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, channelList_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExitChannelReq)) {
            // Objects of another type are compared by the superclass rather than simply rejected.
            return super.equals(obj);
        }
        ExitChannelReq other = (ExitChannelReq) obj;

        boolean result = true;
        // List equality is element by element and order-sensitive, so the same channels in a
        // different order are not equal.
        result = result && getChannelListList()
                .equals(other.getChannelListList());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed, so the hash is worked out once and reused.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // An empty channel list adds nothing, so an empty message hashes only its descriptor and
        // unknown fields.
        if (getChannelListCount() > 0) {
            hash = (37 * hash) + CHANNELLIST_FIELD_NUMBER;
            hash = (53 * hash) + getChannelListList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ExitChannelReq parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each parseFrom overload hands off to PARSER, which runs the parsing constructor and
        // throws InvalidProtocolBufferException on malformed bytes.
        return PARSER.parseFrom(data);
    }
    public static ExitChannelReq parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExitChannelReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ExitChannelReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExitChannelReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ExitChannelReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ExitChannelReq parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // The stream overloads rethrow the underlying IOException itself instead of wrapping it.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ExitChannelReq parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ExitChannelReq parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length prefix and then that many bytes, so several messages can be read
        // one after another from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ExitChannelReq parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ExitChannelReq parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ExitChannelReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance converts to an empty Builder, so newBuilder() starts with no
        // channels.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ExitChannelReq prototype) {
        // Copies the prototype's channels and unknown fields into a new Builder; the prototype
        // itself is not changed.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging the default instance would add nothing, so it gets a plain empty Builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is told about changes in this builder so an enclosing builder can mark itself
        // as changed.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.alritra.chat.protobuf.channel.ExitChannelReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.channel.ExitChannelReq)
            ExitChannelReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Channel.internal_static_protobuf_ExitChannelReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_ExitChannelReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ExitChannelReq.class, ExitChannelReq.Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.channel.ExitChannelReq.newBuilder()
        private Builder() {
            // Switches to builder mode straight away only when the runtime flag asks for it;
            // otherwise the cheaper plain-list mode is used.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (ExitChannelReq.alwaysUseFieldBuilders) {
                getChannelListFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            super.clear();
            // In list mode the shared empty list is restored and the ownership bit cleared; in
            // builder mode the field builder empties itself.
            if (channelListBuilder_ == null) {
                channelList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                channelListBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Channel.internal_static_protobuf_ExitChannelReq_descriptor;
        }

        @Override
        public ExitChannelReq getDefaultInstanceForType() {
            return ExitChannelReq.getDefaultInstance();
        }

        @Override
        public ExitChannelReq build() {
            // Because isInitialized always returns true for this type, build never throws and
            // returns the same result as buildPartial.
            ExitChannelReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ExitChannelReq buildPartial() {
            // The message takes its unknown fields and base state from this builder through the
            // superclass constructor.
            ExitChannelReq result = new ExitChannelReq(this);
            int from_bitField0_ = bitField0_;
            if (channelListBuilder_ == null) {
                // A builder-owned ArrayList is wrapped read-only and the ownership bit cleared, so
                // a later edit on this builder copies first instead of changing the list now
                // shared with the result.
                if (((from_bitField0_ & 0x00000001) != 0)) {
                    channelList_ = Collections.unmodifiableList(channelList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.channelList_ = channelList_;
            } else {
                // In builder mode the field builder produces an immutable list of built
                // CommonChannel messages.
                result.channelList_ = channelListBuilder_.build();
            }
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
            // Messages of any other type are merged field by field through reflection in the
            // superclass.
            if (other instanceof ExitChannelReq) {
                return mergeFrom((ExitChannelReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ExitChannelReq other) {
            // The default instance holds nothing, so merging it is skipped by an identity check.
            if (other == ExitChannelReq.getDefaultInstance()) return this;
            if (channelListBuilder_ == null) {
                if (!other.channelList_.isEmpty()) {
                    // When this builder has no channels it shares the other message's immutable
                    // list without copying and clears the ownership bit so a later edit copies it
                    // first.
                    if (channelList_.isEmpty()) {
                        channelList_ = other.channelList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the other list is appended after the existing entries; merging
                        // concatenates repeated fields rather than replacing them.
                        ensureChannelListIsMutable();
                        channelList_.addAll(other.channelList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.channelList_.isEmpty()) {
                    // An empty field builder is dropped in favour of sharing the other list, and
                    // is rebuilt at once only when the runtime flag forces builder mode.
                    if (channelListBuilder_.isEmpty()) {
                        channelListBuilder_.dispose();
                        channelListBuilder_ = null;
                        channelList_ = other.channelList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        channelListBuilder_ =
                                ExitChannelReq.alwaysUseFieldBuilders ?
                                        getChannelListFieldBuilder() : null;
                    } else {
                        channelListBuilder_.addAllMessages(other.channelList_);
                    }
                }
            }
            // Unknown fields from the other message are merged as well, so they survive a round
            // trip through the builder.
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
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            ExitChannelReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The partly parsed message is recovered and, through the finally block, still
                // merged before the error is rethrown, so channels read before the error are kept.
                parsedMessage = (ExitChannelReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0 set means channelList_ is a private ArrayList that this builder may change in
         * place; clear means it may be shared and must be copied before any change.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list, which ensureChannelListIsMutable copies
         * before the first edit.
         */
        private List<CommonChannel> channelList_ =
                Collections.emptyList();
        private void ensureChannelListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                // Copy on first write: if mergeFrom shared another message's 3-entry list, the
                // first add copies those 3 entries into a new ArrayList and then adds the fourth.
                channelList_ = new ArrayList<CommonChannel>(channelList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Once created this takes over storage of the list and channelList_ is set to null, so
         * every accessor checks it first.
         */
        private RepeatedFieldBuilderV3<
                CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelListBuilder_;

        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public List<CommonChannel> getChannelListList() {
            if (channelListBuilder_ == null) {
                // Gives a read-only view, so callers cannot bypass onChanged by editing the
                // returned list.
                return Collections.unmodifiableList(channelList_);
            } else {
                return channelListBuilder_.getMessageList();
            }
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public int getChannelListCount() {
            if (channelListBuilder_ == null) {
                return channelList_.size();
            } else {
                return channelListBuilder_.getCount();
            }
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public CommonChannel getChannelList(int index) {
            if (channelListBuilder_ == null) {
                return channelList_.get(index);
            } else {
                return channelListBuilder_.getMessage(index);
            }
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public Builder setChannelList(
                int index, CommonChannel value) {
            if (channelListBuilder_ == null) {
                // In list mode a null value is rejected before the list is touched.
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
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public Builder setChannelList(
                int index, CommonChannel.Builder builderForValue) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                // The passed builder is built into a message at this point, and that message is
                // what gets stored.
                channelList_.set(index, builderForValue.build());
                onChanged();
            } else {
                channelListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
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
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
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
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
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
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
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
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public Builder addAllChannelList(
                Iterable<? extends CommonChannel> values) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                // Copies every element of values onto the end of the now-owned list.
                AbstractMessageLite.Builder.addAll(
                        values, channelList_);
                onChanged();
            } else {
                channelListBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public Builder clearChannelList() {
            if (channelListBuilder_ == null) {
                // Goes back to the shared empty list instead of emptying the old one, which may be
                // shared with a built message.
                channelList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                channelListBuilder_.clear();
            }
            return this;
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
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
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public CommonChannel.Builder getChannelListBuilder(
                int index) {
            // Requesting a nested builder moves this builder into builder mode, and it stays there
            // for the rest of its life.
            return getChannelListFieldBuilder().getBuilder(index);
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public CommonChannelOrBuilder getChannelListOrBuilder(
                int index) {
            if (channelListBuilder_ == null) {
                return channelList_.get(index);  } else {
                // In builder mode an entry may be a live nested builder rather than a built
                // message, so the result reflects any edits made to it so far.
                return channelListBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public List<? extends CommonChannelOrBuilder>
        getChannelListOrBuilderList() {
            if (channelListBuilder_ != null) {
                return channelListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(channelList_);
            }
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public CommonChannel.Builder addChannelListBuilder() {
            // Appends a new nested builder that starts from the default CommonChannel; edits made
            // through it show up in this builder's list.
            return getChannelListFieldBuilder().addBuilder(
                    CommonChannel.getDefaultInstance());
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public CommonChannel.Builder addChannelListBuilder(
                int index) {
            return getChannelListFieldBuilder().addBuilder(
                    index, CommonChannel.getDefaultInstance());
        }
        /**
         * <code>repeated .protobuf.CommonChannel channelList = 1;</code>
         */
        public List<CommonChannel.Builder>
        getChannelListBuilderList() {
            return getChannelListFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>
        getChannelListFieldBuilder() {
            if (channelListBuilder_ == null) {
                // The field builder receives the current list, whether this builder owns it (bit
                // 0), the parent to notify on change and the current clean state.
                channelListBuilder_ = new RepeatedFieldBuilderV3<
                        CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>(
                        channelList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // The list now lives only inside the field builder, so the old field is cleared to
                // stop it from being read.
                channelList_ = null;
            }
            return channelListBuilder_;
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


        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.channel.ExitChannelReq)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.channel.ExitChannelReq)
    private static final ExitChannelReq DEFAULT_INSTANCE;
    static {
        // Built once when the class loads by the no-arg constructor, so it holds no channels and
        // no unknown fields.
        DEFAULT_INSTANCE = new ExitChannelReq();
    }

    public static ExitChannelReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ExitChannelReq>
            PARSER = new AbstractParser<ExitChannelReq>() {
        @Override
        public ExitChannelReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse route ends here, so reading bytes into a message always goes through the
            // parsing constructor.
            return new ExitChannelReq(input, extensionRegistry);
        }
    };

    public static Parser<ExitChannelReq> parser() {
        // Exposed so other messages that hold this type, and the stream helpers above, can parse
        // it.
        return PARSER;
    }

    @Override
    public Parser<ExitChannelReq> getParserForType() {
        return PARSER;
    }

    @Override
    public ExitChannelReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

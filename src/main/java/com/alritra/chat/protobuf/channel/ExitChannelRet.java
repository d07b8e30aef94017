/*
 * Holds a protocol buffer message whose only declared field, number 1, is a repeated list of
 * ExitChannelResult entries, and lets it be parsed from bytes, written back, compared, hashed and
 * copied into a builder. Every parseFrom entry point goes through the static PARSER, which calls
 * the private stream constructor: that constructor collects field-1 entries in wire order, keeps
 * any other tag as an unknown field, and freezes the list in its finally block. The nested Builder
 * keeps entries in one of two modes, a plain list tracked by bit 0 of bitField0_ or a
 * RepeatedFieldBuilderV3 created on first request for a nested builder view. buildPartial hands
 * whichever store is active to a new message. Serialized size and hash code are cached in the
 * message because neither its list nor its unknown fields change after construction.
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

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A message instance is not changed after construction; to get a changed copy, call toBuilder,
 * edit the builder and build again.
 */
public final class ExitChannelRet extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.channel.ExitChannelRet)
        ExitChannelRetOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ExitChannelRet.newBuilder() to construct.
    private ExitChannelRet(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes over the builder's unknown fields; buildPartial sets
        // channelList_ on the new message after this returns.
        super(builder);
    }

    /**
     * Used for DEFAULT_INSTANCE, newInstance and as the first step of parsing; starting from the
     * shared empty list means the getters never see null.
     */
    private ExitChannelRet() {
        channelList_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the runtime a fresh message with an empty list when it needs a new instance of
        // this type.
        return new ExitChannelRet();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField rejects a tag
     * and so ends this message.
     */
    private ExitChannelRet(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read, even though it is only passed down
        // to the entry parser.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether channelList_ has been swapped for a private ArrayList; until the
        // first entry arrives it is still the shared empty list, which cannot be added to.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type, so field 1
                // with the length-delimited wire type 2 gives 1 << 3 | 2 = 10.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when the input is used up, which ends a top-level message
                    // normally.
                    case 0:
                        done = true;
                        break;
                    // Each occurrence of field 1 appends one entry, so entries keep wire order and
                    // repeated occurrences add up rather than replace each other.
                    case 10: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            channelList_ = new ArrayList<ExitChannelResult>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        channelList_.add(
                                input.readMessage(ExitChannelResult.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // Fields this message does not declare are kept in unknownFields so that
                        // writeTo emits them again; a false return ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partially filled message is attached to the exception; since the finally block
            // runs before the exception leaves, that message already has a frozen list and built
            // unknown fields.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is wrapped, so callers of this constructor only see
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // This runs on success and on failure, so even a partially parsed message never
            // exposes the mutable ArrayList; if no entry was read the list stays the shared empty
            // one.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                channelList_ = Collections.unmodifiableList(channelList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Message and builder both return the same descriptor held by the Channel class.
        return Channel.internal_static_protobuf_ExitChannelRet_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table binds reflective field access to this class and its Builder on first
        // use and is reused afterwards.
        return Channel.internal_static_protobuf_ExitChannelRet_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ExitChannelRet.class, Builder.class);
    }

    /**
     * Field number 1 is the number used when writing, sizing and hashing the list.
     */
    public static final int CHANNELLIST_FIELD_NUMBER = 1;
    /**
     * Never null in a message: it is either the shared empty list or a list the builder or parser
     * no longer changes.
     */
    private List<ExitChannelResult> channelList_;

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    @Override
    public List<ExitChannelResult> getChannelListList() {
        // Returns the stored list without copying, so every caller sees the same list object as
        // this message.
        return channelList_;
    }

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    @Override
    public List<? extends ExitChannelResultOrBuilder>
    getChannelListOrBuilderList() {
        return channelList_;
    }

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    @Override
    public int getChannelListCount() {
        // Count of entries; 0 for an empty message, including DEFAULT_INSTANCE.
        return channelList_.size();
    }

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    @Override
    public ExitChannelResult getChannelList(int index) {
        // Index must lie in 0 to count minus 1; otherwise the list's get throws
        // IndexOutOfBoundsException.
        return channelList_.get(index);
    }

    /**
     * <pre>
     * 频道退出结果列表
     * </pre>
     *
     * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
     */
    @Override
    public ExitChannelResultOrBuilder getChannelListOrBuilder(
            int index) {
        // Same entry as getChannelList, typed as the read-only view interface.
        return channelList_.get(index);
    }

    /**
     * Cache of the initialization check: -1 not yet checked, 1 initialized, 0 not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There is nothing to check, so the first call stores 1 and this method never returns
        // false.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each entry is written as field 1 with a length prefix, in list order; unknown fields
        // follow the known ones, so their original position relative to field 1 is not kept.
        for (int i = 0; i < channelList_.size(); i++) {
            output.writeMessage(1, channelList_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the value can be cached because the fields it depends on do
        // not change after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < channelList_.size(); i++) {
            // Each entry costs its tag byte, a varint length and its own bytes; an entry that
            // serializes to 5 bytes adds 1 + 1 + 5 = 7.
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
        // Objects of another type go to the base class comparison instead of returning false here.
        if (!(obj instanceof ExitChannelRet)) {
            return super.equals(obj);
        }
        ExitChannelRet other = (ExitChannelRet) obj;

        // List equality compares entries pair by pair in order, so the same entries in a different
        // order make the messages unequal.
        if (!getChannelListList()
                .equals(other.getChannelListList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 stands for not yet computed, so a computed hash that happens to be 0 is recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // An empty list adds nothing, so the hash of an empty message depends only on the
        // descriptor and the unknown fields.
        if (getChannelListCount() > 0) {
            hash = (37 * hash) + CHANNELLIST_FIELD_NUMBER;
            hash = (53 * hash) + getChannelListList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ExitChannelRet parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Each byte-based overload hands its input to PARSER; a parse error surfaces as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static ExitChannelRet parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExitChannelRet parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ExitChannelRet parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExitChannelRet parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ExitChannelRet parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ExitChannelRet parseFrom(InputStream input)
            throws IOException {
        // The stream overloads rethrow an underlying IOException as itself rather than wrapped in
        // InvalidProtocolBufferException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ExitChannelRet parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ExitChannelRet parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages
        // written one after another on the same stream can be read back one at a time.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ExitChannelRet parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ExitChannelRet parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ExitChannelRet parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starting from DEFAULT_INSTANCE gives a builder with no entries and no unknown fields.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ExitChannelRet prototype) {
        // The new builder starts with the prototype's entries and unknown fields merged into an
        // empty builder.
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
        // The parent is told of changes in this builder when it sits inside another message's
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * 退出指定频道
     * </pre>
     * <p>
     * Protobuf type {@code com.alritra.chat.protobuf.channel.ExitChannelRet}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.channel.ExitChannelRet)
            ExitChannelRetOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Channel.internal_static_protobuf_ExitChannelRet_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_ExitChannelRet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ExitChannelRet.class, Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.channel.ExitChannelRet.newBuilder()
        private Builder() {
            // The builder starts in list mode with the shared empty list unless the library flag
            // below forces field-builder mode.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag alwaysUseFieldBuilders is set, the RepeatedFieldBuilderV3 is
            // created now instead of on first request.
            if (ExitChannelRet.alwaysUseFieldBuilders) {
                getChannelListFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base clear resets unknown fields; the list is then reset in whichever of the two
            // storage modes is active.
            super.clear();
            // In list mode channelListBuilder_ is null and entries live in channelList_; in
            // field-builder mode channelList_ is null and entries live in channelListBuilder_.
            if (channelListBuilder_ == null) {
                channelList_ = Collections.emptyList();
                // Clearing bit 0 marks the list as not owned, so the next change copies it into a
                // fresh ArrayList first.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                channelListBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Channel.internal_static_protobuf_ExitChannelRet_descriptor;
        }

        @Override
        public ExitChannelRet getDefaultInstanceForType() {
            return ExitChannelRet.getDefaultInstance();
        }

        @Override
        public ExitChannelRet build() {
            // The check can only fail when isInitialized is false, which this type never returns,
            // so build and buildPartial give the same result here.
            ExitChannelRet result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ExitChannelRet buildPartial() {
            ExitChannelRet result = new ExitChannelRet(this);
            if (channelListBuilder_ == null) {
                // An owned list is wrapped as unmodifiable and bit 0 is cleared, so message and
                // builder can share it while any later change in the builder copies first instead
                // of altering the built message.
                if (((bitField0_ & 0x00000001) != 0)) {
                    channelList_ = Collections.unmodifiableList(channelList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.channelList_ = channelList_;
            } else {
                // In field-builder mode the field builder supplies the list of built entries for
                // the message.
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
            // Messages of the same type take the typed merge below; other messages are merged
            // field by field through the base class.
            if (other instanceof ExitChannelRet) {
                return mergeFrom((ExitChannelRet) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ExitChannelRet other) {
            // The default instance has no entries or unknown fields, so merging it changes
            // nothing.
            if (other == ExitChannelRet.getDefaultInstance()) return this;
            if (channelListBuilder_ == null) {
                if (!other.channelList_.isEmpty()) {
                    // An empty builder list simply adopts the other message's list and clears bit
                    // 0, delaying any copy until the next change.
                    if (channelList_.isEmpty()) {
                        channelList_ = other.channelList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the list is copied if not owned and the other entries are
                        // appended, so [a] merged with [b, c] gives [a, b, c].
                        ensureChannelListIsMutable();
                        channelList_.addAll(other.channelList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.channelList_.isEmpty()) {
                    // An empty field builder is dropped and the other list adopted as in list
                    // mode; a field builder is created again only when alwaysUseFieldBuilders is
                    // set.
                    if (channelListBuilder_.isEmpty()) {
                        channelListBuilder_.dispose();
                        channelListBuilder_ = null;
                        channelList_ = other.channelList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        channelListBuilder_ =
                                ExitChannelRet.alwaysUseFieldBuilders ?
                                        getChannelListFieldBuilder() : null;
                    } else {
                        channelListBuilder_.addAllMessages(other.channelList_);
                    }
                }
            }
            // Unknown fields of the other message are merged as well, so they survive the copy.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field has to be set, so a builder always counts as initialized.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            ExitChannelRet parsedMessage = null;
            try {
                // parsePartialFrom parses without the initialization check and returns a new
                // message that is then merged into this builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message is still merged in the finally block, so
                // entries read before the error stay in this builder; unwrapIOException rethrows
                // the underlying IOException when one caused the failure.
                parsedMessage = (ExitChannelRet) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0 set means channelList_ is a private ArrayList this builder may change in place;
         * clear means it may be shared and must be copied before any change.
         */
        private int bitField0_;

        /**
         * Starts as the shared empty list, which is never changed in place.
         */
        private List<ExitChannelResult> channelList_ =
                Collections.emptyList();

        /**
         * Copy on write: the first change after adoption or build copies the current entries into
         * a new ArrayList and marks it owned.
         */
        private void ensureChannelListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                channelList_ = new ArrayList<ExitChannelResult>(channelList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until a nested builder view is requested; once created it holds the entries for the
         * rest of this builder's life.
         */
        private RepeatedFieldBuilderV3<
                ExitChannelResult, ExitChannelResult.Builder, ExitChannelResultOrBuilder> channelListBuilder_;

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public List<ExitChannelResult> getChannelListList() {
            if (channelListBuilder_ == null) {
                // The view is unmodifiable so callers cannot change the list without going through
                // the bit 0 tracking.
                return Collections.unmodifiableList(channelList_);
            } else {
                return channelListBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public int getChannelListCount() {
            if (channelListBuilder_ == null) {
                return channelList_.size();
            } else {
                return channelListBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public ExitChannelResult getChannelList(int index) {
            if (channelListBuilder_ == null) {
                return channelList_.get(index);
            } else {
                return channelListBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder setChannelList(
                int index, ExitChannelResult value) {
            if (channelListBuilder_ == null) {
                // A null value is rejected before the list is copied or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelListIsMutable();
                // Replaces the entry at index, which must lie in 0 to count minus 1.
                channelList_.set(index, value);
                onChanged();
            } else {
                channelListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder setChannelList(
                int index, ExitChannelResult.Builder builderForValue) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                // build snapshots the given builder, so later edits to builderForValue do not
                // reach the stored entry.
                channelList_.set(index, builderForValue.build());
                onChanged();
            } else {
                channelListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder addChannelList(ExitChannelResult value) {
            if (channelListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelListIsMutable();
                // Appends after the last entry; the count grows by one.
                channelList_.add(value);
                onChanged();
            } else {
                channelListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder addChannelList(
                int index, ExitChannelResult value) {
            if (channelListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureChannelListIsMutable();
                // Inserts at index and shifts later entries up; index may equal the count, which
                // appends.
                channelList_.add(index, value);
                onChanged();
            } else {
                channelListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder addChannelList(
                ExitChannelResult.Builder builderForValue) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                // The entry is the state of builderForValue at this moment; later edits to it are
                // not seen.
                channelList_.add(builderForValue.build());
                onChanged();
            } else {
                channelListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder addChannelList(
                int index, ExitChannelResult.Builder builderForValue) {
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
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder addAllChannelList(
                Iterable<? extends ExitChannelResult> values) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                // Adds each element of values in iteration order after the existing entries.
                AbstractMessageLite.Builder.addAll(
                        values, channelList_);
                onChanged();
            } else {
                channelListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder clearChannelList() {
            if (channelListBuilder_ == null) {
                // The list is replaced by the shared empty list rather than cleared in place,
                // because the current list may be shared with a built message.
                channelList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                channelListBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public Builder removeChannelList(int index) {
            if (channelListBuilder_ == null) {
                ensureChannelListIsMutable();
                // Removes the entry at index and shifts later entries down by one.
                channelList_.remove(index);
                onChanged();
            } else {
                channelListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public ExitChannelResult.Builder getChannelListBuilder(
                int index) {
            // Requesting a nested builder switches this builder into field-builder mode for good;
            // edits to the returned builder show up in the next built message.
            return getChannelListFieldBuilder()
                    .getBuilder(index);
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public ExitChannelResultOrBuilder getChannelListOrBuilder(
                int index) {
            // Returns the stored entry in list mode or a view that reflects any nested builder in
            // field-builder mode.
            if (channelListBuilder_ == null) {
                return channelList_.get(index);
            } else {
                return channelListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public List<? extends ExitChannelResultOrBuilder>
        getChannelListOrBuilderList() {
            // In field-builder mode the view follows the nested builders; in list mode it is an
            // unmodifiable view of the list.
            if (channelListBuilder_ != null) {
                return channelListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(channelList_);
            }
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public ExitChannelResult.Builder addChannelListBuilder() {
            // Appends a new nested builder that starts from the default entry and switches to
            // field-builder mode.
            return getChannelListFieldBuilder().addBuilder(
                    ExitChannelResult.getDefaultInstance());
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public ExitChannelResult.Builder addChannelListBuilder(
                int index) {
            // Inserts a new nested builder at index, shifting later entries up.
            return getChannelListFieldBuilder().addBuilder(
                    index, ExitChannelResult.getDefaultInstance());
        }

        /**
         * <pre>
         * 频道退出结果列表
         * </pre>
         *
         * <code>repeated .protobuf.ExitChannelResult channelList = 1;</code>
         */
        public List<ExitChannelResult.Builder>
        getChannelListBuilderList() {
            // Each nested builder in the returned list edits the matching entry in place.
            return getChannelListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                ExitChannelResult, ExitChannelResult.Builder, ExitChannelResultOrBuilder>
        getChannelListFieldBuilder() {
            if (channelListBuilder_ == null) {
                // The current entries and their ownership bit pass to the field builder, which
                // then decides whether it must copy before changing them.
                channelListBuilder_ = new RepeatedFieldBuilderV3<
                        ExitChannelResult, ExitChannelResult.Builder, ExitChannelResultOrBuilder>(
                        channelList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the list ensures the two modes never both hold entries; every list-mode
                // branch checks channelListBuilder_ for null before touching channelList_.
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

        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.channel.ExitChannelRet)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.channel.ExitChannelRet)
    private static final ExitChannelRet DEFAULT_INSTANCE;

    static {
        // Created once during class initialization with an empty list; getDefaultInstance,
        // newBuilder and the merge shortcut all use this one object.
        DEFAULT_INSTANCE = new ExitChannelRet();
    }

    public static ExitChannelRet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * All parse paths go through this parser, whose parsePartialFrom just runs the stream
     * constructor.
     */
    private static final Parser<ExitChannelRet>
            PARSER = new AbstractParser<ExitChannelRet>() {
        @Override
        public ExitChannelRet parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ExitChannelRet(input, extensionRegistry);
        }
    };

    /**
     * Returns the same parser instance used by every parseFrom overload.
     */
    public static Parser<ExitChannelRet> parser() {
        return PARSER;
    }

    @Override
    public Parser<ExitChannelRet> getParserForType() {
        return PARSER;
    }

    @Override
    public ExitChannelRet getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

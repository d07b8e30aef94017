/*
 * Holds a protobuf message with one field, number 1: a repeated list of WantJoinChannel messages,
 * kept together with any unknown fields met while parsing. Instances come either from PARSER,
 * which runs the stream-reading constructor tag by tag, or from the nested Builder, whose
 * buildPartial hands its list to a new instance. A built instance exposes the list read-only and
 * writes it back element by element in writeTo. It caches its serialized size, hash code and
 * initialization result in memo fields. The Builder holds the list in one of two places: a plain
 * list whose ownership is tracked by bit 0 of bitField0_, or, once a nested builder is asked for,
 * a RepeatedFieldBuilderV3.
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
 * 对应入群申请
 */
public final class JoinChannelReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.channel.JoinChannelReq)
        JoinChannelReqOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use JoinChannelReq.newBuilder() to construct.
    private JoinChannelReq(GeneratedMessageV3.Builder<?> builder) {
        // Does not set joinReqList_; buildPartial assigns it right after this constructor returns,
        // before the instance is handed out.
        super(builder);
    }

    /**
     * Backs DEFAULT_INSTANCE and newInstance. Starting with the shared empty list means
     * getJoinReqListCount returns 0 instead of failing on a null field.
     */
    private JoinChannelReq() {
        joinReqList_ = Collections.emptyList();
    }

    /**
     * Lets the protobuf runtime create a fresh empty instance without going through a Builder.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new JoinChannelReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private JoinChannelReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the no-argument constructor first, so a stream with no field-1 records leaves the
        // shared empty list in place.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether this parse has already replaced the shared empty list with its own
        // ArrayList.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 once the input is used up, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Unrecognised tags are kept in unknownFields so they survive a round trip.
                    // parseUnknownField returns false on an end-group tag, which also stops the
                    // loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field number 1 shifted left by three bits, plus wire type 2 for
                    // length-delimited data: (1 << 3) | 2 = 10.
                    case 10: {
                        // The first field-1 record swaps in a private ArrayList, and later records
                        // append to it. Three such records therefore give a three-element list in
                        // wire order.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            joinReqList_ = new ArrayList<WantJoinChannel>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        joinReqList_.add(
                                input.readMessage(WantJoinChannel.parser(), extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message, so Builder.mergeFrom can still merge what was
            // read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so that callers see only
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on errors too, so even an unfinished message gets an
            // unmodifiable list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                joinReqList_ = Collections.unmodifiableList(joinReqList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Channel.internal_static_protobuf_JoinChannelReq_descriptor;
    }

    /**
     * Supplies the table that GeneratedMessageV3 uses for reflection-style field access through
     * descriptors.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Channel.internal_static_protobuf_JoinChannelReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        JoinChannelReq.class, Builder.class);
    }

    /**
     * Field number of joinReqList; hashCode also mixes it in.
     */
    public static final int JOINREQLIST_FIELD_NUMBER = 1;
    /**
     * Holds the shared empty list, the unmodifiable list from parsing, or the list handed over by
     * Builder.buildPartial.
     */
    private List<WantJoinChannel> joinReqList_;

    /**
     * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
     */
    public List<WantJoinChannel> getJoinReqListList() {
        // Returns the stored list itself without copying it.
        return joinReqList_;
    }

    /**
     * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
     */
    public List<? extends WantJoinChannelOrBuilder>
    getJoinReqListOrBuilderList() {
        return joinReqList_;
    }

    /**
     * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
     */
    public int getJoinReqListCount() {
        return joinReqList_.size();
    }

    /**
     * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
     */
    public WantJoinChannel getJoinReqList(int index) {
        // The List.get call throws IndexOutOfBoundsException when index is not in 0 to count minus
        // 1.
        return joinReqList_.get(index);
    }

    /**
     * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
     */
    public WantJoinChannelOrBuilder getJoinReqListOrBuilder(
            int index) {
        return joinReqList_.get(index);
    }

    /**
     * Caches the result of isInitialized: -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the first call stores 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Writes each element as its own field-1 record, in list order. Unknown fields follow, so
        // data kept from parsing is written back.
        for (int i = 0; i < joinReqList_.size(); i++) {
            output.writeMessage(1, joinReqList_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1, which means not yet computed; any other value is returned as
        // is.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < joinReqList_.size(); i++) {
            // Each element costs one tag byte for field 1, plus a varint length, plus its own
            // bytes. A 5-byte element adds 1 + 1 + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, joinReqList_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Compares against the same reference first; objects of other types fall through to the
        // base class equality.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof JoinChannelReq)) {
            return super.equals(obj);
        }
        JoinChannelReq other = (JoinChannelReq) obj;

        // List.equals compares element by element in order, so the same requests in a different
        // order are not equal.
        if (!getJoinReqListList()
                .equals(other.getJoinReqListList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A stored 0 means not yet computed. A hash that really is 0 is therefore recomputed on
        // every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Only a non-empty list feeds in the field number and the list hash, so all messages with
        // no requests and equal unknown fields hash alike, which matches equals.
        if (getJoinReqListCount() > 0) {
            hash = (37 * hash) + JOINREQLIST_FIELD_NUMBER;
            hash = (53 * hash) + getJoinReqListList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The byte-based overloads hand the data straight to PARSER and report malformed input as
     * InvalidProtocolBufferException.
     */
    public static JoinChannelReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinChannelReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static JoinChannelReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinChannelReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static JoinChannelReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static JoinChannelReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream-based overloads go through parseWithIOException, which passes plain I/O errors
     * through as IOException.
     */
    public static JoinChannelReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static JoinChannelReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static JoinChannelReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static JoinChannelReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static JoinChannelReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static JoinChannelReq parseFrom(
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
        // toBuilder on the default instance takes the branch that skips merging, giving an empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(JoinChannelReq prototype) {
        // Merges the prototype into an empty Builder; its list is adopted and its unknown fields
        // copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it alone.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent receives change notices when this message is edited as part of an enclosing
        // builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * 对应入群申请
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.channel.JoinChannelReq)
            JoinChannelReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Channel.internal_static_protobuf_JoinChannelReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_JoinChannelReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            JoinChannelReq.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the library flag alwaysUseFieldBuilders is set, the list moves into a
            // RepeatedFieldBuilderV3 at once; otherwise that happens only when a nested builder is
            // first requested.
            if (JoinChannelReq.alwaysUseFieldBuilders) {
                getJoinReqListFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Resets whichever store is active. Clearing bit 0 marks the empty list as shared, so
            // the next edit makes a fresh copy.
            super.clear();
            if (joinReqListBuilder_ == null) {
                joinReqList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                joinReqListBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Channel.internal_static_protobuf_JoinChannelReq_descriptor;
        }

        @Override
        public JoinChannelReq getDefaultInstanceForType() {
            return JoinChannelReq.getDefaultInstance();
        }

        @Override
        public JoinChannelReq build() {
            // isInitialized on the result is true for every message here, because no field is
            // required, so the exception branch is not reached.
            JoinChannelReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public JoinChannelReq buildPartial() {
            JoinChannelReq result = new JoinChannelReq(this);
            if (joinReqListBuilder_ == null) {
                // In plain-list mode, a list this builder owns is frozen and bit 0 is cleared. The
                // builder and the message then share one unmodifiable list. The next edit on the
                // builder copies it first through ensureJoinReqListIsMutable, so the built message
                // stays as it was.
                if (((bitField0_ & 0x00000001) != 0)) {
                    joinReqList_ = Collections.unmodifiableList(joinReqList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.joinReqList_ = joinReqList_;
            } else {
                result.joinReqList_ = joinReqListBuilder_.build();
            }
            // onBuilt marks the builder clean for the change-notice logic of the base class.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        /**
         * These overrides only call the base class; they narrow the return type to Builder so
         * calls can be chained.
         */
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
            // A JoinChannelReq takes the typed merge below; any other Message goes through the
            // descriptor-based merge of the base class.
            if (other instanceof JoinChannelReq) {
                return mergeFrom((JoinChannelReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(JoinChannelReq other) {
            // The default instance carries no requests and no unknown fields, so merging it
            // changes nothing.
            if (other == JoinChannelReq.getDefaultInstance()) return this;
            if (joinReqListBuilder_ == null) {
                if (!other.joinReqList_.isEmpty()) {
                    // When this builder's list is empty, it adopts the other message's list
                    // without copying. Bit 0 is cleared so the list counts as shared and is copied
                    // before any edit.
                    if (joinReqList_.isEmpty()) {
                        joinReqList_ = other.joinReqList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the list is copied, if not already owned, and then appended
                        // to. Merging [c] into [a, b] gives [a, b, c].
                        ensureJoinReqListIsMutable();
                        joinReqList_.addAll(other.joinReqList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.joinReqList_.isEmpty()) {
                    // An empty nested builder is discarded and the other list adopted as above. A
                    // new nested builder is made only when alwaysUseFieldBuilders is set.
                    if (joinReqListBuilder_.isEmpty()) {
                        joinReqListBuilder_.dispose();
                        joinReqListBuilder_ = null;
                        joinReqList_ = other.joinReqList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        joinReqListBuilder_ =
                                JoinChannelReq.alwaysUseFieldBuilders ?
                                        getJoinReqListFieldBuilder() : null;
                    } else {
                        joinReqListBuilder_.addAllMessages(other.joinReqList_);
                    }
                }
            }
            // Unknown fields from both sides are merged, not replaced.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing in this message is required, so a builder is complete in any state.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            JoinChannelReq parsedMessage = null;
            try {
                // Parses a whole message from the stream first and merges it afterwards, in the
                // finally block.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, recovers the partial message attached to the exception.
                // unwrapIOException rethrows the original IOException if there was one.
                parsedMessage = (JoinChannelReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on error alike, so fields read before a failure still end up
                // in this builder.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0 (0x00000001) set means joinReqList_ is an ArrayList this builder owns. Clear means
         * the list may be shared or unmodifiable and must be copied before any change.
         */
        private int bitField0_;

        private List<WantJoinChannel> joinReqList_ =
                Collections.emptyList();

        /**
         * Copy-on-write: after adopting another message's two-element list, the first add copies
         * both elements into a new ArrayList and appends there. The other message's list is left
         * as it was.
         */
        private void ensureJoinReqListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                joinReqList_ = new ArrayList<WantJoinChannel>(joinReqList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until nested element builders are requested. From then on it holds the elements and
         * joinReqList_ is null, so every accessor checks it first.
         */
        private RepeatedFieldBuilderV3<
                WantJoinChannel, WantJoinChannel.Builder, WantJoinChannelOrBuilder> joinReqListBuilder_;

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public List<WantJoinChannel> getJoinReqListList() {
            if (joinReqListBuilder_ == null) {
                // Wraps the plain list read-only, so callers cannot bypass the ownership bit.
                return Collections.unmodifiableList(joinReqList_);
            } else {
                return joinReqListBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public int getJoinReqListCount() {
            if (joinReqListBuilder_ == null) {
                return joinReqList_.size();
            } else {
                return joinReqListBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public WantJoinChannel getJoinReqList(int index) {
            if (joinReqListBuilder_ == null) {
                return joinReqList_.get(index);
            } else {
                return joinReqListBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder setJoinReqList(
                int index, WantJoinChannel value) {
            if (joinReqListBuilder_ == null) {
                // In plain-list mode null is rejected here; the set call throws for an index
                // outside the current list.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJoinReqListIsMutable();
                joinReqList_.set(index, value);
                onChanged();
            } else {
                joinReqListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder setJoinReqList(
                int index, WantJoinChannel.Builder builderForValue) {
            if (joinReqListBuilder_ == null) {
                ensureJoinReqListIsMutable();
                // builderForValue is built right away, so later changes to that builder do not
                // reach the stored element.
                joinReqList_.set(index, builderForValue.build());
                onChanged();
            } else {
                joinReqListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder addJoinReqList(WantJoinChannel value) {
            if (joinReqListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJoinReqListIsMutable();
                joinReqList_.add(value);
                onChanged();
            } else {
                joinReqListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder addJoinReqList(
                int index, WantJoinChannel value) {
            if (joinReqListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureJoinReqListIsMutable();
                // Inserting shifts later elements to the right: adding v at index 0 to [a, b]
                // gives [v, a, b].
                joinReqList_.add(index, value);
                onChanged();
            } else {
                joinReqListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder addJoinReqList(
                WantJoinChannel.Builder builderForValue) {
            if (joinReqListBuilder_ == null) {
                ensureJoinReqListIsMutable();
                joinReqList_.add(builderForValue.build());
                onChanged();
            } else {
                joinReqListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder addJoinReqList(
                int index, WantJoinChannel.Builder builderForValue) {
            if (joinReqListBuilder_ == null) {
                ensureJoinReqListIsMutable();
                joinReqList_.add(index, builderForValue.build());
                onChanged();
            } else {
                joinReqListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder addAllJoinReqList(
                Iterable<? extends WantJoinChannel> values) {
            if (joinReqListBuilder_ == null) {
                ensureJoinReqListIsMutable();
                // Appends the iterable's elements in iteration order to the owned copy made on the
                // line above.
                AbstractMessageLite.Builder.addAll(
                        values, joinReqList_);
                onChanged();
            } else {
                joinReqListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder clearJoinReqList() {
            if (joinReqListBuilder_ == null) {
                // Returns to the shared empty list and clears the ownership bit rather than
                // emptying the old list, which a built message may still share.
                joinReqList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                joinReqListBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public Builder removeJoinReqList(int index) {
            if (joinReqListBuilder_ == null) {
                // Copies first even for removal, since the current list may be shared or
                // unmodifiable.
                ensureJoinReqListIsMutable();
                joinReqList_.remove(index);
                onChanged();
            } else {
                joinReqListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public WantJoinChannel.Builder getJoinReqListBuilder(
                int index) {
            // Asking for an element builder switches this Builder into nested-builder mode for the
            // list.
            return getJoinReqListFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public WantJoinChannelOrBuilder getJoinReqListOrBuilder(
                int index) {
            if (joinReqListBuilder_ == null) {
                return joinReqList_.get(index);
            } else {
                return joinReqListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public List<? extends WantJoinChannelOrBuilder>
        getJoinReqListOrBuilderList() {
            // In nested-builder mode, each entry is an element builder where one exists, or else
            // the stored message.
            if (joinReqListBuilder_ != null) {
                return joinReqListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(joinReqList_);
            }
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public WantJoinChannel.Builder addJoinReqListBuilder() {
            // Appends a default WantJoinChannel and returns its builder. Edits made through that
            // builder appear in the next build.
            return getJoinReqListFieldBuilder().addBuilder(
                    WantJoinChannel.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public WantJoinChannel.Builder addJoinReqListBuilder(
                int index) {
            return getJoinReqListFieldBuilder().addBuilder(
                    index, WantJoinChannel.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.WantJoinChannel joinReqList = 1;</code>
         */
        public List<WantJoinChannel.Builder>
        getJoinReqListBuilderList() {
            return getJoinReqListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                WantJoinChannel, WantJoinChannel.Builder, WantJoinChannelOrBuilder>
        getJoinReqListFieldBuilder() {
            if (joinReqListBuilder_ == null) {
                // Passes the current list together with bit 0, which tells RepeatedFieldBuilderV3
                // whether it may change that list in place or must copy it. getParentForChildren
                // and isClean let edits in element builders mark this Builder as changed.
                joinReqListBuilder_ = new RepeatedFieldBuilderV3<
                        WantJoinChannel, WantJoinChannel.Builder, WantJoinChannelOrBuilder>(
                        joinReqList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Drops the plain list so that only one store holds the elements.
                joinReqList_ = null;
            }
            return joinReqListBuilder_;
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


        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.channel.JoinChannelReq)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.channel.JoinChannelReq)
    private static final JoinChannelReq DEFAULT_INSTANCE;

    static {
        // Created once when the class loads; getDefaultInstance and newBuilder depend on this
        // single shared empty instance.
        DEFAULT_INSTANCE = new JoinChannelReq();
    }

    public static JoinChannelReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Parsing runs the stream-reading constructor. The parseFrom methods of AbstractParser build
     * on parsePartialFrom and then check that the message is initialized.
     */
    private static final Parser<JoinChannelReq>
            PARSER = new AbstractParser<JoinChannelReq>() {
        @Override
        public JoinChannelReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new JoinChannelReq(input, extensionRegistry);
        }
    };

    public static Parser<JoinChannelReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<JoinChannelReq> getParserForType() {
        return PARSER;
    }

    @Override
    public JoinChannelReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds a chat message's metadata as an immutable protobuf message with two optional nested parts,
 * common under field 1 and server under field 2, and converts it to and from the wire format. The
 * static parse methods all go through the shared PARSER, whose parsePartialFrom runs the stream
 * constructor's tag loop; fields it does not know are kept and written back unchanged. Changes go
 * through the nested Builder, which holds each part as a plain message or a lazily created field
 * builder, and buildPartial copies whichever is current into a new instance. Size and hash code
 * are cached after first use.
 */
package com.alritra.chat.protobuf.message;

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
 * Protobuf type {@code com.alritra.chat.protobuf.message.MessageInfo}
 */
public final class MessageInfo extends
        GeneratedMessageV3 implements
        MessageInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use MessageInfo.newBuilder() to construct.
    private MessageInfo(GeneratedMessageV3.Builder<?> builder) {
        // Only the base state is taken from the builder here; buildPartial fills in both parts
        // right after this constructor returns.
        super(builder);
    }

    /**
     * Leaves both parts null, so hasCommonPart and hasServerPart report false; DEFAULT_INSTANCE
     * and newInstance both come from here.
     */
    private MessageInfo() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Gives the protobuf runtime a fresh empty instance with both parts absent.
        return new MessageInfo();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private MessageInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Starts from the empty state so that a part missing from the input stays null.
        this();
        // A null registry is rejected up front, before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Unknown tags are collected here and attached in the finally block, so even a message
        // abandoned mid-parse carries what was read.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag packs the field number and wire type as (field << 3) | type, and returns
                // 0 at end of input, which ends the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, since (1 << 3) | 2 = 10: a
                    // length-delimited nested message.
                    case 10: {
                        MessageInfoCommonPart.Builder subBuilder = null;
                        // If commonPart appears more than once, the earlier value is turned into a
                        // builder so the later occurrence is merged into it rather than replacing
                        // it; a first copy setting one field and a second setting another yield a
                        // part with both.
                        if (commonPart_ != null) {
                            subBuilder = commonPart_.toBuilder();
                        }
                        commonPart_ = input.readMessage(MessageInfoCommonPart.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(commonPart_);
                            commonPart_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    // Tag 18 is field 2 with wire type 2, since (2 << 3) | 2 = 18; repeats merge
                    // the same way as for commonPart.
                    case 18: {
                        MessageInfoServerPart.Builder subBuilder = null;
                        if (serverPart_ != null) {
                            subBuilder = serverPart_.toBuilder();
                        }
                        serverPart_ = input.readMessage(MessageInfoServerPart.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(serverPart_);
                            serverPart_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    default: {
                        // Any other tag is stored as an unknown field; parseUnknownField returns
                        // false on an end-group tag, which also stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets callers such as Builder.mergeFrom recover
            // whatever was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so every failure leaves with the same exception type
            // and the unfinished message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so unknownFields is never left unset.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ChatMessage.internal_static_protobuf_MessageInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its
        // Builder before reflection-based calls such as setField use them.
        return ChatMessage.internal_static_protobuf_MessageInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MessageInfo.class, MessageInfo.Builder.class);
    }

    /**
     * Field number written ahead of the common part on the wire and mixed into hashCode.
     */
    public static final int COMMONPART_FIELD_NUMBER = 1;
    /**
     * Null means the part is absent; readers get the default instance instead.
     */
    private MessageInfoCommonPart commonPart_;

    /**
     * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
     */
    @Override
    public boolean hasCommonPart() {
        // Presence is tracked by nullness alone, so a part that is set but empty still counts as
        // present.
        return commonPart_ != null;
    }

    /**
     * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
     */
    @Override
    public MessageInfoCommonPart getCommonPart() {
        // Never returns null: an absent part reads as MessageInfoCommonPart's default instance, so
        // check hasCommonPart to tell absent from empty.
        return commonPart_ == null ? MessageInfoCommonPart.getDefaultInstance() : commonPart_;
    }

    /**
     * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
     */
    @Override
    public MessageInfoCommonPartOrBuilder getCommonPartOrBuilder() {
        // A built message has no nested builder, so this just returns the part itself.
        return getCommonPart();
    }

    public static final int SERVERPART_FIELD_NUMBER = 2;
    private MessageInfoServerPart serverPart_;

    /**
     * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
     */
    @Override
    public boolean hasServerPart() {
        return serverPart_ != null;
    }

    /**
     * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
     */
    @Override
    public MessageInfoServerPart getServerPart() {
        // Like getCommonPart, an absent part reads as the default instance rather than null.
        return serverPart_ == null ? MessageInfoServerPart.getDefaultInstance() : serverPart_;
    }

    /**
     * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
     */
    @Override
    public MessageInfoServerPartOrBuilder getServerPartOrBuilder() {
        return getServerPart();
    }

    /**
     * Caches the result of isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // With no required fields to check, the first call records 1 and every later call returns
        // from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Absent parts are skipped entirely, so a message with neither part and no unknown fields
        // serializes to zero bytes.
        if (commonPart_ != null) {
            output.writeMessage(1, getCommonPart());
        }
        if (serverPart_ != null) {
            output.writeMessage(2, getServerPart());
        }
        // Unknown fields kept from parsing are written after the known ones.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until the first call; afterward the cached sum is returned, which
        // holds because the message cannot change.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (commonPart_ != null) {
            // computeMessageSize counts the one-byte tag, the varint length and the nested body: a
            // 5-byte common part adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getCommonPart());
        }
        if (serverPart_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(2, getServerPart());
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
        // Objects of other types are left to the base class comparison.
        if (!(obj instanceof MessageInfo)) {
            return super.equals(obj);
        }
        MessageInfo other = (MessageInfo) obj;

        // Presence must match first, so an absent part never equals a present but empty one even
        // though both read as the default instance.
        if (hasCommonPart() != other.hasCommonPart()) return false;
        if (hasCommonPart()) {
            if (!getCommonPart()
                    .equals(other.getCommonPart())) return false;
        }
        if (hasServerPart() != other.hasServerPart()) return false;
        if (hasServerPart()) {
            if (!getServerPart()
                    .equals(other.getServerPart())) return false;
        }
        // Unknown fields take part in equality, so two messages with the same parts but different
        // unrecognized data are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero marks an uncomputed hash; a hash that happens to come out as 0 is simply recomputed
        // on each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes in its number before its value, so the same nested content
        // under field 1 or field 2 hashes differently; the descriptor hash ties the result to this
        // message type.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasCommonPart()) {
            hash = (37 * hash) + COMMONPART_FIELD_NUMBER;
            hash = (53 * hash) + getCommonPart().hashCode();
        }
        if (hasServerPart()) {
            hash = (37 * hash) + SERVERPART_FIELD_NUMBER;
            hash = (53 * hash) + getServerPart().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The array, buffer and ByteString overloads all delegate to PARSER, which builds through the
     * stream constructor.
     */
    public static MessageInfo parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageInfo parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageInfo parseFrom(InputStream input)
            throws IOException {
        // The stream overloads go through GeneratedMessageV3 helpers that let an IOException from
        // the stream reach the caller as itself instead of wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MessageInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited variants first read a varint byte count and then parse exactly that many
        // bytes, so several messages can follow one another on one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static MessageInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageInfo parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MessageInfo parseFrom(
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
        // Builders start from the empty default, whose toBuilder skips the merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MessageInfo prototype) {
        // The prototype's present parts and unknown fields are merged into a fresh builder; parts
        // absent from it stay unset.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets a bare builder; any other instance
        // is merged in.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is handed to the base class so changes made here can be reported to an
        // enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.message.MessageInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MessageInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatMessage.internal_static_protobuf_MessageInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatMessage.internal_static_protobuf_MessageInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MessageInfo.class, MessageInfo.Builder.class);
        }

        // Construct using MessageInfo.newBuilder()
        private Builder() {
            // Reached only through newBuilder and toBuilder, with no parent to notify.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (MessageInfo.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // The base clear drops unknown fields, then both parts are reset; discarding the field
            // builder, not just its message, returns a part to the plain form so its has method
            // reports false again.
            super.clear();
            if (commonPartBuilder_ == null) {
                commonPart_ = null;
            } else {
                commonPart_ = null;
                commonPartBuilder_ = null;
            }
            if (serverPartBuilder_ == null) {
                serverPart_ = null;
            } else {
                serverPart_ = null;
                serverPartBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ChatMessage.internal_static_protobuf_MessageInfo_descriptor;
        }

        @Override
        public MessageInfo getDefaultInstanceForType() {
            return MessageInfo.getDefaultInstance();
        }

        @Override
        public MessageInfo build() {
            // Since isInitialized always reports true here, build behaves like buildPartial and
            // never throws the uninitialized exception.
            MessageInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MessageInfo buildPartial() {
            // Each part is copied from whichever representation is live; a nested field builder is
            // built at this point, so later edits to it do not reach the returned message.
            MessageInfo result = new MessageInfo(this);
            if (commonPartBuilder_ == null) {
                result.commonPart_ = commonPart_;
            } else {
                result.commonPart_ = commonPartBuilder_.build();
            }
            if (serverPartBuilder_ == null) {
                result.serverPart_ = serverPart_;
            } else {
                result.serverPart_ = serverPartBuilder_.build();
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
            // These reflective overrides only narrow the return type to Builder so calls can be
            // chained.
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
            // A MessageInfo takes the typed path below; any other message is merged field by field
            // through reflection in the base class.
            if (other instanceof MessageInfo) {
                return mergeFrom((MessageInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MessageInfo other) {
            // Merging the shared default instance changes nothing, so it returns early without
            // calling onChanged.
            if (other == MessageInfo.getDefaultInstance()) return this;
            // Present parts are merged into existing ones rather than replacing them, and parts
            // absent from other leave this builder's values alone.
            if (other.hasCommonPart()) {
                mergeCommonPart(other.getCommonPart());
            }
            if (other.hasServerPart()) {
                mergeServerPart(other.getServerPart());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MessageInfo parsedMessage = null;
            try {
                // On failure the partial message recorded by the stream constructor is recovered
                // and still merged in the finally block before the error propagates, so the
                // builder may keep fields from a stream that failed.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MessageInfo) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the failure came from
                // the stream rather than from malformed data.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Each part is held one of two ways: as an immutable message in commonPart_ while
         * commonPartBuilder_ is null, or, once a nested builder is requested, only inside
         * commonPartBuilder_ with commonPart_ null. Every accessor below checks commonPartBuilder_
         * first to find the live copy.
         */
        private MessageInfoCommonPart commonPart_;
        private SingleFieldBuilderV3<
                MessageInfoCommonPart, MessageInfoCommonPart.Builder, MessageInfoCommonPartOrBuilder>
                commonPartBuilder_;

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public boolean hasCommonPart() {
            // Having a field builder counts as present, so after getCommonPartBuilder this reports
            // true even if nothing was set on the nested builder.
            return commonPartBuilder_ != null || commonPart_ != null;
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public MessageInfoCommonPart getCommonPart() {
            if (commonPartBuilder_ == null) {
                return commonPart_ == null ? MessageInfoCommonPart.getDefaultInstance() : commonPart_;
            } else {
                return commonPartBuilder_.getMessage();
            }
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public Builder setCommonPart(MessageInfoCommonPart value) {
            // Without a field builder, null is rejected here; with one, the value replaces the
            // field builder's message.
            if (commonPartBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                commonPart_ = value;
                onChanged();
            } else {
                commonPartBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public Builder setCommonPart(
                MessageInfoCommonPart.Builder builderForValue) {
            if (commonPartBuilder_ == null) {
                // The passed builder is built at once, so later edits to it have no effect on this
                // field.
                commonPart_ = builderForValue.build();
                onChanged();
            } else {
                commonPartBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public Builder mergeCommonPart(MessageInfoCommonPart value) {
            if (commonPartBuilder_ == null) {
                // An existing part is copied into a new builder and value's set fields merged on
                // top; with no existing part, value is adopted as is.
                if (commonPart_ != null) {
                    commonPart_ =
                            MessageInfoCommonPart.newBuilder(commonPart_).mergeFrom(value).buildPartial();
                } else {
                    commonPart_ = value;
                }
                onChanged();
            } else {
                commonPartBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public Builder clearCommonPart() {
            // Discarding the field builder as well is what makes hasCommonPart false again.
            if (commonPartBuilder_ == null) {
                commonPart_ = null;
                onChanged();
            } else {
                commonPart_ = null;
                commonPartBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public MessageInfoCommonPart.Builder getCommonPartBuilder() {

            onChanged();
            // Switches the field to the field-builder form and hands out its mutable builder;
            // edits made through it show up in the next buildPartial.
            return getCommonPartFieldBuilder().getBuilder();
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        public MessageInfoCommonPartOrBuilder getCommonPartOrBuilder() {
            // With a field builder, the live nested builder is returned, so callers can read
            // in-progress values without building.
            if (commonPartBuilder_ != null) {
                return commonPartBuilder_.getMessageOrBuilder();
            } else {
                return commonPart_ == null ?
                        MessageInfoCommonPart.getDefaultInstance() : commonPart_;
            }
        }

        /**
         * <code>.protobuf.MessageInfoCommonPart commonPart = 1;</code>
         */
        private SingleFieldBuilderV3<
                MessageInfoCommonPart, MessageInfoCommonPart.Builder, MessageInfoCommonPartOrBuilder>
        getCommonPartFieldBuilder() {
            if (commonPartBuilder_ == null) {
                // The field builder is seeded with the current value, or the default instance when
                // unset, and gets this builder as parent plus the current clean flag.
                commonPartBuilder_ = new SingleFieldBuilderV3<
                        MessageInfoCommonPart, MessageInfoCommonPart.Builder, MessageInfoCommonPartOrBuilder>(
                        getCommonPart(),
                        getParentForChildren(),
                        isClean());
                // Cleared only after the constructor call above, because getCommonPart reads it to
                // seed the field builder; from here the field builder holds the only copy.
                commonPart_ = null;
            }
            return commonPartBuilder_;
        }

        /**
         * The server part uses the same two-form scheme as commonPart_ and commonPartBuilder_.
         */
        private MessageInfoServerPart serverPart_;
        private SingleFieldBuilderV3<
                MessageInfoServerPart, MessageInfoServerPart.Builder, MessageInfoServerPartOrBuilder>
                serverPartBuilder_;

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public boolean hasServerPart() {
            // As with the common part, an existing field builder alone makes this true.
            return serverPartBuilder_ != null || serverPart_ != null;
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public MessageInfoServerPart getServerPart() {
            if (serverPartBuilder_ == null) {
                return serverPart_ == null ? MessageInfoServerPart.getDefaultInstance() : serverPart_;
            } else {
                return serverPartBuilder_.getMessage();
            }
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public Builder setServerPart(MessageInfoServerPart value) {
            if (serverPartBuilder_ == null) {
                // Null is rejected only on the plain path, mirroring setCommonPart.
                if (value == null) {
                    throw new NullPointerException();
                }
                serverPart_ = value;
                onChanged();
            } else {
                serverPartBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public Builder setServerPart(
                MessageInfoServerPart.Builder builderForValue) {
            if (serverPartBuilder_ == null) {
                serverPart_ = builderForValue.build();
                onChanged();
            } else {
                serverPartBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public Builder mergeServerPart(MessageInfoServerPart value) {
            if (serverPartBuilder_ == null) {
                // Merges onto an existing server part the same way mergeCommonPart does; an absent
                // part adopts value directly.
                if (serverPart_ != null) {
                    serverPart_ =
                            MessageInfoServerPart.newBuilder(serverPart_).mergeFrom(value).buildPartial();
                } else {
                    serverPart_ = value;
                }
                onChanged();
            } else {
                serverPartBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public Builder clearServerPart() {
            if (serverPartBuilder_ == null) {
                serverPart_ = null;
                onChanged();
            } else {
                serverPart_ = null;
                serverPartBuilder_ = null;
            }

            return this;
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public MessageInfoServerPart.Builder getServerPartBuilder() {

            onChanged();
            // Like getCommonPartBuilder, this leaves serverPart_ null and hasServerPart true from
            // now on.
            return getServerPartFieldBuilder().getBuilder();
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        public MessageInfoServerPartOrBuilder getServerPartOrBuilder() {
            if (serverPartBuilder_ != null) {
                return serverPartBuilder_.getMessageOrBuilder();
            } else {
                return serverPart_ == null ?
                        MessageInfoServerPart.getDefaultInstance() : serverPart_;
            }
        }

        /**
         * <code>.protobuf.MessageInfoServerPart serverPart = 2;</code>
         */
        private SingleFieldBuilderV3<
                MessageInfoServerPart, MessageInfoServerPart.Builder, MessageInfoServerPartOrBuilder>
        getServerPartFieldBuilder() {
            if (serverPartBuilder_ == null) {
                serverPartBuilder_ = new SingleFieldBuilderV3<
                        MessageInfoServerPart, MessageInfoServerPart.Builder, MessageInfoServerPartOrBuilder>(
                        getServerPart(),
                        getParentForChildren(),
                        isClean());
                // Same ordering as for the common part: cleared only after getServerPart has
                // seeded the field builder.
                serverPart_ = null;
            }
            return serverPartBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Final overrides that only narrow the return type for chaining.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Shared empty instance created once at class load and never mutated; toBuilder and mergeFrom
     * compare against it by reference as a fast path.
     */
    private static final MessageInfo DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new MessageInfo();
    }

    public static MessageInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<MessageInfo>
            PARSER = new AbstractParser<MessageInfo>() {
        @Override
        public MessageInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Partial parsing is just the stream constructor, which throws with the unfinished
            // message attached on bad input.
            return new MessageInfo(input, extensionRegistry);
        }
    };

    public static Parser<MessageInfo> parser() {
        // Exposed so that other messages can decode this type as a nested field, as the stream
        // constructor does with the parser of each part.
        return PARSER;
    }

    @Override
    public Parser<MessageInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public MessageInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

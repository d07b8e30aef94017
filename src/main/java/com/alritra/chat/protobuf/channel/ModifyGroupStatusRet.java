/*
 * Holds the reply to a group status change as a protobuf message with two optional nested
 * messages: a CommonResult as field 1 and a CommonChannel as field 2. Parsing always goes through
 * PARSER into the stream constructor, which reads tags until the input ends and keeps unrecognised
 * fields in unknownFields. writeTo and getSerializedSize emit the present fields in field-number
 * order, followed by the unknown fields. The Builder keeps each field either as a plain message or
 * inside a SingleFieldBuilderV3, and buildPartial copies whichever form is active into a new
 * immutable instance.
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
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances are not changed after construction, which is what lets the serialized size and the
 * hash code be cached in memo fields. A null field means the field is absent, not that it is
 * empty.
 */
public final class ModifyGroupStatusRet extends GeneratedMessageV3 implements ModifyGroupStatusRetOrBuilder {
    /**
     * The wire tags read by the stream constructor come from these numbers: (1 << 3) | 2 gives 10
     * and (2 << 3) | 2 gives 18, where wire type 2 marks a length-delimited nested message.
     */
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int CHANNELBASE_FIELD_NUMBER = 2;
    private static final long serialVersionUID = 0L;
    /**
     * Both fields are null here, so hasResult and hasChannelBase return false. toBuilder and
     * Builder.mergeFrom compare against this object by identity to skip copying.
     */
    private static final ModifyGroupStatusRet DEFAULT_INSTANCE = new ModifyGroupStatusRet();
    /**
     * Every parseFrom overload and Builder.mergeFrom(CodedInputStream, ...) end up here.
     * parsePartialFrom does not call isInitialized on the result.
     */
    private static final Parser<ModifyGroupStatusRet> PARSER = new AbstractParser<ModifyGroupStatusRet>() {
        public ModifyGroupStatusRet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ModifyGroupStatusRet(input, extensionRegistry);
        }
    };
    /**
     * -1 means not yet checked and 1 means checked and initialized; isInitialized fills it on
     * first call.
     */
    private byte memoizedIsInitialized = -1;
    private CommonResult result_;
    private CommonChannel channelBase_;

    /**
     * Used only by Builder.buildPartial, which assigns result_ and channelBase_ right after this
     * call.
     */
    private ModifyGroupStatusRet(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private ModifyGroupStatusRet() {
    }

    /**
     * Called by the base class when it needs a fresh empty instance reflectively.
     */
    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new ModifyGroupStatusRet();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until parseUnknownField returns
     * false, for example on an end-group tag. If the same field appears twice, the second copy is
     * merged into the first instead of replacing it. For example, two field 1 entries that each
     * set a different subfield produce one CommonResult with both subfields set.
     */
    private ModifyGroupStatusRet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        CommonResult.Builder subBuilder = null;
                        CommonChannel.Builder subBuilder2 = null;
                        // Tag 10 is field 1 as a length-delimited message. An earlier value is
                        // turned into a builder first, so the newly read value is merged on top of
                        // it.
                        if (tag == 10) {
                            if (this.result_ != null) {
                                subBuilder = this.result_.toBuilder();
                            }

                            this.result_ = (CommonResult) input.readMessage(CommonResult.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.result_);
                                this.result_ = subBuilder.buildPartial();
                            }
                            continue;
                        }

                        // Tag 18 is field 2, handled the same way as field 1.
                        if (tag == 18) {
                            if (this.channelBase_ != null) {
                                subBuilder2 = this.channelBase_.toBuilder();
                            }

                            this.channelBase_ = (CommonChannel) input.readMessage(CommonChannel.parser(), extensionRegistry);
                            if (subBuilder2 != null) {
                                subBuilder2.mergeFrom(this.channelBase_);
                                this.channelBase_ = subBuilder2.buildPartial();
                            }
                            continue;
                        }

                        // Any other tag is kept in unknownFields so that writeTo can emit it again
                        // unchanged.
                        if (this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                    }

                    // Reached on tag 0, or when parseUnknownField declines the tag.
                    done = true;
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching this partially filled object lets Builder.mergeFrom recover the fields
                // read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so that callers only see
                // InvalidProtocolBufferException from this constructor.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so even an unfinished message carries the
                // unknown fields collected so far.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Channel.internal_static_protobuf_ModifyGroupStatusRet_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Channel.internal_static_protobuf_ModifyGroupStatusRet_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyGroupStatusRet.class, ModifyGroupStatusRet.Builder.class);
    }

    /**
     * The ByteBuffer, ByteString and byte array overloads report malformed data as
     * InvalidProtocolBufferException. The stream overloads further down go through
     * parseWithIOException so that raw IOExceptions reach the caller.
     */
    public static ModifyGroupStatusRet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (ModifyGroupStatusRet) PARSER.parseFrom(data);
    }

    public static ModifyGroupStatusRet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ModifyGroupStatusRet) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyGroupStatusRet parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (ModifyGroupStatusRet) PARSER.parseFrom(data);
    }

    public static ModifyGroupStatusRet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ModifyGroupStatusRet) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyGroupStatusRet parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (ModifyGroupStatusRet) PARSER.parseFrom(data);
    }

    public static ModifyGroupStatusRet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (ModifyGroupStatusRet) PARSER.parseFrom(data, extensionRegistry);
    }

    public static ModifyGroupStatusRet parseFrom(InputStream input) throws IOException {
        return (ModifyGroupStatusRet) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ModifyGroupStatusRet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ModifyGroupStatusRet) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix ahead of the message bytes, so several messages can be read
     * one after another from the same stream.
     */
    public static ModifyGroupStatusRet parseDelimitedFrom(InputStream input) throws IOException {
        return (ModifyGroupStatusRet) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ModifyGroupStatusRet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ModifyGroupStatusRet) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ModifyGroupStatusRet parseFrom(CodedInputStream input) throws IOException {
        return (ModifyGroupStatusRet) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ModifyGroupStatusRet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (ModifyGroupStatusRet) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ModifyGroupStatusRet.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, so the returned builder has both fields absent.
     */
    public static ModifyGroupStatusRet.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the fields that are present in prototype. Its unknown fields are merged as well.
     */
    public static ModifyGroupStatusRet.Builder newBuilder(ModifyGroupStatusRet prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so an empty builder is returned without a merge.
     */
    public ModifyGroupStatusRet.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new ModifyGroupStatusRet.Builder() : (new ModifyGroupStatusRet.Builder()).mergeFrom(this);
    }

    /**
     * The parent is told about changes, so a builder nested inside another builder keeps the outer
     * one current.
     */
    protected ModifyGroupStatusRet.Builder newBuilderForType(BuilderParent parent) {
        ModifyGroupStatusRet.Builder builder = new ModifyGroupStatusRet.Builder(parent);
        return builder;
    }

    public static ModifyGroupStatusRet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<ModifyGroupStatusRet> parser() {
        return PARSER;
    }

    public Parser<ModifyGroupStatusRet> getParserForType() {
        return PARSER;
    }

    public ModifyGroupStatusRet getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public boolean hasResult() {
        return this.result_ != null;
    }

    /**
     * Never returns null. An absent field yields CommonResult's default instance, so callers must
     * use hasResult to tell "absent" apart from "present but empty".
     */
    public CommonResult getResult() {
        return this.result_ == null ? CommonResult.getDefaultInstance() : this.result_;
    }

    public CommonResultOrBuilder getResultOrBuilder() {
        return this.getResult();
    }

    public boolean hasChannelBase() {
        return this.channelBase_ != null;
    }

    public CommonChannel getChannelBase() {
        return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
    }

    public CommonChannelOrBuilder getChannelBaseOrBuilder() {
        return this.getChannelBase();
    }

    /**
     * The message has no required fields, so the first call stores 1 and every later call returns
     * true from the cache.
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
     * Fields are written in number order, and an absent field writes no bytes. Unknown fields come
     * last, after the known ones.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.result_ != null) {
            output.writeMessage(1, this.getResult());
        }

        if (this.channelBase_ != null) {
            output.writeMessage(2, this.getChannelBase());
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize starts at -1 and is filled on first call. For example, a result_ whose body is
     * 5 bytes adds 1 tag byte, plus 1 length byte, plus 5, which makes 7.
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

            if (this.channelBase_ != null) {
                size += CodedOutputStream.computeMessageSize(2, this.getChannelBase());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Presence is compared before values, so an absent field and a present default-valued field
     * make two messages unequal. Objects of other types are handed to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof ModifyGroupStatusRet)) {
            return super.equals(obj);
        } else {
            ModifyGroupStatusRet other = (ModifyGroupStatusRet) obj;
            if (this.hasResult() != other.hasResult()) {
                return false;
            } else if (this.hasResult() && !this.getResult().equals(other.getResult())) {
                return false;
            } else if (this.hasChannelBase() != other.hasChannelBase()) {
                return false;
            } else if (this.hasChannelBase() && !this.getChannelBase().equals(other.getChannelBase())) {
                return false;
            } else {
                return this.unknownFields.equals(other.unknownFields);
            }
        }
    }

    /**
     * A memo value of 0 means not yet computed. Each present field mixes in its field number
     * (times 37) and then its value hash (times 53), following the same presence rule as equals,
     * so equal messages hash equally.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasResult()) {
                hash = hash * 37 + 1;
                hash = hash * 53 + this.getResult().hashCode();
            }

            if (this.hasChannelBase()) {
                hash = hash * 37 + 2;
                hash = hash * 53 + this.getChannelBase().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * A mutable counterpart of the message. For each field, at most one of the plain value and the
     * SingleFieldBuilderV3 is non-null once the field builder exists, because
     * getResultFieldBuilder and getChannelBaseFieldBuilder null the plain value when they create
     * the field builder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ModifyGroupStatusRetOrBuilder {
        private CommonResult result_;
        private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> resultBuilder_;
        private CommonChannel channelBase_;
        private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelBaseBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Channel.internal_static_protobuf_ModifyGroupStatusRet_descriptor;
        }

        protected FieldAccessorTable internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_ModifyGroupStatusRet_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyGroupStatusRet.class, ModifyGroupStatusRet.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (ModifyGroupStatusRet.alwaysUseFieldBuilders) {
            }

        }

        /**
         * Drops both the plain value and any field builder, so the next access starts from an
         * absent field.
         */
        public ModifyGroupStatusRet.Builder clear() {
            super.clear();
            if (this.resultBuilder_ == null) {
                this.result_ = null;
            } else {
                this.result_ = null;
                this.resultBuilder_ = null;
            }

            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = null;
            } else {
                this.channelBase_ = null;
                this.channelBaseBuilder_ = null;
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Channel.internal_static_protobuf_ModifyGroupStatusRet_descriptor;
        }

        public ModifyGroupStatusRet getDefaultInstanceForType() {
            return ModifyGroupStatusRet.getDefaultInstance();
        }

        /**
         * Calls isInitialized on the built message and throws if it reports false. Otherwise the
         * result is the same as from buildPartial.
         */
        public ModifyGroupStatusRet build() {
            ModifyGroupStatusRet result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * When a field builder is active, its current state is built into a message; otherwise the
         * plain value, which may be null, is copied across. The builder stays usable after this
         * call.
         */
        public ModifyGroupStatusRet buildPartial() {
            ModifyGroupStatusRet result = new ModifyGroupStatusRet(this);
            if (this.resultBuilder_ == null) {
                result.result_ = this.result_;
            } else {
                result.result_ = (CommonResult) this.resultBuilder_.build();
            }

            if (this.channelBaseBuilder_ == null) {
                result.channelBase_ = this.channelBase_;
            } else {
                result.channelBase_ = (CommonChannel) this.channelBaseBuilder_.build();
            }

            this.onBuilt();
            return result;
        }

        public ModifyGroupStatusRet.Builder clone() {
            return (ModifyGroupStatusRet.Builder) super.clone();
        }

        public ModifyGroupStatusRet.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (ModifyGroupStatusRet.Builder) super.setField(field, value);
        }

        public ModifyGroupStatusRet.Builder clearField(Descriptors.FieldDescriptor field) {
            return (ModifyGroupStatusRet.Builder) super.clearField(field);
        }

        public ModifyGroupStatusRet.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (ModifyGroupStatusRet.Builder) super.clearOneof(oneof);
        }

        public ModifyGroupStatusRet.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (ModifyGroupStatusRet.Builder) super.setRepeatedField(field, index, value);
        }

        public ModifyGroupStatusRet.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (ModifyGroupStatusRet.Builder) super.addRepeatedField(field, value);
        }

        /**
         * A message of the same type takes the typed path below. Any other message type is merged
         * reflectively through its descriptors by the superclass.
         */
        public ModifyGroupStatusRet.Builder mergeFrom(Message other) {
            if (other instanceof ModifyGroupStatusRet) {
                return this.mergeFrom((ModifyGroupStatusRet) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Each present field of other is merged into this builder's value rather than replacing
         * it. Absent fields in other leave this builder's fields untouched.
         */
        public ModifyGroupStatusRet.Builder mergeFrom(ModifyGroupStatusRet other) {
            if (other == ModifyGroupStatusRet.getDefaultInstance()) {
                return this;
            } else {
                if (other.hasResult()) {
                    this.mergeResult(other.getResult());
                }

                if (other.hasChannelBase()) {
                    this.mergeChannelBase(other.getChannelBase());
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
         * If parsing fails, the partial message taken from the exception is still merged in the
         * finally block before the original IOException is rethrown, so the builder keeps every
         * field read before the failure.
         */
        public ModifyGroupStatusRet.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ModifyGroupStatusRet parsedMessage = null;

            try {
                parsedMessage = (ModifyGroupStatusRet) ModifyGroupStatusRet.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ModifyGroupStatusRet) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * True when either form holds a value. Calling getResultBuilder alone therefore makes the
         * field present.
         */
        public boolean hasResult() {
            return this.resultBuilder_ != null || this.result_ != null;
        }

        /**
         * In builder mode this returns the field builder's current message. Otherwise it falls
         * back to the default instance when the field is absent.
         */
        public CommonResult getResult() {
            if (this.resultBuilder_ == null) {
                return this.result_ == null ? CommonResult.getDefaultInstance() : this.result_;
            } else {
                return (CommonResult) this.resultBuilder_.getMessage();
            }
        }

        /**
         * In plain mode a null value is rejected here; in builder mode the value is handed to
         * setMessage.
         */
        public ModifyGroupStatusRet.Builder setResult(CommonResult value) {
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
         * The given builder is built at once, so later changes to it do not reach this message.
         */
        public ModifyGroupStatusRet.Builder setResult(CommonResult.Builder builderForValue) {
            if (this.resultBuilder_ == null) {
                this.result_ = builderForValue.build();
                this.onChanged();
            } else {
                this.resultBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing value, subfields set in value overwrite the matching subfields and
         * everything else is kept. With no existing value, value is adopted as it is.
         */
        public ModifyGroupStatusRet.Builder mergeResult(CommonResult value) {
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
         * Leaves builder mode as well, so the next getResultBuilder starts a fresh field builder.
         */
        public ModifyGroupStatusRet.Builder clearResult() {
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
         * Switches the field into builder mode and returns a nested builder whose edits show up in
         * the next buildPartial.
         */
        public CommonResult.Builder getResultBuilder() {
            this.onChanged();
            return (CommonResult.Builder) this.getResultFieldBuilder().getBuilder();
        }

        /**
         * Avoids building a message when a field builder is active, by returning its
         * message-or-builder view.
         */
        public CommonResultOrBuilder getResultOrBuilder() {
            if (this.resultBuilder_ != null) {
                return (CommonResultOrBuilder) this.resultBuilder_.getMessageOrBuilder();
            } else {
                return this.result_ == null ? CommonResult.getDefaultInstance() : this.result_;
            }
        }

        /**
         * Seeds the field builder with the current value, or the default when absent. It then
         * nulls result_ to keep the one-form invariant. isClean tells the field builder whether
         * this builder has changes not yet built.
         */
        private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> getResultFieldBuilder() {
            if (this.resultBuilder_ == null) {
                this.resultBuilder_ = new SingleFieldBuilderV3(this.getResult(), this.getParentForChildren(), this.isClean());
                this.result_ = null;
            }

            return this.resultBuilder_;
        }

        /**
         * The channelBase_ accessors below follow the same two-form rules as the result_ accessors
         * above.
         */
        public boolean hasChannelBase() {
            return this.channelBaseBuilder_ != null || this.channelBase_ != null;
        }

        public CommonChannel getChannelBase() {
            if (this.channelBaseBuilder_ == null) {
                return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
            } else {
                return (CommonChannel) this.channelBaseBuilder_.getMessage();
            }
        }

        /**
         * Same as setResult: in plain mode a null value is rejected before being stored.
         */
        public ModifyGroupStatusRet.Builder setChannelBase(CommonChannel value) {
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

        public ModifyGroupStatusRet.Builder setChannelBase(CommonChannel.Builder builderForValue) {
            if (this.channelBaseBuilder_ == null) {
                this.channelBase_ = builderForValue.build();
                this.onChanged();
            } else {
                this.channelBaseBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges subfields into an existing CommonChannel, or adopts value when none is present.
         */
        public ModifyGroupStatusRet.Builder mergeChannelBase(CommonChannel value) {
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
         * Clears both the plain value and the field builder.
         */
        public ModifyGroupStatusRet.Builder clearChannelBase() {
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
         * Marks channelBase_ present and switches it into builder mode.
         */
        public CommonChannel.Builder getChannelBaseBuilder() {
            this.onChanged();
            return (CommonChannel.Builder) this.getChannelBaseFieldBuilder().getBuilder();
        }

        public CommonChannelOrBuilder getChannelBaseOrBuilder() {
            if (this.channelBaseBuilder_ != null) {
                return (CommonChannelOrBuilder) this.channelBaseBuilder_.getMessageOrBuilder();
            } else {
                return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
            }
        }

        /**
         * Seeds from getChannelBase before nulling channelBase_, so the value in use is carried
         * into the field builder.
         */
        private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> getChannelBaseFieldBuilder() {
            if (this.channelBaseBuilder_ == null) {
                this.channelBaseBuilder_ = new SingleFieldBuilderV3(this.getChannelBase(), this.getParentForChildren(), this.isClean());
                this.channelBase_ = null;
            }

            return this.channelBaseBuilder_;
        }

        /**
         * These unknown fields end up in the built message and are written by writeTo after fields
         * 1 and 2.
         */
        public final ModifyGroupStatusRet.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (ModifyGroupStatusRet.Builder) super.setUnknownFields(unknownFields);
        }

        /**
         * Merges into the unknown fields already held. mergeFrom(ModifyGroupStatusRet) uses it to
         * carry over other's unknown fields.
         */
        public final ModifyGroupStatusRet.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (ModifyGroupStatusRet.Builder) super.mergeUnknownFields(unknownFields);
        }
    }
}

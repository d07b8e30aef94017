/*
 * Holds one optional nested field, commonPart (field number 1, a MessageInfoCommonPart), and
 * converts it to and from the protobuf binary wire format. Every parseFrom overload goes through
 * the static PARSER, which runs the private stream constructor: it reads tag by tag and keeps any
 * field it does not recognise in an UnknownFieldSet, so writeTo can emit it again. A built message
 * is not changed afterwards, so its serialized size and hash code are cached on first use; all
 * edits go through the nested Builder, and buildPartial copies the Builder's current value into a
 * new message. Inside the Builder the field lives either in a plain commonPart_ value or in a
 * lazily created SingleFieldBuilderV3, and commonPart_ is null whenever the field builder exists.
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
 * Protobuf type {@code com.alritra.chat.protobuf.message.SendMessageReq}
 */
public final class SendMessageReq extends GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.message.SendMessageReq)
        SendMessageReqOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use SendMessageReq.newBuilder() to construct.
    private SendMessageReq(GeneratedMessageV3.Builder<?> builder) {
        // Used by Builder.buildPartial, which assigns commonPart_ on the new object right after
        // this call returns.
        super(builder);
    }

    /**
     * Leaves commonPart_ null, so hasCommonPart is false; this empty state backs DEFAULT_INSTANCE,
     * newInstance and the start of stream parsing.
     */
    private SendMessageReq() {
    }

    @SuppressWarnings({"unused"})
    @Override
    protected Object newInstance(UnusedPrivateParameter unused) {
        return new SendMessageReq();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Fields read from input whose tags this type does not handle; they are kept so that
        // re-serializing a parsed message does not lose them.
        return this.unknownFields;
    }

    private SendMessageReq(CodedInputStream input,
                           ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected with NullPointerException before any input is consumed, even
        // though this type reads no extensions.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores the field in unknownFields and returns false
                        // when it meets an end-group tag, which also ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // A tag is (field number << 3) | wire type, so 10 = (1 << 3) | 2 is field 1
                    // with the length-delimited wire type. If field 1 occurs twice in the input,
                    // the second copy is merged into the first instead of replacing it, as
                    // protobuf requires for a singular message field.
                    case 10: {
                        MessageInfoCommonPart.Builder subBuilder = null;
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
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that this constructor only throws
            // InvalidProtocolBufferException, again with the partial message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so the unfinished message attached above also
            // carries the unknown fields read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ChatMessage.internal_static_protobuf_SendMessageReq_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the descriptor's field accessors to this class and its Builder on first use;
        // reflective calls such as getField and setField depend on this table.
        return ChatMessage.internal_static_protobuf_SendMessageReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        SendMessageReq.class, SendMessageReq.Builder.class);
    }

    public static final int COMMONPART_FIELD_NUMBER = 1;
    /**
     * Null means the field is unset; the getters substitute the default instance, so callers never
     * receive null.
     */
    private MessageInfoCommonPart commonPart_;

    /**
     * .protobuf.MessageInfoCommonPart commonPart = 1;
     */
    public boolean hasCommonPart() {
        return commonPart_ != null;
    }

    /**
     * .protobuf.MessageInfoCommonPart commonPart = 1;
     */
    public MessageInfoCommonPart getCommonPart() {
        // Returns the default instance both when the field is unset and when it was set to an
        // empty value; hasCommonPart is the only way to tell these apart.
        return commonPart_ == null ? MessageInfoCommonPart.getDefaultInstance() : commonPart_;
    }

    /**
     * .protobuf.MessageInfoCommonPart commonPart = 1;
     */
    public MessageInfoCommonPartOrBuilder getCommonPartOrBuilder() {
        // The immutable message serves as its own read-only view, so this just returns the message
        // value.
        return getCommonPart();
    }

    /**
     * Caches the result: -1 means not computed yet, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No checks are made here, so the first call stores 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // An unset field writes no bytes at all; unknown fields are written after the known field.
        if (commonPart_ != null) {
            output.writeMessage(1, getCommonPart());
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        // -1 means not computed; the cached value stays correct because a built message's fields
        // never change.
        if (size != -1) return size;

        size = 0;
        if (commonPart_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested body: a 5-byte
            // nested body gives 1 tag byte + 1 length byte + 5 = 7.
            size += CodedOutputStream
                    .computeMessageSize(1, getCommonPart());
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
        if (!(obj instanceof SendMessageReq)) {
            // Objects of any other type are passed to the superclass comparison.
            return super.equals(obj);
        }
        SendMessageReq other = (SendMessageReq) obj;

        // Presence is compared first, so an unset field and a field set to an empty value are
        // unequal even though getCommonPart returns the same object for both.
        if (hasCommonPart() != other.hasCommonPart()) return false;
        if (hasCommonPart()) {
            if (!getCommonPart()
                    .equals(other.getCommonPart())) return false;
        }
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not yet computed", so a hash that really comes out as 0 is recomputed
        // on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor makes messages of different types with the same content tend to
        // hash differently; the field number is mixed in before its value.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasCommonPart()) {
            hash = (37 * hash) + COMMONPART_FIELD_NUMBER;
            hash = (53 * hash) + getCommonPart().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-based overload delegates to PARSER and throws InvalidProtocolBufferException on
     * malformed or truncated input.
     */
    public static SendMessageReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendMessageReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendMessageReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendMessageReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendMessageReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendMessageReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendMessageReq parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException rethrows a stream failure as the original IOException instead of
        // leaving it wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendMessageReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendMessageReq parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can be read back to back from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static SendMessageReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendMessageReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static SendMessageReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public SendMessageReq.Builder newBuilderForType() {
        return newBuilder();
    }

    public static SendMessageReq.Builder newBuilder() {
        // The default instance's toBuilder yields an empty Builder without copying anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SendMessageReq.Builder newBuilder(SendMessageReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public SendMessageReq.Builder toBuilder() {
        // Merging from the default instance would copy nothing, so that case skips the merge.
        return this == DEFAULT_INSTANCE
                ? new SendMessageReq.Builder() : new SendMessageReq.Builder().mergeFrom(this);
    }

    @Override
    protected SendMessageReq.Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent notifies that parent when it changes, so an enclosing message's
        // builder sees edits made here.
        SendMessageReq.Builder builder = new SendMessageReq.Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.message.SendMessageReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<SendMessageReq.Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.message.SendMessageReq)
            SendMessageReqOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatMessage.internal_static_protobuf_SendMessageReq_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatMessage.internal_static_protobuf_SendMessageReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            SendMessageReq.class, SendMessageReq.Builder.class);
        }

        // Construct using SendMessageReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (SendMessageReq.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public SendMessageReq.Builder clear() {
            super.clear();
            // Both branches clear the value; dropping commonPartBuilder_ detaches any nested
            // builder handed out earlier by getCommonPartBuilder, so later edits through it no
            // longer reach this builder.
            if (commonPartBuilder_ == null) {
                commonPart_ = null;
            } else {
                commonPart_ = null;
                commonPartBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ChatMessage.internal_static_protobuf_SendMessageReq_descriptor;
        }

        @Override
        public SendMessageReq getDefaultInstanceForType() {
            return SendMessageReq.getDefaultInstance();
        }

        @Override
        public SendMessageReq build() {
            SendMessageReq result = buildPartial();
            // Since isInitialized on this type always returns true, this check never throws here.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public SendMessageReq buildPartial() {
            SendMessageReq result = new SendMessageReq(this);
            // Takes the value from whichever holder is active: the plain field, or the field
            // builder, whose nested message is built at this point.
            if (commonPartBuilder_ == null) {
                result.commonPart_ = commonPart_;
            } else {
                result.commonPart_ = commonPartBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public SendMessageReq.Builder clone() {
            return super.clone();
        }

        @Override
        public SendMessageReq.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public SendMessageReq.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public SendMessageReq.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public SendMessageReq.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public SendMessageReq.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public SendMessageReq.Builder mergeFrom(Message other) {
            // A SendMessageReq takes the typed merge below; any other message goes through the
            // superclass's descriptor-based merge.
            if (other instanceof SendMessageReq) {
                return mergeFrom((SendMessageReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public SendMessageReq.Builder mergeFrom(SendMessageReq other) {
            // Identity check only: merging the shared default instance does nothing, while a
            // distinct empty message still runs the merge and calls onChanged.
            if (other == SendMessageReq.getDefaultInstance()) return this;
            // A set nested field is merged into ours rather than replacing it; an unset one leaves
            // ours untouched.
            if (other.hasCommonPart()) {
                mergeCommonPart(other.getCommonPart());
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
        public SendMessageReq.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            SendMessageReq parsedMessage = null;
            try {
                // parsePartialFrom skips the isInitialized check, so a parsed message is merged
                // without being validated first.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the partial message is recovered from the exception so the
                // finally block can still merge the fields read before the failure;
                // unwrapIOException rethrows the underlying IOException when one caused the error.
                parsedMessage = (SendMessageReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private MessageInfoCommonPart commonPart_;
        /**
         * Created lazily by getCommonPartFieldBuilder; once it exists it owns the value and
         * commonPart_ stays null.
         */
        private SingleFieldBuilderV3<
                MessageInfoCommonPart, MessageInfoCommonPart.Builder, MessageInfoCommonPartOrBuilder> commonPartBuilder_;

        /**
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public boolean hasCommonPart() {
            // The field counts as set if either holder has it, so calling getCommonPartBuilder
            // alone marks the field as present.
            return commonPartBuilder_ != null || commonPart_ != null;
        }

        /**
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public MessageInfoCommonPart getCommonPart() {
            if (commonPartBuilder_ == null) {
                return commonPart_ == null ? MessageInfoCommonPart.getDefaultInstance() : commonPart_;
            } else {
                return commonPartBuilder_.getMessage();
            }
        }

        /**
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public SendMessageReq.Builder setCommonPart(MessageInfoCommonPart value) {
            // Without a field builder, null is rejected here; with one, the value goes to
            // setMessage instead.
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
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public SendMessageReq.Builder setCommonPart(
                MessageInfoCommonPart.Builder builderForValue) {
            if (commonPartBuilder_ == null) {
                // The passed builder is built at once, so later changes to it do not reach this
                // builder.
                commonPart_ = builderForValue.build();
                onChanged();
            } else {
                commonPartBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public SendMessageReq.Builder mergeCommonPart(MessageInfoCommonPart value) {
            if (commonPartBuilder_ == null) {
                // With an existing value the two messages are combined by the standard protobuf
                // merge; with none, value is stored as is.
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
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public SendMessageReq.Builder clearCommonPart() {
            if (commonPartBuilder_ == null) {
                commonPart_ = null;
                onChanged();
            } else {
                // Dropping the field builder detaches nested builders handed out earlier, just as
                // clear does.
                commonPart_ = null;
                commonPartBuilder_ = null;
            }

            return this;
        }

        /**
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public MessageInfoCommonPart.Builder getCommonPartBuilder() {

            // Called before handing out the builder because the caller is expected to edit through
            // it, and from then on the field counts as set.
            onChanged();
            return getCommonPartFieldBuilder().getBuilder();
        }

        /**
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        public MessageInfoCommonPartOrBuilder getCommonPartOrBuilder() {
            if (commonPartBuilder_ != null) {
                return commonPartBuilder_.getMessageOrBuilder();
            } else {
                return commonPart_ == null ?
                        MessageInfoCommonPart.getDefaultInstance() : commonPart_;
            }
        }

        /**
         * .protobuf.MessageInfoCommonPart commonPart = 1;
         */
        private SingleFieldBuilderV3<
                MessageInfoCommonPart, MessageInfoCommonPart.Builder, MessageInfoCommonPartOrBuilder>
        getCommonPartFieldBuilder() {
            if (commonPartBuilder_ == null) {
                // Starts from the current value, or the default instance if unset, and passes this
                // builder as the parent so nested edits mark it changed.
                commonPartBuilder_ = new SingleFieldBuilderV3<
                        MessageInfoCommonPart, MessageInfoCommonPart.Builder, MessageInfoCommonPartOrBuilder>(
                        getCommonPart(),
                        getParentForChildren(),
                        isClean());
                // Clears the plain value so the field builder is the only holder from here on.
                commonPart_ = null;
            }
            return commonPartBuilder_;
        }

        @Override
        public final SendMessageReq.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final SendMessageReq.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.message.SendMessageReq)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.message.SendMessageReq)
    private static final SendMessageReq DEFAULT_INSTANCE;

    static {
        // Shared empty message returned by getDefaultInstance, used as the starting point of
        // newBuilder and checked by identity in mergeFrom.
        DEFAULT_INSTANCE = new SendMessageReq();
    }

    public static SendMessageReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<SendMessageReq>
            PARSER = new AbstractParser<SendMessageReq>() {
        @Override
        public SendMessageReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new SendMessageReq(input, extensionRegistry);
        }
    };

    public static Parser<SendMessageReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<SendMessageReq> getParserForType() {
        return PARSER;
    }

    @Override
    public SendMessageReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

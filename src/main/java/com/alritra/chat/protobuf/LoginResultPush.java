/*
 * Holds one login result push message with four fields: a nested CommonResult (field 1), an int32
 * app id (2), an int64 uid (3) and a string client id (4). Bytes enter through PARSER, which runs
 * the stream constructor's tag loop; writeTo and getSerializedSize emit only non-default fields,
 * in field-number order, followed by preserved unknown fields. The nested Builder collects values,
 * and buildPartial copies them into a new message, which afterwards changes only by swapping the
 * cached form of the client id. Hash code and serialized size are memoized on first use.
 */
package com.alritra.chat.protobuf;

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

public final class LoginResultPush extends GeneratedMessageV3 implements
        LoginResultPushOrBuilder {
    /**
     * Has every field at its default. getDefaultInstance returns it, newBuilder starts from it,
     * and Builder.mergeFrom returns early when handed this exact object.
     */
    private static final LoginResultPush DEFAULT_INSTANCE = new LoginResultPush();
    /**
     * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream) end up here. It
     * delegates to the stream constructor and does no isInitialized check, so a partial message
     * can come back.
     */
    private static final Parser<LoginResultPush> PARSER = new AbstractParser<LoginResultPush>() {
        public LoginResultPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new LoginResultPush(input, extensionRegistry);
        }
    };
    /**
     * The constructor's case labels derive from these as field << 3 | wire type: result 1<<3|2 =
     * 10, appId 2<<3|0 = 16, uid 3<<3|0 = 24, clientId 4<<3|2 = 34.
     */
    public static final int APPID_FIELD_NUMBER = 2;
    public static final int CLIENTID_FIELD_NUMBER = 4;
    public static final int RESULT_FIELD_NUMBER = 1;
    public static final int UID_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0L;
    private int appId_;
    /**
     * Holds either a String or a ByteString. The accessors replace it with whichever form they
     * convert to; volatile makes that swap visible to other threads.
     */
    private volatile Object clientId_;
    /**
     * -1 means not yet computed, 1 true, 0 false; isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Null means the field is unset; hasResult tests this, and getResult substitutes the default
     * instance.
     */
    private CommonResult result_;
    private long uid_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this call.
     */
    private LoginResultPush(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * The empty string is the proto3 default for clientId; the other fields rely on Java's zero
     * and null defaults.
     */
    private LoginResultPush() {
        this.clientId_ = "";
    }

    /**
     * Reads tags until readTag returns 0 or parseUnknownField returns false. For a scalar field
     * that repeats in the input, the last value wins, while repeated result occurrences are
     * merged.
     */
    private LoginResultPush(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Sets the clientId default before any field is read, so an input without field 4 leaves
        // "" rather than null.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 when the input is exhausted.
                    case 0:
                        done = true;
                        continue;
                    // Merges a second occurrence into the first instead of replacing it. If the
                    // first copy sets one CommonResult field and the second sets another, both
                    // survive, and the second wins where they overlap.
                    case 10: {
                        CommonResult.Builder resultBuilder = null;
                        if (this.result_ != null) {
                            resultBuilder = this.result_.toBuilder();
                        }
                        this.result_ = input.readMessage(CommonResult.parser(), extensionRegistry);
                        if (resultBuilder != null) {
                            resultBuilder.mergeFrom(this.result_);
                            this.result_ = resultBuilder.buildPartial();
                        }

                        break;
                    }
                    case 16: {
                        this.appId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        this.uid_ = input.readInt64();
                        break;
                    }
                    case 34: {
                        // Throws InvalidProtocolBufferException on malformed UTF-8, so clientId_
                        // is always a String after parsing.
                        this.clientId_ = input.readStringRequireUtf8();
                        break;
                    }
                    default: {
                        // Stores an unrecognised field in unknownFieldsBuilder so it is written
                        // back out by writeTo. A false return (an end-group tag) stops the loop.
                        if (parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
                            continue;
                        done = true;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so Builder.mergeFrom(CodedInputStream) can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so the unfinished message attached to an
            // exception also carries the unknown fields seen so far.
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Login.internal_static_protobuf_LoginResultPush_descriptor;
    }

    public static LoginResultPush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LoginResultPush> parser() {
        return PARSER;
    }

    public static LoginResultPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginResultPush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoginResultPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginResultPush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * parseWithIOException rethrows the underlying IOException instead of the wrapping
     * InvalidProtocolBufferException.
     */
    public static LoginResultPush parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LoginResultPush parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoginResultPush parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LoginResultPush parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LoginResultPush parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes as one message.
     */
    public static LoginResultPush parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LoginResultPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LoginResultPush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Only the prototype's non-default fields are copied, through Builder.mergeFrom.
     */
    public static Builder newBuilder(LoginResultPush prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * result is compared by presence before content, so a message without result differs from one
     * holding an empty CommonResult. Scalars and clientId are compared by value, and unknown
     * fields must match too. Objects of another type fall back to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LoginResultPush)) {
            return super.equals(obj);
        }
        LoginResultPush other = (LoginResultPush) obj;
        if (hasResult() != other.hasResult())
            return false;
        if (hasResult() && !getResult().equals(other.getResult()))
            return false;
        if (getAppId() != other.getAppId())
            return false;
        if (getUid() != other.getUid())
            return false;
        if (!getClientId().equals(other.getClientId()))
            return false;
        if (!this.unknownFields.equals(other.unknownFields))
            return false;
        return true;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return Login.internal_static_protobuf_LoginResultPush_fieldAccessorTable.ensureFieldAccessorsInitialized(LoginResultPush.class, Builder.class);
    }

    /**
     * Only result tracks presence; for the scalar fields, 0 or "" cannot be told apart from unset.
     */
    public boolean hasResult() {
        return this.result_ != null;
    }

    /**
     * Never returns null: an unset field yields the shared default instance.
     */
    public CommonResult getResult() {
        CommonResult result;
        if (this.result_ == null)
            result = CommonResult.getDefaultInstance();
        else
            result = this.result_;
        return result;
    }

    public CommonResultOrBuilder getResultOrBuilder() {
        return getResult();
    }

    public int getAppId() {
        return this.appId_;
    }

    public long getUid() {
        return this.uid_;
    }

    /**
     * A ByteString (from the builder's setClientIdBytes or an earlier getClientIdBytes call) is
     * decoded once, and the String replaces it in clientId_ for later calls.
     */
    public String getClientId() {
        Object clientId = this.clientId_;
        if ((clientId instanceof String))
            return (String) clientId;
        else {
            ByteString bytes = (ByteString) clientId;
            String str = bytes.toStringUtf8();
            this.clientId_ = str;
            return str;
        }
    }

    /**
     * The reverse conversion: the String is encoded once and cached as a ByteString. Calling this
     * and getClientId in turn converts the value back and forth.
     */
    public ByteString getClientIdBytes() {
        Object clientId = this.clientId_;
        if ((clientId instanceof String)) {
            ByteString bytes = ByteString.copyFromUtf8((String) clientId);
            this.clientId_ = bytes;
            return bytes;
        } else
            return (ByteString) clientId;
    }

    public LoginResultPush getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public Parser<LoginResultPush> getParserForType() {
        return PARSER;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * A stored value of 0 means not computed, so a hash that really comes out as 0 is recomputed
     * on every call. Each field mixes in its field number and then its value, and result only when
     * present, matching equals.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0)
            return this.memoizedHashCode;
        int hash = 779 + getDescriptor().hashCode();
        if (hasResult()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + getResult().hashCode();
        }
        hash = 37 * hash + 2;
        hash = 53 * hash + getAppId();
        hash = 37 * hash + 3;
        hash = 53 * hash + Internal.hashLong(getUid());
        hash = 37 * hash + 4;
        hash = 53 * hash + getClientId().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * No field is required, so the check always ends by storing and returning true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1)
            return true;
        if (isInitialized == 0)
            return false;
        this.memoizedIsInitialized = 1;
        return true;
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new LoginResultPush();
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * For a non-default message, mergeFrom skips default-valued fields, which leaves the same
     * state because a new Builder already holds those defaults.
     */
    public Builder toBuilder() {
        Builder builder;
        if (this == DEFAULT_INSTANCE)
            builder = new Builder();
        else
            builder = new Builder().mergeFrom(this);
        return builder;
    }

    /**
     * Must write exactly the bytes counted by getSerializedSize. Zero scalars and an empty
     * clientId are omitted, and unknown fields come last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.result_ != null)
            output.writeMessage(1, getResult());
        if (this.appId_ != 0)
            output.writeInt32(2, this.appId_);
        if (this.uid_ != 0L)
            output.writeInt64(3, this.uid_);
        // isStringEmpty accepts either stored form, so this check does not force a conversion.
        if (!GeneratedMessageV3.isStringEmpty(this.clientId_))
            GeneratedMessageV3.writeString(output, 4, this.clientId_);
        this.unknownFields.writeTo(output);
    }

    /**
     * A memoizedSize of -1 means not computed. Example: appId 5 alone costs 1 tag byte plus 1
     * varint byte = 2; adding uid 300 costs 1 + 2 more, total 5.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1)
            return size;
        size = 0;
        if (this.result_ != null)
            size += CodedOutputStream.computeMessageSize(1, getResult());
        if (this.appId_ != 0)
            size += CodedOutputStream.computeInt32Size(2, this.appId_);
        if (this.uid_ != 0L)
            size += CodedOutputStream.computeInt64Size(3, this.uid_);
        if (!GeneratedMessageV3.isStringEmpty(this.clientId_))
            size += GeneratedMessageV3.computeStringSize(4, this.clientId_);
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Mutable counterpart of the message. The nested result lives either in result_ or, once a
     * field builder exists, inside resultBuilder_, and every result accessor checks resultBuilder_
     * first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder>
            implements LoginResultPushOrBuilder {
        private int appId_;
        private Object clientId_;
        private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> resultBuilder_;
        private CommonResult result_;
        private long uid_;

        private Builder() {
            this.clientId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.clientId_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return Login.internal_static_protobuf_LoginResultPush_descriptor;
        }

        /**
         * Created lazily and seeded with getResult(), which is the default instance if unset.
         * result_ is nulled only after seeding, so resultBuilder_ then becomes the only holder of
         * the value.
         */
        private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> getResultFieldBuilder() {
            if (this.resultBuilder_ == null) {
                this.resultBuilder_ = new SingleFieldBuilderV3<>(getResult(), getParentForChildren(), isClean());
                this.result_ = null;
            }
            return this.resultBuilder_;
        }

        /**
         * The branch is empty, so calling this has no effect.
         */
        private void maybeForceBuilderInitialization() {
            if (LoginResultPush.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Also drops any field builder, so later result access goes back through result_.
         */
        public Builder clear() {
            super.clear();
            if (this.resultBuilder_ == null) {
                this.result_ = null;
            } else {
                this.result_ = null;
                this.resultBuilder_ = null;
            }
            this.appId_ = 0;
            this.uid_ = 0L;
            this.clientId_ = "";
            return this;
        }

        /**
         * isInitialized always returns true, so this never throws here.
         */
        public LoginResultPush build() {
            LoginResultPush result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * If a field builder exists, even one seeded only with the default, the built message gets
         * a non-null result and hasResult reports true.
         */
        public LoginResultPush buildPartial() {
            LoginResultPush result = new LoginResultPush(this);
            if (this.resultBuilder_ == null) {
                result.result_ = this.result_;
            } else {
                result.result_ = this.resultBuilder_.build();
            }
            result.appId_ = this.appId_;
            result.uid_ = this.uid_;
            // Copies whichever form clientId_ currently holds, so no UTF-8 conversion happens at
            // build time.
            result.clientId_ = this.clientId_;
            onBuilt();
            return result;
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public Builder clearAppId() {
            this.appId_ = 0;
            onChanged();
            return this;
        }

        public Builder clearClientId() {
            // Resolves to "", the default instance's client id.
            this.clientId_ = LoginResultPush.getDefaultInstance().getClientId();
            onChanged();
            return this;
        }

        /**
         * In the field-builder branch the builder is discarded, and this branch makes no onChanged
         * call.
         */
        public Builder clearResult() {
            if (this.resultBuilder_ == null) {
                this.result_ = null;
                onChanged();
            } else {
                this.result_ = null;
                this.resultBuilder_ = null;
            }
            return this;
        }

        public Builder clearUid() {
            this.uid_ = 0L;
            onChanged();
            return this;
        }

        public Builder clone() {
            return super.clone();
        }

        public LoginResultPush getDefaultInstanceForType() {
            return LoginResultPush.getDefaultInstance();
        }

        public int getAppId() {
            return this.appId_;
        }

        /**
         * Same lazy conversion as the message's getClientId, caching the decoded String in the
         * builder.
         */
        public String getClientId() {
            Object clientId = this.clientId_;
            if (!(clientId instanceof String)) {
                String str = ((ByteString) clientId).toStringUtf8();
                this.clientId_ = str;
                return str;
            }
            return (String) clientId;
        }

        public ByteString getClientIdBytes() {
            Object clientId = this.clientId_;
            if ((clientId instanceof String)) {
                ByteString bytes = ByteString.copyFromUtf8((String) clientId);
                this.clientId_ = bytes;
                return bytes;
            }
            return (ByteString) clientId;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Login.internal_static_protobuf_LoginResultPush_descriptor;
        }

        /**
         * Prefers the field builder's current message; otherwise falls back to result_ or the
         * default instance.
         */
        public CommonResult getResult() {
            CommonResult result;
            if (this.resultBuilder_ == null) {
                if (this.result_ == null)
                    result = CommonResult.getDefaultInstance();
                else
                    result = this.result_;
            } else
                result = this.resultBuilder_.getMessage();
            return result;
        }

        /**
         * Creating the field builder makes hasResult true even if nothing is ever set on the
         * returned builder.
         */
        public CommonResult.Builder getResultBuilder() {
            onChanged();
            return getResultFieldBuilder().getBuilder();
        }

        public CommonResultOrBuilder getResultOrBuilder() {
            CommonResultOrBuilder resultOrBuilder;
            if (this.resultBuilder_ != null)
                resultOrBuilder = this.resultBuilder_.getMessageOrBuilder();
            else if (this.result_ == null)
                resultOrBuilder = CommonResult.getDefaultInstance();
            else
                resultOrBuilder = this.result_;
            return resultOrBuilder;
        }

        public long getUid() {
            return this.uid_;
        }

        /**
         * True as soon as a field builder exists, matching what buildPartial will produce.
         */
        public boolean hasResult() {
            return (this.resultBuilder_ != null) || (this.result_ != null);
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Login.internal_static_protobuf_LoginResultPush_fieldAccessorTable.ensureFieldAccessorsInitialized(LoginResultPush.class, Builder.class);
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * A message of the same type takes the typed merge below; any other message goes through
         * the superclass's descriptor-based merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof LoginResultPush) {
                return mergeFrom((LoginResultPush) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * If parsing fails partway, the finally block still merges the fields read so far before
         * the underlying IOException propagates.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            LoginResultPush parsedMessage = null;
            try {
                parsedMessage = LoginResultPush.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (LoginResultPush) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null)
                    mergeFrom(parsedMessage);
            }
            return this;
        }

        /**
         * Scalars overwrite only when the other's value is non-zero or non-empty, so a merge never
         * resets a field to its default. Example: a builder with appId 7 merged with appId 0 keeps
         * 7. result is merged field by field through mergeResult.
         */
        public Builder mergeFrom(LoginResultPush other) {
            if (other == LoginResultPush.getDefaultInstance())
                return this;
            if (other.hasResult())
                mergeResult(other.getResult());
            if (other.getAppId() != 0)
                setAppId(other.getAppId());
            if (other.getUid() != 0L)
                setUid(other.getUid());
            if (!other.getClientId().isEmpty()) {
                // Takes the other message's stored form directly, avoiding a String or ByteString
                // conversion.
                this.clientId_ = other.clientId_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * With an existing value, the merge builds a new combined CommonResult; with none, value
         * is adopted as is.
         */
        public Builder mergeResult(CommonResult value) {
            if (this.resultBuilder_ == null) {
                if (this.result_ != null) {
                    this.result_ = CommonResult.newBuilder(this.result_).mergeFrom(value).buildPartial();
                } else {
                    this.result_ = value;
                }
                onChanged();
            } else {
                this.resultBuilder_.mergeFrom(value);
            }
            return this;
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public Builder setAppId(int value) {
            this.appId_ = value;
            onChanged();
            return this;
        }

        public Builder setClientId(String value) {
            if (value == null)
                throw new NullPointerException();
            this.clientId_ = value;
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so getClientId can later
         * decode them.
         */
        public Builder setClientIdBytes(ByteString value) {
            if (value == null)
                throw new NullPointerException();
            LoginResultPush.checkByteStringIsUtf8(value);
            this.clientId_ = value;
            onChanged();
            return this;
        }

        /**
         * builderForValue is built immediately, so later changes to that builder do not reach this
         * one.
         */
        public Builder setResult(CommonResult.Builder builderForValue) {
            if (this.resultBuilder_ == null) {
                this.result_ = builderForValue.build();
                onChanged();
            } else {
                this.resultBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * The explicit null check guards only the plain-field branch; with a field builder, the
         * value goes straight to setMessage.
         */
        public Builder setResult(CommonResult value) {
            if (this.resultBuilder_ == null) {
                if (value == null)
                    throw new NullPointerException();
                this.result_ = value;
                onChanged();
            } else {
                this.resultBuilder_.setMessage(value);
            }
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        public Builder setUid(long value) {
            this.uid_ = value;
            onChanged();
            return this;
        }
    }
}

/*
 * Holds a friend-change push message and converts it to and from the protobuf wire format. The
 * message carries an int app id, a long friend id, an add flag and an optional nested SenderInfo.
 * Bytes enter through the static parseFrom overloads, which hand them to PARSER and on to the
 * stream-reading constructor; values leave through writeTo, whose byte count getSerializedSize
 * computes from the same conditions. The immutable message is made by its nested Builder, which
 * copies fields across in buildPartial. DEFAULT_INSTANCE serves both as the empty value and as the
 * seed for every new builder.
 */
package com.alritra.chat.protobuf.extra;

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
import com.alritra.chat.protobuf.message.SenderInfo;
import com.alritra.chat.protobuf.message.SenderInfoOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Instances cannot change once built, which is what lets size and hash be cached; scalars left at
 * zero or false count as unset and are neither written nor merged.
 */
public final class FriendPush extends GeneratedMessageV3 implements FriendPushOrBuilder {
    /**
     * Field numbers on the wire; friendInfo uses 4 and isAdd uses 3, so the tags matched while
     * parsing are 8, 16, 24 and 34.
     */
    public static final int APPID_FIELD_NUMBER = 1;
    public static final int FRIENDID_FIELD_NUMBER = 2;
    public static final int FRIENDINFO_FIELD_NUMBER = 4;
    public static final int ISADD_FIELD_NUMBER = 3;
    private static final long serialVersionUID = 0;
    /**
     * Every field is zero, false or null here; toBuilder compares against this exact object to
     * skip a needless merge.
     */
    private static final FriendPush DEFAULT_INSTANCE = new FriendPush();
    /**
     * Every parseFrom overload routes through this parser, which builds the message with the
     * stream-reading constructor; partial means required fields are not checked at this step.
     */
    private static final Parser<FriendPush> PARSER = new AbstractParser<FriendPush>() {
        public FriendPush parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new FriendPush(input, extensionRegistry);
        }
    };
    /**
     * Cache for isInitialized: -1 unknown, 1 initialized, 0 not.
     */
    private byte memoizedIsInitialized;
    private int appId_;
    private long friendId_;
    private boolean isAdd_;
    /**
     * Null means the field is absent; the getters hand out SenderInfo's default instance instead
     * of null.
     */
    private SenderInfo friendInfo_;

    private FriendPush(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    private FriendPush() {
        this.memoizedIsInitialized = (byte) -1;
    }

    protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
        return new FriendPush();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the input ends, filling fields in place; the extension registry must be
     * non-null even though no extension field is read here.
     */
    private FriendPush(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag packs field number and wire type as number*8+type, so 34 is field 4
                    // (32) with type 2, a length-delimited nested message, while 8, 16 and 24 are
                    // fields 1 to 3 as varints; a tag of 0 means the input ended.
                    int tag = input.readTag();
                    if (tag != 0) {
                        SenderInfo.Builder friendInfoBuilder1;
                        if (tag == 8) {
                            // A scalar field that appears more than once keeps the last value
                            // read.
                            this.appId_ = input.readInt32();
                            continue;
                        } else if (tag == 16) {
                            this.friendId_ = input.readInt64();
                            continue;
                        } else if (tag == 24) {
                            this.isAdd_ = input.readBool();
                            continue;
                        } else if (tag == 34) {
                            // A repeated occurrence of field 4 is merged into the earlier value
                            // rather than replacing it: fields set in the later copy win, fields
                            // set only in the earlier copy survive.
                            friendInfoBuilder1 = null;
                            if (this.friendInfo_ != null) {
                                friendInfoBuilder1 = this.friendInfo_.toBuilder();
                            }
                            this.friendInfo_ = (SenderInfo) input.readMessage(SenderInfo.parser(), extensionRegistry);
                            if (friendInfoBuilder1 != null) {
                                friendInfoBuilder1.mergeFrom(this.friendInfo_);
                                this.friendInfo_ = friendInfoBuilder1.buildPartial();
                            }
                            continue;
                        } else if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // The half-filled message rides on the exception so callers such as
                    // Builder.mergeFrom can still keep what was read; plain I/O errors are wrapped
                    // so they carry it the same way.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Even on failure the unknown fields read so far are stored before rethrowing, so
                // the unfinished message is complete as far as it got.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return Relation.internal_static_protobuf_FriendPush_descriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection accessors are bound to this class and its Builder on first use.
        return Relation.internal_static_protobuf_FriendPush_fieldAccessorTable.ensureFieldAccessorsInitialized(FriendPush.class, Builder.class);
    }

    public int getAppId() {
        return this.appId_;
    }

    public long getFriendId() {
        return this.friendId_;
    }

    public boolean getIsAdd() {
        return this.isAdd_;
    }

    /**
     * Presence is tracked only for the nested message; the scalar fields cannot tell an explicit
     * zero from absence.
     */
    public boolean hasFriendInfo() {
        return this.friendInfo_ != null;
    }

    public SenderInfo getFriendInfo() {
        return this.friendInfo_ == null ? SenderInfo.getDefaultInstance() : this.friendInfo_;
    }

    public SenderInfoOrBuilder getFriendInfoOrBuilder() {
        return getFriendInfo();
    }

    /**
     * There are no required fields, so the cache moves from -1 straight to 1; nothing shown here
     * sets it to 0.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Scalars at their default are skipped, so a message with appId 0, friendId 0 and isAdd false
     * writes only friendInfo and any unknown fields; the conditions mirror getSerializedSize,
     * which must count exactly these bytes.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.appId_ != 0) {
            output.writeInt32(1, this.appId_);
        }
        if (this.friendId_ != 0) {
            output.writeInt64(2, this.friendId_);
        }
        if (this.isAdd_) {
            output.writeBool(3, this.isAdd_);
        }
        if (this.friendInfo_ != null) {
            output.writeMessage(4, getFriendInfo());
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. For appId 5 alone the
     * size is 2: one tag byte for field 1 and one varint byte for 5. A negative appId costs 11,
     * because int32 varints are sign-extended to ten bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.appId_ != 0) {
            size = 0 + CodedOutputStream.computeInt32Size(1, this.appId_);
        }
        if (this.friendId_ != 0) {
            size += CodedOutputStream.computeInt64Size(2, this.friendId_);
        }
        if (this.isAdd_) {
            size += CodedOutputStream.computeBoolSize(3, this.isAdd_);
        }
        if (this.friendInfo_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getFriendInfo());
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Values are compared field by field and then the unknown fields; friendInfo is compared only
     * when present, since hasFriendInfo already had to match on both sides. Objects of another
     * class fall back to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FriendPush)) {
            return super.equals(obj);
        }
        FriendPush other = (FriendPush) obj;
        if (getAppId() != other.getAppId() || getFriendId() != other.getFriendId() || getIsAdd() != other.getIsAdd() || hasFriendInfo() != other.hasFriendInfo()) {
            return false;
        }
        if ((!hasFriendInfo() || getFriendInfo().equals(other.getFriendInfo())) && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // 0 doubles as the not-yet-computed marker, so a hash that happens to come out as 0 is
        // recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Starting from the descriptor, each field mixes in its number times 37 and then its value
        // times 53; isAdd is always mixed in, friendInfo only when present, matching equals.
        int hash = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getAppId()) * 37) + 2) * 53) + Internal.hashLong(getFriendId())) * 37) + 3;
        hash = (hash * 53) + Internal.hashBoolean(getIsAdd());
        if (hasFriendInfo()) {
            hash = (((hash * 37) + 4) * 53) + getFriendInfo().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Whole-input parses reject malformed bytes with InvalidProtocolBufferException.
     */
    public static FriendPush parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (FriendPush) PARSER.parseFrom(data);
    }

    public static FriendPush parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FriendPush) PARSER.parseFrom(data, extensionRegistry);
    }

    public static FriendPush parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (FriendPush) PARSER.parseFrom(data);
    }

    public static FriendPush parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FriendPush) PARSER.parseFrom(data, extensionRegistry);
    }

    public static FriendPush parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (FriendPush) PARSER.parseFrom(data);
    }

    public static FriendPush parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (FriendPush) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants report read failures as a plain IOException rather than wrapping them.
     */
    public static FriendPush parseFrom(InputStream input) throws IOException {
        return (FriendPush) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FriendPush parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FriendPush) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length prefix and then exactly that many bytes, so
     * several messages can follow one another in a single stream.
     */
    public static FriendPush parseDelimitedFrom(InputStream input) throws IOException {
        return (FriendPush) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FriendPush parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FriendPush) GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FriendPush parseFrom(CodedInputStream input) throws IOException {
        return (FriendPush) GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FriendPush parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (FriendPush) GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FriendPush prototype) {
        // Merging into a fresh builder copies only the prototype's non-default scalars and a
        // present friendInfo, which on an empty builder yields the same values.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it gets an empty builder without a merge.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message is edited as a child of another builder, so that changes notify
        // the parent.
        return new Builder(parent);
    }

    public static FriendPush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FriendPush> parser() {
        return PARSER;
    }

    public Parser<FriendPush> getParserForType() {
        return PARSER;
    }

    public FriendPush getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. friendInfo lives either in friendInfo_ or, once the
     * field builder exists, in friendInfoBuilder_, which then owns the value while friendInfo_
     * stays null; every accessor checks friendInfoBuilder_ first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FriendPushOrBuilder {
        private int appId_;
        private long friendId_;
        private boolean isAdd_;
        private SingleFieldBuilderV3<SenderInfo, SenderInfo.Builder, SenderInfoOrBuilder> friendInfoBuilder_;
        private SenderInfo friendInfo_;

        public static final Descriptors.Descriptor getDescriptor() {
            return Relation.internal_static_protobuf_FriendPush_descriptor;
        }

        protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return Relation.internal_static_protobuf_FriendPush_fieldAccessorTable.ensureFieldAccessorsInitialized(FriendPush.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean z = FriendPush.alwaysUseFieldBuilders;
        }

        /**
         * Returns to the state of a fresh builder, dropping any nested field builder so later
         * edits start from a plain absent value.
         */
        public Builder clear() {
            super.clear();
            this.appId_ = 0;
            this.friendId_ = 0;
            this.isAdd_ = false;
            if (this.friendInfoBuilder_ == null) {
                this.friendInfo_ = null;
            } else {
                this.friendInfo_ = null;
                this.friendInfoBuilder_ = null;
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return Relation.internal_static_protobuf_FriendPush_descriptor;
        }

        public FriendPush getDefaultInstanceForType() {
            return FriendPush.getDefaultInstance();
        }

        /**
         * The message's isInitialized always ends up true for this type, so build returns what
         * buildPartial made.
         */
        public FriendPush build() {
            FriendPush result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        public FriendPush buildPartial() {
            // Copies the builder's fields into a new message; a live nested builder is built so
            // the message holds a finished SenderInfo.
            FriendPush result = new FriendPush(this);
            result.appId_ = this.appId_;
            result.friendId_ = this.friendId_;
            result.isAdd_ = this.isAdd_;
            if (this.friendInfoBuilder_ == null) {
                result.friendInfo_ = this.friendInfo_;
            } else {
                result.friendInfo_ = (SenderInfo) this.friendInfoBuilder_.build();
            }
            // Marks the builder clean so that its next change notifies any parent again.
            onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        public Builder mergeFrom(Message other) {
            // Any other message type goes through the superclass's reflection-based merge.
            if (other instanceof FriendPush) {
                return mergeFrom((FriendPush) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Only non-default values overwrite: merging a message with appId 0 into a builder holding
         * appId 7 leaves 7, and isAdd false never clears a true flag. friendInfo is merged field
         * by field rather than replaced, and unknown fields are appended.
         */
        public Builder mergeFrom(FriendPush other) {
            if (other == FriendPush.getDefaultInstance()) {
                return this;
            }
            if (other.getAppId() != 0) {
                setAppId(other.getAppId());
            }
            if (other.getFriendId() != 0) {
                setFriendId(other.getFriendId());
            }
            if (other.getIsAdd()) {
                setIsAdd(other.getIsAdd());
            }
            if (other.hasFriendInfo()) {
                mergeFriendInfo(other.getFriendInfo());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The parse runs into a separate message first, so this builder only changes through a
         * merge; a failure surfaces as the underlying IOException when one caused it.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FriendPush parsedMessage = null;
            FriendPush parsedMessage2;
            try {
                try {
                    parsedMessage2 = (FriendPush) FriendPush.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FriendPush) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was parsed before the failure
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        public int getAppId() {
            return this.appId_;
        }

        public Builder setAppId(int value) {
            this.appId_ = value;
            onChanged();
            return this;
        }

        public Builder clearAppId() {
            this.appId_ = 0;
            onChanged();
            return this;
        }

        public long getFriendId() {
            return this.friendId_;
        }

        public Builder setFriendId(long value) {
            this.friendId_ = value;
            onChanged();
            return this;
        }

        public Builder clearFriendId() {
            this.friendId_ = 0;
            onChanged();
            return this;
        }

        public boolean getIsAdd() {
            return this.isAdd_;
        }

        public Builder setIsAdd(boolean value) {
            this.isAdd_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsAdd() {
            this.isAdd_ = false;
            onChanged();
            return this;
        }

        public boolean hasFriendInfo() {
            // Present if either holder has a value; a field builder created while the value was
            // absent still counts as present.
            return (this.friendInfoBuilder_ == null && this.friendInfo_ == null) ? false : true;
        }

        public SenderInfo getFriendInfo() {
            if (this.friendInfoBuilder_ != null) {
                return (SenderInfo) this.friendInfoBuilder_.getMessage();
            }
            return this.friendInfo_ == null ? SenderInfo.getDefaultInstance() : this.friendInfo_;
        }

        /**
         * With a field builder the value goes through it; otherwise null is refused with
         * NullPointerException and the value is stored directly.
         */
        public Builder setFriendInfo(SenderInfo value) {
            if (this.friendInfoBuilder_ != null) {
                this.friendInfoBuilder_.setMessage(value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                this.friendInfo_ = value;
                onChanged();
            }
            return this;
        }

        public Builder setFriendInfo(SenderInfo.Builder builderForValue) {
            if (this.friendInfoBuilder_ == null) {
                // The given builder is built at once, so later edits to it do not reach this
                // builder.
                this.friendInfo_ = (SenderInfo) builderForValue.build();
                onChanged();
            } else {
                this.friendInfoBuilder_.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * An existing value is merged with the new one through a SenderInfo builder, the new
         * fields winning; with no existing value the argument is stored as is.
         */
        public Builder mergeFriendInfo(SenderInfo value) {
            if (this.friendInfoBuilder_ == null) {
                if (this.friendInfo_ != null) {
                    this.friendInfo_ = SenderInfo.newBuilder(this.friendInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.friendInfo_ = value;
                }
                onChanged();
            } else {
                this.friendInfoBuilder_.mergeFrom(value);
            }
            return this;
        }

        /**
         * Dropping the field builder also detaches any SenderInfo.Builder handed out earlier, so
         * edits made through it no longer reach this message.
         */
        public Builder clearFriendInfo() {
            if (this.friendInfoBuilder_ == null) {
                this.friendInfo_ = null;
                onChanged();
            } else {
                this.friendInfo_ = null;
                this.friendInfoBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches friendInfo to field-builder mode; edits made through the returned builder
         * appear in later builds, and asking for it makes the field present.
         */
        public SenderInfo.Builder getFriendInfoBuilder() {
            onChanged();
            return (SenderInfo.Builder) getFriendInfoFieldBuilder().getBuilder();
        }

        public SenderInfoOrBuilder getFriendInfoOrBuilder() {
            if (this.friendInfoBuilder_ != null) {
                return (SenderInfoOrBuilder) this.friendInfoBuilder_.getMessageOrBuilder();
            }
            return this.friendInfo_ == null ? SenderInfo.getDefaultInstance() : this.friendInfo_;
        }

        /**
         * Created on first need, seeded with the current value or SenderInfo's default instance,
         * and friendInfo_ is cleared so the field builder is the only holder.
         */
        private SingleFieldBuilderV3<SenderInfo, SenderInfo.Builder, SenderInfoOrBuilder> getFriendInfoFieldBuilder() {
            if (this.friendInfoBuilder_ == null) {
                this.friendInfoBuilder_ = new SingleFieldBuilderV3<>(getFriendInfo(), getParentForChildren(), isClean());
                this.friendInfo_ = null;
            }
            return this.friendInfoBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFields(unknownFields);
        }

        /**
         * Merges into, rather than replaces, the unknown fields already held.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }
}

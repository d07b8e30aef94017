/*
 * Holds one push message with three wire fields: an int32 channelType (field 2), a UTF-8 channelId
 * string (field 3) and a repeated list of EmojiDelta messages (field 4), plus any unknown fields
 * met while reading. Bytes come in through the static parseFrom overloads, which all reach PARSER
 * and the private stream constructor; writeTo and getSerializedSize write the same fields back out
 * in field order. A built message is not changed afterwards, so its size and hash are cached on
 * first use. The nested Builder assembles instances, keeping the deltas either in a copy-on-write
 * list or inside a RepeatedFieldBuilderV3, and buildPartial freezes that list before handing it
 * over.
 */
package com.alritra.chat.protobuf.extra;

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
 * <pre>
 * sc.chat.svr.emoji/Push
 * </pre>
 * <p>
 * Protobuf type {@code com.alritra.chat.protobuf.extra.EmojiReplyPush}
 */
public final class EmojiReplyPush extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.extra.EmojiReplyPush)
        EmojiReplyPushOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use EmojiReplyPush.newBuilder() to construct.
    private EmojiReplyPush(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Default state: channelType_ stays 0 by Java field default, channelId_ is the empty string
     * and deltas_ an immutable empty list; DEFAULT_INSTANCE and the parsing constructor both start
     * from here, so any field absent from the input keeps these values.
     */
    private EmojiReplyPush() {
        channelId_ = "";
        deltas_ = Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new EmojiReplyPush();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields straight from the stream until the end tag, so a scalar sent twice on the wire
     * ends with the later value, while each deltas entry is appended in arrival order. Only PARSER
     * calls it.
     */
    private EmojiReplyPush(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected up front rather than failing later inside readMessage for
        // the first delta.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether deltas_ has been replaced by a fresh ArrayList during this parse;
        // without it the first delta would be added to the immutable empty list set by this().
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs field number and wire type as (field << 3) | type, so 16 is field 2
                // as a varint, 26 is field 3 length-delimited and 34 is field 4 length-delimited;
                // readTag returns 0 at end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 16: {

                        channelType_ = input.readInt32();
                        break;
                    }
                    case 26: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so a channelId_ set here is already a decoded String.
                        String s = input.readStringRequireUtf8();

                        channelId_ = s;
                        break;
                    }
                    case 34: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            deltas_ = new ArrayList<EmojiDelta>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        deltas_.add(
                                input.readMessage(EmojiDelta.parser(), extensionRegistry));
                        break;
                    }
                    // Any other tag, including a known field number sent with a different wire
                    // type such as 18 for field 2, is kept in unknownFields so writeTo can emit it
                    // again; parseUnknownField returns false on an end-group tag, which ends this
                    // message.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom recover the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers of parsePartialFrom see only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message attached to an
            // exception has a read-only delta list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                deltas_ = Collections.unmodifiableList(deltas_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Message and Builder return the same descriptor, held in a static field of EmojiReply.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return EmojiReply.internal_static_protobuf_EmojiReplyPush_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective field accessors to this class and
        // Builder on first use; the reflective setField, clearField and related Builder overrides
        // go through this table.
        return EmojiReply.internal_static_protobuf_EmojiReplyPush_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        EmojiReplyPush.class, Builder.class);
    }

    public static final int CHANNELTYPE_FIELD_NUMBER = 2;
    private int channelType_;

    /**
     * <code>int32 channelType = 2;</code>
     *
     * @return The channelType.
     */
    @Override
    public int getChannelType() {
        return channelType_;
    }

    public static final int CHANNELID_FIELD_NUMBER = 3;
    /**
     * Holds either a String or a ByteString; the two getters below convert between them on demand
     * and cache the result here, which is why the field is an Object and volatile.
     */
    private volatile Object channelId_;

    /**
     * <pre>
     * 频道 id
     * </pre>
     *
     * <code>string channelId = 3;</code>
     *
     * @return The channelId.
     */
    @Override
    public String getChannelId() {
        // If a ByteString is stored, it is decoded once and the String replaces it, so later calls
        // skip the decoding. Two threads may both decode at once, but they store equal values.
        Object ref = channelId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            channelId_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 频道 id
     * </pre>
     *
     * <code>string channelId = 3;</code>
     *
     * @return The bytes for channelId.
     */
    @Override
    public ByteString
    getChannelIdBytes() {
        // The reverse conversion: a String is encoded to UTF-8 once and the ByteString is cached,
        // so repeated byte access does not encode again.
        Object ref = channelId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            channelId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int DELTAS_FIELD_NUMBER = 4;
    /**
     * Set only by the constructors and Builder.buildPartial; nothing in this class changes it
     * afterwards.
     */
    private List<EmojiDelta> deltas_;

    /**
     * <pre>
     * 更新的点赞数量
     * </pre>
     *
     * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
     */
    @Override
    public List<EmojiDelta> getDeltasList() {
        // Returns deltas_ itself without copying, so callers see the same list object the message
        // was built with.
        return deltas_;
    }

    /**
     * <pre>
     * 更新的点赞数量
     * </pre>
     *
     * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
     */
    @Override
    public List<? extends EmojiDeltaOrBuilder>
    getDeltasOrBuilderList() {
        return deltas_;
    }

    /**
     * <pre>
     * 更新的点赞数量
     * </pre>
     *
     * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
     */
    @Override
    public int getDeltasCount() {
        return deltas_.size();
    }

    /**
     * <pre>
     * 更新的点赞数量
     * </pre>
     *
     * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
     */
    @Override
    public EmojiDelta getDeltas(int index) {
        // An index outside 0 to getDeltasCount() - 1 throws IndexOutOfBoundsException, as List.get
        // does.
        return deltas_.get(index);
    }

    /**
     * <pre>
     * 更新的点赞数量
     * </pre>
     *
     * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
     */
    @Override
    public EmojiDeltaOrBuilder getDeltasOrBuilder(
            int index) {
        return deltas_.get(index);
    }

    /**
     * -1 means not yet checked and 1 means initialized; the byte caches the answer of
     * isInitialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // There is nothing to verify for this message, so the first call stores 1 and each later
        // call returns true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields equal to their defaults, 0 and the empty string, are not written, so a reader
        // cannot tell an explicit 0 or empty id from an absent one; both read back as the default.
        if (channelType_ != 0) {
            output.writeInt32(2, channelType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(channelId_)) {
            GeneratedMessageV3.writeString(output, 3, channelId_);
        }
        // Each delta is written as its own field-4 record in list order, and parsing appends them
        // in the same order, so order survives a round trip.
        for (int i = 0; i < deltas_.size(); i++) {
            output.writeMessage(4, deltas_.get(i));
        }
        // Unknown fields go last, after the known ones, so data this class does not model is kept
        // on output.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until computed; caching is sound because the fields do not change
        // after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // computeInt32Size counts one tag byte plus the varint: channelType_ 5 costs 2 bytes,
        // while a negative value is sign-extended to 10 varint bytes, 11 in all.
        if (channelType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, channelType_);
        }
        // A string costs tag plus length prefix plus its UTF-8 bytes: channelId_ "abc" gives 1 + 1
        // + 3 = 5.
        if (!GeneratedMessageV3.isStringEmpty(channelId_)) {
            size += GeneratedMessageV3.computeStringSize(3, channelId_);
        }
        // Each delta adds its tag, a length prefix and the nested message's own serialized size.
        for (int i = 0; i < deltas_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, deltas_.get(i));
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
        // An argument of another type is passed to the reflective equality of the base class
        // instead of being rejected outright.
        if (!(obj instanceof EmojiReplyPush)) {
            return super.equals(obj);
        }
        EmojiReplyPush other = (EmojiReplyPush) obj;

        if (getChannelType()
                != other.getChannelType()) return false;
        // getChannelId is used rather than the raw field, so a String and a ByteString holding the
        // same text compare equal.
        if (!getChannelId()
                .equals(other.getChannelId())) return false;
        if (!getDeltasList()
                .equals(other.getDeltasList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode stays 0 until computed; the fields do not change, so a stored hash
        // stays valid.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + CHANNELTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getChannelType();
        hash = (37 * hash) + CHANNELID_FIELD_NUMBER;
        hash = (53 * hash) + getChannelId().hashCode();
        // Deltas are mixed in only when present; an empty list adds nothing, which agrees with
        // equals treating two empty lists as equal.
        if (getDeltasCount() > 0) {
            hash = (37 * hash) + DELTAS_FIELD_NUMBER;
            hash = (53 * hash) + getDeltasList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom and parseDelimitedFrom overload hands off to PARSER, which ends in the
     * private stream constructor; the buffer, ByteString and byte-array forms report failures as
     * InvalidProtocolBufferException.
     */
    public static EmojiReplyPush parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EmojiReplyPush parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EmojiReplyPush parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EmojiReplyPush parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static EmojiReplyPush parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static EmojiReplyPush parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream-based overloads use parseWithIOException so an I/O failure of the stream reaches
     * the caller as IOException rather than as a protocol error.
     */
    public static EmojiReplyPush parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EmojiReplyPush parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read back to back from one stream.
     */
    public static EmojiReplyPush parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static EmojiReplyPush parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static EmojiReplyPush parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static EmojiReplyPush parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Every new builder comes from the default instance, whose toBuilder returns an empty
        // Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(EmojiReplyPush prototype) {
        // Equivalent to an empty builder merged with prototype, so only its non-default fields,
        // its deltas and its unknown fields are copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped; any other message is
        // copied through mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent links this builder into an enclosing builder, which is then told of changes
        // made here.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * <pre>
     * sc.chat.svr.emoji/Push
     * </pre>
     * <p>
     * Protobuf type {@code com.alritra.chat.protobuf.extra.EmojiReplyPush}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.extra.EmojiReplyPush)
            EmojiReplyPushOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return EmojiReply.internal_static_protobuf_EmojiReplyPush_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return EmojiReply.internal_static_protobuf_EmojiReplyPush_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            EmojiReplyPush.class, Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.extra.EmojiReplyPush.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library flag alwaysUseFieldBuilders is set, the deltas field builder is created
         * at once instead of on first request, so the builder starts in field-builder mode.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getDeltasFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            channelType_ = 0;

            channelId_ = "";

            // Clearing depends on which holder owns the deltas: list mode drops back to the shared
            // empty list and clears bit 0 so the next add copies; builder mode empties the field
            // builder in place.
            if (deltasBuilder_ == null) {
                deltas_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                deltasBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return EmojiReply.internal_static_protobuf_EmojiReplyPush_descriptor;
        }

        @Override
        public EmojiReplyPush getDefaultInstanceForType() {
            return EmojiReplyPush.getDefaultInstance();
        }

        @Override
        public EmojiReplyPush build() {
            // isInitialized always holds for this type, so build differs from buildPartial only by
            // that check.
            EmojiReplyPush result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public EmojiReplyPush buildPartial() {
            // The base constructor takes the builder's unknown fields; the known fields are copied
            // one by one below.
            EmojiReplyPush result = new EmojiReplyPush(this);
            result.channelType_ = channelType_;
            // channelId_ is passed as is, String or ByteString; the message converts it lazily
            // through its getters.
            result.channelId_ = channelId_;
            if (deltasBuilder_ == null) {
                // If the builder owns a mutable ArrayList (bit 0 set), it is wrapped read-only and
                // bit 0 cleared, so the next edit on this builder copies the list instead of
                // changing the one now inside result. Example: build with [a], then addDeltas(b):
                // the builder holds [a, b] while the message still has [a].
                if (((bitField0_ & 0x00000001) != 0)) {
                    deltas_ = Collections.unmodifiableList(deltas_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.deltas_ = deltas_;
            } else {
                // In builder mode the field builder produces the list of built deltas.
                result.deltas_ = deltasBuilder_.build();
            }
            // Tells the base builder a message was produced from its current state.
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
            // Another EmojiReplyPush takes the typed merge below; any other Message is merged by
            // the base class through reflection.
            if (other instanceof EmojiReplyPush) {
                return mergeFrom((EmojiReplyPush) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(EmojiReplyPush other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == EmojiReplyPush.getDefaultInstance()) return this;
            // Scalars overwrite only when the other value is not the default: merging channelType
            // 0 keeps this builder's value, merging 7 replaces it.
            if (other.getChannelType() != 0) {
                setChannelType(other.getChannelType());
            }
            if (!other.getChannelId().isEmpty()) {
                // Copies the raw field, String or ByteString, without converting it.
                channelId_ = other.channelId_;
                onChanged();
            }
            // Deltas are appended, not replaced: this builder holding [a] merged with [b, c]
            // yields [a, b, c].
            if (deltasBuilder_ == null) {
                if (!other.deltas_.isEmpty()) {
                    // When this builder has no deltas yet, it shares the other message's list and
                    // leaves bit 0 clear, so no copy is made until a later edit calls
                    // ensureDeltasIsMutable.
                    if (deltas_.isEmpty()) {
                        deltas_ = other.deltas_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureDeltasIsMutable();
                        deltas_.addAll(other.deltas_);
                    }
                    onChanged();
                }
            } else {
                if (!other.deltas_.isEmpty()) {
                    // An empty field builder is dropped and the other list taken over directly, as
                    // in list mode; a new field builder is made again only if
                    // alwaysUseFieldBuilders is set.
                    if (deltasBuilder_.isEmpty()) {
                        deltasBuilder_.dispose();
                        deltasBuilder_ = null;
                        deltas_ = other.deltas_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        deltasBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getDeltasFieldBuilder() : null;
                    } else {
                        deltasBuilder_.addAllMessages(other.deltas_);
                    }
                }
            }
            // Unknown fields from both sides are combined rather than replaced.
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
                throws IOException {
            EmojiReplyPush parsedMessage = null;
            try {
                // parsePartialFrom reads without an initialization check.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is taken from the exception, merged in
                // the finally block, and the error rethrown, so the builder keeps the fields read
                // before the failure. unwrapIOException rethrows the original IOException when the
                // error wraps one.
                parsedMessage = (EmojiReplyPush) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0 set means deltas_ is an ArrayList owned by this builder and may be changed in
         * place; clear means it may be shared with a message or be the empty singleton and must be
         * copied first.
         */
        private int bitField0_;

        private int channelType_;

        /**
         * <code>int32 channelType = 2;</code>
         *
         * @return The channelType.
         */
        @Override
        public int getChannelType() {
            return channelType_;
        }

        /**
         * <code>int32 channelType = 2;</code>
         *
         * @param value The channelType to set.
         * @return This builder for chaining.
         */
        public Builder setChannelType(int value) {

            channelType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 channelType = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChannelType() {

            channelType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Like the message field, holds either a String or a ByteString and is converted lazily by
         * the getters.
         */
        private Object channelId_ = "";

        /**
         * <pre>
         * 频道 id
         * </pre>
         *
         * <code>string channelId = 3;</code>
         *
         * @return The channelId.
         */
        public String getChannelId() {
            Object ref = channelId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                channelId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 频道 id
         * </pre>
         *
         * <code>string channelId = 3;</code>
         *
         * @return The bytes for channelId.
         */
        public ByteString
        getChannelIdBytes() {
            Object ref = channelId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                channelId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 频道 id
         * </pre>
         *
         * <code>string channelId = 3;</code>
         *
         * @param value The channelId to set.
         * @return This builder for chaining.
         */
        public Builder setChannelId(
                String value) {
            // Null is rejected here; an empty string is accepted and means the field is not
            // written.
            if (value == null) {
                throw new NullPointerException();
            }

            channelId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 频道 id
         * </pre>
         *
         * <code>string channelId = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearChannelId() {

            // Resets to the default instance's value, the empty string.
            channelId_ = getDefaultInstance().getChannelId();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 频道 id
         * </pre>
         *
         * <code>string channelId = 3;</code>
         *
         * @param value The bytes for channelId to set.
         * @return This builder for chaining.
         */
        public Builder setChannelIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected before storing, so a ByteString kept
            // here decodes in getChannelId.
            checkByteStringIsUtf8(value);

            channelId_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list; ensureDeltasIsMutable copies it before the
         * first write.
         */
        private List<EmojiDelta> deltas_ =
                Collections.emptyList();

        /**
         * Copy-on-write guard called before every list-mode change: with bit 0 clear it copies
         * deltas_ into a new ArrayList and sets bit 0; with bit 0 set it does nothing. Example:
         * after mergeFrom took another message's [a], addDeltas(b) first copies to a new [a] and
         * then adds, so the other message keeps [a].
         */
        private void ensureDeltasIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                deltas_ = new ArrayList<EmojiDelta>(deltas_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Null until nested builders are requested; from then on it holds the deltas and deltas_
         * is null, so the accessors below branch on which of the two is in use.
         */
        private RepeatedFieldBuilderV3<
                EmojiDelta, EmojiDelta.Builder, EmojiDeltaOrBuilder> deltasBuilder_;

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public List<EmojiDelta> getDeltasList() {
            // In list mode the caller gets a read-only view; in builder mode the field builder
            // supplies the list of current messages.
            if (deltasBuilder_ == null) {
                return Collections.unmodifiableList(deltas_);
            } else {
                return deltasBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public int getDeltasCount() {
            if (deltasBuilder_ == null) {
                return deltas_.size();
            } else {
                return deltasBuilder_.getCount();
            }
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public EmojiDelta getDeltas(int index) {
            if (deltasBuilder_ == null) {
                return deltas_.get(index);
            } else {
                return deltasBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder setDeltas(
                int index, EmojiDelta value) {
            if (deltasBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeltasIsMutable();
                deltas_.set(index, value);
                onChanged();
            } else {
                deltasBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder setDeltas(
                int index, EmojiDelta.Builder builderForValue) {
            if (deltasBuilder_ == null) {
                ensureDeltasIsMutable();
                // The given builder is built at this moment; later changes to it do not reach this
                // list.
                deltas_.set(index, builderForValue.build());
                onChanged();
            } else {
                deltasBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder addDeltas(EmojiDelta value) {
            if (deltasBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeltasIsMutable();
                deltas_.add(value);
                onChanged();
            } else {
                deltasBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder addDeltas(
                int index, EmojiDelta value) {
            if (deltasBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureDeltasIsMutable();
                deltas_.add(index, value);
                onChanged();
            } else {
                deltasBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder addDeltas(
                EmojiDelta.Builder builderForValue) {
            if (deltasBuilder_ == null) {
                ensureDeltasIsMutable();
                deltas_.add(builderForValue.build());
                onChanged();
            } else {
                deltasBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder addDeltas(
                int index, EmojiDelta.Builder builderForValue) {
            if (deltasBuilder_ == null) {
                ensureDeltasIsMutable();
                deltas_.add(index, builderForValue.build());
                onChanged();
            } else {
                deltasBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder addAllDeltas(
                Iterable<? extends EmojiDelta> values) {
            if (deltasBuilder_ == null) {
                ensureDeltasIsMutable();
                // Appends each element of values, in iteration order, onto the owned list.
                AbstractMessageLite.Builder.addAll(
                        values, deltas_);
                onChanged();
            } else {
                deltasBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder clearDeltas() {
            if (deltasBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0 rather than emptying the
                // current list, which may be shared.
                deltas_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                deltasBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public Builder removeDeltas(int index) {
            if (deltasBuilder_ == null) {
                ensureDeltasIsMutable();
                deltas_.remove(index);
                onChanged();
            } else {
                deltasBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public EmojiDelta.Builder getDeltasBuilder(
                int index) {
            // Requesting a nested builder switches this builder to field-builder mode; deltas_ is
            // handed over and set to null.
            return getDeltasFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public EmojiDeltaOrBuilder getDeltasOrBuilder(
                int index) {
            if (deltasBuilder_ == null) {
                return deltas_.get(index);
            } else {
                return deltasBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public List<? extends EmojiDeltaOrBuilder>
        getDeltasOrBuilderList() {
            if (deltasBuilder_ != null) {
                return deltasBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(deltas_);
            }
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public EmojiDelta.Builder addDeltasBuilder() {
            // Appends a new empty delta and returns its builder; edits to it show up in the list
            // built later.
            return getDeltasFieldBuilder().addBuilder(
                    EmojiDelta.getDefaultInstance());
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public EmojiDelta.Builder addDeltasBuilder(
                int index) {
            return getDeltasFieldBuilder().addBuilder(
                    index, EmojiDelta.getDefaultInstance());
        }

        /**
         * <pre>
         * 更新的点赞数量
         * </pre>
         *
         * <code>repeated .protobuf.EmojiDelta deltas = 4;</code>
         */
        public List<EmojiDelta.Builder>
        getDeltasBuilderList() {
            return getDeltasFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                EmojiDelta, EmojiDelta.Builder, EmojiDeltaOrBuilder>
        getDeltasFieldBuilder() {
            if (deltasBuilder_ == null) {
                // The current list is handed over along with bit 0, which tells the field builder
                // whether this builder owns that list or must treat it as shared.
                deltasBuilder_ = new RepeatedFieldBuilderV3<
                        EmojiDelta, EmojiDelta.Builder, EmojiDeltaOrBuilder>(
                        deltas_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // deltas_ is nulled so only one holder of the deltas exists at a time.
                deltas_ = null;
            }
            return deltasBuilder_;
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


        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.extra.EmojiReplyPush)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.extra.EmojiReplyPush)
    private static final EmojiReplyPush DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so every field has its default; mergeFrom and
        // toBuilder compare against this instance by identity.
        DEFAULT_INSTANCE = new EmojiReplyPush();
    }

    public static EmojiReplyPush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser with no state of its own; parsePartialFrom just runs the stream constructor,
     * which does the reading.
     */
    private static final Parser<EmojiReplyPush>
            PARSER = new AbstractParser<EmojiReplyPush>() {
        @Override
        public EmojiReplyPush parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new EmojiReplyPush(input, extensionRegistry);
        }
    };

    /**
     * Returns the same PARSER that the static parseFrom methods use.
     */
    public static Parser<EmojiReplyPush> parser() {
        return PARSER;
    }

    @Override
    public Parser<EmojiReplyPush> getParserForType() {
        return PARSER;
    }

    @Override
    public EmojiReplyPush getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds a protobuf request with two fields: a map from string keys to int64 values (field 1) and a
 * bool flag (field 2). It follows the protobuf Java runtime's generated-message pattern. The
 * stream constructor decodes wire data tag by tag, writeTo and getSerializedSize encode it back,
 * and equals and hashCode compare field values. A built message is never changed; edits go through
 * Builder. When Builder.buildPartial runs, it hands its MapField to the new message and freezes
 * it, so the next builder edit copies the map first. Descriptors and reflection accessor tables
 * come from ChatMessage.
 */
package com.alritra.chat.protobuf.message;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Protobuf type {@code com.alritra.chat.protobuf.message.HistoryMsgIdReq}
 */
public final class HistoryMsgIdReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.message.HistoryMsgIdReq)
        HistoryMsgIdReqOrBuilder {
    private static final long serialVersionUID = 0L;
    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.message.HistoryMsgIdReq)
    private static final HistoryMsgIdReq DEFAULT_INSTANCE = new HistoryMsgIdReq();
    /**
     * Used as a salt in hashCode; the same number is the map's tag on the wire and the key that
     * internalGetMapField dispatches on.
     */
    public static final int CHANNELMSGIDMAP_FIELD_NUMBER = 1;
    /**
     * Each parse builds a fresh message through the stream constructor; parsePartialFrom skips the
     * initialization check, which this message would pass anyway because it has no required
     * fields.
     */
    private static final Parser<HistoryMsgIdReq>
            PARSER = new AbstractParser<HistoryMsgIdReq>() {
        @Override
        public HistoryMsgIdReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new HistoryMsgIdReq(input, extensionRegistry);
        }
    };
    /**
     * Used as a salt in hashCode and matches the wire tag 16 that the stream constructor reads for
     * the flag.
     */
    public static final int NEEDREADMARK_FIELD_NUMBER = 2;
    /**
     * Caches isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Stays null when no map entry was parsed or set; every read goes through
     * internalGetChannelMsgIdMap, which substitutes an empty MapField, so callers never see null.
     */
    private MapField<String, Long> channelMsgIdMap_;
    /**
     * Defaults to false, which serializes to nothing, so an unset flag and a false flag are the
     * same value.
     */
    private boolean needReadMark_;

    // Use HistoryMsgIdReq.newBuilder() to construct.
    private HistoryMsgIdReq(GeneratedMessageV3.Builder<?> builder) {
        // The base constructor takes the builder's unknown fields; buildPartial then copies the
        // declared fields over by hand.
        super(builder);
    }

    /**
     * Leaves the map null and the flag false; DEFAULT_INSTANCE and newInstance rely on this empty
     * state.
     */
    private HistoryMsgIdReq() {
    }

    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new HistoryMsgIdReq();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private HistoryMsgIdReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected up front, before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records whether this parse has already allocated the map, so the MapField is
        // created once, on the first entry, and stays null if none arrives.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input; otherwise the tag is the field number shifted
                // left by 3, OR'ed with the wire type.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tags this class does not know are kept in unknownFields so they survive
                    // re-serialization; parseUnknownField returns false on an end-group tag, which
                    // also ends the loop.
                    default: {
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1 with wire type 2, since 1<<3|2 = 10. Each map entry
                    // arrives as its own embedded key/value message. A repeated key overwrites the
                    // earlier value: entries ("a",5) then ("a",9) leave a→9.
                    case 10: {
                        if ((mutable_bitField0_ & 0x00000001) == 0) {
                            channelMsgIdMap_ = MapField.newMapField(
                                    ChannelMsgIdMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        MapEntry<String, Long>
                                channelMsgIdMap__ = input.readMessage(
                                ChannelMsgIdMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        channelMsgIdMap_.getMutableMap().put(
                                channelMsgIdMap__.getKey(), channelMsgIdMap__.getValue());
                        break;
                    }
                    // Tag 16 is field 2 as a varint, since 2<<3|0 = 16; if the flag appears more
                    // than once, the last value read wins.
                    case 16: {

                        needReadMark_ = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly filled message lets Builder.mergeFrom keep whatever was decoded
            // before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O error is wrapped so callers of the parser see a single exception type,
            // still carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even a partial message ends up with a built
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ChatMessage.internal_static_protobuf_HistoryMsgIdReq_descriptor;
    }

    /**
     * Reflection-based access to map fields goes through this; only field number 1 is a map here,
     * so any other number is an error.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
            int number) {
        switch (number) {
            case 1:
                return internalGetChannelMsgIdMap();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and Builder on first use; later calls reuse
        // them.
        return ChatMessage.internal_static_protobuf_HistoryMsgIdReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        HistoryMsgIdReq.class, Builder.class);
    }

    private MapField<String, Long>
    internalGetChannelMsgIdMap() {
        // A never-populated map reads as an empty MapField built from the default entry, so
        // counts, lookups and equality treat "absent" and "empty" alike.
        if (channelMsgIdMap_ == null) {
            return MapField.emptyMapField(
                    ChannelMsgIdMapDefaultEntryHolder.defaultEntry);
        }
        return channelMsgIdMap_;
    }

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */

    public int getChannelMsgIdMapCount() {
        // Counts distinct keys, since duplicate keys on the wire collapse to one entry during
        // parsing.
        return internalGetChannelMsgIdMap().getMap().size();
    }

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */

    public boolean containsChannelMsgIdMap(
            String key) {
        // Null keys are rejected before the lookup, since map keys here are never null.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetChannelMsgIdMap().getMap().containsKey(key);
    }

    /**
     * Use {@link #getChannelMsgIdMapMap()} instead.
     */
    @Deprecated

    public Map<String, Long> getChannelMsgIdMap() {
        return getChannelMsgIdMapMap();
    }

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */

    public Map<String, Long> getChannelMsgIdMapMap() {
        return internalGetChannelMsgIdMap().getMap();
    }

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */

    public long getChannelMsgIdMapOrDefault(
            String key,
            long defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, Long> map =
                internalGetChannelMsgIdMap().getMap();
        // The containsKey check picks the stored value over the default. For a map {"c1"=7},
        // ("c1",0) returns 7 and ("c2",-1) returns -1.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
     */

    public long getChannelMsgIdMapOrThrow(
            String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, Long> map =
                internalGetChannelMsgIdMap().getMap();
        if (!map.containsKey(key)) {
            // An absent key throws IllegalArgumentException rather than returning a default; for
            // {"c1"=7}, "c1" gives 7 and "c2" throws.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * <code>bool needReadMark = 2;</code>
     */
    public boolean getNeedReadMark() {
        return needReadMark_;
    }

    @Override
    public final boolean isInitialized() {
        // Returns the cached answer when one exists; only the -1 state falls through to the
        // computation.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // With no required fields there is nothing to check, so the first call caches true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each map entry is written as its own length-delimited field-1 message; an empty or null
        // map writes nothing.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetChannelMsgIdMap(),
                        ChannelMsgIdMapDefaultEntryHolder.defaultEntry,
                        1);
        // False is skipped, mirroring its treatment as the default when parsing and sizing.
        if (needReadMark_ != false) {
            output.writeBool(2, needReadMark_);
        }
        // Re-emitting unknown fields lets data this class does not understand round-trip
        // unchanged.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; caching is valid because a built message's
        // fields do not change.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        for (Map.Entry<String, Long> entry
                : internalGetChannelMsgIdMap().getMap().entrySet()) {
            // A real MapEntry is built for each pair so the size matches exactly what
            // serializeStringMapTo writes in writeTo.
            MapEntry<String, Long>
                    channelMsgIdMap__ = ChannelMsgIdMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            // computeMessageSize counts the tag, the length prefix and the entry body together.
            size += CodedOutputStream.computeMessageSize(1, channelMsgIdMap__);
        }
        // Must match writeTo: a false flag adds no bytes, so the computed size equals the written
        // size.
        if (needReadMark_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(2, needReadMark_);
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
        // Objects of any other type fall back to the base class's generic comparison.
        if (!(obj instanceof HistoryMsgIdReq)) {
            return super.equals(obj);
        }
        HistoryMsgIdReq other = (HistoryMsgIdReq) obj;

        // Both sides go through internalGetChannelMsgIdMap, so a message whose map was never set
        // equals one with an empty map.
        if (!internalGetChannelMsgIdMap().equals(
                other.internalGetChannelMsgIdMap())) {
            return false;
        }
        if (getNeedReadMark()
                != other.getNeedReadMark()) {
            return false;
        }
        // Unknown fields count too, so two messages with equal known fields but different
        // unrecognized data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that happens to be 0 is simply recomputed each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The map contributes only when non-empty, matching equals, which treats a null map and an
        // empty map as equal; the flag always contributes.
        if (!internalGetChannelMsgIdMap().getMap().isEmpty()) {
            hash = (37 * hash) + CHANNELMSGIDMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetChannelMsgIdMap().hashCode();
        }
        hash = (37 * hash) + NEEDREADMARK_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getNeedReadMark());
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom variant delegates to PARSER. The InputStream and CodedInputStream forms go
     * through parseWithIOException so that plain I/O errors surface as IOException. The
     * parseDelimitedFrom forms first read a varint length prefix.
     */
    public static HistoryMsgIdReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HistoryMsgIdReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HistoryMsgIdReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HistoryMsgIdReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HistoryMsgIdReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HistoryMsgIdReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HistoryMsgIdReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static HistoryMsgIdReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static HistoryMsgIdReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static HistoryMsgIdReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HistoryMsgIdReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static HistoryMsgIdReq parseFrom(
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
        // Calling toBuilder on the default instance yields a fresh, empty Builder without a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(HistoryMsgIdReq prototype) {
        // Starts empty and merges prototype, so the builder holds a copy of its map and flag.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so it gets a plain new Builder and
        // the merge is skipped.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent lets changes in a nested builder be reported up to an enclosing builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static HistoryMsgIdReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HistoryMsgIdReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<HistoryMsgIdReq> getParserForType() {
        return PARSER;
    }

    @Override
    public HistoryMsgIdReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Held in a nested class so the default entry is created only on first use. It has a string
     * key defaulting to "" and an int64 value defaulting to 0; both parsing and sizing use it as
     * the template.
     */
    private static final class ChannelMsgIdMapDefaultEntryHolder {
        static final MapEntry<
                String, Long> defaultEntry =
                MapEntry
                        .<String, Long>newDefaultInstance(
                                ChatMessage.internal_static_protobuf_HistoryMsgIdReq_ChannelMsgIdMapEntry_descriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.INT64,
                                0L);
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.message.HistoryMsgIdReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.message.HistoryMsgIdReq)
            HistoryMsgIdReqOrBuilder {
        private int bitField0_;
        /**
         * Null until the first write; after buildPartial it is the same, now frozen, MapField the
         * built message holds, until the next write copies it.
         */
        private MapField<String, Long> channelMsgIdMap_;
        private boolean needReadMark_;

        // Construct using HistoryMsgIdReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatMessage.internal_static_protobuf_HistoryMsgIdReq_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(
                int number) {
            switch (number) {
                case 1:
                    return internalGetChannelMsgIdMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Reflection-based setters use this to reach the writable map; it goes through the
         * copy-on-write getter, so a built message's map is never changed.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 1:
                    return internalGetMutableChannelMsgIdMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatMessage.internal_static_protobuf_HistoryMsgIdReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HistoryMsgIdReq.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (HistoryMsgIdReq.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // The base clear resets unknown fields; the declared fields are reset here.
            super.clear();
            // Clearing through the mutable getter copies a map shared with a built message instead
            // of emptying it in place.
            internalGetMutableChannelMsgIdMap().clear();
            needReadMark_ = false;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ChatMessage.internal_static_protobuf_HistoryMsgIdReq_descriptor;
        }

        @Override
        public HistoryMsgIdReq getDefaultInstanceForType() {
            return HistoryMsgIdReq.getDefaultInstance();
        }

        @Override
        public HistoryMsgIdReq build() {
            // isInitialized is always true for this message, so build returns the same result as
            // buildPartial.
            HistoryMsgIdReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HistoryMsgIdReq buildPartial() {
            // The base constructor picks up this builder's unknown fields; the declared fields are
            // copied below.
            HistoryMsgIdReq result = new HistoryMsgIdReq(this);

            // The message takes the builder's MapField itself, not a copy, and makeImmutable
            // freezes it. The builder keeps the reference, and its next write sees the map is no
            // longer mutable and copies it, leaving the built message untouched.
            result.channelMsgIdMap_ = internalGetChannelMsgIdMap();
            result.channelMsgIdMap_.makeImmutable();
            result.needReadMark_ = needReadMark_;
            // Lets the base class know a message was built, so later changes are reported again to
            // any parent.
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
            // Same-type messages use the typed merge; any other Message goes through the base
            // class's descriptor-driven merge.
            if (other instanceof HistoryMsgIdReq) {
                return mergeFrom((HistoryMsgIdReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(HistoryMsgIdReq other) {
            // An identity check against the default instance skips a merge that would add nothing.
            if (other == HistoryMsgIdReq.getDefaultInstance()) {
                return this;
            }
            // Entries from other are put into this map, overwriting matching keys: {"a"=1,"b"=2}
            // merged with {"b"=5} gives {"a"=1,"b"=5}.
            internalGetMutableChannelMsgIdMap().mergeFrom(
                    other.internalGetChannelMsgIdMap());
            // A false flag cannot be told from an unset one, so only true is copied; a builder
            // already set to true stays true when merging a false message.
            if (other.getNeedReadMark() != false) {
                setNeedReadMark(other.getNeedReadMark());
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
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            HistoryMsgIdReq parsedMessage = null;
            try {
                // On a parse error the partial message is still merged in the finally block before
                // the exception propagates, so fields decoded before the error are kept.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (HistoryMsgIdReq) e.getUnfinishedMessage();
                // Rethrows the underlying I/O error when the parse failure came from one,
                // otherwise the protocol exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private MapField<String, Long>
        internalGetChannelMsgIdMap() {
            // Reads never allocate: an unset map is served as an empty MapField and the field
            // stays null.
            if (channelMsgIdMap_ == null) {
                return MapField.emptyMapField(
                        ChannelMsgIdMapDefaultEntryHolder.defaultEntry);
            }
            return channelMsgIdMap_;
        }

        private MapField<String, Long>
        internalGetMutableChannelMsgIdMap() {
            // onChanged runs first because every caller of this getter is about to change the map.
            onChanged();
            if (channelMsgIdMap_ == null) {
                channelMsgIdMap_ = MapField.newMapField(
                        ChannelMsgIdMapDefaultEntryHolder.defaultEntry);
            }
            // Copy-on-write: a map frozen by buildPartial is replaced by a mutable copy, so the
            // built message keeps its own contents.
            if (!channelMsgIdMap_.isMutable()) {
                channelMsgIdMap_ = channelMsgIdMap_.copy();
            }
            return channelMsgIdMap_;
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */

        public int getChannelMsgIdMapCount() {
            // Reads use the non-allocating getter, so inspecting the builder neither creates nor
            // copies the map.
            return internalGetChannelMsgIdMap().getMap().size();
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */

        public boolean containsChannelMsgIdMap(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            // Null keys are rejected before the lookup, as in the message class.
            return internalGetChannelMsgIdMap().getMap().containsKey(key);
        }

        /**
         * Use {@link #getChannelMsgIdMapMap()} instead.
         */
        @Deprecated

        public Map<String, Long> getChannelMsgIdMap() {
            return getChannelMsgIdMapMap();
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */

        public Map<String, Long> getChannelMsgIdMapMap() {
            return internalGetChannelMsgIdMap().getMap();
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */

        public long getChannelMsgIdMapOrDefault(
                String key,
                long defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Long> map =
                    internalGetChannelMsgIdMap().getMap();
            // Returns the stored value when the key is present; for {"c1"=7}, ("c1",0) gives 7 and
            // ("c2",-1) gives -1.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */

        public long getChannelMsgIdMapOrThrow(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, Long> map =
                    internalGetChannelMsgIdMap().getMap();
            if (!map.containsKey(key)) {
                // An absent key throws IllegalArgumentException instead of returning a default.
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearChannelMsgIdMap() {
            // Goes through the copy-on-write getter, so clearing after a build empties only the
            // builder's copy.
            internalGetMutableChannelMsgIdMap().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */

        public Builder removeChannelMsgIdMap(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            // Removing an absent key leaves the entries unchanged but still copies a frozen map
            // and still reports a change.
            internalGetMutableChannelMsgIdMap().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, Long>
        getMutableChannelMsgIdMap() {
            // Edits through the returned map bypass the null-key checks that putChannelMsgIdMap
            // and removeChannelMsgIdMap perform.
            return internalGetMutableChannelMsgIdMap().getMutableMap();
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */
        public Builder putChannelMsgIdMap(
                String key,
                long value) {
            // The key must be non-null; an existing key has its value replaced.
            if (key == null) {
                throw new NullPointerException();
            }
            internalGetMutableChannelMsgIdMap().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * <code>map&lt;string, int64&gt; channelMsgIdMap = 1;</code>
         */

        public Builder putAllChannelMsgIdMap(
                Map<String, Long> values) {
            // Entries from values overwrite existing ones with the same key, and the rest of the
            // map is kept.
            internalGetMutableChannelMsgIdMap().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * <code>bool needReadMark = 2;</code>
         */
        public boolean getNeedReadMark() {
            return needReadMark_;
        }

        /**
         * <code>bool needReadMark = 2;</code>
         */
        public Builder setNeedReadMark(boolean value) {

            // Setting false here later serializes to nothing, the same as clearNeedReadMark.
            needReadMark_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool needReadMark = 2;</code>
         */
        public Builder clearNeedReadMark() {

            // Resets to the proto3 default, so the flag is omitted when serialized.
            needReadMark_ = false;
            onChanged();
            return this;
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

    }
}

/*
 * Holds a protobuf message with an int32 app id (field 1) and a map from int64 to int64 (field 2),
 * along with its Builder and the read-only interface both of them implement. Bytes come in through
 * the static parseFrom overloads, which pass them to PARSER and then to the stream constructor,
 * which decodes tags into appId_ and userMap_. writeTo and getSerializedSize walk the same two
 * fields back out, followed by any unknown fields. Builders collect values, and buildPartial hands
 * their map field to the new message after freezing it, so later builder edits first take a copy.
 * Size, hash and initialization results are cached on the message, which holds only because its
 * fields stay fixed once construction ends.
 */
package com.alritra.chat.protobuf.extra;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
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
 * Protobuf type {@code com.alritra.chat.protobuf.extra.DeleteHistoryPush}
 */
public final class DeleteHistoryPush extends
        GeneratedMessageV3 implements
        DeleteHistoryPushOrBuilder {
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty message with appId_ 0 and userMap_ null. newBuilder, toBuilder and mergeFrom
     * compare against it by identity to skip needless work.
     */
    private static final DeleteHistoryPush DEFAULT_INSTANCE = new DeleteHistoryPush();
    /**
     * appId's field number. hashCode mixes it in, and it matches the tag check in the parsing
     * constructor.
     */
    public static final int APPID_FIELD_NUMBER = 1;
    /**
     * userMap's field number. internalGetMapField dispatches on it, and it is mixed into hashCode
     * only when the map is non-empty.
     */
    public static final int USERMAP_FIELD_NUMBER = 2;
    /**
     * Every static parseFrom overload ends here. Each parse builds a fresh message through the
     * stream constructor.
     */
    private static final Parser<DeleteHistoryPush>
            PARSER = new AbstractParser<DeleteHistoryPush>() {
        @Override
        public DeleteHistoryPush parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Any InvalidProtocolBufferException raised inside the constructor already carries the
            // partly filled message, so callers can recover what was read.
            return new DeleteHistoryPush(input, extensionRegistry);
        }
    };
    private int appId_;
    /**
     * Stays null when no map entry was parsed or set. Readers go through internalGetUserMap, which
     * substitutes an empty map field.
     */
    private MapField<Long, Long> userMap_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    // Use DeleteHistoryPush.newBuilder() to construct.
    private DeleteHistoryPush(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private DeleteHistoryPush() {
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new DeleteHistoryPush();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag until the input ends (tag 0) or an end-group tag stops
     * parseUnknownField. Recognised fields fill appId_ and userMap_, and everything else is kept
     * in the unknown field set.
     */
    private DeleteHistoryPush(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is passed on to parseUnknownField and readMessage, so null is rejected
        // before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether userMap_ has been created during this parse, so the map field is
        // allocated once, on the first entry only.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField returns false when the tag ends a group, which also
                        // means this message is finished.
                        if (!parseUnknownField(
                                input, unknownFields,
                                extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type: (1 << 3) | 0. When the field
                    // repeats, the last value read wins.
                    case 8: {

                        appId_ = input.readInt32();
                        break;
                    }
                    // Tag 18 is field 2 with length-delimited wire type: (2 << 3) | 2. Each
                    // occurrence holds one key/value entry message.
                    case 18: {
                        if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
                            userMap_ = MapField.newMapField(
                                    UserMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000001;
                        }
                        MapEntry<Long, Long>
                                userMap = input.readMessage(
                                UserMapDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        // A key seen twice keeps its later value. For example, entries {7:1} then
                        // {7:2} leave 7 mapped to 2.
                        userMap_.getMutableMap().put(
                                userMap.getKey(), userMap.getValue());
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this message lets Builder.mergeFrom keep the fields decoded before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O failures are wrapped so that callers see a single exception type that
            // still carries the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so a partial message still has its unknown fields
            // set and never a null set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Misc.internal_static_protobuf_DeleteHistoryPush_descriptor;
    }

    /**
     * Reflection-based access asks for map fields by number. Only 2 is a map here, and any other
     * number is a programming error.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
            int number) {
        switch (number) {
            case 2:
                return internalGetUserMap();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return Misc.internal_static_protobuf_DeleteHistoryPush_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        DeleteHistoryPush.class, Builder.class);
    }

    /**
     * <pre>
     * 应用id
     * </pre>
     *
     * <code>int32 appId = 1;</code>
     */
    @Override
    public int getAppId() {
        return appId_;
    }

    /**
     * Gives readers an empty map field in place of null, so the accessors below need no null
     * checks and a message without map entries acts like one with an empty map.
     */
    @SuppressWarnings("unused")
    private MapField<Long, Long>
    internalGetUserMap() {
        if (userMap_ == null) {
            return MapField.emptyMapField(
                    UserMapDefaultEntryHolder.defaultEntry);
        }
        return userMap_;
    }

    @Override
    public int getUserMapCount() {
        // Counts entries in the live map view and does not serialize anything.
        return internalGetUserMap().getMap().size();
    }

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */
    @Override
    public boolean containsUserMap(
            long key) {


        return internalGetUserMap().getMap().containsKey(key);
    }

    /**
     * Use {@link #getUserMapMap()} instead.
     */
    @Deprecated
    @Override
    public Map<Long, Long> getUserMap() {
        return getUserMapMap();
    }

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */
    @Override

    public Map<Long, Long> getUserMapMap() {
        return internalGetUserMap().getMap();
    }

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */
    @Override

    public long getUserMapOrDefault(
            long key,
            long defaultValue) {

        Map<Long, Long> map =
                internalGetUserMap().getMap();
        // containsKey is checked first because get on a missing key would give null, which cannot
        // be unboxed to long.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <code>map&lt;int64, int64&gt; userMap = 2;</code>
     */
    @Override

    public long getUserMapOrThrow(
            long key) {

        Map<Long, Long> map =
                internalGetUserMap().getMap();
        // Absent keys throw IllegalArgumentException without a message. Callers that expect gaps
        // should use getUserMapOrDefault or containsUserMap.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * The message has no required fields, so the first call caches 1 and every later call returns
     * true straight from the cache.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in field-number order, and unknown fields are appended last so they
     * survive a parse-and-write round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // A zero appId is left out entirely, and parsing restores it as the default 0.
        if (appId_ != 0) {
            output.writeInt32(1, appId_);
        }
        // Writes each map pair as its own field 2 entry message built from the default entry's key
        // and value types.
        GeneratedMessageV3
                .serializeLongMapTo(
                        output,
                        internalGetUserMap(),
                        UserMapDefaultEntryHolder.defaultEntry,
                        2);
        unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until the first call, and the message never changes afterwards, so the
     * cached total stays valid.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Example: appId 5 adds 2 bytes, one for tag 8 and one for the varint 5.
        if (appId_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(1, appId_);
        }
        // Each pair is measured as a field 2 entry message. For example, {1:2} is a 4-byte entry
        // (tag 8, value 1, tag 16, value 2) plus 1 tag byte and 1 length byte, giving 6.
        for (Map.Entry<Long, Long> entry
                : internalGetUserMap().getMap().entrySet()) {
            com.google.protobuf.MapEntry<Long, Long>
                    userMap = UserMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream
                    .computeMessageSize(2, userMap);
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
        // Other types go to the superclass comparison, which works through descriptors and fields
        // rather than returning false at once.
        if (!(obj instanceof DeleteHistoryPush)) {
            return super.equals(obj);
        }
        DeleteHistoryPush other = (DeleteHistoryPush) obj;

        // The app id, the map contents and the unknown fields must all match for two messages to
        // be equal.
        if (getAppId()
                != other.getAppId()) return false;
        if (!internalGetUserMap().equals(
                other.internalGetUserMap())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @SuppressWarnings("unchecked")
    @Override
    public int hashCode() {
        // 0 means not yet computed. A hash that really comes out as 0 is simply recomputed on each
        // call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + APPID_FIELD_NUMBER;
        // appId is mixed in even when it is 0, which matches equals treating 0 as an ordinary
        // value.
        hash = (53 * hash) + getAppId();
        // The map is mixed in only when non-empty, so an absent map and an empty one hash alike,
        // just as they compare equal.
        if (!internalGetUserMap().getMap().isEmpty()) {
            hash = (37 * hash) + USERMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetUserMap().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static DeleteHistoryPush parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteHistoryPush parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteHistoryPush parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteHistoryPush parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static DeleteHistoryPush parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static DeleteHistoryPush parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads let the IOException through unwrapped instead of turning it into
     * InvalidProtocolBufferException.
     */
    public static DeleteHistoryPush parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DeleteHistoryPush parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes, so several messages can
     * share one stream. At a clean end of stream the parser returns null.
     */
    public static DeleteHistoryPush parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static DeleteHistoryPush parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static DeleteHistoryPush parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static DeleteHistoryPush parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public DeleteHistoryPush.Builder newBuilderForType() {
        return newBuilder();
    }

    public static DeleteHistoryPush.Builder newBuilder() {
        // The default instance's toBuilder returns a fresh empty Builder without a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(
            DeleteHistoryPush prototype) {
        // Starts empty and then merges the prototype, so its non-zero appId, map entries and
        // unknown fields are copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public DeleteHistoryPush.Builder toBuilder() {
        // For any other instance, the new Builder is filled through mergeFrom, which skips a zero
        // appId, so a round trip still keeps 0.
        return this == DEFAULT_INSTANCE
                ? new DeleteHistoryPush.Builder() : new DeleteHistoryPush.Builder().mergeFrom(this);
    }

    @Override
    protected DeleteHistoryPush.Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged whenever this nested builder changes.
        DeleteHistoryPush.Builder builder = new DeleteHistoryPush.Builder(parent);
        return builder;
    }

    public static DeleteHistoryPush getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<DeleteHistoryPush> parser() {
        return PARSER;
    }

    @Override
    public Parser<DeleteHistoryPush> getParserForType() {
        return PARSER;
    }

    @Override
    public DeleteHistoryPush getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.extra.DeleteHistoryPush}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<DeleteHistoryPush.Builder> implements
            DeleteHistoryPushOrBuilder {
        private int bitField0_;

        private int appId_;

        /**
         * Can point at the same map field as a built message. internalGetMutableUserMap copies it
         * before any write once buildPartial has frozen it.
         */
        private MapField<Long, Long> userMap_;

        // Construct using com.alritra.chat.protobuf.extra.DeleteHistoryPush.newBuilder()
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
            return Misc.internal_static_protobuf_DeleteHistoryPush_descriptor;
        }

        /**
         * Read-only map lookup for reflection. Field 2 is the only map field here.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(
                int number) {
            switch (number) {
                case 2:
                    return internalGetUserMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        /**
         * Writable counterpart used by reflection setters. It goes through the copy-on-write path,
         * so a built message is never changed.
         */
        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 2:
                    return internalGetMutableUserMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Misc.internal_static_protobuf_DeleteHistoryPush_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            DeleteHistoryPush.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (DeleteHistoryPush.alwaysUseFieldBuilders) {
            }
        }

        /**
         * super.clear resets unknown fields. The map is emptied through the mutable path so a map
         * shared with a built message is copied and not cleared in place.
         */
        @Override
        public DeleteHistoryPush.Builder clear() {
            super.clear();
            appId_ = 0;

            internalGetMutableUserMap().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Misc.internal_static_protobuf_DeleteHistoryPush_descriptor;
        }

        @Override
        public DeleteHistoryPush getDefaultInstanceForType() {
            return DeleteHistoryPush.getDefaultInstance();
        }

        /**
         * isInitialized is always true for this type, so build never throws the uninitialized
         * exception.
         */
        @Override
        public DeleteHistoryPush build() {
            DeleteHistoryPush result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies appId and hands over the map field without copying it. makeImmutable freezes it
         * for the new message, and any later builder write copies it first.
         */
        @Override
        public DeleteHistoryPush buildPartial() {
            DeleteHistoryPush result = new DeleteHistoryPush(this);
            result.appId_ = appId_;
            result.userMap_ = internalGetUserMap();
            result.userMap_.makeImmutable();
            // onBuilt lets the base builder know a message has been produced from its current
            // state.
            onBuilt();
            return result;
        }

        @Override
        public DeleteHistoryPush.Builder clone() {
            return super.clone();
        }

        @Override
        public DeleteHistoryPush.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public DeleteHistoryPush.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public DeleteHistoryPush.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public DeleteHistoryPush.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public DeleteHistoryPush.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Messages of this exact type take the field-aware merge below. Any other message goes
         * through the descriptor-based merge in the superclass.
         */
        @Override
        public DeleteHistoryPush.Builder mergeFrom(Message other) {
            if (other instanceof DeleteHistoryPush) {
                return mergeFrom((DeleteHistoryPush) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging the default instance changes nothing, so it returns at once without calling
         * onChanged.
         */
        public DeleteHistoryPush.Builder mergeFrom(DeleteHistoryPush other) {
            if (other == DeleteHistoryPush.getDefaultInstance())
                return this;
            // A zero appId in other counts as unset and never overwrites the builder's value.
            if (other.getAppId() != 0) {
                setAppId(other.getAppId());
            }
            // Keys in both maps take other's value. For example, builder {1:10} merged with {1:20,
            // 2:30} becomes {1:20, 2:30}.
            internalGetMutableUserMap().mergeFrom(
                    other.internalGetUserMap());
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it into this builder rather than
         * replacing the builder's contents.
         */
        @Override
        public DeleteHistoryPush.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            DeleteHistoryPush parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partly parsed message is pulled from the exception so the finally
                // block can still merge whatever was read.
                parsedMessage = (DeleteHistoryPush) e.getUnfinishedMessage();
                // Rethrows the original IOException when the parse error was wrapping one.
                throw e.unwrapIOException();
            } finally {
                // parsedMessage stays null only if no message, complete or partial, was produced,
                // and then nothing is merged.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <pre>
         * 应用id
         * </pre>
         *
         * <code>int32 appId = 1;</code>
         */
        @Override
        public int getAppId() {
            return appId_;
        }

        /**
         * <pre>
         * 应用id
         * </pre>
         *
         * <code>int32 appId = 1;</code>
         */
        public DeleteHistoryPush.Builder setAppId(int value) {

            // onChanged tells a parent builder about the edit. Any int is accepted, and 0 is
            // written as absent.
            appId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 应用id
         * </pre>
         *
         * <code>int32 appId = 1;</code>
         */
        public DeleteHistoryPush.Builder clearAppId() {

            appId_ = 0;
            onChanged();
            return this;
        }

        /**
         * Read path only: it never creates or copies the map, so reads do not touch the map field
         * shared with a built message.
         */
        private MapField<Long, Long>
        internalGetUserMap() {
            if (userMap_ == null) {
                return MapField.emptyMapField(
                        UserMapDefaultEntryHolder.defaultEntry);
            }
            return userMap_;
        }

        /**
         * Every write path passes through here. It signals a change first, creates the map field
         * on first use and copies a frozen map field before returning it for edits.
         */
        private MapField<Long, Long>
        internalGetMutableUserMap() {
            onChanged();
            if (userMap_ == null) {
                userMap_ = MapField.newMapField(
                        UserMapDefaultEntryHolder.defaultEntry);
            }
            // After buildPartial the field is frozen and shared with the built message, so it is
            // copied here to keep that message unchanged.
            if (!userMap_.isMutable()) {
                userMap_ = userMap_.copy();
            }
            return userMap_;
        }

        @Override
        public int getUserMapCount() {
            return internalGetUserMap().getMap().size();
        }

        /**
         * <code>map&lt;int64, int64&gt; userMap = 2;</code>
         */
        @Override
        public boolean containsUserMap(
                long key) {


            return internalGetUserMap().getMap().containsKey(key);
        }

        /**
         * Use {@link #getUserMapMap()} instead.
         */
        @Deprecated
        @Override
        public Map<Long, Long> getUserMap() {
            return getUserMapMap();
        }

        /**
         * <code>map&lt;int64, int64&gt; userMap = 2;</code>
         */
        @Override

        public Map<Long, Long> getUserMapMap() {
            return internalGetUserMap().getMap();
        }

        /**
         * <code>map&lt;int64, int64&gt; userMap = 2;</code>
         */
        @Override

        public long getUserMapOrDefault(
                long key,
                long defaultValue) {

            Map<Long, Long> map =
                    internalGetUserMap().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <code>map&lt;int64, int64&gt; userMap = 2;</code>
         */
        @Override

        public long getUserMapOrThrow(
                long key) {

            Map<Long, Long> map =
                    internalGetUserMap().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        /**
         * Clears through the writable copy, so a message built earlier keeps its entries.
         */
        public DeleteHistoryPush.Builder clearUserMap() {
            internalGetMutableUserMap().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <code>map&lt;int64, int64&gt; userMap = 2;</code>
         */

        public DeleteHistoryPush.Builder removeUserMap(
                long key) {

            // Removing a key that is absent leaves the map as it was but still counts as a change.
            internalGetMutableUserMap().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<Long, Long>
        getMutableUserMap() {
            // Hands out the live mutable map, so edits through it take effect in this builder
            // without passing through the named put or remove methods.
            return internalGetMutableUserMap().getMutableMap();
        }

        /**
         * <code>map&lt;int64, int64&gt; userMap = 2;</code>
         */
        public DeleteHistoryPush.Builder putUserMap(
                long key,
                long value) {

            // An existing key is replaced. For example, putUserMap(3, 4) and then putUserMap(3, 9)
            // leaves 3 mapped to 9.
            internalGetMutableUserMap().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * <code>map&lt;int64, int64&gt; userMap = 2;</code>
         */

        public DeleteHistoryPush.Builder putAllUserMap(
                Map<Long, Long> values) {
            // Every pair of values is copied in, and keys already present take the new values.
            internalGetMutableUserMap().getMutableMap()
                    .putAll(values);
            return this;
        }

        @Override
        public final DeleteHistoryPush.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final DeleteHistoryPush.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Holds the entry prototype in its own nested class, so it is created on first use of the map
     * field. Parsing, writing, sizing and empty-map creation all rely on it.
     */
    private static final class UserMapDefaultEntryHolder {
        /**
         * The entry prototype describes int64 keys and int64 values, both defaulting to 0L, and
         * uses the map entry descriptor for field 2.
         */
        static final MapEntry<
                Long, Long> defaultEntry =
                MapEntry
                        .<Long, Long>newDefaultInstance(
                                Misc.internal_static_protobuf_DeleteHistoryPush_UserMapEntry_descriptor,
                                WireFormat.FieldType.INT64,
                                0L,
                                WireFormat.FieldType.INT64,
                                0L);
    }
}

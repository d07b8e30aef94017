/*
 * Holds an int64 owner, an int32 status, a repeated int64 admins list and an int64-to-string
 * nicknames map as an immutable protocol buffers message, with a mutable Builder to assemble it.
 * Instances come either from the Builder, whose setters fill fields before build or buildPartial,
 * or from the static PARSER, whose parsePartialFrom runs the streaming constructor over wire tags.
 * Both paths freeze the admin list, and the Builder's path freezes the nickname map too. writeTo
 * depends on getSerializedSize having run first, because that call caches the packed admin byte
 * count the write emits. A builder and the message it built share the admin list and nickname map
 * until the builder next mutates them, at which point it copies them first.
 */
package com.alritra.chat.protobuf.channel;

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

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Protobuf type {@code com.alritra.chat.protobuf.channel.GroupExtra}
 */
public final class GroupExtra extends GeneratedMessageV3
        implements GroupExtraOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use GroupExtra.newBuilder() to construct.
    private GroupExtra(GeneratedMessageV3.Builder<?> builder) {
        // Only sets up superclass state; buildPartial assigns owner_, status_, admins_ and
        // nicknames_ right after this constructor returns.
        super(builder);
    }

    private GroupExtra() {
        // Starting from the shared empty list means getters never see null, even for a message
        // parsed from input with no admin tags. nicknames_ is left null on purpose, and
        // internalGetNicknames substitutes an empty map for it.
        admins_ = emptyLongList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new GroupExtra();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private GroupExtra(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Calls the no-arg constructor first so that admins_ starts as the empty list before any
        // tag is read.
        this();
        // The registry is rejected before any byte is consumed, so a null argument leaves the
        // input stream untouched.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that admins_ was replaced by a fresh list during this parse, and bit 0x2
        // that nicknames_ was created. Each field is replaced at most once, so later tags for the
        // same field append rather than reset.
        int mutable_bitField0_ = 0;
        // Tags this message does not recognise are gathered here and attached in the finally
        // block, so they survive re-serialisation.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Each tag is the field number shifted left three bits ORed with the wire type.
                // readTag returns 0 at end of input, which stops the loop.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 is field 1 with wire type 0 (varint), which is the owner.
                    case 8: {

                        owner_ = input.readInt64();
                        break;
                    }
                    // 16 is field 2 with wire type 0, which is the status.
                    case 16: {

                        status_ = input.readInt32();
                        break;
                    }
                    // 800 is field 100 with wire type 0: one unpacked admin value per tag, and
                    // each repeated tag appends another element.
                    case 800: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            admins_ = newLongList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        admins_.addLong(input.readInt64());
                        break;
                    }
                    // 802 is field 100 with wire type 2, the packed form: a byte length followed
                    // by back-to-back varints. pushLimit confines reads to that length; for
                    // example, length 3 holding 5 (1 byte) and 300 (2 bytes) yields two elements.
                    // Packed and unpacked forms may both appear in one message and append in
                    // arrival order.
                    case 802: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // A fresh list is made only when none exists yet and the payload is
                        // non-empty, so an empty packed run keeps the shared empty list.
                        if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                            admins_ = newLongList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            admins_.addLong(input.readInt64());
                        }
                        // Restores the enclosing limit so that tags after the packed run are read
                        // normally.
                        input.popLimit(limit);
                        break;
                    }
                    // 810 is field 101 with wire type 2. Each entry arrives as a nested message
                    // carrying a key and a value, and put means a later entry with the same key
                    // replaces an earlier one.
                    case 810: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            nicknames_ = MapField.newMapField(
                                    NicknamesDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000002;
                        }
                        MapEntry<Long, String>
                                nicknames = input.readMessage(
                                NicknamesDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        nicknames_.getMutableMap().put(
                                nicknames.getKey(), nicknames.getValue());
                        break;
                    }
                    default: {
                        // parseUnknownField stores the field and returns false only on an
                        // end-group tag, which ends this message.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can recover the fields read before the
            // failure; Builder.mergeFrom relies on this.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Any other I/O failure is wrapped so callers see one exception type with the partial
            // message attached.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Only a list this parse created is frozen; the
            // shared default list is never touched.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                admins_.makeImmutable();
            }
            // Unknown fields are stored even when parsing failed, so the unfinished message
            // carries them too.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return Channel.internal_static_protobuf_GroupExtra_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected MapField internalGetMapField(
            int number) {
        // Reflection looks up map fields by number; 101 is the only map here, and any other number
        // throws.
        switch (number) {
            case 101:
                return internalGetNicknames();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is initialised on first use and is what reflective get/set operations
        // go through.
        return Channel.internal_static_protobuf_GroupExtra_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        GroupExtra.class, Builder.class);
    }

    public static final int OWNER_FIELD_NUMBER = 1;
    /**
     * 0 doubles as "not set": writeTo omits it and getSerializedSize counts nothing for it.
     */
    private long owner_;

    /**
     * <pre>
     * 群主玩家id
     * </pre>
     *
     * <code>int64 owner = 1;</code>
     *
     * @return The owner.
     */
    @Override
    public long getOwner() {
        return owner_;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    /**
     * Same zero-means-absent rule as owner_.
     */
    private int status_;

    /**
     * <pre>
     * 群组状态
     * </pre>
     *
     * <code>int32 status = 2;</code>
     *
     * @return The status.
     */
    @Override
    public int getStatus() {
        return status_;
    }

    public static final int ADMINS_FIELD_NUMBER = 100;
    /**
     * Never null. After parsing it is either the shared empty list or a list frozen in the finally
     * block.
     */
    private Internal.LongList admins_;

    /**
     * <pre>
     * 群管理员列表
     * </pre>
     *
     * <code>repeated int64 admins = 100;</code>
     *
     * @return A list containing the admins.
     */
    @Override
    public List<Long>
    getAdminsList() {
        // Returns the backing list itself, without copying.
        return admins_;
    }

    /**
     * <pre>
     * 群管理员列表
     * </pre>
     *
     * <code>repeated int64 admins = 100;</code>
     *
     * @return The count of admins.
     */
    public int getAdminsCount() {
        // Reads the size straight from the backing list, with no boxing.
        return admins_.size();
    }

    /**
     * <pre>
     * 群管理员列表
     * </pre>
     *
     * <code>repeated int64 admins = 100;</code>
     *
     * @param index The index of the element to return.
     * @return The admins at the given index.
     */
    public long getAdmins(int index) {
        return admins_.getLong(index);
    }

    /**
     * Byte count of the packed admin payload, excluding its tag and length prefix.
     * getSerializedSize sets it and writeTo reads it; -1 until the size is first computed.
     */
    private int adminsMemoizedSerializedSize = -1;

    public static final int NICKNAMES_FIELD_NUMBER = 101;

    private static final class NicknamesDefaultEntryHolder {
        /**
         * A template entry with key 0L and value "" that supplies the types, descriptor and parser
         * for every nickname entry. Keeping it in a nested class defers creating it until first
         * use of the map.
         */
        static final MapEntry<Long, String> defaultEntry =
                MapEntry.<Long, String>newDefaultInstance(
                        Channel.internal_static_protobuf_GroupExtra_NicknamesEntry_descriptor,
                        WireFormat.FieldType.INT64,
                        0L,
                        WireFormat.FieldType.STRING,
                        "");
    }

    @SuppressWarnings("serial")
    private MapField<Long, String> nicknames_;

    private MapField<Long, String> internalGetNicknames() {
        // A null field is answered with an empty read-only map field, so every reader can skip the
        // null check.
        if (nicknames_ == null) {
            return MapField.emptyMapField(
                    NicknamesDefaultEntryHolder.defaultEntry);
        }
        return nicknames_;
    }

    public int getNicknamesCount() {
        return internalGetNicknames().getMap().size();
    }

    /**
     * <pre>
     * 群昵称列表(key为玩家id，value为群内昵称)
     * </pre>
     *
     * <code>map&lt;int64, string&gt; nicknames = 101;</code>
     */
    @Override
    public boolean containsNicknames(
            long key) {

        // Lookup is by primitive key, boxed for the map, so a caller never passes null.
        return internalGetNicknames().getMap().containsKey(key);
    }

    /**
     * Use {@link #getNicknamesMap()} instead.
     */
    @Override
    @Deprecated
    public Map<Long, String> getNicknames() {
        return getNicknamesMap();
    }

    /**
     * <pre>
     * 群昵称列表(key为玩家id，value为群内昵称)
     * </pre>
     *
     * <code>map&lt;int64, string&gt; nicknames = 101;</code>
     */
    @Override
    public Map<Long, String> getNicknamesMap() {
        return internalGetNicknames().getMap();
    }

    /**
     * <pre>
     * 群昵称列表(key为玩家id，value为群内昵称)
     * </pre>
     *
     * <code>map&lt;int64, string&gt; nicknames = 101;</code>
     */
    @Override
    public String getNicknamesOrDefault(
            long key,
            String defaultValue) {

        Map<Long, String> map =
                internalGetNicknames().getMap();
        // Uses containsKey rather than a null check to decide absence. For example, with {7:"ab"},
        // key 8 returns defaultValue.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    /**
     * <pre>
     * 群昵称列表(key为玩家id，value为群内昵称)
     * </pre>
     *
     * <code>map&lt;int64, string&gt; nicknames = 101;</code>
     */
    @Override
    public String getNicknamesOrThrow(
            long key) {

        Map<Long, String> map =
                internalGetNicknames().getMap();
        if (!map.containsKey(key)) {
            // A missing key throws IllegalArgumentException with no message, rather than returning
            // null.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * -1 means not yet checked, 0 means not initialised and 1 means initialised.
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

        // There are no required fields to verify, so the first call stores 1 and every later call
        // returns true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // Must run before anything is written: it fills adminsMemoizedSerializedSize, the length
        // prefix written below. Without it, the prefix would be whatever value the field held
        // before.
        getSerializedSize();
        // Zero scalars are skipped, so a zero owner and an unset owner serialise to identical
        // bytes.
        if (owner_ != 0L) {
            output.writeInt64(1, owner_);
        }
        if (status_ != 0) {
            output.writeInt32(2, status_);
        }
        // The packed form writes tag 802, then the payload length, then each value with no
        // per-element tag. For [5, 300] the output is 2 tag bytes, length 3, then 1 byte and 2
        // bytes.
        if (getAdminsList().size() > 0) {
            output.writeUInt32NoTag(802);
            output.writeUInt32NoTag(adminsMemoizedSerializedSize);
        }
        // For an empty list this loop runs zero times, matching the skipped tag and length above.
        for (int i = 0; i < admins_.size(); i++) {
            output.writeInt64NoTag(admins_.getLong(i));
        }
        // Each nickname is written as its own entry message under field 101, in the map's
        // iteration order.
        GeneratedMessageV3
                .serializeLongMapTo(
                        output,
                        internalGetNicknames(),
                        NicknamesDefaultEntryHolder.defaultEntry,
                        101);
        // Unknown fields go last so that unrecognised data read in round-trips unchanged.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. The message cannot change after construction, so the first
        // result is cached and reused.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // For example, an owner of 300 costs 1 tag byte plus 2 varint bytes, 3 in all. A negative
        // owner takes 10 varint bytes.
        if (owner_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(1, owner_);
        }
        if (status_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, status_);
        }
        {
            // Sums only the varint lengths of the values; the tag and length prefix are added once
            // below.
            int dataSize = 0;
            for (int i = 0; i < admins_.size(); i++) {
                dataSize += com.google.protobuf.CodedOutputStream
                        .computeInt64SizeNoTag(admins_.getLong(i));
            }
            size += dataSize;
            if (!getAdminsList().isEmpty()) {
                // Tag 802 exceeds 127, so it needs two varint bytes. For [5, 300], dataSize is 3,
                // and the total is 2 + 1 length byte + 3 = 6.
                size += 2;
                size += com.google.protobuf.CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
            }
            // Stored even when it is 0, so writeTo always reads a value from this same
            // computation.
            adminsMemoizedSerializedSize = dataSize;
        }
        for (Map.Entry<Long, String> entry : internalGetNicknames().getMap().entrySet()) {
            // A temporary entry is built purely to measure it. For key 7 and value "ab", the body
            // is 2 bytes for the key and 4 for the value; adding 2 tag bytes for field 101 and 1
            // length byte gives 9.
            com.google.protobuf.MapEntry<Long, String> nicknames__ = NicknamesDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(101, nicknames__);
        }
        // Unknown fields count toward the size because writeTo emits them.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other type are handed to the superclass comparison instead of returning
        // false directly.
        if (!(obj instanceof GroupExtra)) {
            return super.equals(obj);
        }
        GroupExtra other = (GroupExtra) obj;

        // Plain value comparison: an unset owner and an explicit 0 compare equal, consistent with
        // how both serialise.
        if (getOwner()
                != other.getOwner()) {
            return false;
        }
        if (getStatus()
                != other.getStatus()) {
            return false;
        }
        if (!getAdminsList()
                .equals(other.getAdminsList())) {
            return false;
        }
        // Compares the map fields as wholes.
        if (!internalGetNicknames().equals(
                other.internalGetNicknames())) {
            return false;
        }
        // Two messages with equal known fields but different unrecognised data are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to work out to 0 is recomputed on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Folds in the descriptor, then each field number followed by its value. Owner and status
        // are always mixed in, even when zero, while admins and nicknames contribute only when
        // non-empty.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + OWNER_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getOwner());
        hash = (37 * hash) + STATUS_FIELD_NUMBER;
        hash = (53 * hash) + getStatus();
        if (getAdminsCount() > 0) {
            hash = (37 * hash) + ADMINS_FIELD_NUMBER;
            hash = (53 * hash) + getAdminsList().hashCode();
        }
        if (!internalGetNicknames().getMap().isEmpty()) {
            hash = (37 * hash) + NICKNAMES_FIELD_NUMBER;
            hash = (53 * hash) + internalGetNicknames().hashCode();
        }
        // Unknown fields are mixed in last, mirroring their part in equals.
        hash = (29 * hash) + unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static GroupExtra parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte[] overloads all delegate to PARSER and report
        // malformed input as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static GroupExtra parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupExtra parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupExtra parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupExtra parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static GroupExtra parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static GroupExtra parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream overloads read to end of stream and surface underlying read errors as plain
        // IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GroupExtra parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static GroupExtra parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Reads a varint length first, then exactly that many bytes, so several messages can
        // follow one another in a single stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static GroupExtra parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static GroupExtra parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static GroupExtra parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder yields an empty Builder without running a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(GroupExtra prototype) {
        // Copies the prototype through mergeFrom, which skips zero scalars; these are the defaults
        // anyway, so the result matches the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity test against DEFAULT_INSTANCE avoids a pointless merge of all-default
        // fields.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent through onChanged.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.channel.GroupExtra}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.channel.GroupExtra)
            GroupExtraOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Channel.internal_static_protobuf_GroupExtra_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMapField(
                int number) {
            switch (number) {
                case 101:
                    return internalGetNicknames();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected MapField internalGetMutableMapField(
                int number) {
            // Unlike internalGetMapField, this path returns a map that is private to the builder
            // and may be changed, copying it first if it is shared.
            switch (number) {
                case 101:
                    return internalGetMutableNicknames();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Channel.internal_static_protobuf_GroupExtra_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            GroupExtra.class, Builder.class);
        }

        // Construct using GroupExtra.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GroupExtra.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Resets every field to its default. The admin bit is cleared because admins_ is now
            // the shared empty list, so the next add copies it.
            owner_ = 0L;

            status_ = 0;

            admins_ = emptyLongList();
            bitField0_ = (bitField0_ & ~0x00000001);
            // Clears through the mutable accessor, which copies a map shared with a built message
            // first, so that message keeps its entries.
            internalGetMutableNicknames().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Channel.internal_static_protobuf_GroupExtra_descriptor;
        }

        @Override
        public GroupExtra getDefaultInstanceForType() {
            return GroupExtra.getDefaultInstance();
        }

        @Override
        public GroupExtra build() {
            // isInitialized on the message returns true in every path shown, so build returns the
            // same result as buildPartial.
            GroupExtra result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public GroupExtra buildPartial() {
            // Hands state to the new message by reference rather than by copy; the steps below
            // freeze what is shared.
            GroupExtra result = new GroupExtra(this);
            result.owner_ = owner_;
            result.status_ = status_;
            // Freezes the builder's own list and clears the bit, so builder and message now share
            // it. The next builder mutation copies it through ensureAdminsIsMutable, leaving the
            // message unchanged.
            if (((bitField0_ & 0x00000001) != 0)) {
                admins_.makeImmutable();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.admins_ = admins_;
            // The map is shared and frozen in the same way; internalGetMutableNicknames copies it
            // before the next builder change.
            result.nicknames_ = internalGetNicknames();
            result.nicknames_.makeImmutable();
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
            // Messages of this type take the typed merge; any other Message goes through the
            // superclass's descriptor-driven merge.
            if (other instanceof GroupExtra) {
                return mergeFrom((GroupExtra) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(GroupExtra other) {
            // Merging the default instance can change nothing, so it returns early.
            if (other == GroupExtra.getDefaultInstance()) {
                return this;
            }
            // Non-zero scalars in other overwrite, and zero ones leave the builder's value alone.
            // For example, a builder owner of 5 merged with other's 0 stays 5.
            if (other.getOwner() != 0L) {
                setOwner(other.getOwner());
            }
            if (other.getStatus() != 0) {
                setStatus(other.getStatus());
            }
            // Admin lists concatenate: [1] merged with [2, 3] gives [1, 2, 3]. When the builder's
            // list is empty, it adopts other's list by reference and clears the bit, so any copy
            // waits until the next mutation.
            if (!other.admins_.isEmpty()) {
                if (admins_.isEmpty()) {
                    admins_ = other.admins_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureAdminsIsMutable();
                    admins_.addAll(other.admins_);
                }
                onChanged();
            }
            // Entries from other replace any builder entries with the same key.
            internalGetMutableNicknames().mergeFrom(
                    other.internalGetNicknames());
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
                throws java.io.IOException {
            GroupExtra parsedMessage = null;
            try {
                // Parses into a separate message first, then merges it in the finally block, so
                // fields read before a failure still reach the builder before the exception
                // propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (GroupExtra) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when one caused the failure, otherwise the
                // parse exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 is set while admins_ is a mutable list owned only by this builder.
         */
        private int bitField0_;

        private long owner_;

        /**
         * <pre>
         * 群主玩家id
         * </pre>
         *
         * <code>int64 owner = 1;</code>
         *
         * @return The owner.
         */
        @Override
        public long getOwner() {
            return owner_;
        }

        /**
         * <pre>
         * 群主玩家id
         * </pre>
         *
         * <code>int64 owner = 1;</code>
         *
         * @param value The owner to set.
         * @return This builder for chaining.
         */
        public Builder setOwner(long value) {

            // Accepts any value, including 0, which on the wire is indistinguishable from
            // clearing.
            owner_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 群主玩家id
         * </pre>
         *
         * <code>int64 owner = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOwner() {

            owner_ = 0L;
            onChanged();
            return this;
        }

        private int status_;

        /**
         * <pre>
         * 群组状态
         * </pre>
         *
         * <code>int32 status = 2;</code>
         *
         * @return The status.
         */
        @Override
        public int getStatus() {
            return status_;
        }

        /**
         * <pre>
         * 群组状态
         * </pre>
         *
         * <code>int32 status = 2;</code>
         *
         * @param value The status to set.
         * @return This builder for chaining.
         */
        public Builder setStatus(int value) {

            status_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 群组状态
         * </pre>
         *
         * <code>int32 status = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStatus() {

            status_ = 0;
            onChanged();
            return this;
        }

        private Internal.LongList admins_ = emptyLongList();

        private void ensureAdminsIsMutable() {
            // Copy-on-write: copies once, then the set bit skips further copies until buildPartial
            // or clearAdmins hands the list off again.
            if (!((bitField0_ & 0x00000001) != 0)) {
                admins_ = mutableCopy(admins_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * <pre>
         * 群管理员列表
         * </pre>
         *
         * <code>repeated int64 admins = 100;</code>
         *
         * @return A list containing the admins.
         */
        @Override
        public List<Long>
        getAdminsList() {
            // A list the builder owns is wrapped read-only so callers cannot change it without
            // onChanged running. With the bit clear, admins_ is the empty default or a list shared
            // with a message, and is returned as is.
            return ((bitField0_ & 0x00000001) != 0) ?
                    Collections.unmodifiableList(admins_) : admins_;
        }

        /**
         * <pre>
         * 群管理员列表
         * </pre>
         *
         * <code>repeated int64 admins = 100;</code>
         *
         * @return The count of admins.
         */
        public int getAdminsCount() {
            return admins_.size();
        }

        /**
         * <pre>
         * 群管理员列表
         * </pre>
         *
         * <code>repeated int64 admins = 100;</code>
         *
         * @param index The index of the element to return.
         * @return The admins at the given index.
         */
        public long getAdmins(int index) {
            return admins_.getLong(index);
        }

        /**
         * <pre>
         * 群管理员列表
         * </pre>
         *
         * <code>repeated int64 admins = 100;</code>
         *
         * @param index The index to set the value at.
         * @param value The admins to set.
         * @return This builder for chaining.
         */
        public Builder setAdmins(
                int index, long value) {

            ensureAdminsIsMutable();
            admins_.setLong(index, value);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 群管理员列表
         * </pre>
         *
         * <code>repeated int64 admins = 100;</code>
         *
         * @param value The admins to add.
         * @return This builder for chaining.
         */
        public Builder addAdmins(long value) {

            ensureAdminsIsMutable();
            admins_.addLong(value);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 群管理员列表
         * </pre>
         *
         * <code>repeated int64 admins = 100;</code>
         *
         * @param values The admins to add.
         * @return This builder for chaining.
         */
        public Builder addAllAdmins(
                Iterable<? extends Long> values) {
            ensureAdminsIsMutable();
            // Appends the elements in iteration order onto the list made private by the call
            // above.
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, admins_);
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 群管理员列表
         * </pre>
         *
         * <code>repeated int64 admins = 100;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAdmins() {
            // Swaps in the shared empty list instead of clearing in place, so a message built
            // earlier that shares the old list keeps its admins.
            admins_ = emptyLongList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        private MapField<Long, String> nicknames_;

        private MapField<Long, String> internalGetNicknames() {
            if (nicknames_ == null) {
                return MapField.emptyMapField(
                        NicknamesDefaultEntryHolder.defaultEntry);
            }
            return nicknames_;
        }

        private MapField<Long, String> internalGetMutableNicknames() {

            // Signals a change up front, because every caller of this method goes on to mutate the
            // map.
            onChanged();
            if (nicknames_ == null) {
                nicknames_ = MapField.newMapField(
                        NicknamesDefaultEntryHolder.defaultEntry);
            }
            // A map frozen by buildPartial is copied here, so changes never leak into messages
            // already built.
            if (!nicknames_.isMutable()) {
                nicknames_ = nicknames_.copy();
            }
            return nicknames_;
        }

        public int getNicknamesCount() {
            return internalGetNicknames().getMap().size();
        }

        /**
         * <pre>
         * 群昵称列表(key为玩家id，value为群内昵称)
         * </pre>
         *
         * <code>map&lt;int64, string&gt; nicknames = 101;</code>
         */
        @Override
        public boolean containsNicknames(
                long key) {

            return internalGetNicknames().getMap().containsKey(key);
        }

        /**
         * Use {@link #getNicknamesMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Long, String> getNicknames() {
            return getNicknamesMap();
        }

        /**
         * <pre>
         * 群昵称列表(key为玩家id，value为群内昵称)
         * </pre>
         *
         * <code>map&lt;int64, string&gt; nicknames = 101;</code>
         */
        @Override
        public Map<Long, String> getNicknamesMap() {
            return internalGetNicknames().getMap();
        }

        /**
         * <pre>
         * 群昵称列表(key为玩家id，value为群内昵称)
         * </pre>
         *
         * <code>map&lt;int64, string&gt; nicknames = 101;</code>
         */
        @Override
        public String getNicknamesOrDefault(
                long key,
                String defaultValue) {

            Map<Long, String> map =
                    internalGetNicknames().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        /**
         * <pre>
         * 群昵称列表(key为玩家id，value为群内昵称)
         * </pre>
         *
         * <code>map&lt;int64, string&gt; nicknames = 101;</code>
         */
        @Override
        public String getNicknamesOrThrow(
                long key) {

            Map<Long, String> map =
                    internalGetNicknames().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearNicknames() {
            // Works on the builder's private copy, so previously built messages keep their
            // nicknames.
            internalGetMutableNicknames().getMutableMap()
                    .clear();
            return this;
        }

        /**
         * <pre>
         * 群昵称列表(key为玩家id，value为群内昵称)
         * </pre>
         *
         * <code>map&lt;int64, string&gt; nicknames = 101;</code>
         */

        public Builder removeNicknames(
                long key) {

            // Removing a key that is absent leaves the map unchanged.
            internalGetMutableNicknames().getMutableMap()
                    .remove(key);
            return this;
        }

        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<Long, String> getMutableNicknames() {
            // Exposes the builder's private map directly, so writes through it bypass the
            // null-value check in putNicknames.
            return internalGetMutableNicknames().getMutableMap();
        }

        /**
         * <pre>
         * 群昵称列表(key为玩家id，value为群内昵称)
         * </pre>
         *
         * <code>map&lt;int64, string&gt; nicknames = 101;</code>
         */
        public Builder putNicknames(
                long key,
                String value) {

            // A null value is rejected before the map is touched; the key is a primitive long and
            // cannot be null.
            if (value == null) {
                throw new NullPointerException("map value");
            }

            internalGetMutableNicknames().getMutableMap()
                    .put(key, value);
            return this;
        }

        /**
         * <pre>
         * 群昵称列表(key为玩家id，value为群内昵称)
         * </pre>
         *
         * <code>map&lt;int64, string&gt; nicknames = 101;</code>
         */

        public Builder putAllNicknames(
                Map<Long, String> values) {
            // Existing keys are overwritten by the incoming values.
            internalGetMutableNicknames().getMutableMap()
                    .putAll(values);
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

        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.channel.GroupExtra)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.channel.GroupExtra)
    private static final GroupExtra DEFAULT_INSTANCE;

    static {
        // The shared all-default instance: newBuilder starts from it, and mergeFrom and toBuilder
        // compare against it by identity.
        DEFAULT_INSTANCE = new GroupExtra();
    }

    public static GroupExtra getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<GroupExtra>
            PARSER = new AbstractParser<GroupExtra>() {
        @Override
        public GroupExtra parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Each parse runs the streaming constructor on the given input; the inherited
            // parseFrom methods call this and then check initialisation.
            return new GroupExtra(input, extensionRegistry);
        }
    };

    public static Parser<GroupExtra> parser() {
        // Lets other code parse this type without going through the static parseFrom overloads.
        return PARSER;
    }

    @Override
    public Parser<GroupExtra> getParserForType() {
        return PARSER;
    }

    @Override
    public GroupExtra getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

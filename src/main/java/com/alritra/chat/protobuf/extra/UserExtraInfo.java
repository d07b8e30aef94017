/*
 * Holds a user's extra display settings: three optional scalars (two int32 values, fields 1 and 2,
 * and a bool, field 3) and two repeated lists of UserBadge messages (fields 4 and 5). Bytes enter
 * through the static parseFrom methods, which go to PARSER and then the private stream
 * constructor. That constructor reads tags, records which scalars were present in bitField0_, and
 * freezes the lists when it finishes. Builder collects values the same way and copies them into a
 * new instance in buildPartial. writeTo and getSerializedSize emit only present scalars, then
 * every list element, then unknown fields; the size and hash code are cached after the first call.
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
import com.google.protobuf.Internal;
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
 * Protobuf type {@code com.alritra.chat.protobuf.extra.UserExtraInfo}
 */
public final class UserExtraInfo extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.extra.UserExtraInfo)
        UserExtraInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use UserExtraInfo.newBuilder() to construct.
    private UserExtraInfo(GeneratedMessageV3.Builder<?> builder) {
        // Creates an empty shell for Builder.buildPartial. That method fills in the fields and
        // presence bits right after this call, so the shell is never seen half-built.
        super(builder);
    }

    /**
     * Starts both lists as the shared empty list, so the list getters never return null, even on
     * DEFAULT_INSTANCE or when the input has no badges.
     */
    private UserExtraInfo() {
        photoBadges_ = Collections.emptyList();
        nameBadges_ = Collections.emptyList();
    }

    /**
     * Hands the library a new empty message with the same starting state as the no-arg
     * constructor: no presence bits and empty lists.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new UserExtraInfo();
    }

    /**
     * Returns the unrecognised fields kept from parsing or copied in by the builder. writeTo
     * writes them back out after the known fields.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message from the stream in a single pass. Fields may arrive in any order and any
     * number of times. A repeated scalar tag overwrites the earlier value, while each badge tag
     * appends one element.
     */
    private UserExtraInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is passed on to every nested UserBadge read, so a null registry is rejected
        // before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Local bits 0x08 and 0x10 record whether the photo or name list has already been replaced
        // by a fresh ArrayList. The first badge of each kind therefore swaps out the shared empty
        // list exactly once.
        int mutable_bitField0_ = 0;
        com.google.protobuf.UnknownFieldSet.Builder unknownFields =
                com.google.protobuf.UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // A tag is (field number << 3) | wire type, so 8 = (1 << 3) | 0 is field 1 as
                    // a varint. Likewise, 16 is field 2 and 24 is field 3.
                    case 8: {
                        // The presence bit is set even when the value read is 0, so
                        // hasHeadBoxImageId can tell an explicit 0 from an absent field.
                        bitField0_ |= 0x00000001;
                        headBoxImageId_ = input.readInt32();
                        break;
                    }
                    case 16: {
                        bitField0_ |= 0x00000002;
                        messageBubbleId_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        bitField0_ |= 0x00000004;
                        isCustomHeadPic_ = input.readBool();
                        break;
                    }
                    // 34 = (4 << 3) | 2 is field 4 as a length-delimited entry. Each occurrence
                    // carries one encoded UserBadge.
                    case 34: {
                        // On the first photo badge the list is still the immutable shared empty
                        // list, so a new ArrayList must replace it before add can work.
                        if (!((mutable_bitField0_ & 0x00000008) != 0)) {
                            photoBadges_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        photoBadges_.add(
                                input.readMessage(UserBadge.parser(), extensionRegistry));
                        break;
                    }
                    // 42 = (5 << 3) | 2 is field 5. Name badges follow the same first-use swap as
                    // photo badges, using local bit 0x10.
                    case 42: {
                        if (!((mutable_bitField0_ & 0x00000010) != 0)) {
                            nameBadges_ = new ArrayList<>();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        nameBadges_.add(
                                input.readMessage(UserBadge.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // Any tag not matched above is stored in unknownFields so it survives a
                        // later writeTo. A false return from parseUnknownField ends the loop, just
                        // as tag 0 does.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception. Builder.mergeFrom uses it to
            // keep the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped the same way, so callers of PARSER see only
            // InvalidProtocolBufferException with the partial message attached.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Only lists that were actually replaced are wrapped. An untouched list is still the
            // shared empty list and needs no wrapper.
            if (((mutable_bitField0_ & 0x00000008) != 0)) {
                photoBadges_ = Collections.unmodifiableList(photoBadges_);
            }
            if (((mutable_bitField0_ & 0x00000010) != 0)) {
                nameBadges_ = Collections.unmodifiableList(nameBadges_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The schema descriptor is held as a static field of Extra. It is used in hashCode and by
     * reflection-based access.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return Extra.internal_static_protobuf_UserExtraInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // Supplies the reflection table that maps descriptor fields to this class's and Builder's
        // accessors. The table is initialised on first use.
        return Extra.internal_static_protobuf_UserExtraInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        UserExtraInfo.class, Builder.class);
    }

    /**
     * Presence bits for the three optional scalars: 0x01 is field 1, 0x02 is field 2 and 0x04 is
     * field 3. The lists need no presence bit because an empty list means absent.
     */
    private int bitField0_;
    public static final int HEADBOXIMAGEID_FIELD_NUMBER = 1;
    private int headBoxImageId_;
    /**
     * <pre>
     *头像框资源id
     * </pre>
     *
     * <code>optional int32 headBoxImageId = 1;</code>
     * @return Whether the headBoxImageId field is set.
     */
    @Override
    public boolean hasHeadBoxImageId() {
        // Reports presence, not value. A message parsed from bytes that contain field 1 with value
        // 0 returns true here, while one without the field returns false.
        return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *头像框资源id
     * </pre>
     *
     * <code>optional int32 headBoxImageId = 1;</code>
     * @return The headBoxImageId.
     */
    @Override
    public int getHeadBoxImageId() {
        // Returns 0 when the field is absent, so check hasHeadBoxImageId to tell absent from an
        // explicit 0.
        return headBoxImageId_;
    }

    public static final int MESSAGEBUBBLEID_FIELD_NUMBER = 2;
    private int messageBubbleId_;
    /**
     * <pre>
     *气泡id
     * </pre>
     *
     * <code>optional int32 messageBubbleId = 2;</code>
     * @return Whether the messageBubbleId field is set.
     */
    @Override
    public boolean hasMessageBubbleId() {
        // Tests bit 0x02, which the parser sets on tag 16 and buildPartial copies from the
        // builder.
        return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *气泡id
     * </pre>
     *
     * <code>optional int32 messageBubbleId = 2;</code>
     * @return The messageBubbleId.
     */
    @Override
    public int getMessageBubbleId() {
        // Returns 0 when absent, so this value alone cannot show whether the sender set it.
        return messageBubbleId_;
    }

    public static final int ISCUSTOMHEADPIC_FIELD_NUMBER = 3;
    private boolean isCustomHeadPic_;
    /**
     * <pre>
     *是否启用自定义头像，默认空则为关闭
     * </pre>
     *
     * <code>optional bool isCustomHeadPic = 3;</code>
     * @return Whether the isCustomHeadPic field is set.
     */
    @Override
    public boolean hasIsCustomHeadPic() {
        // Tests bit 0x04, which is set by tag 24 or copied from the builder's own bit 0x04.
        return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *是否启用自定义头像，默认空则为关闭
     * </pre>
     *
     * <code>optional bool isCustomHeadPic = 3;</code>
     * @return The isCustomHeadPic.
     */
    @Override
    public boolean getIsCustomHeadPic() {
        // Returns false both when the field is absent and when it was sent as false.
        // hasIsCustomHeadPic tells the two apart.
        return isCustomHeadPic_;
    }

    public static final int PHOTOBADGES_FIELD_NUMBER = 4;
    private List<UserBadge> photoBadges_;
    /**
     * <pre>
     *头像徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
     */
    @Override
    public List<UserBadge> getPhotoBadgesList() {
        // Returns the internal list itself, without copying. On the paths shown it is either the
        // shared empty list, an unmodifiable wrapper, or the list produced by the field builder,
        // so callers should not try to modify it.
        return photoBadges_;
    }
    /**
     * <pre>
     *头像徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
     */
    @Override
    public List<? extends UserBadgeOrBuilder>
    getPhotoBadgesOrBuilderList() {
        // The same list object as getPhotoBadgesList, typed as the read-only view interface that
        // UserBadge implements.
        return photoBadges_;
    }
    /**
     * <pre>
     *头像徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
     */
    @Override
    public int getPhotoBadgesCount() {
        // A count of 0 means the field is absent. writeTo and hashCode rely on this and skip an
        // empty list.
        return photoBadges_.size();
    }
    /**
     * <pre>
     *头像徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
     */
    @Override
    public UserBadge getPhotoBadges(int index) {
        // An index outside 0 to count - 1 throws the list's IndexOutOfBoundsException.
        return photoBadges_.get(index);
    }
    /**
     * <pre>
     *头像徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
     */
    @Override
    public UserBadgeOrBuilder getPhotoBadgesOrBuilder(
            int index) {
        return photoBadges_.get(index);
    }

    public static final int NAMEBADGES_FIELD_NUMBER = 5;
    private List<UserBadge> nameBadges_;
    /**
     * <pre>
     *姓名徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
     */
    @Override
    public List<UserBadge> getNameBadgesList() {
        // Returns the internal name-badge list directly, under the same rules as the photo-badge
        // list: do not modify it.
        return nameBadges_;
    }
    /**
     * <pre>
     *姓名徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
     */
    @Override
    public List<? extends UserBadgeOrBuilder>
    getNameBadgesOrBuilderList() {
        return nameBadges_;
    }
    /**
     * <pre>
     *姓名徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
     */
    @Override
    public int getNameBadgesCount() {
        // As with photo badges, 0 means field 5 was absent or empty.
        return nameBadges_.size();
    }
    /**
     * <pre>
     *姓名徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
     */
    @Override
    public UserBadge getNameBadges(int index) {
        // Indexes straight into the stored list, so an out-of-range index throws.
        return nameBadges_.get(index);
    }
    /**
     * <pre>
     *姓名徽章信息
     * </pre>
     *
     * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
     */
    @Override
    public UserBadgeOrBuilder getNameBadgesOrBuilder(
            int index) {
        return nameBadges_.get(index);
    }

    /**
     * Caches the initialization check: -1 means not yet computed, 1 means initialized and 0 means
     * not.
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

        // No field is required, so the check always succeeds and caches 1 the first time.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in field-number order. Each scalar is written only if its presence bit is set,
     * each badge becomes its own tagged length-delimited entry, and unknown fields come last.
     * Parsing the output and writing it again gives the same known fields.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Presence decides output, not value. An explicit 0 is still written as tag 8 followed by
        // one zero byte.
        if (((bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, headBoxImageId_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            output.writeInt32(2, messageBubbleId_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            output.writeBool(3, isCustomHeadPic_);
        }
        // Each element is written separately under tag 4, in list order, and the parser appends
        // them back in the same order.
        for (int i = 0; i < photoBadges_.size(); i++) {
            output.writeMessage(4, photoBadges_.get(i));
        }
        for (int i = 0; i < nameBadges_.size(); i++) {
            output.writeMessage(5, nameBadges_.get(i));
        }
        // Unknown fields are written back unchanged, so data from newer senders passes through a
        // parse-and-write round trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. The message is immutable, so the cached size
        // stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // computeInt32Size counts the tag plus the varint. Value 5 costs 2 bytes, while a negative
        // value such as -1 is sign-extended to a 10-byte varint and costs 11.
        if (((bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(1, headBoxImageId_);
        }
        if (((bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(2, messageBubbleId_);
        }
        if (((bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                    .computeBoolSize(3, isCustomHeadPic_);
        }
        // Each badge costs its tag, a length varint and the badge's own serialized size.
        for (int i = 0; i < photoBadges_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, photoBadges_.get(i));
        }
        for (int i = 0; i < nameBadges_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(5, nameBadges_.get(i));
        }
        // Unknown fields are included, so the total matches exactly what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity check first, which is the cheapest case.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof UserExtraInfo)) {
            // A different message type falls back to the superclass comparison instead of
            // returning false outright.
            return super.equals(obj);
        }
        UserExtraInfo other = (UserExtraInfo) obj;

        // Presence is compared before value. A message with field 1 set to 0 is not equal to one
        // where field 1 is absent, even though both getters return 0.
        if (hasHeadBoxImageId() != other.hasHeadBoxImageId()) return false;
        if (hasHeadBoxImageId()) {
            if (getHeadBoxImageId()
                    != other.getHeadBoxImageId()) return false;
        }
        if (hasMessageBubbleId() != other.hasMessageBubbleId()) return false;
        if (hasMessageBubbleId()) {
            if (getMessageBubbleId()
                    != other.getMessageBubbleId()) return false;
        }
        if (hasIsCustomHeadPic() != other.hasIsCustomHeadPic()) return false;
        if (hasIsCustomHeadPic()) {
            if (getIsCustomHeadPic()
                    != other.getIsCustomHeadPic()) return false;
        }
        // Lists are compared element by element in order. Two empty lists are equal, which matches
        // hashCode skipping empty lists.
        if (!getPhotoBadgesList()
                .equals(other.getPhotoBadgesList())) return false;
        if (!getNameBadgesList()
                .equals(other.getNameBadgesList())) return false;
        // Unknown fields take part in equality, so two messages that differ only in unrecognised
        // data are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. If the real hash happens to be 0 it is recomputed on each
        // call, but the result is the same.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixing in the descriptor hash separates messages of different types that happen to hold
        // the same field values.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasHeadBoxImageId()) {
            // Each present field adds its number and then its value. Field 1 with value 5 turns
            // hash h into 53 * (37 * h + 1) + 5. Absent fields add nothing, which matches equals.
            hash = (37 * hash) + HEADBOXIMAGEID_FIELD_NUMBER;
            hash = (53 * hash) + getHeadBoxImageId();
        }
        if (hasMessageBubbleId()) {
            hash = (37 * hash) + MESSAGEBUBBLEID_FIELD_NUMBER;
            hash = (53 * hash) + getMessageBubbleId();
        }
        if (hasIsCustomHeadPic()) {
            hash = (37 * hash) + ISCUSTOMHEADPIC_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashBoolean(
                    getIsCustomHeadPic());
        }
        // Empty lists are skipped, matching equals, under which an empty list equals an absent
        // one.
        if (getPhotoBadgesCount() > 0) {
            hash = (37 * hash) + PHOTOBADGES_FIELD_NUMBER;
            hash = (53 * hash) + getPhotoBadgesList().hashCode();
        }
        if (getNameBadgesCount() > 0) {
            hash = (37 * hash) + NAMEBADGES_FIELD_NUMBER;
            hash = (53 * hash) + getNameBadgesList().hashCode();
        }
        // Unknown fields are mixed in last because equals compares them too.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload goes to PARSER, which runs the stream constructor and fails if the
     * input is malformed.
     */
    public static UserExtraInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserExtraInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserExtraInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserExtraInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static UserExtraInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static UserExtraInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * The InputStream and CodedInputStream forms report failures as IOException rather than only
     * InvalidProtocolBufferException.
     */
    public static UserExtraInfo parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static UserExtraInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from a single stream.
     */
    public static UserExtraInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static UserExtraInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static UserExtraInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static UserExtraInfo parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // The default instance has nothing to copy, so toBuilder gives a plain new Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(UserExtraInfo prototype) {
        // Starts empty and then merges the prototype. Only fields present in the prototype are
        // copied, and its badges are appended.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance, since merging an empty message would change
        // nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent receives change notifications when this builder is edited as part of a larger
        // message being built.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.alritra.chat.protobuf.extra.UserExtraInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.extra.UserExtraInfo)
            UserExtraInfoOrBuilder {
        /**
         * Same descriptor as the message class, so reflection sees one schema for both.
         */
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Extra.internal_static_protobuf_UserExtraInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Extra.internal_static_protobuf_UserExtraInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UserExtraInfo.class, Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.extra.UserExtraInfo.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        /**
         * When the library's alwaysUseFieldBuilders flag is on, both lists switch to field-builder
         * mode at construction instead of on first demand.
         */
        private void maybeForceBuilderInitialization() {
            if (com.alritra.chat.protobuf.extra.UserExtraInfo.alwaysUseFieldBuilders) {
                getPhotoBadgesFieldBuilder();
                getNameBadgesFieldBuilder();
            }
        }
        /**
         * Resets every field and presence bit. In list mode the lists return to the shared empty
         * list. In field-builder mode the field builders are cleared but kept, so the builder
         * stays in that mode.
         */
        @Override
        public Builder clear() {
            super.clear();
            headBoxImageId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000001);
            messageBubbleId_ = 0;
            bitField0_ = (bitField0_ & ~0x00000002);
            isCustomHeadPic_ = false;
            bitField0_ = (bitField0_ & ~0x00000004);
            if (photoBadgesBuilder_ == null) {
                photoBadges_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
            } else {
                photoBadgesBuilder_.clear();
            }
            if (nameBadgesBuilder_ == null) {
                nameBadges_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
            } else {
                nameBadgesBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Extra.internal_static_protobuf_UserExtraInfo_descriptor;
        }

        @Override
        public UserExtraInfo getDefaultInstanceForType() {
            return UserExtraInfo.getDefaultInstance();
        }

        @Override
        public UserExtraInfo build() {
            // No field is required, so result.isInitialized is always true and this behaves like
            // buildPartial.
            UserExtraInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies values into a new message. Only presence bits 0x01, 0x02 and 0x04 move across;
         * the list-ownership bits stay behind. For builder bits 0x0D (0x01 | 0x04 | 0x08), the
         * result gets 0x05.
         */
        @Override
        public UserExtraInfo buildPartial() {
            UserExtraInfo result = new UserExtraInfo(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.headBoxImageId_ = headBoxImageId_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                result.messageBubbleId_ = messageBubbleId_;
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.isCustomHeadPic_ = isCustomHeadPic_;
                to_bitField0_ |= 0x00000004;
            }
            // In list mode the message shares this builder's list. Wrapping it and clearing
            // ownership bit 0x08 makes the next builder edit copy the list first. For example: add
            // A, build message M1, add B. M1 still holds [A] while the builder holds [A, B].
            if (photoBadgesBuilder_ == null) {
                if (((bitField0_ & 0x00000008) != 0)) {
                    photoBadges_ = Collections.unmodifiableList(photoBadges_);
                    bitField0_ = (bitField0_ & ~0x00000008);
                }
                result.photoBadges_ = photoBadges_;
            } else {
                // In field-builder mode the field builder produces the list that the message
                // keeps.
                result.photoBadges_ = photoBadgesBuilder_.build();
            }
            if (nameBadgesBuilder_ == null) {
                if (((bitField0_ & 0x00000010) != 0)) {
                    nameBadges_ = Collections.unmodifiableList(nameBadges_);
                    bitField0_ = (bitField0_ & ~0x00000010);
                }
                result.nameBadges_ = nameBadges_;
            } else {
                result.nameBadges_ = nameBadgesBuilder_.build();
            }
            result.bitField0_ = to_bitField0_;
            onBuilt();
            return result;
        }

        /**
         * These overrides only narrow the return type to Builder so chained calls keep their type.
         * The work is done in the superclass.
         */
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
            // A message of the same type takes the field-by-field merge below. Any other Message
            // goes through the superclass merge.
            if (other instanceof UserExtraInfo) {
                return mergeFrom((UserExtraInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(UserExtraInfo other) {
            // Merging the default instance is a no-op, so it returns early without marking the
            // builder changed.
            if (other == UserExtraInfo.getDefaultInstance()) return this;
            // Scalars are copied only when present in the other message. An absent field there
            // leaves this builder's value as it is.
            if (other.hasHeadBoxImageId()) {
                setHeadBoxImageId(other.getHeadBoxImageId());
            }
            if (other.hasMessageBubbleId()) {
                setMessageBubbleId(other.getMessageBubbleId());
            }
            if (other.hasIsCustomHeadPic()) {
                setIsCustomHeadPic(other.getIsCustomHeadPic());
            }
            // Badges are appended, not replaced. Merging [A] into a builder holding [B] gives [B,
            // A].
            if (photoBadgesBuilder_ == null) {
                if (!other.photoBadges_.isEmpty()) {
                    // When this list is empty it simply adopts the other message's list. Clearing
                    // bit 0x08 marks that list as not owned, so a later edit copies it rather than
                    // changing the other message.
                    if (photoBadges_.isEmpty()) {
                        photoBadges_ = other.photoBadges_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                    } else {
                        ensurePhotoBadgesIsMutable();
                        photoBadges_.addAll(other.photoBadges_);
                    }
                    onChanged();
                }
            } else {
                if (!other.photoBadges_.isEmpty()) {
                    // An empty field builder is dropped so the other list can be adopted without
                    // copying. A new field builder is created again only when the flag requires
                    // it.
                    if (photoBadgesBuilder_.isEmpty()) {
                        photoBadgesBuilder_.dispose();
                        photoBadgesBuilder_ = null;
                        photoBadges_ = other.photoBadges_;
                        bitField0_ = (bitField0_ & ~0x00000008);
                        photoBadgesBuilder_ =
                                com.alritra.chat.protobuf.extra.UserExtraInfo.alwaysUseFieldBuilders ?
                                        getPhotoBadgesFieldBuilder() : null;
                    } else {
                        photoBadgesBuilder_.addAllMessages(other.photoBadges_);
                    }
                }
            }
            if (nameBadgesBuilder_ == null) {
                if (!other.nameBadges_.isEmpty()) {
                    if (nameBadges_.isEmpty()) {
                        nameBadges_ = other.nameBadges_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                    } else {
                        ensureNameBadgesIsMutable();
                        nameBadges_.addAll(other.nameBadges_);
                    }
                    onChanged();
                }
            } else {
                if (!other.nameBadges_.isEmpty()) {
                    if (nameBadgesBuilder_.isEmpty()) {
                        nameBadgesBuilder_.dispose();
                        nameBadgesBuilder_ = null;
                        nameBadges_ = other.nameBadges_;
                        bitField0_ = (bitField0_ & ~0x00000010);
                        nameBadgesBuilder_ =
                                com.alritra.chat.protobuf.extra.UserExtraInfo.alwaysUseFieldBuilders ?
                                        getNameBadgesFieldBuilder() : null;
                    } else {
                        nameBadgesBuilder_.addAllMessages(other.nameBadges_);
                    }
                }
            }
            // Unknown fields from the other message are merged in, so they survive a rebuild.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always complete.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // Parses a whole message and then merges it. If parsing fails, the finally block still
            // merges whatever part was read, and the error is rethrown unwrapped.
            UserExtraInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The stream constructor attached the partial message to the exception. Taking it
                // here lets the finally block keep the fields read before the error.
                parsedMessage = (UserExtraInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bits 0x01, 0x02 and 0x04 mark scalar presence, as in the message. Bits 0x08 and 0x10
         * mean the photo or name list is a private ArrayList that this builder may change in
         * place.
         */
        private int bitField0_;

        private int headBoxImageId_ ;
        /**
         * <pre>
         *头像框资源id
         * </pre>
         *
         * <code>optional int32 headBoxImageId = 1;</code>
         * @return Whether the headBoxImageId field is set.
         */
        public boolean hasHeadBoxImageId() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         *头像框资源id
         * </pre>
         *
         * <code>optional int32 headBoxImageId = 1;</code>
         * @return The headBoxImageId.
         */
        public int getHeadBoxImageId() {
            return headBoxImageId_;
        }
        /**
         * <pre>
         *头像框资源id
         * </pre>
         *
         * <code>optional int32 headBoxImageId = 1;</code>
         * @param value The headBoxImageId to set.
         * @return This builder for chaining.
         */
        public Builder setHeadBoxImageId(int value) {
            // The presence bit is set first and onChanged then notifies any parent builder.
            // Setting 0 still counts as present.
            bitField0_ |= 0x00000001;
            headBoxImageId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *头像框资源id
         * </pre>
         *
         * <code>optional int32 headBoxImageId = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearHeadBoxImageId() {
            // Clears presence and resets the value to 0, so the built message omits field 1.
            bitField0_ = (bitField0_ & ~0x00000001);
            headBoxImageId_ = 0;
            onChanged();
            return this;
        }

        private int messageBubbleId_ ;
        /**
         * <pre>
         *气泡id
         * </pre>
         *
         * <code>optional int32 messageBubbleId = 2;</code>
         * @return Whether the messageBubbleId field is set.
         */
        public boolean hasMessageBubbleId() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         *气泡id
         * </pre>
         *
         * <code>optional int32 messageBubbleId = 2;</code>
         * @return The messageBubbleId.
         */
        public int getMessageBubbleId() {
            return messageBubbleId_;
        }
        /**
         * <pre>
         *气泡id
         * </pre>
         *
         * <code>optional int32 messageBubbleId = 2;</code>
         * @param value The messageBubbleId to set.
         * @return This builder for chaining.
         */
        public Builder setMessageBubbleId(int value) {
            // Marks field 2 present even for 0, so it will be written out.
            bitField0_ |= 0x00000002;
            messageBubbleId_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *气泡id
         * </pre>
         *
         * <code>optional int32 messageBubbleId = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearMessageBubbleId() {
            // Field 2 becomes absent and its getter returns 0 again.
            bitField0_ = (bitField0_ & ~0x00000002);
            messageBubbleId_ = 0;
            onChanged();
            return this;
        }

        private boolean isCustomHeadPic_ ;
        /**
         * <pre>
         *是否启用自定义头像，默认空则为关闭
         * </pre>
         *
         * <code>optional bool isCustomHeadPic = 3;</code>
         * @return Whether the isCustomHeadPic field is set.
         */
        public boolean hasIsCustomHeadPic() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         *是否启用自定义头像，默认空则为关闭
         * </pre>
         *
         * <code>optional bool isCustomHeadPic = 3;</code>
         * @return The isCustomHeadPic.
         */
        public boolean getIsCustomHeadPic() {
            return isCustomHeadPic_;
        }
        /**
         * <pre>
         *是否启用自定义头像，默认空则为关闭
         * </pre>
         *
         * <code>optional bool isCustomHeadPic = 3;</code>
         * @param value The isCustomHeadPic to set.
         * @return This builder for chaining.
         */
        public Builder setIsCustomHeadPic(boolean value) {
            // Setting false still marks field 3 present, so writeTo emits tag 24 with value 0.
            bitField0_ |= 0x00000004;
            isCustomHeadPic_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *是否启用自定义头像，默认空则为关闭
         * </pre>
         *
         * <code>optional bool isCustomHeadPic = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearIsCustomHeadPic() {
            // Field 3 becomes absent. It is no longer written, and its getter returns false.
            bitField0_ = (bitField0_ & ~0x00000004);
            isCustomHeadPic_ = false;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x08 is clear, so the first edit must
         * copy it.
         */
        private List<UserBadge> photoBadges_ =
                Collections.emptyList();
        /**
         * Copy-on-write: when bit 0x08 is clear the list may be shared with a built or merged
         * message, so it is copied into a new ArrayList before any change.
         */
        private void ensurePhotoBadgesIsMutable() {
            if (!((bitField0_ & 0x00000008) != 0)) {
                photoBadges_ = new ArrayList<>(photoBadges_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * Null while in list mode. Once created it owns the photo badges and photoBadges_ is set
         * to null, so every accessor branches on this field.
         */
        private RepeatedFieldBuilderV3<
                UserBadge, UserBadge.Builder, UserBadgeOrBuilder> photoBadgesBuilder_;

        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public List<UserBadge> getPhotoBadgesList() {
            if (photoBadgesBuilder_ == null) {
                // Returns a read-only view of the current list. In-place edits show through it,
                // but after a copy-on-write it still points at the older list.
                return Collections.unmodifiableList(photoBadges_);
            } else {
                return photoBadgesBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public int getPhotoBadgesCount() {
            if (photoBadgesBuilder_ == null) {
                return photoBadges_.size();
            } else {
                return photoBadgesBuilder_.getCount();
            }
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public UserBadge getPhotoBadges(int index) {
            if (photoBadgesBuilder_ == null) {
                return photoBadges_.get(index);
            } else {
                return photoBadgesBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder setPhotoBadges(
                int index, UserBadge value) {
            // The explicit null check applies only in list mode. In field-builder mode the value
            // goes straight to the field builder.
            if (photoBadgesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePhotoBadgesIsMutable();
                // An index outside the current range throws from the list, after the copy has
                // already been made.
                photoBadges_.set(index, value);
                onChanged();
            } else {
                photoBadgesBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder setPhotoBadges(
                int index, UserBadge.Builder builderForValue) {
            if (photoBadgesBuilder_ == null) {
                ensurePhotoBadgesIsMutable();
                // Stores the message returned by builderForValue.build() at call time, not the
                // builder, so later edits to that builder are not reflected.
                photoBadges_.set(index, builderForValue.build());
                onChanged();
            } else {
                photoBadgesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder addPhotoBadges(UserBadge value) {
            if (photoBadgesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePhotoBadgesIsMutable();
                // Appends at the end. Duplicate badges are allowed and kept in order.
                photoBadges_.add(value);
                onChanged();
            } else {
                photoBadgesBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder addPhotoBadges(
                int index, UserBadge value) {
            if (photoBadgesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensurePhotoBadgesIsMutable();
                // Inserts before the element at that index. An index equal to the count appends,
                // and anything larger throws.
                photoBadges_.add(index, value);
                onChanged();
            } else {
                photoBadgesBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder addPhotoBadges(
                UserBadge.Builder builderForValue) {
            if (photoBadgesBuilder_ == null) {
                ensurePhotoBadgesIsMutable();
                photoBadges_.add(builderForValue.build());
                onChanged();
            } else {
                photoBadgesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder addPhotoBadges(
                int index, UserBadge.Builder builderForValue) {
            if (photoBadgesBuilder_ == null) {
                ensurePhotoBadgesIsMutable();
                photoBadges_.add(index, builderForValue.build());
                onChanged();
            } else {
                photoBadgesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder addAllPhotoBadges(
                Iterable<? extends UserBadge> values) {
            if (photoBadgesBuilder_ == null) {
                ensurePhotoBadgesIsMutable();
                // The library helper appends each element of values to the now-owned list.
                AbstractMessageLite.Builder.addAll(
                        values, photoBadges_);
                onChanged();
            } else {
                photoBadgesBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder clearPhotoBadges() {
            if (photoBadgesBuilder_ == null) {
                // Points back at the shared empty list and clears ownership. A later add therefore
                // copies that list first instead of changing it.
                photoBadges_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000008);
                onChanged();
            } else {
                photoBadgesBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public Builder removePhotoBadges(int index) {
            if (photoBadgesBuilder_ == null) {
                ensurePhotoBadgesIsMutable();
                // Copy first, then remove, so a list shared with a built message is left
                // untouched.
                photoBadges_.remove(index);
                onChanged();
            } else {
                photoBadgesBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public UserBadge.Builder getPhotoBadgesBuilder(
                int index) {
            // Switches this builder to field-builder mode for good, so the returned
            // UserBadge.Builder can be edited in place.
            return getPhotoBadgesFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public UserBadgeOrBuilder getPhotoBadgesOrBuilder(
                int index) {
            if (photoBadgesBuilder_ == null) {
                // In list mode the stored message itself is returned as the read-only view.
                return photoBadges_.get(index);  } else {
                return photoBadgesBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public List<? extends UserBadgeOrBuilder>
        getPhotoBadgesOrBuilderList() {
            // In field-builder mode entries may be live builders, so a view of messages or
            // builders is returned.
            if (photoBadgesBuilder_ != null) {
                return photoBadgesBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(photoBadges_);
            }
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public UserBadge.Builder addPhotoBadgesBuilder() {
            // Appends a default UserBadge and returns its builder. Changes made through that
            // builder show up in later builds.
            return getPhotoBadgesFieldBuilder().addBuilder(
                    UserBadge.getDefaultInstance());
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public UserBadge.Builder addPhotoBadgesBuilder(
                int index) {
            return getPhotoBadgesFieldBuilder().addBuilder(
                    index, UserBadge.getDefaultInstance());
        }
        /**
         * <pre>
         *头像徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge photoBadges = 4;</code>
         */
        public List<UserBadge.Builder>
        getPhotoBadgesBuilderList() {
            return getPhotoBadgesFieldBuilder().getBuilderList();
        }
        /**
         * Creates the field builder once, handing it the current list and whether that list is
         * owned (bit 0x08). It also registers this builder as parent for change notifications.
         */
        private RepeatedFieldBuilderV3<
                UserBadge, UserBadge.Builder, UserBadgeOrBuilder>
        getPhotoBadgesFieldBuilder() {
            if (photoBadgesBuilder_ == null) {
                photoBadgesBuilder_ = new RepeatedFieldBuilderV3<>(
                        photoBadges_,
                        ((bitField0_ & 0x00000008) != 0),
                        getParentForChildren(),
                        isClean());
                // After the hand-off only the field builder holds the badges. Nulling the list
                // stops the two stores from drifting apart.
                photoBadges_ = null;
            }
            return photoBadgesBuilder_;
        }

        /**
         * Name badges use the same scheme as photo badges, with ownership bit 0x10 in place of
         * 0x08.
         */
        private List<UserBadge> nameBadges_ =
                Collections.emptyList();
        /**
         * Copies the name list before its first change whenever bit 0x10 shows it may be shared.
         */
        private void ensureNameBadgesIsMutable() {
            if (!((bitField0_ & 0x00000010) != 0)) {
                nameBadges_ = new ArrayList<>(nameBadges_);
                bitField0_ |= 0x00000010;
            }
        }

        /**
         * Null in list mode. Once created, nameBadges_ is null and all name-badge access goes
         * through it.
         */
        private RepeatedFieldBuilderV3<
                UserBadge, UserBadge.Builder, UserBadgeOrBuilder> nameBadgesBuilder_;

        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public List<UserBadge> getNameBadgesList() {
            if (nameBadgesBuilder_ == null) {
                // A view over the current list. It keeps pointing at the old list after a
                // copy-on-write.
                return Collections.unmodifiableList(nameBadges_);
            } else {
                return nameBadgesBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public int getNameBadgesCount() {
            if (nameBadgesBuilder_ == null) {
                return nameBadges_.size();
            } else {
                return nameBadgesBuilder_.getCount();
            }
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public UserBadge getNameBadges(int index) {
            if (nameBadgesBuilder_ == null) {
                return nameBadges_.get(index);
            } else {
                return nameBadgesBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder setNameBadges(
                int index, UserBadge value) {
            // The null check runs only in list mode. In field-builder mode the value is passed
            // straight on.
            if (nameBadgesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNameBadgesIsMutable();
                nameBadges_.set(index, value);
                onChanged();
            } else {
                nameBadgesBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder setNameBadges(
                int index, UserBadge.Builder builderForValue) {
            if (nameBadgesBuilder_ == null) {
                ensureNameBadgesIsMutable();
                // builderForValue.build() is called now, and the resulting message is stored.
                nameBadges_.set(index, builderForValue.build());
                onChanged();
            } else {
                nameBadgesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder addNameBadges(UserBadge value) {
            if (nameBadgesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNameBadgesIsMutable();
                // Appends to the end, keeping duplicates and order.
                nameBadges_.add(value);
                onChanged();
            } else {
                nameBadgesBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder addNameBadges(
                int index, UserBadge value) {
            if (nameBadgesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureNameBadgesIsMutable();
                // Valid indexes run from 0 to the current count inclusive.
                nameBadges_.add(index, value);
                onChanged();
            } else {
                nameBadgesBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder addNameBadges(
                UserBadge.Builder builderForValue) {
            if (nameBadgesBuilder_ == null) {
                ensureNameBadgesIsMutable();
                nameBadges_.add(builderForValue.build());
                onChanged();
            } else {
                nameBadgesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder addNameBadges(
                int index, UserBadge.Builder builderForValue) {
            if (nameBadgesBuilder_ == null) {
                ensureNameBadgesIsMutable();
                nameBadges_.add(index, builderForValue.build());
                onChanged();
            } else {
                nameBadgesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder addAllNameBadges(
                Iterable<? extends UserBadge> values) {
            if (nameBadgesBuilder_ == null) {
                ensureNameBadgesIsMutable();
                // Appends every element of values after the existing name badges.
                AbstractMessageLite.Builder.addAll(
                        values, nameBadges_);
                onChanged();
            } else {
                nameBadgesBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder clearNameBadges() {
            if (nameBadgesBuilder_ == null) {
                // Goes back to the shared empty list and clears bit 0x10, so the next add copies
                // it first.
                nameBadges_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000010);
                onChanged();
            } else {
                nameBadgesBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public Builder removeNameBadges(int index) {
            if (nameBadgesBuilder_ == null) {
                ensureNameBadgesIsMutable();
                // Copy-on-write happens before removal, so an index that is out of range still
                // throws from the list.
                nameBadges_.remove(index);
                onChanged();
            } else {
                nameBadgesBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public UserBadge.Builder getNameBadgesBuilder(
                int index) {
            // Forces field-builder mode for name badges, which stays on for the rest of this
            // builder's life.
            return getNameBadgesFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public UserBadgeOrBuilder getNameBadgesOrBuilder(
                int index) {
            if (nameBadgesBuilder_ == null) {
                // In list mode the stored UserBadge is returned directly as its read-only view.
                return nameBadges_.get(index);  } else {
                return nameBadgesBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public List<? extends UserBadgeOrBuilder>
        getNameBadgesOrBuilderList() {
            if (nameBadgesBuilder_ != null) {
                return nameBadgesBuilder_.getMessageOrBuilderList();
            } else {
                // In list mode the read-only view is a wrapper around the current list.
                return Collections.unmodifiableList(nameBadges_);
            }
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public UserBadge.Builder addNameBadgesBuilder() {
            // Appends a default UserBadge to the name list and returns its builder for editing.
            return getNameBadgesFieldBuilder().addBuilder(
                    UserBadge.getDefaultInstance());
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public UserBadge.Builder addNameBadgesBuilder(
                int index) {
            return getNameBadgesFieldBuilder().addBuilder(
                    index, UserBadge.getDefaultInstance());
        }
        /**
         * <pre>
         *姓名徽章信息
         * </pre>
         *
         * <code>repeated .protobuf.UserBadge nameBadges = 5;</code>
         */
        public List<UserBadge.Builder>
        getNameBadgesBuilderList() {
            return getNameBadgesFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                UserBadge, UserBadge.Builder, UserBadgeOrBuilder>
        getNameBadgesFieldBuilder() {
            // Hands the current name list to a new field builder, along with whether it is owned
            // (bit 0x10), then drops the direct reference.
            if (nameBadgesBuilder_ == null) {
                nameBadgesBuilder_ = new RepeatedFieldBuilderV3<>(
                        nameBadges_,
                        ((bitField0_ & 0x00000010) != 0),
                        getParentForChildren(),
                        isClean());
                nameBadges_ = null;
            }
            return nameBadgesBuilder_;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Made final so subclasses cannot change how unknown fields are replaced. The work is
            // done in the superclass.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Made final as well. mergeFrom uses this to carry over another message's unknown
            // fields.
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.extra.UserExtraInfo)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.extra.UserExtraInfo)
    private static final UserExtraInfo DEFAULT_INSTANCE;
    static {
        // Built with the no-arg constructor, so it has no presence bits and empty lists.
        // newBuilder and the mergeFrom early return compare against this instance.
        DEFAULT_INSTANCE = new UserExtraInfo();
    }

    public static UserExtraInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The single parser for this type. Every parseFrom overload and Builder.mergeFrom reach the
     * stream constructor through it.
     */
    private static final Parser<UserExtraInfo>
            PARSER = new AbstractParser<UserExtraInfo>() {
        @Override
        public UserExtraInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Partial parsing: a failure inside the constructor throws with the unfinished message
            // attached, rather than returning a half-filled one.
            return new UserExtraInfo(input, extensionRegistry);
        }
    };

    /**
     * Exposes PARSER so messages that embed this type can read it with readMessage, as this class
     * does with UserBadge.parser().
     */
    public static Parser<UserExtraInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<UserExtraInfo> getParserForType() {
        // Same PARSER instance, reached through an instance instead of statically.
        return PARSER;
    }

    @Override
    public UserExtraInfo getDefaultInstanceForType() {
        // Every instance reports the shared empty DEFAULT_INSTANCE as its default.
        return DEFAULT_INSTANCE;
    }

}

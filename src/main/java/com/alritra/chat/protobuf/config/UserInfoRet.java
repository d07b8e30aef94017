/*
 * Holds an immutable protobuf message whose only field is a repeated list of UserInfoResultData
 * entries under field number 1, and converts it to and from the wire format. Bytes enter through
 * the parseFrom overloads, which all go through PARSER to the private stream constructor. Output
 * goes through writeTo and getSerializedSize. New values are assembled in the nested Builder. The
 * Builder keeps its entries in one of two places: a plain list, copied before its first write and
 * tracked by bit 0x1 of bitField0_, or a RepeatedFieldBuilderV3 once a nested builder is
 * requested. Descriptor and reflection tables come from the User class.
 */
package com.alritra.chat.protobuf.config;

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
import java.util.List;

/**
 * Protobuf type {@code com.alritra.chat.protobuf.config.UserInfoRet}
 */
public final class UserInfoRet extends
        GeneratedMessageV3 implements
        UserInfoRetOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use UserInfoRet.newBuilder() to construct.
    private UserInfoRet(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // buildPartial fills resultList_ on the new instance directly after this constructor
        // returns, so nothing beyond the base state is copied here.
        super(builder);
    }

    private UserInfoRet() {
        // The list starts as the shared immutable empty list, so the default instance and a fresh
        // parse never see a null list.
        resultList_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Used by the protobuf runtime to obtain a blank instance; the result has an empty list,
        // like DEFAULT_INSTANCE.
        return new UserInfoRet();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds fields read from the wire that this type does not declare, so writing the message
        // back out keeps them.
        return this.unknownFields;
    }

    private UserInfoRet(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Running the no-arg constructor first means resultList_ stays the shared empty list
        // unless at least one field-1 entry appears.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 0x1 records whether resultList_ has been replaced by a private ArrayList during this
        // parse, which decides both the lazy allocation and the final freeze.
        int mutable_bitField0_ = 0;
        try {
            while (!done) {
                // readTag returns 0 at end of input, which the case below turns into loop exit.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // parseUnknownField stores any other field into unknownFields and returns
                        // false on an end-group tag, which also ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is (field number 1 << 3) | wire type 2, which is length-delimited: 8
                    // | 2 = 10. Each occurrence appends one element, so entries keep wire order
                    // and repeated occurrences accumulate.
                    case 10: {
                        // The ArrayList is allocated only on the first entry, so a message with no
                        // entries keeps the shared empty list.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            resultList_ = new java.util.ArrayList<UserInfoResultData>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        resultList_.add(
                                input.readMessage(UserInfoResultData.parser(), extensionRegistry));
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message rides on the exception so callers such as
            // Builder.mergeFrom can keep what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even the unfinished message attached to an
            // exception has a read-only list and its unknown fields set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                resultList_ = java.util.Collections.unmodifiableList(resultList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return User.internal_static_protobuf_UserInfoRet_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is bound lazily to this class and its Builder the first time
        // reflection-based field access is needed.
        return User.internal_static_protobuf_UserInfoRet_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        UserInfoRet.class, UserInfoRet.Builder.class);
    }

    /**
     * Field number 1 is the value encoded in tag 10 and is also mixed into hashCode.
     */
    public static final int RESULTLIST_FIELD_NUMBER = 1;
    private List<UserInfoResultData> resultList_;

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    @Override
    public List<UserInfoResultData> getResultListList() {
        // Returns the internal list without copying. It is read-only because it is either the
        // shared empty list or a list frozen during parsing or building.
        return resultList_;
    }

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    @Override
    public List<? extends UserInfoResultDataOrBuilder>
    getResultListOrBuilderList() {
        // The same list works as the OrBuilder view, since each UserInfoResultData is also a
        // UserInfoResultDataOrBuilder.
        return resultList_;
    }

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    @Override
    public int getResultListCount() {
        return resultList_.size();
    }

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    @Override
    public UserInfoResultData getResultList(int index) {
        // An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
        return resultList_.get(index);
    }

    /**
     * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
     */
    @Override
    public UserInfoResultDataOrBuilder getResultListOrBuilder(
            int index) {
        return resultList_.get(index);
    }

    /**
     * Cache with three states: -1 means not yet computed, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the check always resolves to true and is cached
        // as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each entry is written as its own tag-10 length-prefixed record in list order, and
        // unknown fields follow after all entries.
        for (int i = 0; i < resultList_.size(); i++) {
            output.writeMessage(1, resultList_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed; caching is sound because the message cannot
        // change after construction.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < resultList_.size(); i++) {
            // computeMessageSize counts the tag, the length varint and the nested body. For
            // example, a 5-byte entry costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, resultList_.get(i));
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
        if (!(obj instanceof UserInfoRet)) {
            // A non-UserInfoRet argument is handed to the base class comparison instead of
            // returning false here.
            return super.equals(obj);
        }
        UserInfoRet other = (UserInfoRet) obj;

        // List equality compares the entries pairwise in order, so the same entries in a different
        // order are not equal.
        if (!getResultListList()
                .equals(other.getResultListList())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 means not yet computed, so a hash that happens to come out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The field contributes only when non-empty. For example, an empty message hashes as
        // ((41*19 + descriptor hash) * 29) + the unknown-field hash.
        if (getResultListCount() > 0) {
            hash = (37 * hash) + RESULTLIST_FIELD_NUMBER;
            hash = (53 * hash) + getResultListList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report bad input as
     * InvalidProtocolBufferException, because the whole payload is already in memory.
     */
    public static UserInfoRet parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserInfoRet parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfoRet parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserInfoRet parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static UserInfoRet parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static UserInfoRet parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream-based overloads go through parseWithIOException, which lets real I/O errors surface
     * as IOException instead of a protobuf parse exception.
     */
    public static UserInfoRet parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserInfoRet parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited parsing first reads a varint length, then reads exactly that many bytes as one
     * message, so several messages can follow one another on one stream.
     */
    public static UserInfoRet parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static UserInfoRet parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static UserInfoRet parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static UserInfoRet parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public UserInfoRet.Builder newBuilderForType() {
        return newBuilder();
    }

    public static UserInfoRet.Builder newBuilder() {
        // toBuilder on the default instance returns a fresh empty Builder without merging
        // anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static UserInfoRet.Builder newBuilder(UserInfoRet prototype) {
        // The prototype's entries are adopted by the fresh builder through mergeFrom, which shares
        // the list until the builder's first write.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public UserInfoRet.Builder toBuilder() {
        // Merging the default instance would add nothing, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new UserInfoRet.Builder() : new UserInfoRet.Builder().mergeFrom(this);
    }

    @Override
    protected UserInfoRet.Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified when this builder changes, which is how a builder nested inside
        // another message's builder reports edits upward.
        UserInfoRet.Builder builder = new UserInfoRet.Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.config.UserInfoRet}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<UserInfoRet.Builder> implements
            UserInfoRetOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return User.internal_static_protobuf_UserInfoRet_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return User.internal_static_protobuf_UserInfoRet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            UserInfoRet.class, UserInfoRet.Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.config.UserInfoRet.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime flag is set, the builder switches to RepeatedFieldBuilderV3 mode at
            // once instead of waiting for a nested-builder accessor.
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getResultListFieldBuilder();
            }
        }

        @Override
        public UserInfoRet.Builder clear() {
            super.clear();
            // Plain-list mode resets to the shared empty list and clears bit 0x1, so the next
            // write makes a fresh copy; builder mode clears the nested builder instead.
            if (resultListBuilder_ == null) {
                resultList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                resultListBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return User.internal_static_protobuf_UserInfoRet_descriptor;
        }

        @Override
        public UserInfoRet getDefaultInstanceForType() {
            return UserInfoRet.getDefaultInstance();
        }

        @Override
        public UserInfoRet build() {
            UserInfoRet result = buildPartial();
            // UserInfoRet.isInitialized always returns true, so this check never throws for this
            // type.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public UserInfoRet buildPartial() {
            UserInfoRet result = new UserInfoRet(this);
            if (resultListBuilder_ == null) {
                // Freezing the list and clearing bit 0x1 lets the built message and this builder
                // share one read-only list. Any later builder write copies it first, leaving the
                // built message unchanged.
                if (((bitField0_ & 0x00000001) != 0)) {
                    resultList_ = java.util.Collections.unmodifiableList(resultList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.resultList_ = resultList_;
            } else {
                // In builder mode each nested builder is built into a message and the list is
                // produced by RepeatedFieldBuilderV3.
                result.resultList_ = resultListBuilder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public UserInfoRet.Builder clone() {
            return super.clone();
        }

        @Override
        public UserInfoRet.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public UserInfoRet.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public UserInfoRet.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public UserInfoRet.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public UserInfoRet.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public UserInfoRet.Builder mergeFrom(Message other) {
            // A message of the same type takes the typed merge below; any other Message is merged
            // field by field through descriptors in the base class.
            if (other instanceof UserInfoRet) {
                return mergeFrom((UserInfoRet) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public UserInfoRet.Builder mergeFrom(UserInfoRet other) {
            // Identity check against the default instance, which has nothing to merge.
            if (other == UserInfoRet.getDefaultInstance()) return this;
            if (resultListBuilder_ == null) {
                if (!other.resultList_.isEmpty()) {
                    // When this builder has no entries, the other message's read-only list is
                    // adopted by reference, and bit 0x1 is cleared so the next write copies it
                    // rather than altering the other message.
                    if (resultList_.isEmpty()) {
                        resultList_ = other.resultList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        // Otherwise the other message's entries are appended after the existing
                        // ones, in their order.
                        ensureResultListIsMutable();
                        resultList_.addAll(other.resultList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.resultList_.isEmpty()) {
                    if (resultListBuilder_.isEmpty()) {
                        // An empty nested builder is discarded so the cheaper shared-list path can
                        // be used; it is recreated straight away only when alwaysUseFieldBuilders
                        // is set.
                        resultListBuilder_.dispose();
                        resultListBuilder_ = null;
                        resultList_ = other.resultList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        resultListBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getResultListFieldBuilder() : null;
                    } else {
                        resultListBuilder_.addAllMessages(other.resultList_);
                    }
                }
            }
            // Unknown fields from the other message are merged too, so the result still carries
            // them.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // With no required fields, a builder is always ready to build.
            return true;
        }

        @Override
        public UserInfoRet.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            UserInfoRet parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (UserInfoRet) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse failure
                // came from I/O, and the original exception otherwise.
                throw e.unwrapIOException();
            } finally {
                // Runs whether or not parsing failed, so entries read before an error are still
                // merged into this builder before the exception propagates.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x1 set means resultList_ is a private ArrayList owned by this builder and may be
         * changed in place.
         */
        private int bitField0_;

        private List<UserInfoResultData> resultList_ = java.util.Collections.emptyList();

        private void ensureResultListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                // Copying into a new ArrayList protects lists shared with built messages or with
                // the shared empty list from being changed.
                resultList_ = new java.util.ArrayList<UserInfoResultData>(resultList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Stays null until a nested-builder accessor needs it. Once set, resultList_ is null and
         * every list operation goes through this field builder.
         */
        private RepeatedFieldBuilderV3<
                UserInfoResultData, UserInfoResultData.Builder, UserInfoResultDataOrBuilder> resultListBuilder_;

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public List<UserInfoResultData> getResultListList() {
            if (resultListBuilder_ == null) {
                // A read-only view of the builder's current list, so callers cannot bypass bit 0x1
                // tracking; later changes made through the builder show through the view.
                return java.util.Collections.unmodifiableList(resultList_);
            } else {
                return resultListBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public int getResultListCount() {
            if (resultListBuilder_ == null) {
                return resultList_.size();
            } else {
                return resultListBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoResultData getResultList(int index) {
            if (resultListBuilder_ == null) {
                return resultList_.get(index);
            } else {
                return resultListBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder setResultList(
                int index, UserInfoResultData value) {
            if (resultListBuilder_ == null) {
                // Null is rejected before any copy or write, so the list never holds a null entry.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultListIsMutable();
                // ensureResultListIsMutable runs first, so the copy is made before set, which may
                // still throw for an index outside 0 to count-1.
                resultList_.set(index, value);
                onChanged();
            } else {
                resultListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder setResultList(
                int index, UserInfoResultData.Builder builderForValue) {
            if (resultListBuilder_ == null) {
                ensureResultListIsMutable();
                // build() takes a snapshot, so later changes to builderForValue do not alter the
                // stored entry.
                resultList_.set(index, builderForValue.build());
                onChanged();
            } else {
                resultListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder addResultList(UserInfoResultData value) {
            if (resultListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultListIsMutable();
                resultList_.add(value);
                onChanged();
            } else {
                resultListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder addResultList(
                int index, UserInfoResultData value) {
            if (resultListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureResultListIsMutable();
                // Inserting shifts later entries up by one; an index equal to the count appends at
                // the end.
                resultList_.add(index, value);
                onChanged();
            } else {
                resultListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder addResultList(
                UserInfoResultData.Builder builderForValue) {
            if (resultListBuilder_ == null) {
                ensureResultListIsMutable();
                resultList_.add(builderForValue.build());
                onChanged();
            } else {
                resultListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder addResultList(
                int index, UserInfoResultData.Builder builderForValue) {
            if (resultListBuilder_ == null) {
                ensureResultListIsMutable();
                resultList_.add(index, builderForValue.build());
                onChanged();
            } else {
                resultListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder addAllResultList(
                Iterable<? extends UserInfoResultData> values) {
            if (resultListBuilder_ == null) {
                ensureResultListIsMutable();
                // Appends each value in iteration order onto the builder's private copy.
                AbstractMessageLite.Builder.addAll(
                        values, resultList_);
                onChanged();
            } else {
                resultListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder clearResultList() {
            if (resultListBuilder_ == null) {
                // Replacing the list instead of clearing it in place leaves any shared list
                // untouched, and clearing bit 0x1 makes the next write copy again.
                resultList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                resultListBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoRet.Builder removeResultList(int index) {
            if (resultListBuilder_ == null) {
                ensureResultListIsMutable();
                // Removing shifts later entries down by one; a bad index throws from the list.
                resultList_.remove(index);
                onChanged();
            } else {
                resultListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoResultData.Builder getResultListBuilder(
                int index) {
            // Switches this builder to field-builder mode for the rest of its life; edits made on
            // the returned builder appear in the next build.
            return getResultListFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoResultDataOrBuilder getResultListOrBuilder(
                int index) {
            if (resultListBuilder_ == null) {
                return resultList_.get(index);
            } else {
                return resultListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public List<? extends UserInfoResultDataOrBuilder>
        getResultListOrBuilderList() {
            if (resultListBuilder_ != null) {
                return resultListBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(resultList_);
            }
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoResultData.Builder addResultListBuilder() {
            // Appends a new entry that starts as the UserInfoResultData default instance and
            // returns its builder for editing in place.
            return getResultListFieldBuilder().addBuilder(
                    UserInfoResultData.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public UserInfoResultData.Builder addResultListBuilder(
                int index) {
            return getResultListFieldBuilder().addBuilder(
                    index, UserInfoResultData.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.UserInfoResultData resultList = 1;</code>
         */
        public List<UserInfoResultData.Builder>
        getResultListBuilderList() {
            return getResultListFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                UserInfoResultData, UserInfoResultData.Builder, UserInfoResultDataOrBuilder>
        getResultListFieldBuilder() {
            if (resultListBuilder_ == null) {
                // The field builder takes over the current list. It is told whether the list is
                // already a private copy through bit 0x1, and it gets the parent for change
                // notification and the current clean state.
                resultListBuilder_ = new RepeatedFieldBuilderV3<
                        UserInfoResultData, UserInfoResultData.Builder, UserInfoResultDataOrBuilder>(
                        resultList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                // Nulling the list makes the field builder the only holder of entries, so no code
                // path can read a stale copy.
                resultList_ = null;
            }
            return resultListBuilder_;
        }

        @Override
        public final UserInfoRet.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final UserInfoRet.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    private static final UserInfoRet DEFAULT_INSTANCE;

    static {
        // The default instance has an empty list and no unknown fields; newBuilder, toBuilder and
        // mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new UserInfoRet();
    }

    public static UserInfoRet getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<UserInfoRet>
            PARSER = new AbstractParser<UserInfoRet>() {
        @Override
        public UserInfoRet parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // All parseFrom overloads and Builder.mergeFrom reach the stream constructor through
            // this method, which returns the message even when it was only partly read.
            return new UserInfoRet(input, extensionRegistry);
        }
    };

    public static Parser<UserInfoRet> parser() {
        return PARSER;
    }

    @Override
    public Parser<UserInfoRet> getParserForType() {
        return PARSER;
    }

    @Override
    public UserInfoRet getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

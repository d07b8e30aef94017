/*
 * Holds one immutable message with an int32 text type, two UTF-8 string fields, a boolean flag and
 * a repeated list of TextWord entries, and converts it to and from the protobuf wire format. Bytes
 * enter through the static parseFrom overloads, which hand them to PARSER, whose parsePartialFrom
 * runs the private stream constructor. Output goes through writeTo and getSerializedSize, which
 * skip every field holding its default value. The nested Builder keeps a mutable copy of the same
 * fields: buildPartial moves them into a new instance, and mergeFrom copies the non-default fields
 * of another instance. Each string field is cached as either a String or a ByteString and
 * converted to the other form on first request.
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
 * Protobuf type {@code com.alritra.chat.protobuf.extra.ContentInfo}
 */
@SuppressWarnings("ALL")
public final class ContentInfo extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.extra.ContentInfo)
        ContentInfoOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use ContentInfo.newBuilder() to construct.
    private ContentInfo(GeneratedMessageV3.Builder<?> builder) {
        // Called only from Builder.buildPartial, which assigns every field itself right after this
        // returns; the superclass constructor takes the builder's unknown fields.
        super(builder);
    }

    /**
     * Sets the fields to the proto3 defaults so that getters on DEFAULT_INSTANCE and on freshly
     * parsed messages do not see null. The empty list is the shared immutable one, and the parser
     * replaces it before the first append.
     */
    private ContentInfo() {
        textColor_ = "";
        clickParam_ = "";
        replaceWords_ = java.util.Collections.emptyList();
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Used by the protobuf runtime when it needs a blank instance of this type; the result has
        // the same defaults as DEFAULT_INSTANCE.
        return new ContentInfo();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private ContentInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so a field whose tag never appears in the input
        // keeps its default value.
        this();
        // The registry is checked before any byte is read, so a null registry fails without
        // consuming input.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0 records whether replaceWords_ has been swapped for a private ArrayList. The swap
        // has to happen before the first append, because the default value is the shared immutable
        // empty list.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // Under the wire-format standard a tag is the field number shifted left by three
                // bits, ORed with the wire type. Here 8 is field 1 as a varint, 18 is field 2
                // length-delimited, 24 is field 3 as a varint, 34 is field 4 length-delimited and
                // 42 is field 5 length-delimited. A tag of 0 means the end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 8: {

                        // If a scalar tag occurs twice, the later value overwrites the earlier
                        // one, so the last occurrence wins.
                        textType_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                        // UTF-8, so after a successful parse this field holds a String rather than
                        // a ByteString.
                        String s = input.readStringRequireUtf8();

                        textColor_ = s;
                        break;
                    }
                    case 24: {

                        canClick_ = input.readBool();
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        clickParam_ = s;
                        break;
                    }
                    case 42: {
                        // Only the first tag-42 record allocates the ArrayList; every later one
                        // appends to it. Three TextWord records therefore give one allocation and
                        // three adds, in wire order.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            replaceWords_ = new java.util.ArrayList<TextWord>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        replaceWords_.add(
                                input.readMessage(TextWord.parser(), extensionRegistry));
                        break;
                    }
                    default: {
                        // Unrecognised tags are stored in unknownFields so that writeTo can emit
                        // them again. A false result, returned for an end-group tag, stops the
                        // loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the half-built message lets a caller such as Builder.mergeFrom recover the
            // fields that were read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers see one exception type, again with
            // the partial message attached.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // This finally block runs on success and on failure, so a partial message also gets a
            // read-only list and its unknown fields. For example, if the error happens after two
            // TextWord entries, the partial message holds those two entries in a list that cannot
            // be modified.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                replaceWords_ = java.util.Collections.unmodifiableList(replaceWords_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor comes from the static tables in Extra. It drives reflection and also
        // feeds into hashCode.
        return Extra.internal_static_protobuf_ContentInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and to Builder the first time they are
        // requested; later calls reuse that binding.
        return Extra.internal_static_protobuf_ContentInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ContentInfo.class, Builder.class);
    }

    /**
     * Each field number constant is also mixed into hashCode ahead of that field's value.
     */
    public static final int TEXTTYPE_FIELD_NUMBER = 1;
    private int textType_;

    /**
     * <code>int32 textType = 1;</code>
     *
     * @return The textType.
     */
    @Override
    public int getTextType() {
        return textType_;
    }

    public static final int TEXTCOLOR_FIELD_NUMBER = 2;
    /**
     * Holds either a String or a ByteString. Because the field is volatile, a conversion cached by
     * one thread is published to others. Two threads converting at the same moment store equal
     * values, so whichever write lands last does not matter.
     */
    private volatile Object textColor_;

    /**
     * <pre>
     * 文字颜色
     * </pre>
     *
     * <code>string textColor = 2;</code>
     *
     * @return The textColor.
     */
    @Override
    public String getTextColor() {
        // The field is read once into a local variable, so the type check and the cast act on the
        // same object even if another thread replaces the cache in between.
        Object ref = textColor_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            // Decodes the bytes once and caches the String in place of the ByteString, so later
            // calls skip decoding.
            String s = bs.toStringUtf8();
            textColor_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 文字颜色
     * </pre>
     *
     * <code>string textColor = 2;</code>
     *
     * @return The bytes for textColor.
     */
    @Override
    public ByteString
    getTextColorBytes() {
        Object ref = textColor_;
        if (ref instanceof String) {
            // Encodes the String to UTF-8 and caches the bytes. After that, getTextColor has to
            // decode again, so the two getters swap the cached form back and forth.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            textColor_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int CANCLICK_FIELD_NUMBER = 3;
    private boolean canClick_;

    /**
     * <pre>
     * 是否可以点击
     * </pre>
     *
     * <code>bool canClick = 3;</code>
     *
     * @return The canClick.
     */
    @Override
    public boolean getCanClick() {
        return canClick_;
    }

    public static final int CLICKPARAM_FIELD_NUMBER = 4;
    /**
     * Uses the same String-or-ByteString cache as textColor_, with the same lazy conversion in
     * both getters below.
     */
    private volatile Object clickParam_;

    /**
     * <pre>
     * 点击事件自定义参数
     * </pre>
     *
     * <code>string clickParam = 4;</code>
     *
     * @return The clickParam.
     */
    @Override
    public String getClickParam() {
        Object ref = clickParam_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            clickParam_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 点击事件自定义参数
     * </pre>
     *
     * <code>string clickParam = 4;</code>
     *
     * @return The bytes for clickParam.
     */
    @Override
    public ByteString
    getClickParamBytes() {
        Object ref = clickParam_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            clickParam_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int REPLACEWORDS_FIELD_NUMBER = 5;
    /**
     * Holds the shared empty list, a list wrapped read-only by the parser, or a list handed over
     * by Builder.buildPartial. The message does not change it after construction, and the getters
     * return it without copying.
     */
    private List<TextWord> replaceWords_;

    /**
     * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
     */
    @Override
    public List<TextWord> getReplaceWordsList() {
        return replaceWords_;
    }

    /**
     * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
     */
    @Override
    public List<? extends TextWordOrBuilder>
    getReplaceWordsOrBuilderList() {
        // The same list is returned typed as TextWordOrBuilder, since each TextWord serves as its
        // own read view.
        return replaceWords_;
    }

    /**
     * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
     */
    @Override
    public int getReplaceWordsCount() {
        return replaceWords_.size();
    }

    /**
     * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
     */
    @Override
    public TextWord getReplaceWords(int index) {
        // An index outside 0 to getReplaceWordsCount() minus one throws IndexOutOfBoundsException
        // from the list.
        return replaceWords_.get(index);
    }

    /**
     * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
     */
    @Override
    public TextWordOrBuilder getReplaceWordsOrBuilder(
            int index) {
        return replaceWords_.get(index);
    }

    /**
     * -1 means not yet computed, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field is checked here, so the first call stores 1 and every later call returns
        // through the cached value.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Proto3 omits fields that hold their default, so textType 0, an empty string and false
        // produce no bytes. A reader gets the same defaults back, so nothing is lost in a round
        // trip.
        if (textType_ != 0) {
            output.writeInt32(1, textType_);
        }
        // isStringEmpty accepts both cached forms, which avoids a conversion just to test for
        // emptiness.
        if (!GeneratedMessageV3.isStringEmpty(textColor_)) {
            GeneratedMessageV3.writeString(output, 2, textColor_);
        }
        if (canClick_ != false) {
            output.writeBool(3, canClick_);
        }
        if (!GeneratedMessageV3.isStringEmpty(clickParam_)) {
            GeneratedMessageV3.writeString(output, 4, clickParam_);
        }
        // Each list element is written as its own tag-5 record in list order, and an empty list
        // writes nothing.
        for (int i = 0; i < replaceWords_.size(); i++) {
            output.writeMessage(5, replaceWords_.get(i));
        }
        // Unknown fields go last, so data the parser did not recognise is preserved when the
        // message is written again.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Because the message is immutable, the first result stays
        // valid. The skip rules below must match writeTo exactly, since this size is used as the
        // length prefix when the message is nested or written delimited.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (textType_ != 0) {
            // For example, textType 1 costs one tag byte plus a one-byte varint, so 2 bytes. A
            // negative int32 is written as a ten-byte varint, so it costs 11 bytes.
            size += CodedOutputStream
                    .computeInt32Size(1, textType_);
        }
        if (!GeneratedMessageV3.isStringEmpty(textColor_)) {
            size += GeneratedMessageV3.computeStringSize(2, textColor_);
        }
        if (canClick_ != false) {
            // A true flag always costs 2 bytes: one tag byte and one value byte.
            size += CodedOutputStream
                    .computeBoolSize(3, canClick_);
        }
        if (!GeneratedMessageV3.isStringEmpty(clickParam_)) {
            size += GeneratedMessageV3.computeStringSize(4, clickParam_);
        }
        for (int i = 0; i < replaceWords_.size(); i++) {
            // Each element costs its tag, a varint length prefix and the element's own serialized
            // size.
            size += CodedOutputStream
                    .computeMessageSize(5, replaceWords_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity gives a quick true without comparing any fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ContentInfo)) {
            // Any other kind of object is handed to the base-class comparison instead of being
            // rejected outright.
            return super.equals(obj);
        }
        ContentInfo other = (ContentInfo) obj;

        if (getTextType()
                != other.getTextType()) return false;
        // The decoded strings are compared, so one message caching the String form and another
        // caching the ByteString form still compare equal. The call also leaves the String form
        // cached on both messages.
        if (!getTextColor()
                .equals(other.getTextColor())) return false;
        if (getCanClick()
                != other.getCanClick()) return false;
        if (!getClickParam()
                .equals(other.getClickParam())) return false;
        if (!getReplaceWordsList()
                .equals(other.getReplaceWordsList())) return false;
        // Unknown fields count as well, so two messages with equal known fields but different
        // unrecognised data are not equal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. If the mixed result happens to be 0, it is recomputed on every
        // call, which is slower but still correct.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field contributes its field number and then its value, each step with its own
        // multiplier. Equal messages hold equal values, so they produce equal hashes, as equals
        // requires.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + TEXTTYPE_FIELD_NUMBER;
        hash = (53 * hash) + getTextType();
        hash = (37 * hash) + TEXTCOLOR_FIELD_NUMBER;
        hash = (53 * hash) + getTextColor().hashCode();
        hash = (37 * hash) + CANCLICK_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getCanClick());
        hash = (37 * hash) + CLICKPARAM_FIELD_NUMBER;
        hash = (53 * hash) + getClickParam().hashCode();
        // An empty list adds nothing, so the hash depends only on the list's contents when it has
        // entries.
        if (getReplaceWordsCount() > 0) {
            hash = (37 * hash) + REPLACEWORDS_FIELD_NUMBER;
            hash = (53 * hash) + getReplaceWordsList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ContentInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The in-memory overloads hand the data straight to PARSER and report malformed input as
        // InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static ContentInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContentInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContentInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContentInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static ContentInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ContentInfo parseFrom(InputStream input)
            throws IOException {
        // The stream overloads go through parseWithIOException, which lets a real IOException from
        // the stream reach the caller unwrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ContentInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ContentInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes. This allows several
        // messages to share one stream, and the result is null when the stream is already at its
        // end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static ContentInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ContentInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        // The CodedInputStream overloads read from the stream's current position onward, with the
        // same exception handling as the InputStream overloads.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static ContentInfo parseFrom(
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
        // Goes through toBuilder on the default instance, which returns an empty Builder without
        // any merge.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(ContentInfo prototype) {
        // Starts from an empty Builder and copies in the non-default fields of the prototype.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge step is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its changes to that parent through onChanged,
        // which keeps an enclosing builder's cached state in step.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.extra.ContentInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.extra.ContentInfo)
            ContentInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Extra.internal_static_protobuf_ContentInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Extra.internal_static_protobuf_ContentInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ContentInfo.class, Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.extra.ContentInfo.newBuilder()
        private Builder() {
            // Both constructors make the same check, so a runtime-wide flag decides whether the
            // list builder is created eagerly.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
                // Creating the field builder here switches the list into builder mode from the
                // start.
                getReplaceWordsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // The base-class clear resets the unknown fields; the fields below are reset to their
            // defaults by hand.
            super.clear();
            textType_ = 0;

            textColor_ = "";

            canClick_ = false;

            clickParam_ = "";

            // The list has two modes. While replaceWordsBuilder_ is null, replaceWords_ holds the
            // elements. Once replaceWordsBuilder_ exists, it owns the elements and replaceWords_
            // is null. Every list method below branches on this.
            if (replaceWordsBuilder_ == null) {
                replaceWords_ = java.util.Collections.emptyList();
                // Clearing bit 0 marks the list as shared again, so the next edit allocates a
                // private copy first.
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                replaceWordsBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Extra.internal_static_protobuf_ContentInfo_descriptor;
        }

        @Override
        public ContentInfo getDefaultInstanceForType() {
            return ContentInfo.getDefaultInstance();
        }

        @Override
        public ContentInfo build() {
            // ContentInfo.isInitialized does not reject any message, so in practice build returns
            // the same result as buildPartial.
            ContentInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ContentInfo buildPartial() {
            // Strings are copied by reference, which is fine because both String and ByteString
            // are immutable.
            ContentInfo result = new ContentInfo(this);
            result.textType_ = textType_;
            result.textColor_ = textColor_;
            result.canClick_ = canClick_;
            result.clickParam_ = clickParam_;
            if (replaceWordsBuilder_ == null) {
                // A list this builder owns is wrapped read-only and given to the message, and bit
                // 0 is cleared so that a later edit copies it. For example, after adding two words
                // and calling build, one more addReplaceWords copies those two words into a fresh
                // ArrayList, and the built message still sees two.
                if (((bitField0_ & 0x00000001) != 0)) {
                    replaceWords_ = java.util.Collections.unmodifiableList(replaceWords_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.replaceWords_ = replaceWords_;
            } else {
                // In builder mode, the field builder produces the finished list itself.
                result.replaceWords_ = replaceWordsBuilder_.build();
            }
            // Marks this builder as built, so its next change notifies the parent builder again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // These overrides only narrow the return type to Builder for chaining; the
            // reflection-based base class does the work.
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
            // A ContentInfo takes the typed merge below; any other message goes through the base
            // class's descriptor-driven merge.
            if (other instanceof ContentInfo) {
                return mergeFrom((ContentInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ContentInfo other) {
            // Merging the default instance changes nothing, so the method returns at once.
            if (other == ContentInfo.getDefaultInstance()) return this;
            // Under proto3 merge rules, only non-default values overwrite. Merging a message whose
            // textType is 0 into a builder holding 5 leaves 5 in place.
            if (other.getTextType() != 0) {
                setTextType(other.getTextType());
            }
            if (!other.getTextColor().isEmpty()) {
                // The getTextColor call above has just cached the String form on other, and that
                // reference is copied directly.
                textColor_ = other.textColor_;
                onChanged();
            }
            if (other.getCanClick() != false) {
                setCanClick(other.getCanClick());
            }
            if (!other.getClickParam().isEmpty()) {
                clickParam_ = other.clickParam_;
                onChanged();
            }
            if (replaceWordsBuilder_ == null) {
                if (!other.replaceWords_.isEmpty()) {
                    // If this builder's list is empty, it adopts other's list without copying, and
                    // bit 0 is cleared so that the first later edit copies it. Otherwise the lists
                    // are concatenated: [a] merged with [b, c] gives [a, b, c].
                    if (replaceWords_.isEmpty()) {
                        replaceWords_ = other.replaceWords_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureReplaceWordsIsMutable();
                        replaceWords_.addAll(other.replaceWords_);
                    }
                    onChanged();
                }
            } else {
                if (!other.replaceWords_.isEmpty()) {
                    // An empty field builder is dropped and the plain list adopted instead,
                    // avoiding a copy. The field builder is recreated only when the runtime-wide
                    // flag asks for it.
                    if (replaceWordsBuilder_.isEmpty()) {
                        replaceWordsBuilder_.dispose();
                        replaceWordsBuilder_ = null;
                        replaceWords_ = other.replaceWords_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        replaceWordsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getReplaceWordsFieldBuilder() : null;
                    } else {
                        // A non-empty field builder appends copies of other's messages after its
                        // existing ones.
                        replaceWordsBuilder_.addAllMessages(other.replaceWords_);
                    }
                }
            }
            // Unknown fields are merged as well, so unrecognised data from other is carried into
            // the next build.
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
            ContentInfo parsedMessage = null;
            try {
                // Parses into a separate message first and merges it afterwards, so the builder
                // changes only through mergeFrom.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, the fields read before the failure are still merged by the
                // finally block. The error is then rethrown, as the underlying IOException if it
                // wrapped one.
                parsedMessage = (ContentInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0 set means replaceWords_ is a private ArrayList this builder may modify in place.
         */
        private int bitField0_;

        private int textType_;

        /**
         * <code>int32 textType = 1;</code>
         *
         * @return The textType.
         */
        @Override
        public int getTextType() {
            return textType_;
        }

        /**
         * <code>int32 textType = 1;</code>
         *
         * @param value The textType to set.
         * @return This builder for chaining.
         */
        public Builder setTextType(int value) {

            // No range check is made; any int32, including negative values, is accepted.
            textType_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 textType = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTextType() {

            textType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Holds a String or a ByteString, like the message field, and is converted lazily by the
         * two getters below.
         */
        private Object textColor_ = "";

        /**
         * <pre>
         * 文字颜色
         * </pre>
         *
         * <code>string textColor = 2;</code>
         *
         * @return The textColor.
         */
        public String getTextColor() {
            Object ref = textColor_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                textColor_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 文字颜色
         * </pre>
         *
         * <code>string textColor = 2;</code>
         *
         * @return The bytes for textColor.
         */
        public ByteString
        getTextColorBytes() {
            Object ref = textColor_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                textColor_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 文字颜色
         * </pre>
         *
         * <code>string textColor = 2;</code>
         *
         * @param value The textColor to set.
         * @return This builder for chaining.
         */
        public Builder setTextColor(
                String value) {
            // null is rejected before any change. An empty string is accepted and has the same
            // effect as clearing, since writeTo skips it.
            if (value == null) {
                throw new NullPointerException();
            }

            textColor_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 文字颜色
         * </pre>
         *
         * <code>string textColor = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTextColor() {

            // The default instance holds "", so this is the same as setting an empty string.
            textColor_ = getDefaultInstance().getTextColor();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 文字颜色
         * </pre>
         *
         * <code>string textColor = 2;</code>
         *
         * @param value The bytes for textColor to set.
         * @return This builder for chaining.
         */
        public Builder setTextColorBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 make checkByteStringIsUtf8 throw
            // IllegalArgumentException before the field changes, so a later getTextColor decodes
            // only valid UTF-8.
            checkByteStringIsUtf8(value);

            textColor_ = value;
            onChanged();
            return this;
        }

        private boolean canClick_;

        /**
         * <pre>
         * 是否可以点击
         * </pre>
         *
         * <code>bool canClick = 3;</code>
         *
         * @return The canClick.
         */
        @Override
        public boolean getCanClick() {
            return canClick_;
        }

        /**
         * <pre>
         * 是否可以点击
         * </pre>
         *
         * <code>bool canClick = 3;</code>
         *
         * @param value The canClick to set.
         * @return This builder for chaining.
         */
        public Builder setCanClick(boolean value) {

            // Setting false is the same as clearing, because writeTo omits a false flag.
            canClick_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 是否可以点击
         * </pre>
         *
         * <code>bool canClick = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearCanClick() {

            canClick_ = false;
            onChanged();
            return this;
        }

        /**
         * Uses the same String-or-ByteString cache as textColor_ in this builder.
         */
        private Object clickParam_ = "";

        /**
         * <pre>
         * 点击事件自定义参数
         * </pre>
         *
         * <code>string clickParam = 4;</code>
         *
         * @return The clickParam.
         */
        public String getClickParam() {
            Object ref = clickParam_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                clickParam_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 点击事件自定义参数
         * </pre>
         *
         * <code>string clickParam = 4;</code>
         *
         * @return The bytes for clickParam.
         */
        public ByteString
        getClickParamBytes() {
            Object ref = clickParam_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                clickParam_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 点击事件自定义参数
         * </pre>
         *
         * <code>string clickParam = 4;</code>
         *
         * @param value The clickParam to set.
         * @return This builder for chaining.
         */
        public Builder setClickParam(
                String value) {
            // null is rejected the same way as in setTextColor, before the field changes.
            if (value == null) {
                throw new NullPointerException();
            }

            clickParam_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 点击事件自定义参数
         * </pre>
         *
         * <code>string clickParam = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearClickParam() {

            // Resets to the default instance's value, an empty string.
            clickParam_ = getDefaultInstance().getClickParam();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 点击事件自定义参数
         * </pre>
         *
         * <code>string clickParam = 4;</code>
         *
         * @param value The bytes for clickParam to set.
         * @return This builder for chaining.
         */
        public Builder setClickParamBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected with IllegalArgumentException, as in setTextColorBytes.
            checkByteStringIsUtf8(value);

            clickParam_ = value;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list with bit 0 clear, so no ArrayList is allocated
         * until the first edit.
         */
        private List<TextWord> replaceWords_ = java.util.Collections.emptyList();

        /**
         * Copy-on-write. The first edit copies the current elements into a new ArrayList and sets
         * bit 0; later edits reuse it. A builder that adopted a 3-element list from mergeFrom
         * copies those 3 on its first add, which leaves 4.
         */
        private void ensureReplaceWordsIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                replaceWords_ = new java.util.ArrayList<TextWord>(replaceWords_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Stays null until a nested-builder accessor or the runtime-wide flag creates it; after
         * that it holds the elements.
         */
        private RepeatedFieldBuilderV3<
                TextWord, TextWord.Builder, TextWordOrBuilder> replaceWordsBuilder_;

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        @Override
        public List<TextWord> getReplaceWordsList() {
            if (replaceWordsBuilder_ == null) {
                // Returns a read-only view rather than a copy, so later edits made through this
                // builder show up in the returned list.
                return java.util.Collections.unmodifiableList(replaceWords_);
            } else {
                return replaceWordsBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        @Override
        public int getReplaceWordsCount() {
            if (replaceWordsBuilder_ == null) {
                return replaceWords_.size();
            } else {
                return replaceWordsBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        @Override
        public TextWord getReplaceWords(int index) {
            if (replaceWordsBuilder_ == null) {
                return replaceWords_.get(index);
            } else {
                return replaceWordsBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder setReplaceWords(
                int index, TextWord value) {
            if (replaceWordsBuilder_ == null) {
                // In plain-list mode, a null value throws before the list is copied or changed.
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReplaceWordsIsMutable();
                // An index outside the current list size makes set throw
                // IndexOutOfBoundsException, although the private copy may already have been made.
                replaceWords_.set(index, value);
                onChanged();
            } else {
                replaceWordsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder setReplaceWords(
                int index, TextWord.Builder builderForValue) {
            if (replaceWordsBuilder_ == null) {
                ensureReplaceWordsIsMutable();
                // builderForValue is built at this point, so later edits to that builder do not
                // reach this list.
                replaceWords_.set(index, builderForValue.build());
                onChanged();
            } else {
                replaceWordsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder addReplaceWords(TextWord value) {
            if (replaceWordsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReplaceWordsIsMutable();
                replaceWords_.add(value);
                onChanged();
            } else {
                replaceWordsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder addReplaceWords(
                int index, TextWord value) {
            if (replaceWordsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureReplaceWordsIsMutable();
                // The index may equal the current size, which appends; a larger index throws
                // IndexOutOfBoundsException.
                replaceWords_.add(index, value);
                onChanged();
            } else {
                replaceWordsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder addReplaceWords(
                TextWord.Builder builderForValue) {
            if (replaceWordsBuilder_ == null) {
                ensureReplaceWordsIsMutable();
                replaceWords_.add(builderForValue.build());
                onChanged();
            } else {
                replaceWordsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder addReplaceWords(
                int index, TextWord.Builder builderForValue) {
            if (replaceWordsBuilder_ == null) {
                ensureReplaceWordsIsMutable();
                replaceWords_.add(index, builderForValue.build());
                onChanged();
            } else {
                replaceWordsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder addAllReplaceWords(
                Iterable<? extends TextWord> values) {
            if (replaceWordsBuilder_ == null) {
                ensureReplaceWordsIsMutable();
                // Every element of the iterable is appended in iteration order after the existing
                // entries.
                AbstractMessageLite.Builder.addAll(values, replaceWords_);
                onChanged();
            } else {
                replaceWordsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder clearReplaceWords() {
            if (replaceWordsBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0, so the next add allocates a
                // fresh ArrayList.
                replaceWords_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                replaceWordsBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public Builder removeReplaceWords(int index) {
            if (replaceWordsBuilder_ == null) {
                ensureReplaceWordsIsMutable();
                // The later elements shift one place left, so their indices drop by one.
                replaceWords_.remove(index);
                onChanged();
            } else {
                replaceWordsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public TextWord.Builder getReplaceWordsBuilder(
                int index) {
            // Switches this builder into field-builder mode. Edits made through the returned
            // builder appear in the next build.
            return getReplaceWordsFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        @Override
        public TextWordOrBuilder getReplaceWordsOrBuilder(
                int index) {
            if (replaceWordsBuilder_ == null) {
                return replaceWords_.get(index);
            } else {
                return replaceWordsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        @Override
        public List<? extends TextWordOrBuilder>
        getReplaceWordsOrBuilderList() {
            if (replaceWordsBuilder_ != null) {
                return replaceWordsBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(replaceWords_);
            }
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public TextWord.Builder addReplaceWordsBuilder() {
            // Appends a default TextWord and returns its builder, so the new entry can be filled
            // in place.
            return getReplaceWordsFieldBuilder().addBuilder(
                    TextWord.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public TextWord.Builder addReplaceWordsBuilder(
                int index) {
            return getReplaceWordsFieldBuilder().addBuilder(
                    index, TextWord.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.TextWord replaceWords = 5;</code>
         */
        public List<TextWord.Builder>
        getReplaceWordsBuilderList() {
            // Also forces field-builder mode; the returned builders stay live until the next
            // build.
            return getReplaceWordsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                TextWord, TextWord.Builder, TextWordOrBuilder>
        getReplaceWordsFieldBuilder() {
            // Hands the current list and its ownership bit to the field builder, together with the
            // parent and the clean state. It then sets replaceWords_ to null so the plain-list
            // branches are not used again. Only mergeFrom's dispose path returns the builder to
            // plain-list mode.
            if (replaceWordsBuilder_ == null) {
                replaceWordsBuilder_ = new RepeatedFieldBuilderV3<
                        TextWord, TextWord.Builder, TextWordOrBuilder>(
                        replaceWords_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                replaceWords_ = null;
            }
            return replaceWordsBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Only narrows the return type; the base class stores the set.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.extra.ContentInfo)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.extra.ContentInfo)
    private static final ContentInfo DEFAULT_INSTANCE;
    private static final Parser<ContentInfo> PARSER;

    static {
        // The default instance is built first. It is the shared empty message returned by
        // getDefaultInstance and compared by identity in mergeFrom and toBuilder.
        DEFAULT_INSTANCE = new ContentInfo();
        PARSER = new AbstractParser<ContentInfo>() {
            @Override
            public ContentInfo parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // Every parse entry point reaches the stream constructor through this method, so
                // that constructor holds the whole decoding logic.
                return new ContentInfo(input, extensionRegistry);
            }
        };
    }

    public static ContentInfo getDefaultInstance() {
        // Returns the one shared instance, which holds the proto3 defaults.
        return DEFAULT_INSTANCE;
    }

    public static Parser<ContentInfo> parser() {
        // The same parser object is shared by every caller.
        return PARSER;
    }

    @Override
    public Parser<ContentInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public ContentInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

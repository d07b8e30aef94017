/*
 * Holds an invite message with four optional nested parts and converts it to and from the protobuf
 * wire format: background image, title and click tip as TextWord values, and content as
 * ContentInfo. Immutable instances come from two places: the private parsing constructor, reached
 * through PARSER and the parseFrom overloads, and Builder.buildPartial, which copies the builder's
 * fields and presence bits into a new instance. Presence of title, content and clickTip is tracked
 * in bitField0_ with bits 0x1, 0x2 and 0x4, while backgroundImage counts as present whenever its
 * reference is non-null. writeTo, getSerializedSize, equals and hashCode all use that same
 * presence test, so only set fields are written, compared and hashed. Serialized size and hash are
 * cached after the first computation.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.alritra.chat.protobuf.extra.InviteMessageInfo}
 */
public final class InviteMessageInfo extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.extra.InviteMessageInfo)
    InviteMessageInfoOrBuilder {
private static final long serialVersionUID = 0L;
  // Use InviteMessageInfo.newBuilder() to construct.
  private InviteMessageInfo(GeneratedMessageV3.Builder<?> builder) {
    // Called only from Builder.buildPartial, which assigns the field values and presence bits
    // directly on the new instance after this call.
    super(builder);
  }
  /**
   * Leaves every field null and bitField0_ at zero; used for DEFAULT_INSTANCE, for newInstance and
   * as the first step of the parsing constructor.
   */
  private InviteMessageInfo() {
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Gives the protobuf runtime a fresh empty instance with no fields set.
    return new InviteMessageInfo();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Holds tags outside fields 1 to 4 that were kept during parsing, so writeTo can emit them
    // again.
    return this.unknownFields;
  }
  private InviteMessageInfo(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starts from the empty state so every field is null and no presence bit is set before any
    // bytes are read.
    this();
    // A null registry is rejected with NullPointerException before the stream is touched.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Unknown tags are collected in a local builder and attached in the finally block, whether
    // parsing succeeds or fails.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
    boolean done = false;
    // Each pass reads one tag and handles one field occurrence until the end of input or a stop
    // signal.
    while (!done) {
      int tag = input.readTag();
      switch (tag) {
        // readTag returns 0 at the end of the input, which ends the loop.
        case 0:
          done = true;
          break;
        // A tag is the field number shifted left by 3 and combined with the wire type, and 2 means
        // length-delimited. Field 1 gives 1<<3|2 = 10, so this case reads backgroundImage. The
        // cases 18, 26 and 34 are fields 2, 3 and 4 in the same way.
        case 10: {
          TextWord.Builder subBuilder = null;
          // If backgroundImage already appeared earlier in the same input, the new occurrence is
          // merged into the earlier one rather than replacing it. Two entries that each set
          // different subfields therefore give one value holding both.
          if (backgroundImage_ != null) {
            subBuilder = backgroundImage_.toBuilder();
          }
          backgroundImage_ = input.readMessage(TextWord.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(backgroundImage_);
            backgroundImage_ = subBuilder.buildPartial();
          }

          break;
        }
        case 18: {
          TextWord.Builder subBuilder = null;
          // Whether title was already read is decided by bit 0x1 rather than by a null check, and
          // the bit is set once the read completes.
          if (((bitField0_ & 0x00000001) != 0)) {
            subBuilder = title_.toBuilder();
          }
          title_ = input.readMessage(TextWord.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(title_);
            title_ = subBuilder.buildPartial();
          }
          bitField0_ |= 0x00000001;
          break;
        }
        case 26: {
          ContentInfo.Builder subBuilder = null;
          // Same repeat-merge rule as title, keyed on bit 0x2.
          if (((bitField0_ & 0x00000002) != 0)) {
            subBuilder = content_.toBuilder();
          }
          content_ = input.readMessage(ContentInfo.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(content_);
            content_ = subBuilder.buildPartial();
          }
          bitField0_ |= 0x00000002;
          break;
        }
        case 34: {
          TextWord.Builder subBuilder = null;
          // Same repeat-merge rule, keyed on bit 0x4.
          if (((bitField0_ & 0x00000004) != 0)) {
            subBuilder = clickTip_.toBuilder();
          }
          clickTip_ = input.readMessage(TextWord.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(clickTip_);
            clickTip_ = subBuilder.buildPartial();
          }
          bitField0_ |= 0x00000004;
          break;
        }
        // Any other tag goes to parseUnknownField, which stores it in unknownFields. A false
        // return stops the loop.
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
    // Attaches this partly filled message so callers can recover the fields read before the
    // failure.
    throw e.setUnfinishedMessage(this);
  } catch (IOException e) {
    // Other I/O failures are wrapped so this constructor only throws
    // InvalidProtocolBufferException, again carrying the partial message.
    throw new InvalidProtocolBufferException(e)
        .setUnfinishedMessage(this);
  } finally {
    // Runs on success and on failure alike, so a partial message handed out through an exception
    // still has its unknown fields and is made immutable.
    this.unknownFields = unknownFields.build();
    makeExtensionsImmutable();
  }
}
/**
 * The descriptor is held by the Extra class and shared with Builder.getDescriptor and
 * Builder.getDescriptorForType.
 */
public static final Descriptors.Descriptor
    getDescriptor() {
  return Extra.internal_static_protobuf_InviteMessageInfo_descriptor;
}

@Override
protected FieldAccessorTable
    internalGetFieldAccessorTable() {
  // The accessor table is initialised on first use and binds reflective field access to this class
  // and its Builder.
  return Extra.internal_static_protobuf_InviteMessageInfo_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
          InviteMessageInfo.class, Builder.class);
}

/**
 * Presence bits for the last three fields: 0x1 is title, 0x2 is content and 0x4 is clickTip.
 * backgroundImage has no bit.
 */
private int bitField0_;
public static final int BACKGROUNDIMAGE_FIELD_NUMBER = 1;
private TextWord backgroundImage_;
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 * @return Whether the backgroundImage field is set.
 */
@Override
public boolean hasBackgroundImage() {
  // backgroundImage presence is the reference itself, so setting it to the default instance still
  // counts as present.
  return backgroundImage_ != null;
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 * @return The backgroundImage.
 */
@Override
public TextWord getBackgroundImage() {
  // Never returns null: an unset field reads as the TextWord default instance.
  return backgroundImage_ == null ? TextWord.getDefaultInstance() : backgroundImage_;
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
@Override
public TextWordOrBuilder getBackgroundImageOrBuilder() {
  return getBackgroundImage();
}

public static final int TITLE_FIELD_NUMBER = 2;
private TextWord title_;
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 * @return Whether the title field is set.
 */
@Override
public boolean hasTitle() {
  // Presence comes from bit 0x1, not from whether title_ is null.
  return ((bitField0_ & 0x00000001) != 0);
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 * @return The title.
 */
@Override
public TextWord getTitle() {
  return title_ == null ? TextWord.getDefaultInstance() : title_;
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
@Override
public TextWordOrBuilder getTitleOrBuilder() {
  // The plain TextWord is returned as its own OrBuilder view.
  return title_ == null ? TextWord.getDefaultInstance() : title_;
}

public static final int CONTENT_FIELD_NUMBER = 3;
private ContentInfo content_;
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 * @return Whether the content field is set.
 */
@Override
public boolean hasContent() {
  return ((bitField0_ & 0x00000002) != 0);
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 * @return The content.
 */
@Override
public ContentInfo getContent() {
  return content_ == null ? ContentInfo.getDefaultInstance() : content_;
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
@Override
public ContentInfoOrBuilder getContentOrBuilder() {
  return content_ == null ? ContentInfo.getDefaultInstance() : content_;
}

public static final int CLICKTIP_FIELD_NUMBER = 4;
private TextWord clickTip_;
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 * @return Whether the clickTip field is set.
 */
@Override
public boolean hasClickTip() {
  return ((bitField0_ & 0x00000004) != 0);
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 * @return The clickTip.
 */
@Override
public TextWord getClickTip() {
  return clickTip_ == null ? TextWord.getDefaultInstance() : clickTip_;
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
@Override
public TextWordOrBuilder getClickTipOrBuilder() {
  return clickTip_ == null ? TextWord.getDefaultInstance() : clickTip_;
}

/**
 * Cache of isInitialized: -1 means not yet computed, 1 means true and 0 means false.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
  byte isInitialized = memoizedIsInitialized;
  if (isInitialized == 1) return true;
  if (isInitialized == 0) return false;

  // This message has no required fields, so the check always succeeds, and the result is cached.
  memoizedIsInitialized = 1;
  return true;
}

@Override
public void writeTo(CodedOutputStream output)
                    throws IOException {
  // Fields are written in ascending field-number order, each only when present, followed by any
  // unknown fields.
  if (backgroundImage_ != null) {
    output.writeMessage(1, getBackgroundImage());
  }
  if (((bitField0_ & 0x00000001) != 0)) {
    output.writeMessage(2, getTitle());
  }
  if (((bitField0_ & 0x00000002) != 0)) {
    output.writeMessage(3, getContent());
  }
  if (((bitField0_ & 0x00000004) != 0)) {
    output.writeMessage(4, getClickTip());
  }
  unknownFields.writeTo(output);
}

@Override
public int getSerializedSize() {
  // -1 means the size has not been computed yet. Once computed it is kept, because no field
  // changes after construction.
  int size = memoizedSize;
  if (size != -1) return size;

  size = 0;
  // computeMessageSize counts the tag, the length prefix and the nested message bytes.
  if (backgroundImage_ != null) {
    size += CodedOutputStream
      .computeMessageSize(1, getBackgroundImage());
  }
  if (((bitField0_ & 0x00000001) != 0)) {
    size += CodedOutputStream
      .computeMessageSize(2, getTitle());
  }
  if (((bitField0_ & 0x00000002) != 0)) {
    size += CodedOutputStream
      .computeMessageSize(3, getContent());
  }
  if (((bitField0_ & 0x00000004) != 0)) {
    size += CodedOutputStream
      .computeMessageSize(4, getClickTip());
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
  // An object of another type is handed to the base-class comparison instead of being rejected
  // outright.
  if (!(obj instanceof InviteMessageInfo)) {
    return super.equals(obj);
  }
  InviteMessageInfo other = (InviteMessageInfo) obj;

  // Presence must match before values are compared. An unset field and one set to the default
  // instance therefore compare unequal.
  if (hasBackgroundImage() != other.hasBackgroundImage()) return false;
  if (hasBackgroundImage()) {
    if (!getBackgroundImage()
        .equals(other.getBackgroundImage())) return false;
  }
  if (hasTitle() != other.hasTitle()) return false;
  if (hasTitle()) {
    if (!getTitle()
        .equals(other.getTitle())) return false;
  }
  if (hasContent() != other.hasContent()) return false;
  if (hasContent()) {
    if (!getContent()
        .equals(other.getContent())) return false;
  }
  if (hasClickTip() != other.hasClickTip()) return false;
  if (hasClickTip()) {
    if (!getClickTip()
        .equals(other.getClickTip())) return false;
  }
  // Unknown fields also take part in equality, so two messages differing only in unknown tags are
  // unequal.
  if (!unknownFields.equals(other.unknownFields)) return false;
  return true;
}

@Override
public int hashCode() {
  // 0 marks the hash as not yet computed, so a hash that really computes to 0 is recomputed on
  // each call.
  if (memoizedHashCode != 0) {
    return memoizedHashCode;
  }
  // Each present field mixes in its field number times 37 and then its value hash times 53, so the
  // same value in different fields hashes differently. Unset fields add nothing, which matches
  // equals.
  int hash = 41;
  hash = (19 * hash) + getDescriptor().hashCode();
  if (hasBackgroundImage()) {
    hash = (37 * hash) + BACKGROUNDIMAGE_FIELD_NUMBER;
    hash = (53 * hash) + getBackgroundImage().hashCode();
  }
  if (hasTitle()) {
    hash = (37 * hash) + TITLE_FIELD_NUMBER;
    hash = (53 * hash) + getTitle().hashCode();
  }
  if (hasContent()) {
    hash = (37 * hash) + CONTENT_FIELD_NUMBER;
    hash = (53 * hash) + getContent().hashCode();
  }
  if (hasClickTip()) {
    hash = (37 * hash) + CLICKTIP_FIELD_NUMBER;
    hash = (53 * hash) + getClickTip().hashCode();
  }
  hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

/**
 * All parseFrom overloads delegate to PARSER. The byte-oriented ones throw
 * InvalidProtocolBufferException, and the stream ones surface the underlying IOException through
 * parseWithIOException.
 */
public static InviteMessageInfo parseFrom(
    ByteBuffer data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static InviteMessageInfo parseFrom(
    ByteBuffer data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static InviteMessageInfo parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static InviteMessageInfo parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static InviteMessageInfo parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static InviteMessageInfo parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static InviteMessageInfo parseFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static InviteMessageInfo parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}
/**
 * The delimited forms first read a varint length prefix and then that many bytes, so several
 * messages can follow one another on one stream.
 */
public static InviteMessageInfo parseDelimitedFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
}
public static InviteMessageInfo parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static InviteMessageInfo parseFrom(
    CodedInputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static InviteMessageInfo parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}

@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
  // The default instance turns into a fresh empty Builder through toBuilder.
  return DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(InviteMessageInfo prototype) {
  // Only the fields present in prototype are merged into the new empty builder.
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
  // A builder with a parent reports its changes to that parent, which lets it be edited while
  // nested inside another message's builder.
  Builder builder = new Builder(parent);
  return builder;
}
/**
 * Protobuf type {@code com.alritra.chat.protobuf.extra.InviteMessageInfo}
 */
public static final class Builder extends
    GeneratedMessageV3.Builder<Builder> implements
    // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.extra.InviteMessageInfo)
    InviteMessageInfoOrBuilder {
public static final Descriptors.Descriptor
    getDescriptor() {
  return Extra.internal_static_protobuf_InviteMessageInfo_descriptor;
}

@Override
protected FieldAccessorTable
    internalGetFieldAccessorTable() {
  return Extra.internal_static_protobuf_InviteMessageInfo_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
          InviteMessageInfo.class, Builder.class);
}

// Construct using com.alritra.chat.protobuf.extra.InviteMessageInfo.newBuilder()
private Builder() {
  // May create the nested field builders eagerly, depending on a runtime flag.
  maybeForceBuilderInitialization();
}

private Builder(
    BuilderParent parent) {
  super(parent);
  maybeForceBuilderInitialization();
}
private void maybeForceBuilderInitialization() {
  // When the runtime flag alwaysUseFieldBuilders is set, nested builders are created at once for
  // title, content and clickTip, but not for backgroundImage.
  if (InviteMessageInfo.alwaysUseFieldBuilders) {
    getTitleFieldBuilder();
    getContentFieldBuilder();
    getClickTipFieldBuilder();
  }
}
@Override
public Builder clear() {
  // The base clear also resets unknown fields.
  super.clear();
  // The backgroundImage nested builder is discarded, because its mere existence would make the
  // field count as present. The other three fields keep their nested builders and empty them, and
  // their presence bits are cleared afterwards.
  if (backgroundImageBuilder_ == null) {
    backgroundImage_ = null;
  } else {
    backgroundImage_ = null;
    backgroundImageBuilder_ = null;
  }
  if (titleBuilder_ == null) {
    title_ = null;
  } else {
    titleBuilder_.clear();
  }
  bitField0_ = (bitField0_ & ~0x00000001);
  if (contentBuilder_ == null) {
    content_ = null;
  } else {
    contentBuilder_.clear();
  }
  bitField0_ = (bitField0_ & ~0x00000002);
  if (clickTipBuilder_ == null) {
    clickTip_ = null;
  } else {
    clickTipBuilder_.clear();
  }
  bitField0_ = (bitField0_ & ~0x00000004);
  return this;
}

@Override
public Descriptors.Descriptor
    getDescriptorForType() {
  return Extra.internal_static_protobuf_InviteMessageInfo_descriptor;
}

@Override
public InviteMessageInfo getDefaultInstanceForType() {
  return InviteMessageInfo.getDefaultInstance();
}

@Override
public InviteMessageInfo build() {
  // build only adds the isInitialized check, which always passes here, so it returns the same
  // result as buildPartial.
  InviteMessageInfo result = buildPartial();
  if (!result.isInitialized()) {
    throw newUninitializedMessageException(result);
  }
  return result;
}

@Override
public InviteMessageInfo buildPartial() {
  InviteMessageInfo result = new InviteMessageInfo(this);
  // Only fields whose bits are set are copied, and the rest stay null in the result. With
  // bitField0_ = 0x5, for example, title and clickTip are copied, content stays null and the
  // result's bits become 0x5.
  int from_bitField0_ = bitField0_;
  // backgroundImage is copied without a bit test: a null reference stays null, which carries its
  // absence over to the result.
  if (backgroundImageBuilder_ == null) {
    result.backgroundImage_ = backgroundImage_;
  } else {
    // Building the nested builder yields an immutable snapshot, so later edits through that
    // builder do not reach this result.
    result.backgroundImage_ = backgroundImageBuilder_.build();
  }
  int to_bitField0_ = 0;
  if (((from_bitField0_ & 0x00000001) != 0)) {
    if (titleBuilder_ == null) {
      result.title_ = title_;
    } else {
      result.title_ = titleBuilder_.build();
    }
    to_bitField0_ |= 0x00000001;
  }
  if (((from_bitField0_ & 0x00000002) != 0)) {
    if (contentBuilder_ == null) {
      result.content_ = content_;
    } else {
      result.content_ = contentBuilder_.build();
    }
    to_bitField0_ |= 0x00000002;
  }
  if (((from_bitField0_ & 0x00000004) != 0)) {
    if (clickTipBuilder_ == null) {
      result.clickTip_ = clickTip_;
    } else {
      result.clickTip_ = clickTipBuilder_.build();
    }
    to_bitField0_ |= 0x00000004;
  }
  result.bitField0_ = to_bitField0_;
  onBuilt();
  return result;
}

/**
 * This override and the field-reflection overrides below pass straight to the base class and only
 * narrow the return type to Builder for chaining.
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
  // A message of this same type takes the typed merge below, while any other message is merged
  // field by field by the base class through its descriptor.
  if (other instanceof InviteMessageInfo) {
    return mergeFrom((InviteMessageInfo)other);
  } else {
    super.mergeFrom(other);
    return this;
  }
}

public Builder mergeFrom(InviteMessageInfo other) {
  // Merging the default instance changes nothing and returns early.
  if (other == InviteMessageInfo.getDefaultInstance()) return this;
  // Only fields present in other are merged. Nested messages are merged into the existing values
  // rather than replacing them, so subfields set here and absent in other survive.
  if (other.hasBackgroundImage()) {
    mergeBackgroundImage(other.getBackgroundImage());
  }
  if (other.hasTitle()) {
    mergeTitle(other.getTitle());
  }
  if (other.hasContent()) {
    mergeContent(other.getContent());
  }
  if (other.hasClickTip()) {
    mergeClickTip(other.getClickTip());
  }
  // Unknown fields from other are added to this builder's own, and onChanged then notifies any
  // parent.
  this.mergeUnknownFields(other.unknownFields);
  onChanged();
  return this;
}

@Override
public final boolean isInitialized() {
  // No required fields exist, so a builder is always buildable.
  return true;
}

@Override
public Builder mergeFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  // If parsing fails, the partial message carried by the exception is still merged in the finally
  // block before the error is rethrown. The builder therefore keeps every field read before the
  // failure.
  InviteMessageInfo parsedMessage = null;
  try {
    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
  } catch (InvalidProtocolBufferException e) {
    parsedMessage = (InviteMessageInfo) e.getUnfinishedMessage();
    // unwrapIOException gives back the original IOException when the parse error only wrapped one.
    throw e.unwrapIOException();
  } finally {
    if (parsedMessage != null) {
      mergeFrom(parsedMessage);
    }
  }
  return this;
}
/**
 * Same bit layout as the message: 0x1 is title, 0x2 is content and 0x4 is clickTip.
 */
private int bitField0_;

private TextWord backgroundImage_;
/**
 * Each message field is held either as a plain value or, once a nested builder has been requested,
 * inside its SingleFieldBuilderV3. The accessors below keep at most one of the two non-null.
 */
private SingleFieldBuilderV3<
    TextWord, TextWord.Builder, TextWordOrBuilder> backgroundImageBuilder_;
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 * @return Whether the backgroundImage field is set.
 */
public boolean hasBackgroundImage() {
  // No presence bit exists for this field: it counts as present if either holder is non-null.
  return backgroundImageBuilder_ != null || backgroundImage_ != null;
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 * @return The backgroundImage.
 */
public TextWord getBackgroundImage() {
  if (backgroundImageBuilder_ == null) {
    return backgroundImage_ == null ? TextWord.getDefaultInstance() : backgroundImage_;
  } else {
    // With a nested builder active, the value is built from that builder's current state.
    return backgroundImageBuilder_.getMessage();
  }
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
public Builder setBackgroundImage(TextWord value) {
  if (backgroundImageBuilder_ == null) {
    // The null check here applies only while no nested builder exists; otherwise the value goes to
    // setMessage.
    if (value == null) {
      throw new NullPointerException();
    }
    backgroundImage_ = value;
    onChanged();
  } else {
    backgroundImageBuilder_.setMessage(value);
  }

  return this;
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
public Builder setBackgroundImage(
    TextWord.Builder builderForValue) {
  if (backgroundImageBuilder_ == null) {
    // The given builder is built at once, so later edits to builderForValue do not affect this
    // field.
    backgroundImage_ = builderForValue.build();
    onChanged();
  } else {
    backgroundImageBuilder_.setMessage(builderForValue.build());
  }

  return this;
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
public Builder mergeBackgroundImage(TextWord value) {
  if (backgroundImageBuilder_ == null) {
    // An existing value has the new subfields merged into it, so if it sets one subfield and value
    // sets another, both end up kept. With no existing value, value is adopted as it is.
    if (backgroundImage_ != null) {
      backgroundImage_ =
        TextWord.newBuilder(backgroundImage_).mergeFrom(value).buildPartial();
    } else {
      backgroundImage_ = value;
    }
    onChanged();
  } else {
    backgroundImageBuilder_.mergeFrom(value);
  }

  return this;
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
public Builder clearBackgroundImage() {
  // With a nested builder active, the builder is dropped rather than emptied, which is what turns
  // hasBackgroundImage false.
  if (backgroundImageBuilder_ == null) {
    backgroundImage_ = null;
    onChanged();
  } else {
    backgroundImage_ = null;
    backgroundImageBuilder_ = null;
  }

  return this;
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
public TextWord.Builder getBackgroundImageBuilder() {
  
  // Calling this creates the nested builder, which alone makes hasBackgroundImage true even if
  // nothing is edited afterwards.
  onChanged();
  return getBackgroundImageFieldBuilder().getBuilder();
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
public TextWordOrBuilder getBackgroundImageOrBuilder() {
  if (backgroundImageBuilder_ != null) {
    // Returns the live nested builder view, so it reflects later edits.
    return backgroundImageBuilder_.getMessageOrBuilder();
  } else {
    return backgroundImage_ == null ?
        TextWord.getDefaultInstance() : backgroundImage_;
  }
}
/**
 * <pre>
 * 背景图
 * </pre>
 *
 * <code>.protobuf.TextWord backgroundImage = 1;</code>
 */
private SingleFieldBuilderV3<
    TextWord, TextWord.Builder, TextWordOrBuilder>
    getBackgroundImageFieldBuilder() {
  // The first call moves the current value, or the default instance, into a new nested builder
  // linked to this builder as parent, then nulls the plain field so only one holder stays in use.
  if (backgroundImageBuilder_ == null) {
    backgroundImageBuilder_ = new SingleFieldBuilderV3<
        TextWord, TextWord.Builder, TextWordOrBuilder>(
            getBackgroundImage(),
            getParentForChildren(),
            isClean());
    backgroundImage_ = null;
  }
  return backgroundImageBuilder_;
}

private TextWord title_;
private SingleFieldBuilderV3<
    TextWord, TextWord.Builder, TextWordOrBuilder> titleBuilder_;
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 * @return Whether the title field is set.
 */
public boolean hasTitle() {
  // Presence comes only from bit 0x1. clearTitle keeps an existing nested builder but clears the
  // bit.
  return ((bitField0_ & 0x00000001) != 0);
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 * @return The title.
 */
public TextWord getTitle() {
  if (titleBuilder_ == null) {
    return title_ == null ? TextWord.getDefaultInstance() : title_;
  } else {
    return titleBuilder_.getMessage();
  }
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
public Builder setTitle(TextWord value) {
  if (titleBuilder_ == null) {
    if (value == null) {
      throw new NullPointerException();
    }
    title_ = value;
    onChanged();
  } else {
    titleBuilder_.setMessage(value);
  }
  bitField0_ |= 0x00000001;
  return this;
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
public Builder setTitle(
    TextWord.Builder builderForValue) {
  if (titleBuilder_ == null) {
    title_ = builderForValue.build();
    onChanged();
  } else {
    titleBuilder_.setMessage(builderForValue.build());
  }
  bitField0_ |= 0x00000001;
  return this;
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
public Builder mergeTitle(TextWord value) {
  if (titleBuilder_ == null) {
    // The value is merged only into a title that is marked set, non-null and not the default
    // instance. In every other case value replaces it; a title set to the default instance and
    // then merged with value becomes value itself.
    if (((bitField0_ & 0x00000001) != 0) &&
        title_ != null &&
        title_ != TextWord.getDefaultInstance()) {
      title_ =
        TextWord.newBuilder(title_).mergeFrom(value).buildPartial();
    } else {
      title_ = value;
    }
    onChanged();
  } else {
    titleBuilder_.mergeFrom(value);
  }
  // Merging always marks title present, even when value carries no subfields.
  bitField0_ |= 0x00000001;
  return this;
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
public Builder clearTitle() {
  if (titleBuilder_ == null) {
    title_ = null;
    onChanged();
  } else {
    // The nested builder is kept and emptied; presence is dropped by clearing the bit just after.
    titleBuilder_.clear();
  }
  bitField0_ = (bitField0_ & ~0x00000001);
  return this;
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
public TextWord.Builder getTitleBuilder() {
  // Asking for the nested builder marks title present before the builder is created.
  bitField0_ |= 0x00000001;
  onChanged();
  return getTitleFieldBuilder().getBuilder();
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
public TextWordOrBuilder getTitleOrBuilder() {
  if (titleBuilder_ != null) {
    return titleBuilder_.getMessageOrBuilder();
  } else {
    return title_ == null ?
        TextWord.getDefaultInstance() : title_;
  }
}
/**
 * <pre>
 * 标题
 * </pre>
 *
 * <code>.protobuf.TextWord title = 2;</code>
 */
private SingleFieldBuilderV3<
    TextWord, TextWord.Builder, TextWordOrBuilder>
    getTitleFieldBuilder() {
  if (titleBuilder_ == null) {
    titleBuilder_ = new SingleFieldBuilderV3<
        TextWord, TextWord.Builder, TextWordOrBuilder>(
            getTitle(),
            getParentForChildren(),
            isClean());
    // From here on the title value lives only in titleBuilder_.
    title_ = null;
  }
  return titleBuilder_;
}

private ContentInfo content_;
private SingleFieldBuilderV3<
    ContentInfo, ContentInfo.Builder, ContentInfoOrBuilder> contentBuilder_;
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 * @return Whether the content field is set.
 */
public boolean hasContent() {
  // Presence comes only from bit 0x2, independent of which holder has the value.
  return ((bitField0_ & 0x00000002) != 0);
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 * @return The content.
 */
public ContentInfo getContent() {
  if (contentBuilder_ == null) {
    return content_ == null ? ContentInfo.getDefaultInstance() : content_;
  } else {
    return contentBuilder_.getMessage();
  }
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
public Builder setContent(ContentInfo value) {
  if (contentBuilder_ == null) {
    if (value == null) {
      throw new NullPointerException();
    }
    content_ = value;
    onChanged();
  } else {
    contentBuilder_.setMessage(value);
  }
  bitField0_ |= 0x00000002;
  return this;
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
public Builder setContent(
    ContentInfo.Builder builderForValue) {
  if (contentBuilder_ == null) {
    content_ = builderForValue.build();
    onChanged();
  } else {
    contentBuilder_.setMessage(builderForValue.build());
  }
  bitField0_ |= 0x00000002;
  return this;
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
public Builder mergeContent(ContentInfo value) {
  if (contentBuilder_ == null) {
    // Follows the same rule as title: merge into an existing, set, non-default content, otherwise
    // replace it with value.
    if (((bitField0_ & 0x00000002) != 0) &&
        content_ != null &&
        content_ != ContentInfo.getDefaultInstance()) {
      content_ =
        ContentInfo.newBuilder(content_).mergeFrom(value).buildPartial();
    } else {
      content_ = value;
    }
    onChanged();
  } else {
    contentBuilder_.mergeFrom(value);
  }
  bitField0_ |= 0x00000002;
  return this;
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
public Builder clearContent() {
  if (contentBuilder_ == null) {
    content_ = null;
    onChanged();
  } else {
    // The nested builder is kept and emptied, and bit 0x2 is cleared next.
    contentBuilder_.clear();
  }
  bitField0_ = (bitField0_ & ~0x00000002);
  return this;
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
public ContentInfo.Builder getContentBuilder() {
  // Requesting the builder marks content present even if it is never edited.
  bitField0_ |= 0x00000002;
  onChanged();
  return getContentFieldBuilder().getBuilder();
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
public ContentInfoOrBuilder getContentOrBuilder() {
  if (contentBuilder_ != null) {
    return contentBuilder_.getMessageOrBuilder();
  } else {
    return content_ == null ?
        ContentInfo.getDefaultInstance() : content_;
  }
}
/**
 * <pre>
 * 内容
 * </pre>
 *
 * <code>.protobuf.ContentInfo content = 3;</code>
 */
private SingleFieldBuilderV3<
    ContentInfo, ContentInfo.Builder, ContentInfoOrBuilder>
    getContentFieldBuilder() {
  if (contentBuilder_ == null) {
    contentBuilder_ = new SingleFieldBuilderV3<
        ContentInfo, ContentInfo.Builder, ContentInfoOrBuilder>(
            getContent(),
            getParentForChildren(),
            isClean());
    // The plain field is nulled so contentBuilder_ becomes the single holder.
    content_ = null;
  }
  return contentBuilder_;
}

private TextWord clickTip_;
private SingleFieldBuilderV3<
    TextWord, TextWord.Builder, TextWordOrBuilder> clickTipBuilder_;
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 * @return Whether the clickTip field is set.
 */
public boolean hasClickTip() {
  // Presence comes only from bit 0x4.
  return ((bitField0_ & 0x00000004) != 0);
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 * @return The clickTip.
 */
public TextWord getClickTip() {
  if (clickTipBuilder_ == null) {
    return clickTip_ == null ? TextWord.getDefaultInstance() : clickTip_;
  } else {
    return clickTipBuilder_.getMessage();
  }
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
public Builder setClickTip(TextWord value) {
  if (clickTipBuilder_ == null) {
    if (value == null) {
      throw new NullPointerException();
    }
    clickTip_ = value;
    onChanged();
  } else {
    clickTipBuilder_.setMessage(value);
  }
  bitField0_ |= 0x00000004;
  return this;
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
public Builder setClickTip(
    TextWord.Builder builderForValue) {
  if (clickTipBuilder_ == null) {
    clickTip_ = builderForValue.build();
    onChanged();
  } else {
    clickTipBuilder_.setMessage(builderForValue.build());
  }
  bitField0_ |= 0x00000004;
  return this;
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
public Builder mergeClickTip(TextWord value) {
  if (clickTipBuilder_ == null) {
    // Merges into an existing, set, non-default clickTip, otherwise replaces it with value; either
    // way bit 0x4 ends up set.
    if (((bitField0_ & 0x00000004) != 0) &&
        clickTip_ != null &&
        clickTip_ != TextWord.getDefaultInstance()) {
      clickTip_ =
        TextWord.newBuilder(clickTip_).mergeFrom(value).buildPartial();
    } else {
      clickTip_ = value;
    }
    onChanged();
  } else {
    clickTipBuilder_.mergeFrom(value);
  }
  bitField0_ |= 0x00000004;
  return this;
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
public Builder clearClickTip() {
  if (clickTipBuilder_ == null) {
    clickTip_ = null;
    onChanged();
  } else {
    // The nested builder is kept and emptied, and bit 0x4 is cleared next.
    clickTipBuilder_.clear();
  }
  bitField0_ = (bitField0_ & ~0x00000004);
  return this;
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
public TextWord.Builder getClickTipBuilder() {
  // Requesting the builder marks clickTip present even if it is never edited.
  bitField0_ |= 0x00000004;
  onChanged();
  return getClickTipFieldBuilder().getBuilder();
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
public TextWordOrBuilder getClickTipOrBuilder() {
  if (clickTipBuilder_ != null) {
    return clickTipBuilder_.getMessageOrBuilder();
  } else {
    return clickTip_ == null ?
        TextWord.getDefaultInstance() : clickTip_;
  }
}
/**
 * <pre>
 * 点击提示
 * </pre>
 *
 * <code>.protobuf.TextWord clickTip = 4;</code>
 */
private SingleFieldBuilderV3<
    TextWord, TextWord.Builder, TextWordOrBuilder>
    getClickTipFieldBuilder() {
  if (clickTipBuilder_ == null) {
    clickTipBuilder_ = new SingleFieldBuilderV3<
        TextWord, TextWord.Builder, TextWordOrBuilder>(
            getClickTip(),
            getParentForChildren(),
            isClean());
    // The plain field is nulled so clickTipBuilder_ becomes the single holder.
    clickTip_ = null;
  }
  return clickTipBuilder_;
}
/**
 * Passes to the base class; overridden only to return Builder.
 */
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


// @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.extra.InviteMessageInfo)
}

// @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.extra.InviteMessageInfo)
private static final InviteMessageInfo DEFAULT_INSTANCE;
static {
  // A shared empty message with every field unset. It is returned by getDefaultInstance and is
  // checked by identity in toBuilder and in the typed mergeFrom.
  DEFAULT_INSTANCE = new InviteMessageInfo();
}

public static InviteMessageInfo getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

/**
 * Each parse creates a new instance through the parsing constructor, and a failure carries the
 * partly read message in its exception.
 */
private static final Parser<InviteMessageInfo>
    PARSER = new AbstractParser<InviteMessageInfo>() {
  @Override
  public InviteMessageInfo parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new InviteMessageInfo(input, extensionRegistry);
  }
};

/**
 * Exposes the same PARSER instance that the parseFrom overloads and getParserForType use.
 */
public static Parser<InviteMessageInfo> parser() {
  return PARSER;
}

@Override
public Parser<InviteMessageInfo> getParserForType() {
  return PARSER;
}

@Override
public InviteMessageInfo getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

}

/*
 * Holds one update to the emoji reactions on a message: a 64-bit message id, an emoji string, and
 * two lists of 64-bit user ids to add and to remove. It converts that update to and from the
 * protobuf binary wire format. Messages have no setters, so values are put on the nested Builder,
 * whose buildPartial freezes its lists and hands them to a new message. Bytes come in through
 * PARSER, whose parsePartialFrom runs the parsing constructor. Bytes go out through writeTo, which
 * relies on getSerializedSize having stored the packed list lengths first. A builder and a message
 * can share a list object until the builder next edits it, and at that point the builder copies
 * it.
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
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.List;

/**
 * <pre>
 * 表情更新消息
 * </pre>
 *
 * Protobuf type {@code com.alritra.chat.protobuf.extra.EmojiDelta}
 */
public final class EmojiDelta extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.extra.EmojiDelta)
    EmojiDeltaOrBuilder {
  private static final long serialVersionUID = 0L;
  /**
   * Use EmojiDelta.newBuilder() to construct.
   */
  private EmojiDelta(GeneratedMessageV3.Builder<?> builder) {
    // Only the base-class state comes from the builder here; buildPartial copies the field values
    // in after construction.
    super(builder);
  }

  /**
   * Puts every field at its default (id 0, empty emoji, shared empty lists), which is the state of
   * DEFAULT_INSTANCE and the starting point for parsing.
   */
  private EmojiDelta() {
    emoji_ = "";
    addUsers_ = emptyLongList();
    delUsers_ = emptyLongList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Lets the base class create blank instances through the no-argument constructor.
    return new EmojiDelta();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return unknownFields;
  }

  private EmojiDelta(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Fields absent from the input keep the defaults set by this(), so an empty byte stream yields
    // a message equal to the default instance.
    this();
    // A null registry is rejected up front rather than failing later inside parseUnknownField.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 means addUsers_ has been replaced by a fresh mutable list, and bit 0x2 means the
    // same for delUsers_; each list is allocated at most once per parse.
    int mutable_bitField0_ = 0;
    // Tags this class does not know are kept here, so re-serializing the message writes them back
    // out.
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag returns 0 at the end of the input, which ends the loop through case 0.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // parseUnknownField stores the field and returns false only when it meets an end-group
            // tag, which also ends this message.
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint holding msgId.
          case 8: {

            msgId_ = input.readInt64();
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), a length-prefixed string;
          // readStringRequireUtf8 throws on bytes that are not valid UTF-8.
          case 18: {
            String s = input.readStringRequireUtf8();

            emoji_ = s;
            break;
          }
          // Tag 24 is one unpacked element of field 3 (3 << 3 | 0); the first such element swaps
          // the shared empty list for a new mutable one before appending.
          case 24: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              addUsers_ = newLongList();
              mutable_bitField0_ |= 0x00000001;
            }
            addUsers_.addLong(
                input.readInt64());
            break;
          }
          // Tag 26 is field 3 in packed form, a length followed by bare varints. For example, the
          // bytes 26 03 05 AC 02 give a length of 3 and the elements 5 and 300. pushLimit keeps
          // the inner loop from reading past that length.
          case 26: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            // A zero-length packed run allocates nothing, so addUsers_ stays the shared empty
            // list.
            if (!((mutable_bitField0_ & 0x00000001) != 0)
                && input.getBytesUntilLimit() > 0) {
              addUsers_ = newLongList();
              mutable_bitField0_ |= 0x00000001;
            }
            while (input.getBytesUntilLimit() > 0) {
              addUsers_.addLong(input.readInt64());
            }
            // Restores the enclosing limit so parsing resumes with the next tag of this message.
            input.popLimit(limit);
            break;
          }
          // Tag 32 is one unpacked element of field 4 (4 << 3 | 0), handled like tag 24 but using
          // bit 0x2 and delUsers_.
          case 32: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              delUsers_ = newLongList();
              mutable_bitField0_ |= 0x00000002;
            }
            delUsers_.addLong(
                input.readInt64());
            break;
          }
          // Tag 34 is field 4 packed, handled like tag 26 but filling delUsers_.
          case 34: {
            int length = input.readRawVarint32();
            int limit = input.pushLimit(length);
            if (!((mutable_bitField0_ & 0x00000002) != 0)
                && input.getBytesUntilLimit() > 0) {
              delUsers_ = newLongList();
              mutable_bitField0_ |= 0x00000002;
            }
            while (input.getBytesUntilLimit() > 0) {
              delUsers_.addLong(input.readInt64());
            }
            input.popLimit(limit);
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so Builder.mergeFrom can still keep whatever was read
      // before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other I/O failures are wrapped in the protobuf exception type and carry the partial
      // message in the same way.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and on failure alike, so even the unfinished message attached to an
      // exception holds frozen lists.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        addUsers_.makeImmutable();
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        delUsers_.makeImmutable();
      }
      // The collected unknown fields are built into an immutable set only after the loop ends or
      // fails.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * The descriptor lives in the EmojiReply class and is the same object the Builder returns.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return EmojiReply.internal_static_protobuf_EmojiDelta_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // The accessor table is initialized on first use and drives reflective field access for both
    // this class and Builder.
    return EmojiReply.internal_static_protobuf_EmojiDelta_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            EmojiDelta.class, Builder.class);
  }

  public static final int MSGID_FIELD_NUMBER = 1;
  /**
   * A value of 0 is treated as unset: writeTo and getSerializedSize skip it, and mergeFrom does
   * not copy it.
   */
  private long msgId_;
  /**
   * <pre>
   * 消息id
   * </pre>
   *
   * <code>int64 msgId = 1;</code>
   * @return The msgId.
   */
  @Override
  public long getMsgId() {
    return msgId_;
  }

  public static final int EMOJI_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a UTF-8 ByteString, whichever form was last produced; volatile so a
   * converted form cached by one thread is seen whole by others.
   */
  @SuppressWarnings("serial")
  private volatile Object emoji_;
  /**
   * <pre>
   * 表情
   * </pre>
   *
   * <code>string emoji = 2;</code>
   * @return The emoji.
   */
  @Override
  public String getEmoji() {
    // Decodes a ByteString on first access and stores the String back, so later calls skip the
    // decoding.
    Object ref = emoji_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs = 
          (ByteString) ref;
      String s = bs.toStringUtf8();
      emoji_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 表情
   * </pre>
   *
   * <code>string emoji = 2;</code>
   * @return The bytes for emoji.
   */
  @Override
  public ByteString
      getEmojiBytes() {
    // Encodes the String and caches the bytes in its place, so the serializer can reuse them;
    // after this, getEmoji decodes again on its next call.
    Object ref = emoji_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      emoji_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int ADDUSERS_FIELD_NUMBER = 3;
  /**
   * Frozen once the message is constructed, which is why getAddUsersList can return it without a
   * wrapper.
   */
  @SuppressWarnings("serial")
  private Internal.LongList addUsers_;
  /**
   * <pre>
   * 新增表情用户列表
   * </pre>
   *
   * <code>repeated int64 addUsers = 3;</code>
   * @return A list containing the addUsers.
   */
  @Override
  public List<Long>
      getAddUsersList() {
    return addUsers_;
  }
  /**
   * <pre>
   * 新增表情用户列表
   * </pre>
   *
   * <code>repeated int64 addUsers = 3;</code>
   * @return The count of addUsers.
   */
  public int getAddUsersCount() {
    return addUsers_.size();
  }
  /**
   * <pre>
   * 新增表情用户列表
   * </pre>
   *
   * <code>repeated int64 addUsers = 3;</code>
   * @param index The index of the element to return.
   * @return The addUsers at the given index.
   */
  public long getAddUsers(int index) {
    return addUsers_.getLong(index);
  }
  /**
   * Byte length of the packed addUsers payload without tag or length prefix; it stays -1 until
   * getSerializedSize has run, and writeTo reads it back as the length prefix.
   */
  private int addUsersMemoizedSerializedSize = -1;

  public static final int DELUSERS_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private Internal.LongList delUsers_;
  /**
   * <pre>
   * 撤销表情用户列表
   * </pre>
   *
   * <code>repeated int64 delUsers = 4;</code>
   * @return A list containing the delUsers.
   */
  @Override
  public List<Long>
      getDelUsersList() {
    return delUsers_;
  }
  /**
   * <pre>
   * 撤销表情用户列表
   * </pre>
   *
   * <code>repeated int64 delUsers = 4;</code>
   * @return The count of delUsers.
   */
  public int getDelUsersCount() {
    return delUsers_.size();
  }
  /**
   * <pre>
   * 撤销表情用户列表
   * </pre>
   *
   * <code>repeated int64 delUsers = 4;</code>
   * @param index The index of the element to return.
   * @return The delUsers at the given index.
   */
  public long getDelUsers(int index) {
    return delUsers_.getLong(index);
  }
  private int delUsersMemoizedSerializedSize = -1;

  /**
   * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // The message has no required fields, so the first check always stores and returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Called for its side effect of filling addUsersMemoizedSerializedSize and
    // delUsersMemoizedSerializedSize; without it the packed lengths below would be written as -1.
    getSerializedSize();
    // Zero and empty values are left off the wire, so a default message serializes to no bytes
    // apart from unknown fields.
    if (msgId_ != 0L) {
      output.writeInt64(1, msgId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(emoji_)) {
      GeneratedMessageV3.writeString(output, 2, emoji_);
    }
    // Writes tag 26 and the stored payload length once, then each element below as a bare varint,
    // which is the packed encoding.
    if (getAddUsersList().size() > 0) {
      output.writeUInt32NoTag(26);
      output.writeUInt32NoTag(addUsersMemoizedSerializedSize);
    }
    for (int i = 0; i < addUsers_.size(); i++) {
      output.writeInt64NoTag(addUsers_.getLong(i));
    }
    // Same packed layout for field 4, using tag 34 and the stored delUsers payload length.
    if (getDelUsersList().size() > 0) {
      output.writeUInt32NoTag(34);
      output.writeUInt32NoTag(delUsersMemoizedSerializedSize);
    }
    for (int i = 0; i < delUsers_.size(); i++) {
      output.writeInt64NoTag(delUsers_.getLong(i));
    }
    // Unknown fields go last, so fields this class did not recognize survive a parse-and-write
    // round trip.
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // A value of -1 means not yet computed; the result is cached because the message's fields do
    // not change after construction.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (msgId_ != 0L) {
      size += CodedOutputStream
        .computeInt64Size(1, msgId_);
    }
    if (!GeneratedMessageV3.isStringEmpty(emoji_)) {
      size += GeneratedMessageV3.computeStringSize(2, emoji_);
    }
    {
      // Sums the varint size of each element. For example, [5, 300] takes 1 + 2 = 3 bytes, and any
      // negative value takes 10 bytes.
      int dataSize = 0;
      for (int i = 0; i < addUsers_.size(); i++) {
        dataSize += CodedOutputStream
          .computeInt64SizeNoTag(addUsers_.getLong(i));
      }
      size += dataSize;
      // Only a non-empty list costs a one-byte tag plus its length prefix, so [5, 300] adds 3 + 1
      // + 1 = 5 bytes in total, while an empty list adds nothing.
      if (!getAddUsersList().isEmpty()) {
        size += 1;
        size += CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
      }
      // Stored even when the list is empty, so writeTo never reads the initial -1.
      addUsersMemoizedSerializedSize = dataSize;
    }
    {
      int dataSize = 0;
      for (int i = 0; i < delUsers_.size(); i++) {
        dataSize += CodedOutputStream
          .computeInt64SizeNoTag(delUsers_.getLong(i));
      }
      // Same calculation for delUsers, with its one-byte tag 34.
      size += dataSize;
      if (!getDelUsersList().isEmpty()) {
        size += 1;
        size += CodedOutputStream
            .computeInt32SizeNoTag(dataSize);
      }
      delUsersMemoizedSerializedSize = dataSize;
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
    // An object of another type is handed to the base-class equals instead of simply being
    // rejected.
    if (!(obj instanceof EmojiDelta)) {
      return super.equals(obj);
    }
    EmojiDelta other = (EmojiDelta) obj;

    if (getMsgId()
        != other.getMsgId()) return false;
    // Compares decoded strings, so two messages are equal whether their emoji is cached as a
    // String or as bytes.
    if (!getEmoji()
        .equals(other.getEmoji())) return false;
    if (!getAddUsersList()
        .equals(other.getAddUsersList())) return false;
    if (!getDelUsersList()
        .equals(other.getDelUsersList())) return false;
    // Unknown fields take part in equality, so two messages with the same known fields but
    // different extra bytes are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A value of 0 means not yet computed, so a message whose hash happens to be 0 is recomputed
    // on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Mixing in the descriptor's hash keeps messages of different types with equal field values
    // from colliding as easily.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + MSGID_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashLong(
        getMsgId());
    hash = (37 * hash) + EMOJI_FIELD_NUMBER;
    hash = (53 * hash) + getEmoji().hashCode();
    // The lists are hashed only when non-empty, which matches equals because empty lists compare
    // equal.
    if (getAddUsersCount() > 0) {
      hash = (37 * hash) + ADDUSERS_FIELD_NUMBER;
      hash = (53 * hash) + getAddUsersList().hashCode();
    }
    if (getDelUsersCount() > 0) {
      hash = (37 * hash) + DELUSERS_FIELD_NUMBER;
      hash = (53 * hash) + getDelUsersList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload hands the bytes to PARSER, which fails if the result is not
   * initialized; that never happens for this type.
   */
  public static EmojiDelta parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static EmojiDelta parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static EmojiDelta parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static EmojiDelta parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static EmojiDelta parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static EmojiDelta parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream variants use parseWithIOException so that plain I/O errors reach the caller as
   * IOException rather than wrapped.
   */
  public static EmojiDelta parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static EmojiDelta parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then exactly that many bytes as one message, so several
   * messages can follow one another on the same stream.
   */
  public static EmojiDelta parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static EmojiDelta parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static EmojiDelta parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static EmojiDelta parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Goes through toBuilder on the default instance, which returns an empty Builder without
    // merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(EmojiDelta prototype) {
        // Starts empty and merges the prototype, so its non-default fields and its lists are
        // carried over.
        return DEFAULT_INSTANCE.toBuilder()
      .mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
      // The default instance has nothing to merge, so it skips the mergeFrom call.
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
   * <pre>
   * 表情更新消息
   * </pre>
   *
   * Protobuf type {@code com.alritra.chat.protobuf.extra.EmojiDelta}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.extra.EmojiDelta)
      com.alritra.chat.protobuf.extra.EmojiDeltaOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return EmojiReply.internal_static_protobuf_EmojiDelta_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return EmojiReply.internal_static_protobuf_EmojiDelta_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              EmojiDelta.class, Builder.class);
    }

    // Construct using EmojiDelta.newBuilder()
    private Builder() {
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
      }
    }
    @Override
    public Builder clear() {
      // Returns every field to its default and clears both ownership bits, so the lists go back to
      // the shared empty instance.
      super.clear();
      msgId_ = 0L;
      emoji_ = "";
      addUsers_ = emptyLongList();
      bitField0_ = (bitField0_ & ~0x00000001);
      delUsers_ = emptyLongList();
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return EmojiReply.internal_static_protobuf_EmojiDelta_descriptor;
    }

    @Override
    public EmojiDelta getDefaultInstanceForType() {
      return EmojiDelta.getDefaultInstance();
    }

    @Override
    public EmojiDelta build() {
      // Because isInitialized is always true for this type, the exception branch is never taken.
      EmojiDelta result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public EmojiDelta buildPartial() {
      // Copies the scalar fields straight across; emoji_ keeps whichever form, String or
      // ByteString, the builder currently holds.
      EmojiDelta result = new EmojiDelta(this);
      result.msgId_ = msgId_;
      result.emoji_ = emoji_;
      // Freezes the builder's own list and clears its bit, so the message and the builder share
      // one immutable list; any later edit on the builder copies it first and leaves the built
      // message untouched.
      if (((bitField0_ & 0x00000001) != 0)) {
        addUsers_.makeImmutable();
        bitField0_ = (bitField0_ & ~0x00000001);
      }
      result.addUsers_ = addUsers_;
      if (((bitField0_ & 0x00000002) != 0)) {
        delUsers_.makeImmutable();
        bitField0_ = (bitField0_ & ~0x00000002);
      }
      result.delUsers_ = delUsers_;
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
      // Another EmojiDelta goes to the typed merge below, and any other message goes to the
      // reflective merge in the base class.
      if (other instanceof EmojiDelta) {
        return mergeFrom((EmojiDelta)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(EmojiDelta other) {
      // Merging the default instance changes nothing, so the method returns early without calling
      // onChanged.
      if (other == EmojiDelta.getDefaultInstance()) return this;
      // Only non-default scalars overwrite, so merging a message whose msgId is 0 or whose emoji
      // is empty cannot reset these fields.
      if (other.getMsgId() != 0L) {
        setMsgId(other.getMsgId());
      }
      if (!other.getEmoji().isEmpty()) {
        // Takes the other message's stored form directly, which avoids converting it between
        // String and bytes.
        emoji_ = other.emoji_;
        onChanged();
      }
      if (!other.addUsers_.isEmpty()) {
        // When this list is empty, the other message's immutable list is adopted without copying,
        // and the bit is cleared so the next edit makes a copy.
        if (addUsers_.isEmpty()) {
          addUsers_ = other.addUsers_;
          bitField0_ = (bitField0_ & ~0x00000001);
        } else {
          // Otherwise the elements are appended, so [1, 2] merged with [3] gives [1, 2, 3];
          // duplicates are kept.
          ensureAddUsersIsMutable();
          addUsers_.addAll(other.addUsers_);
        }
        onChanged();
      }
      if (!other.delUsers_.isEmpty()) {
        if (delUsers_.isEmpty()) {
          delUsers_ = other.delUsers_;
          bitField0_ = (bitField0_ & ~0x00000002);
        } else {
          ensureDelUsersIsMutable();
          delUsers_.addAll(other.delUsers_);
        }
        onChanged();
      }
      // Unknown fields from the other message are merged in as well, so they survive the merge.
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
      EmojiDelta parsedMessage = null;
      try {
        // Parses a whole message first and then merges it, so the builder follows the same rules
        // as mergeFrom(EmojiDelta).
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On failure, the partial message attached by the parsing constructor is merged in the
        // finally block, and then the underlying IOException is rethrown.
        parsedMessage = (EmojiDelta) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means the builder owns a mutable addUsers_ and bit 0x2 means it owns a mutable
     * delUsers_; a clear bit means the list may be shared and must be copied before any change.
     */
    private int bitField0_;

    /**
     * A value of 0 means unset; mergeFrom never copies it from another message.
     */
    private long msgId_ ;
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>int64 msgId = 1;</code>
     * @return The msgId.
     */
    @Override
    public long getMsgId() {
      return msgId_;
    }
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>int64 msgId = 1;</code>
     * @param value The msgId to set.
     * @return This builder for chaining.
     */
    public Builder setMsgId(long value) {

      msgId_ = value;
      // onChanged marks the builder as modified and notifies a parent builder, if one exists.
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 消息id
     * </pre>
     *
     * <code>int64 msgId = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearMsgId() {

      msgId_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Holds a String or a ByteString, the same way as the message's field, and is converted lazily
     * by the two getters.
     */
    private Object emoji_ = "";
    /**
     * <pre>
     * 表情
     * </pre>
     *
     * <code>string emoji = 2;</code>
     * @return The emoji.
     */
    public String getEmoji() {
      Object ref = emoji_;
      // Decodes and caches the String form, so repeated reads decode only once.
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        emoji_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 表情
     * </pre>
     *
     * <code>string emoji = 2;</code>
     * @return The bytes for emoji.
     */
    public ByteString
        getEmojiBytes() {
      Object ref = emoji_;
      // Encodes and caches the bytes, which buildPartial then passes on to the message unchanged.
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        emoji_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 表情
     * </pre>
     *
     * <code>string emoji = 2;</code>
     * @param value The emoji to set.
     * @return This builder for chaining.
     */
    public Builder setEmoji(
        String value) {
      // Null is rejected; use clearEmoji to return to the empty default.
      if (value == null) {
    throw new NullPointerException();
  }
  
      emoji_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 表情
     * </pre>
     *
     * <code>string emoji = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearEmoji() {
      
      // The default instance's emoji is the empty string set in the no-argument constructor.
      emoji_ = getDefaultInstance().getEmoji();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 表情
     * </pre>
     *
     * <code>string emoji = 2;</code>
     * @param value The bytes for emoji to set.
     * @return This builder for chaining.
     */
    public Builder setEmojiBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws if the bytes are not valid UTF-8, so getEmoji can always decode what is stored.
  checkByteStringIsUtf8(value);
      
      emoji_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared empty list with bit 0x1 clear, so no allocation happens until the first
     * edit.
     */
    private Internal.LongList addUsers_ = emptyLongList();
    private void ensureAddUsersIsMutable() {
      // Copies the current list into a new mutable one and sets the bit; lists shared with a built
      // message or with another message are never written to.
      if (!((bitField0_ & 0x00000001) != 0)) {
        addUsers_ = mutableCopy(addUsers_);
        bitField0_ |= 0x00000001;
       }
    }
    /**
     * <pre>
     * 新增表情用户列表
     * </pre>
     *
     * <code>repeated int64 addUsers = 3;</code>
     * @return A list containing the addUsers.
     */
    public List<Long>
        getAddUsersList() {
      // An owned list is returned as an unmodifiable live view so callers cannot bypass onChanged;
      // a shared list is already immutable and is returned as it is.
      return ((bitField0_ & 0x00000001) != 0) ?
               java.util.Collections.unmodifiableList(addUsers_) : addUsers_;
    }
    /**
     * <pre>
     * 新增表情用户列表
     * </pre>
     *
     * <code>repeated int64 addUsers = 3;</code>
     * @return The count of addUsers.
     */
    public int getAddUsersCount() {
      return addUsers_.size();
    }
    /**
     * <pre>
     * 新增表情用户列表
     * </pre>
     *
     * <code>repeated int64 addUsers = 3;</code>
     * @param index The index of the element to return.
     * @return The addUsers at the given index.
     */
    public long getAddUsers(int index) {
      return addUsers_.getLong(index);
    }
    /**
     * <pre>
     * 新增表情用户列表
     * </pre>
     *
     * <code>repeated int64 addUsers = 3;</code>
     * @param index The index to set the value at.
     * @param value The addUsers to set.
     * @return This builder for chaining.
     */
    public Builder setAddUsers(
        int index, long value) {

      // The index must already exist; setLong throws for an index outside 0 to size minus 1.
      ensureAddUsersIsMutable();
      addUsers_.setLong(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 新增表情用户列表
     * </pre>
     *
     * <code>repeated int64 addUsers = 3;</code>
     * @param value The addUsers to add.
     * @return This builder for chaining.
     */
    public Builder addAddUsers(long value) {

      ensureAddUsersIsMutable();
      addUsers_.addLong(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 新增表情用户列表
     * </pre>
     *
     * <code>repeated int64 addUsers = 3;</code>
     * @param values The addUsers to add.
     * @return This builder for chaining.
     */
    public Builder addAllAddUsers(
        Iterable<? extends Long> values) {
      ensureAddUsersIsMutable();
      // Appends every value in iteration order after making the list mutable.
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, addUsers_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 新增表情用户列表
     * </pre>
     *
     * <code>repeated int64 addUsers = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearAddUsers() {
      // Drops the builder's list entirely instead of emptying it, so a list shared with a built
      // message is left intact.
      addUsers_ = emptyLongList();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }

    private Internal.LongList delUsers_ = emptyLongList();
    private void ensureDelUsersIsMutable() {
      // Same copy-on-first-write rule as ensureAddUsersIsMutable, using bit 0x2.
      if (!((bitField0_ & 0x00000002) != 0)) {
        delUsers_ = mutableCopy(delUsers_);
        bitField0_ |= 0x00000002;
       }
    }
    /**
     * <pre>
     * 撤销表情用户列表
     * </pre>
     *
     * <code>repeated int64 delUsers = 4;</code>
     * @return A list containing the delUsers.
     */
    public List<Long>
        getDelUsersList() {
      // Same view rule as getAddUsersList, keyed on bit 0x2.
      return ((bitField0_ & 0x00000002) != 0) ?
               java.util.Collections.unmodifiableList(delUsers_) : delUsers_;
    }
    /**
     * <pre>
     * 撤销表情用户列表
     * </pre>
     *
     * <code>repeated int64 delUsers = 4;</code>
     * @return The count of delUsers.
     */
    public int getDelUsersCount() {
      return delUsers_.size();
    }
    /**
     * <pre>
     * 撤销表情用户列表
     * </pre>
     *
     * <code>repeated int64 delUsers = 4;</code>
     * @param index The index of the element to return.
     * @return The delUsers at the given index.
     */
    public long getDelUsers(int index) {
      return delUsers_.getLong(index);
    }
    /**
     * <pre>
     * 撤销表情用户列表
     * </pre>
     *
     * <code>repeated int64 delUsers = 4;</code>
     * @param index The index to set the value at.
     * @param value The delUsers to set.
     * @return This builder for chaining.
     */
    public Builder setDelUsers(
        int index, long value) {

      ensureDelUsersIsMutable();
      delUsers_.setLong(index, value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 撤销表情用户列表
     * </pre>
     *
     * <code>repeated int64 delUsers = 4;</code>
     * @param value The delUsers to add.
     * @return This builder for chaining.
     */
    public Builder addDelUsers(long value) {

      ensureDelUsersIsMutable();
      delUsers_.addLong(value);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 撤销表情用户列表
     * </pre>
     *
     * <code>repeated int64 delUsers = 4;</code>
     * @param values The delUsers to add.
     * @return This builder for chaining.
     */
    public Builder addAllDelUsers(
        Iterable<? extends Long> values) {
      ensureDelUsersIsMutable();
      com.google.protobuf.AbstractMessageLite.Builder.addAll(
          values, delUsers_);
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 撤销表情用户列表
     * </pre>
     *
     * <code>repeated int64 delUsers = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearDelUsers() {
      // Same reset as clearAddUsers, clearing bit 0x2.
      delUsers_ = emptyLongList();
      bitField0_ = (bitField0_ & ~0x00000002);
      onChanged();
      return this;
    }

    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces all unknown fields held by the builder; mergeUnknownFields below combines them
      // instead.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.extra.EmojiDelta)
  }

  // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.extra.EmojiDelta)
  private static final EmojiDelta DEFAULT_INSTANCE;
  static {
    // Built with the no-argument constructor, so it has id 0, an empty emoji and empty lists;
    // newBuilder and getDefaultInstance both start from it.
    DEFAULT_INSTANCE = new EmojiDelta();
  }

  public static EmojiDelta getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * The single parser for this type; parsePartialFrom runs the parsing constructor, and every
   * parseFrom method goes through it.
   */
  private static final Parser<EmojiDelta>
      PARSER = new AbstractParser<EmojiDelta>() {
    @Override
    public EmojiDelta parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Errors leave as InvalidProtocolBufferException carrying the partly parsed message.
        return new EmojiDelta(input, extensionRegistry);
    }
  };

  /**
   * Returns the same parser instance that getParserForType returns.
   */
  public static Parser<EmojiDelta> parser() {
    return PARSER;
  }

  @Override
  public Parser<EmojiDelta> getParserForType() {
    return PARSER;
  }

  @Override
  public EmojiDelta getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}

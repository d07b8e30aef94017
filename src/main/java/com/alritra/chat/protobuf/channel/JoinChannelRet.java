/*
 * Holds an immutable message with two repeated fields, joinResultList (field 1, ChannelJoinResult
 * entries) and exitList (field 2, CommonChannel entries), plus any unrecognised fields, and
 * converts it to and from the protobuf wire format. Decoding goes through the static PARSER, which
 * calls the private stream constructor; every static parseFrom overload and
 * Builder.mergeFrom(CodedInputStream) lead there. The nested Builder keeps each field either in a
 * plain list, whose ownership is tracked by a bit in bitField0_, or in a RepeatedFieldBuilderV3
 * once a nested builder is asked for, and buildPartial hands whichever form is live to a new
 * message. Serialized size and hash code are computed once and cached on the message.
 */
package com.alritra.chat.protobuf.channel;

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

public final class JoinChannelRet extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.channel.JoinChannelRet)
    JoinChannelRetOrBuilder {
private static final long serialVersionUID = 0L;
  // Use JoinChannelRet.newBuilder() to construct.
  private JoinChannelRet(GeneratedMessageV3.Builder<?> builder) {
    // Neither list field is set here; buildPartial assigns both right after this returns, so the
    // message must not be read before that.
    super(builder);
  }
  /**
   * Both lists start as the shared immutable empty list, so getters never see null;
   * DEFAULT_INSTANCE, newInstance and the parsing constructor all start from this state.
   */
  private JoinChannelRet() {
    joinResultList_ = Collections.emptyList();
    exitList_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // Hook the runtime uses to obtain a fresh empty message; it goes through the no-arg
    // constructor, so both lists start empty.
    return new JoinChannelRet();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the unrecognised fields kept from parsing, so they can be re-emitted by writeTo and
    // compared in equals.
    return this.unknownFields;
  }
  private JoinChannelRet(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    // Starting from the empty lists means a field absent from the input still reads as an empty
    // list.
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 records that joinResultList_ has been replaced by a private ArrayList, bit 0x2 the
    // same for exitList_; the first entry of each field swaps out the shared empty list.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // readTag gives 0 at end of input; otherwise the tag is the field number shifted left by
        // three, ORed with the wire type.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2 (1 << 3 | 2), a length-delimited ChannelJoinResult;
          // entries are appended in the order they arrive.
          case 10: {
            if (!((mutable_bitField0_ & 0x00000001) != 0)) {
              joinResultList_ = new ArrayList<ChannelJoinResult>();
              mutable_bitField0_ |= 0x00000001;
            }
            joinResultList_.add(
                input.readMessage(ChannelJoinResult.parser(), extensionRegistry));
            break;
          }
          // Tag 18 is field 2 with wire type 2 (2 << 3 | 2), one CommonChannel entry for exitList.
          case 18: {
            if (!((mutable_bitField0_ & 0x00000002) != 0)) {
              exitList_ = new ArrayList<CommonChannel>();
              mutable_bitField0_ |= 0x00000002;
            }
            exitList_.add(
                input.readMessage(CommonChannel.parser(), extensionRegistry));
            break;
          }
          // Any other tag is stored in unknownFields so writeTo can write it back out; when
          // parseUnknownField reports false the loop stops.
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
      // The partly filled message rides on the exception so Builder.mergeFrom can still merge
      // whatever was decoded before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped, so this constructor only ever throws
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(e)
          .setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike: any list that was filled is wrapped unmodifiable, so
      // even a partial message cannot be changed through its getters.
      if (((mutable_bitField0_ & 0x00000001) != 0)) {
        joinResultList_ = Collections.unmodifiableList(joinResultList_);
      }
      if (((mutable_bitField0_ & 0x00000002) != 0)) {
        exitList_ = Collections.unmodifiableList(exitList_);
      }
      // Unknown fields are frozen at the same point, whatever way the loop ended.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
      getDescriptor() {
    // Schema descriptor for this message type, held by the Channel class.
    return Channel.internal_static_protobuf_JoinChannelRet_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Table backing reflection-style field access; it is set up on first use against this class
    // and its Builder.
    return Channel.internal_static_protobuf_JoinChannelRet_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            JoinChannelRet.class, Builder.class);
  }

  public static final int JOINRESULTLIST_FIELD_NUMBER = 1;
  /**
   * Field 1 entries; after construction this is never null, since the constructors and
   * buildPartial always assign it.
   */
  private List<ChannelJoinResult> joinResultList_;
  /**
   * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
   */
  public List<ChannelJoinResult> getJoinResultListList() {
    // Returns the stored list itself, not a copy.
    return joinResultList_;
  }
  /**
   * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
   */
  public List<? extends ChannelJoinResultOrBuilder> 
      getJoinResultListOrBuilderList() {
    // Same list object, typed so callers only get read access to each entry.
    return joinResultList_;
  }
  /**
   * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
   */
  @Override
  public int getJoinResultListCount() {
    return joinResultList_.size();
  }
  /**
   * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
   */
  @Override
  public ChannelJoinResult getJoinResultList(int index) {
    // An index outside 0 to count minus one throws IndexOutOfBoundsException from List.get.
    return joinResultList_.get(index);
  }
  /**
   * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
   */
  @Override
  public ChannelJoinResultOrBuilder getJoinResultListOrBuilder(
      int index) {
    return joinResultList_.get(index);
  }

  public static final int EXITLIST_FIELD_NUMBER = 2;
  /**
   * Field 2 entries, handled exactly like joinResultList_.
   */
  private List<CommonChannel> exitList_;
  /**
   * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
   */
  public List<CommonChannel> getExitListList() {
    // Returns the stored list itself, not a copy.
    return exitList_;
  }
  /**
   * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
   */
  public List<? extends CommonChannelOrBuilder> 
      getExitListOrBuilderList() {
    return exitList_;
  }
  /**
   * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
   */
  @Override
  public int getExitListCount() {
    return exitList_.size();
  }
  /**
   * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
   */
  @Override
  public CommonChannel getExitList(int index) {
    // An index outside the list range throws IndexOutOfBoundsException.
    return exitList_.get(index);
  }
  /**
   * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
   */
  @Override
  public CommonChannelOrBuilder getExitListOrBuilder(
      int index) {
    return exitList_.get(index);
  }

  /**
   * Cache of the initialization check: -1 means not yet computed, 1 true, 0 false.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to test, so the first call settles on true and caches it.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // All field 1 entries are written first, in list order, then all field 2 entries, each as a
    // tagged length-prefixed nested message; unknown fields come last.
    for (int i = 0; i < joinResultList_.size(); i++) {
      output.writeMessage(1, joinResultList_.get(i));
    }
    for (int i = 0; i < exitList_.size(); i++) {
      output.writeMessage(2, exitList_.get(i));
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until the first call; the message never changes afterwards, so the cached
    // value stays correct.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    for (int i = 0; i < joinResultList_.size(); i++) {
      // computeMessageSize counts tag, length prefix and body; an entry with a 5-byte body costs 1
      // + 1 + 5 = 7 bytes.
      size += CodedOutputStream
        .computeMessageSize(1, joinResultList_.get(i));
    }
    for (int i = 0; i < exitList_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(2, exitList_.get(i));
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity is checked first so comparing a message with itself skips the list walks.
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof JoinChannelRet)) {
      // Arguments of another type are left to the superclass comparison.
      return super.equals(obj);
    }
    JoinChannelRet other = (JoinChannelRet) obj;

    // List equality compares entries pairwise, so the same entries in a different order make the
    // messages unequal.
    if (!getJoinResultListList()
        .equals(other.getJoinResultListList())) return false;
    if (!getExitListList()
        .equals(other.getExitListList())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 marks an unset cache; a hash that truly works out to 0 is just recomputed on each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // The seed mixes in the descriptor; each field contributes its number and list hash only when
    // non-empty, so an empty list leaves the hash unchanged, and unknown fields are mixed in last.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (getJoinResultListCount() > 0) {
      hash = (37 * hash) + JOINRESULTLIST_FIELD_NUMBER;
      hash = (53 * hash) + getJoinResultListList().hashCode();
    }
    if (getExitListCount() > 0) {
      hash = (37 * hash) + EXITLIST_FIELD_NUMBER;
      hash = (53 * hash) + getExitListList().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static JoinChannelRet parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every parseFrom overload hands its input to PARSER; the byte-based ones report bad data as
    // InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static JoinChannelRet parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JoinChannelRet parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static JoinChannelRet parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JoinChannelRet parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static JoinChannelRet parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static JoinChannelRet parseFrom(InputStream input)
      throws IOException {
    // Stream variants let I/O errors surface as IOException.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static JoinChannelRet parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static JoinChannelRet parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix first, then decodes exactly that many bytes, so several
    // messages can share one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static JoinChannelRet parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static JoinChannelRet parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static JoinChannelRet parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Starting from the default instance yields a plain empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(JoinChannelRet prototype) {
    // The new builder receives every entry and unknown field of prototype.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so the merge is skipped for it.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent reports its changes upward through onChanged, so an enclosing
    // builder learns of edits made here.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.alritra.chat.protobuf.channel.JoinChannelRet}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.channel.JoinChannelRet)
      JoinChannelRetOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return Channel.internal_static_protobuf_JoinChannelRet_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return Channel.internal_static_protobuf_JoinChannelRet_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              JoinChannelRet.class, Builder.class);
    }

    private Builder() {
      // Sets up the nested list builders right away only when the runtime flag asks for it.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      // With alwaysUseFieldBuilders on, both field builders are created at once, so the plain-list
      // path is never taken.
      if (GeneratedMessageV3.alwaysUseFieldBuilders) {
        getJoinResultListFieldBuilder();
        getExitListFieldBuilder();
      }
    }
    @Override
    public Builder clear() {
      // Each field either goes back to the shared empty list with its ownership bit dropped, or
      // has its field builder emptied while that builder stays in use.
      super.clear();
      if (joinResultListBuilder_ == null) {
        joinResultList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
      } else {
        joinResultListBuilder_.clear();
      }
      if (exitListBuilder_ == null) {
        exitList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
      } else {
        exitListBuilder_.clear();
      }
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return Channel.internal_static_protobuf_JoinChannelRet_descriptor;
    }

    @Override
    public JoinChannelRet getDefaultInstanceForType() {
      return JoinChannelRet.getDefaultInstance();
    }

    @Override
    public JoinChannelRet build() {
      // isInitialized has no field to test, so this check never fails and build returns the same
      // result as buildPartial.
      JoinChannelRet result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public JoinChannelRet buildPartial() {
      // When the builder owns its list (bit set), the list is wrapped unmodifiable and the bit
      // cleared, so the next edit here copies it through ensureJoinResultListIsMutable rather than
      // changing the list the new message now holds.
      JoinChannelRet result = new JoinChannelRet(this);
      if (joinResultListBuilder_ == null) {
        if (((bitField0_ & 0x00000001) != 0)) {
          joinResultList_ = Collections.unmodifiableList(joinResultList_);
          bitField0_ = (bitField0_ & ~0x00000001);
        }
        result.joinResultList_ = joinResultList_;
      } else {
        // The field builder builds every entry it holds and returns them as the message's list.
        result.joinResultList_ = joinResultListBuilder_.build();
      }
      if (exitListBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          exitList_ = Collections.unmodifiableList(exitList_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.exitList_ = exitList_;
      } else {
        result.exitList_ = exitListBuilder_.build();
      }
      // Marks the builder as built so later edits notify the parent again.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      // This and the following overrides only call the superclass, narrowing the return type to
      // Builder so calls can be chained.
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
      // Messages of this exact type take the field-by-field merge; any other message goes through
      // the generic descriptor-based merge.
      if (other instanceof JoinChannelRet) {
        return mergeFrom((JoinChannelRet)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(JoinChannelRet other) {
      // The default instance has no entries or unknown fields, so merging it changes nothing.
      if (other == JoinChannelRet.getDefaultInstance()) return this;
      if (joinResultListBuilder_ == null) {
        if (!other.joinResultList_.isEmpty()) {
          if (joinResultList_.isEmpty()) {
            // When this side is empty the other message's list is adopted by reference and the
            // ownership bit cleared, so a later edit copies it first instead of altering the other
            // message.
            joinResultList_ = other.joinResultList_;
            bitField0_ = (bitField0_ & ~0x00000001);
          } else {
            // Otherwise the other message's entries are appended after this builder's own, keeping
            // their order.
            ensureJoinResultListIsMutable();
            joinResultList_.addAll(other.joinResultList_);
          }
          onChanged();
        }
      } else {
        if (!other.joinResultList_.isEmpty()) {
          // An empty field builder is discarded so the other list can be adopted by reference, as
          // on the plain-list path; a new field builder is made only when the runtime flag demands
          // one.
          if (joinResultListBuilder_.isEmpty()) {
            joinResultListBuilder_.dispose();
            joinResultListBuilder_ = null;
            joinResultList_ = other.joinResultList_;
            bitField0_ = (bitField0_ & ~0x00000001);
            joinResultListBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getJoinResultListFieldBuilder() : null;
          } else {
            // A non-empty field builder keeps its entries and gets the other message's entries
            // appended.
            joinResultListBuilder_.addAllMessages(other.joinResultList_);
          }
        }
      }
      // exitList is merged by the same rules as joinResultList above.
      if (exitListBuilder_ == null) {
        if (!other.exitList_.isEmpty()) {
          if (exitList_.isEmpty()) {
            exitList_ = other.exitList_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureExitListIsMutable();
            exitList_.addAll(other.exitList_);
          }
          onChanged();
        }
      } else {
        if (!other.exitList_.isEmpty()) {
          if (exitListBuilder_.isEmpty()) {
            exitListBuilder_.dispose();
            exitListBuilder_ = null;
            exitList_ = other.exitList_;
            bitField0_ = (bitField0_ & ~0x00000002);
            exitListBuilder_ = 
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getExitListFieldBuilder() : null;
          } else {
            exitListBuilder_.addAllMessages(other.exitList_);
          }
        }
      }
      // Unknown fields from the other message are combined with this builder's own.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always ready to build.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      JoinChannelRet parsedMessage = null;
      try {
        // The input is decoded into a separate message first and only then merged, in the finally
        // block.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On bad input the partial message from the exception is still merged, so the builder
        // keeps what was read before the error, and the failure is rethrown.
        parsedMessage = (JoinChannelRet) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x1 means joinResultList_ is an ArrayList this builder owns and may change in place; bit
     * 0x2 means the same for exitList_.
     */
    private int bitField0_;

    /**
     * Starts as the shared empty list and is replaced on the first edit.
     */
    private List<ChannelJoinResult> joinResultList_ =
      Collections.emptyList();
    private void ensureJoinResultListIsMutable() {
      if (!((bitField0_ & 0x00000001) != 0)) {
        // Copy on first write: a list adopted from a message with 3 entries becomes a new
        // ArrayList of 3 with the bit set, and the next add makes 4 here while the message keeps
        // 3.
        joinResultList_ = new ArrayList<ChannelJoinResult>(joinResultList_);
        bitField0_ |= 0x00000001;
       }
    }

    /**
     * Null until a nested builder is requested; once set it holds the entries and joinResultList_
     * is null, which is why each accessor below first checks which of the two is live.
     */
    private RepeatedFieldBuilderV3<
        ChannelJoinResult, ChannelJoinResult.Builder, ChannelJoinResultOrBuilder> joinResultListBuilder_;

    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public List<ChannelJoinResult> getJoinResultListList() {
      if (joinResultListBuilder_ == null) {
        // A read-only view of the builder's list, not a copy.
        return Collections.unmodifiableList(joinResultList_);
      } else {
        return joinResultListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public int getJoinResultListCount() {
      if (joinResultListBuilder_ == null) {
        return joinResultList_.size();
      } else {
        return joinResultListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public ChannelJoinResult getJoinResultList(int index) {
      if (joinResultListBuilder_ == null) {
        return joinResultList_.get(index);
      } else {
        return joinResultListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder setJoinResultList(
        int index, ChannelJoinResult value) {
      if (joinResultListBuilder_ == null) {
        // On the list path null is refused here, since ArrayList itself would store it.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJoinResultListIsMutable();
        joinResultList_.set(index, value);
        onChanged();
      } else {
        joinResultListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder setJoinResultList(
        int index, ChannelJoinResult.Builder builderForValue) {
      if (joinResultListBuilder_ == null) {
        ensureJoinResultListIsMutable();
        // The value is built at this point, so later changes to builderForValue do not reach this
        // list.
        joinResultList_.set(index, builderForValue.build());
        onChanged();
      } else {
        joinResultListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder addJoinResultList(ChannelJoinResult value) {
      if (joinResultListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The list is made owned before the change so a list shared with a message is never
        // modified.
        ensureJoinResultListIsMutable();
        joinResultList_.add(value);
        onChanged();
      } else {
        joinResultListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder addJoinResultList(
        int index, ChannelJoinResult value) {
      if (joinResultListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJoinResultListIsMutable();
        joinResultList_.add(index, value);
        onChanged();
      } else {
        joinResultListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder addJoinResultList(
        ChannelJoinResult.Builder builderForValue) {
      if (joinResultListBuilder_ == null) {
        ensureJoinResultListIsMutable();
        joinResultList_.add(builderForValue.build());
        onChanged();
      } else {
        joinResultListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder addJoinResultList(
        int index, ChannelJoinResult.Builder builderForValue) {
      if (joinResultListBuilder_ == null) {
        ensureJoinResultListIsMutable();
        joinResultList_.add(index, builderForValue.build());
        onChanged();
      } else {
        joinResultListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder addAllJoinResultList(
        Iterable<? extends ChannelJoinResult> values) {
      if (joinResultListBuilder_ == null) {
        ensureJoinResultListIsMutable();
        // Each element of values is appended, after the list has been made owned.
        AbstractMessageLite.Builder.addAll(
            values, joinResultList_);
        onChanged();
      } else {
        joinResultListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder clearJoinResultList() {
      if (joinResultListBuilder_ == null) {
        // Swapping in the empty list rather than clearing leaves any list adopted from another
        // message untouched.
        joinResultList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000001);
        onChanged();
      } else {
        joinResultListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public Builder removeJoinResultList(int index) {
      if (joinResultListBuilder_ == null) {
        ensureJoinResultListIsMutable();
        joinResultList_.remove(index);
        onChanged();
      } else {
        joinResultListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public ChannelJoinResult.Builder getJoinResultListBuilder(
        int index) {
      // Asking for an entry's builder switches this field to the field-builder form for the rest
      // of the builder's use.
      return getJoinResultListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public ChannelJoinResultOrBuilder getJoinResultListOrBuilder(
        int index) {
      if (joinResultListBuilder_ == null) {
        // Without a field builder the stored message is returned, since a built message also
        // serves as the read interface.
        return joinResultList_.get(index);  } else {
        return joinResultListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public List<? extends ChannelJoinResultOrBuilder> 
         getJoinResultListOrBuilderList() {
      if (joinResultListBuilder_ != null) {
        return joinResultListBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(joinResultList_);
      }
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public ChannelJoinResult.Builder addJoinResultListBuilder() {
      // Appends a builder seeded from the default ChannelJoinResult and returns it for editing in
      // place; this also switches the field to the field-builder form.
      return getJoinResultListFieldBuilder().addBuilder(
          ChannelJoinResult.getDefaultInstance());
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public ChannelJoinResult.Builder addJoinResultListBuilder(
        int index) {
      return getJoinResultListFieldBuilder().addBuilder(
          index, ChannelJoinResult.getDefaultInstance());
    }
    /**
     * <code>repeated .protobuf.ChannelJoinResult joinResultList = 1;</code>
     */
    public List<ChannelJoinResult.Builder> 
         getJoinResultListBuilderList() {
      // Builders for all entries, created on demand by the field builder.
      return getJoinResultListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        ChannelJoinResult, ChannelJoinResult.Builder, ChannelJoinResultOrBuilder> 
        getJoinResultListFieldBuilder() {
      if (joinResultListBuilder_ == null) {
        // The current list is handed over with its ownership bit, so the field builder knows
        // whether it may change that list in place or must copy it first.
        joinResultListBuilder_ = new RepeatedFieldBuilderV3<
            ChannelJoinResult, ChannelJoinResult.Builder, ChannelJoinResultOrBuilder>(
                joinResultList_,
                ((bitField0_ & 0x00000001) != 0),
                getParentForChildren(),
                isClean());
        // The list reference is dropped, leaving the field builder as the only holder of the
        // entries.
        joinResultList_ = null;
      }
      return joinResultListBuilder_;
    }

    /**
     * Field 2 entries, managed exactly like joinResultList_, with ownership tracked by bit 0x2.
     */
    private List<CommonChannel> exitList_ =
      Collections.emptyList();
    private void ensureExitListIsMutable() {
      if (!((bitField0_ & 0x00000002) != 0)) {
        // Copies on the first edit, as for joinResultList_, so a list adopted from a message is
        // never changed.
        exitList_ = new ArrayList<CommonChannel>(exitList_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * Null until a nested CommonChannel builder is requested; once set, exitList_ is null.
     */
    private RepeatedFieldBuilderV3<
        CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> exitListBuilder_;

    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public List<CommonChannel> getExitListList() {
      if (exitListBuilder_ == null) {
        // A read-only view of the builder's list, not a copy.
        return Collections.unmodifiableList(exitList_);
      } else {
        return exitListBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public int getExitListCount() {
      if (exitListBuilder_ == null) {
        return exitList_.size();
      } else {
        return exitListBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public CommonChannel getExitList(int index) {
      if (exitListBuilder_ == null) {
        return exitList_.get(index);
      } else {
        return exitListBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder setExitList(
        int index, CommonChannel value) {
      if (exitListBuilder_ == null) {
        // On the list path null is refused here before the list is made owned.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExitListIsMutable();
        exitList_.set(index, value);
        onChanged();
      } else {
        exitListBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder setExitList(
        int index, CommonChannel.Builder builderForValue) {
      if (exitListBuilder_ == null) {
        ensureExitListIsMutable();
        // builderForValue is built at this moment; later edits to it are not seen here.
        exitList_.set(index, builderForValue.build());
        onChanged();
      } else {
        exitListBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder addExitList(CommonChannel value) {
      if (exitListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExitListIsMutable();
        exitList_.add(value);
        onChanged();
      } else {
        exitListBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder addExitList(
        int index, CommonChannel value) {
      if (exitListBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExitListIsMutable();
        exitList_.add(index, value);
        onChanged();
      } else {
        exitListBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder addExitList(
        CommonChannel.Builder builderForValue) {
      if (exitListBuilder_ == null) {
        ensureExitListIsMutable();
        exitList_.add(builderForValue.build());
        onChanged();
      } else {
        exitListBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder addExitList(
        int index, CommonChannel.Builder builderForValue) {
      if (exitListBuilder_ == null) {
        ensureExitListIsMutable();
        exitList_.add(index, builderForValue.build());
        onChanged();
      } else {
        exitListBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder addAllExitList(
        Iterable<? extends CommonChannel> values) {
      if (exitListBuilder_ == null) {
        ensureExitListIsMutable();
        // Each element of values is appended, after the list has been made owned.
        AbstractMessageLite.Builder.addAll(
            values, exitList_);
        onChanged();
      } else {
        exitListBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder clearExitList() {
      if (exitListBuilder_ == null) {
        // Replacing rather than clearing leaves any adopted list untouched.
        exitList_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        exitListBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public Builder removeExitList(int index) {
      if (exitListBuilder_ == null) {
        ensureExitListIsMutable();
        exitList_.remove(index);
        onChanged();
      } else {
        exitListBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public CommonChannel.Builder getExitListBuilder(
        int index) {
      // Switches exitList to the field-builder form and returns the builder of the entry at index.
      return getExitListFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public CommonChannelOrBuilder getExitListOrBuilder(
        int index) {
      if (exitListBuilder_ == null) {
        return exitList_.get(index);  } else {
        return exitListBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public List<? extends CommonChannelOrBuilder> 
         getExitListOrBuilderList() {
      if (exitListBuilder_ != null) {
        return exitListBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(exitList_);
      }
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public CommonChannel.Builder addExitListBuilder() {
      // Appends a builder seeded from the default CommonChannel, switching to the field-builder
      // form.
      return getExitListFieldBuilder().addBuilder(
          CommonChannel.getDefaultInstance());
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public CommonChannel.Builder addExitListBuilder(
        int index) {
      return getExitListFieldBuilder().addBuilder(
          index, CommonChannel.getDefaultInstance());
    }
    /**
     * <code>repeated .protobuf.CommonChannel exitList = 2;</code>
     */
    public List<CommonChannel.Builder> 
         getExitListBuilderList() {
      return getExitListFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> 
        getExitListFieldBuilder() {
      if (exitListBuilder_ == null) {
        // The list goes over with its ownership bit so the field builder copies it before changing
        // it when it is shared.
        exitListBuilder_ = new RepeatedFieldBuilderV3<
            CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder>(
                exitList_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        // From here the field builder alone holds the exitList entries.
        exitList_ = null;
      }
      return exitListBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Passes through to the superclass, returning Builder for chaining.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.channel.JoinChannelRet)
  }

  // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.channel.JoinChannelRet)
  private static final JoinChannelRet DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so both lists are empty and there are no unknown fields.
    DEFAULT_INSTANCE = new JoinChannelRet();
  }

  public static JoinChannelRet getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<JoinChannelRet>
      PARSER = new AbstractParser<JoinChannelRet>() {
    @Override
    public JoinChannelRet parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse builds a new message through the stream constructor; parseFrom also runs the
      // initialization check, which always passes for this type.
      return new JoinChannelRet(input, extensionRegistry);
    }
  };

  public static Parser<JoinChannelRet> parser() {
    // Exposed so other messages can decode a nested JoinChannelRet with the same parser.
    return PARSER;
  }

  @Override
  public Parser<JoinChannelRet> getParserForType() {
    // Returns the same shared PARSER for an instance as parser() does.
    return PARSER;
  }

  @Override
  public JoinChannelRet getDefaultInstanceForType() {
    // Every instance reports the single shared empty default.
    return DEFAULT_INSTANCE;
  }

}

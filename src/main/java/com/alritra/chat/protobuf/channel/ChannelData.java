/*
 * Holds a channel record with five fields (a nested CommonChannel base, name, pic and slogan
 * strings, and a nested GroupExtra) and converts it to and from the protocol buffers binary form.
 * Bytes enter through the static parseFrom overloads, which go through PARSER to the private
 * stream constructor that reads one tag at a time. A finished instance is read through its getters
 * and written by writeTo, while getSerializedSize and hashCode cache their results in inherited
 * fields. Edits go through the nested Builder: toBuilder or newBuilder copies a message in,
 * setters and merge methods change it, and build or buildPartial hands the values to a fresh
 * ChannelData. Slogan and group presence live in bitField0_ (values 1 and 2), channelBase presence
 * is a null check, and name and pic count as absent when empty.
 */
package com.alritra.chat.protobuf.channel;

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
 * No public method changes a built instance; after construction only the lazy String/ByteString
 * caches in the string fields and the memoized size, hash and initialization flag are written.
 */
public final  class ChannelData extends GeneratedMessageV3 implements ChannelDataOrBuilder {
   private static final long serialVersionUID = 0L;
   /**
    * Empty message with "" strings and no nested messages. toBuilder and Builder.mergeFrom compare
    * against it by identity so they can skip copying.
    */
   private static final ChannelData DEFAULT_INSTANCE = new ChannelData();
   /**
    * Every parse creates a new instance through the private stream constructor. The static
    * parseFrom overloads and Builder.mergeFrom(CodedInputStream, ...) all reach the bytes through
    * this object.
    */
   private static final Parser<ChannelData> PARSER = new AbstractParser<ChannelData>() {
      public ChannelData parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ChannelData(input, extensionRegistry);
      }
   };

   /**
    * -1 means not yet computed; see isInitialized for how it becomes 1.
    */
   private byte memoizedIsInitialized;
   /**
    * Value 1 set means slogan is present and value 2 set means group is present; channelBase, name
    * and pic do not use these bits.
    */
   private int bitField0_;
   public static final int CHANNELBASE_FIELD_NUMBER = 1;
   private CommonChannel channelBase_;
   public static final int NAME_FIELD_NUMBER = 2;
   /**
    * Holds either a String or a ByteString. The getters convert it to the form asked for and store
    * that form back. Because the field is volatile, a reference swapped in by one thread's getter
    * is seen by others.
    */
   private volatile Object name_;
   public static final int PIC_FIELD_NUMBER = 3;
   private volatile Object pic_;
   public static final int SLOGAN_FIELD_NUMBER = 4;
   private volatile Object slogan_;
   public static final int GROUP_FIELD_NUMBER = 9;
   private GroupExtra group_;

   /**
    * Leaves the field values unset; Builder.buildPartial assigns them directly after this
    * constructor returns.
    */
   private ChannelData(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Starts all three strings at "" so the getters never meet null. DEFAULT_INSTANCE, newInstance
    * and the stream constructor all begin from this state.
    */
   private ChannelData() {
      this.memoizedIsInitialized = -1;
      this.name_ = "";
      this.pic_ = "";
      this.slogan_ = "";
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter parameter) {
      return new ChannelData();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at end of input, or until parseUnknownField refuses a tag.
    * Each known tag is the field number shifted left by 3, ORed with wire type 2
    * (length-delimited). For example, 9 << 3 | 2 = 74 selects group and 1 << 3 | 2 = 10 selects
    * channelBase.
    */
   private ChannelData(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // If field 1 appears more than once, the earlier value is not dropped. It is
                     // turned into a builder, and the newly read message is merged over it.
                     CommonChannel.Builder subBuilder = null;
                     if (this.channelBase_ != null) {
                        subBuilder = this.channelBase_.toBuilder();
                     }

                     this.channelBase_ = (CommonChannel)input.readMessage(CommonChannel.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.channelBase_);
                        this.channelBase_ = subBuilder.buildPartial();
                     }
                     break;
                  case 18:
                     // Name and pic have no presence bit, so a later occurrence simply overwrites
                     // the earlier one. readStringRequireUtf8 throws on bytes that are not valid
                     // UTF-8.
                     this.name_ = input.readStringRequireUtf8();
                     break;
                  case 26:
                     this.pic_ = input.readStringRequireUtf8();
                     break;
                  case 34:
                     // The string is read before the bit is set, so a failed read leaves slogan
                     // marked absent in the unfinished message.
                     String s = input.readStringRequireUtf8();
                     this.bitField0_ |= 1;
                     this.slogan_ = s;
                     break;
                  case 74:
                     GroupExtra.Builder groupSubBuilder = null;
                     // Repeat detection for group uses bit 2 rather than a null check. Within this
                     // loop, group_ is non-null whenever bit 2 is set.
                     if ((this.bitField0_ & 2) != 0) {
                        groupSubBuilder = this.group_.toBuilder();
                     }

                     this.group_ = (GroupExtra)input.readMessage(GroupExtra.parser(), extensionRegistry);
                     if (groupSubBuilder != null) {
                        groupSubBuilder.mergeFrom(this.group_);
                        this.group_ = groupSubBuilder.buildPartial();
                     }

                     this.bitField0_ |= 2;
                     break;
                  default:
                     // Unrecognised tags are kept in unknownFields so that writeTo and equals
                     // still account for them. A false return stops the loop without an error.
                     if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled instance travels with the exception, so callers such as
            // Builder.mergeFrom can still merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so even an unfinished message has its unknownFields
            // set before it escapes.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Channel.internal_static_protobuf_ChannelData_descriptor;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Channel.internal_static_protobuf_ChannelData_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelData.class, ChannelData.Builder.class);
   }

   /**
    * Presence depends only on non-null. A channelBase set to an empty CommonChannel still counts
    * as present and is still written.
    */
   public boolean hasChannelBase() {
      return this.channelBase_ != null;
   }

   /**
    * Never returns null; an absent base reads as CommonChannel's default instance.
    */
   public CommonChannel getChannelBase() {
      return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
   }

   public CommonChannelOrBuilder getChannelBaseOrBuilder() {
      return this.getChannelBase();
   }

   /**
    * When parsing stored raw bytes, the first call decodes them as UTF-8 and caches the String, so
    * later calls return it without decoding again.
    */
   public String getName() {
      Object ref = this.name_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.name_ = s;
         return s;
      }
   }

   /**
    * Converts in the opposite direction and caches the ByteString. Calling getName and
    * getNameBytes alternately re-converts the value on every call.
    */
   public ByteString getNameBytes() {
      Object ref = this.name_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.name_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public String getPic() {
      Object ref = this.pic_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.pic_ = s;
         return s;
      }
   }

   public ByteString getPicBytes() {
      Object ref = this.pic_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.pic_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * True whenever tag 34 was read or setSlogan was called, even with an empty string. A
    * zero-length field 4 therefore gives hasSlogan true and getSlogan "".
    */
   public boolean hasSlogan() {
      return (this.bitField0_ & 1) != 0;
   }

   public String getSlogan() {
      Object ref = this.slogan_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.slogan_ = s;
         return s;
      }
   }

   public ByteString getSloganBytes() {
      Object ref = this.slogan_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.slogan_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   public boolean hasGroup() {
      return (this.bitField0_ & 2) != 0;
   }

   /**
    * An absent group reads as GroupExtra's default instance, never null.
    */
   public GroupExtra getGroup() {
      return this.group_ == null ? GroupExtra.getDefaultInstance() : this.group_;
   }

   public GroupExtraOrBuilder getGroupOrBuilder() {
      return this.group_ == null ? GroupExtra.getDefaultInstance() : this.group_;
   }

   /**
    * No field is checked here. The first call stores 1 and returns true, and every later call
    * returns the cached true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   /**
    * Writes fields in number order 1, 2, 3, 4, 9, then the unknown fields. Name and pic are
    * skipped when empty, so "" is never written for them. Slogan is written whenever bit 1 is set,
    * even if it is empty.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.channelBase_ != null) {
         output.writeMessage(1, this.getChannelBase());
      }

      if (!isStringEmpty(this.name_)) {
         writeString(output, 2, this.name_);
      }

      if (!isStringEmpty(this.pic_)) {
         writeString(output, 3, this.pic_);
      }

      if ((this.bitField0_ & 1) != 0) {
         writeString(output, 4, this.slogan_);
      }

      if ((this.bitField0_ & 2) != 0) {
         output.writeMessage(9, this.getGroup());
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize of -1 means not yet computed. Each condition below matches writeTo one for one,
    * so the cached value equals the number of bytes writeTo emits.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.channelBase_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getChannelBase());
         }

         if (!isStringEmpty(this.name_)) {
            size += computeStringSize(2, this.name_);
         }

         if (!isStringEmpty(this.pic_)) {
            size += computeStringSize(3, this.pic_);
         }

         if ((this.bitField0_ & 1) != 0) {
            size += computeStringSize(4, this.slogan_);
         }

         if ((this.bitField0_ & 2) != 0) {
            size += CodedOutputStream.computeMessageSize(9, this.getGroup());
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Fields that track presence compare presence first and value second. Name and pic compare by
    * value only, so an absent name and "" are equal. Any other type is passed to the superclass
    * comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ChannelData)) {
         return super.equals(obj);
      } else {
         ChannelData other = (ChannelData)obj;
         if (this.hasChannelBase() != other.hasChannelBase()) {
            return false;
         } else if (this.hasChannelBase() && !this.getChannelBase().equals(other.getChannelBase())) {
            return false;
         } else if (!this.getName().equals(other.getName())) {
            return false;
         } else if (!this.getPic().equals(other.getPic())) {
            return false;
         } else if (this.hasSlogan() != other.hasSlogan()) {
            return false;
         } else if (this.hasSlogan() && !this.getSlogan().equals(other.getSlogan())) {
            return false;
         } else if (this.hasGroup() != other.hasGroup()) {
            return false;
         } else if (this.hasGroup() && !this.getGroup().equals(other.getGroup())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * memoizedHashCode of 0 means not yet computed, so a hash that happens to equal 0 is recomputed
    * on each call. Each present field mixes in its field number times 37 and its value times 53.
    * Absent channelBase, slogan and group add nothing, while name and pic always contribute.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         if (this.hasChannelBase()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getChannelBase().hashCode();
         }

         hash = 37 * hash + 2;
         hash = 53 * hash + this.getName().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getPic().hashCode();
         if (this.hasSlogan()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getSlogan().hashCode();
         }

         if (this.hasGroup()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getGroup().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * All of these overloads throw InvalidProtocolBufferException on malformed input, including
    * invalid UTF-8 in the string fields.
    */
   public static ChannelData parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ChannelData)PARSER.parseFrom(data);
   }

   public static ChannelData parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ChannelData)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ChannelData parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ChannelData)PARSER.parseFrom(data);
   }

   public static ChannelData parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ChannelData)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ChannelData parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ChannelData)PARSER.parseFrom(data);
   }

   public static ChannelData parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ChannelData)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream overloads let a plain IOException from the stream surface as is, rather than
    * wrapping it.
    */
   public static ChannelData parseFrom(InputStream input) throws IOException {
      return (ChannelData)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ChannelData parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ChannelData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * be read one after another from the same stream.
    */
   public static ChannelData parseDelimitedFrom(InputStream input) throws IOException {
      return (ChannelData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ChannelData parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ChannelData)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ChannelData parseFrom(CodedInputStream input) throws IOException {
      return (ChannelData)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ChannelData parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ChannelData)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public ChannelData.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * toBuilder on DEFAULT_INSTANCE skips merging, giving an empty Builder.
    */
   public static ChannelData.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Equivalent to prototype.toBuilder(): an empty builder with the prototype's set fields merged
    * in.
    */
   public static ChannelData.Builder newBuilder(ChannelData prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * Merging from the default instance would change nothing, so the identity check returns a fresh
    * builder directly.
    */
   public ChannelData.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ChannelData.Builder() : (new ChannelData.Builder()).mergeFrom(this);
   }

   /**
    * Used when this message is nested inside another builder, so that edits here notify the
    * parent.
    */
   protected ChannelData.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      ChannelData.Builder builder = new ChannelData.Builder(parent);
      return builder;
   }

   public static ChannelData getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ChannelData> parser() {
      return PARSER;
   }

   public Parser<ChannelData> getParserForType() {
      return PARSER;
   }

   public ChannelData getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of ChannelData. Each nested field lives either as a plain message
    * (channelBase_, group_) or inside a SingleFieldBuilderV3 once a nested builder has been asked
    * for. Switching to the field builder nulls the plain field, so only one copy is read at a
    * time.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<ChannelData.Builder> implements ChannelDataOrBuilder {
      /**
       * Same bit meanings as the message: value 1 is slogan present, value 2 is group present.
       */
      private int bitField0_;
      private CommonChannel channelBase_;
      private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelBaseBuilder_;
      private Object name_ = "";
      private Object pic_ = "";
      private Object slogan_ = "";
      private GroupExtra group_;
      private SingleFieldBuilderV3<GroupExtra, GroupExtra.Builder, GroupExtraOrBuilder> groupBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Channel.internal_static_protobuf_ChannelData_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Channel.internal_static_protobuf_ChannelData_fieldAccessorTable.ensureFieldAccessorsInitialized(ChannelData.class, ChannelData.Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      /**
       * When alwaysUseFieldBuilders is set, only the group field builder is created up front;
       * channelBase's is still created on demand.
       */
      private void maybeForceBuilderInitialization() {
         if (ChannelData.alwaysUseFieldBuilders) {
            this.getGroupFieldBuilder();
         }

      }

      /**
       * channelBase drops its field builder entirely, whereas group keeps its field builder and
       * clears it. Slogan and group bits are then cleared.
       */
      public ChannelData.Builder clear() {
         super.clear();
         if (this.channelBaseBuilder_ == null) {
            this.channelBase_ = null;
         } else {
            this.channelBase_ = null;
            this.channelBaseBuilder_ = null;
         }

         this.name_ = "";
         this.pic_ = "";
         this.slogan_ = "";
         // -2 is ~1, so this clears only the slogan bit; -3 further down is ~2 and clears only the
         // group bit.
         this.bitField0_ &= -2;
         if (this.groupBuilder_ == null) {
            this.group_ = null;
         } else {
            this.groupBuilder_.clear();
         }

         this.bitField0_ &= -3;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Channel.internal_static_protobuf_ChannelData_descriptor;
      }

      public ChannelData getDefaultInstanceForType() {
         return ChannelData.getDefaultInstance();
      }

      /**
       * result is brand new with memoizedIsInitialized at -1, so the check returns true and build
       * returns the same object buildPartial produced.
       */
      public ChannelData build() {
         ChannelData result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies references rather than deep copies. channelBase is copied whether or not it is set
       * (null when absent). Group is copied only when bit 2 is set, so after clearGroup the
       * result's group_ stays null. Slogan's value is always copied, but its bit is carried over
       * only when set.
       */
      public ChannelData buildPartial() {
         ChannelData result = new ChannelData(this);
         int from_bitField0_ = this.bitField0_;
         int to_bitField0_ = 0;
         if (this.channelBaseBuilder_ == null) {
            result.channelBase_ = this.channelBase_;
         } else {
            result.channelBase_ = (CommonChannel)this.channelBaseBuilder_.build();
         }

         result.name_ = this.name_;
         result.pic_ = this.pic_;
         if ((from_bitField0_ & 1) != 0) {
            to_bitField0_ |= 1;
         }

         result.slogan_ = this.slogan_;
         if ((from_bitField0_ & 2) != 0) {
            if (this.groupBuilder_ == null) {
               result.group_ = this.group_;
            } else {
               result.group_ = (GroupExtra)this.groupBuilder_.build();
            }

            to_bitField0_ |= 2;
         }

         result.bitField0_ = to_bitField0_;
         this.onBuilt();
         return result;
      }

      public ChannelData.Builder clone() {
         return (ChannelData.Builder)super.clone();
      }

      public ChannelData.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (ChannelData.Builder)super.setField(field, value);
      }

      public ChannelData.Builder clearField(Descriptors.FieldDescriptor field) {
         return (ChannelData.Builder)super.clearField(field);
      }

      public ChannelData.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (ChannelData.Builder)super.clearOneof(oneof);
      }

      public ChannelData.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (ChannelData.Builder)super.setRepeatedField(field, index, value);
      }

      public ChannelData.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (ChannelData.Builder)super.addRepeatedField(field, value);
      }

      /**
       * A ChannelData takes the typed merge below; any other Message is merged field by field
       * through descriptors by the superclass.
       */
      public ChannelData.Builder mergeFrom(Message other) {
         if (other instanceof ChannelData) {
            return this.mergeFrom((ChannelData)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Nested messages are merged, and scalars are overwritten only when other has them. For
       * example, if this builder has name "a" and other has name "", the name stays "a" because an
       * empty name counts as absent. Merging the default instance is a no-op.
       */
      public ChannelData.Builder mergeFrom(ChannelData other) {
         if (other == ChannelData.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasChannelBase()) {
               this.mergeChannelBase(other.getChannelBase());
            }

            if (!other.getName().isEmpty()) {
               this.name_ = other.name_;
               this.onChanged();
            }

            if (!other.getPic().isEmpty()) {
               this.pic_ = other.pic_;
               this.onChanged();
            }

            if (other.hasSlogan()) {
               this.bitField0_ |= 1;
               this.slogan_ = other.slogan_;
               this.onChanged();
            }

            if (other.hasGroup()) {
               this.mergeGroup(other.getGroup());
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * If parsing fails part way, the finally block still merges whatever was read before the
       * IOException is rethrown, so the builder can hold partial data afterwards.
       */
      public ChannelData.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ChannelData parsedMessage = null;

         try {
            parsedMessage = (ChannelData) ChannelData.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ChannelData)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * True once a field builder exists, so calling getChannelBaseBuilder alone makes the base
       * present even if nothing is set on it.
       */
      public boolean hasChannelBase() {
         return this.channelBaseBuilder_ != null || this.channelBase_ != null;
      }

      public CommonChannel getChannelBase() {
         if (this.channelBaseBuilder_ == null) {
            return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
         } else {
            return (CommonChannel)this.channelBaseBuilder_.getMessage();
         }
      }

      /**
       * With no field builder, null is rejected here; once a field builder exists, the value is
       * handed to it instead.
       */
      public ChannelData.Builder setChannelBase(CommonChannel value) {
         if (this.channelBaseBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.channelBase_ = value;
            this.onChanged();
         } else {
            this.channelBaseBuilder_.setMessage(value);
         }

         return this;
      }

      public ChannelData.Builder setChannelBase(CommonChannel.Builder builderForValue) {
         if (this.channelBaseBuilder_ == null) {
            this.channelBase_ = builderForValue.build();
            this.onChanged();
         } else {
            this.channelBaseBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * With an existing base, value's set fields are merged over a copy of it; with none, value
       * is stored as given.
       */
      public ChannelData.Builder mergeChannelBase(CommonChannel value) {
         if (this.channelBaseBuilder_ == null) {
            if (this.channelBase_ != null) {
               this.channelBase_ = CommonChannel.newBuilder(this.channelBase_).mergeFrom(value).buildPartial();
            } else {
               this.channelBase_ = value;
            }

            this.onChanged();
         } else {
            this.channelBaseBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * When a field builder exists it is dropped rather than cleared, so edits to a
       * CommonChannel.Builder obtained earlier no longer reach this builder's value.
       */
      public ChannelData.Builder clearChannelBase() {
         if (this.channelBaseBuilder_ == null) {
            this.channelBase_ = null;
            this.onChanged();
         } else {
            this.channelBase_ = null;
            this.channelBaseBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches storage to the field builder, which makes channelBase present from then on.
       */
      public CommonChannel.Builder getChannelBaseBuilder() {
         this.onChanged();
         return (CommonChannel.Builder)this.getChannelBaseFieldBuilder().getBuilder();
      }

      public CommonChannelOrBuilder getChannelBaseOrBuilder() {
         if (this.channelBaseBuilder_ != null) {
            return (CommonChannelOrBuilder)this.channelBaseBuilder_.getMessageOrBuilder();
         } else {
            return this.channelBase_ == null ? CommonChannel.getDefaultInstance() : this.channelBase_;
         }
      }

      /**
       * Seeds the field builder with the current value (the default instance if absent) and nulls
       * channelBase_, so later reads go through the field builder only.
       */
      private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> getChannelBaseFieldBuilder() {
         if (this.channelBaseBuilder_ == null) {
            this.channelBaseBuilder_ = new SingleFieldBuilderV3<>(this.getChannelBase(), this.getParentForChildren(), this.isClean());
            this.channelBase_ = null;
         }

         return this.channelBaseBuilder_;
      }

      public String getName() {
         Object ref = this.name_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.name_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getNameBytes() {
         Object ref = this.name_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.name_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * null is rejected. An empty string is accepted but counts as absent, so it is not written
       * and does not overwrite in a merge.
       */
      public ChannelData.Builder setName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.name_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets to the default instance's value, which is "".
       */
      public ChannelData.Builder clearName() {
         this.name_ = ChannelData.getDefaultInstance().getName();
         this.onChanged();
         return this;
      }

      /**
       * Rejects bytes that are not valid UTF-8 before storing them, so getName can always decode
       * what was stored.
       */
      public ChannelData.Builder setNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ChannelData.checkByteStringIsUtf8(value);
            this.name_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getPic() {
         Object ref = this.pic_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.pic_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getPicBytes() {
         Object ref = this.pic_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.pic_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public ChannelData.Builder setPic(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.pic_ = value;
            this.onChanged();
            return this;
         }
      }

      public ChannelData.Builder clearPic() {
         this.pic_ = ChannelData.getDefaultInstance().getPic();
         this.onChanged();
         return this;
      }

      public ChannelData.Builder setPicBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ChannelData.checkByteStringIsUtf8(value);
            this.pic_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasSlogan() {
         return (this.bitField0_ & 1) != 0;
      }

      public String getSlogan() {
         Object ref = this.slogan_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.slogan_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getSloganBytes() {
         Object ref = this.slogan_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.slogan_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Sets the presence bit even for "", so an empty slogan is still written and still compared.
       */
      public ChannelData.Builder setSlogan(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.bitField0_ |= 1;
            this.slogan_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Clears the bit first and then restores the default value, so hasSlogan is false and
       * getSlogan returns "".
       */
      public ChannelData.Builder clearSlogan() {
         this.bitField0_ &= -2;
         this.slogan_ = ChannelData.getDefaultInstance().getSlogan();
         this.onChanged();
         return this;
      }

      public ChannelData.Builder setSloganBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ChannelData.checkByteStringIsUtf8(value);
            this.bitField0_ |= 1;
            this.slogan_ = value;
            this.onChanged();
            return this;
         }
      }

      public boolean hasGroup() {
         return (this.bitField0_ & 2) != 0;
      }

      public GroupExtra getGroup() {
         if (this.groupBuilder_ == null) {
            return this.group_ == null ? GroupExtra.getDefaultInstance() : this.group_;
         } else {
            return (GroupExtra)this.groupBuilder_.getMessage();
         }
      }

      /**
       * Bit 2 is set in both branches, so the group counts as present however it was stored.
       */
      public ChannelData.Builder setGroup(GroupExtra value) {
         if (this.groupBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.group_ = value;
            this.onChanged();
         } else {
            this.groupBuilder_.setMessage(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      public ChannelData.Builder setGroup(GroupExtra.Builder builderForValue) {
         if (this.groupBuilder_ == null) {
            this.group_ = builderForValue.build();
            this.onChanged();
         } else {
            this.groupBuilder_.setMessage(builderForValue.build());
         }

         this.bitField0_ |= 2;
         return this;
      }

      /**
       * Merges only when a group is present and is not the default instance; otherwise value
       * replaces it. For example, after clearGroup, bit 2 is clear, so mergeGroup(v) stores v as
       * is.
       */
      public ChannelData.Builder mergeGroup(GroupExtra value) {
         if (this.groupBuilder_ == null) {
            if ((this.bitField0_ & 2) != 0 && this.group_ != null && this.group_ != GroupExtra.getDefaultInstance()) {
               this.group_ = GroupExtra.newBuilder(this.group_).mergeFrom(value).buildPartial();
            } else {
               this.group_ = value;
            }

            this.onChanged();
         } else {
            this.groupBuilder_.mergeFrom(value);
         }

         this.bitField0_ |= 2;
         return this;
      }

      /**
       * Unlike clearChannelBase, this keeps an existing field builder and clears it; only bit 2
       * decides presence afterwards.
       */
      public ChannelData.Builder clearGroup() {
         if (this.groupBuilder_ == null) {
            this.group_ = null;
            this.onChanged();
         } else {
            this.groupBuilder_.clear();
         }

         this.bitField0_ &= -3;
         return this;
      }

      /**
       * Sets bit 2 before returning the nested builder, so the group counts as present even if
       * nothing is edited.
       */
      public GroupExtra.Builder getGroupBuilder() {
         this.bitField0_ |= 2;
         this.onChanged();
         return (GroupExtra.Builder)this.getGroupFieldBuilder().getBuilder();
      }

      public GroupExtraOrBuilder getGroupOrBuilder() {
         if (this.groupBuilder_ != null) {
            return (GroupExtraOrBuilder)this.groupBuilder_.getMessageOrBuilder();
         } else {
            return this.group_ == null ? GroupExtra.getDefaultInstance() : this.group_;
         }
      }

      /**
       * Seeds the field builder from getGroup (the default instance when absent) and nulls group_,
       * so the field builder becomes the only live copy.
       */
      private SingleFieldBuilderV3<GroupExtra, GroupExtra.Builder, GroupExtraOrBuilder> getGroupFieldBuilder() {
         if (this.groupBuilder_ == null) {
            this.groupBuilder_ = new SingleFieldBuilderV3<>(this.getGroup(), this.getParentForChildren(), this.isClean());
            this.group_ = null;
         }

         return this.groupBuilder_;
      }

      public final ChannelData.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (ChannelData.Builder)super.setUnknownFields(unknownFields);
      }

      /**
       * Adds to, rather than replaces, the unknown fields already held;
       * Builder.mergeFrom(ChannelData) relies on this to keep both sides' unknown fields.
       */
      public final ChannelData.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (ChannelData.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}

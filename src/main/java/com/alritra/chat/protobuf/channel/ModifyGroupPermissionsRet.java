/*
 * Defines an immutable protocol buffer message that carries a result, a channel record and a
 * 64-bit user id, along with its builder. Incoming bytes go through PARSER into the stream
 * constructor, which fills the fields tag by tag. writeTo and getSerializedSize emit the same
 * three fields in field-number order, skipping unset messages and a zero id. Changes go through
 * Builder, which holds each message field either as a plain value or as a nested field builder;
 * buildPartial copies whichever form is active into a new instance. Size and hash are computed
 * once and then cached on the instance.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field numbers 1 to 3 declared below must agree with the descriptor held in Channel and with the
 * tags used by the parser, writeTo and getSerializedSize.
 */
public final class ModifyGroupPermissionsRet extends GeneratedMessageV3 implements ModifyGroupPermissionsRetOrBuilder {
   private static final long serialVersionUID = 0L;
   public static final int RESULT_FIELD_NUMBER = 1;
   /**
    * Null means field 1 is absent. The getters substitute the CommonResult default instance, so
    * hasResult is the only way to tell an absent result from an empty one.
    */
   private CommonResult result_;
   public static final int CHANNELBASE_FIELD_NUMBER = 2;
   /**
    * Null means field 2 is absent; the same presence rule as result_ applies.
    */
   private CommonChannel channelBase_;
   public static final int USERID_FIELD_NUMBER = 3;
   /**
    * Zero is both the default and the absent value. It is never written, so a received zero and a
    * missing field read the same.
    */
   private long userId_;
   /**
    * Holds -1 until isInitialized first runs, which then stores 1.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared empty instance. toBuilder and Builder.mergeFrom compare against it by identity to skip
    * needless work.
    */
   private static final ModifyGroupPermissionsRet DEFAULT_INSTANCE = new ModifyGroupPermissionsRet();
   /**
    * Backs every static parseFrom overload. parsePartialFrom does no initialization check; that is
    * left to callers such as Builder.build.
    */
   private static final Parser<ModifyGroupPermissionsRet> PARSER = new AbstractParser<ModifyGroupPermissionsRet>() {
      public ModifyGroupPermissionsRet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ModifyGroupPermissionsRet(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which assigns the field values directly after construction.
    */
   private ModifyGroupPermissionsRet(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   private ModifyGroupPermissionsRet() {
      this.memoizedIsInitialized = -1;
   }

   protected Object newInstance(GeneratedMessageV3.UnusedPrivateParameter unused) {
      return new ModifyGroupPermissionsRet();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 (end of input) or a tag that parseUnknownField refuses. Each tag packs
    * field number times 8 plus wire type: 10 is field 1 length-delimited, 18 is field 2
    * length-delimited and 24 is field 3 varint. Any other tag, including a known number with an
    * unexpected wire type, is kept as an unknown field so it survives re-serialization.
    */
   private ModifyGroupPermissionsRet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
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
               case 10: {
                  CommonResult.Builder subBuilder = null;
                  // A repeated field 1 in the input is merged into the earlier value rather than
                  // replacing it. With two occurrences, fields set only in the first are kept, and
                  // fields set in both take the second occurrence's value.
                  if (this.result_ != null) {
                     subBuilder = this.result_.toBuilder();
                  }

                  this.result_ = (CommonResult)input.readMessage(CommonResult.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.result_);
                     this.result_ = subBuilder.buildPartial();
                  }
                  break;
               }
               case 18: {
                  CommonChannel.Builder subBuilder = null;
                  // Same merge-on-repeat rule as for field 1.
                  if (this.channelBase_ != null) {
                     subBuilder = this.channelBase_.toBuilder();
                  }

                  this.channelBase_ = (CommonChannel)input.readMessage(CommonChannel.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.channelBase_);
                     this.channelBase_ = subBuilder.buildPartial();
                  }
                  break;
               }
               case 24:
                  // A later occurrence of field 3 simply overwrites the earlier one.
                  this.userId_ = input.readInt64();
                  break;
               default:
                  // parseUnknownField returns false on an end-group tag, and that ends this
                  // message.
                  if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so a caller can recover the partial message from
            // the exception.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so even a partial message carries a non-null
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return Channel.internal_static_protobuf_ModifyGroupPermissionsRet_descriptor;
   }

   protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return Channel.internal_static_protobuf_ModifyGroupPermissionsRet_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyGroupPermissionsRet.class, ModifyGroupPermissionsRet.Builder.class);
   }

   public boolean hasResult() {
      return this.result_ != null;
   }

   /**
    * Never returns null; an absent result reads as the CommonResult default instance.
    */
   public CommonResult getResult() {
      return this.result_ == null?CommonResult.getDefaultInstance():this.result_;
   }

   public CommonResultOrBuilder getResultOrBuilder() {
      return this.getResult();
   }

   public boolean hasChannelBase() {
      return this.channelBase_ != null;
   }

   public CommonChannel getChannelBase() {
      return this.channelBase_ == null?CommonChannel.getDefaultInstance():this.channelBase_;
   }

   public CommonChannelOrBuilder getChannelBaseOrBuilder() {
      return this.getChannelBase();
   }

   public long getUserId() {
      return this.userId_;
   }

   /**
    * No field here is required, so every path that computes the check ends in true. The cache only
    * skips the branch on later calls.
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
    * Unknown fields are appended after the known ones, so data from senders with a wider schema
    * round-trips unchanged.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.result_ != null) {
         output.writeMessage(1, this.getResult());
      }

      if (this.channelBase_ != null) {
         output.writeMessage(2, this.getChannelBase());
      }

      if (this.userId_ != 0L) {
         output.writeInt64(3, this.userId_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Must count exactly the bytes writeTo emits, field by field under the same conditions.
    * memoizedSize uses -1 to mean "not computed"; caching is sound because the instance never
    * changes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.result_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getResult());
         }

         if (this.channelBase_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getChannelBase());
         }

         if (this.userId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.userId_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares presence before contents, so an absent field and a present default-valued field are
    * unequal even though both getters return the same default instance. A
    * non-ModifyGroupPermissionsRet argument falls through to the base comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ModifyGroupPermissionsRet)) {
         return super.equals(obj);
      } else {
         ModifyGroupPermissionsRet other = (ModifyGroupPermissionsRet)obj;
         boolean result = true;
         result = result && this.hasResult() == other.hasResult();
         if (this.hasResult()) {
            result = result && this.getResult().equals(other.getResult());
         }

         result = result && this.hasChannelBase() == other.hasChannelBase();
         if (this.hasChannelBase()) {
            result = result && this.getChannelBase().equals(other.getChannelBase());
         }

         // userId has no presence flag, so an id of 0 matches an absent id.
         result = result && this.getUserId() == other.getUserId();
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   /**
    * Zero marks the cache as empty, so a hash that really computes to 0 is recomputed on each call
    * but stays consistent. Each present field mixes in its number (37 * hash + n) and then its
    * value (53 * hash + value), so the same value in different fields feeds the hash differently.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasResult()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getResult().hashCode();
         }

         if (this.hasChannelBase()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getChannelBase().hashCode();
         }

         // Field 3 is mixed in whether or not it is zero, matching equals, which also compares it
         // unconditionally.
         hash = 37 * hash + 3;
         hash = 53 * hash + Internal.hashLong(this.getUserId());
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static ModifyGroupPermissionsRet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (ModifyGroupPermissionsRet)PARSER.parseFrom(data);
   }

   public static ModifyGroupPermissionsRet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ModifyGroupPermissionsRet)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ModifyGroupPermissionsRet parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (ModifyGroupPermissionsRet)PARSER.parseFrom(data);
   }

   public static ModifyGroupPermissionsRet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ModifyGroupPermissionsRet)PARSER.parseFrom(data, extensionRegistry);
   }

   public static ModifyGroupPermissionsRet parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (ModifyGroupPermissionsRet)PARSER.parseFrom(data);
   }

   public static ModifyGroupPermissionsRet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (ModifyGroupPermissionsRet)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream variants report read failures as IOException rather than wrapping them in
    * InvalidProtocolBufferException.
    */
   public static ModifyGroupPermissionsRet parseFrom(InputStream input) throws IOException {
      return (ModifyGroupPermissionsRet)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ModifyGroupPermissionsRet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ModifyGroupPermissionsRet)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix, then exactly that many bytes, so several messages can be read
    * one after another from the same stream.
    */
   public static ModifyGroupPermissionsRet parseDelimitedFrom(InputStream input) throws IOException {
      return (ModifyGroupPermissionsRet)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ModifyGroupPermissionsRet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ModifyGroupPermissionsRet)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ModifyGroupPermissionsRet parseFrom(CodedInputStream input) throws IOException {
      return (ModifyGroupPermissionsRet)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ModifyGroupPermissionsRet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (ModifyGroupPermissionsRet)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public ModifyGroupPermissionsRet.Builder newBuilderForType() {
      return newBuilder();
   }

   public static ModifyGroupPermissionsRet.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts from an empty builder and merges the prototype, so the prototype's unknown fields are
    * carried over too.
    */
   public static ModifyGroupPermissionsRet.Builder newBuilder(ModifyGroupPermissionsRet prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public ModifyGroupPermissionsRet.Builder toBuilder() {
      // The default instance has nothing to merge, so it gets an empty builder directly.
      return this == DEFAULT_INSTANCE?new ModifyGroupPermissionsRet.Builder():(new ModifyGroupPermissionsRet.Builder()).mergeFrom(this);
   }

   protected ModifyGroupPermissionsRet.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // Used when this message is nested inside another builder; the parent is passed on so this
      // builder can report changes to it.
      ModifyGroupPermissionsRet.Builder builder = new ModifyGroupPermissionsRet.Builder(parent);
      return builder;
   }

   public static ModifyGroupPermissionsRet getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ModifyGroupPermissionsRet> parser() {
      return PARSER;
   }

   public Parser<ModifyGroupPermissionsRet> getParserForType() {
      return PARSER;
   }

   public ModifyGroupPermissionsRet getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Each message field lives in one of two forms: the plain value field, or a
    * SingleFieldBuilderV3 once a nested builder has been requested. While the field builder
    * exists, the plain field stays null and every accessor consults the field builder first.
    * Breaking that pairing would make the getters and buildPartial read stale data.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<ModifyGroupPermissionsRet.Builder> implements ModifyGroupPermissionsRetOrBuilder {
      private CommonResult result_;
      private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> resultBuilder_;
      private CommonChannel channelBase_;
      private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> channelBaseBuilder_;
      private long userId_;

      public static final Descriptors.Descriptor getDescriptor() {
         return Channel.internal_static_protobuf_ModifyGroupPermissionsRet_descriptor;
      }

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return Channel.internal_static_protobuf_ModifyGroupPermissionsRet_fieldAccessorTable.ensureFieldAccessorsInitialized(ModifyGroupPermissionsRet.class, ModifyGroupPermissionsRet.Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      /**
       * The body does nothing, so field builders are only ever created lazily, by getResultBuilder
       * or getChannelBaseBuilder.
       */
      private void maybeForceBuilderInitialization() {
         if (ModifyGroupPermissionsRet.alwaysUseFieldBuilders) {
            ;
         }

      }

      public ModifyGroupPermissionsRet.Builder clear() {
         super.clear();
         // Nulling the nested field builder, not just the value, returns the field to plain form,
         // so a later setResult takes the plain branch again.
         if (this.resultBuilder_ == null) {
            this.result_ = null;
         } else {
            this.result_ = null;
            this.resultBuilder_ = null;
         }

         if (this.channelBaseBuilder_ == null) {
            this.channelBase_ = null;
         } else {
            this.channelBase_ = null;
            this.channelBaseBuilder_ = null;
         }

         this.userId_ = 0L;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return Channel.internal_static_protobuf_ModifyGroupPermissionsRet_descriptor;
      }

      public ModifyGroupPermissionsRet getDefaultInstanceForType() {
         return ModifyGroupPermissionsRet.getDefaultInstance();
      }

      /**
       * isInitialized on the result always ends true for this type, so build never throws here; it
       * differs from buildPartial only by that check.
       */
      public ModifyGroupPermissionsRet build() {
         ModifyGroupPermissionsRet result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies whichever form holds each message field. A nested builder is built at this moment,
       * so later edits through it do not reach the returned instance.
       */
      public ModifyGroupPermissionsRet buildPartial() {
         ModifyGroupPermissionsRet result = new ModifyGroupPermissionsRet(this);
         if (this.resultBuilder_ == null) {
            result.result_ = this.result_;
         } else {
            result.result_ = (CommonResult)this.resultBuilder_.build();
         }

         if (this.channelBaseBuilder_ == null) {
            result.channelBase_ = this.channelBase_;
         } else {
            result.channelBase_ = (CommonChannel)this.channelBaseBuilder_.build();
         }

         result.userId_ = this.userId_;
         this.onBuilt();
         return result;
      }

      public ModifyGroupPermissionsRet.Builder clone() {
         return (ModifyGroupPermissionsRet.Builder)super.clone();
      }

      public ModifyGroupPermissionsRet.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (ModifyGroupPermissionsRet.Builder)super.setField(field, value);
      }

      public ModifyGroupPermissionsRet.Builder clearField(Descriptors.FieldDescriptor field) {
         return (ModifyGroupPermissionsRet.Builder)super.clearField(field);
      }

      public ModifyGroupPermissionsRet.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (ModifyGroupPermissionsRet.Builder)super.clearOneof(oneof);
      }

      public ModifyGroupPermissionsRet.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (ModifyGroupPermissionsRet.Builder)super.setRepeatedField(field, index, value);
      }

      public ModifyGroupPermissionsRet.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (ModifyGroupPermissionsRet.Builder)super.addRepeatedField(field, value);
      }

      public ModifyGroupPermissionsRet.Builder mergeFrom(Message other) {
         if (other instanceof ModifyGroupPermissionsRet) {
            return this.mergeFrom((ModifyGroupPermissionsRet)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Message fields are merged recursively rather than replaced, while userId is copied only
       * when it is nonzero. For example, if this builder has userId 7 and other has 0, the id is
       * still 7 after the merge.
       */
      public ModifyGroupPermissionsRet.Builder mergeFrom(ModifyGroupPermissionsRet other) {
         if (other == ModifyGroupPermissionsRet.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasResult()) {
               this.mergeResult(other.getResult());
            }

            if (other.hasChannelBase()) {
               this.mergeChannelBase(other.getChannelBase());
            }

            if (other.getUserId() != 0L) {
               this.setUserId(other.getUserId());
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
       * If parsing fails midway, the finally block still merges whatever was read before the
       * exception is rethrown, so the builder can hold a partial result after an error.
       * unwrapIOException rethrows the underlying IOException when the failure was an I/O error.
       */
      public ModifyGroupPermissionsRet.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ModifyGroupPermissionsRet parsedMessage = null;

         try {
            parsedMessage = (ModifyGroupPermissionsRet)ModifyGroupPermissionsRet.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (ModifyGroupPermissionsRet)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * True as soon as a field builder exists, even if nothing was set through it, because
       * calling getResultBuilder alone makes the field present.
       */
      public boolean hasResult() {
         return this.resultBuilder_ != null || this.result_ != null;
      }

      public CommonResult getResult() {
         if (this.resultBuilder_ == null) {
            return this.result_ == null?CommonResult.getDefaultInstance():this.result_;
         } else {
            return (CommonResult)this.resultBuilder_.getMessage();
         }
      }

      /**
       * In plain form, null is rejected here. In builder form, the value is handed to the field
       * builder instead.
       */
      public ModifyGroupPermissionsRet.Builder setResult(CommonResult value) {
         if (this.resultBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.result_ = value;
            this.onChanged();
         } else {
            this.resultBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * The passed builder is built immediately, so later changes to it do not affect this field.
       */
      public ModifyGroupPermissionsRet.Builder setResult(CommonResult.Builder builderForValue) {
         if (this.resultBuilder_ == null) {
            this.result_ = (CommonResult)builderForValue.build();
            this.onChanged();
         } else {
            this.resultBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * With an existing value, the fields set in value override and the rest stay. With none,
       * value is stored as is. For example, an existing result with only field A set, merged with
       * one that sets only field B, ends up with both A and B.
       */
      public ModifyGroupPermissionsRet.Builder mergeResult(CommonResult value) {
         if (this.resultBuilder_ == null) {
            if (this.result_ != null) {
               this.result_ = CommonResult.newBuilder(this.result_).mergeFrom(value).buildPartial();
            } else {
               this.result_ = value;
            }

            this.onChanged();
         } else {
            this.resultBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Like clear, dropping the field builder returns the field to plain form and makes it
       * absent.
       */
      public ModifyGroupPermissionsRet.Builder clearResult() {
         if (this.resultBuilder_ == null) {
            this.result_ = null;
            this.onChanged();
         } else {
            this.result_ = null;
            this.resultBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches the field to builder form and marks it present. The returned builder edits this
       * message's field in place, so its changes show up in the next buildPartial.
       */
      public CommonResult.Builder getResultBuilder() {
         this.onChanged();
         return (CommonResult.Builder)this.getResultFieldBuilder().getBuilder();
      }

      public CommonResultOrBuilder getResultOrBuilder() {
         if (this.resultBuilder_ != null) {
            return (CommonResultOrBuilder)this.resultBuilder_.getMessageOrBuilder();
         } else {
            return this.result_ == null?CommonResult.getDefaultInstance():this.result_;
         }
      }

      /**
       * Seeds the field builder with the current value, or with the default instance when absent,
       * then nulls result_ so that only one form holds the value.
       */
      private SingleFieldBuilderV3<CommonResult, CommonResult.Builder, CommonResultOrBuilder> getResultFieldBuilder() {
         if (this.resultBuilder_ == null) {
            this.resultBuilder_ = new SingleFieldBuilderV3<>(this.getResult(), this.getParentForChildren(), this.isClean());
            this.result_ = null;
         }

         return this.resultBuilder_;
      }

      public boolean hasChannelBase() {
         return this.channelBaseBuilder_ != null || this.channelBase_ != null;
      }

      /**
       * Reads from the field builder once one exists, because channelBase_ is then null.
       */
      public CommonChannel getChannelBase() {
         if (this.channelBaseBuilder_ == null) {
            return this.channelBase_ == null?CommonChannel.getDefaultInstance():this.channelBase_;
         } else {
            return (CommonChannel)this.channelBaseBuilder_.getMessage();
         }
      }

      public ModifyGroupPermissionsRet.Builder setChannelBase(CommonChannel value) {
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

      public ModifyGroupPermissionsRet.Builder setChannelBase(CommonChannel.Builder builderForValue) {
         if (this.channelBaseBuilder_ == null) {
            this.channelBase_ = (CommonChannel)builderForValue.build();
            this.onChanged();
         } else {
            this.channelBaseBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Same merge rule as mergeResult: an existing channelBase is combined with value field by
       * field; otherwise value is stored directly.
       */
      public ModifyGroupPermissionsRet.Builder mergeChannelBase(CommonChannel value) {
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

      public ModifyGroupPermissionsRet.Builder clearChannelBase() {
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
       * Same lazy switch to builder form as getResultBuilder, applied to field 2.
       */
      public CommonChannel.Builder getChannelBaseBuilder() {
         this.onChanged();
         return (CommonChannel.Builder)this.getChannelBaseFieldBuilder().getBuilder();
      }

      public CommonChannelOrBuilder getChannelBaseOrBuilder() {
         if (this.channelBaseBuilder_ != null) {
            return (CommonChannelOrBuilder)this.channelBaseBuilder_.getMessageOrBuilder();
         } else {
            return this.channelBase_ == null?CommonChannel.getDefaultInstance():this.channelBase_;
         }
      }

      /**
       * Mirrors getResultFieldBuilder: seeds from the current value or default, then nulls
       * channelBase_.
       */
      private SingleFieldBuilderV3<CommonChannel, CommonChannel.Builder, CommonChannelOrBuilder> getChannelBaseFieldBuilder() {
         if (this.channelBaseBuilder_ == null) {
            this.channelBaseBuilder_ = new SingleFieldBuilderV3<>(this.getChannelBase(), this.getParentForChildren(), this.isClean());
            this.channelBase_ = null;
         }

         return this.channelBaseBuilder_;
      }

      public long getUserId() {
         return this.userId_;
      }

      /**
       * Accepts any long. Zero behaves as unset, both on the wire and in mergeFrom.
       */
      public ModifyGroupPermissionsRet.Builder setUserId(long value) {
         this.userId_ = value;
         this.onChanged();
         return this;
      }

      public ModifyGroupPermissionsRet.Builder clearUserId() {
         this.userId_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * Replaces the unknown fields kept from parsing or merging, whereas mergeUnknownFields below
       * combines new ones with them.
       */
      public final ModifyGroupPermissionsRet.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (ModifyGroupPermissionsRet.Builder)super.setUnknownFields(unknownFields);
      }

      public final ModifyGroupPermissionsRet.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (ModifyGroupPermissionsRet.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}

/*
 * Holds an immutable protobuf message whose only declared content is a repeated field, number 3,
 * of HistoryMsgIdInfo entries, plus a mutable Builder for it. Bytes enter through PARSER, which
 * runs the stream constructor; it collects entries and unknown fields, then freezes both. writeTo
 * and getSerializedSize walk the same list in the same order, so they agree on length. The Builder
 * keeps entries either in a plain list guarded by a copy-on-write bit, or in a
 * RepeatedFieldBuilderV3 once nested-builder access is requested. buildPartial hands that state to
 * a new message, and size, hash and initialization results are cached per instance.
 */
package com.alritra.chat.protobuf.message;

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

/**
 * Instances are never changed after construction, which is what lets size and hash be cached and
 * lists be shared with builders.
 */
public final class HistoryMsgIdRet extends GeneratedMessageV3 implements HistoryMsgIdRetOrBuilder {

   private static final long serialVersionUID = 0L;
   /**
    * On the wire this field uses tag (3 << 3) | 2 = 26, the length-delimited wire type, which is
    * the case the parsing constructor matches.
    */
   public static final int CHANNELMSGLIST_FIELD_NUMBER = 3;
   /**
    * The shared empty message; toBuilder and mergeFrom compare against it by identity to skip
    * work.
    */
   private static final HistoryMsgIdRet DEFAULT_INSTANCE = new HistoryMsgIdRet();
   /**
    * Every static parseFrom overload and Builder.mergeFrom(CodedInputStream) route through this
    * parser, so all decoding ends in the stream constructor.
    */
   private static final Parser<HistoryMsgIdRet> PARSER = new AbstractParser<HistoryMsgIdRet>() {
      @Override
      public HistoryMsgIdRet parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
         return new HistoryMsgIdRet(input, extensionRegistry);
      }
   };
   /**
    * Holds either the shared empty list or an unmodifiable list, and it may be the same list
    * object a Builder holds.
    */
   private List<HistoryMsgIdInfo> channelMsgList_;
   /**
    * Cache for isInitialized: -1 means not yet computed and 1 means initialized; only those two
    * values are ever stored.
    */
   private byte memoizedIsInitialized = -1;

   /**
    * Used by Builder.buildPartial, which assigns channelMsgList_ directly after this call.
    */
   private HistoryMsgIdRet(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   private HistoryMsgIdRet() {
      this.channelMsgList_ = Collections.emptyList();
   }

   protected Object newInstance(UnusedPrivateParameter unused) {
      return new HistoryMsgIdRet();
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input (tag 0) or until parseUnknownField reports a group end, keeping
    * every unrecognized field for re-serialization.
    */
   private HistoryMsgIdRet(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // Throws NullPointerException at once if no registry is given, instead of failing later
      // inside readMessage.
      extensionRegistry.getClass();
      com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      boolean done = false;
      // Bit 0 records whether this parse has already swapped the shared empty list for its own
      // ArrayList.
      int mutable_bitField0_ = 0;

      try {
         while(!done) {
            int tag = input.readTag();
            switch(tag) {
            case 0:
               done = true;
               break;
            // Each occurrence of tag 26 appends one entry, so repeated elements keep their wire
            // order and duplicates are preserved.
            case 26:
               // The list is allocated only on the first entry, so a message with no entries keeps
               // the shared empty list.
               if ((mutable_bitField0_ & 1) == 0) {
                  this.channelMsgList_ = new ArrayList<>();
                  mutable_bitField0_ |= 1;
               }

               this.channelMsgList_.add(input.readMessage(HistoryMsgIdInfo.parser(), extensionRegistry));
               break;
            default:
               if (!this.parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
                  done = true;
               }
            }
         }
      } catch (InvalidProtocolBufferException e) {
         // Attaching the partly filled message lets callers such as Builder.mergeFrom recover the
         // entries read before the failure.
         throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
         // Plain I/O errors are wrapped so every failure reaching callers is an
         // InvalidProtocolBufferException carrying the partial message.
         throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
      } finally {
         if ((mutable_bitField0_ & 1) != 0) {
            this.channelMsgList_ = Collections.unmodifiableList(this.channelMsgList_);
         }

         this.unknownFields = unknownFields.build();
         this.makeExtensionsImmutable();
      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return ChatMessage.internal_static_protobuf_HistoryMsgIdRet_descriptor;
   }

   protected FieldAccessorTable internalGetFieldAccessorTable() {
      return ChatMessage.internal_static_protobuf_HistoryMsgIdRet_fieldAccessorTable.ensureFieldAccessorsInitialized(HistoryMsgIdRet.class, Builder.class);
   }

   /**
    * Returns the internal list itself; after construction it is unmodifiable, so callers cannot
    * alter the message through it.
    */
   public List<HistoryMsgIdInfo> getChannelMsgListList() {
      return this.channelMsgList_;
   }

   /**
    * The same list is returned widened to the OrBuilder view, which is valid because every
    * HistoryMsgIdInfo implements HistoryMsgIdInfoOrBuilder.
    */
   public List<? extends HistoryMsgIdInfoOrBuilder> getChannelMsgListOrBuilderList() {
      return this.channelMsgList_;
   }

   public int getChannelMsgListCount() {
      return this.channelMsgList_.size();
   }

   /**
    * An out-of-range index throws IndexOutOfBoundsException from the list; there is no default for
    * missing elements.
    */
   public HistoryMsgIdInfo getChannelMsgList(int index) {
      return this.channelMsgList_.get(index);
   }

   public HistoryMsgIdInfoOrBuilder getChannelMsgListOrBuilder(int index) {
      return this.channelMsgList_.get(index);
   }

   /**
    * No required fields exist here, so the first call stores 1 and every call returns true.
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

   public void writeTo(CodedOutputStream output) throws IOException {

      // Entries are written in list order, each framed as field 3 with its length prefix, followed
      // by any unknown fields kept from parsing.
      for(int i = 0; i < this.channelMsgList_.size(); ++i) {
         output.writeMessage(3, this.channelMsgList_.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The -1 check relies on memoizedSize starting unset; once computed, the size is reused because
    * the message never changes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.channelMsgList_.size(); ++i) {
            // computeMessageSize counts the tag, the varint length and the body; for example an
            // entry with a 5-byte body costs 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream.computeMessageSize(3, this.channelMsgList_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when their entry lists are equal element by element in order and their
    * unknown fields match; other types fall back to the superclass comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof HistoryMsgIdRet)) {
         return super.equals(obj);
      } else {
         HistoryMsgIdRet other = (HistoryMsgIdRet)obj;
         if (!this.getChannelMsgListList().equals(other.getChannelMsgListList())) {
            return false;
         } else if (!this.unknownFields.equals(other.unknownFields)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Zero means not yet computed, so a hash that happens to come out as 0 is recomputed on every
    * call, with the same result.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         // The field number and list hash are mixed in only when entries exist, so an empty
         // message hashes from the descriptor and unknown fields alone.
         if (this.getChannelMsgListCount() > 0) {
            hash = 37 * hash + 3;
            hash = 53 * hash + this.getChannelMsgListList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static HistoryMsgIdRet parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static HistoryMsgIdRet parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static HistoryMsgIdRet parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static HistoryMsgIdRet parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static HistoryMsgIdRet parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static HistoryMsgIdRet parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static HistoryMsgIdRet parseFrom(InputStream input) throws IOException {
      // The InputStream overloads let raw IOExceptions through instead of wrapping them, which is
      // why they declare IOException.
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static HistoryMsgIdRet parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and parses only that many bytes, so several messages can
    * be read one after another from a single stream.
    */
   public static HistoryMsgIdRet parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static HistoryMsgIdRet parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static HistoryMsgIdRet parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static HistoryMsgIdRet parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder() {
      // A builder from the default instance starts empty, since toBuilder skips the merge for
      // DEFAULT_INSTANCE.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(HistoryMsgIdRet prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public Builder toBuilder() {
      // Merging copies this message's state into the new builder; the unmodifiable entry list is
      // shared rather than copied until the builder is edited.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * Creates a builder tied to a parent so edits notify the enclosing builder through onChanged.
    */
   protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static HistoryMsgIdRet getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<HistoryMsgIdRet> parser() {
      return PARSER;
   }

   public Parser<HistoryMsgIdRet> getParserForType() {
      return PARSER;
   }

   public HistoryMsgIdRet getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Accumulates entries and unknown fields; after buildPartial it stays usable, and later edits
    * copy the list rather than touching the built message.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements HistoryMsgIdRetOrBuilder {

      /**
       * Bit 0 set means channelMsgList_ is a private ArrayList this builder may change; clear
       * means it may be shared and must be copied first.
       */
      private int bitField0_;
      private List<HistoryMsgIdInfo> channelMsgList_;
      /**
       * Null until nested builder access is needed; once set, channelMsgList_ is null and all
       * entry access must go through this builder.
       */
      private RepeatedFieldBuilderV3<HistoryMsgIdInfo, HistoryMsgIdInfo.Builder, HistoryMsgIdInfoOrBuilder> channelMsgListBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return ChatMessage.internal_static_protobuf_HistoryMsgIdRet_descriptor;
      }

      protected FieldAccessorTable internalGetFieldAccessorTable() {
         return ChatMessage.internal_static_protobuf_HistoryMsgIdRet_fieldAccessorTable.ensureFieldAccessorsInitialized(HistoryMsgIdRet.class, Builder.class);
      }

      private Builder() {
         this.channelMsgList_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.channelMsgList_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      /**
       * When the library forces field builders, the list is moved into a RepeatedFieldBuilderV3 at
       * once, so the plain-list branches below are never taken.
       */
      private void maybeForceBuilderInitialization() {
         if (HistoryMsgIdRet.alwaysUseFieldBuilders) {
            this.getChannelMsgListFieldBuilder();
         }

      }

      public Builder clear() {
         super.clear();
         if (this.channelMsgListBuilder_ == null) {
            this.channelMsgList_ = Collections.emptyList();
            // -2 is every bit except bit 0, so this marks the empty list as shared.
            this.bitField0_ &= -2;
         } else {
            this.channelMsgListBuilder_.clear();
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return ChatMessage.internal_static_protobuf_HistoryMsgIdRet_descriptor;
      }

      public HistoryMsgIdRet getDefaultInstanceForType() {
         return HistoryMsgIdRet.getDefaultInstance();
      }

      /**
       * Since isInitialized always returns true here, this never throws in practice and gives the
       * same result as buildPartial.
       */
      public HistoryMsgIdRet build() {
         HistoryMsgIdRet result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public HistoryMsgIdRet buildPartial() {
         HistoryMsgIdRet result = new HistoryMsgIdRet(this);
         int from_bitField0_ = this.bitField0_;
         if (this.channelMsgListBuilder_ == null) {
            // Freezing the list and clearing bit 0 lets the message share it; the next builder
            // edit then copies instead of changing the built message.
            if ((from_bitField0_ & 1) != 0) {
               this.channelMsgList_ = Collections.unmodifiableList(this.channelMsgList_);
               this.bitField0_ &= -2;
            }

            result.channelMsgList_ = this.channelMsgList_;
         } else {
            // The field builder produces its own immutable list from its current entries and
            // nested builders.
            result.channelMsgList_ = this.channelMsgListBuilder_.build();
         }

         this.onBuilt();
         return result;
      }

      public Builder clone() {
         return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Only another HistoryMsgIdRet takes the fast typed path; other messages are merged field by
       * field through descriptors in the superclass.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof HistoryMsgIdRet) {
            return this.mergeFrom((HistoryMsgIdRet)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFrom(HistoryMsgIdRet other) {
         if (other == HistoryMsgIdRet.getDefaultInstance()) {
            return this;
         } else {
            if (this.channelMsgListBuilder_ == null) {
               // Merging an empty list changes nothing, so onChanged fires here only when entries
               // were actually added.
               if (!other.channelMsgList_.isEmpty()) {
                  if (this.channelMsgList_.isEmpty()) {
                     // With nothing of its own, the builder adopts the other message's
                     // unmodifiable list and clears bit 0, so a later edit copies it; for example
                     // merging two entries into an empty builder allocates nothing.
                     this.channelMsgList_ = other.channelMsgList_;
                     this.bitField0_ &= -2;
                  } else {
                     // Appending after existing entries keeps order: merging [c, d] into a builder
                     // holding [a, b] gives [a, b, c, d].
                     this.ensureChannelMsgListIsMutable();
                     this.channelMsgList_.addAll(other.channelMsgList_);
                  }

                  this.onChanged();
               }
            } else if (!other.channelMsgList_.isEmpty()) {
               // An empty field builder is thrown away so the other message's list can be adopted
               // without copying; a new field builder is made only when the library forces them.
               if (this.channelMsgListBuilder_.isEmpty()) {
                  this.channelMsgListBuilder_.dispose();
                  this.channelMsgListBuilder_ = null;
                  this.channelMsgList_ = other.channelMsgList_;
                  this.bitField0_ &= -2;
                  this.channelMsgListBuilder_ = HistoryMsgIdRet.alwaysUseFieldBuilders ? this.getChannelMsgListFieldBuilder() : null;
               } else {
                  this.channelMsgListBuilder_.addAllMessages(other.channelMsgList_);
               }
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
       * On a parse error the entries read so far are still merged by the finally block before the
       * exception is rethrown, so the builder keeps partial data.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         HistoryMsgIdRet parsedMessage = null;

         try {
            parsedMessage = HistoryMsgIdRet.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (HistoryMsgIdRet)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when the parse failure came
            // from I/O, otherwise the protocol exception itself.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Copy-on-write step: the first edit after sharing or after buildPartial copies the list
       * into a private ArrayList and sets bit 0, and later edits reuse it.
       */
      private void ensureChannelMsgListIsMutable() {
         if ((this.bitField0_ & 1) == 0) {
            this.channelMsgList_ = new ArrayList<>(this.channelMsgList_);
            this.bitField0_ |= 1;
         }

      }

      public List<HistoryMsgIdInfo> getChannelMsgListList() {
         // Wrapped as unmodifiable so callers cannot bypass ensureChannelMsgListIsMutable and
         // change a list shared with a built message.
         return this.channelMsgListBuilder_ == null ? Collections.unmodifiableList(this.channelMsgList_) : this.channelMsgListBuilder_.getMessageList();
      }

      public int getChannelMsgListCount() {
         return this.channelMsgListBuilder_ == null ? this.channelMsgList_.size() : this.channelMsgListBuilder_.getCount();
      }

      public HistoryMsgIdInfo getChannelMsgList(int index) {
         return this.channelMsgListBuilder_ == null ? this.channelMsgList_.get(index) : this.channelMsgListBuilder_.getMessage(index);
      }

      public Builder setChannelMsgList(int index, HistoryMsgIdInfo value) {
         if (this.channelMsgListBuilder_ == null) {
            // Rejects a null entry with NullPointerException before any state changes; the
            // field-builder branch is left to RepeatedFieldBuilderV3 to check.
            value.getClass();
            this.ensureChannelMsgListIsMutable();
            this.channelMsgList_.set(index, value);
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.setMessage(index, value);
         }

         return this;
      }

      public Builder setChannelMsgList(int index, HistoryMsgIdInfo.Builder builderForValue) {
         if (this.channelMsgListBuilder_ == null) {
            this.ensureChannelMsgListIsMutable();
            // Builds the given builder at this moment, so later changes to builderForValue are not
            // reflected in this entry.
            this.channelMsgList_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addChannelMsgList(HistoryMsgIdInfo value) {
         if (this.channelMsgListBuilder_ == null) {
            value.getClass();
            this.ensureChannelMsgListIsMutable();
            this.channelMsgList_.add(value);
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.addMessage(value);
         }

         return this;
      }

      public Builder addChannelMsgList(int index, HistoryMsgIdInfo value) {
         if (this.channelMsgListBuilder_ == null) {
            value.getClass();
            this.ensureChannelMsgListIsMutable();
            this.channelMsgList_.add(index, value);
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addChannelMsgList(HistoryMsgIdInfo.Builder builderForValue) {
         if (this.channelMsgListBuilder_ == null) {
            this.ensureChannelMsgListIsMutable();
            this.channelMsgList_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addChannelMsgList(int index, HistoryMsgIdInfo.Builder builderForValue) {
         if (this.channelMsgListBuilder_ == null) {
            this.ensureChannelMsgListIsMutable();
            this.channelMsgList_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addAllChannelMsgList(Iterable<? extends HistoryMsgIdInfo> values) {
         if (this.channelMsgListBuilder_ == null) {
            this.ensureChannelMsgListIsMutable();
            // The library helper adds each element to the list and rejects null elements.
            AbstractMessageLite.Builder.addAll(values, this.channelMsgList_);
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.addAllMessages(values);
         }

         return this;
      }

      public Builder clearChannelMsgList() {
         if (this.channelMsgListBuilder_ == null) {
            // Goes back to the shared empty list instead of clearing in place, because the current
            // list may be shared with a built message.
            this.channelMsgList_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.clear();
         }

         return this;
      }

      public Builder removeChannelMsgList(int index) {
         if (this.channelMsgListBuilder_ == null) {
            this.ensureChannelMsgListIsMutable();
            // Elements after index shift down by one; an out-of-range index throws before
            // onChanged is called.
            this.channelMsgList_.remove(index);
            this.onChanged();
         } else {
            this.channelMsgListBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Calling this switches the builder permanently to field-builder mode, so the returned
       * nested builder stays linked and later builds see its edits.
       */
      public HistoryMsgIdInfo.Builder getChannelMsgListBuilder(int index) {
         return this.getChannelMsgListFieldBuilder().getBuilder(index);
      }

      public HistoryMsgIdInfoOrBuilder getChannelMsgListOrBuilder(int index) {
         return this.channelMsgListBuilder_ == null ? this.channelMsgList_.get(index) : this.channelMsgListBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends HistoryMsgIdInfoOrBuilder> getChannelMsgListOrBuilderList() {
         return this.channelMsgListBuilder_ != null ? this.channelMsgListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.channelMsgList_);
      }

      public HistoryMsgIdInfo.Builder addChannelMsgListBuilder() {
         // Appends a new empty entry and returns its live builder; the entry becomes part of the
         // list right away.
         return this.getChannelMsgListFieldBuilder().addBuilder(HistoryMsgIdInfo.getDefaultInstance());
      }

      public HistoryMsgIdInfo.Builder addChannelMsgListBuilder(int index) {
         return this.getChannelMsgListFieldBuilder().addBuilder(index, HistoryMsgIdInfo.getDefaultInstance());
      }

      public List<HistoryMsgIdInfo.Builder> getChannelMsgListBuilderList() {
         return this.getChannelMsgListFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<HistoryMsgIdInfo, HistoryMsgIdInfo.Builder, HistoryMsgIdInfoOrBuilder> getChannelMsgListFieldBuilder() {
         if (this.channelMsgListBuilder_ == null) {
            // The boolean tells the field builder whether it owns the list and may change it in
            // place or must copy first.
            this.channelMsgListBuilder_ = new RepeatedFieldBuilderV3<>(this.channelMsgList_, (this.bitField0_ & 1) != 0, this.getParentForChildren(), this.isClean());
            // Nulling the plain list forces every later access through the field builder, so the
            // two stores can never drift apart.
            this.channelMsgList_ = null;
         }

         return this.channelMsgListBuilder_;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFields(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}

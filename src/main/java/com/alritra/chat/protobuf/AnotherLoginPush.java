/*
 * Immutable protobuf message carrying appId, uid, anotherClientId and myClientId plus any unknown
 * fields, paired with a mutable Builder. Wire bytes come in through PARSER, whose parsePartialFrom
 * runs the stream constructor; that constructor reads tags until the input ends. writeTo and
 * getSerializedSize emit only fields that differ from their zero or empty defaults. The Builder
 * copies its fields into a new instance in buildPartial, and toBuilder and newBuilder go the other
 * way through mergeFrom. Descriptors and reflective field access come from Login, whose static
 * setup runs before getDescriptor or internalGetFieldAccessorTable can return.
 */
package com.alritra.chat.protobuf;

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
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Protobuf type {@code com.alritra.chat.protobuf.AnotherLoginPush}
 */
public final class AnotherLoginPush extends
    GeneratedMessageV3 implements
    AnotherLoginPushOrBuilder {
  private static final long serialVersionUID = 0L;
  // Use AnotherLoginPush.newBuilder() to construct.
  private AnotherLoginPush(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Serves DEFAULT_INSTANCE and newInstance. String fields start as an empty String rather than
   * null, so the getters and isStringEmpty never see null. Numeric fields keep Java's zero
   * defaults.
   */
  private AnotherLoginPush() {
    anotherClientId_ = "";
    myClientId_ = "";
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    return new AnotherLoginPush();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Parsing constructor, called only from PARSER. Fields are filled in place as tags arrive, so if
   * a field number repeats, the last value read wins.
   */
  private AnotherLoginPush(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as (number << 3) | type. readTag returns 0 at end
        // of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Any tag that matches no case below, for example field 2 sent with a non-varint wire
          // type, is kept in unknownFields. A false return means an end-group tag was read, and
          // parsing stops.
          default: {
            if (!parseUnknownField(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 16 = (2 << 3) | 0, which is appId as a varint.
          case 16: {

            appId_ = input.readInt32();
            break;
          }
          // 24 = (3 << 3) | 0, which is uid as a varint int64.
          case 24: {

            uid_ = input.readInt64();
            break;
          }
          // 34 = (4 << 3) | 2, a length-delimited field. readStringRequireUtf8 throws on invalid
          // UTF-8, so after a successful parse anotherClientId holds a decoded String.
          case 34: {
            String s = input.readStringRequireUtf8();

            anotherClientId_ = s;
            break;
          }
          // 42 = (5 << 3) | 2, which is myClientId, with the same UTF-8 check.
          case 42: {
            String s = input.readStringRequireUtf8();

            myClientId_ = s;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so Builder.mergeFrom can recover
      // the fields read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped the same way, so each parse error surfaces as
      // InvalidProtocolBufferException carrying the partial message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on both success and failure, so unknown fields read so far are kept even on the
      // partial message attached to an exception.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
public static final Descriptors.Descriptor
getDescriptor() {
  // Message type index 1 of Login's file descriptor.
  return Login.internal_static_protobuf_AnotherLoginPush_descriptor;
}

@Override
protected FieldAccessorTable
internalGetFieldAccessorTable() {
  // Binds the reflective accessors named in Login for this type to this class and its Builder on
  // first use.
  return Login.internal_static_protobuf_AnotherLoginPush_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
          AnotherLoginPush.class, Builder.class);
}

public static final int APPID_FIELD_NUMBER = 2;
private int appId_;
/**
 * <pre>
 *应用ID
 * </pre>
 *
 * <code>int32 appId = 2;</code>
 */
@Override
public int getAppId() {
  return appId_;
}

public static final int UID_FIELD_NUMBER = 3;
private long uid_;
/**
 * <code>int64 uid = 3;</code>
 */
@Override
public long getUid() {
  return uid_;
}

public static final int ANOTHERCLIENTID_FIELD_NUMBER = 4;
/**
 * Holds either a String or a UTF-8 ByteString. The two getters below convert on demand and store
 * the converted form back, so repeated calls in the same form do no more conversion. volatile
 * makes the swapped reference visible to other threads.
 */
private volatile Object anotherClientId_;
/**
 * <pre>
 *对方的clientId
 * </pre>
 *
 * <code>string anotherClientId = 4;</code>
 */
@Override
public String getAnotherClientId() {
  Object ref = anotherClientId_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    // Reached only when the field holds bytes. The decoded String replaces them, so later String
    // reads return directly.
    ByteString bs =
        (ByteString) ref;
    String s = bs.toStringUtf8();
    anotherClientId_ = s;
    return s;
  }
}
/**
 * <pre>
 *对方的clientId
 * </pre>
 *
 * <code>string anotherClientId = 4;</code>
 */
@Override
public ByteString
getAnotherClientIdBytes() {
  // Encodes the String once and keeps the bytes for later byte-form reads.
  Object ref = anotherClientId_;
  if (ref instanceof String) {
    ByteString b =
        ByteString.copyFromUtf8(
            (String) ref);
    anotherClientId_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

public static final int MYCLIENTID_FIELD_NUMBER = 5;
/**
 * Uses the same String/ByteString dual representation as anotherClientId_.
 */
private volatile Object myClientId_;
/**
 * <code>string myClientId = 5;</code>
 */
@Override
public String getMyClientId() {
  Object ref = myClientId_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs =
        (ByteString) ref;
    String s = bs.toStringUtf8();
    myClientId_ = s;
    return s;
  }
}
/**
 * <code>string myClientId = 5;</code>
 */
@Override
public ByteString
getMyClientIdBytes() {
  Object ref = myClientId_;
  if (ref instanceof String) {
    ByteString b =
        ByteString.copyFromUtf8(
            (String) ref);
    myClientId_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

/**
 * -1 means not yet checked, 1 means true and 0 means false. No field here is required, so the
 * first check stores 1 and returns true.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
  byte isInitialized = memoizedIsInitialized;
  if (isInitialized == 1) return true;
  if (isInitialized == 0) return false;

  memoizedIsInitialized = 1;
  return true;
}

@Override
public void writeTo(CodedOutputStream output)
    throws IOException {
  // Scalars are written only when non-zero and strings only when non-empty, as proto3 does. For
  // example, appId 0 with uid 7 writes only field 3, and an all-default message writes just its
  // unknown fields.
  if (appId_ != 0) {
    output.writeInt32(2, appId_);
  }
  if (uid_ != 0L) {
    output.writeInt64(3, uid_);
  }
  if (!isStringEmpty(anotherClientId_)) {
    writeString(output, 4, anotherClientId_);
  }
  if (!isStringEmpty(myClientId_)) {
    writeString(output, 5, myClientId_);
  }
  // Unknown fields follow the known ones, which are written in field-number order 2 to 5.
  unknownFields.writeTo(output);
}

@Override
public int getSerializedSize() {
  // -1 means the size has not been computed yet. The message cannot change after construction, so
  // the first result is cached and reused.
  int size = memoizedSize;
  if (size != -1) return size;

  size = 0;
  // The same non-default tests as in writeTo apply here; otherwise the reported size would
  // disagree with the bytes actually written.
  if (appId_ != 0) {
    size += CodedOutputStream
      .computeInt32Size(2, appId_);
  }
  if (uid_ != 0L) {
    size += CodedOutputStream
      .computeInt64Size(3, uid_);
  }
  if (!isStringEmpty(anotherClientId_)) {
    size += computeStringSize(4, anotherClientId_);
  }
  if (!isStringEmpty(myClientId_)) {
    size += computeStringSize(5, myClientId_);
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
  // A Message of another type falls back to the base class comparison instead of returning false
  // directly.
  if (!(obj instanceof AnotherLoginPush)) {
    return super.equals(obj);
  }
  AnotherLoginPush other = (AnotherLoginPush) obj;

  if (getAppId()
      != other.getAppId()) return false;
  if (getUid()
      != other.getUid()) return false;
  // Comparison goes through the String getters, so a field held as bytes on one side and as a
  // String on the other still compares by content.
  if (!getAnotherClientId()
      .equals(other.getAnotherClientId())) return false;
  if (!getMyClientId()
      .equals(other.getMyClientId())) return false;
  if (!unknownFields.equals(other.unknownFields)) return false;
  return true;
}

@Override
public int hashCode() {
  // 0 stands for not yet computed. A message whose real hash is 0 is simply recomputed on each
  // call, giving the same value.
  if (memoizedHashCode != 0) {
    return memoizedHashCode;
  }
  // Folds in the descriptor, then each field number and value, using distinct multipliers so the
  // same value under different field numbers hashes differently. uid is reduced to an int by
  // Internal.hashLong.
  int hash = 41;
  hash = (19 * hash) + getDescriptor().hashCode();
  hash = (37 * hash) + APPID_FIELD_NUMBER;
  hash = (53 * hash) + getAppId();
  hash = (37 * hash) + UID_FIELD_NUMBER;
  hash = (53 * hash) + Internal.hashLong(
      getUid());
  hash = (37 * hash) + ANOTHERCLIENTID_FIELD_NUMBER;
  hash = (53 * hash) + getAnotherClientId().hashCode();
  hash = (37 * hash) + MYCLIENTID_FIELD_NUMBER;
  hash = (53 * hash) + getMyClientId().hashCode();
  hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

public static AnotherLoginPush parseFrom(
    ByteBuffer data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static AnotherLoginPush parseFrom(
    ByteBuffer data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static AnotherLoginPush parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static AnotherLoginPush parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static AnotherLoginPush parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static AnotherLoginPush parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
/**
 * Stream forms go through parseWithIOException, so errors from the stream itself reach the caller
 * as IOException rather than wrapped.
 */
public static AnotherLoginPush parseFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static AnotherLoginPush parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}
/**
 * Delimited forms first read a varint length prefix, which lets several messages follow one
 * another in one stream.
 */
public static AnotherLoginPush parseDelimitedFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
}
public static AnotherLoginPush parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static AnotherLoginPush parseFrom(
    CodedInputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static AnotherLoginPush parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}

@Override
public Builder newBuilderForType() { return newBuilder(); }
public static Builder newBuilder() {
  // Starting from DEFAULT_INSTANCE gives an empty Builder. The prototype overload then copies the
  // prototype's non-default fields onto it.
  return DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(AnotherLoginPush prototype) {
  return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Builder toBuilder() {
  // The default instance has nothing to copy, so mergeFrom is skipped for it.
  return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
}

@Override
protected Builder newBuilderForType(
    BuilderParent parent) {
  // Used when this message sits inside a parent builder, which receives the change notifications.
  Builder builder = new Builder(parent);
  return builder;
}
/**
 * Protobuf type {@code com.alritra.chat.protobuf.AnotherLoginPush}
 */
public static final class Builder extends
    GeneratedMessageV3.Builder<Builder> implements
    AnotherLoginPushOrBuilder {
  public static final Descriptors.Descriptor
      getDescriptor() {
    return Login.internal_static_protobuf_AnotherLoginPush_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    return Login.internal_static_protobuf_AnotherLoginPush_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            AnotherLoginPush.class, Builder.class);
  }

  // Construct using com.alritra.chat.protobuf.AnotherLoginPush.newBuilder()
  private Builder() {
    maybeForceBuilderInitialization();
  }

  private Builder(
      BuilderParent parent) {
    super(parent);
    maybeForceBuilderInitialization();
  }
  /**
   * The body is empty because no field of this type needs a nested field builder.
   */
  private void maybeForceBuilderInitialization() {
    if (AnotherLoginPush.alwaysUseFieldBuilders) {
    }
  }
  @Override
  public Builder clear() {
    // Resets fields to the same defaults as the no-argument message constructor.
    super.clear();
    appId_ = 0;

    uid_ = 0L;

    anotherClientId_ = "";

    myClientId_ = "";

    return this;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return Login.internal_static_protobuf_AnotherLoginPush_descriptor;
  }

  @Override
  public AnotherLoginPush getDefaultInstanceForType() {
    return AnotherLoginPush.getDefaultInstance();
  }

  @Override
  public AnotherLoginPush build() {
    // Differs from buildPartial only by the isInitialized check, which always returns true for
    // this type.
    AnotherLoginPush result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public AnotherLoginPush buildPartial() {
    // Values are copied by reference. A string field may hand over a String or a ByteString; both
    // are immutable, so later setter calls on this Builder leave the result unchanged.
    AnotherLoginPush result = new AnotherLoginPush(this);
    result.appId_ = appId_;
    result.uid_ = uid_;
    result.anotherClientId_ = anotherClientId_;
    result.myClientId_ = myClientId_;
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
    // A message of this type takes the typed path. Any other Message is merged reflectively
    // through descriptors.
    if (other instanceof AnotherLoginPush) {
      return mergeFrom((AnotherLoginPush)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Builder mergeFrom(AnotherLoginPush other) {
    // Merging the default instance changes nothing, so it returns early without calling onChanged.
    if (other == AnotherLoginPush.getDefaultInstance()) return this;
    // Only non-default source values overwrite. A source appId of 0 leaves this builder's appId
    // untouched, so a merge can never clear a field.
    if (other.getAppId() != 0) {
      setAppId(other.getAppId());
    }
    if (other.getUid() != 0L) {
      setUid(other.getUid());
    }
    if (!other.getAnotherClientId().isEmpty()) {
      // The raw field is copied, keeping whichever String or ByteString form the source holds,
      // rather than forcing a conversion.
      anotherClientId_ = other.anotherClientId_;
      onChanged();
    }
    if (!other.getMyClientId().isEmpty()) {
      myClientId_ = other.myClientId_;
      onChanged();
    }
    // Unknown fields are combined with the builder's existing ones, not replaced.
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
    // Parses into a separate message, then merges it. On a parse error, the partial message taken
    // from the exception is still merged in the finally block before the error propagates, so
    // fields read before the failure land in this Builder.
    AnotherLoginPush parsedMessage = null;
    try {
      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (AnotherLoginPush) e.getUnfinishedMessage();
      // Rethrows the underlying IOException when the failure came from the stream rather than from
      // malformed data.
      throw e.unwrapIOException();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  private int appId_ ;
  /**
   * <pre>
   *应用ID
   * </pre>
   *
   * <code>int32 appId = 2;</code>
   */
  @Override
  public int getAppId() {
    return appId_;
  }
  /**
   * <pre>
   *应用ID
   * </pre>
   *
   * <code>int32 appId = 2;</code>
   */
  public Builder setAppId(int value) {

    // Any int is accepted. A value of 0 makes the field absent on the wire.
    appId_ = value;
    onChanged();
    return this;
  }
  /**
   * <pre>
   *应用ID
   * </pre>
   *
   * <code>int32 appId = 2;</code>
   */
  public Builder clearAppId() {

    appId_ = 0;
    onChanged();
    return this;
  }

  private long uid_ ;
  /**
   * <code>int64 uid = 3;</code>
   */
  @Override
  public long getUid() {
    return uid_;
  }
  /**
   * <code>int64 uid = 3;</code>
   */
  public Builder setUid(long value) {

    uid_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>int64 uid = 3;</code>
   */
  public Builder clearUid() {

    uid_ = 0L;
    onChanged();
    return this;
  }

  /**
   * The builder's copy of the String/ByteString dual field, starting as an empty String.
   */
  private Object anotherClientId_ = "";
  /**
   * <pre>
   *对方的clientId
   * </pre>
   *
   * <code>string anotherClientId = 4;</code>
   */
  @Override
  public String getAnotherClientId() {
    Object ref = anotherClientId_;
    if (!(ref instanceof String)) {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      anotherClientId_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * <pre>
   *对方的clientId
   * </pre>
   *
   * <code>string anotherClientId = 4;</code>
   */
  @Override
  public ByteString
      getAnotherClientIdBytes() {
    Object ref = anotherClientId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      anotherClientId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * <pre>
   *对方的clientId
   * </pre>
   *
   * <code>string anotherClientId = 4;</code>
   */
  public Builder setAnotherClientId(
      String value) {
    // Null is rejected so the field always holds a String or a ByteString. clearAnotherClientId
    // sets the empty value instead.
    if (value == null) {
    throw new NullPointerException();
  }

    anotherClientId_ = value;
    onChanged();
    return this;
  }
  /**
   * <pre>
   *对方的clientId
   * </pre>
   *
   * <code>string anotherClientId = 4;</code>
   */
  public Builder clearAnotherClientId() {

    // The default instance holds the empty string, so this resets the field to empty.
    anotherClientId_ = getDefaultInstance().getAnotherClientId();
    onChanged();
    return this;
  }
  /**
   * <pre>
   *对方的clientId
   * </pre>
   *
   * <code>string anotherClientId = 4;</code>
   */
  public Builder setAnotherClientIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // The bytes are checked as UTF-8 here, so the builder never holds a string field that the parser
  // would reject.
  checkByteStringIsUtf8(value);

    anotherClientId_ = value;
    onChanged();
    return this;
  }

  /**
   * Uses the same dual representation as anotherClientId_, starting empty.
   */
  private Object myClientId_ = "";
  /**
   * <code>string myClientId = 5;</code>
   */
  @Override
  public String getMyClientId() {
    Object ref = myClientId_;
    if (!(ref instanceof String)) {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      myClientId_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * <code>string myClientId = 5;</code>
   */
  @Override
  public ByteString
      getMyClientIdBytes() {
    Object ref = myClientId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      myClientId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * <code>string myClientId = 5;</code>
   */
  public Builder setMyClientId(
      String value) {
    // Null is rejected; clearMyClientId sets the empty value instead.
    if (value == null) {
    throw new NullPointerException();
  }

    myClientId_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>string myClientId = 5;</code>
   */
  public Builder clearMyClientId() {

    myClientId_ = getDefaultInstance().getMyClientId();
    onChanged();
    return this;
  }
  /**
   * <code>string myClientId = 5;</code>
   */
  public Builder setMyClientIdBytes(
      ByteString value) {
    if (value == null) {
    throw new NullPointerException();
  }
  // Same UTF-8 check as setAnotherClientIdBytes.
  checkByteStringIsUtf8(value);

    myClientId_ = value;
    onChanged();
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

}

private static final AnotherLoginPush DEFAULT_INSTANCE;
static {
  // Built with the no-argument constructor, so every field is at its default. Because it is
  // shared, newBuilder, toBuilder and mergeFrom compare against it by identity.
  DEFAULT_INSTANCE = new AnotherLoginPush();
}

public static AnotherLoginPush getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

/**
 * A single shared parser. Each parsePartialFrom call creates a new instance through the stream
 * constructor.
 */
private static final Parser<AnotherLoginPush>
    PARSER = new AbstractParser<AnotherLoginPush>() {
  @Override
  public AnotherLoginPush parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new AnotherLoginPush(input, extensionRegistry);
  }
};

public static Parser<AnotherLoginPush> parser() {
  return PARSER;
}

@Override
public Parser<AnotherLoginPush> getParserForType() {
  return PARSER;
}

@Override
public AnotherLoginPush getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

}

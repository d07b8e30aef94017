/*
 * Models a protobuf message with a boolean flag, an int32, two int64 values, a UTF-8 text, a list
 * of int64 ids and a string-to-int32 map, along with reading it from wire bytes, writing it back
 * and a Builder that assembles it. Parsing goes through the static PARSER, which runs the stream
 * constructor; that constructor reads tagged fields until the input ends, then freezes the id
 * list. Each instance is not changed after construction, so its size and hash are cached, and
 * writeTo needs getSerializedSize to have recorded the packed list length first. Builders share
 * the id list and map with the messages they build and copy them before the next change. Scalars
 * at their default value are never written, and merges copy only non-default values.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Protobuf type {@code com.alritra.chat.protobuf.message.ForwardMsgReq}
 */
public final class ForwardMsgReq extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.message.ForwardMsgReq)
        ForwardMsgReqOrBuilder {
private static final long serialVersionUID = 0L;
    // Use ForwardMsgReq.newBuilder() to construct.
    private ForwardMsgReq(GeneratedMessageV3.Builder<?> builder) {
        // Called only from Builder.buildPartial, which then copies each field into the new
        // instance; the superclass constructor takes over the builder's unknown fields.
        super(builder);
    }
    /**
     * Gives the two reference fields their defaults; the scalars keep Java's false and 0, which
     * are also the wire defaults. DEFAULT_INSTANCE and the stream constructor both start from
     * here. The empty long list is shared and frozen, so the parser must swap in a fresh list
     * before it adds ids.
     */
    private ForwardMsgReq() {
        thisContent_ = "";
        originMsgIdList_ = emptyLongList();
    }

    /**
     * Returns a new blank instance each time rather than the shared DEFAULT_INSTANCE.
     */
    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        return new ForwardMsgReq();
    }

    /**
     * Holds fields whose numbers this class does not declare, collected while parsing. writeTo
     * writes them back, equals compares them and hashCode mixes them in, so unrecognized data
     * survives a read-write round trip.
     */
    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }
    /**
     * Each case matches tag = field number × 8 + wire type. For example, field 10 is
     * length-delimited (type 2), giving 10 × 8 + 2 = 82. Reading stops on tag 0 or when an
     * unknown-field read reports an end-group tag.
     */
    private ForwardMsgReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read, because the registry is passed on
        // to map entry reads and unknown-field parsing.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 is set once originMsgIdList_ has been replaced by a fresh growable list, and bit
        // 0x2 once channelIdType_ has been created. Until then the list is the shared empty one
        // from this() and the map field is null.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 when the input is exhausted, which the first case below treats
                // as the end of the message.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Varint fields 1 to 4 have tags 8, 16, 24 and 32 (number × 8 + 0). A field
                    // that repeats on the wire simply overwrites the earlier value, so the last
                    // occurrence wins.
                    case 8: {

                        showOriginSender_ = input.readBool();
                        break;
                    }
                    case 16: {

                        gameType_ = input.readInt32();
                        break;
                    }
                    case 24: {

                        sendLocalTime_ = input.readInt64();
                        break;
                    }
                    case 32: {

                        serverId_ = input.readInt64();
                        break;
                    }
                    // Invalid UTF-8 makes readStringRequireUtf8 throw, so after a successful parse
                    // thisContent_ always holds a String.
                    case 82: {
                        String s = input.readStringRequireUtf8();

                        thisContent_ = s;
                        break;
                    }
                    // Tag 88 (11 × 8 + 0) is one unpacked id. Every occurrence appends, so ids
                    // keep their wire order.
                    case 88: {
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            originMsgIdList_ = newLongList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        originMsgIdList_.addLong(input.readInt64());
                        break;
                    }
                    // Tag 90 (11 × 8 + 2) is a packed run: a byte length followed by varints back
                    // to back. pushLimit keeps readInt64 inside that run. Packed and unpacked runs
                    // may both appear and all go into the same list.
                    case 90: {
                        int length = input.readRawVarint32();
                        int limit = input.pushLimit(length);
                        // A zero-length packed run allocates nothing, which leaves the shared
                        // empty list in place.
                        if (!((mutable_bitField0_ & 0x00000001) != 0) && input.getBytesUntilLimit() > 0) {
                            originMsgIdList_ = newLongList();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        while (input.getBytesUntilLimit() > 0) {
                            originMsgIdList_.addLong(input.readInt64());
                        }
                        // Restores the enclosing limit so that fields after the packed run are
                        // still read.
                        input.popLimit(limit);
                        break;
                    }
                    // Tag 98 (12 × 8 + 2) is one map entry, sent as a nested message holding a key
                    // and a value. put means a later entry with the same key replaces an earlier
                    // one.
                    case 98: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            channelIdType_ = MapField.newMapField(
                                    ChannelIdTypeDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000002;
                        }
                        MapEntry<String, Integer>
                                channelIdType = input.readMessage(
                                ChannelIdTypeDefaultEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                        channelIdType_.getMutableMap().put(
                                channelIdType.getKey(), channelIdType.getValue());
                        break;
                    }
                    // Unknown tags are kept in unknownFields. A false return marks an end-group
                    // tag, which ends this message.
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
            // Attaches this partly filled instance to the exception, so
            // Builder.mergeFrom(CodedInputStream) can still merge whatever was read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so that this constructor only ever throws
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure. The list is frozen only if this parse created it;
            // when no ids were read it is still the shared empty list, which is already frozen.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                originMsgIdList_.makeImmutable();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Schema descriptor for this type, used by the reflection accessors and mixed into hashCode.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return ChatMessage.internal_static_protobuf_ForwardMsgReq_descriptor;
    }

    /**
     * Reflection hook for map fields. Number 12 is the only map here, and any other number throws.
     */
    @Override
    @SuppressWarnings({"rawtypes"})
    protected MapField internalGetMapField(
            int number) {
        switch (number) {
            case 12:
                return internalGetChannelIdType();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }
    /**
     * Binds reflective field access to the getters of this class and the setters of Builder. It is
     * initialized lazily on first use.
     */
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return ChatMessage.internal_static_protobuf_ForwardMsgReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ForwardMsgReq.class, Builder.class);
    }

    /**
     * Field numbers used in hashCode. They also fix the wire tags, for example 1 × 8 + 0 = 8 for
     * this boolean.
     */
    public static final int SHOWORIGINSENDER_FIELD_NUMBER = 1;
    private boolean showOriginSender_;
    /**
     * <pre>
     * 前端请求字段，是否展示消息的发送者
     * </pre>
     *
     * <code>bool showOriginSender = 1;</code>
     * @return The showOriginSender.
     */
    @Override
    public boolean getShowOriginSender() {
        return showOriginSender_;
    }

    public static final int GAMETYPE_FIELD_NUMBER = 2;
    private int gameType_;
    /**
     * <pre>
     *聊天请求基础字段
     * </pre>
     *
     * <code>int32 gameType = 2;</code>
     * @return The gameType.
     */
    @Override
    public int getGameType() {
        return gameType_;
    }

    public static final int SENDLOCALTIME_FIELD_NUMBER = 3;
    private long sendLocalTime_;
    /**
     * <pre>
     *消息发送时间
     * </pre>
     *
     * <code>int64 sendLocalTime = 3;</code>
     * @return The sendLocalTime.
     */
    @Override
    public long getSendLocalTime() {
        return sendLocalTime_;
    }

    public static final int SERVERID_FIELD_NUMBER = 4;
    private long serverId_;
    /**
     * <code>int64 serverId = 4;</code>
     * @return The serverId.
     */
    @Override
    public long getServerId() {
        return serverId_;
    }

    public static final int THISCONTENT_FIELD_NUMBER = 10;
    /**
     * Holds either a String or a ByteString of the same text. The two getters convert between them
     * and cache the result. volatile makes a swapped reference visible to other threads; both
     * forms hold the same text, so a race only repeats a conversion.
     */
    private volatile Object thisContent_;
    /**
     * <pre>
     *此消息内容，即用户输入的那条产生转发行为的消息的内容
     * </pre>
     *
     * <code>string thisContent = 10;</code>
     * @return The thisContent.
     */
    @Override
    public String getThisContent() {
        // After parsing, the field holds a String and is returned as is. If getThisContentBytes
        // ran first, the ByteString is decoded and the String is cached in its place, so
        // alternating calls convert every time.
        Object ref = thisContent_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            thisContent_ = s;
            return s;
        }
    }
    /**
     * <pre>
     *此消息内容，即用户输入的那条产生转发行为的消息的内容
     * </pre>
     *
     * <code>string thisContent = 10;</code>
     * @return The bytes for thisContent.
     */
    @Override
    public ByteString
    getThisContentBytes() {
        // Encodes the text as UTF-8 and caches the ByteString in place of the String. writeTo and
        // the size computation accept either form.
        Object ref = thisContent_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            thisContent_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ORIGINMSGIDLIST_FIELD_NUMBER = 11;
    /**
     * Always frozen in a built or parsed instance: it is either the shared empty list, frozen by
     * the parser's finally block, or frozen by Builder.buildPartial.
     */
    private Internal.LongList originMsgIdList_;
    /**
     * <pre>
     *原消息的id列表，可以批量转发
     * </pre>
     *
     * <code>repeated int64 originMsgIdList = 11;</code>
     * @return A list containing the originMsgIdList.
     */
    @Override
    public List<Long>
    getOriginMsgIdListList() {
        // Returns the internal list itself; since that list is frozen, callers cannot change the
        // message through it.
        return originMsgIdList_;
    }
    /**
     * <pre>
     *原消息的id列表，可以批量转发
     * </pre>
     *
     * <code>repeated int64 originMsgIdList = 11;</code>
     * @return The count of originMsgIdList.
     */
    public int getOriginMsgIdListCount() {
        return originMsgIdList_.size();
    }
    /**
     * <pre>
     *原消息的id列表，可以批量转发
     * </pre>
     *
     * <code>repeated int64 originMsgIdList = 11;</code>
     * @param index The index of the element to return.
     * @return The originMsgIdList at the given index.
     */
    public long getOriginMsgIdList(int index) {
        return originMsgIdList_.getLong(index);
    }
    /**
     * Byte count of the packed id values without their tag and length prefix. getSerializedSize
     * fills it in and writeTo reads it; -1 means it has not been computed yet.
     */
    private int originMsgIdListMemoizedSerializedSize = -1;

    public static final int CHANNELIDTYPE_FIELD_NUMBER = 12;
    /**
     * Java initializes this nested class only on first use, so the default entry is created
     * lazily. Its key "" and value 0 are the entry defaults. The entry serves as the prototype for
     * parsing entries, for creating map fields and for building entries whose size is measured.
     */
    private static final class ChannelIdTypeDefaultEntryHolder {
        static final MapEntry<
                String, Integer> defaultEntry =
                MapEntry.<String, Integer>newDefaultInstance(
                        ChatMessage.internal_static_protobuf_ForwardMsgReq_ChannelIdTypeEntry_descriptor,
                        WireFormat.FieldType.STRING,
                        "",
                        WireFormat.FieldType.INT32,
                        0);
    }
    /**
     * Stays null when no entry was parsed or built, so every read goes through
     * internalGetChannelIdType.
     */
    private MapField<
            String, Integer> channelIdType_;
    private MapField<String, Integer>
    internalGetChannelIdType() {
        // Substitutes an empty map field for null, so the getters, equals and hashCode see an
        // empty map instead of failing.
        if (channelIdType_ == null) {
            return MapField.emptyMapField(
                    ChannelIdTypeDefaultEntryHolder.defaultEntry);
        }
        return channelIdType_;
    }

    public int getChannelIdTypeCount() {
        return internalGetChannelIdType().getMap().size();
    }
    /**
     * <pre>
     *目标公屏的channelIdType, channel_id
     * </pre>
     *
     * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
     */

    @Override
    public boolean containsChannelIdType(
            String key) {
        // Null keys are rejected explicitly rather than merely reported as missing.
        if (key == null) { throw new NullPointerException(); }
        return internalGetChannelIdType().getMap().containsKey(key);
    }
    /**
     * Use {@link #getChannelIdTypeMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, Integer> getChannelIdType() {
        // Same map as getChannelIdTypeMap, kept under the older name.
        return getChannelIdTypeMap();
    }
    /**
     * <pre>
     *目标公屏的channelIdType, channel_id
     * </pre>
     *
     * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
     */
    @Override

    public Map<String, Integer> getChannelIdTypeMap() {
        return internalGetChannelIdType().getMap();
    }
    /**
     * <pre>
     *目标公屏的channelIdType, channel_id
     * </pre>
     *
     * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
     */
    @Override

    public int getChannelIdTypeOrDefault(
            String key,
            int defaultValue) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, Integer> map =
                internalGetChannelIdType().getMap();
        // With the map {"a": 3}, a lookup of "a" with default -1 returns 3, and a lookup of "b"
        // returns -1.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     *目标公屏的channelIdType, channel_id
     * </pre>
     *
     * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
     */
    @Override

    public int getChannelIdTypeOrThrow(
            String key) {
        if (key == null) { throw new NullPointerException(); }
        Map<String, Integer> map =
                internalGetChannelIdType().getMap();
        if (!map.containsKey(key)) {
            // A missing key throws here instead of returning a sentinel; use the OrDefault variant
            // to avoid the exception.
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * -1 means not yet checked, 1 means initialized and 0 means not initialized. This type has no
     * required fields, so the first call stores 1 and every call returns true.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) { return true; }
        if (isInitialized == 0) { return false; }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Called for its side effect: it records originMsgIdListMemoizedSerializedSize, which is
        // written below as the packed length.
        getSerializedSize();
        // Each scalar is written only when it differs from its default. false, 0 and the empty
        // string produce no bytes, and a reader restores the same defaults, so the round trip is
        // exact.
        if (showOriginSender_ != false) {
            output.writeBool(1, showOriginSender_);
        }
        if (gameType_ != 0) {
            output.writeInt32(2, gameType_);
        }
        if (sendLocalTime_ != 0L) {
            output.writeInt64(3, sendLocalTime_);
        }
        if (serverId_ != 0L) {
            output.writeInt64(4, serverId_);
        }
        if (!isStringEmpty(thisContent_)) {
            GeneratedMessageV3.writeString(output, 10, thisContent_);
        }
        // Writes tag 90 raw, then the payload length, then the untagged values. For ids [1, 300]
        // the bytes are 90, 3, then one byte for 1 and two for 300.
        if (getOriginMsgIdListList().size() > 0) {
            output.writeUInt32NoTag(90);
            output.writeUInt32NoTag(originMsgIdListMemoizedSerializedSize);
        }
        // An empty list writes nothing here, and the check above skipped the tag and length, so
        // empty lists cost no bytes.
        for (int i = 0; i < originMsgIdList_.size(); i++) {
            output.writeInt64NoTag(originMsgIdList_.getLong(i));
        }
        // Writes each map entry as a length-delimited nested message under field 12, the form the
        // parser reads back under tag 98.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetChannelIdType(),
                        ChannelIdTypeDefaultEntryHolder.defaultEntry,
                        12);
        // Unknown fields go last, after all declared fields, which are written in ascending number
        // order.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Caching is valid because the instance never changes after
        // construction.
        int size = memoizedSize;
        if (size != -1) { return size; }

        size = 0;
        // Each compute call includes the tag byte. For example, showOriginSender true costs 2
        // bytes (tag 8 and value 1), and gameType -1 costs 11, because a negative int32 is
        // sign-extended to a 10-byte varint.
        if (showOriginSender_ != false) {
            size += CodedOutputStream
                    .computeBoolSize(1, showOriginSender_);
        }
        if (gameType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, gameType_);
        }
        if (sendLocalTime_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, sendLocalTime_);
        }
        if (serverId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, serverId_);
        }
        if (!isStringEmpty(thisContent_)) {
            size += GeneratedMessageV3.computeStringSize(10, thisContent_);
        }
        {
            // Sums the untagged varint lengths. For ids [1, 300]: 1 + 2 = 3 data bytes, plus 1 for
            // tag 90 and 1 for the length varint 3, giving 5 bytes in total.
            int dataSize = 0;
            for (int i = 0; i < originMsgIdList_.size(); i++) {
                dataSize += CodedOutputStream
                        .computeInt64SizeNoTag(originMsgIdList_.getLong(i));
            }
            size += dataSize;
            if (!getOriginMsgIdListList().isEmpty()) {
                size += 1;
                size += CodedOutputStream
                        .computeInt32SizeNoTag(dataSize);
            }
            // Stored even when the list is empty, so writeTo always finds a value that this call
            // has set.
            originMsgIdListMemoizedSerializedSize = dataSize;
        }
        // Each entry is rebuilt as a MapEntry so it can be measured. computeMessageSize adds the
        // field 12 tag and the entry's length prefix.
        for (Map.Entry<String, Integer> entry
                : internalGetChannelIdType().getMap().entrySet()) {
            MapEntry<String, Integer>
                    channelIdType__ = ChannelIdTypeDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(12, channelIdType__);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Objects of other types are handed to the superclass comparison. For this type, every
        // field and the unknown fields must match. getThisContent decodes before comparing, so a
        // String and a ByteString holding the same text compare equal.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ForwardMsgReq)) {
            return super.equals(obj);
        }
        ForwardMsgReq other = (ForwardMsgReq) obj;

        if (getShowOriginSender()
                != other.getShowOriginSender()) return false;
        if (getGameType()
                != other.getGameType()) return false;
        if (getSendLocalTime()
                != other.getSendLocalTime()) return false;
        if (getServerId()
                != other.getServerId()) return false;
        if (!getThisContent()
                .equals(other.getThisContent())) return false;
        if (!getOriginMsgIdListList()
                .equals(other.getOriginMsgIdListList())) return false;
        if (!internalGetChannelIdType().equals(
                other.internalGetChannelIdType())) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a true hash of 0 would be recomputed on each call. The
        // cache is valid because the instance does not change.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes the descriptor, then each field's number and value with fixed multipliers. The
        // list and the map are mixed in only when non-empty; scalars are always included. Equal
        // instances therefore hash alike.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + SHOWORIGINSENDER_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getShowOriginSender());
        hash = (37 * hash) + GAMETYPE_FIELD_NUMBER;
        hash = (53 * hash) + getGameType();
        hash = (37 * hash) + SENDLOCALTIME_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getSendLocalTime());
        hash = (37 * hash) + SERVERID_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getServerId());
        hash = (37 * hash) + THISCONTENT_FIELD_NUMBER;
        hash = (53 * hash) + getThisContent().hashCode();
        if (getOriginMsgIdListCount() > 0) {
            hash = (37 * hash) + ORIGINMSGIDLIST_FIELD_NUMBER;
            hash = (53 * hash) + getOriginMsgIdListList().hashCode();
        }
        if (!internalGetChannelIdType().getMap().isEmpty()) {
            hash = (37 * hash) + CHANNELIDTYPE_FIELD_NUMBER;
            hash = (53 * hash) + internalGetChannelIdType().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-array, ByteBuffer and ByteString overload goes through PARSER. Failures surface
     * as InvalidProtocolBufferException, with the partly read message attached.
     */
    public static ForwardMsgReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ForwardMsgReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ForwardMsgReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ForwardMsgReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ForwardMsgReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ForwardMsgReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream overloads use parseWithIOException, so read failures from the stream reach the caller
     * as IOException instead of being wrapped.
     */
    public static ForwardMsgReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ForwardMsgReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix first and then exactly that many bytes, which lets several
     * messages sit back to back in one stream.
     */
    public static ForwardMsgReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ForwardMsgReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ForwardMsgReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ForwardMsgReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * toBuilder on the default instance returns a plain new Builder, so this builder starts with
     * every field at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Copies the prototype's non-default fields, its list, its map and its unknown fields into a
     * fresh builder.
     */
    public static Builder newBuilder(ForwardMsgReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // A non-default instance is merged into a builder that starts at defaults. Since merging
        // copies only non-default values, the builder ends up equal to this instance.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Builder nested inside a parent builder, which it notifies through onChanged whenever it
        // changes.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.alritra.chat.protobuf.message.ForwardMsgReq}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.message.ForwardMsgReq)
            ForwardMsgReqOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ChatMessage.internal_static_protobuf_ForwardMsgReq_descriptor;
        }

        /**
         * Read-only reflection hook for the builder's map. Number 12 is the only valid one.
         */
        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMapField(
                int number) {
            switch (number) {
                case 12:
                    return internalGetChannelIdType();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        /**
         * Writable variant of the hook above; it copies a map frozen by buildPartial before
         * handing it out.
         */
        @SuppressWarnings({"rawtypes"})
        protected MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 12:
                    return internalGetMutableChannelIdType();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatMessage.internal_static_protobuf_ForwardMsgReq_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ForwardMsgReq.class, Builder.class);
        }

        // Construct using ForwardMsgReq.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (ForwardMsgReq.alwaysUseFieldBuilders) {
            }
        }
        @Override
        public Builder clear() {
            // Resets every scalar and the text to its default. The id list goes back to the shared
            // empty list and the ownership bit is dropped. The map is emptied through the mutable
            // accessor, which creates or copies it first.
            super.clear();
            showOriginSender_ = false;

            gameType_ = 0;

            sendLocalTime_ = 0L;

            serverId_ = 0L;

            thisContent_ = "";

            originMsgIdList_ = emptyLongList();
            bitField0_ = (bitField0_ & ~0x00000001);
            internalGetMutableChannelIdType().clear();
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ChatMessage.internal_static_protobuf_ForwardMsgReq_descriptor;
        }

        @Override
        public ForwardMsgReq getDefaultInstanceForType() {
            return ForwardMsgReq.getDefaultInstance();
        }

        @Override
        public ForwardMsgReq build() {
            // isInitialized always returns true for this type, so build never throws and gives the
            // same result as buildPartial.
            ForwardMsgReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ForwardMsgReq buildPartial() {
            // The scalars and the text reference are copied directly. The list and the map are not
            // copied; they are frozen and shared with the result, and the builder copies them
            // before its next change.
            ForwardMsgReq result = new ForwardMsgReq(this);
            result.showOriginSender_ = showOriginSender_;
            result.gameType_ = gameType_;
            result.sendLocalTime_ = sendLocalTime_;
            result.serverId_ = serverId_;
            result.thisContent_ = thisContent_;
            // Freezes the owned list and drops the ownership bit, so a later add in this builder
            // goes through ensureOriginMsgIdListIsMutable and leaves the built message's ids
            // untouched.
            if (((bitField0_ & 0x00000001) != 0)) {
                originMsgIdList_.makeImmutable();
                bitField0_ = (bitField0_ & ~0x00000001);
            }
            result.originMsgIdList_ = originMsgIdList_;
            // When the builder never created a map, the result gets an empty map field. Freezing
            // it makes internalGetMutableChannelIdType copy before any later put.
            result.channelIdType_ = internalGetChannelIdType();
            result.channelIdType_.makeImmutable();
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
            // A message of the same type takes the field-by-field merge below; other messages go
            // through the superclass's reflective merge.
            if (other instanceof ForwardMsgReq) {
                return mergeFrom((ForwardMsgReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ForwardMsgReq other) {
            // Merging the default instance would add nothing, so it returns at once.
            if (other == ForwardMsgReq.getDefaultInstance()) return this;
            // Scalars are overwritten only when the other value is non-default. If this builder
            // has gameType 5 and the other has 0, the builder keeps 5, so a merge can never reset
            // a field to its default.
            if (other.getShowOriginSender() != false) {
                setShowOriginSender(other.getShowOriginSender());
            }
            if (other.getGameType() != 0) {
                setGameType(other.getGameType());
            }
            if (other.getSendLocalTime() != 0L) {
                setSendLocalTime(other.getSendLocalTime());
            }
            if (other.getServerId() != 0L) {
                setServerId(other.getServerId());
            }
            if (!other.getThisContent().isEmpty()) {
                // Copies the other's raw reference, String or ByteString, without converting it.
                thisContent_ = other.thisContent_;
                onChanged();
            }
            // If this list is empty, it adopts the other's frozen list by reference and drops the
            // ownership bit, so the next change copies it. Otherwise the other's ids are appended:
            // [1, 2] merged with [3] gives [1, 2, 3].
            if (!other.originMsgIdList_.isEmpty()) {
                if (originMsgIdList_.isEmpty()) {
                    originMsgIdList_ = other.originMsgIdList_;
                    bitField0_ = (bitField0_ & ~0x00000001);
                } else {
                    ensureOriginMsgIdListIsMutable();
                    originMsgIdList_.addAll(other.originMsgIdList_);
                }
                onChanged();
            }
            // Entries from the other message replace entries with equal keys; keys present only in
            // this builder are kept.
            internalGetMutableChannelIdType().mergeFrom(
                    other.internalGetChannelIdType());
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
            // On a parse error, the finally block still merges whatever was read before the
            // failure. For example, input cut off after field 2 leaves gameType merged.
            // unwrapIOException then rethrows an underlying I/O error as itself, or otherwise the
            // protobuf exception.
            ForwardMsgReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (ForwardMsgReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 set means originMsgIdList_ is a private growable list this builder may change in
         * place. Cleared means the list is shared: the empty default, a list adopted by mergeFrom,
         * or one handed to a built message.
         */
        private int bitField0_;

        /**
         * Builder copies of the message fields. Each setter stores the value and calls onChanged
         * so a parent builder sees the change. Setting a default value such as false or 0 means
         * the field will not be written.
         */
        private boolean showOriginSender_ ;
        /**
         * <pre>
         * 前端请求字段，是否展示消息的发送者
         * </pre>
         *
         * <code>bool showOriginSender = 1;</code>
         * @return The showOriginSender.
         */
        @Override
        public boolean getShowOriginSender() {
            return showOriginSender_;
        }
        /**
         * <pre>
         * 前端请求字段，是否展示消息的发送者
         * </pre>
         *
         * <code>bool showOriginSender = 1;</code>
         * @param value The showOriginSender to set.
         * @return This builder for chaining.
         */
        public Builder setShowOriginSender(boolean value) {


            showOriginSender_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         * 前端请求字段，是否展示消息的发送者
         * </pre>
         *
         * <code>bool showOriginSender = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearShowOriginSender() {

            showOriginSender_ = false;
            onChanged();
            return this;
        }

        private int gameType_ ;
        /**
         * <pre>
         *聊天请求基础字段
         * </pre>
         *
         * <code>int32 gameType = 2;</code>
         * @return The gameType.
         */
        @Override
        public int getGameType() {
            return gameType_;
        }
        /**
         * <pre>
         *聊天请求基础字段
         * </pre>
         *
         * <code>int32 gameType = 2;</code>
         * @param value The gameType to set.
         * @return This builder for chaining.
         */
        public Builder setGameType(int value) {


            gameType_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *聊天请求基础字段
         * </pre>
         *
         * <code>int32 gameType = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearGameType() {

            gameType_ = 0;
            onChanged();
            return this;
        }

        private long sendLocalTime_ ;
        /**
         * <pre>
         *消息发送时间
         * </pre>
         *
         * <code>int64 sendLocalTime = 3;</code>
         * @return The sendLocalTime.
         */
        @Override
        public long getSendLocalTime() {
            return sendLocalTime_;
        }
        /**
         * <pre>
         *消息发送时间
         * </pre>
         *
         * <code>int64 sendLocalTime = 3;</code>
         * @param value The sendLocalTime to set.
         * @return This builder for chaining.
         */
        public Builder setSendLocalTime(long value) {


            sendLocalTime_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *消息发送时间
         * </pre>
         *
         * <code>int64 sendLocalTime = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearSendLocalTime() {

            sendLocalTime_ = 0L;
            onChanged();
            return this;
        }

        private long serverId_ ;
        /**
         * <code>int64 serverId = 4;</code>
         * @return The serverId.
         */
        @Override
        public long getServerId() {
            return serverId_;
        }
        /**
         * <code>int64 serverId = 4;</code>
         * @param value The serverId to set.
         * @return This builder for chaining.
         */
        public Builder setServerId(long value) {


            serverId_ = value;
            onChanged();
            return this;
        }
        /**
         * <code>int64 serverId = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearServerId() {

            serverId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same String or ByteString dual form as the message field, converted and cached by the
         * two getters below.
         */
        private Object thisContent_ = "";
        /**
         * <pre>
         *此消息内容，即用户输入的那条产生转发行为的消息的内容
         * </pre>
         *
         * <code>string thisContent = 10;</code>
         * @return The thisContent.
         */
        public String getThisContent() {
            Object ref = thisContent_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                thisContent_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }
        /**
         * <pre>
         *此消息内容，即用户输入的那条产生转发行为的消息的内容
         * </pre>
         *
         * <code>string thisContent = 10;</code>
         * @return The bytes for thisContent.
         */
        public ByteString
        getThisContentBytes() {
            Object ref = thisContent_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                thisContent_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }
        /**
         * <pre>
         *此消息内容，即用户输入的那条产生转发行为的消息的内容
         * </pre>
         *
         * <code>string thisContent = 10;</code>
         * @param value The thisContent to set.
         * @return This builder for chaining.
         */
        public Builder setThisContent(
                String value) {
            // Null is rejected here; an empty string is accepted and is simply not written by
            // writeTo.
            if (value == null) {
                throw new NullPointerException();
            }

            thisContent_ = value;
            onChanged();
            return this;
        }
        /**
         * <pre>
         *此消息内容，即用户输入的那条产生转发行为的消息的内容
         * </pre>
         *
         * <code>string thisContent = 10;</code>
         * @return This builder for chaining.
         */
        public Builder clearThisContent() {

            // Takes the default instance's value, the empty string.
            thisContent_ = getDefaultInstance().getThisContent();
            onChanged();
            return this;
        }
        /**
         * <pre>
         *此消息内容，即用户输入的那条产生转发行为的消息的内容
         * </pre>
         *
         * <code>string thisContent = 10;</code>
         * @param value The bytes for thisContent to set.
         * @return This builder for chaining.
         */
        public Builder setThisContentBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws if the bytes are not valid UTF-8, so getThisContent can always decode what
            // was stored.
            checkByteStringIsUtf8(value);

            thisContent_ = value;
            onChanged();
            return this;
        }

        private Internal.LongList originMsgIdList_ = emptyLongList();
        /**
         * Copy on write: a shared or frozen list is replaced by a mutable copy once, and later
         * changes happen in place. After buildPartial produced [1, 2], adding 7 copies the list
         * and appends 7; the built message keeps [1, 2].
         */
        private void ensureOriginMsgIdListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                originMsgIdList_ = mutableCopy(originMsgIdList_);
                bitField0_ |= 0x00000001;
            }
        }
        /**
         * <pre>
         *原消息的id列表，可以批量转发
         * </pre>
         *
         * <code>repeated int64 originMsgIdList = 11;</code>
         * @return A list containing the originMsgIdList.
         */
        @Override
        public List<Long>
        getOriginMsgIdListList() {
            // An owned list is returned as an unmodifiable view, so callers cannot change it
            // behind onChanged. The view reflects later in-place adds until a copy replaces the
            // list. A shared list is frozen and is returned directly.
            return ((bitField0_ & 0x00000001) != 0) ?
                    Collections.unmodifiableList(originMsgIdList_) : originMsgIdList_;
        }
        /**
         * <pre>
         *原消息的id列表，可以批量转发
         * </pre>
         *
         * <code>repeated int64 originMsgIdList = 11;</code>
         * @return The count of originMsgIdList.
         */
        public int getOriginMsgIdListCount() {
            return originMsgIdList_.size();
        }
        /**
         * <pre>
         *原消息的id列表，可以批量转发
         * </pre>
         *
         * <code>repeated int64 originMsgIdList = 11;</code>
         * @param index The index of the element to return.
         * @return The originMsgIdList at the given index.
         */
        public long getOriginMsgIdList(int index) {
            return originMsgIdList_.getLong(index);
        }
        /**
         * <pre>
         *原消息的id列表，可以批量转发
         * </pre>
         *
         * <code>repeated int64 originMsgIdList = 11;</code>
         * @param index The index to set the value at.
         * @param value The originMsgIdList to set.
         * @return This builder for chaining.
         */
        public Builder setOriginMsgIdList(
                int index, long value) {
            ensureOriginMsgIdListIsMutable();
            // The index must be within the current size, as with List.set.
            originMsgIdList_.setLong(index, value);
            onChanged();
            return this;
        }
        /**
         * <pre>
         *原消息的id列表，可以批量转发
         * </pre>
         *
         * <code>repeated int64 originMsgIdList = 11;</code>
         * @param value The originMsgIdList to add.
         * @return This builder for chaining.
         */
        public Builder addOriginMsgIdList(long value) {
            ensureOriginMsgIdListIsMutable();
            originMsgIdList_.addLong(value);
            onChanged();
            return this;
        }
        /**
         * <pre>
         *原消息的id列表，可以批量转发
         * </pre>
         *
         * <code>repeated int64 originMsgIdList = 11;</code>
         * @param values The originMsgIdList to add.
         * @return This builder for chaining.
         */
        public Builder addAllOriginMsgIdList(
                Iterable<? extends Long> values) {
            ensureOriginMsgIdListIsMutable();
            // Goes through ensureOriginMsgIdListIsMutable first, so a list shared with a built
            // message is copied before the values are appended.
            AbstractMessageLite.Builder.addAll(
                    values, originMsgIdList_);
            onChanged();
            return this;
        }
        /**
         * <pre>
         *原消息的id列表，可以批量转发
         * </pre>
         *
         * <code>repeated int64 originMsgIdList = 11;</code>
         * @return This builder for chaining.
         */
        public Builder clearOriginMsgIdList() {
            // Returns to the shared empty list instead of emptying the current one, which may be
            // shared with a built message.
            originMsgIdList_ = emptyLongList();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        private MapField<
                String, Integer> channelIdType_;
        private MapField<String, Integer>
        internalGetChannelIdType() {
            // Returns an empty read-only map field when none exists, so reads never allocate.
            if (channelIdType_ == null) {
                return MapField.emptyMapField(
                        ChannelIdTypeDefaultEntryHolder.defaultEntry);
            }
            return channelIdType_;
        }
        private MapField<String, Integer>
        internalGetMutableChannelIdType() {
            // Calls onChanged first, then creates the map field if needed or copies it if
            // buildPartial froze it, so messages already built keep their entries.
            onChanged();;
            if (channelIdType_ == null) {
                channelIdType_ = MapField.newMapField(
                        ChannelIdTypeDefaultEntryHolder.defaultEntry);
            }
            if (!channelIdType_.isMutable()) {
                channelIdType_ = channelIdType_.copy();
            }
            return channelIdType_;
        }

        public int getChannelIdTypeCount() {
            return internalGetChannelIdType().getMap().size();
        }
        /**
         * <pre>
         *目标公屏的channelIdType, channel_id
         * </pre>
         *
         * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
         */

        @Override
        public boolean containsChannelIdType(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            return internalGetChannelIdType().getMap().containsKey(key);
        }
        /**
         * Use {@link #getChannelIdTypeMap()} instead.
         */
        @Override
        @Deprecated
        public Map<String, Integer> getChannelIdType() {
            return getChannelIdTypeMap();
        }
        /**
         * <pre>
         *目标公屏的channelIdType, channel_id
         * </pre>
         *
         * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
         */
        @Override

        public Map<String, Integer> getChannelIdTypeMap() {
            return internalGetChannelIdType().getMap();
        }
        /**
         * <pre>
         *目标公屏的channelIdType, channel_id
         * </pre>
         *
         * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
         */
        @Override

        public int getChannelIdTypeOrDefault(
                String key,
                int defaultValue) {
            if (key == null) { throw new NullPointerException(); }
            Map<String, Integer> map =
                    internalGetChannelIdType().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         *目标公屏的channelIdType, channel_id
         * </pre>
         *
         * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
         */
        @Override

        public int getChannelIdTypeOrThrow(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            Map<String, Integer> map =
                    internalGetChannelIdType().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearChannelIdType() {
            // Goes through the mutable accessor, so a map shared with a built message is copied
            // before it is emptied.
            internalGetMutableChannelIdType().getMutableMap()
                    .clear();
            return this;
        }
        /**
         * <pre>
         *目标公屏的channelIdType, channel_id
         * </pre>
         *
         * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
         */

        public Builder removeChannelIdType(
                String key) {
            if (key == null) { throw new NullPointerException(); }
            // Removing a key that is not present leaves the map unchanged, though onChanged still
            // fires.
            internalGetMutableChannelIdType().getMutableMap()
                    .remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<String, Integer>
        getMutableChannelIdType() {
            // Returns the builder's live map, so direct edits go straight into the builder's
            // state.
            return internalGetMutableChannelIdType().getMutableMap();
        }
        /**
         * <pre>
         *目标公屏的channelIdType, channel_id
         * </pre>
         *
         * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
         */
        public Builder putChannelIdType(
                String key,
                int value) {
            // Null keys are rejected; an existing key gets its value replaced.
            if (key == null) { throw new NullPointerException(); }

            internalGetMutableChannelIdType().getMutableMap()
                    .put(key, value);
            return this;
        }
        /**
         * <pre>
         *目标公屏的channelIdType, channel_id
         * </pre>
         *
         * <code>map&lt;string, int32&gt; channelIdType = 12;</code>
         */

        public Builder putAllChannelIdType(
                Map<String, Integer> values) {
            // Keys already present are replaced by the values in the argument.
            internalGetMutableChannelIdType().getMutableMap()
                    .putAll(values);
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

        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.message.ForwardMsgReq)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.message.ForwardMsgReq)
    private static final ForwardMsgReq DEFAULT_INSTANCE;
    static {
        // Shared default instance built by the no-arg constructor. getDefaultInstance returns it,
        // and toBuilder and the typed mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new ForwardMsgReq();
    }

    public static ForwardMsgReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ForwardMsgReq>
            PARSER = new AbstractParser<ForwardMsgReq>() {
        @Override
        public ForwardMsgReq parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new ForwardMsgReq(input, extensionRegistry);
        }
    };

    public static Parser<ForwardMsgReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<ForwardMsgReq> getParserForType() {
        return PARSER;
    }

    @Override
    public ForwardMsgReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

/*
 * Holds a reply made of one CommonResult, an ordered list of MessageInfo entries and two maps
 * keyed by int64 ids, one to UserInfo and one to SenderInfo, and converts it to and from the
 * protobuf wire format. Messages are immutable once made: they come either from the parsing
 * constructor, reached through PARSER and the static parseFrom methods, or from
 * Builder.buildPartial, which hands over its list and maps and freezes them. The nested Builder
 * keeps each field either as a plain value or in a lazily created field builder, and uses bit 0x1
 * of bitField0_ to know when its list may be edited in place. Serialization writes fields 1 to 4
 * in number order and then any unknown fields kept from parsing.
 */
package com.alritra.chat.protobuf.message;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.alritra.chat.protobuf.config.UserInfo;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

/**
 * 消息历史的返回结果
 *
 * Protobuf type {@code com.alritra.chat.protobuf.message.HistoryMsgRet}
 */
public final class HistoryMsgRet extends
        GeneratedMessageV3 implements
        // @@protoc_insertion_point(message_implements:com.alritra.chat.protobuf.message.HistoryMsgRet)
        HistoryMsgRetOrBuilder {
private static final long serialVersionUID = 0L;
    // Use HistoryMsgRet.newBuilder() to construct.
    private HistoryMsgRet(GeneratedMessageV3.Builder<?> builder) {
        // Used by Builder.buildPartial, which assigns every field of the new message right after
        // this call returns.
        super(builder);
    }
    private HistoryMsgRet() {
        // Gives msgList_ an empty immutable list so list getters never see null; result_ and both
        // maps stay null, which the accessors read as unset or empty. DEFAULT_INSTANCE,
        // newInstance and the parsing constructor all start from this state.
        msgList_ = java.util.Collections.emptyList();
    }

    @SuppressWarnings({"unused"})
    @Override
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Lets the runtime make an empty instance through the private constructor; the parameter
        // only marks the call as internal.
        return new HistoryMsgRet();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Fields whose numbers this type does not know are kept here after parsing, so writeTo can
        // emit them again unchanged.
        return this.unknownFields;
    }
    /**
     * Parses one message from input until readTag returns 0 or parseUnknownField reports a stop.
     * Each known tag is (field number << 3) | 2, the length-delimited wire type, so 10, 18, 26 and
     * 34 are fields 1 to 4. Any parse error carries the partly filled message, so
     * Builder.mergeFrom can keep what was read.
     */
    private HistoryMsgRet(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is refused before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x1 records that msgList_ is now a fresh ArrayList of this instance, 0x2 and 0x4
        // that userMap_ and sendUserMap_ were created; each is set on the first occurrence of its
        // field, so repeats add to the same container.
        int mutable_bitField0_ = 0;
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
                    case 10: {
                        // A repeated field 1 is merged into the earlier value instead of replacing
                        // it: the old result becomes a builder, the newly read one is merged over
                        // it, and the combination becomes result_. For example, a first result
                        // that sets one field and a second that sets another yield a result with
                        // both set.
                        CommonResult.Builder subBuilder = null;
                        if (result_ != null) {
                            subBuilder = result_.toBuilder();
                        }
                        result_ = input.readMessage(CommonResult.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(result_);
                            result_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 18: {
                        // The first element replaces the shared empty list from this() with a new
                        // ArrayList; later tag-18 elements append in wire order, so list order
                        // equals wire order.
                        if (!((mutable_bitField0_ & 0x00000001) != 0)) {
                            msgList_ = new java.util.ArrayList<MessageInfo>();
                            mutable_bitField0_ |= 0x00000001;
                        }
                        msgList_.add(
                                input.readMessage(MessageInfo.parser(), extensionRegistry));
                        break;
                    }
                    case 26: {
                        if (!((mutable_bitField0_ & 0x00000002) != 0)) {
                            // The map field is created only when its first entry arrives, so a
                            // message without field 3 keeps userMap_ null.
                            userMap_ = MapField.newMapField(
                                    UserMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000002;
                        }
                        // Each map entry arrives as a small nested message holding a key and a
                        // value; the default entry's parser decodes both, and put lets a later
                        // entry with the same key overwrite an earlier one. For example, entries
                        // for key 7 with values A and then B leave only B.
                        com.google.protobuf.MapEntry<Long, UserInfo>
                                userMap__ = input.readMessage(
                                UserMapDefaultEntryHolder.defaultEntry.getParserForType(),
                                extensionRegistry);
                        userMap_.getMutableMap().put(
                                userMap__.getKey(), userMap__.getValue());
                        break;
                    }
                    case 34: {
                        if (!((mutable_bitField0_ & 0x00000004) != 0)) {
                            sendUserMap_ = MapField.newMapField(
                                    SendUserMapDefaultEntryHolder.defaultEntry);
                            mutable_bitField0_ |= 0x00000004;
                        }
                        // Same handling for field 4 with SenderInfo values: created on first
                        // entry, a later duplicate key overwrites the earlier value.
                        com.google.protobuf.MapEntry<Long, SenderInfo>
                                sendUserMap__ = input.readMessage(
                                SendUserMapDefaultEntryHolder.defaultEntry.getParserForType(),
                                extensionRegistry);
                        sendUserMap_.getMutableMap().put(
                                sendUserMap__.getKey(), sendUserMap__.getValue());
                        break;
                    }
                    default: {
                        // Unrecognized fields are stored in the unknown-field builder instead of
                        // being dropped; a false return ends the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this object lets a caller recover the fields read before the failure;
            // Builder.mergeFrom(CodedInputStream, ...) does exactly that.
            throw e.setUnfinishedMessage(this);
        } catch (java.io.IOException e) {
            // Plain I/O failures are wrapped so this constructor only throws
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even a partial message handed out through an
            // exception has an unmodifiable list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000001) != 0)) {
                msgList_ = java.util.Collections.unmodifiableList(msgList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }
    /**
     * Returns the schema description of this type, which the accessor table and reflective access
     * rely on.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return ChatMessage.internal_static_protobuf_HistoryMsgRet_descriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    protected com.google.protobuf.MapField internalGetMapField(
            int number) {
        // Lets reflection reach the two map fields by number; any number other than 3 or 4 is not
        // a map here and raises a RuntimeException.
        switch (number) {
            case 3:
                return internalGetUserMap();
            case 4:
                return internalGetSendUserMap();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }
    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The accessor table is filled on first use, binding reflective field access to this class
        // and its Builder.
        return ChatMessage.internal_static_protobuf_HistoryMsgRet_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        HistoryMsgRet.class, Builder.class);
    }

    /**
     * Field numbers match the tags read in the parsing constructor, tag = number * 8 + 2, so field
     * 1 gives 10; hashCode also mixes these numbers in.
     */
    public static final int RESULT_FIELD_NUMBER = 1;
    /**
     * Null means field 1 was not present; hasResult tests exactly that, while getResult
     * substitutes a default.
     */
    private CommonResult result_;
    /**
     * <pre>
     * 执行结果
     * </pre>
     *
     * <code>.protobuf.CommonResult result = 1;</code>
     * @return Whether the result field is set.
     */
    @Override
    public boolean hasResult() {
        return result_ != null;
    }
    /**
     * <pre>
     * 执行结果
     * </pre>
     *
     * <code>.protobuf.CommonResult result = 1;</code>
     * @return The result.
     */
    @Override
    public CommonResult getResult() {
        // Never returns null: an absent result reads as CommonResult's default instance, so only
        // hasResult can tell absence from a present all-default value.
        return result_ == null ? CommonResult.getDefaultInstance() : result_;
    }
    /**
     * <pre>
     * 执行结果
     * </pre>
     *
     * <code>.protobuf.CommonResult result = 1;</code>
     */
    @Override
    public CommonResultOrBuilder getResultOrBuilder() {
        // A built message holds no nested builder, so the value itself serves as the read-only
        // view.
        return getResult();
    }

    public static final int MSGLIST_FIELD_NUMBER = 2;
    /**
     * Never null; it may be the same list object the builder held when buildPartial ran.
     */
    private List<MessageInfo> msgList_;
    /**
     * <pre>
     * 历史消息列表
     * </pre>
     *
     * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
     */
    @Override
    public List<MessageInfo> getMsgListList() {
        // Returns the stored list itself without copying; the parsing constructor leaves it
        // unmodifiable, and it is not meant for changes.
        return msgList_;
    }
    /**
     * <pre>
     * 历史消息列表
     * </pre>
     *
     * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
     */
    @Override
    public List<? extends MessageInfoOrBuilder>
    getMsgListOrBuilderList() {
        return msgList_;
    }
    /**
     * <pre>
     * 历史消息列表
     * </pre>
     *
     * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
     */
    @Override
    public int getMsgListCount() {
        // Counts elements of the stored list; 0 both for an absent field and for the default
        // instance.
        return msgList_.size();
    }
    /**
     * <pre>
     * 历史消息列表
     * </pre>
     *
     * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
     */
    @Override
    public MessageInfo getMsgList(int index) {
        // An index outside 0 to count - 1 makes List.get throw IndexOutOfBoundsException.
        return msgList_.get(index);
    }
    /**
     * <pre>
     * 历史消息列表
     * </pre>
     *
     * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
     */
    @Override
    public MessageInfoOrBuilder getMsgListOrBuilder(
            int index) {
        return msgList_.get(index);
    }

    public static final int USERMAP_FIELD_NUMBER = 3;
    /**
     * Holds the template entry for userMap: an int64 key defaulting to 0 and a UserInfo value
     * defaulting to its default instance. It supplies the entry parser, the entry builder and the
     * empty map field used in parsing, sizing and writing, and as a nested class it is only
     * initialized on first use.
     */
    private static final class UserMapDefaultEntryHolder {
        static final com.google.protobuf.MapEntry<
                Long, UserInfo> defaultEntry =
                com.google.protobuf.MapEntry
                        .<Long, UserInfo>newDefaultInstance(
                                ChatMessage.internal_static_protobuf_HistoryMsgRet_UserMapEntry_descriptor,
                                WireFormat.FieldType.INT64,
                                0L,
                                WireFormat.FieldType.MESSAGE,
                                UserInfo.getDefaultInstance());
    }
    /**
     * Null until an entry is parsed or a builder hands its map over; readers go through
     * internalGetUserMap.
     */
    private com.google.protobuf.MapField<
            Long, UserInfo> userMap_;
    private com.google.protobuf.MapField<Long, UserInfo>
    internalGetUserMap() {
        // An unset map reads as a shared empty map field, so no caller has to test for null and an
        // unset map costs no allocation.
        if (userMap_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    UserMapDefaultEntryHolder.defaultEntry);
        }
        return userMap_;
    }

    @Override
    public int getUserMapCount() {
        // Size of the underlying map; duplicate keys on the wire were already collapsed during
        // parsing.
        return internalGetUserMap().getMap().size();
    }
    /**
     * <pre>
     * 历史消息中包含的人员列表信息
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
     */

    @Override
    public boolean containsUserMap(
            long key) {

        // Keys are primitive longs, boxed for the lookup; 0 is an ordinary key here.
        return internalGetUserMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getUserMapMap()} instead.
     */
    @Override
    @Deprecated
    public Map<Long, UserInfo> getUserMap() {
        // Returns the same map as getUserMapMap.
        return getUserMapMap();
    }
    /**
     * <pre>
     * 历史消息中包含的人员列表信息
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
     */
    @Override

    public Map<Long, UserInfo> getUserMapMap() {
        // The map comes from the map field; the parsed or built message is not meant to be changed
        // through it.
        return internalGetUserMap().getMap();
    }
    /**
     * <pre>
     * 历史消息中包含的人员列表信息
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
     */
    @Override

    public UserInfo getUserMapOrDefault(
            long key,

            UserInfo defaultValue) {

        Map<Long, UserInfo> map =
                internalGetUserMap().getMap();
        // An absent key returns defaultValue, which may itself be null; a present key returns its
        // stored value whatever the caller's default is.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 历史消息中包含的人员列表信息
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
     */
    @Override
    public UserInfo getUserMapOrThrow(
            long key) {

        Map<Long, UserInfo> map =
                internalGetUserMap().getMap();
        // A missing key raises IllegalArgumentException without a message instead of returning
        // null.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    public static final int SENDUSERMAP_FIELD_NUMBER = 4;
    /**
     * Template entry for sendUserMap: int64 key defaulting to 0 and SenderInfo value defaulting to
     * its default instance, used the same way as the userMap holder.
     */
    private static final class SendUserMapDefaultEntryHolder {
        static final com.google.protobuf.MapEntry<
                Long, SenderInfo> defaultEntry =
                com.google.protobuf.MapEntry
                        .<Long, SenderInfo>newDefaultInstance(
                                ChatMessage.internal_static_protobuf_HistoryMsgRet_SendUserMapEntry_descriptor,
                                WireFormat.FieldType.INT64,
                                0L,
                                WireFormat.FieldType.MESSAGE,
                                SenderInfo.getDefaultInstance());
    }
    /**
     * Null until a field-4 entry is parsed or a builder hands its map over; readers go through
     * internalGetSendUserMap.
     */
    private com.google.protobuf.MapField<
            Long, SenderInfo> sendUserMap_;
    private com.google.protobuf.MapField<Long, SenderInfo>
    internalGetSendUserMap() {
        // An unset map reads as a shared empty map field instead of null.
        if (sendUserMap_ == null) {
            return com.google.protobuf.MapField.emptyMapField(
                    SendUserMapDefaultEntryHolder.defaultEntry);
        }
        return sendUserMap_;
    }

    @Override
    public int getSendUserMapCount() {
        return internalGetSendUserMap().getMap().size();
    }
    /**
     * <pre>
     * 历史消息中发言人的补充描述
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
     */

    @Override
    public boolean containsSendUserMap(
            long key) {

        // Presence test on the long key; a key mapped to a default SenderInfo still counts as
        // present.
        return internalGetSendUserMap().getMap().containsKey(key);
    }
    /**
     * Use {@link #getSendUserMapMap()} instead.
     */
    @Override
    @Deprecated
    public Map<Long, SenderInfo> getSendUserMap() {
        // Returns the same map as getSendUserMapMap.
        return getSendUserMapMap();
    }
    /**
     * <pre>
     * 历史消息中发言人的补充描述
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
     */
    @Override

    public Map<Long, SenderInfo> getSendUserMapMap() {
        return internalGetSendUserMap().getMap();
    }
    /**
     * <pre>
     * 历史消息中发言人的补充描述
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
     */
    @Override

    public SenderInfo getSendUserMapOrDefault(
            long key,

            SenderInfo defaultValue) {

        Map<Long, SenderInfo> map =
                internalGetSendUserMap().getMap();
        // An absent key returns defaultValue, possibly null; a present key returns its stored
        // value.
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 历史消息中发言人的补充描述
     * </pre>
     *
     * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
     */
    @Override
    public SenderInfo getSendUserMapOrThrow(
            long key) {

        Map<Long, SenderInfo> map =
                internalGetSendUserMap().getMap();
        // A missing key raises IllegalArgumentException without a message.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    /**
     * Caches isInitialized: -1 not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No field content is checked here, so the first call stores 1 and later calls return true
        // at the first test.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws java.io.IOException {
        // An unset result writes nothing; when set, getResult returns result_ itself.
        if (result_ != null) {
            output.writeMessage(1, getResult());
        }
        // Each element is written with its own tag for field 2, in list order, so a reader
        // rebuilds the same order.
        for (int i = 0; i < msgList_.size(); i++) {
            output.writeMessage(2, msgList_.get(i));
        }
        // Each map entry is written as a nested message under field 3, with the key as entry field
        // 1 and the value as entry field 2; an unset map writes nothing.
        com.google.protobuf.GeneratedMessageV3
                .serializeLongMapTo(
                        output,
                        internalGetUserMap(),
                        UserMapDefaultEntryHolder.defaultEntry,
                        3);
        // Field 4 entries follow in the same entry form.
        com.google.protobuf.GeneratedMessageV3
                .serializeLongMapTo(
                        output,
                        internalGetSendUserMap(),
                        SendUserMapDefaultEntryHolder.defaultEntry,
                        4);
        // Unknown fields from parsing are written last, so they survive a parse and write round
        // trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // Any value other than -1 is a size computed earlier; since the message does not change,
        // the stored size stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (result_ != null) {
            // computeMessageSize counts the tag, the length varint and the body: a 5-byte result
            // adds 1 + 1 + 5 = 7 bytes.
            size += CodedOutputStream
                    .computeMessageSize(1, getResult());
        }
        // Each element is sized as its own tagged, length-prefixed message, matching the
        // per-element writes in writeTo.
        for (int i = 0; i < msgList_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(2, msgList_.get(i));
        }
        for (Map.Entry<Long, UserInfo> entry
                : internalGetUserMap().getMap().entrySet()) {
            // Each map entry is sized by building the same entry message that the map
            // serialization writes, so the total matches writeTo byte for byte.
            com.google.protobuf.MapEntry<Long, UserInfo>
                    userMap__ = UserMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(3, userMap__);
        }
        for (Map.Entry<Long, SenderInfo> entry
                : internalGetSendUserMap().getMap().entrySet()) {
            com.google.protobuf.MapEntry<Long, SenderInfo>
                    sendUserMap__ = SendUserMapDefaultEntryHolder.defaultEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(4, sendUserMap__);
        }
        // Unknown fields add their own encoded size, matching their write at the end of writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Identity is the fast path; an object of another type falls to the superclass comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof HistoryMsgRet)) {
            return super.equals(obj);
        }
        HistoryMsgRet other = (HistoryMsgRet) obj;

        // Presence is compared first: a message whose result is set to a default-valued
        // CommonResult is not equal to one with no result.
        if (hasResult() != other.hasResult()) {
            return false;
        }
        if (hasResult()) {
            if (!getResult()
                    .equals(other.getResult())) {
                return false;
            }
        }
        // Lists compare element by element in order, so the same messages in another order are
        // unequal.
        if (!getMsgListList()
                .equals(other.getMsgListList())) {
            return false;
        }
        // Map fields compare by their entries, independent of insertion order.
        if (!internalGetUserMap().equals(
                other.internalGetUserMap())) {
            return false;
        }
        if (!internalGetSendUserMap().equals(
                other.internalGetSendUserMap())) {
            return false;
        }
        // Unknown fields count too, so two messages differing only in unrecognized data are
        // unequal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A stored value of 0 is taken as not yet computed.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes in its field number and then its value's hash, so an absent
        // result, an empty list or an empty map leaves the hash unchanged.
        int hash = 41;
        // The descriptor's hash goes in first, tying the hash to this message type.
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasResult()) {
            hash = (37 * hash) + RESULT_FIELD_NUMBER;
            hash = (53 * hash) + getResult().hashCode();
        }
        if (getMsgListCount() > 0) {
            hash = (37 * hash) + MSGLIST_FIELD_NUMBER;
            hash = (53 * hash) + getMsgListList().hashCode();
        }
        if (!internalGetUserMap().getMap().isEmpty()) {
            hash = (37 * hash) + USERMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetUserMap().hashCode();
        }
        if (!internalGetSendUserMap().getMap().isEmpty()) {
            hash = (37 * hash) + SENDUSERMAP_FIELD_NUMBER;
            hash = (53 * hash) + internalGetSendUserMap().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-based parseFrom goes through PARSER and reports malformed data as
     * InvalidProtocolBufferException.
     */
    public static HistoryMsgRet parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static HistoryMsgRet parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HistoryMsgRet parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static HistoryMsgRet parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static HistoryMsgRet parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static HistoryMsgRet parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    /**
     * Stream variants use parseWithIOException so a plain IOException from the stream reaches the
     * caller as itself.
     */
    public static HistoryMsgRet parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static HistoryMsgRet parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can
     * follow each other in one stream; at end of stream it returns null.
     */
    public static HistoryMsgRet parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static HistoryMsgRet parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    /**
     * Reads from an existing coded stream, which the caller may go on reading after this message.
     */
    public static HistoryMsgRet parseFrom(
            CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static HistoryMsgRet parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Starting from the default instance's toBuilder yields an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(HistoryMsgRet prototype) {
        // Copies the prototype's fields into a fresh builder through mergeFrom, so the prototype's
        // set fields appear set in the builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it skips mergeFrom; any other instance is
        // merged in, and the builder may share its list until the builder next changes it.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder with a parent reports its changes to that parent, as when it edits a nested
        // field of another builder.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * <pre>
     * 消息历史的返回结果
     * </pre>
     *
     * Protobuf type {@code com.alritra.chat.protobuf.message.HistoryMsgRet}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            // @@protoc_insertion_point(builder_implements:com.alritra.chat.protobuf.message.HistoryMsgRet)
            HistoryMsgRetOrBuilder {
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            // Same schema description as the message class.
            return ChatMessage.internal_static_protobuf_HistoryMsgRet_descriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        protected com.google.protobuf.MapField internalGetMapField(
                int number) {
            // Read-only reflective access to the map fields by number, without making them
            // mutable.
            switch (number) {
                case 3:
                    return internalGetUserMap();
                case 4:
                    return internalGetSendUserMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @SuppressWarnings({"rawtypes"})
        @Override
        protected com.google.protobuf.MapField internalGetMutableMapField(
                int number) {
            // Used by reflective setters; the map is made mutable first, copying it if a built
            // message already holds it.
            switch (number) {
                case 3:
                    return internalGetMutableUserMap();
                case 4:
                    return internalGetMutableSendUserMap();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }
        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ChatMessage.internal_static_protobuf_HistoryMsgRet_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HistoryMsgRet.class, HistoryMsgRet.Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.message.HistoryMsgRet.newBuilder()
        private Builder() {
            // Applies the alwaysUseFieldBuilders flag, which makes the list builder exist from the
            // start.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            // The parent receives change notices from this builder.
            maybeForceBuilderInitialization();
        }
        private void maybeForceBuilderInitialization() {
            if (HistoryMsgRet
                    .alwaysUseFieldBuilders) {
                // Creating the list builder here moves msgList_ into it at once.
                getMsgListFieldBuilder();
            }
        }
        @Override
        public Builder clear() {
            // Resets every field to unset: result and its nested builder are dropped, the list
            // returns to the shared empty list with bit 0x1 cleared or the list builder is
            // emptied, and both maps are emptied.
            super.clear();
            if (resultBuilder_ == null) {
                result_ = null;
            } else {
                result_ = null;
                resultBuilder_ = null;
            }
            if (msgListBuilder_ == null) {
                msgList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
            } else {
                msgListBuilder_.clear();
            }
            // Clearing through the mutable accessor copies a map first if a built message shares
            // it, so earlier built messages keep their entries.
            internalGetMutableUserMap().clear();
            internalGetMutableSendUserMap().clear();
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return ChatMessage.internal_static_protobuf_HistoryMsgRet_descriptor;
        }

        @Override
        public HistoryMsgRet getDefaultInstanceForType() {
            // The default instance is the one shared message with nothing set.
            return HistoryMsgRet.getDefaultInstance();
        }

        @Override
        public HistoryMsgRet build() {
            // Differs from buildPartial only by the isInitialized check, which for this type
            // passes.
            HistoryMsgRet result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public HistoryMsgRet buildPartial() {
            // The builder's current values are handed to the new message without copying.
            HistoryMsgRet result = new HistoryMsgRet(this);
            // With a nested builder in use it builds the result; otherwise the plain value,
            // possibly null, passes on.
            if (resultBuilder_ == null) {
                result.result_ = result_;
            } else {
                result.result_ = resultBuilder_.build();
            }
            if (msgListBuilder_ == null) {
                // Freezing the list and clearing bit 0x1 lets message and builder share it: the
                // next builder edit finds the bit clear and copies through ensureMsgListIsMutable.
                // For example, build after adding 2 messages, then add a third: the message keeps
                // 2, the builder holds 3.
                if (((bitField0_ & 0x00000001) != 0)) {
                    msgList_ = java.util.Collections.unmodifiableList(msgList_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.msgList_ = msgList_;
            } else {
                result.msgList_ = msgListBuilder_.build();
            }
            // The maps are shared as well, and makeImmutable marks them so the builder's next
            // mutable access copies them instead of editing the message's data.
            result.userMap_ = internalGetUserMap();
            result.userMap_.makeImmutable();
            result.sendUserMap_ = internalGetSendUserMap();
            result.sendUserMap_.makeImmutable();
            // Tells the base builder a message was built, which affects whether later edits report
            // changes to a parent.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            // This and the overrides below only narrow the return type to Builder so calls can be
            // chained.
            return super.clone();
        }
        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public Builder mergeFrom(Message other) {
            // A message of another type goes through the superclass's reflective merge, field by
            // field.
            if (other instanceof HistoryMsgRet) {
                return mergeFrom((HistoryMsgRet)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(HistoryMsgRet other) {
            // Merging the default instance changes nothing, so it returns before any change
            // notice.
            if (other == HistoryMsgRet.getDefaultInstance()) return this;
            // A set result is merged into the existing one field by field rather than replacing
            // it.
            if (other.hasResult()) {
                mergeResult(other.getResult());
            }
            if (msgListBuilder_ == null) {
                if (!other.msgList_.isEmpty()) {
                    // An empty builder list simply takes other's list object, with bit 0x1 cleared
                    // so it is copied before any edit; otherwise the list is made private first
                    // and other's elements are appended.
                    if (msgList_.isEmpty()) {
                        msgList_ = other.msgList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureMsgListIsMutable();
                        msgList_.addAll(other.msgList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.msgList_.isEmpty()) {
                    // If the list builder holds nothing, it is disposed and other's list is
                    // adopted as above, with a new list builder made only when the flag demands
                    // it.
                    if (msgListBuilder_.isEmpty()) {
                        msgListBuilder_.dispose();
                        msgListBuilder_ = null;
                        msgList_ = other.msgList_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        msgListBuilder_ =
                                HistoryMsgRet.alwaysUseFieldBuilders ?
                                        getMsgListFieldBuilder() : null;
                    } else {
                        // A non-empty list builder appends other's elements after its own.
                        msgListBuilder_.addAllMessages(other.msgList_);
                    }
                }
            }
            // Other's map entries are put into this builder's maps, so on a key both hold, other's
            // value wins.
            internalGetMutableUserMap().mergeFrom(
                    other.internalGetUserMap());
            internalGetMutableSendUserMap().mergeFrom(
                    other.internalGetSendUserMap());
            // Unknown fields of both messages are combined.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field content is checked, so any builder state can be built.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            HistoryMsgRet parsedMessage = null;
            try {
                // Parses into a new message and merges it. On failure the partly parsed message,
                // if any, is still merged in the finally block, and the exception propagates
                // unwrapped to its IOException cause when it has one, so fields read before the
                // error are kept.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (HistoryMsgRet) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        /**
         * Bit 0x1 is set only while msgList_ is an ArrayList owned by this builder alone; while it
         * is clear, msgList_ may be an immutable list shared with a built or merged message and
         * must be copied before any edit.
         */
        private int bitField0_;

        /**
         * At most one of result_ and resultBuilder_ carries the value: once getResultFieldBuilder
         * creates the nested builder, result_ is nulled and every read and write goes through
         * resultBuilder_.
         */
        private CommonResult result_;
        private com.google.protobuf.SingleFieldBuilderV3<
                CommonResult, CommonResult.Builder, CommonResultOrBuilder> resultBuilder_;
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         * @return Whether the result field is set.
         */
        @Override
        public boolean hasResult() {
            // An existing nested builder counts as set, even if it was only fetched through
            // getResultBuilder and never edited.
            return resultBuilder_ != null || result_ != null;
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         * @return The result.
         */
        @Override
        public CommonResult getResult() {
            // Reads from whichever holder is active; an unset field reads as the default instance.
            if (resultBuilder_ == null) {
                return result_ == null ? CommonResult.getDefaultInstance() : result_;
            } else {
                return resultBuilder_.getMessage();
            }
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         */
        public Builder setResult(CommonResult value) {
            if (resultBuilder_ == null) {
                // Null is refused in the plain-value branch; in the other branch the value goes to
                // setMessage.
                if (value == null) {
                    throw new NullPointerException();
                }
                result_ = value;
                onChanged();
            } else {
                resultBuilder_.setMessage(value);
            }

            return this;
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         */
        public Builder setResult(
                CommonResult.Builder builderForValue) {
            if (resultBuilder_ == null) {
                // The passed builder is built at call time, so later changes to it do not reach
                // this field.
                result_ = builderForValue.build();
                onChanged();
            } else {
                resultBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         */
        public Builder mergeResult(CommonResult value) {
            if (resultBuilder_ == null) {
                if (result_ != null) {
                    // An existing result is merged with value, value's set fields overriding; with
                    // no result yet, value is taken as it is.
                    result_ =
                            CommonResult.newBuilder(result_).mergeFrom(value).buildPartial();
                } else {
                    result_ = value;
                }
                onChanged();
            } else {
                resultBuilder_.mergeFrom(value);
            }

            return this;
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         */
        public Builder clearResult() {
            if (resultBuilder_ == null) {
                result_ = null;
                onChanged();
            } else {
                // Dropping the nested builder returns the field to plain-value mode with nothing
                // set.
                result_ = null;
                resultBuilder_ = null;
            }

            return this;
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         */
        public CommonResult.Builder getResultBuilder() {

            // onChanged runs first since the returned builder may be edited freely; its edits then
            // show in this builder's result.
            onChanged();
            return getResultFieldBuilder().getBuilder();
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         */
        @Override
        public CommonResultOrBuilder getResultOrBuilder() {
            if (resultBuilder_ != null) {
                return resultBuilder_.getMessageOrBuilder();
            } else {
                return result_ == null ?
                        CommonResult.getDefaultInstance() : result_;
            }
        }
        /**
         * <pre>
         * 执行结果
         * </pre>
         *
         * <code>.protobuf.CommonResult result = 1;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                CommonResult, CommonResult.Builder, CommonResultOrBuilder>
        getResultFieldBuilder() {
            if (resultBuilder_ == null) {
                // The nested builder starts from getResult(), so an unset result starts as the
                // default instance, and hasResult reports true from here on.
                resultBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        CommonResult, CommonResult.Builder, CommonResultOrBuilder>(
                        getResult(),
                        getParentForChildren(),
                        isClean());
                result_ = null;
            }
            return resultBuilder_;
        }

        private List<MessageInfo> msgList_ =
                java.util.Collections.emptyList();
        /**
         * Copy-on-write: with bit 0x1 clear, msgList_ may be shared or immutable, so it is copied
         * into a new ArrayList and the bit is set; with the bit set nothing happens. Every
         * in-place list edit calls this first.
         */
        private void ensureMsgListIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                msgList_ = new java.util.ArrayList<MessageInfo>(msgList_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Once created by getMsgListFieldBuilder it owns the list and msgList_ is null; each list
         * method checks it first and uses it when present.
         */
        private RepeatedFieldBuilderV3<
                MessageInfo, MessageInfo.Builder, MessageInfoOrBuilder> msgListBuilder_;

        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        @Override
        public List<MessageInfo> getMsgListList() {
            if (msgListBuilder_ == null) {
                // Wrapped so callers cannot bypass ensureMsgListIsMutable and alter a list that a
                // built message may share.
                return java.util.Collections.unmodifiableList(msgList_);
            } else {
                return msgListBuilder_.getMessageList();
            }
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        @Override
        public int getMsgListCount() {
            if (msgListBuilder_ == null) {
                // Counts from whichever holder is active.
                return msgList_.size();
            } else {
                return msgListBuilder_.getCount();
            }
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        @Override
        public MessageInfo getMsgList(int index) {
            if (msgListBuilder_ == null) {
                return msgList_.get(index);
            } else {
                return msgListBuilder_.getMessage(index);
            }
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder setMsgList(
                int index, MessageInfo value) {
            if (msgListBuilder_ == null) {
                if (value == null) {
                    // Null is refused before the list is copied, so a rejected call leaves the
                    // list unchanged.
                    throw new NullPointerException();
                }
                ensureMsgListIsMutable();
                // index must name an existing element; otherwise List.set throws
                // IndexOutOfBoundsException, after the copy has been made.
                msgList_.set(index, value);
                onChanged();
            } else {
                msgListBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder setMsgList(
                int index, MessageInfo.Builder builderForValue) {
            if (msgListBuilder_ == null) {
                ensureMsgListIsMutable();
                // The passed builder is built now, so its later changes do not affect the stored
                // element.
                msgList_.set(index, builderForValue.build());
                onChanged();
            } else {
                msgListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder addMsgList(MessageInfo value) {
            if (msgListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMsgListIsMutable();
                // Appends at the end, after the copy-on-write step.
                msgList_.add(value);
                onChanged();
            } else {
                msgListBuilder_.addMessage(value);
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder addMsgList(
                int index, MessageInfo value) {
            if (msgListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMsgListIsMutable();
                // index may equal the current count to append; a larger or negative index makes
                // add throw.
                msgList_.add(index, value);
                onChanged();
            } else {
                msgListBuilder_.addMessage(index, value);
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder addMsgList(
                MessageInfo.Builder builderForValue) {
            if (msgListBuilder_ == null) {
                ensureMsgListIsMutable();
                // Built at call time, then appended.
                msgList_.add(builderForValue.build());
                onChanged();
            } else {
                msgListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder addMsgList(
                int index, MessageInfo.Builder builderForValue) {
            if (msgListBuilder_ == null) {
                ensureMsgListIsMutable();
                msgList_.add(index, builderForValue.build());
                onChanged();
            } else {
                msgListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder addAllMsgList(
                Iterable<? extends MessageInfo> values) {
            if (msgListBuilder_ == null) {
                ensureMsgListIsMutable();
                // Appends every element of values in iteration order onto the now private list.
                AbstractMessageLite.Builder.addAll(
                        values, msgList_);
                onChanged();
            } else {
                msgListBuilder_.addAllMessages(values);
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder clearMsgList() {
            if (msgListBuilder_ == null) {
                // Returns to the shared empty list instead of clearing in place, since the old
                // list may belong to a built message.
                msgList_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                msgListBuilder_.clear();
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public Builder removeMsgList(int index) {
            if (msgListBuilder_ == null) {
                ensureMsgListIsMutable();
                // Removing copies the list first, so a built message sharing the old list keeps
                // its element; an index out of range throws.
                msgList_.remove(index);
                onChanged();
            } else {
                msgListBuilder_.remove(index);
            }
            return this;
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public MessageInfo.Builder getMsgListBuilder(
                int index) {
            // Switches the list into builder mode for good; the returned builder edits element
            // index in place.
            return getMsgListFieldBuilder().getBuilder(index);
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        @Override
        public MessageInfoOrBuilder getMsgListOrBuilder(
                int index) {
            if (msgListBuilder_ == null) {
                // Reads from whichever holder is active without switching modes.
                return msgList_.get(index);  } else {
                return msgListBuilder_.getMessageOrBuilder(index);
            }
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        @Override
        public List<? extends MessageInfoOrBuilder>
        getMsgListOrBuilderList() {
            if (msgListBuilder_ != null) {
                return msgListBuilder_.getMessageOrBuilderList();
            } else {
                // The same unmodifiable view as getMsgListList in plain-value mode.
                return java.util.Collections.unmodifiableList(msgList_);
            }
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public MessageInfo.Builder addMsgListBuilder() {
            // Appends a new element starting from MessageInfo's default instance and returns its
            // builder; edits to that builder change the element.
            return getMsgListFieldBuilder().addBuilder(
                    MessageInfo.getDefaultInstance());
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public MessageInfo.Builder addMsgListBuilder(
                int index) {
            // Inserts the new default element at index, shifting later elements up by one.
            return getMsgListFieldBuilder().addBuilder(
                    index, MessageInfo.getDefaultInstance());
        }
        /**
         * <pre>
         * 历史消息列表
         * </pre>
         *
         * <code>repeated .protobuf.MessageInfo msgList = 2;</code>
         */
        public List<MessageInfo.Builder>
        getMsgListBuilderList() {
            // Each returned builder stays tied to its element in this list.
            return getMsgListFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                MessageInfo, MessageInfo.Builder, MessageInfoOrBuilder>
        getMsgListFieldBuilder() {
            if (msgListBuilder_ == null) {
                // The list builder takes over msgList_ and is told through the bit whether it may
                // change that list in place or must copy first; msgList_ is then nulled so only
                // the builder holds the data.
                msgListBuilder_ = new RepeatedFieldBuilderV3<
                        MessageInfo, MessageInfo.Builder, MessageInfoOrBuilder>(
                        msgList_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                msgList_ = null;
            }
            return msgListBuilder_;
        }

        /**
         * Null until first mutable access; after buildPartial it is the immutable map field the
         * built message also holds, until the next mutable access copies it.
         */
        private com.google.protobuf.MapField<
                Long, UserInfo> userMap_;
        private com.google.protobuf.MapField<Long, UserInfo>
        internalGetUserMap() {
            if (userMap_ == null) {
                // An unset map reads as a shared empty field without being created.
                return com.google.protobuf.MapField.emptyMapField(
                        UserMapDefaultEntryHolder.defaultEntry);
            }
            return userMap_;
        }
        private com.google.protobuf.MapField<Long, UserInfo>
        internalGetMutableUserMap() {
            // onChanged runs on every mutable access, even when the caller ends up not changing
            // the map.
            onChanged();;
            if (userMap_ == null) {
                userMap_ = com.google.protobuf.MapField.newMapField(
                        UserMapDefaultEntryHolder.defaultEntry);
            }
            // After buildPartial the built message holds this field as immutable, so the builder
            // copies it before its next change, leaving the message's entries untouched.
            if (!userMap_.isMutable()) {
                userMap_ = userMap_.copy();
            }
            return userMap_;
        }

        @Override
        public int getUserMapCount() {
            // Read-only path; counting never creates or copies the map.
            return internalGetUserMap().getMap().size();
        }
        /**
         * <pre>
         * 历史消息中包含的人员列表信息
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
         */

        @Override
        public boolean containsUserMap(
                long key) {

            return internalGetUserMap().getMap().containsKey(key);
        }
        /**
         * Use {@link #getUserMapMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Long, UserInfo> getUserMap() {
            return getUserMapMap();
        }
        /**
         * <pre>
         * 历史消息中包含的人员列表信息
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
         */
        @Override

        public Map<Long, UserInfo> getUserMapMap() {
            return internalGetUserMap().getMap();
        }
        /**
         * <pre>
         * 历史消息中包含的人员列表信息
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
         */
        @Override

        public UserInfo getUserMapOrDefault(
                long key,

                UserInfo defaultValue) {

            Map<Long, UserInfo> map =
                    internalGetUserMap().getMap();
            // An absent key returns defaultValue, possibly null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 历史消息中包含的人员列表信息
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
         */
        @Override
        public UserInfo getUserMapOrThrow(
                long key) {

            Map<Long, UserInfo> map =
                    internalGetUserMap().getMap();
            if (!map.containsKey(key)) {
                // A missing key raises IllegalArgumentException without a message.
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearUserMap() {
            // Goes through the mutable accessor, so a map shared with a built message is copied
            // before being emptied.
            internalGetMutableUserMap().getMutableMap()
                    .clear();
            return this;
        }
        /**
         * <pre>
         * 历史消息中包含的人员列表信息
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
         */

        public Builder removeUserMap(
                long key) {

            // Removing an absent key changes nothing in the map but still marks the builder
            // changed.
            internalGetMutableUserMap().getMutableMap()
                    .remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<Long, UserInfo>
        getMutableUserMap() {
            // Returns the live mutable map; writes through it go straight into this builder.
            return internalGetMutableUserMap().getMutableMap();
        }
        /**
         * <pre>
         * 历史消息中包含的人员列表信息
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
         */
        public Builder putUserMap(
                long key,
                UserInfo value) {

            // Null values are refused; putting an existing key replaces its value.
            if (value == null) { throw new NullPointerException(); }
            internalGetMutableUserMap().getMutableMap()
                    .put(key, value);
            return this;
        }
        /**
         * <pre>
         * 历史消息中包含的人员列表信息
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.UserInfo&gt; userMap = 3;</code>
         */

        public Builder putAllUserMap(
                Map<Long, UserInfo> values) {
            // Entries of values are added one by one, each replacing any value already stored
            // under the same key.
            internalGetMutableUserMap().getMutableMap()
                    .putAll(values);
            return this;
        }

        /**
         * Null until first mutable access; shares the same copy-on-write rule as userMap_.
         */
        private com.google.protobuf.MapField<
                Long, SenderInfo> sendUserMap_;
        private com.google.protobuf.MapField<Long, SenderInfo>
        internalGetSendUserMap() {
            if (sendUserMap_ == null) {
                // An unset map reads as a shared empty field without being created.
                return com.google.protobuf.MapField.emptyMapField(
                        SendUserMapDefaultEntryHolder.defaultEntry);
            }
            return sendUserMap_;
        }
        private com.google.protobuf.MapField<Long, SenderInfo>
        internalGetMutableSendUserMap() {
            // Marks the builder changed on every mutable access.
            onChanged();;
            if (sendUserMap_ == null) {
                sendUserMap_ = com.google.protobuf.MapField.newMapField(
                        SendUserMapDefaultEntryHolder.defaultEntry);
            }
            if (!sendUserMap_.isMutable()) {
                // Copies the map when a built message holds it as immutable, so that message keeps
                // its entries.
                sendUserMap_ = sendUserMap_.copy();
            }
            return sendUserMap_;
        }

        @Override
        public int getSendUserMapCount() {
            // Read-only path; counting never creates or copies the map.
            return internalGetSendUserMap().getMap().size();
        }
        /**
         * <pre>
         * 历史消息中发言人的补充描述
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
         */

        @Override
        public boolean containsSendUserMap(
                long key) {

            return internalGetSendUserMap().getMap().containsKey(key);
        }
        /**
         * Use {@link #getSendUserMapMap()} instead.
         */
        @Override
        @Deprecated
        public Map<Long, SenderInfo> getSendUserMap() {
            return getSendUserMapMap();
        }
        /**
         * <pre>
         * 历史消息中发言人的补充描述
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
         */
        @Override

        public Map<Long, SenderInfo> getSendUserMapMap() {
            return internalGetSendUserMap().getMap();
        }
        /**
         * <pre>
         * 历史消息中发言人的补充描述
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
         */
        @Override

        public SenderInfo getSendUserMapOrDefault(
                long key,

                SenderInfo defaultValue) {

            Map<Long, SenderInfo> map =
                    internalGetSendUserMap().getMap();
            // An absent key returns defaultValue, possibly null.
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        /**
         * <pre>
         * 历史消息中发言人的补充描述
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
         */
        @Override
        public SenderInfo getSendUserMapOrThrow(
                long key) {

            Map<Long, SenderInfo> map =
                    internalGetSendUserMap().getMap();
            if (!map.containsKey(key)) {
                // A missing key raises IllegalArgumentException without a message.
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearSendUserMap() {
            // Copies a shared map before emptying it.
            internalGetMutableSendUserMap().getMutableMap()
                    .clear();
            return this;
        }
        /**
         * <pre>
         * 历史消息中发言人的补充描述
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
         */

        public Builder removeSendUserMap(
                long key) {

            // Removing an absent key still marks the builder changed.
            internalGetMutableSendUserMap().getMutableMap()
                    .remove(key);
            return this;
        }
        /**
         * Use alternate mutation accessors instead.
         */
        @Deprecated
        public Map<Long, SenderInfo>
        getMutableSendUserMap() {
            // Returns the live mutable map; writes through it go straight into this builder.
            return internalGetMutableSendUserMap().getMutableMap();
        }
        /**
         * <pre>
         * 历史消息中发言人的补充描述
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
         */
        public Builder putSendUserMap(
                long key,
                SenderInfo value) {

            // Null values are refused; putting an existing key replaces its value.
            if (value == null) { throw new NullPointerException(); }
            internalGetMutableSendUserMap().getMutableMap()
                    .put(key, value);
            return this;
        }
        /**
         * <pre>
         * 历史消息中发言人的补充描述
         * </pre>
         *
         * <code>map&lt;int64, .protobuf.SenderInfo&gt; sendUserMap = 4;</code>
         */

        public Builder putAllSendUserMap(
                Map<Long, SenderInfo> values) {
            // Entries of values are added one by one, replacing any values stored under the same
            // keys.
            internalGetMutableSendUserMap().getMutableMap()
                    .putAll(values);
            return this;
        }
        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the current unknown-field set as a whole.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Combines the given unknown fields with those already held.
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:com.alritra.chat.protobuf.message.HistoryMsgRet)
    }

    // @@protoc_insertion_point(class_scope:com.alritra.chat.protobuf.message.HistoryMsgRet)
    private static final HistoryMsgRet DEFAULT_INSTANCE;
    static {
        // Built with the private no-argument constructor: no result, an empty list and no maps;
        // newBuilder, toBuilder and mergeFrom compare against it by identity.
        DEFAULT_INSTANCE = new HistoryMsgRet();
    }

    public static HistoryMsgRet getDefaultInstance() {
        // The one shared empty instance; getters on it return defaults, never null.
        return DEFAULT_INSTANCE;
    }

    /**
     * Every parse path ends in parsePartialFrom, which runs the parsing constructor and does no
     * isInitialized check of its own.
     */
    private static final Parser<HistoryMsgRet>
            PARSER = new AbstractParser<HistoryMsgRet>() {
        @Override
        public HistoryMsgRet parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new HistoryMsgRet(input, extensionRegistry);
        }
    };

    public static Parser<HistoryMsgRet> parser() {
        // Lets other messages parse this type, as this class does for MessageInfo and the map
        // entries.
        return PARSER;
    }

    @Override
    public Parser<HistoryMsgRet> getParserForType() {
        // Same parser for every instance, since parsing does not depend on the receiver.
        return PARSER;
    }

    @Override
    public HistoryMsgRet getDefaultInstanceForType() {
        // The same shared empty instance that getDefaultInstance returns.
        return DEFAULT_INSTANCE;
    }

}

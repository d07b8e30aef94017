/*
 * Holds a set of optional scalar, string and nested-message fields plus two repeated fields, and
 * converts them to and from the protobuf wire format. Parsing goes from PARSER into the stream
 * constructor, which reads tags until end of input and records each present singular field as a
 * bit in bitField0_. writeTo, getSerializedSize, equals and hashCode all consult those bits, so
 * unset fields are skipped or treated as absent. Instances do not change after construction; edits
 * go through the nested Builder. The Builder keeps its own bit layout, with two extra bits marking
 * privately owned lists, and buildPartial translates that layout back to the message layout when a
 * message is produced.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Protobuf type {@code com.alritra.chat.protobuf.extra.MessageExtraInfo}
 */
public final class MessageExtraInfo extends
        GeneratedMessageV3 implements
        MessageExtraInfoOrBuilder {

    private static final long serialVersionUID = 0L;

    // Use MessageExtraInfo.newBuilder() to construct.
    private MessageExtraInfo(GeneratedMessageV3.Builder<?> builder) {
        // Field values are not passed in here; Builder.buildPartial assigns each field directly on
        // the new instance after this call and sets bitField0_ last.
        super(builder);
    }

    /**
     * Gives both repeated fields a shared empty list and voteId an empty string, so their getters
     * never return null. The nested-message fields stay null, and their getters substitute the
     * type's default instance. This constructor backs DEFAULT_INSTANCE and newInstance, and it is
     * the first step of the parsing constructor.
     */
    private MessageExtraInfo() {
        this.atUsers_ = Collections.emptyList();
        this.topicList_ = LazyStringArrayList.EMPTY;
        this.voteId_ = "";
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // The runtime's reflective creation hook; it returns a fresh empty instance with the same
        // defaults as DEFAULT_INSTANCE.
        return new MessageExtraInfo();
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        // Holds tags read during parsing that matched no field number or wire type known here;
        // writeTo appends them, so they survive a parse and re-serialize round trip.
        return this.unknownFields;
    }

    private MessageExtraInfo(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Runs the default constructor first, so every field missing from the input keeps its
        // empty default rather than being left null.
        this();
        // The registry is only forwarded to the nested readMessage calls, but it is required to be
        // non-null up front.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // This local flag set records which repeated lists have been swapped for a fresh mutable
        // list during this parse. It uses 0x08 for atUsers and 0x100 for topicList, the same
        // positions as the Builder's layout, and is read only in the finally block.
        int mutable_bitField0_ = 0;
        // Collects every tag that the switch below does not recognise, together with its payload.
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns (fieldNumber << 3) | wireType, or 0 at end of input. For
                // example, 18 = (2 << 3) | 2 means field 2 with a length-delimited payload, and 8
                // = (1 << 3) | 0 means field 1 as a varint.
                int tag = input.readTag();
                switch (tag) {
                    // A tag of 0 means the input is exhausted, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    // Field 1 as a varint. If the number appears several times, the last value
                    // read wins.
                    case 8: {
                        this.bitField0_ |= 0x00000001;
                        this.fromServerId_ = input.readInt32();
                        break;
                    }
                    case 18: {
                        // If field 2 already appeared earlier in the same input, the new
                        // occurrence is merged onto the earlier value instead of replacing it,
                        // following the protobuf rule for repeated singular messages. For example,
                        // a first occurrence carrying only one subfield and a second carrying
                        // another subfield yield a single message with both.
                        ExtraVoiceMessageInfo.Builder subBuilder = null;
                        if (((this.bitField0_ & 0x00000002) != 0)) {
                            subBuilder = this.voiceExtraInfo_.toBuilder();
                        }
                        this.voiceExtraInfo_ =
                                input.readMessage(
                                        ExtraVoiceMessageInfo.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.voiceExtraInfo_);
                            this.voiceExtraInfo_ = subBuilder.buildPartial();
                        }
                        // The presence bit is set only after the nested read returns. If
                        // readMessage throws, the field keeps its previous value and bit.
                        this.bitField0_ |= 0x00000002;
                        break;
                    }
                    case 26: {
                        // Tag 26 is field 3, length-delimited. It uses the same merge-on-repeat
                        // handling as field 2, with presence bit 0x04.
                        ExtraPhotoMessageInfo.Builder subBuilder = null;
                        if (((this.bitField0_ & 0x00000004) != 0)) {
                            subBuilder = this.photoExtraInfo_.toBuilder();
                        }
                        this.photoExtraInfo_ =
                                input.readMessage(
                                        ExtraPhotoMessageInfo.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.photoExtraInfo_);
                            this.photoExtraInfo_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x00000004;
                        break;
                    }
                    case 34: {
                        // Tag 34 is field 4. The first occurrence replaces the shared immutable
                        // empty list with an ArrayList. Every occurrence then appends one element,
                        // so input order and duplicates are kept.
                        if (((mutable_bitField0_ & 0x00000008) == 0)) {
                            this.atUsers_ = new ArrayList<AtUserInfo>();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        this.atUsers_.add(
                                input.readMessage(
                                        AtUserInfo.parser(),
                                        extensionRegistry));
                        break;
                    }
                    case 42: {
                        // Tag 42 is field 5. In the message layout its presence bit is 0x08; the
                        // Builder uses 0x10 for the same field.
                        TitleInfo.Builder subBuilder = null;
                        if (((this.bitField0_ & 0x00000008) != 0)) {
                            subBuilder = this.titleInfo_.toBuilder();
                        }
                        this.titleInfo_ =
                                input.readMessage(
                                        TitleInfo.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.titleInfo_);
                            this.titleInfo_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x00000008;
                        break;
                    }
                    case 50: {
                        // Tag 50 is field 6, merged on repeat, with message bit 0x10.
                        EndTimeInfo.Builder subBuilder = null;
                        if (((this.bitField0_ & 0x00000010) != 0)) {
                            subBuilder = this.endTimeInfo_.toBuilder();
                        }
                        this.endTimeInfo_ =
                                input.readMessage(
                                        EndTimeInfo.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.endTimeInfo_);
                            this.endTimeInfo_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x00000010;
                        break;
                    }
                    case 58: {
                        // Tag 58 is field 7, merged on repeat, with message bit 0x20.
                        ContentInfo.Builder subBuilder = null;
                        if (((this.bitField0_ & 0x00000020) != 0)) {
                            subBuilder = this.contentInfo_.toBuilder();
                        }
                        this.contentInfo_ =
                                input.readMessage(
                                        ContentInfo.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.contentInfo_);
                            this.contentInfo_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x00000020;
                        break;
                    }
                    case 66: {
                        // Tag 66 is field 8, merged on repeat, with message bit 0x40.
                        InviteMessageInfo.Builder subBuilder = null;
                        if (((this.bitField0_ & 0x00000040) != 0)) {
                            subBuilder = this.inviteMessage_.toBuilder();
                        }
                        this.inviteMessage_ =
                                input.readMessage(
                                        InviteMessageInfo.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.inviteMessage_);
                            this.inviteMessage_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x00000040;
                        break;
                    }
                    case 74: {
                        // Tag 74 is field 9. readStringRequireUtf8 throws
                        // InvalidProtocolBufferException on malformed UTF-8, so a bad topic aborts
                        // the whole parse. Each occurrence appends one string; repeated and empty
                        // strings are kept as they are.
                        String s = input.readStringRequireUtf8();
                        if (((mutable_bitField0_ & 0x00000100) == 0)) {
                            this.topicList_ =
                                    new LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000100;
                        }
                        this.topicList_.add(s);
                        break;
                    }
                    case 80: {
                        // Tag 80 is field 10 as a 64-bit varint; the last occurrence wins. Its
                        // message bit is 0x80.
                        this.bitField0_ |= 0x00000080;
                        this.replyRootMessageId_ = input.readInt64();
                        break;
                    }
                    case 88: {
                        // Tag 88 is field 11 as a 64-bit varint; the last occurrence wins. Its
                        // message bit is 0x100.
                        this.bitField0_ |= 0x00000100;
                        this.replyMessagId_ = input.readInt64();
                        break;
                    }
                    case 98: {
                        // Tag 98 is field 12. The string is UTF-8 validated and stored as a
                        // String, and the last occurrence wins.
                        String s = input.readStringRequireUtf8();
                        this.bitField0_ |= 0x00000200;
                        this.voteId_ = s;
                        break;
                    }
                    case 104: {
                        // Tag 104 is field 13 as a 64-bit varint; the last occurrence wins. Its
                        // message bit is 0x400.
                        this.bitField0_ |= 0x00000400;
                        this.originSender_ = input.readInt64();
                        break;
                    }
                    case 114: {
                        // Tag 114 is field 14, merged on repeat like the other nested messages.
                        // Its message bit is 0x800.
                        MergeForwardInfo.Builder subBuilder = null;
                        if (((this.bitField0_ & 0x00000800) != 0)) {
                            subBuilder = this.mergeForward_.toBuilder();
                        }
                        this.mergeForward_ =
                                input.readMessage(
                                        MergeForwardInfo.parser(),
                                        extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.mergeForward_);
                            this.mergeForward_ = subBuilder.buildPartial();
                        }
                        this.bitField0_ |= 0x00000800;
                        break;
                    }
                    default: {
                        // Any other tag lands here, including a known field number sent with an
                        // unexpected wire type. parseUnknownField keeps it in unknownFields and
                        // returns false only on an end-group tag, which also stops the loop.
                        if (!parseUnknownField(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled instance to the exception, so a caller such as
            // Builder.mergeFrom(CodedInputStream, ...) can still use the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers see one exception type, again
            // carrying the partial message.
            throw new InvalidProtocolBufferException(e)
                    .setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message handed out through an
            // exception holds read-only lists and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000008) != 0)) {
                this.atUsers_ = Collections.unmodifiableList(this.atUsers_);
            }
            if (((mutable_bitField0_ & 0x00000100) != 0)) {
                this.topicList_ = this.topicList_.getUnmodifiableView();
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // The descriptor lives in the Extra class; hashCode mixes it in, and the reflection-based
        // accessors use it.
        return Extra.internal_static_protobuf_MessageExtraInfo_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // The table backs descriptor-driven access such as getField. Its accessors are set up on
        // first use and bound to both this class and Builder.
        return Extra.internal_static_protobuf_MessageExtraInfo_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        MessageExtraInfo.class, Builder.class);
    }

    /**
     * Message-layout presence bits: 0x1 field 1, 0x2 field 2, 0x4 field 3, 0x8 field 5, 0x10 field
     * 6, 0x20 field 7, 0x40 field 8, 0x80 field 10, 0x100 field 11, 0x200 field 12, 0x400 field
     * 13, 0x800 field 14. The repeated fields 4 and 9 have no bit here; their presence is simply a
     * non-empty list.
     */
    private int bitField0_;
    public static final int FROMSERVERID_FIELD_NUMBER = 1;
    private int fromServerId_;

    /**
     * <code>optional int32 fromServerId = 1;</code>
     *
     * @return Whether the fromServerId field is set.
     */
    @Override
    public boolean hasFromServerId() {
        // The getter returns 0 both when the field is unset and when 0 was set explicitly, so this
        // bit is the only way to tell the two apart.
        return ((this.bitField0_ & 0x00000001) != 0);
    }

    /**
     * <code>optional int32 fromServerId = 1;</code>
     *
     * @return The fromServerId.
     */
    @Override
    public int getFromServerId() {
        return this.fromServerId_;
    }

    public static final int VOICEEXTRAINFO_FIELD_NUMBER = 2;
    private ExtraVoiceMessageInfo voiceExtraInfo_;

    /**
     * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
     *
     * @return Whether the voiceExtraInfo field is set.
     */
    @Override
    public boolean hasVoiceExtraInfo() {
        return ((this.bitField0_ & 0x00000002) != 0);
    }

    /**
     * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
     *
     * @return The voiceExtraInfo.
     */
    @Override
    public ExtraVoiceMessageInfo getVoiceExtraInfo() {
        // An unset field is stored as null. The shared default instance is returned instead, so
        // calls can be chained without null checks, and hasVoiceExtraInfo is needed to tell
        // "absent" from "present but empty".
        return this.voiceExtraInfo_ == null ? ExtraVoiceMessageInfo.getDefaultInstance() : this.voiceExtraInfo_;
    }

    /**
     * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
     */
    @Override
    public ExtraVoiceMessageInfoOrBuilder getVoiceExtraInfoOrBuilder() {
        // In the immutable message the stored value itself serves as the read-only view, so this
        // returns the same object as getVoiceExtraInfo.
        return this.voiceExtraInfo_ == null ? ExtraVoiceMessageInfo.getDefaultInstance() : this.voiceExtraInfo_;
    }

    public static final int PHOTOEXTRAINFO_FIELD_NUMBER = 3;
    private ExtraPhotoMessageInfo photoExtraInfo_;

    /**
     * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
     *
     * @return Whether the photoExtraInfo field is set.
     */
    @Override
    public boolean hasPhotoExtraInfo() {
        // Bit 0x04 in the message layout; the Builder uses the same bit for this field.
        return ((this.bitField0_ & 0x00000004) != 0);
    }

    /**
     * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
     *
     * @return The photoExtraInfo.
     */
    @Override
    public ExtraPhotoMessageInfo getPhotoExtraInfo() {
        // Returns the shared default instance when the field is unset, never null.
        return this.photoExtraInfo_ == null ? ExtraPhotoMessageInfo.getDefaultInstance() : this.photoExtraInfo_;
    }

    /**
     * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
     */
    @Override
    public ExtraPhotoMessageInfoOrBuilder getPhotoExtraInfoOrBuilder() {
        return this.photoExtraInfo_ == null ? ExtraPhotoMessageInfo.getDefaultInstance() : this.photoExtraInfo_;
    }

    public static final int ATUSERS_FIELD_NUMBER = 4;
    private List<AtUserInfo> atUsers_;

    /**
     * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
     */
    @Override
    public List<AtUserInfo> getAtUsersList() {
        // The stored list is returned without copying. The parsing constructor wraps it read-only,
        // and buildPartial does the same for a list the Builder owned, so callers cannot change
        // the message through it.
        return this.atUsers_;
    }

    /**
     * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
     */
    @Override
    public List<? extends AtUserInfoOrBuilder>
    getAtUsersOrBuilderList() {
        return this.atUsers_;
    }

    /**
     * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
     */
    @Override
    public int getAtUsersCount() {
        // Field 4 has no presence bit, so a count of 0 is what "absent" means for this field.
        return this.atUsers_.size();
    }

    /**
     * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
     */
    @Override
    public AtUserInfo getAtUsers(int index) {
        // Delegates to List.get, so an index outside 0..count-1 throws IndexOutOfBoundsException.
        return this.atUsers_.get(index);
    }

    /**
     * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
     */
    @Override
    public AtUserInfoOrBuilder getAtUsersOrBuilder(
            int index) {
        return this.atUsers_.get(index);
    }

    public static final int TITLEINFO_FIELD_NUMBER = 5;
    private TitleInfo titleInfo_;

    /**
     * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
     *
     * @return Whether the titleInfo field is set.
     */
    @Override
    public boolean hasTitleInfo() {
        // Checks bit 0x08, the message-layout position for field 5. The Builder's hasTitleInfo
        // checks 0x10 instead.
        return ((this.bitField0_ & 0x00000008) != 0);
    }

    /**
     * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
     *
     * @return The titleInfo.
     */
    @Override
    public TitleInfo getTitleInfo() {
        // Returns the shared default TitleInfo when the field is unset.
        return this.titleInfo_ == null ? TitleInfo.getDefaultInstance() : this.titleInfo_;
    }

    /**
     * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
     */
    @Override
    public TitleInfoOrBuilder getTitleInfoOrBuilder() {
        return this.titleInfo_ == null ? TitleInfo.getDefaultInstance() : this.titleInfo_;
    }

    public static final int ENDTIMEINFO_FIELD_NUMBER = 6;
    private EndTimeInfo endTimeInfo_;

    /**
     * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
     *
     * @return Whether the endTimeInfo field is set.
     */
    @Override
    public boolean hasEndTimeInfo() {
        // Checks bit 0x10 for field 6; the Builder uses 0x20 for the same field.
        return ((this.bitField0_ & 0x00000010) != 0);
    }

    /**
     * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
     *
     * @return The endTimeInfo.
     */
    @Override
    public EndTimeInfo getEndTimeInfo() {
        return this.endTimeInfo_ == null ? EndTimeInfo.getDefaultInstance() : this.endTimeInfo_;
    }

    /**
     * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
     */
    @Override
    public EndTimeInfoOrBuilder getEndTimeInfoOrBuilder() {
        return this.endTimeInfo_ == null ? EndTimeInfo.getDefaultInstance() : this.endTimeInfo_;
    }

    public static final int CONTENTINFO_FIELD_NUMBER = 7;
    private ContentInfo contentInfo_;

    /**
     * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
     *
     * @return Whether the contentInfo field is set.
     */
    @Override
    public boolean hasContentInfo() {
        // Checks bit 0x20 for field 7; the Builder uses 0x40.
        return ((this.bitField0_ & 0x00000020) != 0);
    }

    /**
     * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
     *
     * @return The contentInfo.
     */
    @Override
    public ContentInfo getContentInfo() {
        return this.contentInfo_ == null ? ContentInfo.getDefaultInstance() : this.contentInfo_;
    }

    /**
     * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
     */
    @Override
    public ContentInfoOrBuilder getContentInfoOrBuilder() {
        return this.contentInfo_ == null ? ContentInfo.getDefaultInstance() : this.contentInfo_;
    }

    public static final int INVITEMESSAGE_FIELD_NUMBER = 8;
    private InviteMessageInfo inviteMessage_;

    /**
     * <pre>
     *     邀请消息的 extra 信息
     * </pre>
     *
     * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
     *
     * @return Whether the inviteMessage field is set.
     */
    @Override
    public boolean hasInviteMessage() {
        // Checks bit 0x40 for field 8; the Builder uses 0x80.
        return ((this.bitField0_ & 0x00000040) != 0);
    }

    /**
     * <pre>
     *     邀请消息的 extra 信息
     * </pre>
     *
     * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
     *
     * @return The inviteMessage.
     */
    @Override
    public InviteMessageInfo getInviteMessage() {
        return this.inviteMessage_ == null ? InviteMessageInfo.getDefaultInstance() : this.inviteMessage_;
    }

    /**
     * <pre>
     *     邀请消息的 extra 信息
     * </pre>
     *
     * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
     */
    @Override
    public InviteMessageInfoOrBuilder getInviteMessageOrBuilder() {
        return this.inviteMessage_ == null ? InviteMessageInfo.getDefaultInstance() : this.inviteMessage_;
    }

    public static final int TOPICLIST_FIELD_NUMBER = 9;
    private LazyStringList topicList_;

    /**
     * <pre>
     *     topic 信息
     * </pre>
     *
     * <code>repeated string topicList = 9;</code>
     *
     * @return A list containing the topicList.
     */
    @Override
    public ProtocolStringList
    getTopicListList() {
        // Returns the stored list itself, which after parsing or building is a read-only view or
        // the shared empty list.
        return this.topicList_;
    }

    /**
     * <pre>
     *     topic 信息
     * </pre>
     *
     * <code>repeated string topicList = 9;</code>
     *
     * @return The count of topicList.
     */
    @Override
    public int getTopicListCount() {
        return this.topicList_.size();
    }

    /**
     * <pre>
     *     topic 信息
     * </pre>
     *
     * <code>repeated string topicList = 9;</code>
     *
     * @param index The index of the element to return.
     * @return The topicList at the given index.
     */
    @Override
    public String getTopicList(int index) {
        // Elements may be held as String or as ByteString; get returns the String form, converting
        // a byte entry as needed.
        return this.topicList_.get(index);
    }

    /**
     * <pre>
     *     topic 信息
     * </pre>
     *
     * <code>repeated string topicList = 9;</code>
     *
     * @param index The index of the value to return.
     * @return The bytes of the topicList at the given index.
     */
    @Override
    public ByteString
    getTopicListBytes(int index) {
        // Returns the UTF-8 bytes of the element at index, converting a String entry as needed.
        return this.topicList_.getByteString(index);
    }

    public static final int REPLYROOTMESSAGEID_FIELD_NUMBER = 10;
    private long replyRootMessageId_;

    /**
     * <pre>
     *     回复类型的消息，回复 ID 链的根 ID
     * </pre>
     *
     * <code>optional int64 replyRootMessageId = 10;</code>
     *
     * @return Whether the replyRootMessageId field is set.
     */
    @Override
    public boolean hasReplyRootMessageId() {
        // Checks bit 0x80 for field 10; the Builder keeps this field at 0x200.
        return ((this.bitField0_ & 0x00000080) != 0);
    }

    /**
     * <pre>
     *     回复类型的消息，回复 ID 链的根 ID
     * </pre>
     *
     * <code>optional int64 replyRootMessageId = 10;</code>
     *
     * @return The replyRootMessageId.
     */
    @Override
    public long getReplyRootMessageId() {
        return this.replyRootMessageId_;
    }

    public static final int REPLYMESSAGID_FIELD_NUMBER = 11;
    private long replyMessagId_;

    /**
     * <code>optional int64 replyMessagId = 11;</code>
     *
     * @return Whether the replyMessagId field is set.
     */
    @Override
    public boolean hasReplyMessagId() {
        // Checks bit 0x100 for field 11; the Builder keeps this field at 0x400.
        return ((this.bitField0_ & 0x00000100) != 0);
    }

    /**
     * <code>optional int64 replyMessagId = 11;</code>
     *
     * @return The replyMessagId.
     */
    @Override
    public long getReplyMessagId() {
        return this.replyMessagId_;
    }

    public static final int VOTEID_FIELD_NUMBER = 12;
    /**
     * Holds either a String or a ByteString with the same text. The two getters convert between
     * the forms and cache the result; volatile makes the cached form visible across threads, and
     * both possible values are equivalent, so a race only costs a repeated conversion.
     */
    private volatile Object voteId_;

    /**
     * <code>optional string voteId = 12;</code>
     *
     * @return Whether the voteId field is set.
     */
    @Override
    public boolean hasVoteId() {
        // Checks bit 0x200 for field 12. An empty string set explicitly is distinguishable from
        // unset only through this bit.
        return ((this.bitField0_ & 0x00000200) != 0);
    }

    /**
     * <code>optional string voteId = 12;</code>
     *
     * @return The voteId.
     */
    @Override
    public String getVoteId() {
        // If the cache holds bytes, they are decoded once and the String replaces them. For
        // example, after getVoteIdBytes has cached a ByteString, the next getVoteId decodes it and
        // stores the String back, so the cache can alternate between forms.
        Object ref = this.voteId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            this.voteId_ = s;
            return s;
        }
    }

    /**
     * <code>optional string voteId = 12;</code>
     *
     * @return The bytes for voteId.
     */
    @Override
    public ByteString
    getVoteIdBytes() {
        // Encodes a cached String as UTF-8 bytes and keeps the bytes, which writeTo and
        // computeStringSize can then use without encoding again.
        Object ref = this.voteId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            this.voteId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public static final int ORIGINSENDER_FIELD_NUMBER = 13;
    private long originSender_;

    /**
     * <code>optional int64 originSender = 13;</code>
     *
     * @return Whether the originSender field is set.
     */
    @Override
    public boolean hasOriginSender() {
        // Checks bit 0x400 for field 13; the Builder keeps this field at 0x1000.
        return ((this.bitField0_ & 0x00000400) != 0);
    }

    /**
     * <code>optional int64 originSender = 13;</code>
     *
     * @return The originSender.
     */
    @Override
    public long getOriginSender() {
        return this.originSender_;
    }

    public static final int MERGEFORWARD_FIELD_NUMBER = 14;
    private MergeForwardInfo mergeForward_;

    /**
     * <pre>
     *     合并转发消息的信息
     * </pre>
     *
     * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
     *
     * @return Whether the mergeForward field is set.
     */
    @Override
    public boolean hasMergeForward() {
        // Checks bit 0x800 for field 14; the Builder keeps this field at 0x2000.
        return ((this.bitField0_ & 0x00000800) != 0);
    }

    /**
     * <pre>
     *     合并转发消息的信息
     * </pre>
     *
     * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
     *
     * @return The mergeForward.
     */
    @Override
    public MergeForwardInfo getMergeForward() {
        return this.mergeForward_ == null ? MergeForwardInfo.getDefaultInstance() : this.mergeForward_;
    }

    /**
     * <pre>
     *     合并转发消息的信息
     * </pre>
     *
     * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
     */
    @Override
    public MergeForwardInfoOrBuilder getMergeForwardOrBuilder() {
        return this.mergeForward_ == null ? MergeForwardInfo.getDefaultInstance() : this.mergeForward_;
    }

    /**
     * Caches the result of isInitialized: -1 means not yet checked, 0 means false, 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // No field here is declared required, so the first check stores 1 and every later call
        // returns true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order. Each singular field is written only
        // when its presence bit is set, so an explicitly set zero or empty value is still emitted.
        if (((this.bitField0_ & 0x00000001) != 0)) {
            output.writeInt32(1, this.fromServerId_);
        }
        if (((this.bitField0_ & 0x00000002) != 0)) {
            output.writeMessage(2, getVoiceExtraInfo());
        }
        if (((this.bitField0_ & 0x00000004) != 0)) {
            output.writeMessage(3, getPhotoExtraInfo());
        }
        // Each element goes out as its own field-4 entry with tag and length, in list order.
        for (int i = 0; i < this.atUsers_.size(); i++) {
            output.writeMessage(4, this.atUsers_.get(i));
        }
        if (((this.bitField0_ & 0x00000008) != 0)) {
            output.writeMessage(5, getTitleInfo());
        }
        if (((this.bitField0_ & 0x00000010) != 0)) {
            output.writeMessage(6, getEndTimeInfo());
        }
        if (((this.bitField0_ & 0x00000020) != 0)) {
            output.writeMessage(7, getContentInfo());
        }
        if (((this.bitField0_ & 0x00000040) != 0)) {
            output.writeMessage(8, getInviteMessage());
        }
        for (int i = 0; i < this.topicList_.size(); i++) {
            // getRaw yields whichever form is stored, String or ByteString, and writeString
            // accepts both, so nothing is converted just to write it.
            GeneratedMessageV3.writeString(output, 9, this.topicList_.getRaw(i));
        }
        if (((this.bitField0_ & 0x00000080) != 0)) {
            output.writeInt64(10, this.replyRootMessageId_);
        }
        if (((this.bitField0_ & 0x00000100) != 0)) {
            output.writeInt64(11, this.replyMessagId_);
        }
        if (((this.bitField0_ & 0x00000200) != 0)) {
            GeneratedMessageV3.writeString(output, 12, this.voteId_);
        }
        if (((this.bitField0_ & 0x00000400) != 0)) {
            output.writeInt64(13, this.originSender_);
        }
        if (((this.bitField0_ & 0x00000800) != 0)) {
            output.writeMessage(14, getMergeForward());
        }
        // Unknown fields are appended after all known fields, so their original position in the
        // input is not kept, but their content is.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. Because the fields never change after construction, the first
        // computed size stays valid for every later call.
        int size = this.memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (((this.bitField0_ & 0x00000001) != 0)) {
            size += CodedOutputStream
                    .computeInt32Size(1, this.fromServerId_);
        }
        if (((this.bitField0_ & 0x00000002) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(2, getVoiceExtraInfo());
        }
        if (((this.bitField0_ & 0x00000004) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(3, getPhotoExtraInfo());
        }
        for (int i = 0; i < this.atUsers_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(4, this.atUsers_.get(i));
        }
        if (((this.bitField0_ & 0x00000008) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(5, getTitleInfo());
        }
        if (((this.bitField0_ & 0x00000010) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(6, getEndTimeInfo());
        }
        if (((this.bitField0_ & 0x00000020) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(7, getContentInfo());
        }
        if (((this.bitField0_ & 0x00000040) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(8, getInviteMessage());
        }
        {
            // Each topic costs its varint length prefix plus its UTF-8 bytes, and each element
            // also has one tag byte, because tag 74 fits in a single varint byte. For example,
            // topics "a" and "bc" give dataSize (1+1)+(1+2)=5, plus 2 tag bytes, for 7 in total.
            int dataSize = 0;
            for (int i = 0; i < this.topicList_.size(); i++) {
                dataSize += computeStringSizeNoTag(this.topicList_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getTopicListList().size();
        }
        if (((this.bitField0_ & 0x00000080) != 0)) {
            size += CodedOutputStream
                    .computeInt64Size(10, this.replyRootMessageId_);
        }
        if (((this.bitField0_ & 0x00000100) != 0)) {
            size += CodedOutputStream
                    .computeInt64Size(11, this.replyMessagId_);
        }
        if (((this.bitField0_ & 0x00000200) != 0)) {
            // computeStringSize accepts either stored form of voteId_ and counts the tag, the
            // length prefix and the UTF-8 bytes.
            size += GeneratedMessageV3.computeStringSize(12, this.voteId_);
        }
        if (((this.bitField0_ & 0x00000400) != 0)) {
            size += CodedOutputStream
                    .computeInt64Size(13, this.originSender_);
        }
        if (((this.bitField0_ & 0x00000800) != 0)) {
            size += CodedOutputStream
                    .computeMessageSize(14, getMergeForward());
        }
        // Unknown fields count toward the size, matching what writeTo emits.
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of any other class are handed to the superclass comparison instead of being
        // rejected outright.
        if (!(obj instanceof MessageExtraInfo)) {
            return super.equals(obj);
        }
        MessageExtraInfo other = (MessageExtraInfo) obj;

        // Presence is compared before values, so a message with fromServerId unset and one with it
        // explicitly set to 0 are unequal, even though both getters return 0.
        if (hasFromServerId() != other.hasFromServerId()) return false;
        if (hasFromServerId()) {
            if (getFromServerId()
                    != other.getFromServerId()) return false;
        }
        if (hasVoiceExtraInfo() != other.hasVoiceExtraInfo()) return false;
        if (hasVoiceExtraInfo()) {
            if (!getVoiceExtraInfo()
                    .equals(other.getVoiceExtraInfo())) return false;
        }
        if (hasPhotoExtraInfo() != other.hasPhotoExtraInfo()) return false;
        if (hasPhotoExtraInfo()) {
            if (!getPhotoExtraInfo()
                    .equals(other.getPhotoExtraInfo())) return false;
        }
        // Repeated fields are compared with List.equals, so element order and duplicates matter:
        // [a, b] does not equal [b, a].
        if (!getAtUsersList()
                .equals(other.getAtUsersList())) return false;
        if (hasTitleInfo() != other.hasTitleInfo()) return false;
        if (hasTitleInfo()) {
            if (!getTitleInfo()
                    .equals(other.getTitleInfo())) return false;
        }
        if (hasEndTimeInfo() != other.hasEndTimeInfo()) return false;
        if (hasEndTimeInfo()) {
            if (!getEndTimeInfo()
                    .equals(other.getEndTimeInfo())) return false;
        }
        if (hasContentInfo() != other.hasContentInfo()) return false;
        if (hasContentInfo()) {
            if (!getContentInfo()
                    .equals(other.getContentInfo())) return false;
        }
        if (hasInviteMessage() != other.hasInviteMessage()) return false;
        if (hasInviteMessage()) {
            if (!getInviteMessage()
                    .equals(other.getInviteMessage())) return false;
        }
        if (!getTopicListList()
                .equals(other.getTopicListList())) return false;
        if (hasReplyRootMessageId() != other.hasReplyRootMessageId()) return false;
        if (hasReplyRootMessageId()) {
            if (getReplyRootMessageId()
                    != other.getReplyRootMessageId()) return false;
        }
        if (hasReplyMessagId() != other.hasReplyMessagId()) return false;
        if (hasReplyMessagId()) {
            if (getReplyMessagId()
                    != other.getReplyMessagId()) return false;
        }
        if (hasVoteId() != other.hasVoteId()) return false;
        if (hasVoteId()) {
            if (!getVoteId()
                    .equals(other.getVoteId())) return false;
        }
        if (hasOriginSender() != other.hasOriginSender()) return false;
        if (hasOriginSender()) {
            if (getOriginSender()
                    != other.getOriginSender()) return false;
        }
        if (hasMergeForward() != other.hasMergeForward()) return false;
        if (hasMergeForward()) {
            if (!getMergeForward()
                    .equals(other.getMergeForward())) return false;
        }
        // Messages that differ only in preserved unknown fields are also unequal.
        if (!this.unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // A cached value of 0 means "not yet computed". A hash that truly comes out as 0 is
        // therefore recomputed on every call, which is harmless because the result is the same.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        // Starts from 41 and mixes in the descriptor, then for each present field folds in 37·hash
        // + fieldNumber and then 53·hash + valueHash. Mixing in the field number keeps equal
        // values in different fields from hashing alike, and int overflow simply wraps.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasFromServerId()) {
            hash = (37 * hash) + FROMSERVERID_FIELD_NUMBER;
            hash = (53 * hash) + getFromServerId();
        }
        if (hasVoiceExtraInfo()) {
            hash = (37 * hash) + VOICEEXTRAINFO_FIELD_NUMBER;
            hash = (53 * hash) + getVoiceExtraInfo().hashCode();
        }
        if (hasPhotoExtraInfo()) {
            hash = (37 * hash) + PHOTOEXTRAINFO_FIELD_NUMBER;
            hash = (53 * hash) + getPhotoExtraInfo().hashCode();
        }
        // Repeated fields count only when non-empty, matching equals, where two empty lists
        // compare equal.
        if (getAtUsersCount() > 0) {
            hash = (37 * hash) + ATUSERS_FIELD_NUMBER;
            hash = (53 * hash) + getAtUsersList().hashCode();
        }
        if (hasTitleInfo()) {
            hash = (37 * hash) + TITLEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getTitleInfo().hashCode();
        }
        if (hasEndTimeInfo()) {
            hash = (37 * hash) + ENDTIMEINFO_FIELD_NUMBER;
            hash = (53 * hash) + getEndTimeInfo().hashCode();
        }
        if (hasContentInfo()) {
            hash = (37 * hash) + CONTENTINFO_FIELD_NUMBER;
            hash = (53 * hash) + getContentInfo().hashCode();
        }
        if (hasInviteMessage()) {
            hash = (37 * hash) + INVITEMESSAGE_FIELD_NUMBER;
            hash = (53 * hash) + getInviteMessage().hashCode();
        }
        if (getTopicListCount() > 0) {
            hash = (37 * hash) + TOPICLIST_FIELD_NUMBER;
            hash = (53 * hash) + getTopicListList().hashCode();
        }
        if (hasReplyRootMessageId()) {
            hash = (37 * hash) + REPLYROOTMESSAGEID_FIELD_NUMBER;
            // Internal.hashLong folds the 64-bit value into an int by XOR-ing its high and low
            // halves.
            hash = (53 * hash) + Internal.hashLong(
                    getReplyRootMessageId());
        }
        if (hasReplyMessagId()) {
            hash = (37 * hash) + REPLYMESSAGID_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getReplyMessagId());
        }
        if (hasVoteId()) {
            hash = (37 * hash) + VOTEID_FIELD_NUMBER;
            hash = (53 * hash) + getVoteId().hashCode();
        }
        if (hasOriginSender()) {
            hash = (37 * hash) + ORIGINSENDER_FIELD_NUMBER;
            hash = (53 * hash) + Internal.hashLong(
                    getOriginSender());
        }
        if (hasMergeForward()) {
            hash = (37 * hash) + MERGEFORWARD_FIELD_NUMBER;
            hash = (53 * hash) + getMergeForward().hashCode();
        }
        // Unknown fields are mixed in last with multiplier 29, consistent with equals comparing
        // them.
        hash = (29 * hash) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    public static MessageExtraInfo parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // Every byte-based overload funnels into PARSER, which runs the stream constructor and
        // throws InvalidProtocolBufferException on malformed input. The whole buffer is read as
        // one message.
        return PARSER.parseFrom(data);
    }

    public static MessageExtraInfo parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageExtraInfo parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageExtraInfo parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageExtraInfo parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static MessageExtraInfo parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageExtraInfo parseFrom(InputStream input)
            throws IOException {
        // The InputStream and CodedInputStream overloads read to end of input and surface the
        // underlying IOException rather than a wrapped one.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MessageExtraInfo parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageExtraInfo parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and then exactly that many bytes, so several messages
        // can follow one another in one stream. It returns null when the stream is already at its
        // end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static MessageExtraInfo parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageExtraInfo parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static MessageExtraInfo parseFrom(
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
        // The default instance's toBuilder takes the short path and returns a bare Builder with
        // nothing to copy.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(MessageExtraInfo prototype) {
        // Only fields set in prototype are carried over: scalars and strings are copied, nested
        // messages are merged and lists appended.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Merging the default instance would copy nothing, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A Builder given a parent reports its changes upward through onChanged. This is used when
        // this message is being edited as a field inside another message's builder.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code com.alritra.chat.protobuf.extra.MessageExtraInfo}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            MessageExtraInfoOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return Extra.internal_static_protobuf_MessageExtraInfo_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return Extra.internal_static_protobuf_MessageExtraInfo_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            MessageExtraInfo.class, Builder.class);
        }

        // Construct using com.alritra.chat.protobuf.extra.MessageExtraInfo.newBuilder()
        private Builder() {
            // Field builders are normally created lazily on first use; this may create them up
            // front.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the runtime's alwaysUseFieldBuilders flag is set, every nested-message and
            // repeated-message field switches to its field builder immediately.
            if (MessageExtraInfo.alwaysUseFieldBuilders) {
                getVoiceExtraInfoFieldBuilder();
                getPhotoExtraInfoFieldBuilder();
                getAtUsersFieldBuilder();
                getTitleInfoFieldBuilder();
                getEndTimeInfoFieldBuilder();
                getContentInfoFieldBuilder();
                getInviteMessageFieldBuilder();
                getMergeForwardFieldBuilder();
            }
        }

        /**
         * Resets every field to its default and clears its bit in the Builder layout. For a nested
         * field whose field builder already exists, that builder is cleared rather than dropped,
         * so child builders already handed out stay attached.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.fromServerId_ = 0;
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            if (this.voiceExtraInfoBuilder_ == null) {
                this.voiceExtraInfo_ = null;
            } else {
                this.voiceExtraInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            if (this.photoExtraInfoBuilder_ == null) {
                this.photoExtraInfo_ = null;
            } else {
                this.photoExtraInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            // Without a field builder, the list goes back to the shared empty list and bit 0x08 is
            // cleared, so the next add makes a private copy first.
            if (this.atUsersBuilder_ == null) {
                this.atUsers_ = Collections.emptyList();
                this.bitField0_ = (this.bitField0_ & ~0x00000008);
            } else {
                this.atUsersBuilder_.clear();
            }
            if (this.titleInfoBuilder_ == null) {
                this.titleInfo_ = null;
            } else {
                this.titleInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000010);
            if (this.endTimeInfoBuilder_ == null) {
                this.endTimeInfo_ = null;
            } else {
                this.endTimeInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000020);
            if (this.contentInfoBuilder_ == null) {
                this.contentInfo_ = null;
            } else {
                this.contentInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000040);
            if (this.inviteMessageBuilder_ == null) {
                this.inviteMessage_ = null;
            } else {
                this.inviteMessageBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000080);
            // Returns to the shared empty list and clears bit 0x100, so the next add copies before
            // writing and never touches the shared instance.
            this.topicList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ = (this.bitField0_ & ~0x00000100);
            this.replyRootMessageId_ = 0L;
            this.bitField0_ = (this.bitField0_ & ~0x00000200);
            this.replyMessagId_ = 0L;
            this.bitField0_ = (this.bitField0_ & ~0x00000400);
            this.voteId_ = "";
            this.bitField0_ = (this.bitField0_ & ~0x00000800);
            this.originSender_ = 0L;
            this.bitField0_ = (this.bitField0_ & ~0x00001000);
            if (this.mergeForwardBuilder_ == null) {
                this.mergeForward_ = null;
            } else {
                this.mergeForwardBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00002000);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return Extra.internal_static_protobuf_MessageExtraInfo_descriptor;
        }

        @Override
        public MessageExtraInfo getDefaultInstanceForType() {
            return MessageExtraInfo.getDefaultInstance();
        }

        @Override
        public MessageExtraInfo build() {
            // isInitialized always holds here, so build never throws and behaves like
            // buildPartial.
            MessageExtraInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public MessageExtraInfo buildPartial() {
            // Copies each set field into the new message and translates bits from the Builder
            // layout to the message layout. For example, Builder bits 0x10 (field 5) and 0x200
            // (field 10) become message bits 0x08 and 0x80, so to_bitField0_ = 0x88.
            MessageExtraInfo result = new MessageExtraInfo(this);
            int from_bitField0_ = this.bitField0_;
            int to_bitField0_ = 0;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.fromServerId_ = this.fromServerId_;
                to_bitField0_ |= 0x00000001;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Takes the plain stored value unless a field builder has taken over, in which
                // case that builder produces the value.
                if (this.voiceExtraInfoBuilder_ == null) {
                    result.voiceExtraInfo_ = this.voiceExtraInfo_;
                } else {
                    result.voiceExtraInfo_ = this.voiceExtraInfoBuilder_.build();
                }
                to_bitField0_ |= 0x00000002;
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                if (this.photoExtraInfoBuilder_ == null) {
                    result.photoExtraInfo_ = this.photoExtraInfo_;
                } else {
                    result.photoExtraInfo_ = this.photoExtraInfoBuilder_.build();
                }
                to_bitField0_ |= 0x00000004;
            }
            // A privately owned list is made read-only and its ownership bit cleared, so the
            // message and the Builder share one list. Any later edit through the Builder copies it
            // first in ensureAtUsersIsMutable, which leaves the built message untouched.
            if (this.atUsersBuilder_ == null) {
                if (((this.bitField0_ & 0x00000008) != 0)) {
                    this.atUsers_ = Collections.unmodifiableList(this.atUsers_);
                    this.bitField0_ = (this.bitField0_ & ~0x00000008);
                }
                result.atUsers_ = this.atUsers_;
            } else {
                result.atUsers_ = this.atUsersBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                if (this.titleInfoBuilder_ == null) {
                    result.titleInfo_ = this.titleInfo_;
                } else {
                    result.titleInfo_ = this.titleInfoBuilder_.build();
                }
                to_bitField0_ |= 0x00000008;
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                if (this.endTimeInfoBuilder_ == null) {
                    result.endTimeInfo_ = this.endTimeInfo_;
                } else {
                    result.endTimeInfo_ = this.endTimeInfoBuilder_.build();
                }
                to_bitField0_ |= 0x00000010;
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                if (this.contentInfoBuilder_ == null) {
                    result.contentInfo_ = this.contentInfo_;
                } else {
                    result.contentInfo_ = this.contentInfoBuilder_.build();
                }
                to_bitField0_ |= 0x00000020;
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                if (this.inviteMessageBuilder_ == null) {
                    result.inviteMessage_ = this.inviteMessage_;
                } else {
                    result.inviteMessage_ = this.inviteMessageBuilder_.build();
                }
                to_bitField0_ |= 0x00000040;
            }
            // Same sharing scheme for topicList: the list is frozen as a read-only view, and the
            // next Builder edit copies it.
            if (((this.bitField0_ & 0x00000100) != 0)) {
                this.topicList_ = this.topicList_.getUnmodifiableView();
                this.bitField0_ = (this.bitField0_ & ~0x00000100);
            }
            result.topicList_ = this.topicList_;
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.replyRootMessageId_ = this.replyRootMessageId_;
                to_bitField0_ |= 0x00000080;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.replyMessagId_ = this.replyMessagId_;
                to_bitField0_ |= 0x00000100;
            }
            // The presence bit follows Builder bit 0x800, but voteId_ is copied either way. When
            // unset it still holds "" or whatever value clearVoteId restored, so the message's
            // getter returns that value.
            if (((from_bitField0_ & 0x00000800) != 0)) {
                to_bitField0_ |= 0x00000200;
            }
            result.voteId_ = this.voteId_;
            if (((from_bitField0_ & 0x00001000) != 0)) {
                result.originSender_ = this.originSender_;
                to_bitField0_ |= 0x00000400;
            }
            if (((from_bitField0_ & 0x00002000) != 0)) {
                if (this.mergeForwardBuilder_ == null) {
                    result.mergeForward_ = this.mergeForward_;
                } else {
                    result.mergeForward_ = this.mergeForwardBuilder_.build();
                }
                to_bitField0_ |= 0x00000800;
            }
            // Only fields whose Builder bit was set end up marked present in the result.
            result.bitField0_ = to_bitField0_;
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
            // A MessageExtraInfo uses the typed merge below. Any other Message goes through the
            // superclass's descriptor-driven merge.
            if (other instanceof MessageExtraInfo) {
                return mergeFrom((MessageExtraInfo) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(MessageExtraInfo other) {
            // The shared default instance has no fields set, so merging it is a no-op.
            if (other == MessageExtraInfo.getDefaultInstance()) return this;
            // Scalar fields that are present in other overwrite this Builder's values. Nested
            // messages merge recursively, lists append, and fields absent from other leave this
            // Builder's values as they are.
            if (other.hasFromServerId()) {
                setFromServerId(other.getFromServerId());
            }
            if (other.hasVoiceExtraInfo()) {
                mergeVoiceExtraInfo(other.getVoiceExtraInfo());
            }
            if (other.hasPhotoExtraInfo()) {
                mergePhotoExtraInfo(other.getPhotoExtraInfo());
            }
            // Without a field builder: if this list is empty, other's read-only list is adopted
            // directly and the ownership bit cleared, so no copy is made until the next edit.
            // Otherwise the lists are appended, so [a] merged with [b, c] gives [a, b, c].
            if (this.atUsersBuilder_ == null) {
                if (!other.atUsers_.isEmpty()) {
                    if (this.atUsers_.isEmpty()) {
                        this.atUsers_ = other.atUsers_;
                        this.bitField0_ = (this.bitField0_ & ~0x00000008);
                    } else {
                        ensureAtUsersIsMutable();
                        this.atUsers_.addAll(other.atUsers_);
                    }
                    onChanged();
                }
            } else {
                // With a field builder that is empty, the builder is disposed and other's list
                // adopted as above. A new field builder is created only if alwaysUseFieldBuilders
                // is set; otherwise other's messages are appended to the existing builder.
                if (!other.atUsers_.isEmpty()) {
                    if (this.atUsersBuilder_.isEmpty()) {
                        this.atUsersBuilder_.dispose();
                        this.atUsersBuilder_ = null;
                        this.atUsers_ = other.atUsers_;
                        this.bitField0_ = (this.bitField0_ & ~0x00000008);
                        this.atUsersBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders
                                        ? getAtUsersFieldBuilder() : null;
                    } else {
                        this.atUsersBuilder_.addAllMessages(other.atUsers_);
                    }
                }
            }
            if (other.hasTitleInfo()) {
                mergeTitleInfo(other.getTitleInfo());
            }
            if (other.hasEndTimeInfo()) {
                mergeEndTimeInfo(other.getEndTimeInfo());
            }
            if (other.hasContentInfo()) {
                mergeContentInfo(other.getContentInfo());
            }
            if (other.hasInviteMessage()) {
                mergeInviteMessage(other.getInviteMessage());
            }
            // Topics use the same rule: adopt other's list when this one is empty, otherwise
            // append, with duplicates kept.
            if (!other.topicList_.isEmpty()) {
                if (this.topicList_.isEmpty()) {
                    this.topicList_ = other.topicList_;
                    this.bitField0_ = (this.bitField0_ & ~0x00000100);
                } else {
                    ensureTopicListIsMutable();
                    this.topicList_.addAll(other.topicList_);
                }
                onChanged();
            }
            if (other.hasReplyRootMessageId()) {
                setReplyRootMessageId(other.getReplyRootMessageId());
            }
            if (other.hasReplyMessagId()) {
                setReplyMessagId(other.getReplyMessagId());
            }
            // The raw stored form, String or ByteString, is copied without conversion; onChanged
            // notifies any parent.
            if (other.hasVoteId()) {
                this.bitField0_ |= 0x00000800;
                this.voteId_ = other.voteId_;
                onChanged();
            }
            if (other.hasOriginSender()) {
                setOriginSender(other.getOriginSender());
            }
            if (other.hasMergeForward()) {
                mergeMergeForward(other.getMergeForward());
            }
            // Unknown fields from other are merged into this Builder's set.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a Builder is always buildable.
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            MessageExtraInfo parsedMessage = null;
            try {
                // Whatever was parsed before a failure is still merged in the finally block, then
                // the exception is rethrown. Callers can therefore see a partially updated
                // Builder, and unwrapIOException rethrows an underlying IOException as itself.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (MessageExtraInfo) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Builder-layout bits: 0x1 field 1, 0x2 field 2, 0x4 field 3, 0x8 atUsers privately owned,
         * 0x10 field 5, 0x20 field 6, 0x40 field 7, 0x80 field 8, 0x100 topicList privately owned,
         * 0x200 field 10, 0x400 field 11, 0x800 field 12, 0x1000 field 13, 0x2000 field 14.
         */
        private int bitField0_;

        private int fromServerId_;

        /**
         * <code>optional int32 fromServerId = 1;</code>
         *
         * @return Whether the fromServerId field is set.
         */
        @Override
        public boolean hasFromServerId() {
            return ((this.bitField0_ & 0x00000001) != 0);
        }

        /**
         * <code>optional int32 fromServerId = 1;</code>
         *
         * @return The fromServerId.
         */
        @Override
        public int getFromServerId() {
            return this.fromServerId_;
        }

        /**
         * <code>optional int32 fromServerId = 1;</code>
         *
         * @param value The fromServerId to set.
         * @return This builder for chaining.
         */
        public Builder setFromServerId(int value) {

            // Any int is accepted, including 0, and the presence bit is set regardless; onChanged
            // tells a parent builder that this Builder changed.
            this.fromServerId_ = value;
            this.bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>optional int32 fromServerId = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearFromServerId() {
            // Clears both presence and value, so a later build omits field 1 from the output.
            this.bitField0_ = (this.bitField0_ & ~0x00000001);
            this.fromServerId_ = 0;
            onChanged();
            return this;
        }

        private ExtraVoiceMessageInfo voiceExtraInfo_;
        /**
         * Field 2 has two storage modes. The plain value is used until
         * getVoiceExtraInfoFieldBuilder first runs; after that the SingleFieldBuilderV3 owns the
         * value and voiceExtraInfo_ stays null. Every accessor checks which mode is active.
         */
        private SingleFieldBuilderV3<
                ExtraVoiceMessageInfo, ExtraVoiceMessageInfo.Builder, ExtraVoiceMessageInfoOrBuilder>
                voiceExtraInfoBuilder_;

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         *
         * @return Whether the voiceExtraInfo field is set.
         */
        @Override
        public boolean hasVoiceExtraInfo() {
            return ((this.bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         *
         * @return The voiceExtraInfo.
         */
        @Override
        public ExtraVoiceMessageInfo getVoiceExtraInfo() {
            // Returns the default instance when nothing is set, never null.
            if (this.voiceExtraInfoBuilder_ == null) {
                return this.voiceExtraInfo_ == null ? ExtraVoiceMessageInfo.getDefaultInstance() : this.voiceExtraInfo_;
            } else {
                return this.voiceExtraInfoBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         */
        public Builder setVoiceExtraInfo(ExtraVoiceMessageInfo value) {
            if (this.voiceExtraInfoBuilder_ == null) {
                // In plain mode a null value is rejected here before anything changes.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.voiceExtraInfo_ = value;
                onChanged();
            } else {
                this.voiceExtraInfoBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         */
        public Builder setVoiceExtraInfo(
                ExtraVoiceMessageInfo.Builder builderForValue) {
            if (this.voiceExtraInfoBuilder_ == null) {
                // Stores a snapshot built from builderForValue; later changes to that builder do
                // not reach this field.
                this.voiceExtraInfo_ = builderForValue.build();
                onChanged();
            } else {
                this.voiceExtraInfoBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         */
        public Builder mergeVoiceExtraInfo(ExtraVoiceMessageInfo value) {
            if (this.voiceExtraInfoBuilder_ == null) {
                // Merges only into an existing, non-default value. Otherwise value is taken as is.
                // For example, an existing message with one subfield set, merged with a value
                // carrying another subfield, yields both subfields, and subfields set in value
                // overwrite existing ones.
                if (((this.bitField0_ & 0x00000002) != 0)
                        && this.voiceExtraInfo_ != null
                        && this.voiceExtraInfo_ != ExtraVoiceMessageInfo.getDefaultInstance()) {
                    this.voiceExtraInfo_ =
                            ExtraVoiceMessageInfo.newBuilder(this.voiceExtraInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.voiceExtraInfo_ = value;
                }
                onChanged();
            } else {
                this.voiceExtraInfoBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000002;
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         */
        public Builder clearVoiceExtraInfo() {
            // In builder mode the field builder is cleared rather than dropped, so its own
            // builders already handed out stay valid.
            if (this.voiceExtraInfoBuilder_ == null) {
                this.voiceExtraInfo_ = null;
                onChanged();
            } else {
                this.voiceExtraInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000002);
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         */
        public ExtraVoiceMessageInfo.Builder getVoiceExtraInfoBuilder() {
            // Marks field 2 as present even if the caller never changes the returned builder, so
            // the built message then carries a possibly empty sub-message that is still
            // serialized.
            this.bitField0_ |= 0x00000002;
            onChanged();
            return getVoiceExtraInfoFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         */
        @Override
        public ExtraVoiceMessageInfoOrBuilder getVoiceExtraInfoOrBuilder() {
            // Returns a live view in builder mode, so it reflects later edits made through the
            // sub-builder.
            if (this.voiceExtraInfoBuilder_ != null) {
                return this.voiceExtraInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.voiceExtraInfo_ == null ?
                        ExtraVoiceMessageInfo.getDefaultInstance() : this.voiceExtraInfo_;
            }
        }

        /**
         * <code>optional .protobuf.ExtraVoiceMessageInfo voiceExtraInfo = 2;</code>
         */
        private SingleFieldBuilderV3<
                ExtraVoiceMessageInfo, ExtraVoiceMessageInfo.Builder, ExtraVoiceMessageInfoOrBuilder>
        getVoiceExtraInfoFieldBuilder() {
            // Seeds the field builder with the current value or the default, wires it to this
            // Builder for change notification, and then nulls the plain field so that only one
            // copy of the value exists.
            if (this.voiceExtraInfoBuilder_ == null) {
                this.voiceExtraInfoBuilder_ = new SingleFieldBuilderV3<>(getVoiceExtraInfo(), getParentForChildren(), isClean());
                this.voiceExtraInfo_ = null;
            }
            return this.voiceExtraInfoBuilder_;
        }

        private ExtraPhotoMessageInfo photoExtraInfo_;
        private SingleFieldBuilderV3<
                ExtraPhotoMessageInfo, ExtraPhotoMessageInfo.Builder, ExtraPhotoMessageInfoOrBuilder>
                photoExtraInfoBuilder_;

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         *
         * @return Whether the photoExtraInfo field is set.
         */
        @Override
        public boolean hasPhotoExtraInfo() {
            return ((this.bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         *
         * @return The photoExtraInfo.
         */
        @Override
        public ExtraPhotoMessageInfo getPhotoExtraInfo() {
            if (this.photoExtraInfoBuilder_ == null) {
                return this.photoExtraInfo_ == null ? ExtraPhotoMessageInfo.getDefaultInstance() : this.photoExtraInfo_;
            } else {
                return this.photoExtraInfoBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         */
        public Builder setPhotoExtraInfo(ExtraPhotoMessageInfo value) {
            // Plain-mode null check for field 3; presence bit 0x04 is set afterwards in both
            // modes.
            if (this.photoExtraInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.photoExtraInfo_ = value;
                onChanged();
            } else {
                this.photoExtraInfoBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         */
        public Builder setPhotoExtraInfo(
                ExtraPhotoMessageInfo.Builder builderForValue) {
            if (this.photoExtraInfoBuilder_ == null) {
                // Field 3 keeps a snapshot of builderForValue's current state.
                this.photoExtraInfo_ = builderForValue.build();
                onChanged();
            } else {
                this.photoExtraInfoBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         */
        public Builder mergePhotoExtraInfo(ExtraPhotoMessageInfo value) {
            if (this.photoExtraInfoBuilder_ == null) {
                // Same merge rule as field 2: existing non-default values are combined, otherwise
                // value replaces the field.
                if (((this.bitField0_ & 0x00000004) != 0)
                        && this.photoExtraInfo_ != null
                        && this.photoExtraInfo_ != ExtraPhotoMessageInfo.getDefaultInstance()) {
                    this.photoExtraInfo_ =
                            ExtraPhotoMessageInfo.newBuilder(this.photoExtraInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.photoExtraInfo_ = value;
                }
                onChanged();
            } else {
                this.photoExtraInfoBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000004;
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         */
        public Builder clearPhotoExtraInfo() {
            if (this.photoExtraInfoBuilder_ == null) {
                this.photoExtraInfo_ = null;
                onChanged();
            } else {
                this.photoExtraInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000004);
            return this;
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         */
        public ExtraPhotoMessageInfo.Builder getPhotoExtraInfoBuilder() {
            // Marks field 3 present and switches it to builder mode before handing out the
            // sub-builder.
            this.bitField0_ |= 0x00000004;
            onChanged();
            return getPhotoExtraInfoFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         */
        @Override
        public ExtraPhotoMessageInfoOrBuilder getPhotoExtraInfoOrBuilder() {
            if (this.photoExtraInfoBuilder_ != null) {
                return this.photoExtraInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.photoExtraInfo_ == null ?
                        ExtraPhotoMessageInfo.getDefaultInstance() : this.photoExtraInfo_;
            }
        }

        /**
         * <code>optional .protobuf.ExtraPhotoMessageInfo photoExtraInfo = 3;</code>
         */
        private SingleFieldBuilderV3<
                ExtraPhotoMessageInfo, ExtraPhotoMessageInfo.Builder, ExtraPhotoMessageInfoOrBuilder>
        getPhotoExtraInfoFieldBuilder() {
            if (this.photoExtraInfoBuilder_ == null) {
                // Moves field 3 into builder mode; photoExtraInfo_ is null from then on.
                this.photoExtraInfoBuilder_ = new SingleFieldBuilderV3<>(getPhotoExtraInfo(), getParentForChildren(), isClean());
                this.photoExtraInfo_ = null;
            }
            return this.photoExtraInfoBuilder_;
        }

        /**
         * Starts as the shared immutable empty list with bit 0x08 clear, meaning this Builder does
         * not own it and must copy it before writing.
         */
        private List<AtUserInfo> atUsers_ =
                Collections.emptyList();

        /**
         * Copy-on-write: the first mutation after construction, adoption or build copies the list
         * into an ArrayList and sets bit 0x08. Later mutations then write in place.
         */
        private void ensureAtUsersIsMutable() {
            if (!((this.bitField0_ & 0x00000008) != 0)) {
                this.atUsers_ = new ArrayList<>(this.atUsers_);
                this.bitField0_ |= 0x00000008;
            }
        }

        /**
         * Created only when element builders are requested or alwaysUseFieldBuilders is set; from
         * then on it replaces atUsers_ as the only store for field 4.
         */
        private RepeatedFieldBuilderV3<
                AtUserInfo, AtUserInfo.Builder, AtUserInfoOrBuilder> atUsersBuilder_;

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        @Override
        public List<AtUserInfo> getAtUsersList() {
            if (this.atUsersBuilder_ == null) {
                // Returns a read-only view of the current list object. It reflects later in-place
                // edits, but not a replacement of atUsers_ by a copy.
                return Collections.unmodifiableList(this.atUsers_);
            } else {
                return this.atUsersBuilder_.getMessageList();
            }
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        @Override
        public int getAtUsersCount() {
            if (this.atUsersBuilder_ == null) {
                // The count comes from whichever store is active, the plain list or the field
                // builder.
                return this.atUsers_.size();
            } else {
                return this.atUsersBuilder_.getCount();
            }
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        @Override
        public AtUserInfo getAtUsers(int index) {
            if (this.atUsersBuilder_ == null) {
                return this.atUsers_.get(index);
            } else {
                return this.atUsersBuilder_.getMessage(index);
            }
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder setAtUsers(
                int index, AtUserInfo value) {
            // A null value is rejected before anything changes. The index must already exist
            // (0..count-1), since List.set does not extend the list.
            if (this.atUsersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAtUsersIsMutable();
                this.atUsers_.set(index, value);
                onChanged();
            } else {
                this.atUsersBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder setAtUsers(
                int index, AtUserInfo.Builder builderForValue) {
            if (this.atUsersBuilder_ == null) {
                ensureAtUsersIsMutable();
                // Stores a snapshot of builderForValue at position index.
                this.atUsers_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.atUsersBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder addAtUsers(AtUserInfo value) {
            // Appends to the end after making the list privately owned; duplicates are allowed.
            if (this.atUsersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAtUsersIsMutable();
                this.atUsers_.add(value);
                onChanged();
            } else {
                this.atUsersBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder addAtUsers(
                int index, AtUserInfo value) {
            // Inserts at index and shifts later elements right. index may equal the count, which
            // appends.
            if (this.atUsersBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAtUsersIsMutable();
                this.atUsers_.add(index, value);
                onChanged();
            } else {
                this.atUsersBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder addAtUsers(
                AtUserInfo.Builder builderForValue) {
            if (this.atUsersBuilder_ == null) {
                ensureAtUsersIsMutable();
                this.atUsers_.add(builderForValue.build());
                onChanged();
            } else {
                this.atUsersBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder addAtUsers(
                int index, AtUserInfo.Builder builderForValue) {
            if (this.atUsersBuilder_ == null) {
                ensureAtUsersIsMutable();
                this.atUsers_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.atUsersBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder addAllAtUsers(
                Iterable<? extends AtUserInfo> values) {
            // Copies the list first if needed, then appends every element of values in iteration
            // order.
            if (this.atUsersBuilder_ == null) {
                ensureAtUsersIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, this.atUsers_);
                onChanged();
            } else {
                this.atUsersBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder clearAtUsers() {
            // In plain mode the list goes back to the shared empty list and ownership is dropped.
            // In builder mode the field builder empties itself.
            if (this.atUsersBuilder_ == null) {
                this.atUsers_ = Collections.emptyList();
                this.bitField0_ = (this.bitField0_ & ~0x00000008);
                onChanged();
            } else {
                this.atUsersBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public Builder removeAtUsers(int index) {
            // Removes the element at index and shifts later ones left; an out-of-range index
            // throws.
            if (this.atUsersBuilder_ == null) {
                ensureAtUsersIsMutable();
                this.atUsers_.remove(index);
                onChanged();
            } else {
                this.atUsersBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public AtUserInfo.Builder getAtUsersBuilder(
                int index) {
            // Forces builder mode for field 4 and returns a live builder for one element; edits to
            // it show up in the next build.
            return getAtUsersFieldBuilder().getBuilder(index);
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        @Override
        public AtUserInfoOrBuilder getAtUsersOrBuilder(
                int index) {
            if (this.atUsersBuilder_ == null) {
                return this.atUsers_.get(index);
            } else {
                return this.atUsersBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        @Override
        public List<? extends AtUserInfoOrBuilder>
        getAtUsersOrBuilderList() {
            if (this.atUsersBuilder_ != null) {
                return this.atUsersBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(this.atUsers_);
            }
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public AtUserInfo.Builder addAtUsersBuilder() {
            // Appends a default element and returns its builder. That element stays in the list
            // even if the caller never sets anything on it.
            return getAtUsersFieldBuilder().addBuilder(
                    AtUserInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public AtUserInfo.Builder addAtUsersBuilder(
                int index) {
            return getAtUsersFieldBuilder().addBuilder(
                    index, AtUserInfo.getDefaultInstance());
        }

        /**
         * <code>repeated .protobuf.AtUserInfo atUsers = 4;</code>
         */
        public List<AtUserInfo.Builder>
        getAtUsersBuilderList() {
            return getAtUsersFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                AtUserInfo, AtUserInfo.Builder, AtUserInfoOrBuilder>
        getAtUsersFieldBuilder() {
            if (this.atUsersBuilder_ == null) {
                // Hands over the current list together with whether this Builder owns it (bit
                // 0x08), so the field builder knows whether it may modify the list in place or
                // must copy it first. atUsers_ is null afterwards.
                this.atUsersBuilder_ = new RepeatedFieldBuilderV3<>(this.atUsers_, ((this.bitField0_ & 0x00000008) != 0), getParentForChildren(), isClean());
                this.atUsers_ = null;
            }
            return this.atUsersBuilder_;
        }

        private TitleInfo titleInfo_;
        private SingleFieldBuilderV3<
                TitleInfo, TitleInfo.Builder, TitleInfoOrBuilder>
                titleInfoBuilder_;

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         *
         * @return Whether the titleInfo field is set.
         */
        @Override
        public boolean hasTitleInfo() {
            // Field 5 sits at bit 0x10 in the Builder but at 0x08 in the message; buildPartial
            // does the translation.
            return ((this.bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         *
         * @return The titleInfo.
         */
        @Override
        public TitleInfo getTitleInfo() {
            if (this.titleInfoBuilder_ == null) {
                return this.titleInfo_ == null ? TitleInfo.getDefaultInstance() : this.titleInfo_;
            } else {
                return this.titleInfoBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         */
        public Builder setTitleInfo(TitleInfo value) {
            // Plain-mode null check for field 5; the presence bit 0x10 is set in both modes.
            if (this.titleInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.titleInfo_ = value;
                onChanged();
            } else {
                this.titleInfoBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000010;
            return this;
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         */
        public Builder setTitleInfo(
                TitleInfo.Builder builderForValue) {
            if (this.titleInfoBuilder_ == null) {
                this.titleInfo_ = builderForValue.build();
                onChanged();
            } else {
                this.titleInfoBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000010;
            return this;
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         */
        public Builder mergeTitleInfo(TitleInfo value) {
            if (this.titleInfoBuilder_ == null) {
                // Merges into an existing non-default TitleInfo; otherwise value replaces it.
                if (((this.bitField0_ & 0x00000010) != 0)
                        && this.titleInfo_ != null
                        && this.titleInfo_ != TitleInfo.getDefaultInstance()) {
                    this.titleInfo_ =
                            TitleInfo.newBuilder(this.titleInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.titleInfo_ = value;
                }
                onChanged();
            } else {
                this.titleInfoBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000010;
            return this;
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         */
        public Builder clearTitleInfo() {
            if (this.titleInfoBuilder_ == null) {
                this.titleInfo_ = null;
                onChanged();
            } else {
                this.titleInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000010);
            return this;
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         */
        public TitleInfo.Builder getTitleInfoBuilder() {
            // Marks field 5 present and switches to builder mode.
            this.bitField0_ |= 0x00000010;
            onChanged();
            return getTitleInfoFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         */
        @Override
        public TitleInfoOrBuilder getTitleInfoOrBuilder() {
            if (this.titleInfoBuilder_ != null) {
                return this.titleInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.titleInfo_ == null ?
                        TitleInfo.getDefaultInstance() : this.titleInfo_;
            }
        }

        /**
         * <code>optional .protobuf.TitleInfo titleInfo = 5;</code>
         */
        private SingleFieldBuilderV3<
                TitleInfo, TitleInfo.Builder, TitleInfoOrBuilder>
        getTitleInfoFieldBuilder() {
            if (this.titleInfoBuilder_ == null) {
                // Moves field 5 into builder mode; titleInfo_ is null from then on.
                this.titleInfoBuilder_ = new SingleFieldBuilderV3<>(getTitleInfo(), getParentForChildren(), isClean());
                this.titleInfo_ = null;
            }
            return this.titleInfoBuilder_;
        }

        private EndTimeInfo endTimeInfo_;
        private SingleFieldBuilderV3<
                EndTimeInfo, EndTimeInfo.Builder, EndTimeInfoOrBuilder>
                endTimeInfoBuilder_;

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         *
         * @return Whether the endTimeInfo field is set.
         */
        @Override
        public boolean hasEndTimeInfo() {
            // Field 6 is Builder bit 0x20; buildPartial maps it to message bit 0x10.
            return ((this.bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         *
         * @return The endTimeInfo.
         */
        @Override
        public EndTimeInfo getEndTimeInfo() {
            if (this.endTimeInfoBuilder_ == null) {
                return this.endTimeInfo_ == null ? EndTimeInfo.getDefaultInstance() : this.endTimeInfo_;
            } else {
                return this.endTimeInfoBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         */
        public Builder setEndTimeInfo(EndTimeInfo value) {
            if (this.endTimeInfoBuilder_ == null) {
                // Plain-mode null check for field 6.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.endTimeInfo_ = value;
                onChanged();
            } else {
                this.endTimeInfoBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         */
        public Builder setEndTimeInfo(
                EndTimeInfo.Builder builderForValue) {
            if (this.endTimeInfoBuilder_ == null) {
                this.endTimeInfo_ = builderForValue.build();
                onChanged();
            } else {
                this.endTimeInfoBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         */
        public Builder mergeEndTimeInfo(EndTimeInfo value) {
            if (this.endTimeInfoBuilder_ == null) {
                // Merges into an existing non-default EndTimeInfo; otherwise value replaces it.
                if (((this.bitField0_ & 0x00000020) != 0)
                        && this.endTimeInfo_ != null
                        && this.endTimeInfo_ != EndTimeInfo.getDefaultInstance()) {
                    this.endTimeInfo_ =
                            EndTimeInfo.newBuilder(this.endTimeInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.endTimeInfo_ = value;
                }
                onChanged();
            } else {
                this.endTimeInfoBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000020;
            return this;
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         */
        public Builder clearEndTimeInfo() {
            if (this.endTimeInfoBuilder_ == null) {
                this.endTimeInfo_ = null;
                onChanged();
            } else {
                this.endTimeInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000020);
            return this;
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         */
        public EndTimeInfo.Builder getEndTimeInfoBuilder() {
            // Marks field 6 present and switches to builder mode.
            this.bitField0_ |= 0x00000020;
            onChanged();
            return getEndTimeInfoFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         */
        @Override
        public EndTimeInfoOrBuilder getEndTimeInfoOrBuilder() {
            if (this.endTimeInfoBuilder_ != null) {
                return this.endTimeInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.endTimeInfo_ == null ?
                        EndTimeInfo.getDefaultInstance() : this.endTimeInfo_;
            }
        }

        /**
         * <code>optional .protobuf.EndTimeInfo endTimeInfo = 6;</code>
         */
        private SingleFieldBuilderV3<
                EndTimeInfo, EndTimeInfo.Builder, EndTimeInfoOrBuilder>
        getEndTimeInfoFieldBuilder() {
            if (this.endTimeInfoBuilder_ == null) {
                this.endTimeInfoBuilder_ = new SingleFieldBuilderV3<>(getEndTimeInfo(), getParentForChildren(), isClean());
                this.endTimeInfo_ = null;
            }
            return this.endTimeInfoBuilder_;
        }

        private ContentInfo contentInfo_;
        private SingleFieldBuilderV3<
                ContentInfo, ContentInfo.Builder, ContentInfoOrBuilder>
                contentInfoBuilder_;

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         *
         * @return Whether the contentInfo field is set.
         */
        @Override
        public boolean hasContentInfo() {
            // Field 7 is Builder bit 0x40; buildPartial maps it to message bit 0x20.
            return ((this.bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         *
         * @return The contentInfo.
         */
        @Override
        public ContentInfo getContentInfo() {
            if (this.contentInfoBuilder_ == null) {
                return this.contentInfo_ == null ? ContentInfo.getDefaultInstance() : this.contentInfo_;
            } else {
                return this.contentInfoBuilder_.getMessage();
            }
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         */
        public Builder setContentInfo(ContentInfo value) {
            if (this.contentInfoBuilder_ == null) {
                // Plain-mode null check for field 7.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.contentInfo_ = value;
                onChanged();
            } else {
                this.contentInfoBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         */
        public Builder setContentInfo(
                ContentInfo.Builder builderForValue) {
            if (this.contentInfoBuilder_ == null) {
                this.contentInfo_ = builderForValue.build();
                onChanged();
            } else {
                this.contentInfoBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         */
        public Builder mergeContentInfo(ContentInfo value) {
            if (this.contentInfoBuilder_ == null) {
                // Merges into an existing non-default ContentInfo; otherwise value replaces it.
                if (((this.bitField0_ & 0x00000040) != 0)
                        && this.contentInfo_ != null
                        && this.contentInfo_ != ContentInfo.getDefaultInstance()) {
                    this.contentInfo_ =
                            ContentInfo.newBuilder(this.contentInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.contentInfo_ = value;
                }
                onChanged();
            } else {
                this.contentInfoBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000040;
            return this;
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         */
        public Builder clearContentInfo() {
            if (this.contentInfoBuilder_ == null) {
                this.contentInfo_ = null;
                onChanged();
            } else {
                this.contentInfoBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000040);
            return this;
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         */
        public ContentInfo.Builder getContentInfoBuilder() {
            // Marks field 7 present and switches to builder mode.
            this.bitField0_ |= 0x00000040;
            onChanged();
            return getContentInfoFieldBuilder().getBuilder();
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         */
        @Override
        public ContentInfoOrBuilder getContentInfoOrBuilder() {
            if (this.contentInfoBuilder_ != null) {
                return this.contentInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.contentInfo_ == null ?
                        ContentInfo.getDefaultInstance() : this.contentInfo_;
            }
        }

        /**
         * <code>optional .protobuf.ContentInfo contentInfo = 7;</code>
         */
        private SingleFieldBuilderV3<
                ContentInfo, ContentInfo.Builder, ContentInfoOrBuilder>
        getContentInfoFieldBuilder() {
            if (this.contentInfoBuilder_ == null) {
                this.contentInfoBuilder_ = new SingleFieldBuilderV3<>(getContentInfo(), getParentForChildren(), isClean());
                this.contentInfo_ = null;
            }
            return this.contentInfoBuilder_;
        }

        private InviteMessageInfo inviteMessage_;
        private SingleFieldBuilderV3<
                InviteMessageInfo, InviteMessageInfo.Builder, InviteMessageInfoOrBuilder>
                inviteMessageBuilder_;

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         *
         * @return Whether the inviteMessage field is set.
         */
        @Override
        public boolean hasInviteMessage() {
            // Field 8 is Builder bit 0x80; buildPartial maps it to message bit 0x40.
            return ((this.bitField0_ & 0x00000080) != 0);
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         *
         * @return The inviteMessage.
         */
        @Override
        public InviteMessageInfo getInviteMessage() {
            if (this.inviteMessageBuilder_ == null) {
                return this.inviteMessage_ == null ? InviteMessageInfo.getDefaultInstance() : this.inviteMessage_;
            } else {
                return this.inviteMessageBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         */
        public Builder setInviteMessage(InviteMessageInfo value) {
            if (this.inviteMessageBuilder_ == null) {
                // Plain-mode null check for field 8.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.inviteMessage_ = value;
                onChanged();
            } else {
                this.inviteMessageBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         */
        public Builder setInviteMessage(
                InviteMessageInfo.Builder builderForValue) {
            if (this.inviteMessageBuilder_ == null) {
                this.inviteMessage_ = builderForValue.build();
                onChanged();
            } else {
                this.inviteMessageBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         */
        public Builder mergeInviteMessage(InviteMessageInfo value) {
            if (this.inviteMessageBuilder_ == null) {
                // Merges into an existing non-default InviteMessageInfo; otherwise value replaces
                // it.
                if (((this.bitField0_ & 0x00000080) != 0)
                        && this.inviteMessage_ != null
                        && this.inviteMessage_ != InviteMessageInfo.getDefaultInstance()) {
                    this.inviteMessage_ =
                            InviteMessageInfo.newBuilder(this.inviteMessage_).mergeFrom(value).buildPartial();
                } else {
                    this.inviteMessage_ = value;
                }
                onChanged();
            } else {
                this.inviteMessageBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00000080;
            return this;
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         */
        public Builder clearInviteMessage() {
            if (this.inviteMessageBuilder_ == null) {
                this.inviteMessage_ = null;
                onChanged();
            } else {
                this.inviteMessageBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00000080);
            return this;
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         */
        public InviteMessageInfo.Builder getInviteMessageBuilder() {
            // Marks field 8 present and switches to builder mode.
            this.bitField0_ |= 0x00000080;
            onChanged();
            return getInviteMessageFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         */
        @Override
        public InviteMessageInfoOrBuilder getInviteMessageOrBuilder() {
            if (this.inviteMessageBuilder_ != null) {
                return this.inviteMessageBuilder_.getMessageOrBuilder();
            } else {
                return this.inviteMessage_ == null ?
                        InviteMessageInfo.getDefaultInstance() : this.inviteMessage_;
            }
        }

        /**
         * <pre>
         *     邀请消息的 extra 信息
         * </pre>
         *
         * <code>optional .protobuf.InviteMessageInfo inviteMessage = 8;</code>
         */
        private SingleFieldBuilderV3<
                InviteMessageInfo, InviteMessageInfo.Builder, InviteMessageInfoOrBuilder>
        getInviteMessageFieldBuilder() {
            if (this.inviteMessageBuilder_ == null) {
                this.inviteMessageBuilder_ = new SingleFieldBuilderV3<>(getInviteMessage(), getParentForChildren(), isClean());
                this.inviteMessage_ = null;
            }
            return this.inviteMessageBuilder_;
        }

        /**
         * Starts as the shared empty list with bit 0x100 clear, meaning it must be copied before
         * any write.
         */
        private LazyStringList topicList_ = LazyStringArrayList.EMPTY;

        /**
         * Copy-on-write for topics: the first mutation copies the list, sets bit 0x100 and then
         * writes in place.
         */
        private void ensureTopicListIsMutable() {
            if (!((this.bitField0_ & 0x00000100) != 0)) {
                this.topicList_ = new LazyStringArrayList(
                        this.topicList_);
                this.bitField0_ |= 0x00000100;
            }
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @return A list containing the topicList.
         */
        public ProtocolStringList
        getTopicListList() {
            // Returns a read-only view, so callers cannot bypass the copy-on-write bit.
            return this.topicList_.getUnmodifiableView();
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @return The count of topicList.
         */
        public int getTopicListCount() {
            return this.topicList_.size();
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @param index The index of the element to return.
         * @return The topicList at the given index.
         */
        public String getTopicList(int index) {
            return this.topicList_.get(index);
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @param index The index of the value to return.
         * @return The bytes of the topicList at the given index.
         */
        public ByteString
        getTopicListBytes(int index) {
            // The returned bytes are the UTF-8 encoding of the element, converting a String entry
            // if needed.
            return this.topicList_.getByteString(index);
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @param index The index to set the value at.
         * @param value The topicList to set.
         * @return This builder for chaining.
         */
        public Builder setTopicList(
                int index, String value) {
            // Null is rejected before the list is copied, so a failed call leaves the Builder
            // unchanged.
            if (value == null) { throw new NullPointerException(); }
            ensureTopicListIsMutable();
            this.topicList_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @param value The topicList to add.
         * @return This builder for chaining.
         */
        public Builder addTopicList(
                String value) {
            if (value == null) { throw new NullPointerException(); }
            ensureTopicListIsMutable();
            this.topicList_.add(value);
            onChanged();
            return this;
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @param values The topicList to add.
         * @return This builder for chaining.
         */
        public Builder addAllTopicList(
                Iterable<String> values) {
            // Appends every value in iteration order after taking private ownership of the list.
            ensureTopicListIsMutable();
            AbstractMessageLite.Builder.addAll(
                    values, this.topicList_);
            onChanged();
            return this;
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTopicList() {
            // Drops the list rather than emptying it in place, since a built message may still
            // share the old list.
            this.topicList_ = LazyStringArrayList.EMPTY;
            this.bitField0_ = (this.bitField0_ & ~0x00000100);
            onChanged();
            return this;
        }

        /**
         * <pre>
         *     topic 信息
         * </pre>
         *
         * <code>repeated string topicList = 9;</code>
         *
         * @param value The bytes of the topicList to add.
         * @return This builder for chaining.
         */
        public Builder addTopicListBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException, so only valid
            // text reaches the list and the wire.
            checkByteStringIsUtf8(value);
            ensureTopicListIsMutable();
            this.topicList_.add(value);
            onChanged();
            return this;
        }

        private long replyRootMessageId_;

        /**
         * <pre>
         *     回复类型的消息，回复 ID 链的根 ID
         * </pre>
         *
         * <code>optional int64 replyRootMessageId = 10;</code>
         *
         * @return Whether the replyRootMessageId field is set.
         */
        @Override
        public boolean hasReplyRootMessageId() {
            // Field 10 is Builder bit 0x200; buildPartial maps it to message bit 0x80.
            return ((this.bitField0_ & 0x00000200) != 0);
        }

        /**
         * <pre>
         *     回复类型的消息，回复 ID 链的根 ID
         * </pre>
         *
         * <code>optional int64 replyRootMessageId = 10;</code>
         *
         * @return The replyRootMessageId.
         */
        @Override
        public long getReplyRootMessageId() {
            return this.replyRootMessageId_;
        }

        /**
         * <pre>
         *     回复类型的消息，回复 ID 链的根 ID
         * </pre>
         *
         * <code>optional int64 replyRootMessageId = 10;</code>
         *
         * @param value The replyRootMessageId to set.
         * @return This builder for chaining.
         */
        public Builder setReplyRootMessageId(long value) {

            // Any long, including 0, is stored and marked present.
            this.replyRootMessageId_ = value;
            this.bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *     回复类型的消息，回复 ID 链的根 ID
         * </pre>
         *
         * <code>optional int64 replyRootMessageId = 10;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReplyRootMessageId() {
            this.bitField0_ = (this.bitField0_ & ~0x00000200);
            this.replyRootMessageId_ = 0L;
            onChanged();
            return this;
        }

        private long replyMessagId_;

        /**
         * <code>optional int64 replyMessagId = 11;</code>
         *
         * @return Whether the replyMessagId field is set.
         */
        @Override
        public boolean hasReplyMessagId() {
            // Field 11 is Builder bit 0x400; buildPartial maps it to message bit 0x100.
            return ((this.bitField0_ & 0x00000400) != 0);
        }

        /**
         * <code>optional int64 replyMessagId = 11;</code>
         *
         * @return The replyMessagId.
         */
        @Override
        public long getReplyMessagId() {
            return this.replyMessagId_;
        }

        /**
         * <code>optional int64 replyMessagId = 11;</code>
         *
         * @param value The replyMessagId to set.
         * @return This builder for chaining.
         */
        public Builder setReplyMessagId(long value) {

            this.replyMessagId_ = value;
            this.bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>optional int64 replyMessagId = 11;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearReplyMessagId() {
            this.bitField0_ = (this.bitField0_ & ~0x00000400);
            this.replyMessagId_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Same String-or-ByteString cache as in the message, but without volatile.
         */
        private Object voteId_ = "";

        /**
         * <code>optional string voteId = 12;</code>
         *
         * @return Whether the voteId field is set.
         */
        @Override
        public boolean hasVoteId() {
            // Field 12 is Builder bit 0x800; buildPartial maps it to message bit 0x200.
            return ((this.bitField0_ & 0x00000800) != 0);
        }

        /**
         * <code>optional string voteId = 12;</code>
         *
         * @return The voteId.
         */
        public String getVoteId() {
            // Decodes cached bytes once and stores the String for later calls.
            Object ref = this.voteId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                this.voteId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>optional string voteId = 12;</code>
         *
         * @return The bytes for voteId.
         */
        public ByteString
        getVoteIdBytes() {
            Object ref = this.voteId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                this.voteId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>optional string voteId = 12;</code>
         *
         * @param value The voteId to set.
         * @return This builder for chaining.
         */
        public Builder setVoteId(
                String value) {
            // Null is rejected; an empty string is accepted and still marks the field present.
            if (value == null) { throw new NullPointerException(); }
            this.voteId_ = value;
            this.bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        /**
         * <code>optional string voteId = 12;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearVoteId() {
            this.bitField0_ = (this.bitField0_ & ~0x00000800);
            // Restores the default instance's voteId, which is the empty string set by the default
            // constructor, and clears the presence bit.
            this.voteId_ = getDefaultInstance().getVoteId();
            onChanged();
            return this;
        }

        /**
         * <code>optional string voteId = 12;</code>
         *
         * @param value The bytes for voteId to set.
         * @return This builder for chaining.
         */
        public Builder setVoteIdBytes(
                ByteString value) {
            if (value == null) { throw new NullPointerException(); }
            // Rejects bytes that are not valid UTF-8 before storing them, with
            // IllegalArgumentException.
            checkByteStringIsUtf8(value);
            this.voteId_ = value;
            this.bitField0_ |= 0x00000800;
            onChanged();
            return this;
        }

        private long originSender_;

        /**
         * <code>optional int64 originSender = 13;</code>
         *
         * @return Whether the originSender field is set.
         */
        @Override
        public boolean hasOriginSender() {
            // Field 13 is Builder bit 0x1000; buildPartial maps it to message bit 0x400.
            return ((this.bitField0_ & 0x00001000) != 0);
        }

        /**
         * <code>optional int64 originSender = 13;</code>
         *
         * @return The originSender.
         */
        @Override
        public long getOriginSender() {
            return this.originSender_;
        }

        /**
         * <code>optional int64 originSender = 13;</code>
         *
         * @param value The originSender to set.
         * @return This builder for chaining.
         */
        public Builder setOriginSender(long value) {

            this.originSender_ = value;
            this.bitField0_ |= 0x00001000;
            onChanged();
            return this;
        }

        /**
         * <code>optional int64 originSender = 13;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearOriginSender() {
            this.bitField0_ = (this.bitField0_ & ~0x00001000);
            this.originSender_ = 0L;
            onChanged();
            return this;
        }

        private MergeForwardInfo mergeForward_;
        private SingleFieldBuilderV3<
                MergeForwardInfo, MergeForwardInfo.Builder, MergeForwardInfoOrBuilder>
                mergeForwardBuilder_;

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         *
         * @return Whether the mergeForward field is set.
         */
        @Override
        public boolean hasMergeForward() {
            // Field 14 is Builder bit 0x2000; buildPartial maps it to message bit 0x800.
            return ((this.bitField0_ & 0x00002000) != 0);
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         *
         * @return The mergeForward.
         */
        @Override
        public MergeForwardInfo getMergeForward() {
            if (this.mergeForwardBuilder_ == null) {
                return this.mergeForward_ == null ? MergeForwardInfo.getDefaultInstance() : this.mergeForward_;
            } else {
                return this.mergeForwardBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         */
        public Builder setMergeForward(MergeForwardInfo value) {
            if (this.mergeForwardBuilder_ == null) {
                // Plain-mode null check for field 14.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.mergeForward_ = value;
                onChanged();
            } else {
                this.mergeForwardBuilder_.setMessage(value);
            }
            this.bitField0_ |= 0x00002000;
            return this;
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         */
        public Builder setMergeForward(
                MergeForwardInfo.Builder builderForValue) {
            if (this.mergeForwardBuilder_ == null) {
                this.mergeForward_ = builderForValue.build();
                onChanged();
            } else {
                this.mergeForwardBuilder_.setMessage(builderForValue.build());
            }
            this.bitField0_ |= 0x00002000;
            return this;
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         */
        public Builder mergeMergeForward(MergeForwardInfo value) {
            if (this.mergeForwardBuilder_ == null) {
                // Merges into an existing non-default MergeForwardInfo; otherwise value replaces
                // it.
                if (((this.bitField0_ & 0x00002000) != 0)
                        && this.mergeForward_ != null
                        && this.mergeForward_ != MergeForwardInfo.getDefaultInstance()) {
                    this.mergeForward_ =
                            MergeForwardInfo.newBuilder(this.mergeForward_).mergeFrom(value).buildPartial();
                } else {
                    this.mergeForward_ = value;
                }
                onChanged();
            } else {
                this.mergeForwardBuilder_.mergeFrom(value);
            }
            this.bitField0_ |= 0x00002000;
            return this;
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         */
        public Builder clearMergeForward() {
            if (this.mergeForwardBuilder_ == null) {
                this.mergeForward_ = null;
                onChanged();
            } else {
                this.mergeForwardBuilder_.clear();
            }
            this.bitField0_ = (this.bitField0_ & ~0x00002000);
            return this;
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         */
        public MergeForwardInfo.Builder getMergeForwardBuilder() {
            // Marks field 14 present and switches to builder mode.
            this.bitField0_ |= 0x00002000;
            onChanged();
            return getMergeForwardFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         */
        @Override
        public MergeForwardInfoOrBuilder getMergeForwardOrBuilder() {
            if (this.mergeForwardBuilder_ != null) {
                return this.mergeForwardBuilder_.getMessageOrBuilder();
            } else {
                return this.mergeForward_ == null ?
                        MergeForwardInfo.getDefaultInstance() : this.mergeForward_;
            }
        }

        /**
         * <pre>
         *     合并转发消息的信息
         * </pre>
         *
         * <code>optional .protobuf.MergeForwardInfo mergeForward = 14;</code>
         */
        private SingleFieldBuilderV3<
                MergeForwardInfo, MergeForwardInfo.Builder, MergeForwardInfoOrBuilder>
        getMergeForwardFieldBuilder() {
            if (this.mergeForwardBuilder_ == null) {
                // Moves field 14 into builder mode; mergeForward_ is null from then on.
                this.mergeForwardBuilder_ = new SingleFieldBuilderV3<>(getMergeForward(), getParentForChildren(), isClean());
                this.mergeForward_ = null;
            }
            return this.mergeForwardBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the Builder's whole unknown-field set; the final modifier keeps subclasses
            // from changing this.
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Merges into the existing unknown-field set rather than replacing it.
            return super.mergeUnknownFields(unknownFields);
        }
    }

    private static final MessageExtraInfo DEFAULT_INSTANCE;

    static {
        // Created once when the class loads, with every field unset. It serves getDefaultInstance,
        // newBuilder and the null substitutes returned by other messages' getters.
        DEFAULT_INSTANCE = new MessageExtraInfo();
    }

    public static MessageExtraInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<MessageExtraInfo>
            PARSER = new AbstractParser<MessageExtraInfo>() {
        @Override
        public MessageExtraInfo parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Every parse entry point ends here in the stream constructor. The parser's parseFrom
            // wrappers add end-of-input checks and the initialization check, which always passes
            // for this type.
            return new MessageExtraInfo(input, extensionRegistry);
        }
    };

    public static Parser<MessageExtraInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<MessageExtraInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public MessageExtraInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}

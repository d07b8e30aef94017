/*
 * Maps the integer result codes of a chat service's operations (joining and leaving channels,
 * sending messages, login, config, history and user-list loading, friend limits) to enum constants
 * in the shape the protobuf runtime expects. Numbers go in through forNumber, which resolves them
 * with a switch. Descriptors go in through valueOf(EnumValueDescriptor), which indexes a cached
 * values() array. Going the other way, getValueDescriptor indexes the descriptor's value list by
 * ordinal. Both directions only line up if the constants are declared in the same order as the
 * values in the enum descriptor returned by getDescriptor.
 */
package com.alritra.chat.protobuf.extra;

import com.google.protobuf.Descriptors;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Codes come in bands of a hundred per area (100s channel exit, 200s send, 300s login, and so on),
 * positive for most outcomes that went through and negative for failures, though
 * NoChannelRecord(102) is positive.
 */
public enum CommonOpCode
        implements ProtocolMessageEnum {
    /**
     * Declaration order matters: getValueDescriptor and valueOf(EnumValueDescriptor) both treat
     * ordinal as the descriptor index, so reordering or inserting constants here breaks those
     * lookups.
     */
    CommonSuccess(0),
    CommonInvalidOpCode(-1),
    CommonDBErr(-2),
    CommonPermissionDenied(-1001),
    CommonStatusError(-1002),
    CommonInvalidArgs(-1003),
    JoinNew(1),
    JoinExist(2),
    AlreadyInSameId(3),
    AlreadyInSameType(4),
    MustHaveChannelIdOfThisType(-3),
    MustNotHaveChannelIdOfThisType(-4),
    DuplicateReqByExclusiveGroup(-5),
    DuplicateReqById(-6),
    DuplicateReqByType(-7),
    ChannelTypeInvalid(-8),
    ExistSuccess(101),
    NoChannelRecord(102),
    BadChannelType(-101),
    InvalidChannelId(-102),
    ExitChannelFailNotGroupId(-103),
    // 发送消息返回码
    SendMsgSuccess(201),
    NotInChannel(-201),
    Mute(-202),
    PrivateChannelFail(-203),
    ContentEmpty(-204),
    ChannelNotExist(-205),
    YiDunDetectSpam(-206),
    ExceedRateLimit(-207),
    BlockedByOther(-208),
    NoChatRemaining(-209),
    // 登陆聊天服务器返回码
    LoginSuccess(301),
    LoginFail_ParamEmpty(-301),
    LoginFail_Auth(-302),
    LoginFail_DBFail(-303),
    LoginFail_LogicFail(-304),
    LoginFail_ParamErr(-305),
    // 获取聊天配置返回码
    ConfigReqSuccess(401),
    ConfigReqJsonConvertFail(-401),
    // 历史消息返回码
    LoadHistoryMsgIdSuccess(501),
    LoadHistoryMsgIdDBErr(-501),
    LoadHistoryMsgSuccess(601),
    LoadHistoryMsgDBErr(-601),
    LoadHistoryMsgExtraDBErr(-602),
    LoadHistoryMsgNoRecord(-603),
    LoadUserListSuccess(701),
    LoadUserListNotFindInDB(-701),
    UpdateUserCD(-702),
    SelfFriendsExceeded(-801),
    OtherFriendsExceeded(-802),
    /**
     * Shares the number -1 with CommonInvalidOpCode, but forNumber(-1) returns
     * CommonInvalidOpCode, so forNumber never yields this constant and getNumber refuses to report
     * its number.
     */
    UNRECOGNIZED(-1);

    /**
     * These compile-time constants repeat the constructor arguments so callers can use them as
     * switch case labels; each must be kept equal to its constant's number by hand.
     */
    public static final int CommonSuccess_VALUE = 0;
    public static final int CommonInvalidOpCode_VALUE = -1;
    public static final int CommonDBErr_VALUE = -2;
    public static final int CommonPermissionDenied_VALUE = -1001;
    public static final int CommonStatusError_VALUE = -1002;
    public static final int CommonInvalidArgs_VALUE = -1003;
    public static final int JoinNew_VALUE = 1;
    public static final int JoinExist_VALUE = 2;
    public static final int AlreadyInSameId_VALUE = 3;
    public static final int AlreadyInSameType_VALUE = 4;
    public static final int MustHaveChannelIdOfThisType_VALUE = -3;
    public static final int MustNotHaveChannelIdOfThisType_VALUE = -4;
    public static final int DuplicateReqByExclusiveGroup_VALUE = -5;
    public static final int DuplicateReqById_VALUE = -6;
    public static final int DuplicateReqByType_VALUE = -7;
    public static final int ChannelTypeInvalid_VALUE = -8;

    public static final int ExistSuccess_VALUE = 101;
    public static final int NoChannelRecord_VALUE = 102;

    public static final int BadChannelType_VALUE = -101;
    public static final int InvalidChannelId_VALUE = -102;
    public static final int ExitChannelFailNotGroupId_VALUE = -103;

    public static final int SendMsgSuccess_VALUE = 201;
    public static final int NotInChannel_VALUE = -201;
    public static final int Mute_VALUE = -202;
    public static final int PrivateChannelFail_VALUE = -203;
    public static final int ContentEmpty_VALUE = -204;
    public static final int ChannelNotExist_VALUE = -205;        // 频道不存在
    public static final int YiDunDetectSpam_VALUE = -206;
    public static final int ExceedRateLimit_VALUE = -207;        // 发言频率限制
    public static final int BlockedByOther_VALUE = -208;
    public static final int NoChatRemaining_VALUE = -209;

    public static final int LoginSuccess_VALUE = 301;
    public static final int LoginFail_ParamEmpty_VALUE = -301;
    public static final int LoginFail_Auth_VALUE = -302;
    public static final int LoginFail_DBFail_VALUE = -303;
    public static final int LoginFail_LogicFail_VALUE = -304;
    public static final int LoginFail_ParamErr_VALUE = -305;

    public static final int ConfigReqSuccess_VALUE = 401;
    public static final int ConfigReqJsonConvertFail_VALUE = -401;

    public static final int LoadHistoryMsgIdSuccess_VALUE = 501;
    public static final int LoadHistoryMsgIdDBErr_VALUE = -501;
    public static final int LoadHistoryMsgSuccess_VALUE = 601;
    public static final int LoadHistoryMsgDBErr_VALUE = -601;
    public static final int LoadHistoryMsgExtraDBErr_VALUE = -602;
    public static final int LoadHistoryMsgNoRecord_VALUE = -603;

    public static final int LoadUserListSuccess_VALUE = 701;
    public static final int LoadUserListNotFindInDB_VALUE = -701;
    public static final int UpdateUserCD_VALUE = -702;

    public static final int SelfFriendsExceeded_VALUE = -801;
    public static final int OtherFriendsExceeded_VALUE = -802;

    @Deprecated
    public static CommonOpCode valueOf(int value) {
        return forNumber(value);
    }

    public static CommonOpCode forNumber(int value) {
        // Worked examples: forNumber(-207) returns ExceedRateLimit, forNumber(-1) returns
        // CommonInvalidOpCode, and forNumber(999) falls to the default branch and returns null.
        switch (value) {
            case 0:
                return CommonSuccess;
            case -1:
                return CommonInvalidOpCode;
            case -2:
                return CommonDBErr;
            case -1001:
                return CommonPermissionDenied;
            case -1002:
                return CommonStatusError;
            case -1003:
                return CommonInvalidArgs;
            case 1:
                return JoinNew;
            case 2:
                return JoinExist;
            case 3:
                return AlreadyInSameId;
            case 4:
                return AlreadyInSameType;
            case -3:
                return MustHaveChannelIdOfThisType;
            case -4:
                return MustNotHaveChannelIdOfThisType;
            case -5:
                return DuplicateReqByExclusiveGroup;
            case -6:
                return DuplicateReqById;
            case -7:
                return DuplicateReqByType;
            case -8:
                return ChannelTypeInvalid;
            case 101:
                return ExistSuccess;
            case 102:
                return NoChannelRecord;
            case -101:
                return BadChannelType;
            case -102:
                return InvalidChannelId;
            case -103:
                return ExitChannelFailNotGroupId;
            case 201:
                return SendMsgSuccess;
            case -201:
                return NotInChannel;
            case -202:
                return Mute;
            case -203:
                return PrivateChannelFail;
            case -204:
                return ContentEmpty;
            case -205:
                return ChannelNotExist;
            case -206:
                return YiDunDetectSpam;
            case -207:
                return ExceedRateLimit;
            case -208:
                return BlockedByOther;
            case -209:
                return NoChatRemaining;
            case 301:
                return LoginSuccess;
            case -301:
                return LoginFail_ParamEmpty;
            case -302:
                return LoginFail_Auth;
            case -303:
                return LoginFail_DBFail;
            case -304:
                return LoginFail_LogicFail;
            case -305:
                return LoginFail_ParamErr;
            case 401:
                return ConfigReqSuccess;
            case -401:
                return ConfigReqJsonConvertFail;
            case 501:
                return LoadHistoryMsgIdSuccess;
            case -501:
                return LoadHistoryMsgIdDBErr;
            case 601:
                return LoadHistoryMsgSuccess;
            case -601:
                return LoadHistoryMsgDBErr;
            case -602:
                return LoadHistoryMsgExtraDBErr;
            case -603:
                return LoadHistoryMsgNoRecord;
            case 701:
                return LoadUserListSuccess;
            case -701:
                return LoadUserListNotFindInDB;
            case -702:
                return UpdateUserCD;
            case -801:
                return SelfFriendsExceeded;
            case -802:
                return OtherFriendsExceeded;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<CommonOpCode>
    internalGetValueMap() {
        // Hands the protobuf runtime a number-to-constant lookup object; it resolves numbers
        // exactly as forNumber does.
        return internalValueMap;
    }

    private static final Internal.EnumLiteMap<
            CommonOpCode> internalValueMap =
            new Internal.EnumLiteMap<CommonOpCode>() {
                // Delegates so that numbers with no case here come back as null rather than as
                // UNRECOGNIZED.
                public CommonOpCode findValueByNumber(int number) {
                    return CommonOpCode.forNumber(number);
                }
            };

    /**
     * Caches values() once, because each values() call returns a fresh array; UNRECOGNIZED is its
     * last element.
     */
    private static final CommonOpCode[] VALUES = values();

    public static CommonOpCode valueOf(
            Descriptors.EnumValueDescriptor desc) {
        // Rejects descriptors of other enum types, which would otherwise index this array with an
        // unrelated position.
        if (desc.getType() != getDescriptor()) {
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }
        // An index of -1 is mapped to UNRECOGNIZED before indexing, since -1 would be out of
        // bounds for the array.
        if (desc.getIndex() == -1) {
            return UNRECOGNIZED;
        }
        // Relies on the descriptor index equalling the ordinal, so index 3 yields
        // CommonPermissionDenied, the fourth declared constant.
        return VALUES[desc.getIndex()];
    }

    private final int value;

    private CommonOpCode(int value) {
        this.value = value;
    }

    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a placeholder, so exposing that number is refused with an
        // exception.
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException(
                    "Can't get the number of an unknown enum value.");
        }
        return value;
    }

    public final Descriptors.EnumValueDescriptor
    getValueDescriptor() {
        // UNRECOGNIZED is guarded here because its ordinal, being last, has no matching entry in
        // the descriptor's value list.
        if (this == UNRECOGNIZED) {
            throw new IllegalStateException(
                    "Can't get the descriptor of an unrecognized enum value.");
        }
        // Uses ordinal as the position in the descriptor's value list; for example JoinNew,
        // ordinal 6, maps to the seventh value declared in the descriptor.
        return getDescriptor().getValues().get(ordinal());
    }

    public final Descriptors.EnumDescriptor
    getDescriptorForType() {
        // Instance-side accessor required by ProtocolMessageEnum; it returns the same static
        // descriptor for every constant.
        return getDescriptor();
    }

    public static final Descriptors.EnumDescriptor
    getDescriptor() {
        // Takes the first enum type declared in Common's file descriptor, so declaring another
        // enum ahead of this one there would point this lookup at the wrong type.
        return Common.getDescriptor().getEnumTypes().get(0);
    }
}

package com.raldarel.chatui.language;

/**
 * Keys passed to LanguageManager.getLangKey. A key with no text in the loaded pack, the resources
 * or the game cache comes back as the key itself, so a mistyped value shows up on screen as raw
 * text rather than failing.
 */
public class LanguageKey {

    /**
     * Language identifiers, kept apart from the UI text keys below.
     */
    public static final String KEY_ZH_CN = "lang_zh_CN";
    public static final String KEY_EN = "lang_en";
    public static final String KEY_DE = "lang_de";
    public static final String KEY_FR = "lang_fr";
    public static final String KEY_RU = "lang_ru";
    public static final String KEY_PT = "lang_pt";


    /**
     * The values must match the pack keys exactly, because the cache is an exact-match map lookup.
     * Values here are not in order and mix several naming forms. Before adding one, check the
     * value is not already used, because two constants sharing a value always show the same text.
     */
    public static final String KEY_DAY_AGO = "TuYooChat00001";
    public static final String KEY_NETWORK_TIP = "TuYooChat00002";
    public static final String KEY_FORWARD = "TuYooChat00012";
    public static final String KEY_RECALL = "TuYooChat00009";
    public static final String KEY_TIP = "TuYooChat00007";
    public static final String KEY_SPEAK_TIP = "TuYooChat00015";
    public static final String KEY_MESSAGE_RECALL = "TuYooChat00165";
    public static final String KEY_OPERATION_FAILED = "TuYooChat00016";
    public static final String KEY_GIVE_UP = "TuYooChat00030";
    public static final String KEY_CANCEL = "TuYooChat00033";
    public static final String KEY_DRAFT = "TuYooChat00035";
    public static final String KEY_ALBUM_PERMISSION_TIP = "TuYooChat00037";
    public static final String KEY_SEND_TO = "TuYooChat00038";
    public static final String KEY_CAMERA = "TuYooChat00039";
    public static final String KEY_ALBUM = "TuYooChat00043";
    public static final String KEY_GROUP_NAME_TIP  = "TuYooChat00025";
    public static final String KEY_GROUP_RENAME_TIP  = "TuYooChat00153";
    public static final String KEY_PICTURE = "TuYooChat00044";
    public static final String KEY_NAME = "TuYooChat00050";
    public static final String KEY_GLOBAL_CHAT = "TuYooChat00052";
    public static final String KEY_CONFIRM = "TuYooChat00047";
    public static final String KEY_DELETE_AND_EXIT = "TuYooChat00045";
    public static final String KEY_DELETE = "TuYooChat00023";
    public static final String KEY_CAMERA_REQUEST_PERMISSION_TIP = "TuYooChat00107";
    public static final String KEY_CHANGE_NAME = "TuYooChat00055";
    public static final String KEY_EXTERNAL_STORAGE_PERMISSION_TIP = "TuYooChat00156";
    public static final String KEY_MICROPHONE_REQUEST_PERMISSION_TIP = "TuYooChat00108";
    public static final String KEY_TEXT_LONG_TIP = "TuYooChat00054";
    public static final String KEY_HOUR_AGE = "TuYooChat00024";
    public static final String KEY_MULTIPLE_CHOICE = "TuYooChat00057";
    public static final String KEY_EXIT_GROUP = "TuYooChat00061";
    public static final String KEY_ABANDON_GROUP = "TuYooChat00056";
    public static final String KEY_RECENT_CONTACT = "TuYooChat00068";
    public static final String KEY_SHIELD = "TuYooChat00060";
    public static final String KEY_SENSITIVE_INFO_TIP = "TuYooChat00062";
    public static final String KEY_JOIN_CHAT = "TuYooChat00008";
    /**
     * These keys use a form without the shared prefix. They resolve through the same lookup as the
     * rest.
     */
    public static final String KEY_JOIN_TIP = "chatClanJoinText";
    public static final String KEY_JOIN_BUTTON = "chatClanJoinBtn";
    public static final String KEY_TAB_CLAN = "shareChat009";
    public static final String KEY_TAB_REGION = "shareChat008";
    public static final String KEY_TAB_FRIED = "TuYooChat002342";
    public static final String KEY_EMOJI = "TuYooChat00067";
    public static final String KEY_CHAT = "TuYooChat00129";
    public static final String KEY_CHAT_INFO = "TuYooChat00171";
    public static final String KEY_MEMBER = "TuYooChat00164";
    public static final String KEY_ADDRESS_BOOK = "TuYooChat00058";
    public static final String KEY_KICK_MEMBER = "TuYooChat00131";
    public static final String KEY_GROUP = "TuYooChat00005";
    public static final String KEY_GUILD_CHANNEL = "TuYooChat00053";
    public static final String KEY_NOT_IN_ROOM = "TuYooChat00029";
    public static final String KEY_MENTION_ALL = "TuYooChat00064";
    public static final String KEY_MENTION = "TuYooChat00238";
    public static final String KEY_NEW_MESSAGE_TIP = "TuYooChat00066";
    public static final String KEY_YOU = "TuYooChat00150";
    public static final String KEY_REPORT = "TuYooChat00166";
    public static final String KEY_CONFIRM_REPORT = "TuYooChat00145";
    public static final String KEY_REPORT_AVATAR = "TuYooChat00190";
    public static final String KEY_QUIT_GROUP_BEFORE_CREATE_TIP = "TuYooChat00105";
    public static final String KEY_RECORD = "TuYooChat00096";
    public static final String KEY_ALL_MEMBER = "TuYooChat00120";
    public static final String KEY_REPORT_AVATAR_TIP = "TuYooChat00158";
    public static final String KEY_LEAVE_ALLIANCE_TIP = "TuYooChat00106";
    public static final String KEY_SEND_TIP = "CHAT_SPEAK_HINT";
    public static final String KEY_NOT_SUPPORT_MESSAGE = "TuYooChat00143";
    public static final String KEY_JUST_NOW = "TuYooChat00065";
    public static final String KEY_GROUP_NAME = "TuYooChat00071";
    public static final String KEY_MUTE_TIP = "TuYooChat00198";
    public static final String KEY_LANGUAGE_SELECT_ONE_TIPS = "TuYooChat00196";
    public static final String KEY_LANGUAGE_SELECT_TWO_TIPS = "TuYooChat00197";
    public static final String KEY_CONNECTING = "TuYooChat00193";
    public static final String KEY_SHIELD_LIST = "TuYooChat00185";
    public static final String KEY_LANGUAGE_CHANNEL = "TuYooChat00195";
    public static final String KEY_CREATE_GROUP = "TuYooChat00087";
    public static final String KEY_GROUP_RENAME = "TuYooChat00092";
    public static final String KEY_CHOICE_MEMBER = "TuYooChat00173";
    public static final String KEY_NEW_GROUP_CHAT = "TuYooChat00090";
    public static final String KEY_SHIELD_TIP = "TuYooChat00017";
    public static final String KEY_UNSHIELD = "TuYooChat00075";
    public static final String KEY_RECALL_MESSAGE_TIP = "TuYooChat00032";
    public static final String KEY_MESSAGE_TO_FRIEND = "TuYooChat00101";
    public static final String KEY_PERMANENT_MUTE = "TuYooChat00199";
    public static final String KEY_NO_DISTURB = "TuYooChat00098";
    public static final String KEY_GIF = "TuYooChat00099";
    public static final String KEY_SHORT_TIME_TIP = "TuYooChat00179";
    public static final String KEY_MINUTE_AGE = "TuYooChat00077";
    public static final String KEY_COPY = "TuYooChat00079";
    public static final String KEY_CONFIRM_DELETE = "TuYooChat00119";
    public static final String KEY_SHIELD_CONFIRM_TIP = "TuYooChat00122";
    public static final String KEY_OPERATION_SUCCESS = "TuYooChat00127";
    public static final String KEY_QUIT_GROUP_TIP = "TuYooChat00128";
    public static final String KEY_MEMBER_QUIT_GROUP_TIP = "TuYooChat00026";
    public static final String KEY_GIVE_UP_CREATE_GROUP = "TuYooChat00027";
    public static final String KEY_SAVE_PICTURE_SUCCESS_TIP = "TuYooChat00091";
    public static final String KEY_SAVE_PICTURE_FAILED_TIP = "TuYooChat00132";
    public static final String KEY_SAVE_PICTURE = "TuYooChat00111";
    /**
     * A different key from KEY_MESSAGE_RECALL. The two are looked up separately and are not
     * interchangeable.
     */
    public static final String MESSAGE_RECALL = "message_recall";
    public static final String KEY_MENTION_TIP = "TuYooChat00073";
    public static final String KEY_PHOTO = "TuYooChat00176";
    public static final String KEY_SEND = "TuYooChat00184";
    public static final String KEY_REPLAY = "TuYooChat00182";
    public static final String KEY_CAMERA_PERMISSION_TIP = "TuYooChat00181";
    /**
     * Numeric-looking values are still string keys and must stay strings. Turning them into
     * numbers would drop any leading zeros and stop them matching.
     */
    public static final String KEY_ACCEPT = "132112";
    public static final String KEY_BANNED_CONTENT_TIP = "TuYooChat00084";
    public static final String KEY_ADD_MEMBER = "TuYooChat00086";
    public static final String KEY_KICK_MEMBER_TIP = "TuYooChat00140";
    public static final String KEY_SINGLE_CHOICE= "TuYooChat00089";
    public static final String KEY_FORWARD_ONE_BY_ONE_TIP = "TuYooChat00135";
    public static final String KEY_RETRY = "TuYooChat00168";
    public static final String KEY_LEAVE_MESSAGE = "TuYooChat00020";
    public static final String KEY_QUIT_GROUP = "TuYooChat00167";
    public static final String KEY_NEW_FRIEND = "132514";
    public static final String KEY_NEW_CHAT = "TuYooChat00022";
    public static final String KEY_NEW_GROUP_NAME = "TuYooChat00019";
    public static final String KEY_GOTO_SETTING = "TuYooChat00192";
    public static final String KEY_MESSAGE_EDIT = "TuYooChat00102";
    public static final String KEY_MESSAGE = "TuYooChat00070";
    public static final String KEY_TRANSLATE = "TuYooChat00104";
    public static final String KEY_SEARCH_HINT= "140248";
    public static final String KEY_VOICE_MESSAGE = "TuYooChat00100";
    /**
     * A lowercase key, looked up exactly as written like every other key.
     */
    public static final String CHAT_AT_CHOICE_LEADER = "chat_at_leader";

    public static final String KEY_IGNORE = "139501";
    public static final String KEY_VIOLATION_MESSAGE = "TuYooChat00235";
    public static final String KEY_INPUT_HIT = "TuYooChat002344";
    public static final String KEY_INPUT_HIT_MOUTH = "TuYooChat002345";
    public static final String KEY_INPUT_HIT_DAY = "TuYooChat002346";
    public static final String KEY_CHAT_MESSAGE_INPUT_EMPTY = "105356";
    public static final String EMPTY_MESSAGE_TIP = "empty_message_tip";
    public static final String KEY_PROHIBITED_MESSAGE = "TuYooChat00236";
    public static final String KEY_REPEAT_MESSAGE_NOT_SEND = "TuYooChat00234";
    public static final String KEY_BAN = "105207";
    public static final String KEY_UNBAN = "105209";
    public static final String KEY_GAME_INVITE_TIP = "TuYooChat00237";
    public static final String KEY_NO_MESSAGE_TIP = "TuYooChat002343";
    public static final String KEY_TRANSLATED = "TuYooChat002341";
    public static final String KEY_TRANSLATING = "TuYooChat002340";
    public static final String RALLY_IS_OVER = "105456";
    public static final String THIS_MESSAGE_HAS_BEN_WITHDRAW = "105458";
    public static final String TIP_TRANSLATED_BY = "105321";
    public static final String KEY_PRIVATE_CHAT = "TuYooChat00239";
}

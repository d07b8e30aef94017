/*
 * Holds the string keys that the chat UI hands to the language lookup, as public static final
 * String constants. Most values are opaque identifiers that name an entry in the loaded language
 * tables, and the first group, with the lang_ prefix, is kept apart from the text keys. When a key
 * is passed to LanguageManager.getLangKey, it is matched exactly against the merged zip and asset
 * map, then app resources, then the game cache. So the value, not the constant name, decides which
 * text appears.
 */
package com.raldarel.chatui.language;

/**
 * Every field is a compile-time String constant, so Java copies its value into each class that
 * reads it; changing a value here only takes effect in callers that are recompiled against it.
 */
public class LanguageKey {

    /**
     * These six values share the lang_ prefix and differ in form from the text keys below; nothing
     * in this class ties them to the Language values that LanguageManager parses.
     */
    public static final String KEY_ZH_CN = "lang_zh_CN";
    public static final String KEY_EN = "lang_en";
    public static final String KEY_DE = "lang_de";
    public static final String KEY_FR = "lang_fr";
    public static final String KEY_RU = "lang_ru";
    public static final String KEY_PT = "lang_pt";


    /**
     * Text keys start here. Lookup is an exact, case-sensitive string match, so each value must
     * match the language table character for character; a mistyped value finds nothing, and when
     * the game cache also yields null, LanguageManager returns the key string itself.
     */
    public static final String KEY_DAY_AGO = "AlriTraChat00001";
    public static final String KEY_NETWORK_TIP = "AlriTraChat00002";
    public static final String KEY_FORWARD = "AlriTraChat00012";
    public static final String KEY_RECALL = "AlriTraChat00009";
    public static final String KEY_TIP = "AlriTraChat00007";
    public static final String KEY_SPEAK_TIP = "AlriTraChat00015";
    public static final String KEY_MESSAGE_RECALL = "AlriTraChat00165";
    public static final String KEY_OPERATION_FAILED = "AlriTraChat00016";
    public static final String KEY_GIVE_UP = "AlriTraChat00030";
    public static final String KEY_CANCEL = "AlriTraChat00033";
    public static final String KEY_DRAFT = "AlriTraChat00035";
    public static final String KEY_ALBUM_PERMISSION_TIP = "AlriTraChat00037";
    public static final String KEY_SEND_TO = "AlriTraChat00038";
    public static final String KEY_CAMERA = "AlriTraChat00039";
    public static final String KEY_ALBUM = "AlriTraChat00043";
    /**
     * Constants are grouped loosely by topic, not sorted by value: these two sit together although
     * their values are far apart, so search by value before adding a key to avoid reusing one.
     */
    public static final String KEY_GROUP_NAME_TIP  = "AlriTraChat00025";
    public static final String KEY_GROUP_RENAME_TIP  = "AlriTraChat00153";
    public static final String KEY_PICTURE = "AlriTraChat00044";
    public static final String KEY_NAME = "AlriTraChat00050";
    public static final String KEY_GLOBAL_CHAT = "AlriTraChat00052";
    public static final String KEY_CONFIRM = "AlriTraChat00047";
    public static final String KEY_DELETE_AND_EXIT = "AlriTraChat00045";
    public static final String KEY_DELETE = "AlriTraChat00023";
    public static final String KEY_CAMERA_REQUEST_PERMISSION_TIP = "AlriTraChat00107";
    public static final String KEY_CHANGE_NAME = "AlriTraChat00055";
    public static final String KEY_EXTERNAL_STORAGE_PERMISSION_TIP = "AlriTraChat00156";
    public static final String KEY_MICROPHONE_REQUEST_PERMISSION_TIP = "AlriTraChat00108";
    public static final String KEY_TEXT_LONG_TIP = "AlriTraChat00054";
    public static final String KEY_HOUR_AGE = "AlriTraChat00024";
    public static final String KEY_MULTIPLE_CHOICE = "AlriTraChat00057";
    public static final String KEY_EXIT_GROUP = "AlriTraChat00061";
    public static final String KEY_ABANDON_GROUP = "AlriTraChat00056";
    public static final String KEY_RECENT_CONTACT = "AlriTraChat00068";
    public static final String KEY_SHIELD = "AlriTraChat00060";
    public static final String KEY_SENSITIVE_INFO_TIP = "AlriTraChat00062";
    public static final String KEY_JOIN_CHAT = "AlriTraChat00008";
    /**
     * Not every key follows the AlriTraChat pattern; these two and the two tab keys below use
     * other naming schemes, which the lookup treats the same way because keys are opaque strings.
     */
    public static final String KEY_JOIN_TIP = "chatClanJoinText";
    public static final String KEY_JOIN_BUTTON = "chatClanJoinBtn";
    public static final String KEY_TAB_CLAN = "shareChat009";
    public static final String KEY_TAB_REGION = "shareChat008";
    public static final String KEY_TAB_FRIED = "AlriTraChat002342";
    public static final String KEY_EMOJI = "AlriTraChat00067";
    public static final String KEY_CHAT = "AlriTraChat00129";
    public static final String KEY_CHAT_INFO = "AlriTraChat00171";
    public static final String KEY_MEMBER = "AlriTraChat00164";
    public static final String KEY_ADDRESS_BOOK = "AlriTraChat00058";
    public static final String KEY_KICK_MEMBER = "AlriTraChat00131";
    public static final String KEY_GROUP = "AlriTraChat00005";
    public static final String KEY_GUILD_CHANNEL = "AlriTraChat00053";
    public static final String KEY_NOT_IN_ROOM = "AlriTraChat00029";
    public static final String KEY_MENTION_ALL = "AlriTraChat00064";
    public static final String KEY_MENTION = "AlriTraChat00238";
    public static final String KEY_NEW_MESSAGE_TIP = "AlriTraChat00066";
    public static final String KEY_YOU = "AlriTraChat00150";
    public static final String KEY_REPORT = "AlriTraChat00166";
    public static final String KEY_CONFIRM_REPORT = "AlriTraChat00145";
    public static final String KEY_REPORT_AVATAR = "AlriTraChat00190";
    public static final String KEY_QUIT_GROUP_BEFORE_CREATE_TIP = "AlriTraChat00105";
    public static final String KEY_RECORD = "AlriTraChat00096";
    public static final String KEY_ALL_MEMBER = "AlriTraChat00120";
    public static final String KEY_REPORT_AVATAR_TIP = "AlriTraChat00158";
    public static final String KEY_LEAVE_ALLIANCE_TIP = "AlriTraChat00106";
    /**
     * This value is upper case; since matching is case-sensitive, the table entry must use the
     * same case.
     */
    public static final String KEY_SEND_TIP = "CHAT_SPEAK_HINT";
    public static final String KEY_NOT_SUPPORT_MESSAGE = "AlriTraChat00143";
    public static final String KEY_JUST_NOW = "AlriTraChat00065";
    public static final String KEY_GROUP_NAME = "AlriTraChat00071";
    public static final String KEY_MUTE_TIP = "AlriTraChat00198";
    public static final String KEY_LANGUAGE_SELECT_ONE_TIPS = "AlriTraChat00196";
    public static final String KEY_LANGUAGE_SELECT_TWO_TIPS = "AlriTraChat00197";
    public static final String KEY_CONNECTING = "AlriTraChat00193";
    public static final String KEY_SHIELD_LIST = "AlriTraChat00185";
    public static final String KEY_LANGUAGE_CHANNEL = "AlriTraChat00195";
    public static final String KEY_CREATE_GROUP = "AlriTraChat00087";
    public static final String KEY_GROUP_RENAME = "AlriTraChat00092";
    public static final String KEY_CHOICE_MEMBER = "AlriTraChat00173";
    public static final String KEY_NEW_GROUP_CHAT = "AlriTraChat00090";
    public static final String KEY_SHIELD_TIP = "AlriTraChat00017";
    public static final String KEY_UNSHIELD = "AlriTraChat00075";
    public static final String KEY_RECALL_MESSAGE_TIP = "AlriTraChat00032";
    public static final String KEY_MESSAGE_TO_FRIEND = "AlriTraChat00101";
    public static final String KEY_PERMANENT_MUTE = "AlriTraChat00199";
    public static final String KEY_NO_DISTURB = "AlriTraChat00098";
    public static final String KEY_GIF = "AlriTraChat00099";
    public static final String KEY_SHORT_TIME_TIP = "AlriTraChat00179";
    public static final String KEY_MINUTE_AGE = "AlriTraChat00077";
    public static final String KEY_COPY = "AlriTraChat00079";
    public static final String KEY_CONFIRM_DELETE = "AlriTraChat00119";
    public static final String KEY_SHIELD_CONFIRM_TIP = "AlriTraChat00122";
    public static final String KEY_OPERATION_SUCCESS = "AlriTraChat00127";
    public static final String KEY_QUIT_GROUP_TIP = "AlriTraChat00128";
    public static final String KEY_MEMBER_QUIT_GROUP_TIP = "AlriTraChat00026";
    public static final String KEY_GIVE_UP_CREATE_GROUP = "AlriTraChat00027";
    public static final String KEY_SAVE_PICTURE_SUCCESS_TIP = "AlriTraChat00091";
    public static final String KEY_SAVE_PICTURE_FAILED_TIP = "AlriTraChat00132";
    public static final String KEY_SAVE_PICTURE = "AlriTraChat00111";
    /**
     * MESSAGE_RECALL and KEY_MESSAGE_RECALL hold different values, so they resolve to different
     * table entries even though their names overlap; choose by value, not by name.
     */
    public static final String MESSAGE_RECALL = "message_recall";
    public static final String KEY_MENTION_TIP = "AlriTraChat00073";
    public static final String KEY_PHOTO = "AlriTraChat00176";
    public static final String KEY_SEND = "AlriTraChat00184";
    public static final String KEY_REPLAY = "AlriTraChat00182";
    public static final String KEY_CAMERA_PERMISSION_TIP = "AlriTraChat00181";
    /**
     * Some values, like this one, contain only digits. They are still Strings, so they are looked
     * up as text and never parsed as numbers; keep them quoted.
     */
    public static final String KEY_ACCEPT = "132112";
    public static final String KEY_BANNED_CONTENT_TIP = "AlriTraChat00084";
    public static final String KEY_ADD_MEMBER = "AlriTraChat00086";
    public static final String KEY_KICK_MEMBER_TIP = "AlriTraChat00140";
    public static final String KEY_SINGLE_CHOICE= "AlriTraChat00089";
    public static final String KEY_FORWARD_ONE_BY_ONE_TIP = "AlriTraChat00135";
    public static final String KEY_RETRY = "AlriTraChat00168";
    public static final String KEY_LEAVE_MESSAGE = "AlriTraChat00020";
    public static final String KEY_QUIT_GROUP = "AlriTraChat00167";
    public static final String KEY_NEW_FRIEND = "132514";
    public static final String KEY_NEW_CHAT = "AlriTraChat00022";
    public static final String KEY_NEW_GROUP_NAME = "AlriTraChat00019";
    public static final String KEY_GOTO_SETTING = "AlriTraChat00192";
    public static final String KEY_MESSAGE_EDIT = "AlriTraChat00102";
    public static final String KEY_MESSAGE = "AlriTraChat00070";
    public static final String KEY_TRANSLATE = "AlriTraChat00104";
    public static final String KEY_SEARCH_HINT= "140248";
    public static final String KEY_VOICE_MESSAGE = "AlriTraChat00100";
    /**
     * CHAT_AT_CHOICE_LEADER, like EMPTY_MESSAGE_TIP below, breaks the KEY_ naming convention of
     * the fields; callers must use the names exactly as declared.
     */
    public static final String CHAT_AT_CHOICE_LEADER = "chat_at_leader";

    public static final String KEY_IGNORE = "139501";
    public static final String KEY_VIOLATION_MESSAGE = "AlriTraChat00235";
    /**
     * These three values, like the nearby translation keys, have one more digit than the older
     * AlriTraChat keys; they are separate entries and must not be shortened.
     */
    public static final String KEY_INPUT_HIT = "AlriTraChat002344";
    public static final String KEY_INPUT_HIT_MOUTH = "AlriTraChat002345";
    public static final String KEY_INPUT_HIT_DAY = "AlriTraChat002346";
    /**
     * KEY_CHAT_MESSAGE_INPUT_EMPTY and EMPTY_MESSAGE_TIP have different values, so each resolves
     * on its own.
     */
    public static final String KEY_CHAT_MESSAGE_INPUT_EMPTY = "105356";
    public static final String EMPTY_MESSAGE_TIP = "empty_message_tip";
    public static final String KEY_PROHIBITED_MESSAGE = "AlriTraChat00236";
    public static final String KEY_REPEAT_MESSAGE_NOT_SEND = "AlriTraChat00234";
    public static final String KEY_BAN = "105207";
    public static final String KEY_UNBAN = "105209";
    public static final String KEY_GAME_INVITE_TIP = "AlriTraChat00237";
    public static final String KEY_NO_MESSAGE_TIP = "AlriTraChat002343";
    public static final String KEY_TRANSLATED = "AlriTraChat002341";
    public static final String KEY_TRANSLATING = "AlriTraChat002340";
    /**
     * The last few constants drop the KEY_ prefix but are used like any other key. When a key's
     * text carries {0} or {1}, the two- and three-argument getLangKey fill them in, while the
     * one-argument form leaves them as written.
     */
    public static final String RALLY_IS_OVER = "105456";
    public static final String THIS_MESSAGE_HAS_BEN_WITHDRAW = "105458";
    public static final String TIP_TRANSLATED_BY = "105321";
    /**
     * No two values in this class are equal, so no two constants resolve to the same entry; keep
     * it that way when appending keys.
     */
    public static final String KEY_PRIVATE_CHAT = "AlriTraChat00239";
}

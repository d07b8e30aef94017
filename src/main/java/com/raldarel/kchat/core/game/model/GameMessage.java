/*
 * Flattens a MessageInfo into the fields the game layer reads: a string channel id taken from a
 * ServerChannelIdParser tag, a string message id, sender id, show and game types, and the sender's
 * name, avatar, alliance name and mod flag looked up in UserManager. The static wrap builds the
 * object, then replaces the raw content with the message's rendered text, which setContent may
 * pass through emoji-to-text replacement.
 */
package com.raldarel.kchat.core.game.model;

import android.text.TextUtils;

import com.raldarel.chat.common.model.UserExtraInfo;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.chatui.UIConfig;
import com.raldarel.chatui.emoji.EmojiManager;
import com.raldarel.chatui.language.LanguageManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.MessageInfo;
import com.raldarel.kchat.core.model.ServerChannelIdParser;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameMessage {
    private String channelId = "";
    private int channelType;
    private String messageUuid = "";
    private long sendUserId;
    private String sendUserName;
    private String sendUserHeadUrl;
    private String sendAllianceAlias = "";
    private String messageContent = "";
    private int showType;
    private int gameType;
    private int sendUserModType;

    public GameMessage(MessageInfo msg) {

        // A channel type of -1 goes through the user parser and its tag becomes a string by
        // concatenation; any other type uses the type-based parser and casts its tag to String,
        // which throws ClassCastException if the tag is not a String.
        if (-1 == msg.getChannelType()) {
            this.channelId = ServerChannelIdParser.Factory.createUserParser(msg.getChannelId()).getTag() + "";
        } else {
            this.channelId = (String) ServerChannelIdParser.Factory.createByType(msg.getChannelId(), msg.getChannelType()).getTag();

        }
        this.channelType = msg.getChannelType();
        this.messageUuid = msg.getId() + "";
        this.sendUserId = msg.getSenderId();

        this.showType = msg.getShowType();
        this.gameType = msg.getGameType();
        this.messageContent = msg.getContent();
        // Must run after sendUserId is assigned, because the lookup reads it; if UserManager has
        // no such user, name and avatar stay null and the mod type stays 0.
        initUser();
    }


    private void initUser() {
        UserInfo userInfo = UserManager.getInstance().getUser(sendUserId);
        if (userInfo != null) {
            sendUserName = userInfo.getName();
            sendUserHeadUrl = userInfo.getPhotoUrl();
            sendAllianceAlias = userInfo.getAllianceName();
            UserExtraInfo extraInfo = userInfo.getExtra();
            if (extraInfo != null) {
                sendUserModType = extraInfo.getModGMFlag();
            }
        }
    }


    public String getContent() {
        return messageContent;
    }

    /**
     * Null or empty input becomes ""; otherwise the emoji replacement runs only when UIConfig
     * enables it.
     */
    void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            this.messageContent = "";
        } else if (UIConfig.isSupportNotifyGameEmojiReplace()) {
            this.messageContent = replaceExpressionByText(content);
        } else {
            this.messageContent = content;
        }
    }

    /**
     * Returns the input unchanged when emoji are disabled, the text is empty, no pattern is set or
     * nothing matches; otherwise every match becomes the same localized text, so two emoji in one
     * message turn into two copies of it.
     */
    private String replaceExpressionByText(String content) {
        if (!EmojiManager.getInstance().isEmojiEnable()) {
            return content;
        }
        if (TextUtils.isEmpty(content)) {
            return content;
        }
        Pattern pattern = EmojiManager.getInstance().getEmojiPattern();
        if (pattern == null) {
            return content;
        }
        Matcher m = pattern.matcher(content);
        if (m.find()) {
            return m.replaceAll(LanguageManager.getLangKey("AlriTraChat00067"));
        } else {
            return content;
        }
    }

    /**
     * The content the constructor took from getContent is overwritten here with getContent(false)
     * of the message content, and a null result becomes "".
     */
    public static GameMessage wrap(MessageInfo msg) {
        GameMessage message = new GameMessage(msg);
        CharSequence chars = msg.getMessageContent().getContent(false);
        if (chars == null) {
            message.setContent("");
        } else {
            message.setContent(chars.toString());
        }
        return message;
    }
}

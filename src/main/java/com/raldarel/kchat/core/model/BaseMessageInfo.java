/*
 * Holds the fields of one chat message (channel, ids, local and server timestamps, content, type
 * codes, sender and receiver, reply links, extras, error and ban time), exposed mostly through
 * getters, with a few setters for values filled in after creation. The two comparators order
 * MessageInfo objects by serverTime and put null entries first in both directions. The app extra
 * is created lazily by getAppExtra and markAsRecall, while isRecall and isCustomMessage only read
 * it, so both report false until an extra exists.
 */
package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class BaseMessageInfo {
    /**
     * 根据服务器时间排序，正序；null 排在前面
     */
    public static final Comparator<MessageInfo> ASC_COMPARATOR = new Comparator<MessageInfo>() {
        @Override
        public int compare(MessageInfo oldMsg, MessageInfo newMsg) {
            if (oldMsg == null) {
                return newMsg == null ? 0 : -1;
            }
            if (newMsg == null) {
                return 1;
            }
            return Long.valueOf(oldMsg.serverTime).compareTo(newMsg.serverTime);
        }
    };
    /**
     * 根据服务器时间排序，倒序；null 排在前面
     */
    public static final Comparator<MessageInfo> DES_COMPARATOR = new Comparator<MessageInfo>() {
        @Override
        public int compare(MessageInfo oldMsg, MessageInfo newMsg) {
            if (oldMsg == null) {
                return newMsg == null ? 0 : -1;
            }
            if (newMsg == null) {
                return 1;
            }
            Long oldMsgServerTime = oldMsg.serverTime;
            Long newMsgServerTime = newMsg.serverTime;
            return newMsgServerTime.compareTo(oldMsgServerTime);
        }
    };

    protected String channelId = "";
    protected String localUUID = "";
    /**
     * Starts at -1 and stays so until setMessageId assigns a value.
     */
    protected long messageId = -1;

    /**
     * Kept apart from serverTime; neither comparator looks at this value.
     */
    protected long sendLocalTime = 0;//发送本地的时间戳

    protected long serverTime = 0;
    protected String content = "";

    protected int gameType = 0;
    protected int showType = 0;
    protected long serverId;

    protected List<String> themeList;

    protected int channelType;

    protected long senderUserId;
    protected long receiverUserId;
    /**
     * Null until getAppExtra or markAsRecall creates it; isRecall and isCustomMessage treat a null
     * extra as false.
     */
    protected MessageInfoExtra appExtra;
    protected JSONObject sdkExtra;
    protected JSONObject gameExtra;
    protected long replyMessageId;
    protected long replyRootMessageId;
    protected UserInfo senderInfo;

    protected MessageInfo replyMessage;
    protected MessageError error;
    protected long bannedTime = 0L;

    public String getChannelId() {
        return channelId;
    }

    public int getChannelType() {
        return channelType;
    }

    public int getShowType() {
        return showType;
    }

    /**
     * 获取消息的Local ID
     *
     * @return Local ID
     */
    public String getLocalId() {
        return localUUID;
    }

    /**
     * 获取消息主键ID
     *
     * @return Message id
     */
    public long getId() {
        return messageId;
    }

    /**
     * 获取消息的发送者ID
     *
     * @return Sender id
     */
    public long getSenderId() {
        return senderUserId;
    }

    /**
     * 获取接收人的user id
     *
     * @return 接收人的userId
     */
    public long getReceiverId() {
        return receiverUserId;
    }

    public long getServerId() {
        return serverId;
    }

    /**
     * 获取消息的生成时间
     *
     * @return 消息发送本地时间
     */
    public long getLocalTime() {
        return sendLocalTime;
    }

    /**
     * 获取消息的服务器时间
     *
     * @return 消息的服务器时间
     */
    public long getServerTime() {
        return serverTime;
    }

    /**
     * 获取消息的内容
     *
     * @return 消息的文本内容
     */
    public String getContent() {
        return content;
    }

    /**
     * 获取消息类型
     *
     * @return 消息类型
     */
    public int getGameType() {
        return gameType;
    }

    /**
     * 获取SDK额外信息
     *
     * @return SDK额外信息
     */
    public JSONObject getSdkExtra() {
        return sdkExtra;
    }

    public MessageInfoExtra getAppExtra() {
        // Creates an empty extra on first access, so callers always get a non-null object that
        // later writes are stored in.
        if (appExtra == null) {
            appExtra = new MessageInfoExtra();
        }
        return appExtra;
    }

    public JSONObject getGameExtra() {
        return gameExtra;
    }

    public UserInfo getSender() {
        return senderInfo;
    }

    public MessageError getError() {
        return error;
    }

    public List<String> getThemeList() {
        return themeList;
    }

    public MessageInfo getReplyMessage() {
        return replyMessage;
    }

    public boolean isRecall() {
        // Reads without creating the extra, so a message that never got one counts as not
        // recalled.
        return appExtra != null && appExtra.getRecall() == 1;
    }

    public void setSender(UserInfo senderInfo) {
        this.senderInfo = senderInfo;
    }

    public void setReplyMessage(MessageInfo replyMessage) {
        this.replyMessage = replyMessage;
    }

    public void setServerId(long serverId) {
        this.serverId = serverId;
    }

    /**
     * Changes the key that both comparators sort on, so a list sorted earlier must be sorted again
     * to stay ordered.
     */
    public void setServerTime(long quoteServerTime) {
        this.serverTime = quoteServerTime;
    }

    public void markAsRecall() {
        // Uses the same lazy creation as getAppExtra, so the recall flag 1 that isRecall looks for
        // can be stored even on a message that had no extra.
        if (appExtra == null) {
            appExtra = new MessageInfoExtra();
        }
        appExtra.setRecall(1);
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public void setError(MessageError error) {
        this.error = error;
    }

    public void setBannedTime(long bannedTime) {
        this.bannedTime = bannedTime;
    }

    public boolean isCustomMessage() {
        // Like isRecall, this does not create the extra and gives false while it is null.
        return appExtra != null && appExtra.isCustomMessage();
    }

    public long getReplyMessageId() {
        return replyMessageId;
    }

    public long getReplyRootMessageId() {
        return replyRootMessageId;
    }


}

/*
 * Represents one chat message in memory, built from a stored MessageEntity, from explicit field
 * values, or empty. Every constructor creates a MessageContent and an IMessage from this, so both
 * see whatever fields were set before them. Besides the inherited message fields, it tracks send
 * status, local media path, direction, mention value, translation and upload progress. Media URL,
 * MD5 and duration live in appExtra, which the setters create on demand. A real translation change
 * invalidates the translation held by MessageContent.
 */
package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.helper.JSONHelper;
import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.db.MessageEntity;
import com.raldarel.kchat.core.internal.filetransfer.FileTransferListener;
import com.raldarel.kchat.core.manager.ChannelManager;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

public final class MessageInfo extends BaseMessageInfo implements Serializable {

	private final static String TAG = "MessageInfo";

	public static final int SEND_UNSAFE_PICTURE = 1_000_000;

	/**
	 * 消息的发送状态
	 */
	private int status = 0;

	/**
	 * 本地媒体文件路径
	 */
	private String localFilePath = "";

	private boolean isClicked = false;

	/**
	 * 消息翻译信息
	 */
	private MessageTranslateInfo translate = new MessageTranslateInfo();

	/**
	 * 消息方向
	 */
	private MessageDirection direction;

	/**
	 * Mention value copied from storage or the constructor; isMentioned treats any value above
	 * zero as mentioned.
	 */
	private int mentioned;

	/**
	 * 上传消息进度监听
	 */
	private FileTransferListener uploadListener;

	/**
	 * Last upload progress value stored by callers; nothing here derives it.
	 */
	private long currentPicUploadProgress;

	/**
	 * Both wrappers are built from this in each constructor; setTranslate tells messageContent to
	 * mark its translation invalid.
	 */
	private MessageContent messageContent;
	private IMessage message;

	/**
	 * Empty message: only the two wrappers are created, from default field values.
	 */
	public MessageInfo() {
		messageContent = new MessageContent(this);
		message = IMessage.Factory.create(this);
	}

	/**
	 * Copies each stored column onto the message, parsing the game, SDK and app extras from their
	 * JSON strings.
	 */
	public MessageInfo(MessageEntity messageEntity) {
		this.showType = messageEntity.getType();
		this.senderUserId = messageEntity.getSenderId();
		this.serverId = messageEntity.getServerId();
		this.channelId = messageEntity.getConversationId();
		this.channelType = messageEntity.getConversationType();
		this.direction = messageEntity.getDirection();
		this.localUUID = messageEntity.getLocalUuid();
		this.messageId = messageEntity.getMessageId();
		this.content = messageEntity.getContent();
		this.sendLocalTime = messageEntity.getSentTime();
		this.serverTime = messageEntity.getReceivedTime();
		this.mentioned = messageEntity.getMention();
		this.themeList = messageEntity.getThemes();

		this.localFilePath = messageEntity.getMediaLocalPath();
		this.status = messageEntity.getSendStatus();
		this.gameType = messageEntity.getGameType();

		this.gameExtra = JSONHelper.fromJson(messageEntity.getGameExtra());
		this.sdkExtra = JSONHelper.fromJson(messageEntity.getSdkExtra());
		this.appExtra = JSONHelper.fromJson(messageEntity.getAppExtra(), MessageInfoExtra.class);
		// Translation languages and text come from the entity; its state starts at STATE_INVALID.
		this.translate = new MessageTranslateInfo(messageEntity);
		this.mentioned = messageEntity.getMention();
		this.error = messageEntity.getErrorInfo();

		this.replyMessageId = messageEntity.getReplayMessageId();
		this.replyRootMessageId = messageEntity.getReplayRootMessageId();

		// senderInfo stays unset when the entity carries no sender.
		if (null != messageEntity.getSender()) {
			this.senderInfo = new UserInfo(messageEntity.getSender());
		}

		// The replied-to message is rebuilt recursively only when the reply id is positive and the
		// entity includes the reply row. Otherwise replyMessage stays unset, while the reply ids
		// are still kept.
		if (0 < this.replyMessageId) {
			if (null != messageEntity.getReplay()) {
				this.replyMessage = new MessageInfo(messageEntity.getReplay());
			}
		}

		// Built last so MessageContent and IMessage see the fully copied fields.
		this.messageContent = new MessageContent(this);
		this.message = IMessage.Factory.create(this);
	}

	/**
	 * Explicit-field form where the receiver id is passed in directly; themes, reply message and
	 * local path are not set here.
	 */
	public MessageInfo(String channelId,
	                   int channelType,
	                   String content,
	                   int showType,
	                   long sendLocalTime,
	                   long senderUserId,
	                   long serverId,
	                   long receiverUserId,
	                   int gameType,
	                   long messageId,
	                   long serverTime,
	                   MessageInfoExtra appExtra,
	                   int status,
	                   MessageDirection direction,
	                   String localUUID,
	                   int mentioned,
	                   long replyMessageId,
	                   long replyRootMessageId) {
		this.channelId = channelId;
		this.channelType = channelType;
		this.content = content;
		this.showType = showType;
		this.sendLocalTime = sendLocalTime;
		this.senderUserId = senderUserId;
		this.serverId = serverId;
		this.receiverUserId = receiverUserId;
		this.gameType = gameType;
		this.messageId = messageId;
		this.serverTime = serverTime;
		this.appExtra = appExtra;
		this.status = status;
		this.direction = direction;
		this.localUUID = localUUID;
		this.mentioned = mentioned;
		this.messageContent = new MessageContent(this);
		this.message = IMessage.Factory.create(this);

		this.replyMessageId = replyMessageId;
		this.replyRootMessageId = replyRootMessageId;
	}

	/**
	 * Form used by MessageFactory; receiverUserId is derived only for channel type -1.
	 */
	public MessageInfo(String channelId,
	                   int channelType,
	                   String content,
	                   int showType,
	                   String localUUID,
	                   long sendLocalTime,
	                   long senderUserId,
	                   long serverId,
	                   int status,
	                   MessageDirection direction,
	                   int gameType,
	                   MessageInfoExtra appExtra,
	                   List<String> themeList,
	                   MessageInfo replyMessage,
	                   String localFilePath,
	                   JSONObject gameData) {
		this.channelId = channelId;
		this.channelType = channelType;
		this.content = content;
		this.showType = showType;
		this.localUUID = localUUID;
		this.sendLocalTime = sendLocalTime;
		this.senderUserId = senderUserId;
		this.serverId = serverId;
		this.status = status;
		this.direction = direction;
		this.gameType = gameType;
		this.appExtra = appExtra;
		this.themeList = themeList;
		this.replyMessage = replyMessage;
		this.localFilePath = localFilePath;
		this.gameExtra = gameData;

		// -1: private chat between two users
		if (channelType == -1) {
			// The parser returns the participant that is not the current user, e.g. "P7_15_42"
			// with current user 42 gives 15. It returns 0 when the id is malformed.
			ServerChannelIdParser<Long> parser = ServerChannelIdParser.Factory.createUserParser(channelId);
			this.receiverUserId = parser.getTag();
		}
		this.messageContent = new MessageContent(this);
		this.message = IMessage.Factory.create(this);
	}

	public MessageDirection getDirection() {
		return direction;
	}

	public int getStatus() {
		return status;
	}

	public int getMentioned() {
		return mentioned;
	}

	public boolean isMentioned() {
		return mentioned > 0;
	}

	public long getBannedTime() {
		return this.bannedTime;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	/**
	 * Matching depends on the argument's direction: received messages match by messageId and all
	 * others by sendLocalTime. For example, two sent messages with equal sendLocalTime match even
	 * if their messageIds differ.
	 */
	public boolean isSameMessage(MessageInfo messageInfo) {
		if (null == messageInfo) {
			return false;
		}
		if (messageInfo.getDirection() == MessageDirection.RECEIVE) {
			return this.messageId == messageInfo.messageId;
		}
		return this.sendLocalTime == messageInfo.sendLocalTime;
	}

	public MessageTranslateInfo getTranslate() {
		return this.translate;
	}

	/**
	 * Delegates to the translation's update, which ignores null or equal data. Only a real change
	 * marks the MessageContent translation invalid, and the return value reports that change.
	 */
	public boolean setTranslate(MessageTranslateInfo translate) {
		boolean updated = this.translate.update(translate);
		if (updated) {
			messageContent.markTranslateInvalid();
		}
		return updated;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	/**
	 * Returns an empty string instead of null when no app extra exists; getMediaUrl does the same.
	 */
	public String getFileMd5() {
		if (null != appExtra) {
			return appExtra.getFileMd5();
		}
		return "";
	}

	public String getMediaUrl() {
		if (null != appExtra) {
			return appExtra.getMediaUrl();
		}
		return "";
	}

	/**
	 * Creates appExtra on first write so media fields can be set on messages built without one;
	 * setDuration does the same.
	 */
	public void setMediaUrl(String audioUrl) {
		if (null == appExtra) {
			appExtra = new MessageInfoExtra();
		}
		appExtra.setMediaUrl(audioUrl);
	}

	public int getDuration() {
		if (null != appExtra) {
			return appExtra.getDuration();
		}
		return 0;
	}

	public void setDuration(int audioDuration) {
		if (null == appExtra) {
			appExtra = new MessageInfoExtra();
		}
		appExtra.setDuration(audioDuration);
	}

	public void setPictureUploadListener(FileTransferListener listener) {
		uploadListener = listener;
	}

	public FileTransferListener getUploadListener() {
		return uploadListener;
	}

	public long getCurrentPicUploadProgress() {
		return currentPicUploadProgress;
	}

	public void setCurrentPicUploadProgress(long currentPicUploadProgress) {
		this.currentPicUploadProgress = currentPicUploadProgress;
	}

	public MessageContent getMessageContent() {
		return messageContent;
	}

	/**
	 * Looks up the sender's mute time in ChannelManager; the message counts as a violation when
	 * its server time is at or before that time. For example, serverTime 1000 with mute time 1500
	 * gives true, and no mute entry gives false.
	 */
	public boolean isViolation() {
		Long muteTime = ChannelManager.getInstance()
				.getUserMuteTime(this.getSenderId());
		return null != muteTime
				&& getServerTime() <= muteTime;

	}

	public IMessage getMessage() {
		return message;
	}

	/**
	 * Compares content, ids, times, status, extras, translation text and languages, mention value,
	 * local path and click flag. serverTime, serverId, direction, themeList, reply data,
	 * senderInfo and upload state are left out.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		MessageInfo that = (MessageInfo) o;
		return sendLocalTime == that.sendLocalTime &&
				gameType == that.gameType &&
				Objects.equals(error, that.error) &&
				bannedTime == that.bannedTime &&
				StringUtils.equals(channelId, that.channelId) &&
				channelType == that.channelType &&
				StringUtils.equals(localUUID, that.localUUID) &&
				messageId == that.messageId &&
				senderUserId == that.senderUserId &&
				receiverUserId == that.receiverUserId &&
				showType == that.showType &&
				status == that.status &&
				StringUtils.equals(content, that.content) &&
				Objects.equals(sdkExtra, that.sdkExtra) &&
				Objects.equals(appExtra, that.appExtra) &&
				Objects.equals(gameExtra, that.gameExtra) &&
				Objects.equals(translate, that.translate) &&
				mentioned == that.mentioned &&
				StringUtils.equals(localFilePath, that.localFilePath) &&
				isClicked == that.isClicked;
	}

	@Override
	public String toString() {
		return "MessageInfo{" +
				"status=" + status +
				", translate='" + translate.toString() + '\'' +
				", bannedTime=" + bannedTime +
				", mentioned=" + mentioned +
				", error=" + (null == error ? "null" : error.toString()) +
				", localFilePath='" + localFilePath + '\'' +
				", isClicked=" + isClicked +
				", uploadListener=" + uploadListener +
				", currentPicUploadProgress=" + currentPicUploadProgress +
				", channelId='" + channelId + '\'' +
				", channelType=" + channelType +
				", localUUID='" + localUUID + '\'' +
				", messageId='" + messageId + '\'' +
				", senderUserId='" + senderUserId + '\'' +
				", receiverUserId='" + receiverUserId + '\'' +
				", senderServerId=" + serverId +
				", sendLocalTime=" + sendLocalTime +
				", serverTime=" + serverTime +
				", content='" + content + '\'' +
				", gameType=" + gameType +
				", showType=" + showType +
				", appExtra=" + appExtra +
				", sdkExtra=" + sdkExtra +
				", gameExtra=" + gameExtra +
				", senderInfo=" + senderInfo +
				", themeList=" + themeList +
				", replyMessageInfo=" + replyMessage +
				'}';
	}
}

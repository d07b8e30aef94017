/*
 * Builds outgoing MessageInfo objects for text, game, voice and image messages. Every method calls
 * the same sixteen-argument MessageInfo constructor. Each one fills in a fresh random UUID as the
 * local id, the current time from TimeManager, the current user id and server id from UserManager,
 * status 1 and MessageDirection.SEND. The methods differ only in showType, gameType, the extra
 * payload, themes, reply target and local file path. Each needs UserManager to have a current
 * user, because getCurrentUser() is dereferenced for its server id.
 */
package com.raldarel.kchat.core.model;

import android.net.Uri;

import com.raldarel.kchat.core.manager.TimeManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.message.extra.MessageInfoExtra;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class MessageFactory {

	/**
	 * General send: showType comes from the caller and gameType is fixed at 0. The theme list and
	 * the replied-to message are kept, while local path and game data stay null.
	 */
	public static MessageInfo createMessage(String channelId,
	                                        int channelType,
	                                        String content,
	                                        int showType,
	                                        MessageInfoExtra appExtra,
	                                        List<String> themeList,
	                                        MessageInfo replyMessageInfo) {
		return new MessageInfo(channelId,
				channelType,
				content,
				showType,
				UUID.randomUUID().toString(),
				TimeManager.Companion.getInstance().getCurrentTimeMS(),
				UserManager.getInstance().getCurrentUserId(),
				UserManager.getInstance().getCurrentUser().getServerId(),
				1,
				MessageDirection.SEND,
				0,
				appExtra,
				themeList,
				replyMessageInfo,
				null,
				null);
	}

	/**
	 * Game send: carries the caller's gameType and game JSON, which becomes the message's
	 * gameExtra; themes, reply and local path are null.
	 */
	public static MessageInfo createGame(String channelId,
	                                     int channelType,
	                                     String content,
	                                     int showType,
	                                     MessageInfoExtra appExtra,
	                                     int gameType,
	                                     JSONObject gameDataJson) {
		return new MessageInfo(channelId,
				channelType,
				content,
				showType,
				UUID.randomUUID().toString(),
				TimeManager.Companion.getInstance().getCurrentTimeMS(),
				UserManager.getInstance().getCurrentUserId(),
				UserManager.getInstance().getCurrentUser().getServerId(),
				1,
				MessageDirection.SEND,
				gameType,
				appExtra,
				null,
				null,
				null,
				gameDataJson);
	}

	/**
	 * Voice send: showType is fixed at 3, which IMessageMedia.Factory maps to VoiceMedia. The MD5
	 * and duration go into a new MessageInfoExtra, and localPath becomes the local file path.
	 */
	public static MessageInfo createVoice(String conversationId,
	                                      int conversationType,
	                                      String content,
	                                      String localPath,
	                                      String md5,
	                                      int audioDuration) {
		MessageInfoExtra appExtra = new MessageInfoExtra(md5, audioDuration);
		return new MessageInfo(conversationId,
				conversationType,
				content,
				3,
				UUID.randomUUID().toString(),
				TimeManager.Companion.getInstance().getCurrentTimeMS(),
				UserManager.getInstance().getCurrentUserId(),
				UserManager.getInstance().getCurrentUser().getServerId(),
				1,
				MessageDirection.SEND,
				0,
				appExtra,
				null,
				null,
				localPath,
				null);

	}

	/**
	 * Image send: showType is fixed at 2, which maps to ImageMedia, and width and height go into
	 * the extra. The URI's string form is stored as the local file path, so photoUri must not be
	 * null.
	 */
	public static MessageInfo createImage(String channelId,
	                                      int channelType,
	                                      String content,
	                                      Uri photoUri,
	                                      int width,
	                                      int height) {

		MessageInfoExtra extra = new MessageInfoExtra(width, height);
		return new MessageInfo(channelId,
				channelType,
				content,
				2,
				UUID.randomUUID().toString(),
				TimeManager.Companion.getInstance().getCurrentTimeMS(),
				UserManager.getInstance().getCurrentUserId(),
				UserManager.getInstance().getCurrentUser().getServerId(),
				1,
				MessageDirection.SEND,
				0,
				extra,
				null,
				null,
				photoUri.toString(),
				null);
	}

}

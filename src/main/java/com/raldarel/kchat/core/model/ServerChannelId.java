/*
 * Turns a client-side channel id into the id the server uses. Factory.createByType chooses by
 * channel type: -1 builds a private-chat id from two user ids, and 1 or 2 prefix the client id
 * with the app id. Any other type passes the id through unchanged. Each implementation computes
 * its id once in the constructor, and getServerChannelId returns it.
 */
package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.kchat.core.manager.UserManager;

public interface ServerChannelId {

	class Factory {

		public static ServerChannelId createByUserId(long receiverUserId) {
			return new UserServerChannelId(receiverUserId);
		}

		public static ServerChannelId createByUserId(String channelId) {
			return new UserServerChannelId(channelId);
		}

		public static ServerChannelId createByType(String channelId, int channelType) {
			if (-1 == channelType) {
				return ServerChannelId.Factory.createByUserId(channelId);
			} else if (1 == channelType || 2 == channelType) {
				return new ClientGeneratorServerChannelId(channelId);
			}

			return new DefaultServerChannelId(channelId);
		}
	}

	String getServerChannelId();

	class DefaultServerChannelId implements ServerChannelId {

		private final String channelId;

		public DefaultServerChannelId(String channelId) {
			this.channelId = channelId;
		}

		@Override
		public String getServerChannelId() {
			return this.channelId;
		}
	}

	/**
	 * 由客户端生成ChannelId
	 */
	class ClientGeneratorServerChannelId implements ServerChannelId {

		private final String channelId;

		public ClientGeneratorServerChannelId(String clientChannelId) {
			this.channelId = generatorChannelId(clientChannelId);
		}

		@Override
		public String getServerChannelId() {
			return channelId;
		}

		/**
		 * channelId 规则:C+appId+_+{clientChannelId}
		 */
		private String generatorChannelId(String clientChannelId) {
			// For example, appId 7 and client id "room" give "C7_room".
			return "C" + ChatCoreManager.getInstance().getAppId() + "_" +
					clientChannelId;
		}
	}


	/**
	 * Private-chat id pairing the current user with one other user.
	 */
	class UserServerChannelId implements ServerChannelId {

		private final String channelId;

		public UserServerChannelId(long userId) {
			this.channelId = generatorChannelId(userId);
		}

		/**
		 * Expects the other user's id as decimal text; the stored id is rebuilt from it, not kept
		 * as given.
		 */
		public UserServerChannelId(String serverChannelId) {
			long userId = parseUserId(serverChannelId);
			this.channelId = generatorChannelId(userId);
		}

		@Override
		public String getServerChannelId() {
			return channelId;
		}

		/**
		 * channelId 规则:P+appId+_+{min(senderUserId + receiverUserId)}+_+{max(senderUserId + receiverUserId)}
		 */
		private String generatorChannelId(long receiverUserId) {
			// Sorting the two ids makes both participants build the same id. For example, appId 7,
			// current user 42 and receiver 15 give "P7_15_42"; equal ids take the else branch with
			// the same result.
			String pre = "P";
			StringBuilder idBuilder = new StringBuilder(pre);
			idBuilder.append(ChatCoreManager.getInstance().getAppId());
			idBuilder.append("_");
			long senderUserId = UserManager.getInstance().getCurrentUserId();
			if (senderUserId < receiverUserId) {
				idBuilder.append(senderUserId);
				idBuilder.append("_");
				idBuilder.append(receiverUserId);
			} else {
				idBuilder.append(receiverUserId);
				idBuilder.append("_");
				idBuilder.append(senderUserId);
			}

			return idBuilder.toString();
		}

		/**
		 * Any text Long.parseLong rejects, including null, yields 0 instead of an exception.
		 */
		private long parseUserId(String strReceiverUserId) {
			long userId = 0;
			try {
				userId = Long.parseLong(strReceiverUserId);
			} catch (Exception ignore) {
			}
			return userId;
		}
	}
}

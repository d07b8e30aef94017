/*
 * Reverses the server channel id formats built by ServerChannelId, recovering the part the client
 * uses. Factory.createByType selects by channel type: -1 yields the other user's id as a Long, and
 * 1 or 2 strip the app prefix to give the client channel id. Other types return the id unchanged.
 * Parsing happens once in each constructor.
 */
package com.raldarel.kchat.core.model;

import com.raldarel.chat.common.core.ChatCoreManager;
import com.raldarel.chat.common.helper.ObjectHelper;
import com.raldarel.chat.log.SDKLog;
import com.raldarel.kchat.core.manager.UserManager;

public interface ServerChannelIdParser<T> {

	T getTag();

	class Factory {

		public static ServerChannelIdParser<Long> createUserParser(String channelId) {
			return new UserServerChannelIdParser(channelId);
		}

		/**
		 * Returns a raw parser because the tag type differs by channel type, so callers must cast
		 * the tag themselves.
		 */
		public static ServerChannelIdParser createByType(String channelId, int channelType) {
			if (-1 == channelType) {
				return ServerChannelIdParser.Factory.createUserParser(channelId);
			} else if (1 == channelType || 2 == channelType) {
				return new ClientGeneratorServerChannelIdParser(channelId);
			}

			return new DefaultServerChannelId(channelId);
		}
	}

	class DefaultServerChannelId implements ServerChannelIdParser<String> {

		private final String channelId;

		public DefaultServerChannelId(String channelId) {
			this.channelId = channelId;
		}

		@Override
		public String getTag() {
			return channelId;
		}
	}

	class ClientGeneratorServerChannelIdParser implements ServerChannelIdParser {

		private final String channelId;

		public ClientGeneratorServerChannelIdParser(String serverChannelId) {
			this.channelId = parserChannelId(serverChannelId);
		}

		@Override
		public Object getTag() {
			return channelId;
		}

		/**
		 * channelId 规则:C+appId+_+{clientChannelId}
		 */
		private String parserChannelId(String serverChannelId) {
			// Removes every occurrence of the "C"+appId+"_" prefix, e.g. "C7_room" with appId 7
			// becomes "room".
			return serverChannelId.replace("C" + ChatCoreManager.getInstance().getAppId() + "_", "");
		}
	}

	class UserServerChannelIdParser implements ServerChannelIdParser<Long> {
		private static final String TAG = "UserServerChannelIdParser";

		private final long userId;

		public UserServerChannelIdParser(String serverChannelId) {
			this.userId = parserReceiverId(serverChannelId);
		}

		@Override
		public Long getTag() {
			return userId;
		}

		public long getUserId() {
			return getTag();
		}

		/**
		 * Needs exactly three underscore-separated parts, with the first starting with "P". It
		 * returns the second id when the first is the current user, and the first id otherwise.
		 * For example, "P7_15_42" gives 15 for user 42 and 42 for user 15; any other shape is
		 * logged and gives 0.
		 */
		private long parserReceiverId(String channelId) {
			String[] ids = channelId.split("_");
			if (null != ids && (3 == ids.length)) {
				String pre = ids[0];
				if (null != pre && pre.startsWith("P")) {
					long firstId = ObjectHelper.longValueOf(ids[1]);
					if (firstId == UserManager.getInstance().getCurrentUserId()) {
						return ObjectHelper.longValueOf(ids[2]);
					}

					return firstId;
				}
			}

			SDKLog.e(TAG, "parserReceiverId error from channelId:" + channelId);
			return 0;
		}
	}
}

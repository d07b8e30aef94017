/*
 * Describes the media attached to a chat message: remote URL, MD5, duration, local path, validity
 * and expiry checks, and a prepare step. The nested Factory reads a MessageInfo's showType to
 * choose VoiceMedia, ImageMedia or the shared EMPTY object.
 */
package com.raldarel.kchat.core.model;

import com.raldarel.kchat.core.model.impl.message.ImageMedia;
import com.raldarel.kchat.core.model.impl.message.VoiceMedia;

public interface IMessageMedia {

	/**
	 * Null object for messages without media: its getters yield null, 0 or false, and prepare does
	 * nothing.
	 */
	IMessageMedia EMPTY = new IMessageMedia() {

		@Override
		public String getUrl() {
			return null;
		}

		@Override
		public String getMd5() {
			return null;
		}

		@Override
		public int getDuration() {
			return 0;
		}

		@Override
		public String getLocalPath() {
			return null;
		}

		@Override
		public boolean isValid() {
			return false;
		}

		@Override
		public boolean isExpire() {
			return false;
		}

		@Override
		public void prepare() {

		}
	};

	String getUrl();

	String getMd5();

	int getDuration();

	String getLocalPath();

	boolean isValid();

	boolean isExpire();

	void prepare();

	class Factory {

		public static IMessageMedia create(MessageInfo messageInfo) {
			// showType 3: voice, 2: picture
			if (3 == messageInfo.getShowType()) {
				return new VoiceMedia(messageInfo);
			} else if (2 == messageInfo.getShowType()) {
				return new ImageMedia(messageInfo);
			}
			// Any other showType, for example 1, gets this same EMPTY instance.
			return EMPTY;
		}
	}
}

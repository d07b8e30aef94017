/*
 * Read accessors for a join request holding a repeated list of wanted channels, shared by the
 * message and its builder.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface JoinChannelReqOrBuilder extends
		MessageOrBuilder {

	java.util.List<WantJoinChannel> getJoinReqListList();

	WantJoinChannel getJoinReqList(int index);

	int getJoinReqListCount();

	/**
	 * Read-only views of the same entries.
	 */
	java.util.List<? extends WantJoinChannelOrBuilder> getJoinReqListOrBuilderList();

	WantJoinChannelOrBuilder getJoinReqListOrBuilder(int index);
}

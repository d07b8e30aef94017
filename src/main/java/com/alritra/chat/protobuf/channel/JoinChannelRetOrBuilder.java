/*
 * Read accessors for a join reply carrying two repeated lists: per-channel join results and the
 * channels in the exit list.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface JoinChannelRetOrBuilder extends
		MessageOrBuilder {

	java.util.List<ChannelJoinResult> getJoinResultListList();

	ChannelJoinResult getJoinResultList(int index);

	int getJoinResultListCount();

	java.util.List<? extends ChannelJoinResultOrBuilder> getJoinResultListOrBuilderList();

	ChannelJoinResultOrBuilder getJoinResultListOrBuilder(int index);

	/**
	 * This list is read independently of the join results, so the two lists' counts need not
	 * match.
	 */
	java.util.List<CommonChannel> getExitListList();

	CommonChannel getExitList(int index);

	int getExitListCount();

	java.util.List<? extends CommonChannelOrBuilder> getExitListOrBuilderList();

	CommonChannelOrBuilder getExitListOrBuilder(int index);
}

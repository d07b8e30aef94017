/*
 * Read-only view of a protobuf message carrying extra data for a chat message, shared by the built
 * message and its builder. Single optional fields pair a has check with a getter. Repeated fields
 * (topic strings and at-user entries) expose a list, a count and indexed access. Nested messages
 * are offered both as built values and as OrBuilder views.
 */
package com.alritra.chat.protobuf.extra;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface MessageExtraInfoOrBuilder extends
        MessageOrBuilder {

    /**
     * Use the has check to tell an unset field from one set to its default, since the getter alone
     * cannot show the difference.
     */
    boolean hasOriginSender();

    long getOriginSender();

    boolean hasReplyRootMessageId();

    long getReplyRootMessageId();

    boolean hasReplyMessagId();

    long getReplyMessagId();

    List<String>
    getTopicListList();

    int getTopicListCount();

    String getTopicList(int index);

    /**
     * Gives the same topic entry as its raw bytes instead of a decoded String.
     */
    ByteString
    getTopicListBytes(int index);

    boolean hasMergeForward();

    MergeForwardInfo getMergeForward();

    /**
     * On a builder, the OrBuilder view reads the nested field without building a new message.
     */
    MergeForwardInfoOrBuilder getMergeForwardOrBuilder();

    boolean hasVoiceExtraInfo();

    ExtraVoiceMessageInfo getVoiceExtraInfo();

    ExtraVoiceMessageInfoOrBuilder getVoiceExtraInfoOrBuilder();

    boolean hasVoteId();

    String getVoteId();

    ByteString
    getVoteIdBytes();

    List<AtUserInfo>
    getAtUsersList();

    AtUserInfo getAtUsers(int index);

    int getAtUsersCount();

    /**
     * Same idea for the repeated at-user field: read-only views without building each element.
     */
    List<? extends AtUserInfoOrBuilder>
    getAtUsersOrBuilderList();

    AtUserInfoOrBuilder getAtUsersOrBuilder(
            int index);

    boolean hasFromServerId();

    int getFromServerId();

    boolean hasPhotoExtraInfo();

    ExtraPhotoMessageInfo getPhotoExtraInfo();

    ExtraPhotoMessageInfoOrBuilder getPhotoExtraInfoOrBuilder();

    boolean hasContentInfo();

    ContentInfo getContentInfo();

    ContentInfoOrBuilder getContentInfoOrBuilder();

    boolean hasTitleInfo();

    TitleInfo getTitleInfo();

    TitleInfoOrBuilder getTitleInfoOrBuilder();

    boolean hasInviteMessage();

    InviteMessageInfo getInviteMessage();

    InviteMessageInfoOrBuilder getInviteMessageOrBuilder();

    boolean hasEndTimeInfo();

    EndTimeInfo getEndTimeInfo();

    EndTimeInfoOrBuilder getEndTimeInfoOrBuilder();
}

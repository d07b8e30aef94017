/*
 * Read access to the result of a group member query: an optional CommonChannel, a repeated list of
 * SenderInfo members and an optional CommonResult. Each singular field pairs a has-method with a
 * getter. The repeated field has no presence check; instead it offers the whole list, indexed
 * access, a count and OrBuilder views.
 */
package com.alritra.chat.protobuf.channel;

import com.google.protobuf.MessageOrBuilder;
import com.alritra.chat.protobuf.extra.CommonResult;
import com.alritra.chat.protobuf.extra.CommonResultOrBuilder;
import com.alritra.chat.protobuf.message.SenderInfo;
import com.alritra.chat.protobuf.message.SenderInfoOrBuilder;

import java.util.List;

public abstract interface QueryGroupMemberRetOrBuilder
        extends MessageOrBuilder {
    public abstract boolean hasChannelBase();

    public abstract CommonChannel getChannelBase();

    public abstract CommonChannelOrBuilder getChannelBaseOrBuilder();

    public abstract List<SenderInfo> getMembersList();

    public abstract SenderInfo getMembers(int index);

    public abstract int getMembersCount();

    public abstract List<? extends SenderInfoOrBuilder> getMembersOrBuilderList();

    public abstract SenderInfoOrBuilder getMembersOrBuilder(int index);

    public abstract boolean hasResult();

    public abstract CommonResult getResult();

    public abstract CommonResultOrBuilder getResultOrBuilder();
}

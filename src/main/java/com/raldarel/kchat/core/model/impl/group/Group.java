/*
 * Concrete group whose channel type is fixed rather than read from the channel.
 */
package com.raldarel.kchat.core.model.impl.group;

import com.raldarel.kchat.core.model.ChannelInfo;

public class Group extends BaseGroup {

    public Group(ChannelInfo group) {
        super(group);
    }

    @Override
    public int getChannelType() {
        //群聊频道类型
        return -2;
    }
}

/*
 * Decides whether a channel is hidden. Channels without data or an id always are, user channels
 * depend on the relation with the other user, and every other channel type is kept.
 */
package com.raldarel.kchat.core.internal.filter.impl;

import com.raldarel.chatui.UIConfig;
import com.raldarel.kchat.core.internal.filter.Filter;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.ChannelInfo;
import com.raldarel.kchat.core.model.ServerChannelIdParser;

public class ConversationFilter implements Filter<ChannelInfo> {
    @Override
    public boolean filter(ChannelInfo data) {
        if (data == null || data.getChannelId() == null) {
            return true;
        }
        // -1: single user channel
        if(data.getChannelType() == -1){
            // The user id is the parser's tag, and the cast needs that tag to be a boxed Long.
            ServerChannelIdParser parser = ServerChannelIdParser.Factory.createUserParser(data.getChannelId());
            long userId = (long) parser.getTag();
            // Friends-only mode hides every non-friend; otherwise only shielded users are hidden.
            if (UIConfig.isSupportOnlyFriend()) {
                return !UserManager.getInstance().getRelation().isFriend(userId);
            } else {
                return UserManager.getInstance().getRelation().isShield(userId);
            }
        }
        return false;
    }
}

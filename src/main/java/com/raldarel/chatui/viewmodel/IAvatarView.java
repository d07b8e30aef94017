/*
 * Declares one callback through which an implementer is handed an AvatarView to fill.
 */
package com.raldarel.chatui.viewmodel;

import com.raldarel.chatui.widget.AvatarView;

public interface IAvatarView {
    void setAvatar(AvatarView avatarView);
}

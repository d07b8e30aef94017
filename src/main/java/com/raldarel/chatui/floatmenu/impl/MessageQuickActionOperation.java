/*
 * Answers the menu checks for one MessageInfo using its direction, id, type fields and the given
 * capability, plus SwitchManager switches and the sender's shield and user data. The base
 * getSupportQuickAction calls these checks to build the list. A null message makes every check
 * return false, and a null capability turns off copy, recall and translate.
 */
package com.raldarel.chatui.floatmenu.impl;

import com.raldarel.chat.common.model.UserInfo;
import com.raldarel.kchat.core.config.SwitchManager;
import com.raldarel.kchat.core.manager.ChatManager;
import com.raldarel.kchat.core.manager.UserManager;
import com.raldarel.kchat.core.model.IMessageCapability;
import com.raldarel.kchat.core.model.MessageDirection;
import com.raldarel.kchat.core.model.MessageInfo;

public class MessageQuickActionOperation extends BaseQuickActionOperation {
    /**
     * Both fields are fixed at construction; either may be null, and every check handles null.
     */
    private final MessageInfo message;
    private final IMessageCapability capability;

    public MessageQuickActionOperation(MessageInfo message, IMessageCapability capability) {
        this.message = message;
        this.capability = capability;
    }

    /**
     * 是否允许撤回
     *
     * @return
     */
    @Override
    protected boolean recallEnable() {
        // Recall is refused for received messages, when the capability forbids it, and for
        // messages whose game type is not 0.
        if (message == null || MessageDirection.RECEIVE == message.getDirection()) {
            return false;
        }
        if (capability == null || !capability.isCanRecall()) {
            return false;
        }
        //非接收的普通（非游戏）消息才显示撤回
        boolean isNormal = message.getGameType() == 0;
        if (!isNormal) {
            return false;
        }
        return true;
    }

    /**
     * 保存图片的条件
     *
     * @return
     */
    @Override
    protected boolean saveImageEnable() {
        // Only messages whose show type equals 2 offer the save-picture entry.
        return message != null && 2 == message.getShowType();
    }

    /**
     * 举报消息的条件
     *
     * @return
     */
    @Override
    protected boolean reportMessageEnable() {
        // The global switch is checked first; when it is off, the message is not looked at.
        if (!SwitchManager.get().isSupportReportMessageEnable()) {
            return false;
        }

        return message != null && MessageDirection.RECEIVE == message.getDirection();
    }


    /**
     * 是否是自定义头像
     */
    @Override
    protected boolean isCustomPhoto() {
        if (message == null) {
            return false;
        }
        // The sender is looked up through UserManager. An unknown sender counts as having no
        // custom photo.
        UserInfo userInfo = UserManager.getInstance().getUser(message.getSenderId());
        if (userInfo == null) {
            return false;
        }
        // True only when the extra data exists and its custom head pic flag equals 1.
        return userInfo.getExtra() != null && userInfo.getExtra().getIsCustomHeadPic() == 1;
    }

    /**
     * 举报头像的条件（需开启自定义头像开关，且是收到的消息）
     *
     * @return
     */
    @Override
    protected boolean reportPhotoEnable() {
        if (!SwitchManager.get().isCustomHeadPic()) {
            return false;
        }

        return message != null && MessageDirection.RECEIVE == message.getDirection();
    }

    /**
     * 是否已拉黑
     *
     * @return
     */
    @Override
    protected boolean isBlock() {
        // Reads the sender's shield state at menu build time. Together with blockEnable it picks
        // SHIELD or UNSHIELD.
        return message != null && ChatManager.getInstance().getChatOp().isShieldFriend(message.getSenderId());
    }

    /**
     * 屏蔽显示的条件
     *
     * @return
     */
    @Override
    protected boolean blockEnable() {
        if (!SwitchManager.get().isSupportBlockEnable()) {
            return false;
        }

        return message != null && MessageDirection.RECEIVE == message.getDirection();
    }

    /**
     * 多选显示的条件，需开启开关且消息id有效
     *
     * @return
     */
    @Override
    protected boolean multiSelectEnable() {
        if (!SwitchManager.get().isSelectMessageEnable()) {
            return false;
        }
        // An id of 0 or below fails this check even when the switch is on. forwardEnable and
        // replyEnable below use the same rule.
        return message != null && message.getId() > 0;
    }

    /**
     * 转发显示的条件，需开启开关且消息id有效
     *
     * @return
     */
    @Override
    protected boolean forwardEnable() {
        if (!SwitchManager.get().isFordwardMessageEnable()) {
            return false;
        }
        return message != null && message.getId() > 0;
    }

    /**
     * 回复
     */
    @Override
    protected boolean replyEnable() {
        if (!SwitchManager.get().isReplyMessageEnable()) {
            return false;
        }
        return message != null && message.getId() > 0;
    }

    /**
     * 私聊
     */
    @Override
    protected boolean chatEnable() {
        // Unlike most checks here, private chat has no switch; every received message offers it.
        return message != null && MessageDirection.RECEIVE == message.getDirection();
    }

    /**
     * 提到
     */
    @Override
    protected boolean mentionEnable() {
        if (!SwitchManager.get().isSupportQuickMentionEnable()) {
            return false;
        }
        return message != null && MessageDirection.RECEIVE == message.getDirection();
    }

    /**
     * 显示翻译的条件(需要开启开关，才显示翻译)
     *
     * @return
     */
    @Override
    protected boolean translateEnable() {
        if (!SwitchManager.get().isSupportQuickTranslateEnable()) {
            return false;
        }
        // Translation needs the switch, a received message and the capability, checked in that
        // order.
        if (message == null || MessageDirection.RECEIVE != message.getDirection()) {
            return false;
        }
        if (capability == null || !this.capability.isCanTranslate()) {
            return false;
        }
        //已经翻译过的消息不再显示翻译
        return !message.getTranslate().hasTranslated();
    }

    /**
     * 显示复制的条件，由消息能力决定
     *
     * @return
     */
    @Override
    protected boolean copyEnable() {
        return capability != null && this.capability.isCanCopy();
    }
}

/*
 * Builds the list of quick action types to offer for one message by asking a set of abstract yes
 * or no checks that subclasses answer. The order of the if blocks fixes the menu order: translate,
 * copy, mention, chat, reply, forward, multi-select, shield or unshield, report photo, report
 * message, save picture, recall. Each check is called once per getSupportQuickAction call, so a
 * subclass can read live state inside them.
 */
package com.raldarel.chatui.floatmenu.impl;

import com.raldarel.chatui.floatmenu.IQuickActionOperation;
import com.raldarel.chatui.floatmenu.QuickActionType;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickActionOperation implements IQuickActionOperation {

    /**
     * 获取支持的QuickAction类型
     * @return
     */
    @Override
    public List<QuickActionType> getSupportQuickAction() {
        // A fresh list is built on every call, so results from earlier calls are not changed.
        List<QuickActionType> supportQuickAction = new ArrayList<>();

        if (this.translateEnable()) {
            supportQuickAction.add(QuickActionType.TRANSLATE);
        }

        if (this.copyEnable()) {
            supportQuickAction.add(QuickActionType.COPY);
        }

        if (this.mentionEnable()) {
            supportQuickAction.add(QuickActionType.MENTION);
        }

        if (this.chatEnable()) {
            supportQuickAction.add(QuickActionType.CHAT);
        }

        if (this.replyEnable()) {
            supportQuickAction.add(QuickActionType.REPLY);
        }

        if (this.forwardEnable()) {
            supportQuickAction.add(QuickActionType.FORWARD);
        }

        if (this.multiSelectEnable()) {
            supportQuickAction.add(QuickActionType.MUTILPLE_FORWARD);
        }

        // blockEnable decides whether any shield entry appears. isBlock then picks exactly one of
        // UNSHIELD or SHIELD, so the two never appear together.
        if (this.blockEnable()) {
            if (this.isBlock()) {
                supportQuickAction.add(QuickActionType.UNSHIELD);
            } else {
                supportQuickAction.add(QuickActionType.SHIELD);
            }
        }

        // Report photo needs both the permission check and a custom photo. Because &&
        // short-circuits, isCustomPhoto is not asked when reportPhotoEnable is false.
        if (this.reportPhotoEnable() && this.isCustomPhoto()) {
            supportQuickAction.add(QuickActionType.REPORT_PHOTO);
        }

        if (this.reportMessageEnable()) {
            supportQuickAction.add(QuickActionType.REPORT_MESSAGE);
        }

        if (this.saveImageEnable()) {
            supportQuickAction.add(QuickActionType.SAVE_PICTURE);
        }

        if (this.recallEnable()) {
            supportQuickAction.add(QuickActionType.RECALL);
        }

        // The list may be empty when every check returns false; it is never null.
        return supportQuickAction;
    }

    /**
     * 撤回
     *
     * @return
     */
    protected abstract boolean recallEnable();

    /**
     * 保存图片
     *
     * @return
     */
    protected abstract boolean saveImageEnable();

    /**
     * 举报消息
     *
     * @return
     */
    protected abstract boolean reportMessageEnable();

    /**
     * 是否是自定义头像
     */
    protected abstract boolean isCustomPhoto();

    /**
     * 是否可以举报图片
     *
     * @return
     */
    protected abstract boolean reportPhotoEnable();

    /**
     * 是否拉黑
     *
     * @return
     */
    protected abstract boolean isBlock();

    /**
     * 是否可以拉黑
     *
     * @return
     */
    protected abstract boolean blockEnable();

    /**
     * 是否可以多选
     *
     * @return
     */
    protected abstract boolean multiSelectEnable();

    /**
     * 是否可以转发
     *
     * @return
     */
    protected abstract boolean forwardEnable();

    /**
     * 是否可以回复
     *
     * @return
     */
    protected abstract boolean replyEnable();

    /**
     * 是否可以私聊
     *
     * @return
     */
    protected abstract boolean chatEnable();

    /**
     * 是否可以提到对方
     *
     * @return
     */
    protected abstract boolean mentionEnable();

    /**
     * 是否可以翻译
     *
     * @return
     */
    protected abstract boolean translateEnable();

    /**
     * 是否可以Copy
     *
     * @return
     */
    protected abstract boolean copyEnable();
}

/*
 * Lists the quick actions a chat message menu can offer, each tied to a fixed integer code.
 * value() gives the code and fromInt() maps a code back. Any code outside 0 to 14 resolves to
 * UNKONWN, whose code is -1.
 */
package com.raldarel.chatui.floatmenu;

/**
 * 快捷事件的类型
 *
 */
public enum QuickActionType {
    /**
     * 未知类型
     */
    UNKONWN(-1),

    /**
     * 复制
     */
    COPY(0),

    /**
     * 禁言
     */
    BAN(1),

    /**
     * 解除禁言
     */
    UNBAN(2),

    /**
     * 翻译
     */
    TRANSLATE(3),

    /**
     * 好友屏蔽
     */
    SHIELD(4),

    /**
     * 取消好友屏蔽
     */
    UNSHIELD(5),

    /**
     * 举报头像
     */
    REPORT_PHOTO(6),

    /**
     * 举报消息
     */
    REPORT_MESSAGE(7),

    /**
     * 撤回消息
     */
    RECALL(8),

    /**
     * 保存图片
     */
    SAVE_PICTURE(9),

    /**
     * 转发
     */
    FORWARD(10),

    /**
     * 多选
     */
    MUTILPLE_FORWARD(11),

    /**
     * 回复
     */
    REPLY(12),

    /**
     * 提到
     */
    MENTION(13),

    /**
     * 私聊
     */
    CHAT(14);

    /**
     * Integer code given to each constant; constants use 0 to 14 and UNKONWN uses -1.
     */
    private int action;

    QuickActionType(int action) {
        this.action = action;
    }

    public int value() {
        return action;
    }

    /**
     * Maps a code back with an explicit switch rather than ordinal(), so declaration order does
     * not matter. For example, 12 returns REPLY, while -1 or 15 fall through to UNKONWN.
     */
    public static QuickActionType fromInt(int action) {
        switch (action) {
            case 0:
                return COPY;
            case 1:
                return BAN;
            case 2:
                return UNBAN;
            case 3:
                return TRANSLATE;
            case 4:
                return SHIELD;
            case 5:
                return UNSHIELD;
            case 6:
                return REPORT_PHOTO;
            case 7:
                return REPORT_MESSAGE;
            case 8:
                return RECALL;
            case 9:
                return SAVE_PICTURE;
            case 10:
                return FORWARD;
            case 11:
                return MUTILPLE_FORWARD;
            case 12:
                return REPLY;
            case 13:
                return MENTION;
            case 14:
                return CHAT;
            default:
                break;
        }
        return UNKONWN;
    }

    @Override
    public String toString() {
        // Gives the numeric code as text instead of the constant name, so BAN prints as "1".
        return String.valueOf(action);
    }
}

/*
 * Holds how many people the private message list shows, which is zero unless set.
 */
package com.raldarel.kchat.core.config

class ContactList {
    /**
     * 私信界面列表限制显示多少人
     */
    var limitCount: Int = 0

    override fun toString(): String {
        return "ContactList{" +
                "limitCount=" + limitCount +
                '}'
    }
}

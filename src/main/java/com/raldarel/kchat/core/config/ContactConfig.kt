/*
 * Exposes the contact list limit, using a zero-limit ContactList when the entry or its list is
 * null.
 */
package com.raldarel.kchat.core.config

internal class ContactConfig(settingEntry: ChatConfigEntry?) {
    private val contactList = settingEntry?.contactList ?: ContactList()

    /**
     * 私信列表数量
     * @return 聊天列表数量
     */
    fun getContactListLimitCount(): Int {
        return contactList.limitCount
    }


}

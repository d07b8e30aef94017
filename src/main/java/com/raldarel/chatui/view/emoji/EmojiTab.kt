/*
 * Wraps a tab tag; equality and hashing follow the tag alone.
 */
package com.raldarel.chatui.view.emoji

data class EmojiTab(val tag: Any)

/*
 * Subclass that captures the generic type ArrayList<EmojiGroupEntry> for Gson parsing.
 */
package com.raldarel.chatui.emoji

import com.google.gson.reflect.TypeToken

class EmojiGroupListTypeToken : TypeToken<ArrayList<EmojiGroupEntry>>()

/*
 * Marks emoji messages, adding nothing to MessageExtra's defaults.
 */
package com.raldarel.kchat.core.model.message

class EmojiExtra : MessageExtra()

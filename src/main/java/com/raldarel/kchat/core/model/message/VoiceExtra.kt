/*
 * A MediaExtra using its default constructor, plus a private duration starting at 0.
 */
package com.raldarel.kchat.core.model.message

class VoiceExtra : MediaExtra() {
    private var duration = 0
}

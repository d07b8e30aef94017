/*
 * A locally applied mute flag with an optional tip and its display type.
 */
package com.raldarel.kchat.core.model

data class UserLocalMute(val mute: Boolean, val tip: String?, val tipType: Int)

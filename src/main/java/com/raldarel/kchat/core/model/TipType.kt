/*
 * Codes for where a tip is shown: as an input hint or as a send toast.
 */
package com.raldarel.kchat.core.model

object TipType {

    const val TYPE_INPUT_HINT = 1
    const val TYPE_SEND_TOAST = 2
}

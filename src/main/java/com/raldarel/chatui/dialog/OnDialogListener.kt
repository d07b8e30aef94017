/*
 * Receives the positive and negative button clicks from CommonDialog.
 */
package com.raldarel.chatui.dialog

interface OnDialogListener {
    fun onPositiveClick()
    fun onNegativeClick()
}

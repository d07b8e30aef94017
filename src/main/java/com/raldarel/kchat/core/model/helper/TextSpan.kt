/*
 * Supplies text to TextSpanCache and says whether it must be rebuilt when the language changes.
 */
package com.raldarel.kchat.core.model.helper

interface TextSpan {

    fun dependLang():Boolean

    fun getText():CharSequence?

}

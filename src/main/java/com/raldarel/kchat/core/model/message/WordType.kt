package com.raldarel.kchat.core.model.message

/**
 * TYPE_DIALOG_ID makes TranslateSpanCache pass true as updateCache's second argument.
 */
object WordType {
    const val TYPE_TEXT = 1 //文本内容
    const val TYPE_DIALOG_ID = 2 //language dialog id
    const val TYPE_IMAGE = 3 //图片
}

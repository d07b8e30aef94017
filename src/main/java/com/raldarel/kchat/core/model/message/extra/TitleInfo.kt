/*
 * A TextWord used as a message title, with no fields of its own; it equals only another TitleInfo.
 */
package com.raldarel.kchat.core.model.message.extra

class TitleInfo : TextWord {
    constructor(text: String, textType: Int, textColor: String) : super(text, textType, textColor)

    constructor(text: String, textType: Int, textColor: String, canClick: Boolean, clickParam: String) : super(
        text,
        textType,
        textColor,
        canClick,
        clickParam
    )
}

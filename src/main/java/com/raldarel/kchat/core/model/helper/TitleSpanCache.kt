/*
 * Resolves a TitleInfo's text through LanguageManager by textType and treats only type 2 as
 * language-dependent. When a text color is given, the whole title is colored.
 */
package com.raldarel.kchat.core.model.helper

import android.text.TextUtils
import com.raldarel.chatui.language.LanguageManager
import com.raldarel.kchat.core.model.message.extra.TitleInfo

class TitleSpanCache(receive: Boolean,private val titleInfo:TitleInfo?):SpanCache(receive) {
    override fun initCache() {
        if(titleInfo==null){
            updateCache(null,false)
        } else {
            val title = LanguageManager.getTextByType(titleInfo.text, titleInfo.textType)
            updateCache(title,titleInfo.textType==2)
            // Must run after updateCache because it reads cache; the color span covers the title
            // from 0 to its full length.
            if(!cache.isNullOrEmpty()&&!TextUtils.isEmpty(titleInfo.textColor)) {
                spanList.add(TextColorSpanInfo(titleInfo.textColor!!, 0, cache!!.length))
            }
        }
    }
}

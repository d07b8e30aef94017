package com.raldarel.kchat.core.utils

/**
 * @FileName:com.raldarel.kchat.core.utils.UrlHelper
 */
object UrlHelper {


    fun isHttpOrHttps(url: String?): Boolean {
        // A null url makes each check yield false, so null returns false.
        return url?.lowercase()?.startsWith("http://") ?: false || url?.lowercase()
            ?.startsWith("https://") ?: false
    }
}

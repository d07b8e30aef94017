/*
 * Adds pixel width, height and a thumbnail url to MediaExtra.
 */
package com.raldarel.kchat.core.model.message

class ImageExtra(var width: Int, var height: Int, url: String? = null, md5: String? = null) : MediaExtra(url, md5) {
    var thumbUrl: String? = null
}

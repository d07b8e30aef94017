/*
 * Carries an image's full URL, thumbnail URL, width and height; MessageInfoExtra creates and
 * updates it. URLs default to empty strings and sizes to 0, while the emoji path in
 * MessageInfoExtra uses -1 for both sizes; equality and hash cover all four fields.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

class PhotoInfo {
    @Expose
    var photoUrl = ""

    @Expose
    var photoThumbUrl = ""

    @Expose
    var photoWidth = 0

    @Expose
    var photoHeight = 0

    constructor()
    constructor(photoWidth: Int, photoHeight: Int) {
        this.photoWidth = photoWidth
        this.photoHeight = photoHeight
    }

    /**
     * Note the argument order: full URL, width, height, then thumbnail URL last.
     */
    constructor(
        photoUrl: String,
        photoWidth: Int,
        photoHeight: Int,
        photoThumbUrl: String
    ) {
        this.photoUrl = photoUrl
        this.photoWidth = photoWidth
        this.photoHeight = photoHeight
        this.photoThumbUrl = photoThumbUrl
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        // An is-check is enough here since the class is final and has no subclasses.
        if (o !is PhotoInfo) {
            return false
        }
        return EqualsBuilder()
            .append(photoUrl, o.photoUrl)
            .append(photoWidth, o.photoWidth)
            .append(photoHeight, o.photoHeight)
            .append(photoThumbUrl, o.photoThumbUrl).isEquals
    }

    override fun hashCode(): Int {
        return HashCodeBuilder(17, 37)
            .append(photoUrl)
            .append(photoWidth)
            .append(photoHeight)
            .append(photoThumbUrl)
            .toHashCode()
    }
}

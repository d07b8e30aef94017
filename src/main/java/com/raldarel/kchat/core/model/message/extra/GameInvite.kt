/*
 * Groups the four optional pieces of a game invitation card: background image, title, content and
 * click tip, each a TextWord or ContentInfo. Fields are public and mutable, and equality and hash
 * are built field by field, so both rest on the equality of TextWord and ContentInfo.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

class GameInvite {
    @Expose
    var backgroundImage: TextWord? = null

    @Expose
    var title: TextWord? = null

    @Expose
    var content: ContentInfo? = null

    @Expose
    var clickTip: TextWord? = null

    constructor()
    constructor(
        backgroundImage: TextWord?,
        title: TextWord?,
        content: ContentInfo?,
        clickTip: TextWord?
    ) {
        this.backgroundImage = backgroundImage
        this.title = title
        this.content = content
        this.clickTip = clickTip
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is GameInvite) {
            return false
        }
        // EqualsBuilder treats two null fields as equal and a null against a non-null as
        // different.
        return EqualsBuilder()
            .append(backgroundImage, o.backgroundImage)
            .append(title, o.title)
            .append(content, o.content)
            .append(clickTip, o.clickTip).isEquals
    }

    override fun hashCode(): Int {
        return HashCodeBuilder(17, 37)
            .append(backgroundImage)
            .append(title)
            .append(content)
            .append(clickTip)
            .toHashCode()
    }
}

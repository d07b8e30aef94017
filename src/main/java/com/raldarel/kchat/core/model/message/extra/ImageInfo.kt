/*
 * Wraps an optional GameShareMessage; its setter is private and the class declares no constructor,
 * so only deserialization fills it.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

open class ImageInfo {
    @Expose
    var gameShareMessage: GameShareMessage? = null
        private set

    override fun toString(): String {
        // Embeds the nested message's own toString, or null when absent.
        return "ImageInfo{, gameShareMessage=" + gameShareMessage + '}'
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is ImageInfo) {
            return false
        }
        return EqualsBuilder()
            .append(gameShareMessage, o.gameShareMessage).isEquals
    }

    override fun hashCode(): Int {
        return HashCodeBuilder(17, 37)
            .append(gameShareMessage)
            .toHashCode()
    }
}

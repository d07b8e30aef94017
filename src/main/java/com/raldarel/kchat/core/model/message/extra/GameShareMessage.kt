/*
 * Holds three image strings for a game-share bubble: top, bottom and a small icon. The setters are
 * private and the class declares no constructor, so values arrive only through deserialization;
 * toString, equals and hash all use the same three fields.
 */
package com.raldarel.kchat.core.model.message.extra

import com.google.gson.annotations.Expose

import org.apache.commons.lang3.builder.EqualsBuilder
import org.apache.commons.lang3.builder.HashCodeBuilder

open class GameShareMessage {
    /**
     * 气泡顶部
     */
    @Expose
    var bubbleTopImage: String? = null
        private set

    /**
     * 气泡底部
     */
    @Expose
    var bubbleBottomImage: String? = null
        private set

    /**
     * 小图标
     */
    @Expose
    var rightIconImageName: String? = null
        private set

    override fun toString(): String {
        // String concatenation prints a missing image as null inside the quotes, e.g.
        // bubbleTopImage='null'.
        return ("GameShareMessage{" +
                "bubbleTopImage='" + bubbleTopImage + '\'' +
                ", bubbleBottomImage='" + bubbleBottomImage + '\'' +
                ", rightIconImageName='" + rightIconImageName + '\'' +
                '}')
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is GameShareMessage) {
            return false
        }
        return EqualsBuilder()
            .append(bubbleTopImage, o.bubbleTopImage)
            .append(bubbleBottomImage, o.bubbleBottomImage)
            .append(rightIconImageName, o.rightIconImageName).isEquals
    }

    override fun hashCode(): Int {
        // A null field only multiplies the running total by 37, so three null images hash to
        // 17*37*37*37 = 861101.
        return HashCodeBuilder(17, 37)
            .append(bubbleTopImage)
            .append(bubbleBottomImage)
            .append(rightIconImageName)
            .toHashCode()
    }
}

/*
 * Describes a badge's placement, type, text, size and colours.
 */
package com.raldarel.kchat.core.model

data class UserBadge(
    val gravity: String,
        val type: Int,
        val text: String,
        val size: Int,
        val color: String,
        val background: String
) {

    /**
     * Prints only type, colour and size, one per line under the label UserTitleInfo; gravity, text
     * and background are left out.
     */
    override fun toString(): String {
        val sb = StringBuffer("UserTitleInfo{")
        sb.append("\ntype=").append(type)
        sb.append("\n, color=").append(color)
        sb.append("\n, size=").append(size)
        sb.append("\n}")
        return sb.toString()
    }
}

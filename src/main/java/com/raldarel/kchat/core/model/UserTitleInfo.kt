/*
 * Describes one title's type, content, colour and text size, with equality and hashing that
 * tolerate null content and colour.
 */
package com.raldarel.kchat.core.model

data class UserTitleInfo
(
    //称号类型
    val type: Int,
    //称号内容 emoji or文字或Icon编号
    val value: String?,
    //称号颜色#0xAARRGGBB
    val color: String?,
    //文字大小
    val size: Int
) {

    override fun toString(): String {
        val sb = StringBuffer()
        sb.append("UserTitleInfo{")
        sb.append("\ntype=").append(type)
        sb.append("\n, value=").append(value)
        sb.append("\n, color=").append(color)
        sb.append("\n, size=").append(size)
        sb.append("\n}")
        return sb.toString()
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) {
            return true
        }
        if (o !is UserTitleInfo) {
            return false
        }
        if (type != o.type) {
            return false
        }
        // Two null values count as equal, null against non-null is unequal, and otherwise the
        // strings are compared by content.
        if (if (value != null) value != o.value else o.value != null) {
            return false
        }
        // Colour follows the same null rule as value.
        if (if (color != null) color != o.color else o.color != null) {
            return false
        }
        return if (size != o.size) {
            false
        } else true

    }

    override fun hashCode(): Int {
        var result = type
        // A null value or colour contributes 0 to the hash, which matches equals treating two
        // nulls as equal.
        result = 31 * result + if (value != null) value!!.hashCode() else 0
        result = 31 * result + if (color != null) color!!.hashCode() else 0
        result = 31 * result + size
        return result
    }
}

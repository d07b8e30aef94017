/*
 * Extensions that turn a group or entry URL into an id or file name when remote is true, and
 * otherwise return the raw string.
 */
package com.raldarel.chatui.emoji

fun EmojiGroupEntry.getId(remote: Boolean): String {
    if (!remote) return groupUrl
    val nameStart = groupUrl.lastIndexOf("/") + 1
    val nameEnd = groupUrl.lastIndexOf(".")
    // The id is the text between the last "/" and the last "." ("a/smile.zip" gives "smile").
    // Without a slash, or with the dot before it, the whole groupUrl is returned.
    return if (nameStart >= 1 && nameStart < nameEnd && nameEnd < groupUrl.length) {
        groupUrl.substring(nameStart, nameEnd)
    } else groupUrl
}

fun EmojiGroupEntry.getName(remote: Boolean): String {
    if (!remote) return groupUrl
    val nameStart = groupUrl.lastIndexOf("/") + 1
    // "a/b.png" gives "b.png". A URL with no slash or a trailing slash is returned whole.
    return if (nameStart in 1 until groupUrl.length) {
        groupUrl.substring(nameStart)
    } else groupUrl
}

fun EmojiEntry.getName(remote: Boolean): String {
    if (!remote) return url
    val nameStart = url.lastIndexOf("/") + 1
    return if (nameStart in 1 until url.length) {
        url.substring(nameStart)
    } else url
}

package com.raldarel.chatui.viewmodel

/**
 * A matched span of text: start is the first index, end the index after the last character, as
 * Matcher.start() and Matcher.end() give them.
 */
data class Range(val start: Int, val end: Int) {
    val length: Int
        get() = end - start
}

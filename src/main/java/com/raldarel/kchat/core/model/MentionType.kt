/*
 * Integer codes 0, 1 and 2 for the mention kinds named NONE, ALL and ME.
 */
package com.raldarel.kchat.core.model

internal object MentionType {
    const val NONE = 0
    const val ALL = 1
    const val ME = 2
}

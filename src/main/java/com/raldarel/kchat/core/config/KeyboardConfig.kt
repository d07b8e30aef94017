/*
 * Holds the minRadio and maxRadio float bounds, which default to 0.2 and 0.75, and prints both in
 * toString.
 */
package com.raldarel.kchat.core.config

class KeyboardConfig {
    var minRadio: Float = 0.2f
    var maxRadio: Float = 0.75f

    override fun toString(): String {
        return "KeyboardConfig{" +
                "minRadio=" + minRadio +
                ", maxRadio=" + maxRadio +
                '}'.toString()
    }
}

/*
 * Declares class C, which has no members or body.
 */
package com.raldarel.kchat.core.config

class C

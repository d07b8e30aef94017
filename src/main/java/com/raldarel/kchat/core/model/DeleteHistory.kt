/*
 * Pairs an app id with times held in an androidx LongSparseArray keyed by long values.
 */
package com.raldarel.kchat.core.model

import androidx.collection.LongSparseArray

internal class DeleteHistory(val appId: Int, val userTimes: LongSparseArray<Long>)

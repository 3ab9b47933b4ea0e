/*
 * Holds world-clock entries and passes that same list unchanged to onReadWorldClock on each
 * invocation.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleWorldClock

internal class BleReadWorldClock(private val clocks: List<BleWorldClock>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadWorldClock(clocks)
    }
}

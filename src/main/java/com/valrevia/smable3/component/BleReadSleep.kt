/*
 * Holds sleep records and forwards that list unchanged to onReadSleep each time it is invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleSleep

internal class BleReadSleep(private val sleeps: List<BleSleep>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadSleep(sleeps)
    }
}

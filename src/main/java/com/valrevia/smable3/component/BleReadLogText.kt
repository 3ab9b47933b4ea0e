/*
 * Holds log-text entries and forwards that list unchanged to onReadBleLogText each time it is
 * invoked.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleLogText

internal class BleReadLogText(private val logs: List<BleLogText>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadBleLogText(logs)
    }
}

/*
 * Holds the BleHrv list and hands it to onReadBleHrv unchanged on each invocation.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleHrv

internal class BleReadHrv(private val hrv: List<BleHrv>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadBleHrv(hrv)
    }
}

/*
 * Holds location records and passes that same list, whether or not it is empty, to onReadLocation.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleLocation

internal class BleReadLocation(private val locations: List<BleLocation>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadLocation(locations)
    }
}

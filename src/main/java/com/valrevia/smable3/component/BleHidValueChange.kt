/*
 * Holds an Int and hands it unchanged to the callback's onHIDValueChange each time it is invoked.
 */
package com.valrevia.smable3.component

internal class BleHidValueChange(private val value: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onHIDValueChange(value)
    }
}

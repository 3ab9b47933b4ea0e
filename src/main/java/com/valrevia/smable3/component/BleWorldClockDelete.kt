/*
 * Stores an Int id and passes it unchanged to onWorldClockDelete when invoked.
 */
package com.valrevia.smable3.component

internal class BleWorldClockDelete(private val id: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onWorldClockDelete(id)
    }
}

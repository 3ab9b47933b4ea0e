/*
 * Stores an Int id and passes it unchanged to onStockDelete when invoked.
 */
package com.valrevia.smable3.component

internal class BleStockDelete(private val id: Int) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onStockDelete(id)
    }
}

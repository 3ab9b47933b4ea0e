/*
 * A stateless singleton that calls the Boolean onReadStock overload with true.
 */
package com.valrevia.smable3.component

internal object BleReadStockTrue : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadStock(true)
    }
}

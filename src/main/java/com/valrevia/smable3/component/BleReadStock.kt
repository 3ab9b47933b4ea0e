/*
 * Holds stock entries and passes the list to the list-taking onReadStock overload, not the Boolean
 * one.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleStock

internal class BleReadStock(private val stocks: List<BleStock>) : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onReadStock(stocks)
    }
}

/*
 * Captures a classic Bluetooth state integer and forwards it to onClassicBluetoothStateChange on
 * the callback passed in.
 */
package com.valrevia.smable3.component

internal class ClassicBluetoothStateChangeInvoker(private val state: Int) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onClassicBluetoothStateChange(state)
    }
}

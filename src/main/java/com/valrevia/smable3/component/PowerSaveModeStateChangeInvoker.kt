/*
 * Captures a power-save mode state and forwards it to onPowerSaveModeStateChange on the callback
 * it receives.
 */
package com.valrevia.smable3.component

internal class PowerSaveModeStateChangeInvoker(private val state: Int) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onPowerSaveModeStateChange(state)
    }
}

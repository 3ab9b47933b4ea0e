/*
 * Captures a power-save mode state and reports it through onPowerSaveModeState on the given
 * callback.
 */
package com.valrevia.smable3.component

internal class PowerSaveModeStateInvoker(private val state: Int) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onPowerSaveModeState(state)
    }
}

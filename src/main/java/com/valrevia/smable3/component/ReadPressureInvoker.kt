/*
 * Forwards the pressure list held since construction, uncopied, to onReadPressure on the supplied
 * callback.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BlePressure

internal class ReadPressureInvoker(private val pressures: MutableList<BlePressure>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadPressure(pressures)
    }
}

/*
 * Captures one BleTemperature and forwards it to onUpdateTemperature on the callback it is applied
 * to.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleTemperature

internal class UpdateTemperatureInvoker(private val temperature: BleTemperature) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onUpdateTemperature(temperature)
    }
}

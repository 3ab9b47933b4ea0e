/*
 * Captures one BleBloodPressure reading and forwards that object to onUpdateBloodPressure on the
 * supplied callback.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleBloodPressure

internal class UpdateBloodPressureInvoker(private val bloodPressure: BleBloodPressure) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onUpdateBloodPressure(bloodPressure)
    }
}

/*
 * Captures one BleHeartRate and forwards it to onUpdateHeartRate on the callback it is applied to.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleHeartRate

internal class UpdateHeartRateInvoker(private val heartRate: BleHeartRate) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onUpdateHeartRate(heartRate)
    }
}

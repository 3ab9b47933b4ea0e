/*
 * Captures a single BleRealTimeMeasurement and delivers it as is to onRealTimeMeasurement on the
 * callback.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleRealTimeMeasurement

internal class RealTimeMeasurementInvoker(private val realTimeMeasurement: BleRealTimeMeasurement) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onRealTimeMeasurement(realTimeMeasurement)
    }
}

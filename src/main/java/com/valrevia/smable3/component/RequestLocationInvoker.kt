/*
 * Captures a workout state integer and passes it to onRequestLocation on the callback it receives.
 */
package com.valrevia.smable3.component

internal class RequestLocationInvoker(private val workoutState: Int) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onRequestLocation(workoutState)
    }
}

/*
 * Captures an incoming-call status integer and delivers it to onIncomingCallStatus on the given
 * callback.
 */
package com.valrevia.smable3.component

internal class IncomingCallStatusInvoker(private val status: Int) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onIncomingCallStatus(status)
    }
}

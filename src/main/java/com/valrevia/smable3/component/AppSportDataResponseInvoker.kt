/*
 * Holds one status flag and, when applied to a callback, delivers it to onAppSportDataResponse.
 */
package com.valrevia.smable3.component

internal class AppSportDataResponseInvoker(private val status: Boolean) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onAppSportDataResponse(status)
    }
}

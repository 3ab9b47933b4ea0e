/*
 * Captures a BleAppSportState and forwards it unchanged to onUpdateAppSportState on the given
 * callback.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleAppSportState

internal class UpdateAppSportStateInvoker(private val appSportState: BleAppSportState) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onUpdateAppSportState(appSportState)
    }
}

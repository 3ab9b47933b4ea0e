/*
 * Passes its held body status list by reference to onReadBodyStatus on the callback it is applied
 * to.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleBodyStatus

internal class ReadBodyStatusInvoker(private val bodyStatus: MutableList<BleBodyStatus>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadBodyStatus(bodyStatus)
    }
}

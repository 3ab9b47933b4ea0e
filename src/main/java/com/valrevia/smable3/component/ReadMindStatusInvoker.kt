/*
 * Forwards the mind status list given at construction to onReadMindStatus without copying it.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleMindStatus

internal class ReadMindStatusInvoker(private val mindStatus: MutableList<BleMindStatus>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadMindStatus(mindStatus)
    }
}

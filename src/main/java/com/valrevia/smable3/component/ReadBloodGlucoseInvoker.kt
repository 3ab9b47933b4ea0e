/*
 * Passes its held blood glucose list by reference to onReadBloodGlucose, so edits made to that
 * list after construction reach the callback.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleBloodGlucose

internal class ReadBloodGlucoseInvoker(private val bloodGlucoses: MutableList<BleBloodGlucose>) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadBloodGlucose(bloodGlucoses)
    }
}

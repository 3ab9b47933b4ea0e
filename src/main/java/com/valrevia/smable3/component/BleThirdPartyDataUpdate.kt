/*
 * Wraps one BleThirdPartyData value and forwards it to onBleThirdPartyDataUpdate on each
 * invocation with a callback.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleThirdPartyData

internal class BleThirdPartyDataUpdate(private val thirdPartyData: BleThirdPartyData) :
    (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onBleThirdPartyDataUpdate(thirdPartyData)
    }
}

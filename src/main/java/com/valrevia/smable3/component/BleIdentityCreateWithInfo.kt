/*
 * Reports onIdentityCreate(true) together with BleCache.mDeviceInfo, which is read at invocation
 * time rather than captured earlier.
 */
package com.valrevia.smable3.component

internal object BleIdentityCreateWithInfo : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onIdentityCreate(true, BleCache.mDeviceInfo)
    }
}

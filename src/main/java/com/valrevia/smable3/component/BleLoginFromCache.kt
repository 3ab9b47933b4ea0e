/*
 * Calls BleConnector.login with the cached device id; BleCache.mDeviceInfo must already be set,
 * otherwise the !! throws.
 */
package com.valrevia.smable3.component

internal object BleLoginFromCache : () -> Unit {
    override fun invoke() {
        BleConnector.login(BleCache.mDeviceInfo!!.mId)
    }
}

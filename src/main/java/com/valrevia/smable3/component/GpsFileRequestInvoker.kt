/*
 * Stateless singleton that reads BleCache.mAGpsFileUrl on each invocation, not at creation, and
 * passes it to onDeviceRequestAGpsFile.
 */
package com.valrevia.smable3.component

internal object GpsFileRequestInvoker : Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onDeviceRequestAGpsFile(BleCache.mAGpsFileUrl)
    }
}

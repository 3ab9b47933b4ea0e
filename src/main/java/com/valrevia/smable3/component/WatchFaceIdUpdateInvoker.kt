/*
 * Stateless singleton that calls onWatchFaceIdUpdate with a fixed value of true on any callback it
 * is given.
 */
package com.valrevia.smable3.component

internal object WatchFaceIdUpdateInvoker : Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onWatchFaceIdUpdate(true)
    }
}

/*
 * Captures one BleWatchFaceId and hands that object to onReadWatchFaceId on the callback it is
 * applied to.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleWatchFaceId

internal class ReadWatchFaceIdInvoker(private val watchFaceId: BleWatchFaceId) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadWatchFaceId(watchFaceId)
    }
}

/*
 * Unpacks a BleStreamProgress into the arguments of onStreamProgress: a success flag first, then
 * the error code, the total and the completed count.
 */
package com.valrevia.smable3.component

import com.valrevia.smable3.entity.BleStreamProgress

internal class StreamProgressInvoker(private val streamProgress: BleStreamProgress) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        // An mStatus of 0 becomes true; any other value, such as 3, becomes false.
        realCallback.onStreamProgress(
            streamProgress.mStatus == 0,
            streamProgress.mErrorCode, streamProgress.mTotal, streamProgress.mCompleted
        )
    }
}

/*
 * Passes the byte array it was built with straight to onReadSleepRaw; this class makes no copy of
 * it.
 */
package com.valrevia.smable3.component

internal class ReadSleepRawInvoker(private val copyOfRange: ByteArray) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onReadSleepRaw(copyOfRange)
    }
}

/*
 * Captures status and cameraState, then passes both unchanged and in that order to
 * onCameraResponse when applied to a callback.
 */
package com.valrevia.smable3.component

internal class CameraResponseInvoker(private val status: Boolean, private val cameraState: Int) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onCameraResponse(status, cameraState)
    }
}

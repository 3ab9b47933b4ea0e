/*
 * Captures a camera state and forwards it to onCameraStateChange on the callback it is applied to.
 */
package com.valrevia.smable3.component

internal class CameraStateChangeInvoker(private val cameraState: Int) :
    Function1<BleHandleCallback, Unit> {
    override fun invoke(realCallback: BleHandleCallback) {
        realCallback.onCameraStateChange(cameraState)
    }
}

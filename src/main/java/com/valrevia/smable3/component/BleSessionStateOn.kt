/*
 * A stateless singleton that always reports onSessionStateChange(true) to the supplied callback.
 */
package com.valrevia.smable3.component

internal object BleSessionStateOn : (BleHandleCallback) -> Unit {
    override fun invoke(callback: BleHandleCallback) {
        callback.onSessionStateChange(true)
    }
}
